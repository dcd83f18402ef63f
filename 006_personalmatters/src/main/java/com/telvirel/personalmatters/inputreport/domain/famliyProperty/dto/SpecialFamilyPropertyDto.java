/*
 * Carries one person's special family property record as a flat bean of strings: identity, report
 * and classification fields first, then property totals such as houses, stocks, funds and overseas
 * holdings. Lombok's @Data generates the accessors, equals, hashCode and toString. The only
 * hand-written accessor trims unitType on read.
 */
package com.telvirel.personalmatters.inputreport.domain.famliyProperty.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@EncryptDBBean
@Data
public class SpecialFamilyPropertyDto {

    /**
     * Each field tagged with TranslateAtt carries a typeFlag string, and a0141 and a3921 share the
     * value politic.
     */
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

    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    private String internalRank;

    private String dataType;

    private String attirtubeValue;

    private String houseTotal;

    private String firstHouseTotal;

    private String houseArea;

    private String housePrice;

    private String stockTotal;

    private String fundTotal;

    private String insuranceTotal;

    private String investTotal;

    private String businessTotal;

    private String overseasDepositTotal;

    private String overseasInvestTotal;

    private String overseasTotal;

    private String familyTotal;


    /**
     * Replaces the Lombok getter, so callers get unitType without leading or trailing spaces while
     * null passes through. The field itself keeps its spaces: setUnitType(" A ") then
     * getUnitType() returns "A".
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }

}
