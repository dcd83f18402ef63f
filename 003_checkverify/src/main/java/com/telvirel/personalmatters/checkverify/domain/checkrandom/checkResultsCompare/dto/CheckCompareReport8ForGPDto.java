/*
 * Shares id, name, relation, relationNum, isBold, isSupply and color with the BX and JJ report
 * rows, and adds stockName, stockCode, quantity and marketValue, all Strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport8ForGPDto {

    private String id;
    private String name;
    private String relation;
    private String stockName;
    private String stockCode;
    private String quantity;
    private String marketValue;
    private String relationNum;
    private Boolean isBold;
    private String isSupply;
    private String color;
}
