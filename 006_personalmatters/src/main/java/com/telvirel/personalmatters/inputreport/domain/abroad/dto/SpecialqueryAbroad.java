/*
 * Holds one person's official trip abroad together with profile and report fields read for
 * special-query comparison, as a Lombok-generated getter/setter bean. Annotations only mark
 * fields: code-translation flags, database encryption columns, and six trip fields tagged for
 * input comparison.
 */
package com.telvirel.personalmatters.inputreport.domain.abroad.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * <p>类名：SpecialqueryAbroad</p>
 * <p>描述： 用于专项查询比对数据库中取得因公出国(境)数据</p>
 */
@Data
@EncryptDBBean
public class SpecialqueryAbroad {

    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;
    private String pdfFile;
    private String id;
    private String basicinfoId;
    /**
     * Only a0101 and a0184 carry the encryption-column marker within this encryption-marked bean.
     */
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
     * Shares the "politic" flag with a0141, so both use the same code table.
     */
    @TranslateAtt(typeFlag = "politic")
    private String a3921;
    @TranslateAtt(typeFlag = "onJob")
    private String onJob;
    @EncryptDBColumn
    private String a0184;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String reportDate;
    private String year;
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
    /**
     * These six compared fields match same-named fields in AbroadList.
     */
    @InputCompare
    private String startDate;
    @InputCompare
    private String endDate;
    @InputCompare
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
    private String internalRank;
    /**
     * Not marked for comparison, although AbroadList also has causeEntry.
     */
    private String causeEntry;
    private String attirtubeValue;

}
