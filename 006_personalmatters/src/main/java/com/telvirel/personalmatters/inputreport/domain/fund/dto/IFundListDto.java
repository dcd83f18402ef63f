/*
 * Mirrors IFundDto field for field and type for type, but declares serialNum first, so the Lombok
 * toString lists serialNum before id.
 */
package com.telvirel.personalmatters.inputreport.domain.fund.dto;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class IFundListDto extends IBasePojo {

    private Integer serialNum;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private String name;
    private String fundName;
    private String fundCode;
    private Double marketValue;
    private Double share;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String relation;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String reportDate;
    private String relationText;
    private String dataType;
    private Integer count;
}
