package com.telvirel.personalmatters.checkverify.domain.zzb.checkauditprocess.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @description: 审核流程Dto
 **/
@Data
public class AuditProcessDto {
    /**
     *  关系
     */
    private String relation;
    /**
     *  数量
     */
    private int count;
    /**
     *  面积
     */
    private BigDecimal area;
    /**
     *  性质
     */
    private String nature;

}
