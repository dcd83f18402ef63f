/*
 * Carries one row of a special query over foreign publication reports, combining the reporter's
 * basic details with the publication's own fields. Lombok's @Data generates the accessors, the
 * class-level @EncryptDBBean with per-field @EncryptDBColumn marks which values the encryptDB
 * handling covers, and @TranslateAtt tags fields with the typeFlag key used for translation.
 */
package com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
@EncryptDBBean
public class SpecialForeignPublicationDto {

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
     * Uses the same politic translation key as a0141.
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
    @TranslateAtt(typeFlag = "Biaoqian")
    private String classLabel;
    private String internalRank;
    @TranslateAtt(typeFlag = "publType")
    private String publType;
    private String publName;
    private String publishDate;
    private String publishDateMonth;
    private String publishDateText;
    private String publishAgency;
    private String publishCountry;
    private String subjectDomain;
    private String dataType;
    private String attirtubeValue;

    /**
     * Replaces the Lombok getter so callers get unitType without surrounding spaces, e.g. " 02 "
     * becomes "02"; null stays null rather than throwing.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
