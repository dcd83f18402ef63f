package com.telvirel.personalmatters.analyze.details.domain.dto;

import lombok.Data;

/**
 * All fields are plain Strings, so checkDate holds text with no date format enforced.
 */
@Data
public class CheckHandleSituationDto {

    /** The 离职前任职岗位时间 */
    private String checkDate;

    /** The 任职岗位 */
    private String position;

    /** The 核查结果 */
    private String checkResult;

    /** The 具体情况 */
    private String specificCondition;

    /** The 核查情况 */
    private String checkSituation;

    /** The 认定情况 */
    private String identifyResult;

    /** The 处理情况 */
    private String handleResult;
}
