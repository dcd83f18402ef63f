/*
 * Every field, rowNum and both dates included, is a String, unlike the Integer and Date fields of
 * CheckTaxDto.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import lombok.Data;

@Data
public class CheckTaxReadDto {

    private String rowNum;
    private String businessName;
    private String startDate;
    private String endDate;
    private String creditCode;
}
