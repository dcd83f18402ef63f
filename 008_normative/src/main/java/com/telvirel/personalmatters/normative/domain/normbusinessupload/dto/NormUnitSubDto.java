/*
 * Holds a source reporting unit together with its matched local unit and the result of handling
 * it.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.dto;

import lombok.Data;

/**
 * 来源填报单位Dto
 *
 */
@Data
public class NormUnitSubDto {
    public NormUnitSubDto(){

    }
    /**
     * Sets only the source ID and name, so the local IDs, the new ID and the message stay null
     * until set.
     */
    public NormUnitSubDto(String unitId, String unitName){
        this.unitId = unitId;
        this.unitName = unitName;
    }
    // 来源填报单位ID
    private String unitId;

    // 本地填报单位ID
    private String inDbUnitId;

    // 来源填报单位名称
    private String unitName;

    // 本地填报单位名称
    private String inDbUnitName;

    // 新填报单位ID(处理方式为创建新单位时返回)
    private String newUnitId;

    // 处理结果信息
    private String message;
}
