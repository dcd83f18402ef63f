/*
 * Holds the reporter details that a result can copy. These are the name and ID number, the only
 * @EncryptDBColumn fields, plus workUnit, a0192, unitPosition, the unitType, a0501b and rank
 * codes, and the year. No annotation translates the codes.
 */
package com.telvirel.personalmatters.verification.domain.result.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import lombok.Data;

/**
 * 查核验证结果：可复制的报告人基本信息
 */
@Data
@EncryptDBBean
public class ValidationResultListDto {

    private String id;

    /** 姓名 */
    @EncryptDBColumn
    private String a0101;

    /** 身份证号 */
    @EncryptDBColumn
    private String a0184;

    /** 工作单位 */
    private String workUnit;

    /** 职务 */
    private String a0192;

    /** 单位及职务 */
    private String unitPosition;

    /** 单位性质 */
    private String unitType;

    /** 职务层次 */
    private String a0501b;

    /** 职级 */
    private String rank;

    /** 年度 */
    private Integer year;
}
