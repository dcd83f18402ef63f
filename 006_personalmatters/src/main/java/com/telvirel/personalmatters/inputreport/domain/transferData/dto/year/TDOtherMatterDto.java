/*
 * Carries two free-text matters as matterInfo01 and matterInfo02, with no translation.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class TDOtherMatterDto {
    @JsonProperty("matterInfo01")
    private String otherMatters;

    @JsonProperty("matterInfo02")
    private String abroadMatters;
}
