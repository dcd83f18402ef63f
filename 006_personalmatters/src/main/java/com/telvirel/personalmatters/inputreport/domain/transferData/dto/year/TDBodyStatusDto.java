/*
 * Holds one health-status record and maps its fields to numbered "matterInfoNN" JSON keys for
 * Jackson. illnessStatus and affectNormalWork are stored as codes but read back through
 * TranslateUtil as names, with the entry text added to the status name. equals, hashCode and
 * toString all go through those getters, and the illness date is written as year and month only.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

public class TDBodyStatusDto {

    /**
     * Stored as a code; getIllnessStatus translates it under "illnessSta" and adds
     * illnessStatusEntry, so the combined text is what Jackson writes under matterInfo02.
     */
    @TranslateAtt(typeFlag = "illnessSta")
    @JsonProperty("matterInfo02")
    private String illnessStatus;

    @JsonProperty("matterInfo02")
    @JsonIgnore
    private String illnessStatusEntry;

    @JsonProperty("matterInfo03")
    private String illnessName;

    /**
     * Translated under the "boolean" table, so the JSON value is that table's name for the stored
     * code rather than a JSON true or false.
     */
    @TranslateAtt(typeFlag = "boolean")
    @JsonProperty("matterInfo04")
    private String affectNormalWork;

    /**
     * Written as year and month only in the Asia/Shanghai zone; reading the value back resets the
     * day to the first of the month and the time to midnight.
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo05")
    private Date illnessDate;

    @JsonProperty("matterInfo06")
    private String hospital;

    @JsonProperty("matterInfo07")
    private String actuality;

    /**
     * Translates first, then passes the name and the entry text to addEntry, so the result depends
     * on both fields, and setting either one changes what equals and hashCode see.
     */
    public String getIllnessStatus() {
        String codeName = TranslateUtil.getCodeNameForCode("illnessSta", illnessStatus);
        return TranslateUtil.addEntry(codeName, illnessStatusEntry);
    }

    /**
     * Returns the "boolean" table's name for the stored code, not the code passed to
     * setAffectNormalWork.
     */
    public String getAffectNormalWork() {
        return TranslateUtil.getCodeNameForCode("boolean", affectNormalWork);
    }

    public String getIllnessStatusEntry() {
        return illnessStatusEntry;
    }

    public String getIllnessName() {
        return illnessName;
    }

    public Date getIllnessDate() {
        return illnessDate;
    }

    public String getHospital() {
        return hospital;
    }

    public String getActuality() {
        return actuality;
    }

    /**
     * Expects a code; storing a name taken from getIllnessStatus would be looked up again as if it
     * were a code.
     */
    public void setIllnessStatus(String illnessStatus) {
        this.illnessStatus = illnessStatus;
    }

    public void setIllnessStatusEntry(String illnessStatusEntry) {
        this.illnessStatusEntry = illnessStatusEntry;
    }

    public void setIllnessName(String illnessName) {
        this.illnessName = illnessName;
    }

    public void setAffectNormalWork(String affectNormalWork) {
        this.affectNormalWork = affectNormalWork;
    }

    public void setIllnessDate(Date illnessDate) {
        this.illnessDate = illnessDate;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setActuality(String actuality) {
        this.actuality = actuality;
    }

    /**
     * Compares through the getters, so illness status is compared in its translated-plus-entry
     * form and the entry field is then compared again on its own; affectNormalWork is compared by
     * name.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDBodyStatusDto)) return false;
        final TDBodyStatusDto other = (TDBodyStatusDto) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$illnessStatus = this.getIllnessStatus();
        final Object other$illnessStatus = other.getIllnessStatus();
        if (this$illnessStatus == null ? other$illnessStatus != null : !this$illnessStatus.equals(other$illnessStatus)) return false;
        final Object this$illnessStatusEntry = this.getIllnessStatusEntry();
        final Object other$illnessStatusEntry = other.getIllnessStatusEntry();
        if (this$illnessStatusEntry == null ? other$illnessStatusEntry != null : !this$illnessStatusEntry.equals(other$illnessStatusEntry)) return false;
        final Object this$illnessName = this.getIllnessName();
        final Object other$illnessName = other.getIllnessName();
        if (this$illnessName == null ? other$illnessName != null : !this$illnessName.equals(other$illnessName)) return false;
        final Object this$affectNormalWork = this.getAffectNormalWork();
        final Object other$affectNormalWork = other.getAffectNormalWork();
        if (this$affectNormalWork == null ? other$affectNormalWork != null : !this$affectNormalWork.equals(other$affectNormalWork)) return false;
        final Object this$illnessDate = this.getIllnessDate();
        final Object other$illnessDate = other.getIllnessDate();
        if (this$illnessDate == null ? other$illnessDate != null : !this$illnessDate.equals(other$illnessDate)) return false;
        final Object this$hospital = this.getHospital();
        final Object other$hospital = other.getHospital();
        if (this$hospital == null ? other$hospital != null : !this$hospital.equals(other$hospital)) return false;
        final Object this$actuality = this.getActuality();
        final Object other$actuality = other.getActuality();
        if (this$actuality == null ? other$actuality != null : !this$actuality.equals(other$actuality)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TDBodyStatusDto;
    }

    /**
     * Same scheme as equals over seven values: result*59 plus each hash, or 43 for null; with all
     * fields null it runs 102, 6061, and so on for seven steps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $illnessStatus = this.getIllnessStatus();
        result = result * PRIME + ($illnessStatus == null ? 43 : $illnessStatus.hashCode());
        final Object $illnessStatusEntry = this.getIllnessStatusEntry();
        result = result * PRIME + ($illnessStatusEntry == null ? 43 : $illnessStatusEntry.hashCode());
        final Object $illnessName = this.getIllnessName();
        result = result * PRIME + ($illnessName == null ? 43 : $illnessName.hashCode());
        final Object $affectNormalWork = this.getAffectNormalWork();
        result = result * PRIME + ($affectNormalWork == null ? 43 : $affectNormalWork.hashCode());
        final Object $illnessDate = this.getIllnessDate();
        result = result * PRIME + ($illnessDate == null ? 43 : $illnessDate.hashCode());
        final Object $hospital = this.getHospital();
        result = result * PRIME + ($hospital == null ? 43 : $hospital.hashCode());
        final Object $actuality = this.getActuality();
        result = result * PRIME + ($actuality == null ? 43 : $actuality.hashCode());
        return result;
    }

    /**
     * Prints getter values, so the status and affectNormalWork appear as names and the date
     * appears through Date.toString rather than the yyyy-MM pattern.
     */
    @Override
    public String toString() {
        return "TDBodyStatusDto(illnessStatus=" + this.getIllnessStatus() + ", illnessStatusEntry=" + this.getIllnessStatusEntry() + ", illnessName=" + this.getIllnessName() + ", affectNormalWork=" + this.getAffectNormalWork() + ", illnessDate=" + this.getIllnessDate() + ", hospital=" + this.getHospital() + ", actuality=" + this.getActuality() + ")";
    }
}
