/*
 * Flat data holder whose getters, setters, equals, hashCode and toString come from Lombok @Data.
 * Field annotations tag values for other components: @TranslateAtt names a type flag per field,
 * @InputCompare marks compared fields, and @EncryptDBColumn marks three strings within an
 * @EncryptDBBean class.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class SpecialOverseasInsurance {
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    private String pdfFile;
    private String id;
    private String basicinfoId;
    @EncryptDBColumn
    private String a0101;
    private String workUnit;
    private String a0192;
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    @TranslateAtt(typeFlag = "politic")
    private String a0141;
    @TranslateAtt(typeFlag = "politic")
    private String a3921;
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;
    @EncryptDBColumn
    private String a0184;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
    private String reportDate;
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    private String internalRank;
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    @InputCompare
    @EncryptDBColumn
    private String spName;

    @InputCompare
    @TranslateAtt(typeFlag = "relation")
    private String relation;

    @InputCompare
    private String country;

    @InputCompare
    private String productName;

    @InputCompare
    private String productCode;

    @InputCompare
    private String productCompany;

    @TranslateAtt(typeFlag = "currency")
    @InputCompare
    private String currency;

    @InputCompare
    private String investment;

    private String rmb;
    private String attirtubeValue;

    /**
     * Lombok generates no getUnitType because this one exists, so reads return the trimmed value
     * (" A1 " gives "A1"), null stays null, and the stored field is left unchanged.
     */
    public String getUnitType(){
        return unitType == null ? null : unitType.trim();
    }
}
