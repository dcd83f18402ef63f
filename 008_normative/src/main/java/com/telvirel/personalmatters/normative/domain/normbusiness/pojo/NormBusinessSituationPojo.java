/*
 * Maps how one family member's stake or post in one enterprise was regularised: capital figures in
 * 万元, the share percentage, posts held, the finding and any exit. It links to the reporter through
 * basicinfoId, to the member through spouseId and to the enterprise record through infoId. It also
 * stores the reporter's unit, post, level and rank. Only spouseName is marked for database
 * encryption, unlike the basic information class, which also encrypts the identity number.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.pojo;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.util.Date;

import lombok.Data;

/**
 * 规范经商办企业-企业规范情况（t_norm_business_situation）
 */
@Data
@EncryptDBBean
public class NormBusinessSituationPojo {

    private String id;

    private String basicinfoId;

    /**
     * Id of the family member; spouseName repeats that member's name and is stored encrypted.
     */
    private String spouseId;

    /** 家庭成员姓名 */
    @EncryptDBColumn
    private String spouseName;

    /** 企业信息ID */
    private String infoId;

    /** 企业名称 */
    private String businessName;

    /** 注册资本（万元） */
    private Double registerCapital;

    /** 个人出资额（万元） */
    private Double personalCapital;

    /** 所占股份比例（%） */
    private Double proportion;

    /** 实缴出资额（万元） */
    private Double receivedCapital;

    /** 投资时间 */
    private String changeDate;

    /** 所任职务 */
    private String position;

    /** 任职时间 */
    private String positionDate;

    /** 核查情况 */
    private String checkSituation;

    /** 报告人工作单位 */
    private String workUnit;

    /** 报告人职务 */
    private String a0192;

    /** 报告人职务层次 */
    private String a0501B;

    /** 报告人职级 */
    private String rank;

    /** 认定单位 */
    private String identifyUnit;

    /** 认定原因 */
    private String identifyReason;

    private String identifyReasonEntry;

    /** 认定意见 */
    private String identifyOpinion;

    /** 认定时间 */
    private String identifyDate;

    /** 退出类型 */
    private String quitType;

    private String quitEntry;

    /** 是否退出 */
    private String quitOnjob;

    /** 退出时间 */
    private String quitDate;

    /** 备注 */
    private String remarks;

    /** 数据来源 */
    private String dataSource;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;
}
