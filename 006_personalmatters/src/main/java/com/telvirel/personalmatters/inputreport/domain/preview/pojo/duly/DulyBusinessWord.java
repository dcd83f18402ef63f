/*
 * Holds one record of business-related values for a preview as plain String fields, with Lombok
 * generating the accessors, equals, hashCode and toString. Many fields carry a DulyPreviewConfig
 * annotation that declares a ballot-box character "☐" as their default text.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;

/**
 * Lombok derives accessor names from the field names, for example getP71creditCode from
 * p71creditCode, so renaming a field also renames its getter and setter.
 */
@Data
public class DulyBusinessWord {
    private String p71name;
    private String p71creditCode;
    private String p71businessName;
    private String p71establishDate;
    private String p71operateScope;
    private String p71registerPlace;
    private String p71operatePlace;
    private String p71businessType;
    private String p71registerType;
    private String p71registerCapital;
    private String p71personalCapital;
    private String p71proportion;
    private String p71remark;
    /**
     * Each of p71businessType01 to 07 declares "☐" as its default text, while the plain
     * p71businessType field above has no annotation.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String p71businessType01;

    @DulyPreviewConfig(defaultText = "☐")
    private String p71businessType02;

    @DulyPreviewConfig(defaultText = "☐")
    private String p71businessType03;

    @DulyPreviewConfig(defaultText = "☐")
    private String p71businessType04;

    @DulyPreviewConfig(defaultText = "☐")
    private String p71businessType05;

    @DulyPreviewConfig(defaultText = "☐")
    private String p71businessType06;

    @DulyPreviewConfig(defaultText = "☐")
    private String p71businessType07;

    /**
     * The shareholder, position, normStatus and regType groups follow the same pattern, with one
     * annotated field per state suffix.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String p71shareholderState1;

    @DulyPreviewConfig(defaultText = "☐")
    private String p71shareholderState0;
    private String p71changeDate;

    @DulyPreviewConfig(defaultText = "☐")
    private String p71positionState1;

    @DulyPreviewConfig(defaultText = "☐")
    private String p71positionState0;
    private String p71position;
    private String p71positionDate;

    private String p71receivedCapital;
    private String p71businessEntry;
    private String p71registerEntry;
    /**
     * The annotation values are compile-time constants, so any change to "☐" must be made on each
     * field.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String p71normStatus0;
    @DulyPreviewConfig(defaultText = "☐")
    private String p71normStatus1;
    @DulyPreviewConfig(defaultText = "☐")
    private String p71normStatus2;
    @DulyPreviewConfig(defaultText = "☐")
    private String p71regType0;
    @DulyPreviewConfig(defaultText = "☐")
    private String p71regType1;
    @DulyPreviewConfig(defaultText = "☐")
    private String p71regType3;
    @DulyPreviewConfig(defaultText = "☐")
    private String p71regType4;
    @DulyPreviewConfig(defaultText = "☐")
    private String p71regType5;

}
