/*
 * Country dropdown entry exposing a label plus id, code, parent id and delete flag, all Strings.
 */
package com.telvirel.personalmatters.management.domain.code.country.dto;


import lombok.Data;

/**
 * 国家下拉项
 */
@Data
public class CountryList {

    private String id;

    private String code;

    private String label;

    private String parentId;

    private String delFlag;

}
