/*
 * Holds one record of a concluded investigation, read from and written to JSON under the keys
 * matterInfo01 to matterInfo03. The organ code is stored raw, and getInvestigationOrgan translates
 * it with the "investigationOrgan" table before appending the free-text entry through
 * TranslateUtil.addEntry. JSON output, equals, hashCode and toString all read that translated
 * value rather than the stored code.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;

import java.util.Date;

/**
 * 功能概述：本人涉嫌违规违纪违法犯罪问题，接受纪检监察机关、检察机关、公安机关等谈话、询问、讯问，且已作出明确结论的情况
 */
@ApiModel(value = "11.本人涉嫌违规违纪违法犯罪问题，接受纪检监察机关、检察机关、公安机关等谈话、询问、讯问，且已作出明确结论的情况",
        description = "11.本人涉嫌违规违纪违法犯罪问题，接受纪检监察机关、检察机关、公安机关等谈话、询问、讯问，且已作出明确结论的情况")
public class TDDulyCriminalResultDto {
    /**
     * The typeFlag and the flag string the getter passes are both "investigationOrgan"; keep them
     * equal.
     */
    @TranslateAtt(typeFlag = "investigationOrgan")
    @JsonProperty("matterInfo01")
    private String investigationOrgan;
    @JsonIgnore
    private String investigationOrganEntry;
    /**
     * Written as the day only, in the Asia/Shanghai zone, so the time of day is lost in JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo02")
    private Date changeDate;
    @JsonProperty("matterInfo03")
    private String detail;

    /**
     * Translates first and only then appends the entry, so the entry is attached to the display
     * name, not to the raw code.
     */
    public String getInvestigationOrgan() {
        String val = TranslateUtil.getCodeNameForCode("investigationOrgan", this.investigationOrgan);
        return TranslateUtil.addEntry(val, this.investigationOrganEntry);
    }

    public String getInvestigationOrganEntry() {
        return investigationOrganEntry;
    }

    public Date getChangeDate() {
        return changeDate;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Stores the raw code; the getter does the lookup on every read.
     */
    public void setInvestigationOrgan(String investigationOrgan) {
        this.investigationOrgan = investigationOrgan;
    }

    public void setInvestigationOrganEntry(String investigationOrganEntry) {
        this.investigationOrganEntry = investigationOrganEntry;
    }

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Compares the translated organ text and then the raw entry again on its own, so the entry
     * takes part in equality twice. Dates must match to the millisecond.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDDulyCriminalResultDto)) return false;
        final TDDulyCriminalResultDto other = (TDDulyCriminalResultDto) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$investigationOrgan = this.getInvestigationOrgan();
        final Object other$investigationOrgan = other.getInvestigationOrgan();
        if (this$investigationOrgan == null ? other$investigationOrgan != null : !this$investigationOrgan.equals(other$investigationOrgan))
            return false;
        final Object this$investigationOrganEntry = this.getInvestigationOrganEntry();
        final Object other$investigationOrganEntry = other.getInvestigationOrganEntry();
        if (this$investigationOrganEntry == null ? other$investigationOrganEntry != null : !this$investigationOrganEntry.equals(other$investigationOrganEntry))
            return false;
        final Object this$changeDate = this.getChangeDate();
        final Object other$changeDate = other.getChangeDate();
        if (this$changeDate == null ? other$changeDate != null : !this$changeDate.equals(other$changeDate))
            return false;
        final Object this$detail = this.getDetail();
        final Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TDDulyCriminalResultDto;
    }

    /**
     * Uses the same getters as equals, multiplying by 59 at each step and adding 43 for a null
     * field. If the running result is r and detail is null, the last step gives r*59+43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $investigationOrgan = this.getInvestigationOrgan();
        result = result * PRIME + ($investigationOrgan == null ? 43 : $investigationOrgan.hashCode());
        final Object $investigationOrganEntry = this.getInvestigationOrganEntry();
        result = result * PRIME + ($investigationOrganEntry == null ? 43 : $investigationOrganEntry.hashCode());
        final Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        final Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    /**
     * Shows the translated organ with its entry and then the entry again by itself. The date is
     * printed with Date.toString in the JVM default zone.
     */
    @Override
    public String toString() {
        return "TDDulyCriminalResultDto(investigationOrgan=" + this.getInvestigationOrgan() + ", investigationOrganEntry=" + this.getInvestigationOrganEntry() + ", changeDate=" + this.getChangeDate() + ", detail=" + this.getDetail() + ")";
    }
}
