/*
 * Carries two string summary values, with accessors and equality generated by Lombok's @Data.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResultSeniorPositionDto {
    private String wbgpogjzwSum;
    private String wbgzngjzwSum;
}
