/*
 * Carries fourteen fields: all thirteen of DulyAbroadNo plus passType. passType and safekeep carry
 * TranslateAtt, and issueDate and validityDate are Strings.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.po;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.Date;
import lombok.Data;

@Data
public class DulyPassportNo {

    private String detail;
    private String id;
    private String basicinfoId;
    private Date createDate;
    private Date updateDate;
    private String createBy;
    private String updateBy;
    @TranslateAtt(typeFlag = "passType")
    private String passType;
    private String cardNo;
    private String dataType;
    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;
    private String issueDate;
    private String validityDate;
    private String custodian;
}
