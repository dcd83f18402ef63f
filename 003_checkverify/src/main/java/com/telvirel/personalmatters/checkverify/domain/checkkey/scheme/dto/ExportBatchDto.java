/*
 * Lombok @Data bean of six String fields; keyCheckDate here is text, not a Date.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import lombok.Data;

@Data
public class ExportBatchDto {
    private String id;
    private String keyCheckDate;
    private String number;
    private String functionNum;
    private String postAssistNum;
    private String postLetterNumber;
}
