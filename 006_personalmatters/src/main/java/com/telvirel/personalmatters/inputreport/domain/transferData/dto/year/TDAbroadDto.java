/*
 * Carries one travel entry of a yearly report as JSON under matterInfo01 to matterInfo06, with
 * both dates written as yyyy-MM-dd in the Asia/Shanghai time zone. The stored cause is a code.
 * getCause translates it under the "abroadRsn" flag and then joins causeEntry onto it through
 * TranslateUtil.addEntry. causeEntry itself is JsonIgnore'd, so that text reaches JSON only inside
 * matterInfo04. equals, hashCode and toString go through the getters and so see the combined
 * cause.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

/**
 * @Classname TDAbroadDto
 */
public class TDAbroadDto {

    /**
     * The pattern has no time part, so serializing drops the time of day and parsing yields
     * midnight Asia/Shanghai on the given day; endDate works the same way.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo01")
    private Date startDate;
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo02")
    private Date endDate;
    @JsonProperty(value = "matterInfo03")
    private String toArea;
    /**
     * The typeFlag here and the flag passed in getCause are the same string, "abroadRsn"; keep
     * them in step when changing either one.
     */
    @TranslateAtt(typeFlag = "abroadRsn")
    @JsonProperty(value = "matterInfo04")
    private String cause;
    /**
     * Extra text for the cause that is excluded from JSON and reaches output only through
     * getCause.
     */
    @JsonIgnore
    private String causeEntry;
    @JsonProperty(value = "matterInfo05")
    private String approveOrg;
    @JsonProperty(value = "matterInfo06")
    private String cardNo;

    /**
     * Translation comes first and addEntry second, so causeEntry is joined to the display name,
     * not to the raw code. Setting a code with setCause and reading it back returns this combined
     * text.
     */
    public String getCause() {
        String cause = TranslateUtil.getCodeNameForCode("abroadRsn", this.cause);
        return TranslateUtil.addEntry(cause,causeEntry);
    }

    /**
     * Returns the stored Date reference itself, so changing the returned object changes this DTO,
     * its equality and its hashCode.
     */
    public Date getStartDate() {
        return this.startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public String getToArea() {
        return this.toArea;
    }

    public String getCauseEntry() {
        return this.causeEntry;
    }

    public String getApproveOrg() {
        return this.approveOrg;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setToArea(String toArea) {
        this.toArea = toArea;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCauseEntry(String causeEntry) {
        this.causeEntry = causeEntry;
    }

    public void setApproveOrg(String approveOrg) {
        this.approveOrg = approveOrg;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Stops at the first mismatch in field order. cause is compared as the combined translated
     * text, and causeEntry is then compared again on its own. Dates compare by millisecond value
     * through Date.equals.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDAbroadDto)) return false;
        TDAbroadDto other = (TDAbroadDto)o;
        if (!other.canEqual(this)) return false;
        Object this$startDate = getStartDate(), other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        Object this$endDate = getEndDate(), other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        Object this$toArea = getToArea(), other$toArea = other.getToArea();
        if (this$toArea == null ? other$toArea != null : !this$toArea.equals(other$toArea)) return false;
        Object this$cause = getCause(), other$cause = other.getCause();
        if (this$cause == null ? other$cause != null : !this$cause.equals(other$cause)) return false;
        Object this$causeEntry = getCauseEntry(), other$causeEntry = other.getCauseEntry();
        if (this$causeEntry == null ? other$causeEntry != null : !this$causeEntry.equals(other$causeEntry))
            return false;
        Object this$approveOrg = getApproveOrg(), other$approveOrg = other.getApproveOrg();
        if (this$approveOrg == null ? other$approveOrg != null : !this$approveOrg.equals(other$approveOrg))
            return false;
        Object this$cardNo = getCardNo(), other$cardNo = other.getCardNo();
        return this$cardNo == null ? other$cardNo == null : this$cardNo.equals(other$cardNo);
    }

    protected boolean canEqual(Object other) {
        return other instanceof TDAbroadDto;
    }

    /**
     * Hashes the same seven values that equals compares, each step being result*59 plus the
     * value's hash, or 43 for null. With startDate null, the first step gives 1*59+43 = 102.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $startDate = getStartDate();
        result = result * 59 + (($startDate == null) ? 43 : $startDate.hashCode());
        Object $endDate = getEndDate();
        result = result * 59 + (($endDate == null) ? 43 : $endDate.hashCode());
        Object $toArea = getToArea();
        result = result * 59 + (($toArea == null) ? 43 : $toArea.hashCode());
        Object $cause = getCause();
        result = result * 59 + (($cause == null) ? 43 : $cause.hashCode());
        Object $causeEntry = getCauseEntry();
        result = result * 59 + (($causeEntry == null) ? 43 : $causeEntry.hashCode());
        Object $approveOrg = getApproveOrg();
        result = result * 59 + (($approveOrg == null) ? 43 : $approveOrg.hashCode());
        Object $cardNo = getCardNo();
        result = result * 59 + (($cardNo == null) ? 43 : $cardNo.hashCode());
        return result;
    }

    /**
     * Shows cause in its combined translated form and also lists causeEntry separately.
     */
    public String toString() {
        return "TDAbroadDto(startDate=" + getStartDate() + ", endDate=" + getEndDate() + ", toArea=" + getToArea() + ", cause=" + getCause() + ", causeEntry=" + getCauseEntry() + ", approveOrg=" + getApproveOrg() + ", cardNo=" + getCardNo() + ")";
    }
}
