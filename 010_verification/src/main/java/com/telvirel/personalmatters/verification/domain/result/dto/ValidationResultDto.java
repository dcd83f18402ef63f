/*
 * Carries one verification result for maintenance and list views. It has every field of
 * ValidationResultPojo plus fromUnit, conditionString, yzczProblem, chuliReason and newId. Its
 * noProblem is an Integer where the pojo's is a String, so copying between the two by property
 * name needs that one field converted. Only a0101 and a0184 carry @EncryptDBColumn. No field
 * carries @TranslateAtt, so code fields such as unitType stay as codes.
 */
package com.telvirel.personalmatters.verification.domain.result.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.util.Date;

import lombok.Data;

/**
 * 查核验证结果（维护/列表）
 */
@Data
@EncryptDBBean
public class ValidationResultDto {

    private String id;

    /** 密级 */
    private String securityClass;

    /** 所属单位 */
    private String unitId;

    /** 数据来源 */
    private String dataCalling;

    /** 来源单位名称 */
    private String fromUnit;

    /** 维护状态 */
    private String state;

    /** 姓名 */
    @EncryptDBColumn
    private String a0101;

    /** 身份证号 */
    @EncryptDBColumn
    private String a0184;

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

    /** 核对日期 */
    private Date verificationDate;

    /** 核对年度 */
    private Integer verificationYear;

    /** 核对类型 */
    private String checkType;

    /** 核对情形（业务使用） */
    private String conditionStr;

    /** 核对情形（数据存储） */
    private String conditionList;

    /** 具体情况说明 */
    private String specificInfo;

    /** 认定结果 */
    private String cresult;

    /** 是否存在其他问题 */
    private String haveOtherQuestions;

    /** 其他问题内容 */
    private String otherQuestions;

    /** 漏报内容 */
    private String contentMissReport;

    /** 虚假、瞒报情况说明 */
    private String untruthfulReportExplan;

    /** 具体说明 */
    private String specificDesc;

    /** 核查案例 */
    private String verificationCase;

    /** 核查问题（业务使用） */
    private String problemStr;

    /** 未发现问题标识 */
    private Integer noProblem;

    /** 核查问题（数据存储） */
    private String problemList;

    /** 福利房（政策性住房）方面存在问题 */
    private Integer flffmczwt;

    /** 总房产方面存在问题 */
    private Integer zfcfmczwt;

    /** 一线城市房产方面存在问题 */
    private Integer yxcsfcfmczwt;

    /** 境内房产总面积方面存在问题 */
    private Integer houseAreaProblem;

    /** 股票、基金和投资型保险方面存在问题 */
    private Integer gpjjhtzxbxfnczwt;

    /** 经商办企业方面存在问题 */
    private Integer jsbqyfmczwt;

    /** 境外存款和投资方面存在问题 */
    private Integer jwckhtzfmczwt;

    /** 家庭财产总额方面存在问题 */
    private Integer familyPropertyProblem;

    /** 年度之间变化方面存在问题 */
    private Integer ndzjbhfmczwt;

    /** 处理原因 */
    private String reasonForHandling;

    /** 组织处理 */
    private String zzclStr;

    /**
     * The seventeen zzcl fields below, like the five jlcf and six zwcf fields, are Integer rather
     * than int. An unset value is therefore null and stays distinct from 0.
     */
    private Integer zzclPpjy;

    private Integer zzclZlzzjc;

    private Integer zzclXqgz;

    private Integer zzclTb;

    private Integer zzclJm;

    private Integer zzclQxkcdxzg;

    private Integer zzclQxzgKcdx;

    private Integer zzclQxzgYxnqgbrx;

    private Integer zzclZhsyhwzrx;

    private Integer zzclTzjc;

    private Integer zzclDlgw;

    private Integer zzclGrzj;

    private Integer zzclGrfldzwhzj;

    private Integer zzclYjcz;

    private Integer zzclZlcz;

    private Integer zzclMz;

    private Integer zzclJz;

    /** 纪律处分 */
    private String jlcfStr;

    /**
     * Five jlcf fields follow jlcfStr, and the pojo declares the same five in the same order.
     */
    private Integer jlcfJg;

    private Integer jlcfYzjg;

    private Integer jlcfCxdnzw;

    private Integer jlcfLdck;

    private Integer jlcfKcdj;

    /** 政务处分 */
    private String zwcfStr;

    /**
     * The six zwcf fields match the pojo's by name and type, so copying by property name carries
     * them over.
     */
    private Integer zwcfWarning;

    private Integer zwcfJg;

    private Integer zwcfJdg;

    private Integer zwcfCz;

    private Integer zwcfKc;

    private Integer zwcfJj;

    /** 移交标识 */
    private Integer transferFlag;

    /** 是否有其他处理 */
    private Integer haveOther;

    /** 其他处理内容 */
    private String otherContent;

    /** 备注 */
    private String remark;

    /** 历年核对情形 */
    private String hisConditionStr;

    /** 核对情形（拼接后的文字） */
    private String conditionString;

    /** 问题描述 */
    private String yzczProblem;

    /** 处理原因描述 */
    private String chuliReason;

    /** 编辑后的新年度记录id */
    private String newId;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;
}
