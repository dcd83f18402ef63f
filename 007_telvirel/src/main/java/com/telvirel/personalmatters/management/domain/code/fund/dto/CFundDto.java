/*
 * Fund code-table record of id, code, name and delete flag, all Strings.
 */
package com.telvirel.personalmatters.management.domain.code.fund.dto;


import lombok.Data;

/**
 * 基金码表
 */
@Data
public class CFundDto {

    private String id;

    private String code;

    private String name;

    private String delFlag;

}
