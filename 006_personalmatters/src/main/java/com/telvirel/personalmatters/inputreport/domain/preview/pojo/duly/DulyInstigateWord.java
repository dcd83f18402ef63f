/*
 * A Lombok @Data bean of f4-prefixed string values. It follows the same layout as the reward bean
 * but has six numbered fields instead of seven.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;

@Data
public class DulyInstigateWord {
    private String f4name;
    private String f4relation;
    private String f4changeDate;
    /**
     * Fields 01 to 06 each carry ☐ as their DulyPreviewConfig default text. The name, relation,
     * date and detail fields have no such annotation.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String f4foreignRope01;
    @DulyPreviewConfig(defaultText = "☐")
    private String f4foreignRope02;
    @DulyPreviewConfig(defaultText = "☐")
    private String f4foreignRope03;
    @DulyPreviewConfig(defaultText = "☐")
    private String f4foreignRope04;
    @DulyPreviewConfig(defaultText = "☐")
    private String f4foreignRope05;
    @DulyPreviewConfig(defaultText = "☐")
    private String f4foreignRope06;
    private String f4detail;
}
