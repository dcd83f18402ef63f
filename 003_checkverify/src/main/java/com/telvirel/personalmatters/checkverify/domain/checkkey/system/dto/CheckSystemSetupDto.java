/*
 * Lombok @Data holder for the system key-field settings, generating getters, setters, equals,
 * hashCode and toString for every field; the counts are boxed Integer, so they stay null when
 * unset.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto;

import lombok.Data;

/**
 * @turn 系统关键字段设置表
 */
@Data
public class CheckSystemSetupDto {
    /**
     * The identifier is kept as a String, not a number.
     */
    private String id;

    /**
     * 关联单位id
     */
    private String unitId;

    private String dataCalling;

    private String policeName;

    private String diplomacyName;

    private String housingName;

    private String businessName;

    private String securitiesName;

    private String insuranceName;

    private String checkTitle;

    private String checkSupervOrg;

    private String checkRelevantOrg;

    private String patrolTitle;

    private String patrolSupervOrg;

    private String patrolRelevantOrg;

    private String organ;

    private String assistUnit;

    /**
     * 默认回复地址
     */
    private String defaultAddr;

    /**
     * 函件总数
     */
    private Integer letterNumber;

    /**
     * 核查总次数
     */
    private Integer number;

    /**
     * The percentage is held as a String, so any parsing or formatting falls to the caller.
     */
    private String percentage;

    private String everAddr;

    private String financeName;

    private String assetsName;

    private String judicialName;

    private String taxName;

    private String fundName;

    private String mcaName;

    /**
     * 随机抽查方案开关（系统配置 RANDOM_SCHEME）
     */
    private String randomScheme;
}
