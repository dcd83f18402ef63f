/*
 * Holds a report year plus deposit and investment text, with Lombok-generated accessors.
 */
package com.telvirel.personalmatters.verification.domain.manual.dto;

import lombok.Data;

@Data
public class RateNullDto {
    private String reportYear;
    private String depositStr;
    private String investStr;
}
