/*
 * Maps a reporter's basic information, with name and identity number marked for database
 * encryption, plus create and update audit fields. Unlike the list DTO, securityClass carries no
 * translation mark, so it holds the stored value.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.util.Date;

import lombok.Data;

/**
 * 规范经商办企业-报告人基本情况（t_norm_business_basicinfo）
 */
@Data
@EncryptDBBean
public class NormBusinessBasicinfoPojo {

    private String id;

    /** 维护状态：1 已维护，0 未维护 */
    private String dataState;

    /** 姓名 */
    @EncryptDBColumn
    private String a0101;

    /** 性别 */
    private String a0104;

    /** 出生年月（yyyy-MM） */
    private String birth;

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

    /** 密级 */
    private String securityClass;

    /** 单位编码 */
    private String unitCode;

    /** 单位名称 */
    private String unitName;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;
}
