/*
 * Values are typed as Object so that any property type fits, and Lombok's equals compares them
 * with their own equals methods.
 */
package com.telvirel.personalmatters.statistic.domain.loginfo.dto;

import lombok.Data;

/**
 * 编辑前后取值不同的一个属性：属性名、修改前的值、修改后的值。
 */
@Data
public class ModifiedPropertyInfo {

    private String propertyName;

    private Object oldValue;

    private Object newValue;
}
