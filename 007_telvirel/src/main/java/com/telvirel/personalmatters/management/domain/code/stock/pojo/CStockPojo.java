/*
 * Row of the stock code table; Lombok @Data generates its accessors, equals and hashCode.
 */
package com.telvirel.personalmatters.management.domain.code.stock.pojo;


import lombok.Data;

/**
 * 股票码表（t_c_stock）
 */
@Data
public class CStockPojo {

    private String id;

    private String code;

    private String name;

    private String delFlag;

}
