/*
 * A Lombok data holder of twenty-one String fields combining other-matters text with report, unit,
 * job, rank, classification and file fields of one basic-info record.
 */
package com.telvirel.personalmatters.inputreport.domain.other.dto;

import lombok.Data;

/**
 * No field carries TranslateAtt or EncryptDBColumn, so rank, securityClass and internalRank are
 * held exactly as given.
 */
@Data
public class SpecialOtherMatters {

    private String otherMatters;
    private String reportType;
    private String year;
    private String reportDate;
    private String id;
    private String basicinfoId;
    /**
     * a0501b, a0184, a0192, a0141, a0101 and a3921 are kept as plain Strings under their own
     * names.
     */
    private String a0501b;
    private String a0184;
    private String a0192;
    private String unitType;
    private String workUnit;
    private String a0141;
    private String a0101;
    private String onJob;
    private String attirtubeValue;
    private String rank;
    private String a3921;
    private String classLabel;
    private String pdfFile;
    private String securityClass;
    private String internalRank;
}
