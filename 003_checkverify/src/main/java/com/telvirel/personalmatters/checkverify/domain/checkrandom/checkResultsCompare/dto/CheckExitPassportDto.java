/*
 * Holds an issueDate and a cardType, both as unparsed Strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckExitPassportDto {

    private String issueDate;
    private String cardType;
}
