package com.telvirel.personalmatters.inputreport.domain.sum.dto;

import lombok.Data;

/**
 * 婚姻登记核查数据（登记人与配偶的证件、国籍信息）
 */
@Data
public class SynthesisMarriageCheckFbMzDto {

    /**
     * 核查对象
     */
    private String target;

    /**
     * 登记人姓名
     */
    private String name;

    /**
     * 登记人性别
     */
    private String sex;

    /**
     * 登记人身份类别
     */
    private String idType;

    /**
     * 登记人国籍
     */
    private String nationality;

    /**
     * 登记人证件类型
     */
    private String cardType;

    /**
     * 登记人证件号码
     */
    private String idCard;

    /**
     * 配偶姓名
     */
    private String spouseName;

    /**
     * 配偶身份类别
     */
    private String spouseIdType;

    /**
     * 配偶国籍
     */
    private String spouseNationality;

    /**
     * 配偶证件类型
     */
    private String spouseCardType;

    /**
     * 配偶证件号码
     */
    private String spouseIdCard;

    /**
     * 登记类型，如 结婚登记、离婚登记
     */
    private String registerType;

    /**
     * 登记日期
     */
    private String registerDate;
}
