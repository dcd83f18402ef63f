/*
 * Lombok holder of three strings, liveToge, liveTogeText and target, with no logic.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import lombok.Data;

@Data
public class EntrustNameDto {

    private String liveToge;
    private String target;
    private String liveTogeText;
}
