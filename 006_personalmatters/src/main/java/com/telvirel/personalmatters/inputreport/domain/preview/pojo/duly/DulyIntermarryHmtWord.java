/*
 * Holds string values for one preview record as a Lombok bean, where @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class DulyIntermarryHmtWord {
    private String p32name;
    /**
     * Only these four numbered fields carry the empty box glyph as their DulyPreviewConfig
     * default; the name, date and other text fields have none.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String p32mrgChgSit02;
    @DulyPreviewConfig(defaultText = "☐")
    private String p32mrgChgSit03;
    @DulyPreviewConfig(defaultText = "☐")
    private String p32mrgChgSit04;
    @DulyPreviewConfig(defaultText = "☐")
    private String p32mrgChgSit05;
    private String p32registerDate;
    private String p32spouseName;
    private String p32region;
    private String p32workUnit;
    private String p32position;
}
