/*
 * Carries one record of this report section between Jackson and the rest of the program, mapping
 * each field to a numbered "matterInfoNN" JSON key. Six coded fields (relation, agency type,
 * operation type, shareholder state, position state, standard affirmation) are stored as raw codes
 * by their setters. Their getters return TranslateUtil display names instead, so JSON output,
 * equals, hashCode and toString all see names, not codes. The two entry fields are hidden from
 * JSON and reach the output only when joined to the agency-type and operation-type names, and both
 * dates are written as year and month only.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import java.util.Date;

/**
 * description:民事代理、经商办企业
 */
@EncryptDBBean
public class TDAgencyBusinessDto {

    @EncryptDBColumn
    @JsonProperty("matterInfo01")
    private String name;

    /**
     * Stored as a raw code; the typeFlag "relation" here must match the literal in getRelation,
     * because the getter does its lookup with its own string rather than reading this annotation.
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("matterInfo02")
    private String relation;

    @JsonProperty("matterInfo03")
    private String practiceName;

    @JsonProperty("matterInfo04")
    private String practiceCode;

    @JsonProperty("matterInfo05")
    private String businessName;

    @JsonProperty("matterInfo06")
    private String creditCode;

    /**
     * Serialized as matterInfo07 through getAgencyType, so the JSON value is the translated name
     * combined with agencyEntry, not the raw code.
     */
    @TranslateAtt(typeFlag = "agencyType")
    @JsonProperty("matterInfo07")
    private String agencyType;

    @JsonIgnore
    private String agencyEntry;

    /**
     * Kept as text, unlike receivedCapital, so it is written as a JSON string and no numeric
     * format is checked.
     */
    @JsonProperty("matterInfo08")
    private String registerCapital;

    @TranslateAtt(typeFlag = "operationType")
    @JsonProperty("matterInfo09")
    private String operationType;

    /**
     * Same arrangement as agencyEntry: ignored by Jackson and joined to the operation-type name in
     * getOperationType.
     */
    @JsonIgnore
    private String operationEntry;

    /**
     * Shares the "deformConfirm" type flag with positionState, so the same code in either field
     * translates to the same name.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("matterInfo10")
    private String shareholderState;

    @JsonProperty("matterInfo11")
    private String personalCapital;

    @JsonProperty("matterInfo12")
    private String proportion;

    /**
     * A Double rather than text, so it is written as a JSON number; equals uses Double.equals,
     * which compares exact bit patterns, so 0.0 and -0.0 are unequal while two NaN values are
     * equal.
     */
    @JsonProperty("matterInfo13")
    private Double receivedCapital;

    /**
     * Only year and month survive serialization in the Asia/Shanghai zone. Reading a "yyyy-MM"
     * string back yields midnight on the first of that month in that zone, so any day or time set
     * before writing is lost on a round trip.
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo14")
    private Date changeDate;

    /**
     * Written under matterInfo15 as the "deformConfirm" name from getPositionState, not as the
     * stored code.
     */
    @TranslateAtt(typeFlag = "deformConfirm")
    @JsonProperty("matterInfo15")
    private String positionState;

    @JsonProperty("matterInfo16")
    private String position;

    /**
     * Same year-month pattern and zone as changeDate, with the same loss of day and time on a
     * round trip.
     */
    @JsonFormat(pattern = "yyyy-MM", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo17")
    private Date entryDate;

    /**
     * Translated under "normStatus" by getStandardAffirm before Jackson writes it as matterInfo18.
     */
    @TranslateAtt(typeFlag = "normStatus")
    @JsonProperty("matterInfo18")
    private String standardAffirm;

    @JsonProperty("matterInfo19")
    private String detail;

    /**
     * Returns the name TranslateUtil gives the stored code under "relation", not the code itself.
     * setRelation stores a code, so calling getRelation after setRelation("x") returns the
     * looked-up name for "x", and that name is what Jackson writes under matterInfo02.
     */
    public String getRelation() {
        return TranslateUtil.getCodeNameForCode("relation", relation);
    }

    /**
     * Looks up the agency-type name first, then passes that name with agencyEntry to
     * TranslateUtil.addEntry, so addEntry receives the translated name, never the raw code.
     */
    public String getAgencyType() {
        String codeName = TranslateUtil.getCodeNameForCode("agencyType", agencyType);
        return TranslateUtil.addEntry(codeName, agencyEntry);
    }

    /**
     * Same two-step lookup as getAgencyType, using the "operationType" table and operationEntry.
     */
    public String getOperationType() {
        String codeName = TranslateUtil.getCodeNameForCode("operationType", operationType);
        return TranslateUtil.addEntry(codeName, operationEntry);
    }

    /**
     * Uses the same "deformConfirm" table as getPositionState, so equal codes in the two fields
     * yield equal names.
     */
    public String getShareholderState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", shareholderState);
    }

    public String getPositionState() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", positionState);
    }

    /**
     * Translates under "normStatus"; this is the last of the six getters that return names instead
     * of stored values.
     */
    public String getStandardAffirm() {
        return TranslateUtil.getCodeNameForCode("normStatus", standardAffirm);
    }

    /**
     * The getters from here on return stored values untouched, including the two entry fields,
     * which are therefore readable in code even though Jackson skips them.
     */
    public String getName() {
        return name;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public String getPracticeCode() {
        return practiceCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getAgencyEntry() {
        return agencyEntry;
    }

    public String getRegisterCapital() {
        return registerCapital;
    }

    public String getOperationEntry() {
        return operationEntry;
    }

    public String getPersonalCapital() {
        return personalCapital;
    }

    public String getProportion() {
        return proportion;
    }

    public Double getReceivedCapital() {
        return receivedCapital;
    }

    public Date getChangeDate() {
        return changeDate;
    }

    public String getPosition() {
        return position;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Setters store what they are given with no validation or translation; for coded fields they
     * expect codes, not the names the matching getters return.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public void setPracticeCode(String practiceCode) {
        this.practiceCode = practiceCode;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setAgencyType(String agencyType) {
        this.agencyType = agencyType;
    }

    public void setAgencyEntry(String agencyEntry) {
        this.agencyEntry = agencyEntry;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setOperationEntry(String operationEntry) {
        this.operationEntry = operationEntry;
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

    public void setReceivedCapital(Double receivedCapital) {
        this.receivedCapital = receivedCapital;
    }

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public void setPositionState(String positionState) {
        this.positionState = positionState;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public void setStandardAffirm(String standardAffirm) {
        this.standardAffirm = standardAffirm;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Compares field by field through the getters, so coded fields are compared by translated
     * name: two objects whose different relation codes map to the same name are equal. agencyType
     * already includes agencyEntry through addEntry, and agencyEntry is then compared again on its
     * own.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDAgencyBusinessDto)) return false;
        final TDAgencyBusinessDto other = (TDAgencyBusinessDto) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject plain instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$relation = this.getRelation();
        final Object other$relation = other.getRelation();
        if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
        final Object this$practiceName = this.getPracticeName();
        final Object other$practiceName = other.getPracticeName();
        if (this$practiceName == null ? other$practiceName != null : !this$practiceName.equals(other$practiceName))
            return false;
        final Object this$practiceCode = this.getPracticeCode();
        final Object other$practiceCode = other.getPracticeCode();
        if (this$practiceCode == null ? other$practiceCode != null : !this$practiceCode.equals(other$practiceCode))
            return false;
        final Object this$businessName = this.getBusinessName();
        final Object other$businessName = other.getBusinessName();
        if (this$businessName == null ? other$businessName != null : !this$businessName.equals(other$businessName))
            return false;
        final Object this$creditCode = this.getCreditCode();
        final Object other$creditCode = other.getCreditCode();
        if (this$creditCode == null ? other$creditCode != null : !this$creditCode.equals(other$creditCode))
            return false;
        final Object this$agencyType = this.getAgencyType();
        final Object other$agencyType = other.getAgencyType();
        if (this$agencyType == null ? other$agencyType != null : !this$agencyType.equals(other$agencyType))
            return false;
        final Object this$agencyEntry = this.getAgencyEntry();
        final Object other$agencyEntry = other.getAgencyEntry();
        if (this$agencyEntry == null ? other$agencyEntry != null : !this$agencyEntry.equals(other$agencyEntry))
            return false;
        final Object this$registerCapital = this.getRegisterCapital();
        final Object other$registerCapital = other.getRegisterCapital();
        if (this$registerCapital == null ? other$registerCapital != null : !this$registerCapital.equals(other$registerCapital))
            return false;
        final Object this$operationType = this.getOperationType();
        final Object other$operationType = other.getOperationType();
        if (this$operationType == null ? other$operationType != null : !this$operationType.equals(other$operationType))
            return false;
        final Object this$operationEntry = this.getOperationEntry();
        final Object other$operationEntry = other.getOperationEntry();
        if (this$operationEntry == null ? other$operationEntry != null : !this$operationEntry.equals(other$operationEntry))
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
        final Object this$entryDate = this.getEntryDate();
        final Object other$entryDate = other.getEntryDate();
        if (this$entryDate == null ? other$entryDate != null : !this$entryDate.equals(other$entryDate)) return false;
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
     * A subclass that adds state can override this to return false for instances of this class,
     * which makes equals fail in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TDAgencyBusinessDto;
    }

    /**
     * Combines the same getter values as equals, in the same order, so objects that are equal get
     * equal hashes. Each step computes result*59 plus the value's hash, or 43 for null, and int
     * overflow wraps silently. With every field null the steps run 1*59+43 = 102, then 102*59+43 =
     * 6061, and so on through all 21 fields.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $relation = this.getRelation();
        result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
        final Object $practiceName = this.getPracticeName();
        result = result * PRIME + ($practiceName == null ? 43 : $practiceName.hashCode());
        final Object $practiceCode = this.getPracticeCode();
        result = result * PRIME + ($practiceCode == null ? 43 : $practiceCode.hashCode());
        final Object $businessName = this.getBusinessName();
        result = result * PRIME + ($businessName == null ? 43 : $businessName.hashCode());
        final Object $creditCode = this.getCreditCode();
        result = result * PRIME + ($creditCode == null ? 43 : $creditCode.hashCode());
        final Object $agencyType = this.getAgencyType();
        result = result * PRIME + ($agencyType == null ? 43 : $agencyType.hashCode());
        final Object $agencyEntry = this.getAgencyEntry();
        result = result * PRIME + ($agencyEntry == null ? 43 : $agencyEntry.hashCode());
        final Object $registerCapital = this.getRegisterCapital();
        result = result * PRIME + ($registerCapital == null ? 43 : $registerCapital.hashCode());
        final Object $operationType = this.getOperationType();
        result = result * PRIME + ($operationType == null ? 43 : $operationType.hashCode());
        final Object $operationEntry = this.getOperationEntry();
        result = result * PRIME + ($operationEntry == null ? 43 : $operationEntry.hashCode());
        final Object $shareholderState = this.getShareholderState();
        result = result * PRIME + ($shareholderState == null ? 43 : $shareholderState.hashCode());
        final Object $personalCapital = this.getPersonalCapital();
        result = result * PRIME + ($personalCapital == null ? 43 : $personalCapital.hashCode());
        final Object $proportion = this.getProportion();
        result = result * PRIME + ($proportion == null ? 43 : $proportion.hashCode());
        final Object $receivedCapital = this.getReceivedCapital();
        result = result * PRIME + ($receivedCapital == null ? 43 : $receivedCapital.hashCode());
        final Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        final Object $positionState = this.getPositionState();
        result = result * PRIME + ($positionState == null ? 43 : $positionState.hashCode());
        final Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        final Object $entryDate = this.getEntryDate();
        result = result * PRIME + ($entryDate == null ? 43 : $entryDate.hashCode());
        final Object $standardAffirm = this.getStandardAffirm();
        result = result * PRIME + ($standardAffirm == null ? 43 : $standardAffirm.hashCode());
        final Object $detail = this.getDetail();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        return result;
    }

    /**
     * Built from the getters, so coded fields print as names and agency and operation type print
     * with their entries appended, while the entry fields also print on their own. Dates print
     * through Date.toString, not through the yyyy-MM JSON pattern.
     */
    @Override
    public String toString() {
        return "TDAgencyBusinessDto(name=" + this.getName() + ", relation=" + this.getRelation() + ", practiceName=" + this.getPracticeName() + ", practiceCode=" + this.getPracticeCode() + ", businessName=" + this.getBusinessName() + ", creditCode=" + this.getCreditCode() + ", agencyType=" + this.getAgencyType() + ", agencyEntry=" + this.getAgencyEntry() + ", registerCapital=" + this.getRegisterCapital() + ", operationType=" + this.getOperationType() + ", operationEntry=" + this.getOperationEntry() + ", shareholderState=" + this.getShareholderState() + ", personalCapital=" + this.getPersonalCapital() + ", proportion=" + this.getProportion() + ", receivedCapital=" + this.getReceivedCapital() + ", changeDate=" + this.getChangeDate() + ", positionState=" + this.getPositionState() + ", position=" + this.getPosition() + ", entryDate=" + this.getEntryDate() + ", standardAffirm=" + this.getStandardAffirm() + ", detail=" + this.getDetail() + ")";
    }
}
