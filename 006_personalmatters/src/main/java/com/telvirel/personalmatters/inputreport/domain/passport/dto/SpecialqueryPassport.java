/*
 * A flat row of string fields for one passport special-query record, where annotations mark which
 * fields are stored encrypted, which are translated by a type flag and which take part in input
 * comparison.
 */
package com.telvirel.personalmatters.inputreport.domain.passport.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class SpecialqueryPassport {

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

    /**
     * a0141 and a3921 use the same politic type flag.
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

    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    @InputCompare
    private String startDate;

    @InputCompare
    private String endDate;

    @InputCompare
    @TranslateAtt(typeFlag = "specialReg")
    private String toArea;

    @InputCompare
    @TranslateAtt(typeFlag = "abroadRsn")
    private String cause;

    @InputCompare
    private String approveOrg;

    @InputCompare
    private String cardNo;

    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;

    /**
     * internalRank, causeEntry and attirtubeValue carry no annotation.
     */
    private String internalRank;

    private String causeEntry;

    private String attirtubeValue;
}
