/*
 * Holds one row of a basic-information query listing as a Lombok @Data bean. Fields are marked
 * with encryption or translation annotations whose handling lives outside this class. The only
 * hand-written members are the unitType accessors, which trim the value.
 */
package com.telvirel.personalmatters.inputreport.domain.basicinfo.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.util.List;
import java.util.Map;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
@EncryptDBBean
public class BasicQueryList {

    // 密级
    private String securityClass;

    private String id;
    @EncryptDBColumn
    private String a0101;

    @TranslateAtt(typeFlag = "sex")
    private String a0104;

    @TranslateAtt(typeFlag = "ethnic")
    private String a0117;

    private String a0111A;

    private String workUnit;

    private String a0192;

    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    private String internalRank;

    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    @TranslateAtt(typeFlag = "politic")
    private String a0141;

    /**
     * Both a0141 and a3921 carry the same "politic" type flag, so they share one translation
     * category.
     */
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

    private String otherMatters;

    private String isCheck;

    private String noPassport;

    private String noAbroad;

    private String noPass;

    private String noExit;

    private String noIntermarry;

    private String noGensMarry;

    private String noEmigrate;

    private String noUnemigrate;

    private String noEmploy;

    private String noCriminal;

    private String noIncome;

    private String noHouse;

    private String noStock;

    private String noFund;

    private String noInsurance;

    private String noBusiness;

    private String noOverseasDeposit;

    private String noOverseasInvest;

    private String isIncomplete;

    /**
     * The list of string maps is held as given. The generated equals and hashCode compare it
     * element by element through List.equals.
     */
    private List<Map<String,String>> unReportList;

    private String unitName;

    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    private String pdfFile;

    private String mergeTag;

    private String isNewCm;

    private String attirtubeCode;

    private String attirtubeValue;

    private String noAgencyBusiness;

    private String noStockBusiness;

    private String noForeignPublication;

    private String noForeignHonor;

    private String noBodyStatus;

    private String noOverseasHouse;

    private String noOverseasStock;

    private String noOverseasFund;

    private String noOverseasInsurance;


    /**
     * Trimming again on read covers values stored without the setter, such as by direct field
     * access.
     */
    public String getUnitType() {
        return StringUtils.trim(unitType);
    }

    // 去除首尾空白后保存
    public void setUnitType(String unitType) {
        // StringUtils.trim turns null into null and "   " into "", so " 01 " is stored as "01".
        this.unitType = StringUtils.trim(unitType) ;
    }
}
