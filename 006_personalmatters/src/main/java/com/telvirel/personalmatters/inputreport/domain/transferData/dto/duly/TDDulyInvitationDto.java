/*
 * A data holder for one invitation entry, which Jackson maps to and from the generic keys
 * matterInfo01 to matterInfo07. Raw codes arrive through the setters. Three getters, for
 * invitationType, invitationSituation and videoState, pass the stored code and a fixed type flag
 * to TranslateUtil and return its result. Every reader that goes through getters, including
 * Jackson output, equals, hashCode and toString, therefore sees translated text. The entry field
 * is kept out of JSON and reaches output only by being merged into the situation text.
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
 * <p>
 * 第一时间事项3.接到或者拟发出涉及国（境）外相关邀请，受邀参加国（境）外相关活动等情况
 * </p>
 *
 */
@ApiModel(value = "第一时间事项3.接到或者拟发出涉及国（境）外相关邀请，受邀参加国（境）外相关活动等情况",
        description = "第一时间事项3.接到或者拟发出涉及国（境）外机构、组织和人员的参观、访问、交流培训等邀请，受邀参加国（境）外机构、组织和人员举办或者资助的各类研讨会、论坛、庆典、宴请等活动（含视频连线等线上活动）或者书面致辞、题写贺词贺信等情况")
public class TDDulyInvitationDto {

    /**
     * A single code, translated by getInvitationType under the invitationType list. The typeFlag
     * repeats that same literal.
     */
    @TranslateAtt(typeFlag = "invitationType")
    @JsonProperty(value = "matterInfo01")
    private String invitationType;

    /**
     * organName and region are plain text, read and written unchanged.
     */
    @JsonProperty(value = "matterInfo02")
    private String organName;

    @JsonProperty(value = "matterInfo03")
    private String region;

    /**
     * Holds comma-separated codes. getInvitationSituation splits them on commas and translates
     * them under the foreignInvitation list.
     */
    @TranslateAtt(typeFlag = "foreignInvitation")
    @JsonProperty(value = "matterInfo04")
    private String invitationSituation;

    /**
     * Ignored by Jackson in both directions, so it can only be filled by calling the setter from
     * Java. Its only effect on output is the text that addEntry combines into
     * getInvitationSituation.
     */
    @JsonIgnore
    private String invitationSituationEntry;

    /**
     * Translated under the deformConfirm list, the same list TDDulyOverdueDto uses for its state
     * fields.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty(value = "matterInfo05")
    private String videoState;

    /**
     * Date-only yyyy-MM-dd in Asia/Shanghai time, for both reading and writing. The time part is
     * lost on output.
     */
    @JsonFormat(pattern="yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty(value = "matterInfo06")
    private Date changeDate;

    @JsonProperty(value = "matterInfo07")
    private String detail;

    /**
     * Returns the translated name, not the code. Because Jackson writes through this getter,
     * matterInfo01 leaves as a name though it arrives as a code. Feeding that output back in would
     * therefore store a name where a code is expected.
     */
    public String getInvitationType() {
        return TranslateUtil.getCodeNameForCode("invitationType", invitationType);
    }

    /**
     * Translation runs before the entry is added, so the free-text entry is handed only to
     * addEntry and never to getCodeNameForSplit.
     */
    public String getInvitationSituation() {
        String val = TranslateUtil.getCodeNameForSplit("foreignInvitation", invitationSituation, ",");
        return TranslateUtil.addEntry(val, invitationSituationEntry);
    }

    /**
     * Single-code lookup under deformConfirm. What comes back for a null or unknown code is up to
     * TranslateUtil.
     */
    public String getVideoState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", videoState);
    }

    public String getOrganName() {
        return organName;
    }

    public String getRegion() {
        return region;
    }

    public String getInvitationSituationEntry() {
        return invitationSituationEntry;
    }

    public Date getChangeDate() {
        return changeDate;
    }

    public String getDetail() {
        return detail;
    }

    public void setInvitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setInvitationSituation(String invitationSituation) {
        this.invitationSituation = invitationSituation;
    }

    public void setInvitationSituationEntry(String invitationSituationEntry) {
        this.invitationSituationEntry = invitationSituationEntry;
    }

    public void setVideoState(String videoState) {
        this.videoState = videoState;
    }

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Fields are checked in the same order hashCode uses. The three translated fields are compared
     * by their names, so different codes that translate to the same name compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDDulyInvitationDto)) return false;
        TDDulyInvitationDto other = (TDDulyInvitationDto) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$invitationType = this.getInvitationType();
        Object other$invitationType = other.getInvitationType();
        if (this$invitationType == null ? other$invitationType != null : !this$invitationType.equals(other$invitationType))
            return false;
        Object this$organName = this.getOrganName();
        Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName))
            return false;
        Object this$region = this.getRegion();
        Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        Object this$invitationSituation = this.getInvitationSituation();
        Object other$invitationSituation = other.getInvitationSituation();
        if (this$invitationSituation == null ? other$invitationSituation != null : !this$invitationSituation.equals(other$invitationSituation))
            return false;
        Object this$invitationSituationEntry = this.getInvitationSituationEntry();
        Object other$invitationSituationEntry = other.getInvitationSituationEntry();
        if (this$invitationSituationEntry == null ? other$invitationSituationEntry != null : !this$invitationSituationEntry.equals(other$invitationSituationEntry))
            return false;
        Object this$videoState = this.getVideoState();
        Object other$videoState = other.getVideoState();
        if (this$videoState == null ? other$videoState != null : !this$videoState.equals(other$videoState))
            return false;
        Object this$changeDate = this.getChangeDate();
        Object other$changeDate = other.getChangeDate();
        if (this$changeDate == null ? other$changeDate != null : !this$changeDate.equals(other$changeDate))
            return false;
        Object this$detail = this.getDetail();
        Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        return true;
    }

    /**
     * A hook that equals calls on the other object, so a subclass that overrides it can decline
     * equality with a plain instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TDDulyInvitationDto;
    }

    /**
     * Folds all eight fields as result = result * 59 + hash, with 43 standing in for null. If
     * invitationType is null, the first step gives 1*59+43 = 102. The same getters as equals are
     * used, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $invitationType = this.getInvitationType();
        result = result * PRIME + ($invitationType == null ? 43 : $invitationType.hashCode());
        Object $organName = this.getOrganName();
        result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
        Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        Object $invitationSituation = this.getInvitationSituation();
        result = result * PRIME + ($invitationSituation == null ? 43 : $invitationSituation.hashCode());
        Object $invitationSituationEntry = this.getInvitationSituationEntry();
        result = result * PRIME + ($invitationSituationEntry == null ? 43 : $invitationSituationEntry.hashCode());
        Object $videoState = this.getVideoState();
        result = result * PRIME + ($videoState == null ? 43 : $videoState.hashCode());
        Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    /**
     * Built from getters, so coded fields print translated. invitationSituation already contains
     * the merged entry, which then prints again on its own.
     */
    public String toString() {
        return "TDDulyInvitationDto(invitationType=" + this.getInvitationType() + ", organName=" + this.getOrganName() + ", region=" + this.getRegion() + ", invitationSituation=" + this.getInvitationSituation() + ", invitationSituationEntry=" + this.getInvitationSituationEntry() + ", videoState=" + this.getVideoState() + ", changeDate=" + this.getChangeDate() + ", detail=" + this.getDetail() + ")";
    }
}
