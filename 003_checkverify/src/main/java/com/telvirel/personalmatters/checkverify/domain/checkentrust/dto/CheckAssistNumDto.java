/*
 * Plain data holder for postAssistNum and ids, both kept as single strings; Lombok generates its
 * accessors.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.dto;

import lombok.Data;

@Data
public class CheckAssistNumDto {
    private String postAssistNum;

    private String ids;
}
