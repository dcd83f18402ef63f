/*
 * Acts as the String-only counterpart of IInsuranceDto, without the audit fields, dataType or
 * count, so premium and serialNum arrive as text, and relation keeps the same translation
 * annotation.
 */
package com.telvirel.personalmatters.inputreport.domain.insurance.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class InsuranceList {

    private String id;
    private String basicinfoId;
    private String spouseId;
    private String serialNum;
    private String name;
    private String insuranceName;
    private String insuranceCode;
    private String premium;
    private String insuranceCo;
    private String isCopy;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String isSupply;
    private String supplyDate;
    private String reportDate;
    private String relationText;
}
