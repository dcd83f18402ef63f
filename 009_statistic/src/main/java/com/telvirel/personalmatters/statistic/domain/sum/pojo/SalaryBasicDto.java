/*
 * Lombok @Data bean for one salary record: identifying and labelling strings plus BigDecimal
 * amounts for pay and several kinds of extra earnings. These BigDecimals have no initializer, so
 * they start as null, and total is stored as set rather than computed from the parts.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 职务层次工资主数据集合
 */
@Data
public class SalaryBasicDto {

    private String id;

    private String unitType;

    private String jobLevel;

    /**
     * 班子类别
     */
    private String attirtubeValue;

    /**
     * 合计
     */
    private BigDecimal total;

    private String name;

    private String workUnit;

    /**
     * 工资
     */
    private BigDecimal salary;

    /**
     * 奖金
     */
    private BigDecimal bonus;

    /**
     * 其他
     */
    private BigDecimal other;

    private String bid;

    /**
     * 讲课
     */
    private BigDecimal lectures;

    /**
     * 写作
     */
    private BigDecimal writing;

    /**
     * 咨询
     */
    private BigDecimal consult;

    /**
     * 审稿
     */
    private BigDecimal review;

    /**
     * 书画
     */
    private BigDecimal painting;

    private String classLabel;

    private String rank;

    /**
     * Replaces the Lombok getter: callers see unitType trimmed and null kept as null, while the
     * stored field and the generated setter stay untouched.
     */
    public String getUnitType() {
        return unitType == null ? null : unitType.trim();
    }
}
