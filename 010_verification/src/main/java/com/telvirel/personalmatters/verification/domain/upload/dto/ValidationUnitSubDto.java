/*
 * Pairs a unit's id and name with the matching in-database values, plus a new id and a message.
 */
package com.telvirel.personalmatters.verification.domain.upload.dto;

import lombok.Data;

@Data
public class ValidationUnitSubDto {

    private String unitId;
    private String inDbUnitId;
    private String unitName;
    private String inDbUnitName;
    private String newUnitId;

    private String message;

    public ValidationUnitSubDto() {
    }

    /**
     * Sets only unitId and unitName; the in-database fields, newUnitId and message stay null until
     * their setters are called.
     */
    public ValidationUnitSubDto(String unitId, String unitName) {
        this.unitId = unitId;
        this.unitName = unitName;
    }
}
