/*
 * Maps one staged candidate row of t_validation_store. A row holds who was checked and their post,
 * one flag per verification condition, the combined condition texts, and batch and add-count
 * bookkeeping. Name and ID number carry @EncryptDBColumn under the class-level @EncryptDBBean.
 * conditionString is @Transient, so a JPA-aware mapper leaves it out of the table and it lives
 * only in memory.
 */
package com.telvirel.personalmatters.verification.domain.store.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Data;

/**
 * 满足查核验证情形的暂存数据（t_validation_store）
 */
@Data
@Table(name = "t_validation_store")
@EncryptDBBean
public class ValidationStorePojo {

    @Id
    private String id;

    /** 密级 */
    private String securityClass;

    /** 核对年度 */
    private Integer verificationYear;

    /** 新增类型 */
    private Integer addType;

    /** 核查类型 */
    private String checkType;

    /** 核对日期 */
    private Date verificationDate;

    /** 填报日期 */
    private Date reportDate;

    /** 查核日期 */
    private Date checkDate;

    /** 所属单位 */
    private String unitId;

    /** 是否已转出 */
    private Integer rollOut;

    /** 报告人基本情况id */
    private String basicinfoId;

    /** 查核名单id */
    private String nameListId;

    /** 姓名 */
    @EncryptDBColumn
    private String a0101;

    /** 身份证号 */
    @EncryptDBColumn
    private String a0184;

    /** 报告年度 */
    private Integer year;

    /** 数据来源 */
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
     * The conditionN flags are boxed Integers, so an unset condition reads null, which is distinct
     * from 0.
     */
    private Integer condition1;

    private BigDecimal condition1_1;

    private Integer condition2;

    private Integer condition3;

    private Integer condition8;

    private Integer condition4;

    private Integer condition5;

    private Integer condition6;

    private Integer condition9;

    @Column(name = "condition7_1")
    private Integer condition71;

    @Column(name = "condition7_2")
    private Integer condition72;

    @Column(name = "condition7_3")
    private Integer condition73;

    @Column(name = "condition7_7")
    private Integer condition77;

    @Column(name = "condition7_4")
    private Integer condition74;

    @Column(name = "condition7_5")
    private Integer condition75;

    @Column(name = "condition7_6")
    private Integer condition76;

    @Column(name = "condition7_8")
    private Integer condition78;

    /** 核对情形（数据存储） */
    private String conditionList;

    /** 核对情形（业务使用） */
    private String conditionStr;

    /** 历年核对情形 */
    private String hisConditionStr;

    /** 具体情况说明 */
    private String specificInfo;

    /** 信息是否完整：1 完整 */
    private Integer intactFlag;

    /** 批次 */
    private String batchId;

    /** 数据类型：1 或 2 */
    private Integer dataType;

    /** 加入查核验证对象的次数 */
    private Integer countToAdd;

    /** 是否已加入查核验证对象 */
    private String isAdd;

    /** 核对情形（拼接后的文字） */
    @Transient
    private String conditionString;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;
}
