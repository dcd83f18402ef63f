/*
 * Carries the other-matters text, three per-year old-data strings and two JSON strings, all kept
 * unparsed. oldDataYearJson holds the year/data array that CheckOtherMattersJsonDto describes.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.other.dto;

import lombok.Data;

/**
 * 其他事项（重点核查）传输对象
 */
@Data
public class CheckOtherMattersDto {

    private String dulyDataJson;
    private String oldDataYear1;
    private String oldDataYear2;
    private String oldDataYear3;
    private String oldDataYearJson;
    private String otherMatters;
}
