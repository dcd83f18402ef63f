package com.telvirel.personalmatters.verification.domain.candidate.dto;

import lombok.Data;

/**
 * 查核验证对象导出行（各值均为文字）
 */
@Data
public class CandidateStrDto {

    /** 密级 */
    private String securityClass;

    /** 姓名 */
    private String a0101;

    /** 身份证号 */
    private String a0184;

    /** 所属单位 */
    private String unitName;

    /** 单位及职务 */
    private String unitPosition;

    /** 单位性质 */
    private String unitType;

    /** 职务层次 */
    private String a0501b;

    /** 职级 */
    private String rank;

    /** 报告年度 */
    private String year;

    /** 核对年度 */
    private String verificationYear;

    /** 核查类型 */
    private String checkType;

    /** 核对情形 */
    private String conditionString;

    /** 具体情况说明 */
    private String specificInfo;

    /** 历年核对情形 */
    private String hisConditionStrings;

    /** 历年具体情况说明 */
    private String hisSpecificInfos;
}
