/*
 * Mutable carrier mixing report values (reportType, year, reportDate, id) with selection-style
 * fields such as searchWorkUnitId, the unit classifications, flag, startYear and endYear, plus a
 * long run of no-prefixed String flags and an unReportList of maps. The class carries
 * EncryptDBBean with a0101 and a0184 as its EncryptDBColumn fields, and Lombok @Data generates
 * accessors, toString and all-field equality.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.util.List;
import java.util.Map;
import lombok.Data;

@EncryptDBBean
@Data
public class IBasicQueryListDto {

    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    @JSONField(serializeUsing = ToStringSerializer.class)
    private String year;
    @JSONField(format = "yyyy-MM-dd")
    private String reportDate;
    private String id;
    private String basicinfoCheck;
    private String noPassport;
    private String noabroad;
    private String noPass;
    private String noExit;
    private String noForeignHonor;
    private String noForeignPublication;
    private String noEmploy;
    private String noIntermarry;
    private String noGensmarry;
    private String noEmigrate;
    private String noUnemigrate;
    private String noCriminal;
    private String noIncome;
    private String noHouse;
    private String noOverseasHouse;
    private String noStock;
    private String noOverseasStock;
    private String noFund;
    private String noOverseasFund;
    private String noInsurance;
    private String noOverseasInsurance;
    private String noBusiness;
    private String noAgencyBusiness;
    private String noStockBusiness;
    private String noOverseasDeposit;
    private String noOverseasInvest;
    /**
     * unReportList is a mutable List of String-to-String maps; the Lombok getter returns the same
     * list object, so a caller that edits it changes this object and its hashCode too.
     */
    private List<Map<String,String>> unReportList;
    private String searchWorkUnitId;
    private String unitClassify;
    private String unitSecondClassify;
    @EncryptDBColumn
    private String a0101;
    private String createBy;
    private Integer flag;
    private String attirtubeValue;
    private String isSupply;
    @EncryptDBColumn
    private String a0184;
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;
    /**
     * startYear and endYear are Integer, so either may be null; unboxing a null into an int throws
     * NullPointerException, so range checks must test for null first.
     */
    private Integer startYear;
    private Integer endYear;
    private String pdfFile;
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
}
