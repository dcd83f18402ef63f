/*
 * Flat row in which every value is a String, issueDate, validityDate and supplyDate included, with
 * the report-level fields reportDate, reportType and year carried on the same row. Lombok @Data
 * generates accessors, toString, and equals and hashCode over all of them.
 */
package com.telvirel.personalmatters.inputreport.domain.abroadNo.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class AbroadNoBasic {

    private String id;
    private String basicinfoId;
    private String cardNo;
    @JSONField(format = "yyyy-MM-dd")
    private String issueDate;
    @JSONField(format = "yyyy-MM-dd")
    private String validityDate;
    @JSONField(format = "yyyy-MM-dd")
    @TranslateAtt(typeFlag = "safekeep")
    private String safekeep;
    private String custodian;
    private String isRevise;
    @TranslateAtt(typeFlag = "passportPs")
    private String remark;
    private String isSupply;
    @JSONField(format = "yyyy-MM-dd")
    private String supplyDate;
    private String isCopy;
    private String copyId;
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
}
