/*
 * Flat row joining the body-status values with report, person and unit values, every one a String
 * with no annotations, so illnessStatus and affectNormalWork carry no TranslateAtt here, unlike in
 * IBodyStatusDto. Lombok @Data supplies accessors, toString and equality over all fields.
 */
package com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto;

import lombok.Data;

@Data
public class SpecialBodyStatusDto {

    private String illnessStatusEntry;
    private String illnessStatus;
    private String illnessName;
    private String affectNormalWork;
    private String illnessDateText;
    private String hospital;
    private String actuality;
    private String reportType;
    private String year;
    private String reportDate;
    private String id;
    private String basicinfoId;
    private String illnessDateMonth;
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
