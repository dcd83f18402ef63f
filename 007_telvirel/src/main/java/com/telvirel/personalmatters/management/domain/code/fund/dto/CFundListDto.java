/*
 * List-item form of a fund code-table record with the same four String fields.
 */
package com.telvirel.personalmatters.management.domain.code.fund.dto;


import lombok.Data;

/**
 * 基金码表列表项
 */
@Data
public class CFundListDto {

    private String id;

    private String code;

    private String name;

    private String delFlag;

}
