/*
 * List-item form of a city code-table entry, with the same fields as the city DTO; Lombok @Data
 * supplies its accessors.
 */
package com.telvirel.personalmatters.management.domain.code.city.dto;


import lombok.Data;

/**
 * 城市码表列表项
 */
@Data
public class CCityListDto {

    private String id;

    private String code;

    private String fullName;

    private String cfullName;

    private String parentId;

    private String areaType;

    private Integer level;

}
