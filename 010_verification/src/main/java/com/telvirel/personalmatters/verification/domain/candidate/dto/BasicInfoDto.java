package com.telvirel.personalmatters.verification.domain.candidate.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

/**
 * 报告人基本信息（查核验证对象详情中显示，已翻译）
 */
@Data
@EncryptDBBean
public class BasicInfoDto {

    /** 姓名 */
    @EncryptDBColumn
    private String a0101;

    /** 身份证号 */
    @EncryptDBColumn
    private String a0184;

    /** 单位及职务 */
    private String unitPosition;

    /** 单位性质 */
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    /** 职务层次 */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    /** 职级 */
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;
}
