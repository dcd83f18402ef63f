/*
 * Carries the same 22 fields, with the same types, as IStockListDto, declared in a different
 * order, so Lombok's generated toString lists them differently. Quantity and market value are
 * Double and serialNum and count are Integer. Equals and hashCode leave out the fields inherited
 * from IBasePojo.
 */
package com.telvirel.personalmatters.inputreport.domain.stock.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class IStockPojo extends IBasePojo {

    private String stockName;
    private String stockCode;
    private Double quantity;
    private Double marketValue;
    private String createBy;
    private Date createDate;
    private String id;
    private String basicinfoId;
    private String spouseId;
    @TranslateAtt(typeFlag="relation")
    private String relation;
    private String name;
    private Integer serialNum;
    private String updateBy;
    private Date updateDate;
    private String remark;
    private String isSupply;
    private String supplyDate;
    private String isCopy;
    private String reportDate;
    private String dataType;
    private String relationText;
    private Integer count;
}
