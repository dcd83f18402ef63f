/*
 * Holds one going-abroad entry of the annual declaration and maps it to JSON under the generic
 * keys matterInfo01 to matterInfo06. Raw codes go in through the setters, while the getters for
 * toArea and cause return text looked up through TranslateUtil. Jackson output, equals, hashCode
 * and toString all read through the getters, so they see that looked-up text rather than the
 * stored codes. causeEntry never appears in JSON as its own key; it only reaches output through
 * getCause.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 年度申报-出国（境）事项Dto
 */
public class TDPassportDto {
    /**
     * Dates are written as yyyy-MM-dd in the Asia/Shanghai zone, so the time of day is dropped and
     * the calendar day follows that zone whatever the server zone is.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value="matterInfo01")
    private Date startDate;
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value="matterInfo02")
    private Date endDate;
    /**
     * The typeFlag here must match the string passed in getToArea, and the field may hold several
     * codes joined by commas.
     */
    @TranslateAtt(typeFlag = "specialReg")
    @JsonProperty(value="matterInfo03")
    private String toArea;
    @TranslateAtt(typeFlag = "abroadRsn")
    @JsonProperty(value="matterInfo04")
    private String cause;
    /**
     * Excluded from JSON, so the value reaches serialized output only through getCause, which
     * hands it to TranslateUtil.addEntry together with the looked-up cause.
     */
    @JsonIgnore
    private String causeEntry;
    @JsonProperty(value="matterInfo05")
    private String approveOrg;
    @JsonProperty(value="matterInfo06")
    private String cardNo;

    /**
     * Returns an empty string, never null, when toArea is null or blank. For the input "A,B" it
     * looks up A and then B under specialReg and joins the two results with a comma, keeping the
     * input order.
     */
    public String getToArea() {
        String val = "";
        // Empty before the first element so the result has no leading comma, then set to a comma
        // after each element.
        String delimiter = "";
        if (StringUtils.isNotBlank(toArea)){
            // String.split drops trailing empty pieces, so "A," yields one lookup, but an inner
            // empty piece, as in "A,,B", is still passed to the lookup.
            String[] areas = toArea.split(",");
            for (String area : areas) {
                val = val + delimiter + TranslateUtil.getCodeNameForCode("specialReg",area);
                delimiter = ",";
            }
        }
        return val;
    }

    /**
     * Looks up the cause code under abroadRsn, then passes the result and causeEntry to
     * TranslateUtil.addEntry, whose return value is what this getter returns; both fields must be
     * set before this reflects the full value.
     */
    public String getCause() {
        String val = TranslateUtil.getCodeNameForCode("abroadRsn",cause);
        return TranslateUtil.addEntry(val,causeEntry);
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getCauseEntry() {
        return causeEntry;
    }

    public String getApproveOrg() {
        return approveOrg;
    }

    public String getCardNo() {
        return cardNo;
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
     * Compares through the getters, so toArea and cause are compared by their looked-up text. Two
     * objects whose different raw codes map to the same text are therefore equal, and each call
     * repeats the lookups.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDPassportDto)) return false;
        TDPassportDto other = (TDPassportDto) o;
        // Asking the other object's canEqual keeps the result symmetric if a subclass overrides
        // canEqual to refuse this type.
        if (!other.canEqual((Object) this)) return false;
        Object this$startDate = this.getStartDate();
        Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        Object this$endDate = this.getEndDate();
        Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        Object this$toArea = this.getToArea();
        Object other$toArea = other.getToArea();
        if (this$toArea == null ? other$toArea != null : !this$toArea.equals(other$toArea)) return false;
        Object this$cause = this.getCause();
        Object other$cause = other.getCause();
        if (this$cause == null ? other$cause != null : !this$cause.equals(other$cause)) return false;
        Object this$causeEntry = this.getCauseEntry();
        Object other$causeEntry = other.getCauseEntry();
        if (this$causeEntry == null ? other$causeEntry != null : !this$causeEntry.equals(other$causeEntry))
            return false;
        Object this$approveOrg = this.getApproveOrg();
        Object other$approveOrg = other.getApproveOrg();
        if (this$approveOrg == null ? other$approveOrg != null : !this$approveOrg.equals(other$approveOrg))
            return false;
        Object this$cardNo = this.getCardNo();
        Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TDPassportDto;
    }

    /**
     * Combines the same seven getter values as equals, with multiplier 59 and 43 for null. With
     * both dates null, the first two steps give 1*59+43=102 and then 102*59+43=6061. Overflow
     * wraps silently.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        Object $toArea = this.getToArea();
        result = result * PRIME + ($toArea == null ? 43 : $toArea.hashCode());
        Object $cause = this.getCause();
        result = result * PRIME + ($cause == null ? 43 : $cause.hashCode());
        Object $causeEntry = this.getCauseEntry();
        result = result * PRIME + ($causeEntry == null ? 43 : $causeEntry.hashCode());
        Object $approveOrg = this.getApproveOrg();
        result = result * PRIME + ($approveOrg == null ? 43 : $approveOrg.hashCode());
        Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        return result;
    }

    /**
     * Prints the looked-up text for toArea, and also prints causeEntry separately from whatever
     * getCause returns.
     */
    public String toString() {
        return "TDPassportDto(startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", toArea=" + this.getToArea() + ", cause=" + this.getCause() + ", causeEntry=" + this.getCauseEntry() + ", approveOrg=" + this.getApproveOrg() + ", cardNo=" + this.getCardNo() + ")";
    }
}
