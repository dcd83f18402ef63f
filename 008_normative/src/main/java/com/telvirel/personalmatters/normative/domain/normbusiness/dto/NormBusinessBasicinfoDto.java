/*
 * Carries a reporter's basic information both as a list row and as search criteria such as
 * keyWord, unitCode and normalYear. Name and identity number are marked for database encryption.
 * Security class, job level at regularisation and rank at regularisation are marked for
 * translation by type flag. The normal… fields repeat the reporter's unit, post, level and rank as
 * recorded for the regularisation, next to the current ones.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import lombok.Data;

/**
 * 规范经商办企业-报告人基本情况（列表/查询条件）
 */
@Data
@EncryptDBBean
public class NormBusinessBasicinfoDto {

    private String id;

    /** 密级 */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    /** 维护状态 */
    private String dataState;

    /** 姓名 */
    @EncryptDBColumn
    private String a0101;

    /** 身份证号 */
    @EncryptDBColumn
    private String a0184;

    /** 单位性质 */
    private String unitType;

    /** 工作单位 */
    private String workUnit;

    /** 职务 */
    private String position;

    /** 职务层次 */
    private String a0501B;

    /** 职级 */
    private String rank;

    /** 规范年度 */
    private Integer normalYear;

    /** 备注 */
    private String remarks;

    /** 单位编码 */
    private String unitCode;

    /** 单位名称 */
    private String unitName;

    /** 查询关键词 */
    private String keyWord;

    /** 规范情况 */
    private String situation;

    /** 规范时工作单位 */
    private String normalWorkUnit;

    /** 规范时职务 */
    private String normalPosition;

    /** 规范时职务层次 */
    @TranslateAtt(typeFlag = "jobLevel")
    private String normalA0501B;

    /** 规范时职级 */
    @TranslateAtt(typeFlag = "ZB09A")
    private String normalRank;
}
