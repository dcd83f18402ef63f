/*
 * Lombok @Data holder of String fields, with generated getters, setters, equals, hashCode and
 * toString; the change date is kept as a String, not a date type.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;

@Data
public class DulyFamilyChangeWord {
    private String p2name; // 姓名
    private String p2relation; // 關係
    private String p2changeDate; // 異動年月

    /**
     * Each of the four status fields carries DulyPreviewConfig default text U+2610, the ballot box
     * character.
     */
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p2familyStatus01;
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p2familyStatus02;
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p2familyStatus03;
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p2familyStatus04;

    private String p2detail; // 異動明細
}
