/*
 * Carries one verification candidate for list and detail views. Under @EncryptDBBean, only a0101
 * and a0184 carry @EncryptDBColumn. securityClass, unitType, a0501b and rank carry @TranslateAtt
 * with a typeFlag, and every other field passes as stored. verificationYear is a String here but
 * an Integer in ValidationCandidateDto. Lombok @Data supplies accessors, equals and hashCode over
 * every field.
 */
package com.telvirel.personalmatters.verification.domain.candidate.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 查核验证对象（列表/详情）
 */
@Data
@EncryptDBBean
public class CandidateDto {

    private String id;

    /** 密级 */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    /** 核对年度 */
    private String verificationYear;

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
    @TranslateAtt(typeFlag = "unitType")
    private String unitType;

    /** 职务层次 */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    /** 职级 */
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    /**
     * The condition fields are all Integer except condition1_1, which is a BigDecimal. Lombok
     * names its accessors getCondition1_1 and setCondition1_1, and every condition field may be
     * null.
     */
    private Integer condition1;

    private BigDecimal condition1_1;

    private Integer condition2;

    private Integer condition3;

    /**
     * condition8 sits between condition3 and condition4, and condition77 comes before condition74.
     * ValidationCandidateDto uses the same order.
     */
    private Integer condition8;

    private Integer condition4;

    private Integer condition5;

    private Integer condition6;

    private Integer condition9;

    private Integer condition71;

    private Integer condition72;

    private Integer condition73;

    private Integer condition77;

    private Integer condition74;

    private Integer condition75;

    private Integer condition76;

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

    /** 所属单位名称 */
    private String unitName;

    /** 核对情形（拼接后的文字） */
    private String conditionString;

    /** 历年核对情形（每年一行） */
    private String hisConditionStrings;

    /** 历年具体情况说明（每年一行） */
    private String hisSpecificInfos;

    /** 填报类型 */
    private String type;

    /** 填报的基本情况id */
    private String basicId;

    /** 有基本信息时为基本情况id */
    private String haveBasicInfo;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;
}
