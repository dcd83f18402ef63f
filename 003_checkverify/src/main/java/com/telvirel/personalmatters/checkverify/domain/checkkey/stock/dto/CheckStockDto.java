/*
 * Carries one stock entry for key verification; marketValue is a boxed Double and null when not
 * given.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto;

import java.util.Date;
import lombok.Data;

/**
 * 股票（重点核查）传输对象
 */
@Data
public class CheckStockDto {

    private String id;
    private String isSupply;
    private Double marketValue;
    private String name;
    private String position;
    private String relation;
    private String relationNum;
    private String stockCode;
    private String stockName;
    private Date supplyDate;
    private String workUnit;
}
