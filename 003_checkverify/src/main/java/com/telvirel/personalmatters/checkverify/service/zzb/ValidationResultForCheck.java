/*
 * Holds the outcome of a check as returned by both calculateCheckData overloads: each condition
 * value sits beside its configured value (condition1 with condition1Config, and so on), with
 * condition7 carried only as the Boolean flag condition7Show. Lombok @Data supplies getters,
 * equals, hashCode and the remaining setters, and @Accessors(chain = true) makes those setters
 * return this. The hand-written setters below follow the same chaining contract, so one
 * builder-style chain can mix them with the generated ones.
 */
package com.telvirel.personalmatters.checkverify.service.zzb;

import java.math.BigDecimal;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 验证结果，包含各条件的值及其配置值
 */
@Data
@Accessors(chain = true)
@ToString
public class ValidationResultForCheck {

    /**
     * 条件1
     */
    private Integer condition1;

    /**
     * 条件2
     */
    private Integer condition2;

    /**
     * 条件3
     */
    private Integer condition3;

    /**
     * 条件4
     */
    private BigDecimal condition4;


    /**
     * 条件5
     */
    private BigDecimal condition5;

    /**
     * 条件6
     */
    private BigDecimal condition6;

    /**
     * 条件1.1
     */
    private BigDecimal condition1_1;

    /**
     * 条件8
     */
    private BigDecimal condition8;

    /**
     * 条件9
     */
    private BigDecimal condition9;

    /**
     * 条件72
     */
    private Integer condition72;

    /**
     * 条件73
     */
    private Integer condition73;

    /**
     * 条件74
     */
    private BigDecimal condition74;

    /**
     * 条件75
     */
    private BigDecimal condition75;

    /**
     * 条件76
     */
    private BigDecimal condition76;

    /**
     * 条件77
     */
    private BigDecimal condition77;

    /**
     * 条件78
     */
    private BigDecimal condition78;

    /**
     * 条件1的配置值
     */
    private Integer condition1Config;

    /**
     * 条件1.1的配置值
     */
    private BigDecimal condition1_1Config;

    /**
     * 条件2的配置值
     */
    private Integer condition2Config;

    /**
     * 条件3的配置值
     */
    private Integer condition3Config;

    /**
     * 条件4的配置值
     */
    private BigDecimal condition4Config;

    /**
     * 条件5的配置值
     */
    private BigDecimal condition5Config;

    /**
     * 条件6的配置值
     */
    private BigDecimal condition6Config;

    /**
     * 条件8的配置值
     */
    private BigDecimal condition8Config;

    /**
     * 条件9的配置值
     */
    private BigDecimal condition9Config;

    /**
     * 用以判断是否显示条件7的内容
     */
    private Boolean condition7Show;

    /**
     * 条件72的配置值
     */
    private Integer condition72Config;

    /**
     * 条件73的配置值
     */
    private Integer condition73Config;

    /**
     * 条件74的配置值
     */
    private BigDecimal condition74Config;

    /**
     * 条件75的配置值
     */
    private BigDecimal condition75Config;

    /**
     * 条件76的配置值
     */
    private BigDecimal condition76Config;

    /**
     * 条件77的配置值
     */
    private BigDecimal condition77Config;

    /**
     * 条件78的配置值
     */
    private BigDecimal condition78Config;

    /**
     * Lombok skips generating a setter when a method with that name already exists, so this one is
     * used; it stores the value, including null, unchanged and returns this to keep chains
     * working.
     */
    public ValidationResultForCheck setCondition1(Integer condition1) {
        this.condition1 = condition1;
        return this;
    }

    /**
     * Same chaining contract as the other setters; null is accepted and stored as is.
     */
    public ValidationResultForCheck setCondition2(Integer condition2) {
        this.condition2 = condition2;
        return this;
    }

    /**
     * Returns this so calls such as setCondition2(a).setCondition3(b) can be chained.
     */
    public ValidationResultForCheck setCondition3(Integer condition3) {
        this.condition3 = condition3;
        return this;
    }

    /**
     * The BigDecimal reference is kept without any copy, scaling or rounding, so callers see
     * exactly the value they passed.
     */
    public ValidationResultForCheck setCondition4(BigDecimal condition4) {
        this.condition4 = condition4;
        return this;
    }

    public ValidationResultForCheck setCondition5(BigDecimal condition5) {
        this.condition5 = condition5;
        return this;
    }

    public ValidationResultForCheck setCondition6(BigDecimal condition6) {
        this.condition6 = condition6;
        return this;
    }

    /**
     * Sets the value compared against condition1_1Config; like the others it returns this for
     * chaining.
     */
    public ValidationResultForCheck setCondition1_1(BigDecimal condition1_1) {
        this.condition1_1 = condition1_1;
        return this;
    }

}
