/*
 * Declares the same fields, types and annotations as IInsuranceDto, with serialNum moved first,
 * and the Lombok toString lists the fields in this order.
 */
package com.telvirel.personalmatters.inputreport.domain.insurance.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class IInsuranceListDto extends IBasePojo {

    private Integer serialNum;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private String name;
    private String insuranceName;
    private String insuranceCode;
    private Double premium;
    private String insuranceCo;
    private String isCopy;
    private String createBy;
    private Date createDate;
    /**
     * relation uses the same relation typeFlag that the other insurance classes put on their
     * relation field.
     */
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String reportDate;
    private String relationText;
    private String dataType;
    private Integer count;
}
