/*
 * Holds one entry for item 9 (serious illness) with JSON keys matterInfo01 to matterInfo06. Raw
 * codes are stored as set. The getters for illnessStatus and affectNormalWork return TranslateUtil
 * lookups under the flags named in their TranslateAtt annotations, and getIllnessStatus also
 * merges in illnessStatusEntry. That field is excluded from JSON, so its text reaches the output
 * only inside matterInfo01. The equals, hashCode and toString methods go through the getters and
 * so see the merged value.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;

import java.util.Date;

@ApiModel(value = "9.本人身患重大疾病情况", description = "9.本人身患重大疾病情况")
public class TDDulySeriousIllnessDto {
    /** 身患重大疾病情况 */
    @TranslateAtt(typeFlag = "illnessSta")
    @JsonProperty("matterInfo01")
    private String illnessStatus;
    /** 身患的重大疾病情况 */
    @JsonIgnore
    private String illnessStatusEntry;
    /** 就诊医院 */
    @JsonProperty("matterInfo02")
    private String hospital;
    /** 就诊日期 */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone="Asia/Shanghai")
    @JsonProperty("matterInfo03")
    private Date   illnessDate;
    /** 疾病名称 */
    @JsonProperty("matterInfo04")
    private String illnessName;
    /** 是否影响正常工作 */
    @TranslateAtt(typeFlag = "boolean")
    @JsonProperty("matterInfo05")
    private String affectNormalWork;
    /** 备注 */
    @JsonProperty("matterInfo06")
    private String detail;

    /**
     * The result is built in two steps: the stored code is looked up under "illnessSta", and then
     * TranslateUtil.addEntry combines that result with illnessStatusEntry. Both setIllnessStatus
     * and setIllnessStatusEntry therefore change what this getter, and so matterInfo01, returns.
     */
    public String getIllnessStatus() {
        String illnessSta = TranslateUtil.getCodeNameForCode("illnessSta",illnessStatus);
        // This gets the looked-up value, not the raw code, so addEntry never sees illnessStatus
        // directly.
        return TranslateUtil.addEntry(illnessSta,illnessStatusEntry);
    }

    /**
     * The "boolean" flag matches the field's TranslateAtt; matterInfo05 is written from this
     * returned value.
     */
    public String getAffectNormalWork() {
        return TranslateUtil.getCodeNameForCode("boolean",affectNormalWork);
    }

    /**
     * Because of JsonIgnore on the field, Jackson neither writes nor reads this property; it is
     * only set from code through the setter.
     */
    public String getIllnessStatusEntry() {
        return illnessStatusEntry;
    }

    public String getHospital() {
        return hospital;
    }

    /**
     * Written as yyyy-MM-dd in Asia/Shanghai time, so the time of day is lost and an instant late
     * in the UTC day can appear as the next calendar date.
     */
    public Date getIllnessDate() {
        return illnessDate;
    }

    public String getIllnessName() {
        return illnessName;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Stores the raw code; the lookup and merge happen only in getIllnessStatus.
     */
    public void setIllnessStatus(String illnessStatus) {
        this.illnessStatus = illnessStatus;
    }

    /**
     * Changing this alters getIllnessStatus as well, and so both equals and hashCode.
     */
    public void setIllnessStatusEntry(String illnessStatusEntry) {
        this.illnessStatusEntry = illnessStatusEntry;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setIllnessDate(Date illnessDate) {
        this.illnessDate = illnessDate;
    }

    public void setIllnessName(String illnessName) {
        this.illnessName = illnessName;
    }

    public void setAffectNormalWork(String affectNormalWork) {
        this.affectNormalWork = affectNormalWork;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof TDDulySeriousIllnessDto)) return false;
        final TDDulySeriousIllnessDto other = (TDDulySeriousIllnessDto) o;
        // A subclass that overrides canEqual to reject this class makes equals false in both
        // directions.
        if (!other.canEqual((java.lang.Object) this)) return false;
        // This compares the merged status text first. The entry is then compared on its own, so
        // two objects whose merged text matches but whose entries differ are still unequal.
        final java.lang.Object this$illnessStatus = this.getIllnessStatus();
        final java.lang.Object other$illnessStatus = other.getIllnessStatus();
        if (this$illnessStatus == null ? other$illnessStatus != null : !this$illnessStatus.equals(other$illnessStatus))
            return false;
        final java.lang.Object this$illnessStatusEntry = this.getIllnessStatusEntry();
        final java.lang.Object other$illnessStatusEntry = other.getIllnessStatusEntry();
        if (this$illnessStatusEntry == null ? other$illnessStatusEntry != null : !this$illnessStatusEntry.equals(other$illnessStatusEntry))
            return false;
        final java.lang.Object this$hospital = this.getHospital();
        final java.lang.Object other$hospital = other.getHospital();
        if (this$hospital == null ? other$hospital != null : !this$hospital.equals(other$hospital)) return false;
        final java.lang.Object this$illnessDate = this.getIllnessDate();
        final java.lang.Object other$illnessDate = other.getIllnessDate();
        if (this$illnessDate == null ? other$illnessDate != null : !this$illnessDate.equals(other$illnessDate))
            return false;
        final java.lang.Object this$illnessName = this.getIllnessName();
        final java.lang.Object other$illnessName = other.getIllnessName();
        if (this$illnessName == null ? other$illnessName != null : !this$illnessName.equals(other$illnessName))
            return false;
        // Compares looked-up values, so different stored codes that return the same value count as
        // equal.
        final java.lang.Object this$affectNormalWork = this.getAffectNormalWork();
        final java.lang.Object other$affectNormalWork = other.getAffectNormalWork();
        if (this$affectNormalWork == null ? other$affectNormalWork != null : !this$affectNormalWork.equals(other$affectNormalWork))
            return false;
        final java.lang.Object this$detail = this.getDetail();
        final java.lang.Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        return true;
    }

    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof TDDulySeriousIllnessDto;
    }

    @java.lang.Override
    public int hashCode() {
        // Each field, in equals' order, multiplies the running value by 59 and adds its hash, or
        // 43 for null. Seven fields overflow int, which wraps without error.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $illnessStatus = this.getIllnessStatus();
        result = result * PRIME + ($illnessStatus == null ? 43 : $illnessStatus.hashCode());
        final java.lang.Object $illnessStatusEntry = this.getIllnessStatusEntry();
        result = result * PRIME + ($illnessStatusEntry == null ? 43 : $illnessStatusEntry.hashCode());
        final java.lang.Object $hospital = this.getHospital();
        result = result * PRIME + ($hospital == null ? 43 : $hospital.hashCode());
        final java.lang.Object $illnessDate = this.getIllnessDate();
        result = result * PRIME + ($illnessDate == null ? 43 : $illnessDate.hashCode());
        final java.lang.Object $illnessName = this.getIllnessName();
        result = result * PRIME + ($illnessName == null ? 43 : $illnessName.hashCode());
        final java.lang.Object $affectNormalWork = this.getAffectNormalWork();
        result = result * PRIME + ($affectNormalWork == null ? 43 : $affectNormalWork.hashCode());
        final java.lang.Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // The entry text appears twice here: inside illnessStatus after the merge, and again on
        // its own.
        return "TDDulySeriousIllnessDto(illnessStatus=" + this.getIllnessStatus() + ", illnessStatusEntry=" + this.getIllnessStatusEntry() + ", hospital=" + this.getHospital() + ", illnessDate=" + this.getIllnessDate() + ", illnessName=" + this.getIllnessName() + ", affectNormalWork=" + this.getAffectNormalWork() + ", detail=" + this.getDetail() + ")";
    }
}
