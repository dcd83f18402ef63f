/*
 * Holds one row of a registration form about business dealings and leadership posts, and shapes it
 * for Jackson JSON output. The four id fields and the two supplementary-entry fields are marked
 * ignored; the other twenty are renamed "situation01" to "situation20". Six getters do not return
 * their stored value. They pass a raw code through TranslateUtil and return its display name, and
 * two of them also attach a free-text entry. Because Jackson, equals, hashCode and toString all
 * read through these getters, the translated text is what gets serialized, compared, hashed and
 * printed. The setters always store raw values.
 */
package com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

/**
 * 三本账-规范经商办企业与领导干部配偶子女情况登记表
 */
public class TDNormBusinessSituationDto {
    /*姓名id*/
    @JsonIgnore
    private String id;

    /*姓名id与基本信息关联的ID*/
    @JsonIgnore
    private String basicinfoId;
    /*配偶id*/
    @JsonIgnore
    private String spouseId;
    /*关联信息id*/
    @JsonIgnore
    private String infoId;

    /*注册资金*/
    @JsonProperty("situation01")
    private Double registerCapital;
    /*个人出资情况*/
    @JsonProperty("situation02")
    private Double personalCapital;
    /*个人占股情况*/
    @JsonProperty("situation03")
    private Double proportion;
    /*已分红金额*/
    @JsonProperty("situation04")
    private Double receivedCapital;
    /*法定代表人（经营者）是否发生变化*/
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("situation05")
    private String changeDate;
    /*是否在企业担任法人代表、董事、监事、高管、顾问等*/
    @JsonProperty("situation06")
    private String position;
    /*担任时间(若离任，应写两段时间)*/
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("situation07")
    private String positionDate;
    /*是否取得离任领导出具的同意兼任或继续兼任的书面证明*/
    @JsonProperty("situation08")
    private String checkSituation;
    /*工作单位*/
    @JsonProperty("situation09")
    private String workUnit;
    /*所在岗位*/
    @JsonProperty("situation10")
    private String a0192;
    /*职务(职级)*/
    @JsonProperty("situation11")
    @TranslateAtt(typeFlag = "jobLevel")
    private String a0501B;
    /*行政级别*/
    @TranslateAtt(typeFlag = "ZB09A")
    @JsonProperty("situation12")
    private String rank;
    /*认定单位*/
    @JsonProperty("situation13")
    private String identifyUnit;
    /*认定依据（原因）*/
    @JsonProperty("situation14")
    private String identifyReason;
    /*认定依据（原因）补充说明*/
    @JsonIgnore
    private String identifyReasonEntry;
    /*认定意见*/
    @JsonProperty("situation15")
    private String identifyOpinion;
    /*认定时间*/
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("situation16")
    private String identifyDate;
    /*是否已退（离）休*/
    @JsonProperty("situation17")
    private String quitType;
    /*是否已退（离）休补充说明*/
    @JsonIgnore
    private String quitEntry;
    /*是否已领取待遇*/
    @JsonProperty("situation18")
    private String quitOnjob;
    /*退（离）休时间*/
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("situation19")
    private String quitDate;
    /*备注*/
    @JsonProperty("situation20")
    private String remarks;

    /**
     * Returns the display name for the stored job-level code rather than the code itself, using
     * the "jobLevel" table in TranslateUtil. Jackson serializes through this getter, so
     * "situation11" in the JSON carries the looked-up name. What comes back for a null or
     * unmatched code depends on TranslateUtil.
     */
    public String getA0501B() {
        return TranslateUtil.getCodeNameForCode("jobLevel", a0501B);
    }

    /**
     * Translates the stored rank code through the "ZB09A" table, so "situation12" holds the name
     * rather than the code.
     */
    public String getRank() {
        return TranslateUtil.getCodeNameForCode("ZB09A", rank);
    }

    /**
     * Builds its result in two steps: it looks up the reason code in the "identifyReason" table,
     * then passes that name and identifyReasonEntry to TranslateUtil.addEntry. The entry field is
     * ignored by Jackson, so this combined value is the only route by which its text reaches
     * "situation14".
     */
    public String getIdentifyReason() {
        String val = TranslateUtil.getCodeNameForCode("identifyReason", identifyReason);
        return TranslateUtil.addEntry(val, identifyReasonEntry);
    }

    /**
     * Translates the opinion code through the "identifyOpinion" table before "situation15" is
     * written.
     */
    public String getIdentifyOpinion() {
        return TranslateUtil.getCodeNameForCode("identifyOpinion", identifyOpinion);
    }

    /**
     * Works the same way as getIdentifyReason. The "quitType" name is looked up first, and
     * quitEntry is then attached with addEntry, because quitEntry is not serialized on its own.
     */
    public String getQuitType() {
        String val = TranslateUtil.getCodeNameForCode("quitType", quitType);
        return TranslateUtil.addEntry(val, quitEntry);
    }

    /**
     * Looks up the stored value in the "deformConfirm" table, not in a table named after the
     * field. Changing this flag changes what "situation18" shows.
     */
    public String getQuitOnjob() {
        return TranslateUtil.getCodeNameForCode("deformConfirm", quitOnjob);
    }

    public String getId() {
        return id;
    }

    public String getBasicinfoId() {
        return basicinfoId;
    }

    public String getSpouseId() {
        return spouseId;
    }

    public String getInfoId() {
        return infoId;
    }

    /**
     * The money and share fields are boxed Double, so a value that was never filled in stays null
     * instead of becoming 0.0. equals and hashCode handle that null case explicitly.
     */
    public Double getRegisterCapital() {
        return registerCapital;
    }

    public Double getPersonalCapital() {
        return personalCapital;
    }

    public Double getProportion() {
        return proportion;
    }

    public Double getReceivedCapital() {
        return receivedCapital;
    }

    /**
     * The date-like fields are plain Strings and are returned exactly as they were set. This
     * getter does no parsing or reformatting.
     */
    public String getChangeDate() {
        return changeDate;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionDate() {
        return positionDate;
    }

    public String getCheckSituation() {
        return checkSituation;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getA0192() {
        return a0192;
    }

    public String getIdentifyUnit() {
        return identifyUnit;
    }

    /**
     * Returns only the supplementary text. getIdentifyReason returns the translated reason with
     * this text attached, so the two getters give different values for the same record.
     */
    public String getIdentifyReasonEntry() {
        return identifyReasonEntry;
    }

    public String getIdentifyDate() {
        return identifyDate;
    }

    /**
     * Raw supplementary text for the retirement status. getQuitType returns the combined form.
     */
    public String getQuitEntry() {
        return quitEntry;
    }

    public String getQuitDate() {
        return quitDate;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Each setter stores its argument unchanged and does no validation or translation. Code stored
     * here is read back raw only through getters that do not translate.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public void setSpouseId(String spouseId) {
        this.spouseId = spouseId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setRegisterCapital(Double registerCapital) {
        this.registerCapital = registerCapital;
    }

    public void setPersonalCapital(Double personalCapital) {
        this.personalCapital = personalCapital;
    }

    public void setProportion(Double proportion) {
        this.proportion = proportion;
    }

    public void setReceivedCapital(Double receivedCapital) {
        this.receivedCapital = receivedCapital;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionDate(String positionDate) {
        this.positionDate = positionDate;
    }

    public void setCheckSituation(String checkSituation) {
        this.checkSituation = checkSituation;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public void setA0192(String a0192) {
        this.a0192 = a0192;
    }

    /**
     * Stores a raw job-level code, but getA0501B returns the translated name. Copying one instance
     * into another with getA0501B then setA0501B would therefore store a name where a code is
     * expected. The same holds for rank, identifyReason, identifyOpinion, quitType and quitOnjob.
     */
    public void setA0501B(String a0501B) {
        this.a0501B = a0501B;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setIdentifyUnit(String identifyUnit) {
        this.identifyUnit = identifyUnit;
    }

    /**
     * Stores the reason code alone. The matching entry text goes in separately through
     * setIdentifyReasonEntry, and the two are joined only when read.
     */
    public void setIdentifyReason(String identifyReason) {
        this.identifyReason = identifyReason;
    }

    public void setIdentifyReasonEntry(String identifyReasonEntry) {
        this.identifyReasonEntry = identifyReasonEntry;
    }

    public void setIdentifyOpinion(String identifyOpinion) {
        this.identifyOpinion = identifyOpinion;
    }

    public void setIdentifyDate(String identifyDate) {
        this.identifyDate = identifyDate;
    }

    public void setQuitType(String quitType) {
        this.quitType = quitType;
    }

    public void setQuitEntry(String quitEntry) {
        this.quitEntry = quitEntry;
    }

    public void setQuitOnjob(String quitOnjob) {
        this.quitOnjob = quitOnjob;
    }

    public void setQuitDate(String quitDate) {
        this.quitDate = quitDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Compares every field in declaration order and returns false at the first mismatch. It reads
     * through the getters, so the six translated fields are compared by their looked-up names, not
     * their stored codes. Two records whose different codes map to the same name therefore count
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TDNormBusinessSituationDto)) return false;
        final TDNormBusinessSituationDto other = (TDNormBusinessSituationDto) o;
        // Also asks the other object whether it accepts this one. A subclass that overrides
        // canEqual can refuse the comparison, so equality stays symmetric across the type
        // hierarchy.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe comparison used for every field: two nulls match, a null and a non-null do
        // not, and otherwise the value's own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$basicinfoId = this.getBasicinfoId();
        final Object other$basicinfoId = other.getBasicinfoId();
        if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
            return false;
        final Object this$spouseId = this.getSpouseId();
        final Object other$spouseId = other.getSpouseId();
        if (this$spouseId == null ? other$spouseId != null : !this$spouseId.equals(other$spouseId)) return false;
        final Object this$infoId = this.getInfoId();
        final Object other$infoId = other.getInfoId();
        if (this$infoId == null ? other$infoId != null : !this$infoId.equals(other$infoId)) return false;
        // For the Double fields, Double.equals compares bit patterns. So 0.0 and -0.0 differ, and
        // NaN equals NaN, unlike the primitive == operator.
        final Object this$registerCapital = this.getRegisterCapital();
        final Object other$registerCapital = other.getRegisterCapital();
        if (this$registerCapital == null ? other$registerCapital != null : !this$registerCapital.equals(other$registerCapital))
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
        final Object this$position = this.getPosition();
        final Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position)) return false;
        final Object this$positionDate = this.getPositionDate();
        final Object other$positionDate = other.getPositionDate();
        if (this$positionDate == null ? other$positionDate != null : !this$positionDate.equals(other$positionDate))
            return false;
        final Object this$checkSituation = this.getCheckSituation();
        final Object other$checkSituation = other.getCheckSituation();
        if (this$checkSituation == null ? other$checkSituation != null : !this$checkSituation.equals(other$checkSituation))
            return false;
        final Object this$workUnit = this.getWorkUnit();
        final Object other$workUnit = other.getWorkUnit();
        if (this$workUnit == null ? other$workUnit != null : !this$workUnit.equals(other$workUnit)) return false;
        final Object this$a0192 = this.getA0192();
        final Object other$a0192 = other.getA0192();
        if (this$a0192 == null ? other$a0192 != null : !this$a0192.equals(other$a0192)) return false;
        // The getter here returns the translated job-level name, so this check depends on
        // TranslateUtil's lookup at the moment equals runs, not on the stored code.
        final Object this$a0501B = this.getA0501B();
        final Object other$a0501B = other.getA0501B();
        if (this$a0501B == null ? other$a0501B != null : !this$a0501B.equals(other$a0501B)) return false;
        final Object this$rank = this.getRank();
        final Object other$rank = other.getRank();
        if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
        final Object this$identifyUnit = this.getIdentifyUnit();
        final Object other$identifyUnit = other.getIdentifyUnit();
        if (this$identifyUnit == null ? other$identifyUnit != null : !this$identifyUnit.equals(other$identifyUnit))
            return false;
        // This compares the combined reason-plus-entry value. The next check then compares the
        // entry on its own, so a difference in the entry fails equality at either step.
        final Object this$identifyReason = this.getIdentifyReason();
        final Object other$identifyReason = other.getIdentifyReason();
        if (this$identifyReason == null ? other$identifyReason != null : !this$identifyReason.equals(other$identifyReason))
            return false;
        final Object this$identifyReasonEntry = this.getIdentifyReasonEntry();
        final Object other$identifyReasonEntry = other.getIdentifyReasonEntry();
        if (this$identifyReasonEntry == null ? other$identifyReasonEntry != null : !this$identifyReasonEntry.equals(other$identifyReasonEntry))
            return false;
        final Object this$identifyOpinion = this.getIdentifyOpinion();
        final Object other$identifyOpinion = other.getIdentifyOpinion();
        if (this$identifyOpinion == null ? other$identifyOpinion != null : !this$identifyOpinion.equals(other$identifyOpinion))
            return false;
        final Object this$identifyDate = this.getIdentifyDate();
        final Object other$identifyDate = other.getIdentifyDate();
        if (this$identifyDate == null ? other$identifyDate != null : !this$identifyDate.equals(other$identifyDate))
            return false;
        final Object this$quitType = this.getQuitType();
        final Object other$quitType = other.getQuitType();
        if (this$quitType == null ? other$quitType != null : !this$quitType.equals(other$quitType)) return false;
        final Object this$quitEntry = this.getQuitEntry();
        final Object other$quitEntry = other.getQuitEntry();
        if (this$quitEntry == null ? other$quitEntry != null : !this$quitEntry.equals(other$quitEntry)) return false;
        final Object this$quitOnjob = this.getQuitOnjob();
        final Object other$quitOnjob = other.getQuitOnjob();
        if (this$quitOnjob == null ? other$quitOnjob != null : !this$quitOnjob.equals(other$quitOnjob)) return false;
        final Object this$quitDate = this.getQuitDate();
        final Object other$quitDate = other.getQuitDate();
        if (this$quitDate == null ? other$quitDate != null : !this$quitDate.equals(other$quitDate)) return false;
        final Object this$remarks = this.getRemarks();
        final Object other$remarks = other.getRemarks();
        if (this$remarks == null ? other$remarks != null : !this$remarks.equals(other$remarks)) return false;
        return true;
    }

    /**
     * Returns true for this type and any subclass. equals calls it on the other object to decide
     * whether the two types may be compared at all.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TDNormBusinessSituationDto;
    }

    @Override
    public int hashCode() {
        // Uses the same getters as equals in the same order, so equal objects produce equal
        // hashes. Each step computes result = result * 59 plus the field's hash, or plus 43 when
        // the field is null. For an instance with every field null, the first step gives 1*59+43 =
        // 102 and the second gives 102*59+43 = 6061. Later steps overflow and wrap silently in int
        // arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $basicinfoId = this.getBasicinfoId();
        result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
        final Object $spouseId = this.getSpouseId();
        result = result * PRIME + ($spouseId == null ? 43 : $spouseId.hashCode());
        final Object $infoId = this.getInfoId();
        result = result * PRIME + ($infoId == null ? 43 : $infoId.hashCode());
        final Object $registerCapital = this.getRegisterCapital();
        result = result * PRIME + ($registerCapital == null ? 43 : $registerCapital.hashCode());
        final Object $personalCapital = this.getPersonalCapital();
        result = result * PRIME + ($personalCapital == null ? 43 : $personalCapital.hashCode());
        final Object $proportion = this.getProportion();
        result = result * PRIME + ($proportion == null ? 43 : $proportion.hashCode());
        final Object $receivedCapital = this.getReceivedCapital();
        result = result * PRIME + ($receivedCapital == null ? 43 : $receivedCapital.hashCode());
        final Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        final Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        final Object $positionDate = this.getPositionDate();
        result = result * PRIME + ($positionDate == null ? 43 : $positionDate.hashCode());
        final Object $checkSituation = this.getCheckSituation();
        result = result * PRIME + ($checkSituation == null ? 43 : $checkSituation.hashCode());
        final Object $workUnit = this.getWorkUnit();
        result = result * PRIME + ($workUnit == null ? 43 : $workUnit.hashCode());
        final Object $a0192 = this.getA0192();
        result = result * PRIME + ($a0192 == null ? 43 : $a0192.hashCode());
        // Hashes the translated name, not the raw code, which keeps it consistent with equals. The
        // same applies to rank, the reason and opinion fields, and the two retirement fields
        // below.
        final Object $a0501B = this.getA0501B();
        result = result * PRIME + ($a0501B == null ? 43 : $a0501B.hashCode());
        final Object $rank = this.getRank();
        result = result * PRIME + ($rank == null ? 43 : $rank.hashCode());
        final Object $identifyUnit = this.getIdentifyUnit();
        result = result * PRIME + ($identifyUnit == null ? 43 : $identifyUnit.hashCode());
        final Object $identifyReason = this.getIdentifyReason();
        result = result * PRIME + ($identifyReason == null ? 43 : $identifyReason.hashCode());
        final Object $identifyReasonEntry = this.getIdentifyReasonEntry();
        result = result * PRIME + ($identifyReasonEntry == null ? 43 : $identifyReasonEntry.hashCode());
        final Object $identifyOpinion = this.getIdentifyOpinion();
        result = result * PRIME + ($identifyOpinion == null ? 43 : $identifyOpinion.hashCode());
        final Object $identifyDate = this.getIdentifyDate();
        result = result * PRIME + ($identifyDate == null ? 43 : $identifyDate.hashCode());
        final Object $quitType = this.getQuitType();
        result = result * PRIME + ($quitType == null ? 43 : $quitType.hashCode());
        final Object $quitEntry = this.getQuitEntry();
        result = result * PRIME + ($quitEntry == null ? 43 : $quitEntry.hashCode());
        final Object $quitOnjob = this.getQuitOnjob();
        result = result * PRIME + ($quitOnjob == null ? 43 : $quitOnjob.hashCode());
        final Object $quitDate = this.getQuitDate();
        result = result * PRIME + ($quitDate == null ? 43 : $quitDate.hashCode());
        final Object $remarks = this.getRemarks();
        result = result * PRIME + ($remarks == null ? 43 : $remarks.hashCode());
        return result;
    }

    /**
     * Lists all twenty-six fields, including the ids and entry fields that are hidden from the
     * JSON. Values come through the getters, so translated fields print as names and nulls print
     * as the word null.
     */
    @Override
    public String toString() {
        return "TDNormBusinessSituationDto(id=" + this.getId() + ", basicinfoId=" + this.getBasicinfoId() + ", spouseId=" + this.getSpouseId() + ", infoId=" + this.getInfoId() + ", registerCapital=" + this.getRegisterCapital() + ", personalCapital=" + this.getPersonalCapital() + ", proportion=" + this.getProportion() + ", receivedCapital=" + this.getReceivedCapital() + ", changeDate=" + this.getChangeDate() + ", position=" + this.getPosition() + ", positionDate=" + this.getPositionDate() + ", checkSituation=" + this.getCheckSituation() + ", workUnit=" + this.getWorkUnit() + ", a0192=" + this.getA0192() + ", a0501B=" + this.getA0501B() + ", rank=" + this.getRank() + ", identifyUnit=" + this.getIdentifyUnit() + ", identifyReason=" + this.getIdentifyReason() + ", identifyReasonEntry=" + this.getIdentifyReasonEntry() + ", identifyOpinion=" + this.getIdentifyOpinion() + ", identifyDate=" + this.getIdentifyDate() + ", quitType=" + this.getQuitType() + ", quitEntry=" + this.getQuitEntry() + ", quitOnjob=" + this.getQuitOnjob() + ", quitDate=" + this.getQuitDate() + ", remarks=" + this.getRemarks() + ")";
    }

}
