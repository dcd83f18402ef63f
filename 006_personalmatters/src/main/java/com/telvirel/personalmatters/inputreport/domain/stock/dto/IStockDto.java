/*
 * Carries one stock holding for a basicinfo record: serial number, holder, stock name and code,
 * nullable Double market value and quantity, and relation code. It also holds remark and
 * supplement markers. Inherited IBasePojo fields take no part in equals or hashCode.
 */
package com.telvirel.personalmatters.inputreport.domain.stock.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class IStockDto extends IBasePojo {

    private String id;
    private String basicinfoId;
    private String spouseId;
    /**
     * Boxed Integer, so it is null when no serial number has been assigned.
     */
    private Integer serialNum;
    private String name;
    private String stockName;
    private String stockCode;
    private Double marketValue;
    private Double quantity;
    private String createBy;
    private Date createDate;
    @TranslateAtt(typeFlag="relation")
    private String relation;
    private String updateBy;
    private Date updateDate;
    private String remark;
    private String isSupply;
    private String supplyDate;
    private String isCopy;
    private String reportDate;
    private String dataType;
    /**
     * Plain-text partner of relation, which holds a code tagged with the relation typeFlag.
     */
    private String relationText;
    private Integer count;
}
