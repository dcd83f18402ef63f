package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * 家庭成员从业情况
 */
@Data
public class IEmployDto {

    /**
     * 家庭成员id
     */
    private String spouseId;

    /**
     * 称谓
     */
    private String a3604a;

    /**
     * 姓名
     */
    private String a3601;

    /**
     * 工作单位类型
     */
    private String empUnitType;

    /**
     * 工作单位
     */
    private String workUnit;

    /**
     * 职务
     */
    private String position;

    /**
     * 是否在国（境）外，01是
     */
    private String isOverseas;

    /**
     * 在外类型
     */
    private String overseasType;
}
