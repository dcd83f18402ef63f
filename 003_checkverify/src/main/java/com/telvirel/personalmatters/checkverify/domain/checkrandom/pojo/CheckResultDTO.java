/*
 * Holds a stock check result as content text, result text and an optional exact decimal amount,
 * with three constructors taking none, two or all three values.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

import java.math.BigDecimal;

public class CheckResultDTO {
    // 股票内容
    private String stockContent;
    // 股票结果
    private String stockResult;
    // 股票金额
    private BigDecimal stockAmount;
    public CheckResultDTO() {

    }
    /**
     * Leaves stockAmount null, so new CheckResultDTO("x", "y").getStockAmount() returns null, and
     * callers must handle that before doing any arithmetic.
     */
    public CheckResultDTO(String stockContent, String stockResult) {
        this.stockContent = stockContent;
        this.stockResult = stockResult;
    }
    public CheckResultDTO(String stockContent, String stockResult, BigDecimal stockAmount) {
        this.stockContent = stockContent;
        this.stockResult = stockResult;
        this.stockAmount = stockAmount;
    }
    public String getStockContent() {
        return stockContent;
    }
    public void setStockContent(String stockContent) {
        this.stockContent = stockContent;
    }
    public String getStockResult() {
        return stockResult;
    }
    public void setStockResult(String stockResult) {
        this.stockResult = stockResult;
    }
    /**
     * BigDecimal keeps decimal amounts exact; compare amounts with compareTo, since equals treats
     * 1.0 and 1.00 as different.
     */
    public BigDecimal getStockAmount() {
        return stockAmount;
    }
    public void setStockAmount(BigDecimal stockAmount) {
        this.stockAmount = stockAmount;
    }
}
