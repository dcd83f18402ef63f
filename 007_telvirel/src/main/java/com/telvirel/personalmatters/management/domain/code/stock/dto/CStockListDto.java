/*
 * List-item form of a stock code-table record, with the same fields as the stock DTO.
 */
package com.telvirel.personalmatters.management.domain.code.stock.dto;


import lombok.Data;

/**
 * 股票码表列表项
 */
@Data
public class CStockListDto {

    private String id;

    private String code;

    private String name;

    private String delFlag;

}
