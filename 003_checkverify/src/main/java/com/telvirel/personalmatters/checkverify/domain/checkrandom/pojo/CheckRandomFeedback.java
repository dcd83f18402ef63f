/*
 * Holds one feedback entry as plain text fields: its own id, the fid linking it to a random check,
 * a feedback type and text, and a set of category dates, each with a getter and setter. No field
 * is validated, parsed or defaulted. Every value is null until set, and each setter stores
 * whatever string it is given, empty or null included.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo;

/**
 * 反馈详情
 */
public class CheckRandomFeedback {
    /**
     * Holds the entry's own identifier, separate from fid; nothing here generates, checks or links
     * it.
     */
    private String id;
    /**
     * 随机抽查ID
     */
    private String fid;
    /**
     * 反馈类别
     */
    private String type;
    /**
     * 反馈信息
     */
    private String feedback;
    /**
     * 护照日期
     */
    private String passportDate;
    /**
     * recordDate, problemDate and houseDate carry no comment but follow the same pattern as the
     * dated fields around them: each is a plain string with no enforced format.
     */
    private String recordDate;
    private String problemDate;
    private String houseDate;
    /**
     * 股票日期
     */
    private String stockDate;
    /**
     * 期货日期
     */
    private String futuresDate;
    /**
     * 股东日期
     */
    private String shareholderDate;
    /**
     * 管理层日期
     */
    private String manageDate;
    /**
     * 法人日期
     */
    private String legalPersonDate;
    /**
     * Kept as text like the other dates, so comparing two of them as strings gives the right order
     * only when both use one fixed-width format; with unpadded parts, "9" sorts after "10".
     */
    private String recertificationDate;
    /**
     * 签名日期
     */
    private String signDate;
    /**
     * 保险日期
     */
    private String insuranceDate;
    /**
     * 民政信息日期
     */
    private String mzDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * Holds the category as an open string; this class defines no set of allowed types and accepts
     * any value.
     */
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

    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }

    /**
     * Returns the stored value unchanged; no getter here trims, unlike
     * CheckRandomNameDto.getUnitType.
     */
    public String getMzDate() {
        return mzDate;
    }

    public void setMzDate(String mzDate) {
        this.mzDate = mzDate;
    }
}
