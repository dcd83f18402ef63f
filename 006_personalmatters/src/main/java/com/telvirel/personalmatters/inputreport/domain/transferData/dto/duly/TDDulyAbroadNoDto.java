/*
 * Holds one record of a card number, two dates, a safekeeping code, a custodian and free-text
 * notes, and maps each field to the generic JSON keys matterInfo01 to matterInfo06 through
 * Jackson. The setters store raw values. getSafekeep is the one getter that does not return its
 * field: it passes the stored code with the "safekeep" type key to
 * TranslateUtil.getCodeNameForCode. Jackson output, equals, hashCode and toString all read through
 * the getters, so each of them sees that lookup result rather than the stored code.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;

import java.util.Date;

/**
 * The matterInfo keys follow field order, 01 to 06. Both dates are written as yyyy-MM-dd in
 * Asia/Shanghai time (UTC+8), so an instant at 17:00 UTC comes out as the next calendar day.
 */
@ApiModel(value = "4-1.本人取得普通护照的情况", description = "4-1.本人取得普通护照的情况")
public class TDDulyAbroadNoDto {

    // 护照号码
    @JsonProperty("matterInfo01")
    private String cardNo;

    // 签发日期
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo02")
    private Date issueDate;

    // 有效期至
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo03")
    private Date validityDate;

    // 保存状态
    @TranslateAtt(typeFlag = "safekeep")
    @JsonProperty("matterInfo04")
    private String safekeep;

    // 保管人
    @JsonProperty("matterInfo05")
    private String custodian;

    // 其他需说明的问题
    @JsonProperty("matterInfo06")
    private String detail;

    // ----------------------属性自定义get方法进行翻译---------------------------

    public String getSafekeep() {
        // Jackson pairs this getter with the annotated field, so serialized matterInfo04 carries
        // the value returned here. setSafekeep, in contrast, stores the incoming value unchanged.
        // What a null or unknown code gives back depends on TranslateUtil.
        return TranslateUtil.getCodeNameForCode("safekeep", safekeep);
    }

    public String getCardNo() {
        return cardNo;
    }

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

    /**
     * Every field is compared through its getter, with two nulls counting as equal. Because of
     * this, safekeep is compared after translation: two objects with different stored codes that
     * translate to the same name are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDDulyAbroadNoDto)) return false;
        final TDDulyAbroadNoDto other = (TDDulyAbroadNoDto) o;
        // The other object must also accept this one. A subclass that overrides canEqual can
        // therefore refuse equality with a plain instance, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$cardNo = this.getCardNo();
        final Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) return false;
        final Object this$issueDate = this.getIssueDate();
        final Object other$issueDate = other.getIssueDate();
        if (this$issueDate == null ? other$issueDate != null : !this$issueDate.equals(other$issueDate)) return false;
        final Object this$validityDate = this.getValidityDate();
        final Object other$validityDate = other.getValidityDate();
        if (this$validityDate == null ? other$validityDate != null : !this$validityDate.equals(other$validityDate))
            return false;
        final Object this$safekeep = this.getSafekeep();
        final Object other$safekeep = other.getSafekeep();
        if (this$safekeep == null ? other$safekeep != null : !this$safekeep.equals(other$safekeep)) return false;
        final Object this$custodian = this.getCustodian();
        final Object other$custodian = other.getCustodian();
        if (this$custodian == null ? other$custodian != null : !this$custodian.equals(other$custodian)) return false;
        final Object this$detail = this.getDetail();
        final Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        return true;
    }

    /**
     * Subclasses that add state can narrow this test.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TDDulyAbroadNoDto;
    }

    @Override
    public int hashCode() {
        // Each getter's hash is folded in with multiplier 59, and a null field counts as 43. For
        // example, a null cardNo makes the first step 1 * 59 + 43 = 102. The product is allowed to
        // overflow int and wrap, as Java arithmetic does. Because safekeep enters translated, this
        // stays consistent with equals.
        final int PRIME = 59;
        int result = 1;
        final Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        final Object $issueDate = this.getIssueDate();
        result = result * PRIME + ($issueDate == null ? 43 : $issueDate.hashCode());
        final Object $validityDate = this.getValidityDate();
        result = result * PRIME + ($validityDate == null ? 43 : $validityDate.hashCode());
        final Object $safekeep = this.getSafekeep();
        result = result * PRIME + ($safekeep == null ? 43 : $safekeep.hashCode());
        final Object $custodian = this.getCustodian();
        result = result * PRIME + ($custodian == null ? 43 : $custodian.hashCode());
        final Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the getter results, so safekeep appears as its translated form and the dates
        // appear through Date.toString, not the JSON pattern.
        return "TDDulyAbroadNoDto(cardNo=" + this.getCardNo() + ", issueDate=" + this.getIssueDate() + ", validityDate=" + this.getValidityDate() + ", safekeep=" + this.getSafekeep() + ", custodian=" + this.getCustodian() + ", detail=" + this.getDetail() + ")";
    }
}
