/*
 * City dropdown entry: id, code, display label and parent id, with Lombok-generated accessors.
 */
package com.telvirel.personalmatters.management.domain.code.city.dto;


import lombok.Data;

/**
 * 城市下拉项（顶级项以全称为 label）
 */
@Data
public class CityList {

    private String id;

    private String code;

    private String label;

    private String cfullName;

    private String parentId;

}
