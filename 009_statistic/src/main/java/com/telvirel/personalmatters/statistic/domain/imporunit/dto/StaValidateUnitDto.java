/*
 * Unit-import validation result: message strings plus two lists of per-unit entries.
 */
package com.telvirel.personalmatters.statistic.domain.imporunit.dto;

import java.util.List;

import lombok.Data;

/**
 * 单位导入-单位验证返回
 */
@Data
public class StaValidateUnitDto {

    /**
     * Lombok generates accessors; every list stays null until set.
     */
    private List<String> errors;

    private List<StaValidateUnitSubDto> errorUnit;

    /**
     * 要录入的单位名称
     */
    private List<StaValidateUnitSubDto> packageUnits;
}
