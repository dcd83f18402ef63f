/*
 * Holds one summary feedback row as a plain mutable bean. It carries an id, a link to a scheme
 * record through fid, a category, a feedback kind, and twelve separate feedback times, each kept
 * as free text. No method checks, converts or trims any value, and every getter returns exactly
 * what its matching setter last stored. Every field starts as null and stays null until its setter
 * is called. Nothing here parses the date text, so callers alone decide and enforce its format.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkImport.pojo;

/**
 * 汇总反馈表
 */
public class CheckFeedback {

    /**
     * Row identifier. Nothing in the bean generates it or checks it for uniqueness, so it stays
     * null until setId is called.
     */
    private String id;

    /**
     * 核查方案信息ID
     */
    private String fid;
    /**
     * 类别
     */
    private String type;
    /**
     * 反馈类型
     */
    private String feedback;
    /**
     * 因私证照反馈时间
     */
    private String passportDate;
    /**
     * 因私出国（境）证件年度查询反馈时间
     */
    private String recordDate;
    /**
     * 对官员进行个人婚姻、收入、房产、证券等有关情况进行查询反馈的反馈时间
     */
    private String problemDate;
    /**
     * 个人住房信息反馈时间
     */
    private String houseDate;
    /**
     * 证券账户信息反馈时间
     */
    private String stockDate;
    /**
     * 期货账户信息反馈时间
     */
    private String futuresDate;
    /**
     * 股东信息反馈时间
     */
    private String shareholderDate;
    /**
     * 企事业单位分管业务信息反馈时间
     */
    private String manageDate;
    /**
     * 企事业单位法定代表人信息反馈时间
     */
    private String legalPersonDate;
    /**
     * 个体工商户工商户信息反馈时间
     */
    private String recertificationDate;
    /**
     * 个体工商户企业负责人信息反馈时间
     */
    private String signDate;
    /**
     * 基本养老保险参保信息反馈时间
     */
    private String insuranceDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    /**
     * Stores the link as given. Nothing here confirms that a scheme record with this id exists.
     */
    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getPassportDate() {
        return passportDate;
    }

    /**
     * Stores the feedback time text unchanged, whether it is null, empty or in any format. Code
     * that sorts or compares these times gets plain string behaviour and must handle null and
     * empty itself.
     */
    public void setPassportDate(String passportDate) {
        this.passportDate = passportDate;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getProblemDate() {
        return problemDate;
    }

    public void setProblemDate(String problemDate) {
        this.problemDate = problemDate;
    }

    public String getHouseDate() {
        return houseDate;
    }

    public void setHouseDate(String houseDate) {
        this.houseDate = houseDate;
    }

    public String getStockDate() {
        return stockDate;
    }

    public void setStockDate(String stockDate) {
        this.stockDate = stockDate;
    }

    public String getFuturesDate() {
        return futuresDate;
    }

    public void setFuturesDate(String futuresDate) {
        this.futuresDate = futuresDate;
    }

    public String getShareholderDate() {
        return shareholderDate;
    }

    public void setShareholderDate(String shareholderDate) {
        this.shareholderDate = shareholderDate;
    }

    public String getManageDate() {
        return manageDate;
    }

    public void setManageDate(String manageDate) {
        this.manageDate = manageDate;
    }

    public String getLegalPersonDate() {
        return legalPersonDate;
    }

    public void setLegalPersonDate(String legalPersonDate) {
        this.legalPersonDate = legalPersonDate;
    }

    public String getRecertificationDate() {
        return recertificationDate;
    }

    public void setRecertificationDate(String recertificationDate) {
        this.recertificationDate = recertificationDate;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getInsuranceDate() {
        return insuranceDate;
    }

    /**
     * The last of the twelve time fields. Each time field is independent: setting one never fills
     * or clears another, and nothing ties any of them to the feedback or type values.
     */
    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }
}
