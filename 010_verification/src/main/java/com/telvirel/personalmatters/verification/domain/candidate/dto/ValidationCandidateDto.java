/*
 * Holds a candidate that is being edited for saving. Every field carries @CheckNull(exclude =
 * true) except ten: verificationYear, checkType, a0101, a0184, unitPosition, unitType, a0501b,
 * rank, conditionList and specificInfo. By the class's rule, these ten are the required fields.
 * The class has no @EncryptDBBean or @TranslateAtt.
 */
package com.telvirel.personalmatters.verification.domain.candidate.dto;

import com.telvirel.personalmatters.verification.domain.candidate.translate.CheckNull;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 查核验证对象编辑保存：未标注 @CheckNull 的项为必填项，全部填写时信息完整
 */
@Data
public class ValidationCandidateDto {

    /**
     * id is excluded, so a record not yet saved, which has no id, can still count as complete.
     */
    @CheckNull(exclude = true)
    private String id;

    /** 密级 */
    @CheckNull(exclude = true)
    private String securityClass;

    /** 核对年度 */
    private Integer verificationYear;

    /** 新增类型 */
    @CheckNull(exclude = true)
    private Integer addType;

    /** 核查类型 */
    private String checkType;

    /** 核对日期 */
    @CheckNull(exclude = true)
    private Date verificationDate;

    /** 填报日期 */
    @CheckNull(exclude = true)
    private Date reportDate;

    /** 查核日期 */
    @CheckNull(exclude = true)
    private Date checkDate;

    /** 所属单位 */
    @CheckNull(exclude = true)
    private String unitId;

    /** 是否已转出 */
    @CheckNull(exclude = true)
    private Integer rollOut;

    /** 报告人基本情况id */
    @CheckNull(exclude = true)
    private String basicinfoId;

    /** 查核名单id */
    @CheckNull(exclude = true)
    private String nameListId;

    /** 姓名 */
    private String a0101;

    /** 身份证号 */
    private String a0184;

    /** 报告年度 */
    @CheckNull(exclude = true)
    private Integer year;

    /** 数据来源 */
    @CheckNull(exclude = true)
    private String dataCalling;

    /** 单位及职务 */
    private String unitPosition;

    /** 单位性质 */
    private String unitType;

    /** 职务层次 */
    private String a0501b;

    /** 职级 */
    private String rank;

    /**
     * Every condition field is excluded, so all of them may be null while the record still counts
     * as complete. conditionList is the required condition field.
     */
    @CheckNull(exclude = true)
    private Integer condition1;

    @CheckNull(exclude = true)
    private BigDecimal condition1_1;

    @CheckNull(exclude = true)
    private Integer condition2;

    @CheckNull(exclude = true)
    private Integer condition3;

    @CheckNull(exclude = true)
    private Integer condition8;

    @CheckNull(exclude = true)
    private Integer condition4;

    @CheckNull(exclude = true)
    private Integer condition5;

    @CheckNull(exclude = true)
    private Integer condition6;

    @CheckNull(exclude = true)
    private Integer condition9;

    @CheckNull(exclude = true)
    private Integer condition71;

    @CheckNull(exclude = true)
    private Integer condition72;

    @CheckNull(exclude = true)
    private Integer condition73;

    @CheckNull(exclude = true)
    private Integer condition77;

    @CheckNull(exclude = true)
    private Integer condition74;

    @CheckNull(exclude = true)
    private Integer condition75;

    @CheckNull(exclude = true)
    private Integer condition76;

    /**
     * condition78 is the last condition field. A new condition field needs the same exclusion, or
     * by the class rule it becomes required.
     */
    @CheckNull(exclude = true)
    private Integer condition78;

    /** 核对情形（数据存储） */
    private String conditionList;

    /** 核对情形（业务使用） */
    @CheckNull(exclude = true)
    private String conditionStr;

    /** 历年核对情形 */
    @CheckNull(exclude = true)
    private String hisConditionStr;

    /** 具体情况说明 */
    private String specificInfo;

    /** 信息是否完整：1 完整 */
    @CheckNull(exclude = true)
    private Integer intactFlag;

    /**
     * intactFlag and these audit fields are all excluded, so none of them needs a value for the
     * record to count as complete.
     */
    @CheckNull(exclude = true)
    private String createBy;

    @CheckNull(exclude = true)
    private Date createDate;

    @CheckNull(exclude = true)
    private String updateBy;

    @CheckNull(exclude = true)
    private Date updateDate;
}
