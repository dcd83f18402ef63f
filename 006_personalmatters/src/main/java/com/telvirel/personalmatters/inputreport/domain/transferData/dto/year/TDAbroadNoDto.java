/*
 * Carries one travel-document record of a yearly report as JSON under matterInfo01 to
 * matterInfo06. The fields are the number, issue and validity dates, safekeeping, custodian and
 * remark. safekeep and remark hold codes that their getters translate through TranslateUtil under
 * the "safekeep" and "passportPs" flags. getRemark also joins the JsonIgnore'd remarkEntry text
 * onto the remark's name. equals, hashCode and toString read the getters, so they work on
 * translated values rather than stored codes.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

/**
 * @Classname TDAbroadNoDto
 */
public class TDAbroadNoDto {

    @JsonProperty(value = "matterInfo01")
    private String cardNo;
    /**
     * Written as yyyy-MM-dd in Asia/Shanghai, so the time of day is dropped and parsing yields
     * midnight of that day; validityDate behaves the same way.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo02")
    private Date issueDate;
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo03")
    private Date validityDate;
    /**
     * Stored as a code. The JSON value comes from getSafekeep, which translates it under the same
     * "safekeep" flag named here.
     */
    @TranslateAtt(typeFlag = "safekeep")
    @JsonProperty(value = "matterInfo04")
    private String safekeep;
    @JsonProperty(value = "matterInfo05")
    private String custodian;
    /**
     * The field is named remark but its flag is "passportPs", and this annotation and getRemark
     * must keep using the same flag string.
     */
    @TranslateAtt(typeFlag = "passportPs")
    @JsonProperty(value = "matterInfo06")
    private String remark;
    /**
     * Free text joined to the remark by getRemark. It is kept out of JSON, so it appears only
     * inside the matterInfo06 value.
     */
    @JsonIgnore
    private String remarkEntry;

    /**
     * A value set through setSafekeep comes back as its translated name, not the code.
     */
    public String getSafekeep() {
        return TranslateUtil.getCodeNameForCode("safekeep", this.safekeep);
    }

    /**
     * Translates first and calls addEntry second, so remarkEntry is joined to the display name of
     * the code, not to the raw code.
     */
    public String getRemark() {
        String passportPs = TranslateUtil.getCodeNameForCode("passportPs", this.remark);
        return TranslateUtil.addEntry(passportPs,remarkEntry);
    }

    public String getCardNo() {
        return this.cardNo;
    }

    /**
     * Returns the stored mutable Date reference, not a copy, so changing it changes this object;
     * getValidityDate does the same.
     */
    public Date getIssueDate() {
        return this.issueDate;
    }

    public Date getValidityDate() {
        return this.validityDate;
    }

    public String getCustodian() {
        return this.custodian;
    }

    public String getRemarkEntry() {
        return this.remarkEntry;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public void setValidityDate(Date validityDate) {
        this.validityDate = validityDate;
    }

    public void setSafekeep(String safekeep) {
        this.safekeep = safekeep;
    }

    public void setCustodian(String custodian) {
        this.custodian = custodian;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkEntry(String remarkEntry) {
        this.remarkEntry = remarkEntry;
    }

    /**
     * Compares in field order and stops at the first mismatch. safekeep and remark are compared by
     * translated text, so different codes with the same display name and entry compare as equal.
     * remarkEntry is also compared on its own at the end.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDAbroadNoDto)) return false;
        TDAbroadNoDto other = (TDAbroadNoDto)o;
        if (!other.canEqual(this)) return false;
        Object this$cardNo = getCardNo(), other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) return false;
        Object this$issueDate = getIssueDate(), other$issueDate = other.getIssueDate();
        if (this$issueDate == null ? other$issueDate != null : !this$issueDate.equals(other$issueDate)) return false;
        Object this$validityDate = getValidityDate(), other$validityDate = other.getValidityDate();
        if (this$validityDate == null ? other$validityDate != null : !this$validityDate.equals(other$validityDate))
            return false;
        Object this$safekeep = getSafekeep(), other$safekeep = other.getSafekeep();
        if (this$safekeep == null ? other$safekeep != null : !this$safekeep.equals(other$safekeep)) return false;
        Object this$custodian = getCustodian(), other$custodian = other.getCustodian();
        if (this$custodian == null ? other$custodian != null : !this$custodian.equals(other$custodian)) return false;
        Object this$remark = getRemark(), other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        Object this$remarkEntry = getRemarkEntry(), other$remarkEntry = other.getRemarkEntry();
        return this$remarkEntry == null ? other$remarkEntry == null : this$remarkEntry.equals(other$remarkEntry);
    }

    protected boolean canEqual(Object other) {
        return other instanceof TDAbroadNoDto;
    }

    /**
     * Uses the same seven getter values as equals, each step being result*59 plus the hash, or 43
     * for null. With cardNo and issueDate both null, the result after two steps is 102*59+43 =
     * 6061.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $cardNo = getCardNo();
        result = result * 59 + (($cardNo == null) ? 43 : $cardNo.hashCode());
        Object $issueDate = getIssueDate();
        result = result * 59 + (($issueDate == null) ? 43 : $issueDate.hashCode());
        Object $validityDate = getValidityDate();
        result = result * 59 + (($validityDate == null) ? 43 : $validityDate.hashCode());
        Object $safekeep = getSafekeep();
        result = result * 59 + (($safekeep == null) ? 43 : $safekeep.hashCode());
        Object $custodian = getCustodian();
        result = result * 59 + (($custodian == null) ? 43 : $custodian.hashCode());
        Object $remark = getRemark();
        result = result * 59 + (($remark == null) ? 43 : $remark.hashCode());
        Object $remarkEntry = getRemarkEntry();
        result = result * 59 + (($remarkEntry == null) ? 43 : $remarkEntry.hashCode());
        return result;
    }

    /**
     * Prints safekeep and remark translated, and lists remarkEntry a second time after the remark
     * that already contains it.
     */
    public String toString() {
        return "TDAbroadNoDto(cardNo=" + getCardNo() + ", issueDate=" + getIssueDate() + ", validityDate=" + getValidityDate() + ", safekeep=" + getSafekeep() + ", custodian=" + getCustodian() + ", remark=" + getRemark() + ", remarkEntry=" + getRemarkEntry() + ")";
    }
}
