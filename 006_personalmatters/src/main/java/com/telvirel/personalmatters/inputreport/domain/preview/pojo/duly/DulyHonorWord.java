/*
 * Holds string values as a Lombok @Data bean, which generates getters, setters, equals, hashCode
 * and toString from these fields. No field has an initializer, so each one starts null.
 */
package com.telvirel.personalmatters.inputreport.domain.preview.pojo.duly;

import com.telvirel.personalmatters.inputreport.util.DulyPreviewConfig;
import lombok.Data;

@Data
public class DulyHonorWord {
    private String f2changeDate;
    private String f2organName;
    private String f2region;
    /**
     * Each of the seven numbered reward fields, 01 to 07, carries the same ☐ as its
     * DulyPreviewConfig default text. Unannotated fields such as f2detail carry none.
     */
    @DulyPreviewConfig(defaultText = "☐")
    private String f2foreignReward01;
    @DulyPreviewConfig(defaultText = "☐")
    private String f2foreignReward02;
    @DulyPreviewConfig(defaultText = "☐")
    private String f2foreignReward03;
    @DulyPreviewConfig(defaultText = "☐")
    private String f2foreignReward04;
    @DulyPreviewConfig(defaultText = "☐")
    private String f2foreignReward05;
    @DulyPreviewConfig(defaultText = "☐")
    private String f2foreignReward06;
    @DulyPreviewConfig(defaultText = "☐")
    private String f2foreignReward07;
    private String f2detail;
}
