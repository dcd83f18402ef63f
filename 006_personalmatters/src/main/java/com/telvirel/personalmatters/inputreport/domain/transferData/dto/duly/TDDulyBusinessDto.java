/*
 * Holds one enterprise record, read from and written to JSON under the generic keys matterInfo01
 * to matterInfo17. Setters store raw values as given. The getters for relation, business type,
 * register type, the two state fields and the standard status look the stored code up through
 * TranslateUtil.getCodeNameForCode, and the two type getters then join in their free-text entry
 * with TranslateUtil.addEntry. JSON output, equals, hashCode and toString all read through these
 * getters, so they see translated display text rather than the stored codes.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import io.swagger.annotations.ApiModel;

import java.util.Date;

/**
 * 功能概述：配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况
 */
@EncryptDBBean
@ApiModel(value = "7-1.配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况",
        description = "7-1.配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况")
public class TDDulyBusinessDto {
    @EncryptDBColumn
    @JsonProperty("matterInfo01")
    private String name;
    /**
     * Holds the raw code. The typeFlag here and the flag string getRelation passes are both
     * "relation"; change them together so they keep pointing at the same code table.
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("matterInfo02")
    private String relation;
    @JsonProperty("matterInfo03")
    private String creditCode;
    @JsonProperty("matterInfo04")
    private String businessName;
    /**
     * Raw code for the business type; getBusinessType translates it with the "bizType" table and
     * then appends businessEntry.
     */
    @TranslateAtt(typeFlag = "bizType")
    @JsonProperty("matterInfo05")
    private String businessType;
    @JsonIgnore
    private String businessEntry;
    //注册资本
    @JsonProperty("matterInfo06")
    private String registerCapital;
    /**
     * Same pattern as businessType: the raw code goes through the "regType" table, and
     * getRegisterType appends registerEntry.
     */
    @TranslateAtt(typeFlag = "regType")
    @JsonProperty("matterInfo07")
    private String registerType;
    /**
     * Left out of JSON like businessEntry; it reaches output only through getRegisterType as part
     * of matterInfo07.
     */
    @JsonIgnore
    private String registerEntry;
    /**
     * Shares the "deformConfirm" table with positionState, so both state fields translate from the
     * same code set.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("matterInfo08")
    private String shareholderState;
    /**
     * Capital amounts and the proportion are plain text, so this class does no parsing, range or
     * precision check on them.
     */
    @JsonProperty("matterInfo09")
    private String personalCapital;
    @JsonProperty("matterInfo10")
    private String proportion;
    @JsonProperty("matterInfo11")
    private String receivedCapital;
    /**
     * Serialized as the day only, in the Asia/Shanghai zone. Because that zone is eight hours
     * ahead of UTC, an instant at 20:00 UTC is written as the following day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo12")
    private Date changeDate;
    /**
     * Translated with the same "deformConfirm" table as shareholderState.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("matterInfo13")
    private String positionState;
    @JsonProperty("matterInfo14")
    private String position;
    /**
     * Same day-only, Asia/Shanghai format as changeDate.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo15")
    private Date positionDate;
    /**
     * Raw code that getStandardAffirm translates with the "normStatus" table.
     */
    @TranslateAtt(typeFlag = "normStatus")
    @JsonProperty("matterInfo16")
    private String standardAffirm;
    @JsonProperty("matterInfo17")
    private String detail;


    /**
     * Returns the looked-up name, not the stored code, so a value passed to setRelation does not
     * come back unchanged.
     */
    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relation", this.relation);
    }

    /**
     * Translates first and only then appends the entry, so the entry is attached to the display
     * name and never to the raw code.
     */
    public String getBusinessType() {
        String bizType = TranslateUtil.getCodeNameForCode("bizType", this.businessType);
        return TranslateUtil.addEntry(bizType, this.businessEntry);
    }

    /**
     * Same two steps as getBusinessType, using the "regType" table and registerEntry.
     */
    public String getRegisterType() {
        String regType = TranslateUtil.getCodeNameForCode("regType", this.registerType);
        return TranslateUtil.addEntry(regType, this.registerEntry);
    }

    /**
     * Uses the same table as getPositionState; equal codes in both fields give equal text.
     */
    public String getShareholderState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", this.shareholderState);
    }

    public String getPositionState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", this.positionState);
    }

    public String getStandardAffirm() {
        return TranslateUtil.getCodeNameForCode("normStatus", this.standardAffirm);
    }


    public String getName() {
        return name;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * Returns the raw entry. equals and hashCode read it on its own, in addition to its appearance
     * inside getBusinessType.
     */
    public String getBusinessEntry() {
        return businessEntry;
    }

    public String getRegisterCapital() {
        return registerCapital;
    }

    public String getRegisterEntry() {
        return registerEntry;
    }

    public String getPersonalCapital() {
        return personalCapital;
    }

    public String getProportion() {
        return proportion;
    }

    public String getReceivedCapital() {
        return receivedCapital;
    }

    public Date getChangeDate() {
        return changeDate;
    }

    public String getPosition() {
        return position;
    }

    public Date getPositionDate() {
        return positionDate;
    }

    public String getDetail() {
        return detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the code untouched; translation happens only when the value is read.
     */
    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * Stores the raw business type code; the entry text is set separately through
     * setBusinessEntry.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessEntry(String businessEntry) {
        this.businessEntry = businessEntry;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setRegisterEntry(String registerEntry) {
        this.registerEntry = registerEntry;
    }

    public void setShareholderState(String shareholderState) {
        this.shareholderState = shareholderState;
    }

    public void setPersonalCapital(String personalCapital) {
        this.personalCapital = personalCapital;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setReceivedCapital(String receivedCapital) {
        this.receivedCapital = receivedCapital;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here.
     */
    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public void setPositionState(String positionState) {
        this.positionState = positionState;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionDate(Date positionDate) {
        this.positionDate = positionDate;
    }

    public void setStandardAffirm(String standardAffirm) {
        this.standardAffirm = standardAffirm;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Compares every property through its getter, so translated fields are compared by their
     * display text. Two objects with different raw codes are equal if those codes translate to the
     * same text and all other fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here before any getter is
        // called.
        if (!(o instanceof TDDulyBusinessDto)) return false;
        final TDDulyBusinessDto other = (TDDulyBusinessDto) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain instance, which keeps equals symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        // Treats two nulls as equal and a null against a non-null as unequal; every field check
        // below follows the same pattern.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$relation = this.getRelation();
        final Object other$relation = other.getRelation();
        if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
        final Object this$creditCode = this.getCreditCode();
        final Object other$creditCode = other.getCreditCode();
        if (this$creditCode == null ? other$creditCode != null : !this$creditCode.equals(other$creditCode))
            return false;
        final Object this$businessName = this.getBusinessName();
        final Object other$businessName = other.getBusinessName();
        if (this$businessName == null ? other$businessName != null : !this$businessName.equals(other$businessName))
            return false;
        // The translated type already contains businessEntry, and the check below compares
        // businessEntry again on its own.
        final Object this$businessType = this.getBusinessType();
        final Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        final Object this$businessEntry = this.getBusinessEntry();
        final Object other$businessEntry = other.getBusinessEntry();
        if (this$businessEntry == null ? other$businessEntry != null : !this$businessEntry.equals(other$businessEntry))
            return false;
        final Object this$registerCapital = this.getRegisterCapital();
        final Object other$registerCapital = other.getRegisterCapital();
        if (this$registerCapital == null ? other$registerCapital != null : !this$registerCapital.equals(other$registerCapital))
            return false;
        final Object this$registerType = this.getRegisterType();
        final Object other$registerType = other.getRegisterType();
        if (this$registerType == null ? other$registerType != null : !this$registerType.equals(other$registerType))
            return false;
        final Object this$registerEntry = this.getRegisterEntry();
        final Object other$registerEntry = other.getRegisterEntry();
        if (this$registerEntry == null ? other$registerEntry != null : !this$registerEntry.equals(other$registerEntry))
            return false;
        final Object this$shareholderState = this.getShareholderState();
        final Object other$shareholderState = other.getShareholderState();
        if (this$shareholderState == null ? other$shareholderState != null : !this$shareholderState.equals(other$shareholderState))
            return false;
        final Object this$personalCapital = this.getPersonalCapital();
        final Object other$personalCapital = other.getPersonalCapital();
        if (this$personalCapital == null ? other$personalCapital != null : !this$personalCapital.equals(other$personalCapital))
            return false;
        final Object this$proportion = this.getProportion();
        final Object other$proportion = other.getProportion();
        if (this$proportion == null ? other$proportion != null : !this$proportion.equals(other$proportion))
            return false;
        final Object this$receivedCapital = this.getReceivedCapital();
        final Object other$receivedCapital = other.getReceivedCapital();
        if (this$receivedCapital == null ? other$receivedCapital != null : !this$receivedCapital.equals(other$receivedCapital))
            return false;
        // Date.equals compares exact milliseconds, so two times on the same day are unequal even
        // though JSON writes both as the same yyyy-MM-dd text.
        final Object this$changeDate = this.getChangeDate();
        final Object other$changeDate = other.getChangeDate();
        if (this$changeDate == null ? other$changeDate != null : !this$changeDate.equals(other$changeDate))
            return false;
        final Object this$positionState = this.getPositionState();
        final Object other$positionState = other.getPositionState();
        if (this$positionState == null ? other$positionState != null : !this$positionState.equals(other$positionState))
            return false;
        final Object this$position = this.getPosition();
        final Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position)) return false;
        final Object this$positionDate = this.getPositionDate();
        final Object other$positionDate = other.getPositionDate();
        if (this$positionDate == null ? other$positionDate != null : !this$positionDate.equals(other$positionDate))
            return false;
        final Object this$standardAffirm = this.getStandardAffirm();
        final Object other$standardAffirm = other.getStandardAffirm();
        if (this$standardAffirm == null ? other$standardAffirm != null : !this$standardAffirm.equals(other$standardAffirm))
            return false;
        final Object this$detail = this.getDetail();
        final Object other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds state overrides it to
     * narrow equality.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TDDulyBusinessDto;
    }

    /**
     * Reads the same getters, in the same order, as equals, so equal objects always produce equal
     * hashes. Each step multiplies by 59 and adds the field hash, or 43 for null. With a null name
     * the first step gives 1*59+43=102. The int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $relation = this.getRelation();
        result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
        final Object $creditCode = this.getCreditCode();
        result = result * PRIME + ($creditCode == null ? 43 : $creditCode.hashCode());
        final Object $businessName = this.getBusinessName();
        result = result * PRIME + ($businessName == null ? 43 : $businessName.hashCode());
        final Object $businessType = this.getBusinessType();
        result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
        final Object $businessEntry = this.getBusinessEntry();
        result = result * PRIME + ($businessEntry == null ? 43 : $businessEntry.hashCode());
        final Object $registerCapital = this.getRegisterCapital();
        result = result * PRIME + ($registerCapital == null ? 43 : $registerCapital.hashCode());
        final Object $registerType = this.getRegisterType();
        result = result * PRIME + ($registerType == null ? 43 : $registerType.hashCode());
        final Object $registerEntry = this.getRegisterEntry();
        result = result * PRIME + ($registerEntry == null ? 43 : $registerEntry.hashCode());
        final Object $shareholderState = this.getShareholderState();
        result = result * PRIME + ($shareholderState == null ? 43 : $shareholderState.hashCode());
        final Object $personalCapital = this.getPersonalCapital();
        result = result * PRIME + ($personalCapital == null ? 43 : $personalCapital.hashCode());
        final Object $proportion = this.getProportion();
        result = result * PRIME + ($proportion == null ? 43 : $proportion.hashCode());
        final Object $receivedCapital = this.getReceivedCapital();
        result = result * PRIME + ($receivedCapital == null ? 43 : $receivedCapital.hashCode());
        // Date.hashCode is derived from the millisecond value, matching the exact-time comparison
        // in equals.
        final Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        final Object $positionState = this.getPositionState();
        result = result * PRIME + ($positionState == null ? 43 : $positionState.hashCode());
        final Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        final Object $positionDate = this.getPositionDate();
        result = result * PRIME + ($positionDate == null ? 43 : $positionDate.hashCode());
        final Object $standardAffirm = this.getStandardAffirm();
        result = result * PRIME + ($standardAffirm == null ? 43 : $standardAffirm.hashCode());
        final Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    /**
     * Prints translated values, so the type text with its entry appears and each entry is also
     * printed on its own. Dates use Date.toString in the JVM default zone, not the JSON pattern.
     */
    @Override
    public String toString() {
        return "TDDulyBusinessDto(name=" + this.getName() + ", relation=" + this.getRelation() + ", creditCode=" + this.getCreditCode() + ", businessName=" + this.getBusinessName() + ", businessType=" + this.getBusinessType() + ", businessEntry=" + this.getBusinessEntry() + ", registerCapital=" + this.getRegisterCapital() + ", registerType=" + this.getRegisterType() + ", registerEntry=" + this.getRegisterEntry() + ", shareholderState=" + this.getShareholderState() + ", personalCapital=" + this.getPersonalCapital() + ", proportion=" + this.getProportion() + ", receivedCapital=" + this.getReceivedCapital() + ", changeDate=" + this.getChangeDate() + ", positionState=" + this.getPositionState() + ", position=" + this.getPosition() + ", positionDate=" + this.getPositionDate() + ", standardAffirm=" + this.getStandardAffirm() + ", detail=" + this.getDetail() + ")";
    }
}
