/*
 * Lombok @Data holder of String fields, with generated getters, setters, equals, hashCode and
 * toString; every field is a String, so the change date is kept as text rather than a date type.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;

@Data
public class DulyEmployWord {
    private String p6name; // 姓名

    /**
     * Each of the three dispatch fields carries DulyPreviewConfig default text U+2610, the ballot
     * box character.
     */
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p6foreignDispatch01;
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p6foreignDispatch02;
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p6foreignDispatch03;

    private String p6region;
    private String p6changeDate; // 異動年月日

    /**
     * The four company-nature fields carry the same U+2610 default text.
     */
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p6companyNature01;
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p6companyNature02;
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p6companyNature03;
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p6companyNature04;

    private String p6workUnit;
    private String p6position;
    private String p6detail;
}
