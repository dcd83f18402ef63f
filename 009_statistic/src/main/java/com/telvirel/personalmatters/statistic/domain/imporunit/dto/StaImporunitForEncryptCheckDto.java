/*
 * Lombok @Data holder pairing a unit's id and name with its encrypt value.
 */
package com.telvirel.personalmatters.statistic.domain.imporunit.dto;

import lombok.Data;

@Data
public class StaImporunitForEncryptCheckDto {

    /**
     * 单位ID
     */
    private String unitId;

    /**
     * 机要密码
     */
    private String encrypt;

    /**
     * 单位名称
     */
    private String unitName;
}
