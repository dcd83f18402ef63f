/*
 * Carries the filter values used when exporting scheme data; year is a boxed Integer, and every
 * other field is a String.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto;

import lombok.Data;

/**
 * 核查方案（重点核查）传输对象
 */
@Data
public class ExportCheckSchemeDto {

    private String isContrast;
    private String name;
    private String position;
    private String reportType;
    private String unitId;
    private String workUnit;
    private Integer year;
    private String unitName;
    private String workUnitPosition;
}
