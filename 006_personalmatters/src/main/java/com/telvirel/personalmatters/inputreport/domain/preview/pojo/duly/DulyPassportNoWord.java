/*
 * Holds the text values for one preview section as strings, with Lombok making the fields private
 * and generating accessors, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class DulyPassportNoWord {

    String p43passType;
    String p43cardNo;
    String p43issueDate;
    String p43validityDate;
    /**
     * Both safekeep fields carry an empty box as their default text.
     */
    @DulyPreviewConfig(defaultText = "☐")
    String p43safekeep01;
    @DulyPreviewConfig(defaultText = "☐")
    String p43safekeep02;
    String p43custodian;
}
