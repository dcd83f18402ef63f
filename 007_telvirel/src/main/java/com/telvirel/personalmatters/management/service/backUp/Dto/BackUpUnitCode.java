/*
 * Carries two unit code strings, one for XML and one for the database, plus a hint text.
 */
package com.telvirel.personalmatters.management.service.backUp.Dto;

import lombok.Data;

@Data
public class BackUpUnitCode {
    private String xmlUnitCode;
    private String dbUnitCode;
    private String hint;
}
