/*
 * Carries one reported verification result for listing and search; the last four fields serve only
 * as search filters. It shares most property names with ValidationResultUploadPojo, which is what
 * a by-name copier such as DataDealUtil relies on. @TranslateAtt tags coded fields with a
 * dictionary type flag, and @EncryptDBColumn tags name and ID number. verificationYear is text
 * here but an Integer on the stored row. So DataDealUtil.beanMapper turns 2023 into "2023" when
 * filling this DTO but skips the field in the other direction, where beanWeakMapper converts
 * "2023" back to 2023.
 */
package com.telvirel.personalmatters.verification.domain.upload.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

import java.util.Date;

import lombok.Data;

/**
 * 接收上报的查核验证结果（列表/查询条件）
 */
@Data
@EncryptDBBean
public class ValidationResultUploadDto {

    private String id;

    /** 密级 */
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    /** 上报单位 */
    private String unitId;

    /** 上报单位名称 */
    private String unitName;

    /** 维护状态 */
    @TranslateAtt(typeFlag = "keepstatel")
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
    @TranslateAtt(typeFlag = "unitTypeVerify")
    private String unitType;

    /** 职务层次 */
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501b;

    /** 职级 */
    @TranslateAtt(typeFlag = "ZB09A")
    private String rank;

    /** 年度 */
    private Integer year;

    /** 核对日期 */
    private Date verificationDate;

    /** 核对年度 */
    private String verificationYear;

    /** 核对类型 */
    private String checkType;

    /** 核对情形（业务使用） */
    private String conditionStr;

    /** 核对情形（数据存储） */
    private String conditionList;

    /** 具体情况说明 */
    private String specificInfo;

    /** 认定结果 */
    @TranslateAtt(typeFlag = "affirmResult")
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
    private String noProblem;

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
    @TranslateAtt(typeFlag = "reason")
    private String reasonForHandling;

    /** 组织处理 */
    private String zzclStr;

    /**
     * Each zzcl* flag below is a boxed Integer, so an option left unset reads null rather than 0.
     * Together they form the organisational-handling group that zzclStr heads.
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
     * Same pattern for the discipline group headed by jlcfStr: one nullable Integer per option.
     */
    private Integer jlcfJg;

    private Integer jlcfYzjg;

    private Integer jlcfCxdnzw;

    private Integer jlcfLdck;

    private Integer jlcfKcdj;

    /** 政务处分 */
    private String zwcfStr;

    /**
     * Same pattern for the administrative-sanction group headed by zwcfStr; zwcfWarning is one of
     * its options like the others.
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

    /** 核对情形（拼接后的文字） */
    private String conditionString;

    /** 问题描述 */
    private String yzczProblem;

    /** 处理原因描述 */
    private String chuliReason;

    /** 查询条件：所选单位 */
    private String orgIds;

    /** 查询条件：单位类别 */
    private String title;

    /** 查询条件：版本 */
    private String versions;

    /** 查询条件：是否包含下级 */
    private String inclSubFlg;
}
