/*
 * List-item form of a country code-table record, field for field like the country DTO; accessors
 * come from Lombok @Data.
 */
package com.telvirel.personalmatters.management.domain.code.country.dto;


import lombok.Data;

/**
 * 国家码表列表项
 */
@Data
public class CCountryListDto {

    private String id;

    private String code;

    private String name;

    private String parentId;

    private Integer clickTimes;

    private String delFlag;

}
