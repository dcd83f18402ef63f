/*
 * Row of the city code table, linking each city to its parent by parentId; Lombok @Data generates
 * the accessors.
 */
package com.telvirel.personalmatters.management.domain.code.city.pojo;


import lombok.Data;

/**
 * 城市码表（t_c_city）
 */
@Data
public class CCityPojo {

    private String id;

    private String code;

    private String fullName;

    private String cfullName;

    private String parentId;

    private String areaType;

    private Integer level;

}
