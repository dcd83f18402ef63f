/*
 * Carries one shareholder-investment query record as mutable fields: identifiers, raw request and
 * result JSON, person and enterprise details, capital amounts and flags. Every field is a String
 * except createDate, so amounts and proportions stay as text with no numeric checks.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

/**
 * Lombok derives equals and hashCode from every field, so changing a field through a setter
 * changes its hash while it sits in a hash set.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CheckFbShareholderDto {

    private String id;
    /**
     * 反洗钱流水号
     */
    private String fid;

    /**
     * 查询编号
     */
    private String serialNum;

    /**
     * 查询条件json
     */
    private String request;

    /**
     * 查询结果json
     */
    private String result;

    /**
     * 自然人姓名
     */
    private String name;
    /**
     * 企业名称
     */
    private String businessName;
    /**
     * 统一信用代码
     */
    private String registerCode;

    /**
     * 企业类型
     */
    private String businessType;
    /**
     * 企业注册资本
     */
    private String registerCapital;
    /**
     * 企业币种
     */
    private String currency;
    /**
     * 个人出资额
     */
    private String personalCapital;
    /**
     * 个人币种
     */
    private String personalCurrency;
    /**
     * 个人出资占比
     */
    private String proportion;
    /**
     * 注册地
     */
    private String registerType;
    /**
     * 数据来源
     */
    private String source;
    /**
     * 投资类型
     */
    private String checkType;

    private String isThis;

    private String relationNum;
    /*
     * 是否系统查询(Y/N)
     */
    private String isSystem;

    private String autoCompare;

    private String createBy;

    /**
     * fastjson writes and reads this Date with a 24-hour pattern that has no milliseconds or zone,
     * so milliseconds are lost on a round trip.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
}
