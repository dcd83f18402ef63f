/*
 * Holds one flat record of String fields, all prefixed p72, with no logic of its own; Lombok's
 * @Data supplies every accessor. Fields start null. The box-marked groups carry a
 * DulyPreviewConfig annotation whose declared default text is an empty box character, while plain
 * fields declare none.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;

@Data
public class DulyAgencyBusinessWord {
    private String p72name;

    private String p72practiceName;

    private String p72practiceCode;

    private String p72businessName;

    private String p72creditCode;

    private String p72establishDate;

    /**
     * The eight agencyType fields, numbered 01 to 08, each declare the empty box as default text.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String p72agencyType01;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72agencyType02;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72agencyType03;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72agencyType04;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72agencyType05;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72agencyType06;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72agencyType07;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72agencyType08;

    /**
     * The four operationType fields, numbered 01 to 04, follow the same pattern.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String p72operationType01;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72operationType02;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72operationType03;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72operationType04;

    private String p72registerCapital;

    /**
     * shareholderState1 and shareholderState0 are separate fields with separate setters, so
     * nothing here keeps them consistent with each other.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String p72shareholderState1;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72shareholderState0;

    private String p72personalCapital;

    private String p72proportion;

    private String p72changeDate;

    /**
     * positionState1 and positionState0 likewise are independent fields, each with its own box
     * default.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String p72positionState1;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72positionState0;

    private String p72position;

    private String p72entryDate;

    private String p72detail;

    private String p72receivedCapital;

    private String p72agencyEntry;

    private String p72operationEntry;

    /**
     * The three normStatus fields, suffixed 0 to 2, also take the box default and are set
     * independently.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String p72normStatus0;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72normStatus1;

    @DulyPreviewConfig(defaultText = "☐")
    private String p72normStatus2;
}
