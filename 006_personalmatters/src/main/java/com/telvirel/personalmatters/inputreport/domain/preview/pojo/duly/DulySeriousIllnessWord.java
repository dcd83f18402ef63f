/*
 * Holds the text values for an illness preview section, with Lombok making the fields private and
 * generating accessors, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class DulySeriousIllnessWord {

    /**
     * Each of the five status fields carries an empty box as its default text; the entry, name,
     * date and hospital fields have none.
     */
    @DulyPreviewConfig(defaultText = "☐")
    String p9illnessStatus01;
    @DulyPreviewConfig(defaultText = "☐")
    String p9illnessStatus02;
    @DulyPreviewConfig(defaultText = "☐")
    String p9illnessStatus03;
    @DulyPreviewConfig(defaultText = "☐")
    String p9illnessStatus04;
    @DulyPreviewConfig(defaultText = "☐")
    String p9illnessStatus05;
    String p9illnessStatusEntry;
    String p9illnessName;
    String p9illnessDate;
    String p9hospital;
    /**
     * The pair suffixed 1 and 0 each default to an empty box too.
     */
    @DulyPreviewConfig(defaultText = "☐")
    String p9affectNormalWork1;
    @DulyPreviewConfig(defaultText = "☐")
    String p9affectNormalWork0;
}
