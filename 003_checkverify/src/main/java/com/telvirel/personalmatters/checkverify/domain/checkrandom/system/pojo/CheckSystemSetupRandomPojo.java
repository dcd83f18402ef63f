/*
 * Carries one unit's settings for a single year: the names of outside departments and organs, the
 * titles and bodies for spot checks and patrols, a default locality, and running serial counters.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, so the class has
 * no logic of its own. The mapper returns it from lookups keyed by unit id and year and rewrites
 * its number by the same pair.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.system.pojo;

import lombok.Data;

/**
 * 单位按年份的系统设置信息
 */
@Data
public class CheckSystemSetupRandomPojo {
    /**
     * Row identifier, kept apart from unitId: every mapper lookup goes by unitId and year,
     * including getByIdAndYear despite its name.
     */
    private String id;

    /**
     * 单位id
     */
    private String unitId;

    /**
     * 数据调取单位
     */

    private String dataCalling;

    /**
     * 公安机关名称
     */

    private String policeName;

    /**
     * 外事部门名称
     */

    private String diplomacyName;

    /**
     * 房屋管理部门名称
     */

    private String housingName;

    /**
     * 工商管理部门名称
     */

    private String businessName;

    /**
     * 证券管理部门名称
     */

    private String securitiesName;

    /**
     * 保险管理部门名称
     */

    private String insuranceName;

    /**
     * 抽查事项名称
     */

    private String checkTitle;

    /**
     * 抽查上级机构
     */

    private String checkSupervOrg;

    /**
     * 抽查相关机构
     */

    private String checkRelevantOrg;

    /**
     * 巡视事项名称
     */

    private String patrolTitle;

    /**
     * 巡视上级机构
     */

    private String patrolSupervOrg;

    /**
     * 巡视相关机构
     */

    private String patrolRelevantOrg;

    /**
     * 业务经办单位
     */

    private String organ;

    /**
     * 协助查证单位
     */

    private String assistUnit;

    /**
     * 默认属地
     */

    private String defaultAddr;

    /**
     * 请示文号-流水号
     */

    private Integer letterNumber;

    /**
     * 部门请示文号-流水号
     */

    private Integer letterDeptNumber;

    /**
     * 每年的编号
     */
    private Long number;

    /**
     * 年份,用于区分每年的信息
     */
    private Integer year;
}
