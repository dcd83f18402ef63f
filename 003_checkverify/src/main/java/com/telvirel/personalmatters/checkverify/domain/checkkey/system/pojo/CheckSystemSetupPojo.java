/*
 * Holds one settings record for a unit and year, as read and written by the mapper. It carries the
 * responsible organisation names for each kind of check, titles and organisations for check and
 * patrol work, letter and running counters, and a lock code. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo;

import lombok.Data;

/**
 * 核查系统设置
 */
@Data
public class CheckSystemSetupPojo {

    private String id;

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

    private String defaultAddr;

    private Integer letterNumber;

    private Integer letterDeptNumber;

    /**
     * A Long, matching the long counter the mapper's number update takes.
     */
    private Long number;

    /**
     * An Integer, while the mapper's year lookups take a String.
     */
    private Integer year;

    private String lockCode;

    private String percentage;

    private String everAddr;

    /**
     * 金融负责单位
     */
    private String financeName;
    /**
     * 房地负责单位
     */
    private String assetsName;
    /**
     * 司法负责单位
     */
    private String judicialName;
    /**
     * 税务负责单位
     */
    private String taxName;
    /**
     * 公积金负责单位
     */
    private String fundName;
    /**
     * 民政负责单位
     */
    private String mcaName;

}
