/*
 * City code-table record with a parent id and level; Lombok @Data supplies accessors, equals,
 * hashCode and toString.
 */
package com.telvirel.personalmatters.management.domain.code.city.dto;


import lombok.Data;

/**
 * 城市码表
 */
@Data
public class CCityDto {

    private String id;

    private String code;

    private String fullName;

    private String cfullName;

    private String parentId;

    private String areaType;

    private Integer level;

}
