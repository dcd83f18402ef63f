/*
 * A Lombok @Data bean of p31-prefixed string values, with equality and hashing generated from all
 * nine fields.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;

@Data
public class DulyIntermarryFsWord {
    private String p31name;
    /**
     * Only the three numbered fields carry the ☐ default text. The other six are plain strings
     * that stay null until set.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String p31interMarSt01;
    @DulyPreviewConfig(defaultText = "☐")
    private String p31interMarSt02;
    @DulyPreviewConfig(defaultText = "☐")
    private String p31interMarSt03;
    private String p31registerDate;
    private String p31spouseName;
    private String p31region;
    private String p31workUnit;
    private String p31position;
}
