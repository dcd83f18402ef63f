/*
 * Stock code-table record of id, code, name and delete flag.
 */
package com.telvirel.personalmatters.management.domain.code.stock.dto;


import lombok.Data;

/**
 * 股票码表
 */
@Data
public class CStockDto {

    private String id;

    private String code;

    private String name;

    private String delFlag;

}
