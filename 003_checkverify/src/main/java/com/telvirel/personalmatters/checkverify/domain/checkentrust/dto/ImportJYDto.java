/*
 * Holds a batch id and a post letter number as two Lombok-managed strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import lombok.Data;

@Data
public class ImportJYDto {
    private String batchId;
    private String postLetterNumber;
}
