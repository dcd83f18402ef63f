/*
 * Lombok @Data holder of String fields, with generated getters, setters, equals, hashCode and
 * toString.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;

@Data
public class DulyEmigrateWord {
    private String p51name; // 姓名
    private String p51region;
    private String p51city; // 居住縣市
    private String p51cardNo;

    /**
     * Each of the three category fields carries DulyPreviewConfig default text U+2610, the ballot
     * box character.
     */
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p51emigCtg01;
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p51emigCtg02;
    @DulyPreviewConfig(defaultText = "\u2610")
    private String p51emigCtg03;

    private String p51emigDate;
}
