/*
 * Mutable Lombok @Data bean that can carry stock, fund and insurance columns side by side in one
 * row, along with count, type and total strings. Every field starts null, and isBold is a Boolean
 * that may stay null.
 */
package com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto;

import lombok.Data;

@Data
public class SearchEighthItemsForHeNanData {

    private String name;
    private String stockName;
    private String stockCode;
    private String relation;
    private String stockTotal;
    private String stockQuantity;
    private String fundName;
    private String fundCode;
    private String fundTotal;
    private String fundQuantity;
    private String insuranceName;
    private String insuranceCode;
    private String insuranceTotal;
    private String id;
    private Boolean isBold;
    private String relationNum;
    private String count;
    private String type;
    private String total;
}
