/*
 * Holds four string codes about where a person or spouse works; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import lombok.Data;

@Data
public class EmployShortInfo {

    /**
     * 与本人关系
     */
    private String relationCode;

    /**
     * 本人或配偶任职是否为境外机构
     */
    private String overseaFlag;

    /**
     * 是否为重要单位
     */
    private String employerUnitType;

    /**
     * 本人或配偶任职是否为正副处级以上（或相当层次）
     */
    private String seniorManagerFlag;
}
