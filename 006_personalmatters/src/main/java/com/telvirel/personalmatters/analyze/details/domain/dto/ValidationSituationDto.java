/*
 * Holds one verification record as eight plain text fields, passed through without parsing.
 */
package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

@Data
public class ValidationSituationDto {

    /** 查证日期 */
    private String verificationDate;
    /** 单位职位 */
    private String unitPosition;
    /** 条件信息 */
    private String conditionInfo;
    /** 具体信息 */
    private String specificInfo;
    /** 核实结果信息 */
    private String checkResultInfo;
    /** 查证情况 */
    private String verificationCase;
    /** 查证结果 */
    private String verificationResult;
    /** 处理情况 */
    private String handleSituation;
}
