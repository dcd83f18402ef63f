/*
 * Wraps one Integer year, which stays null until it is set; Lombok generates the accessors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckBasicinfoDto {

    private Integer year;
}
