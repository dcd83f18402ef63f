/*
 * Holds one entry for item 4-3 (Hong Kong, Macao and Taiwan travel permits) as a flat record whose
 * JSON keys are matterInfo01 to matterInfo07 instead of the field names. Setters store raw values.
 * The getters for passType and safekeep instead return what TranslateUtil.getCodeNameForCode gives
 * for the stored value under the same flag that the field's TranslateAtt names. The equals,
 * hashCode and toString methods all read through the getters, so for those two fields they work on
 * the returned values rather than on the stored ones.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;

import java.util.Date;

@ApiModel(value = "4-3.本人取得往来港澳通行证，因私取得大陆居民往来台湾通行证的情况", description = "4-3.本人取得往来港澳通行证，因私取得大陆居民往来台湾通行证的情况")
public class TDDulyPassportNoDto {
    /** 证件种类 */
    @TranslateAtt(typeFlag = "passType")
    @JsonProperty("matterInfo01")
    private String passType;
    /** 证件号码 */
    @JsonProperty("matterInfo02")
    private String cardNo;
    /** 签发日期 */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone="Asia/Shanghai")
    @JsonProperty("matterInfo03")
    private Date   issueDate;
    /** 有效期限 */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone="Asia/Shanghai")
    @JsonProperty("matterInfo04")
    private Date   validityDate;
    /** 证件保管单位 */
    @TranslateAtt(typeFlag = "safekeep")
    @JsonProperty("matterInfo05")
    private String safekeep;
    /** 证件保管地点 */
    @JsonProperty("matterInfo06")
    private String custodian;
    /** 备注 */
    @JsonProperty("matterInfo07")
    private String detail;

    /**
     * Jackson serializes through getters, so matterInfo01 in the output carries this looked-up
     * value. Incoming JSON goes through setPassType and is stored as given. Serializing and then
     * deserializing therefore leaves the looked-up value, not the original code, in passType.
     */
    public String getPassType() {
        return TranslateUtil.getCodeNameForCode("passType",passType);
    }

    /**
     * Works the same way as getPassType, under the "safekeep" flag, and feeds matterInfo05.
     */
    public String getSafekeep() {
        return TranslateUtil.getCodeNameForCode("safekeep",safekeep);
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * The JsonFormat on this field writes only yyyy-MM-dd in Asia/Shanghai time and drops the time
     * of day. For example, an instant of 2020-03-04T20:00Z is written as "2020-03-05" because
     * Shanghai is UTC+8, and reading that string back gives midnight Shanghai time.
     */
    public Date getIssueDate() {
        return issueDate;
    }

    public Date getValidityDate() {
        return validityDate;
    }

    public String getCustodian() {
        return custodian;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Stores the code untouched; the lookup happens only on read, in getPassType.
     */
    public void setPassType(String passType) {
        this.passType = passType;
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

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof TDDulyPassportNoDto)) return false;
        final TDDulyPassportNoDto other = (TDDulyPassportNoDto) o;
        // The other object must also accept this one through canEqual. A subclass that overrides
        // canEqual therefore never equals a plain instance, whichever side equals is called on.
        if (!other.canEqual((java.lang.Object) this)) return false;
        // Comparing through getters means two instances with different stored codes are equal if
        // the lookup returns the same value for both.
        final java.lang.Object this$passType = this.getPassType();
        final java.lang.Object other$passType = other.getPassType();
        if (this$passType == null ? other$passType != null : !this$passType.equals(other$passType)) return false;
        final java.lang.Object this$cardNo = this.getCardNo();
        final java.lang.Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) return false;
        final java.lang.Object this$issueDate = this.getIssueDate();
        final java.lang.Object other$issueDate = other.getIssueDate();
        if (this$issueDate == null ? other$issueDate != null : !this$issueDate.equals(other$issueDate)) return false;
        final java.lang.Object this$validityDate = this.getValidityDate();
        final java.lang.Object other$validityDate = other.getValidityDate();
        if (this$validityDate == null ? other$validityDate != null : !this$validityDate.equals(other$validityDate))
            return false;
        final java.lang.Object this$safekeep = this.getSafekeep();
        final java.lang.Object other$safekeep = other.getSafekeep();
        if (this$safekeep == null ? other$safekeep != null : !this$safekeep.equals(other$safekeep)) return false;
        final java.lang.Object this$custodian = this.getCustodian();
        final java.lang.Object other$custodian = other.getCustodian();
        if (this$custodian == null ? other$custodian != null : !this$custodian.equals(other$custodian)) return false;
        final java.lang.Object this$detail = this.getDetail();
        final java.lang.Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        return true;
    }

    /**
     * This is the hook that equals calls on the other object; subclasses that add state are
     * expected to narrow it.
     */
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof TDDulyPassportNoDto;
    }

    @java.lang.Override
    public int hashCode() {
        // The hash starts at 1, and for each field in equals' order it multiplies by 59 and adds
        // the field's hash, or 43 for null. With seven fields the product overflows int and wraps
        // silently, which is harmless for a hash.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $passType = this.getPassType();
        result = result * PRIME + ($passType == null ? 43 : $passType.hashCode());
        final java.lang.Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        final java.lang.Object $issueDate = this.getIssueDate();
        result = result * PRIME + ($issueDate == null ? 43 : $issueDate.hashCode());
        final java.lang.Object $validityDate = this.getValidityDate();
        result = result * PRIME + ($validityDate == null ? 43 : $validityDate.hashCode());
        final java.lang.Object $safekeep = this.getSafekeep();
        result = result * PRIME + ($safekeep == null ? 43 : $safekeep.hashCode());
        final java.lang.Object $custodian = this.getCustodian();
        result = result * PRIME + ($custodian == null ? 43 : $custodian.hashCode());
        final java.lang.Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // The dates appear here in Date.toString's default-zone form, not the yyyy-MM-dd JSON
        // form, and the passType and safekeep values appear after lookup.
        return "TDDulyPassportNoDto(passType=" + this.getPassType() + ", cardNo=" + this.getCardNo() + ", issueDate=" + this.getIssueDate() + ", validityDate=" + this.getValidityDate() + ", safekeep=" + this.getSafekeep() + ", custodian=" + this.getCustodian() + ", detail=" + this.getDetail() + ")";
    }
}
