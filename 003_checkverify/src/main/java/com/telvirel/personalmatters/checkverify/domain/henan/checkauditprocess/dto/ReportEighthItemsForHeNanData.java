/*
 * Carries one row of fund, stock and insurance holdings for a named relation, as a mutable bean
 * with a getter and setter per field. Most values are kept as String. The exceptions are
 * stockQuantity, held as an Integer, and the bold-row flag, held as a boolean.
 */
package com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto;

/**
 * The class is final and declares no constructor, so it is built through the implicit no-arg
 * constructor and filled only through its setters.
 */
public final class ReportEighthItemsForHeNanData {
    private String id; //itemId
    private String relation; //关系
    private String name; //关系人
    private String fundName; //基金名称
    private String fundCode; //基金账号
    /**
     * Unlike the other fund fields, this one has no description in the code. Like them, it is
     * stored as plain text, so any numeric meaning is left to callers.
     */
    private String fundCount;
    private String fundTotal; //基金总价
    private String fundShare; //基金股数（出借等）
    private String stockName; //股票名称
    private String stockCode; //证券代码
    private String stockCount; //单价
    private String stockTotal; //总价
    /**
     * This is the only numeric field. It stays null until set, so callers that unbox it to int
     * must set it first or check for null.
     */
    private Integer stockQuantity; //股票股数
    private String insuranceName; //保险名称
    private String insuranceCount; //保额
    private String insuranceTotal; //金额
    private String insuranceCode; //保单号
    /**
     * An unannotated text field with a plain getter and setter. Nothing in this class reads or
     * checks it.
     */
    private String fid;
    /**
     * As a primitive, the flag defaults to false when no setter has been called, unlike the String
     * fields, which default to null.
     */
    private boolean isBold;// 此列数据是否需要加粗
    /**
     * The relation count is held as text, so callers must parse it before doing any arithmetic on
     * it.
     */
    private String relationNum; //关系人数量

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundCount() {
        return fundCount;
    }

    public void setFundCount(String fundCount) {
        this.fundCount = fundCount;
    }

    public String getFundTotal() {
        return fundTotal;
    }

    public void setFundTotal(String fundTotal) {
        this.fundTotal = fundTotal;
    }

    public String getFundShare() {
        return fundShare;
    }

    public void setFundShare(String fundShare) {
        this.fundShare = fundShare;
    }

    public String getStockCount() {
        return stockCount;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    public String getStockTotal() {
        return stockTotal;
    }

    public void setStockTotal(String stockTotal) {
        this.stockTotal = stockTotal;
    }

    public Integer getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(Integer stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getInsuranceCount() {
        return insuranceCount;
    }

    public void setInsuranceCount(String insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

    public String getInsuranceTotal() {
        return insuranceTotal;
    }

    public void setInsuranceTotal(String insuranceTotal) {
        this.insuranceTotal = insuranceTotal;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * Because the accessors are named getIsBold and setIsBold, JavaBeans introspection sees a
     * property called isBold, not bold.
     */
    public boolean getIsBold() {
        return isBold;
    }

    /**
     * The setter takes a primitive boolean, so a null cannot be stored. The flag only ever
     * switches between true and false.
     */
    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public String getRelationNum() {
        return relationNum;
    }

    public void setRelationNum(String relationNum) {
        this.relationNum = relationNum;
    }
}
