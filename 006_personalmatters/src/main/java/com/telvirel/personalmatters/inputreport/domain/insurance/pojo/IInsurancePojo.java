/*
 * Holds the same insurance fields and types as IInsuranceDto in a different order, starting with
 * insuranceName, and inherits the members of IBasePojo.
 */
package com.telvirel.personalmatters.inputreport.domain.insurance.pojo;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class IInsurancePojo extends IBasePojo {

    private String insuranceName;
    private String insuranceCode;
    private String insuranceCo;
    private Double premium;
    private String isCopy;
    private String createBy;
    private Date createDate;
    private String id;
    private String basicinfoId;
    private String spouseId;
    /**
     * relation is the only field here with a translation annotation, using the relation typeFlag.
     */
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String name;
    private Integer serialNum;
    private String updateBy;
    private Date updateDate;
    private String isSupply;
    private String supplyDate;
    private String reportDate;
    private String relationText;
    private String dataType;
    private Integer count;
}
