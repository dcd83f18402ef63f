/*
 * Holds one entry for item 13 (privately used foreign social media accounts) with JSON keys
 * matterInfo01 to matterInfo04. Values are stored as set. The getter for attPlace returns
 * TranslateUtil's lookup under the "attPlace" flag, and JSON output, equals, hashCode and toString
 * all use that returned value.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;

import java.util.Date;

@ApiModel(value = "13.本人因私设立使用国（境）外社交媒体账号情况", description = "13.本人因私设立使用国（境）外社交媒体账号情况")
public class TDDulySocialAccountDto {
    /** 使用账号 */
    @JsonProperty("matterInfo01")
    private String account;
    /** 账号使用地 */
    @TranslateAtt(typeFlag = "attPlace")
    @JsonProperty("matterInfo02")
    private String attPlace;
    /** 使用日期*/
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone="Asia/Shanghai")
    @JsonProperty("matterInfo03")
    private Date useDate;
    /** 备注 */
    @JsonProperty("matterInfo04")
    private String detail;

    /**
     * Jackson writes matterInfo02 from this result, while incoming JSON reaches the raw field
     * through setAttPlace.
     */
    public String getAttPlace() {
        return TranslateUtil.getCodeNameForCode("attPlace",attPlace);
    }

    public String getAccount() {
        return account;
    }

    /**
     * The JsonFormat on useDate writes yyyy-MM-dd in Asia/Shanghai time with no time of day;
     * parsing gives midnight Shanghai on that date.
     */
    public Date getUseDate() {
        return useDate;
    }

    public String getDetail() {
        return detail;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAttPlace(String attPlace) {
        this.attPlace = attPlace;
    }

    public void setUseDate(Date useDate) {
        this.useDate = useDate;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof TDDulySocialAccountDto)) return false;
        final TDDulySocialAccountDto other = (TDDulySocialAccountDto) o;
        // Requiring the other object's canEqual to accept this keeps equals symmetric when a
        // subclass narrows canEqual.
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$account = this.getAccount();
        final java.lang.Object other$account = other.getAccount();
        if (this$account == null ? other$account != null : !this$account.equals(other$account)) return false;
        // The looked-up value is compared, not the stored code.
        final java.lang.Object this$attPlace = this.getAttPlace();
        final java.lang.Object other$attPlace = other.getAttPlace();
        if (this$attPlace == null ? other$attPlace != null : !this$attPlace.equals(other$attPlace)) return false;
        final java.lang.Object this$useDate = this.getUseDate();
        final java.lang.Object other$useDate = other.getUseDate();
        if (this$useDate == null ? other$useDate != null : !this$useDate.equals(other$useDate)) return false;
        final java.lang.Object this$detail = this.getDetail();
        final java.lang.Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        return true;
    }

    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof TDDulySocialAccountDto;
    }

    @java.lang.Override
    public int hashCode() {
        // For example, with all four getters returning null, the running value goes 1 to 102, then
        // 6061, then 357642, and finally 21100921.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $account = this.getAccount();
        result = result * PRIME + ($account == null ? 43 : $account.hashCode());
        final java.lang.Object $attPlace = this.getAttPlace();
        result = result * PRIME + ($attPlace == null ? 43 : $attPlace.hashCode());
        final java.lang.Object $useDate = this.getUseDate();
        result = result * PRIME + ($useDate == null ? 43 : $useDate.hashCode());
        final java.lang.Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // useDate appears in Date.toString's default-zone form, not as yyyy-MM-dd.
        return "TDDulySocialAccountDto(account=" + this.getAccount() + ", attPlace=" + this.getAttPlace() + ", useDate=" + this.getUseDate() + ", detail=" + this.getDetail() + ")";
    }
}
