/*
 * One unit in an import validation result, holding the supplied id and name beside the id and name
 * found in the database, a replacement id and a message.
 */
package com.telvirel.personalmatters.statistic.domain.imporunit.dto;

import lombok.Data;

/**
 * 单位导入-单位验证 子返回
 */
@Data
public class StaValidateUnitSubDto {

    /**
     * Needed because declaring the two-argument constructor removes Java's implicit no-argument
     * one.
     */
    public StaValidateUnitSubDto() {
    }

    /**
     * Sets only unitId and unitName; the in-database fields, newUnitId and message stay null.
     */
    public StaValidateUnitSubDto(String unitId, String unitName) {
        this.unitId = unitId;
        this.unitName = unitName;
    }

    /**
     * ID
     */
    private String unitId;

    /**
     * 名称
     */
    private String unitName;

    /**
     * 数据库内单位名称
     */
    private String inDbUnitName;

    /**
     * 数据库内ID
     */
    private String inDbUnitId;

    /**
     * 修改后的ID
     */
    private String newUnitId;

    /**
     * 消息
     */
    private String message;
}
