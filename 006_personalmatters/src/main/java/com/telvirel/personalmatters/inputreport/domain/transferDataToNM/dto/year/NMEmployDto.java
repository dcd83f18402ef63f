/*
 * Holds one employment record for a person: workplace, position, unit type, political status,
 * senior-post and overseas flags, plus a spouse link. As in the business record, the setters store
 * raw codes. The getters for the six coded properties return TranslateUtil lookups, with
 * empUnitTypeEntry appended to the unit type through addEntry. Jackson fills the object through
 * the setters and writes it through the getters, so JSON output carries looked-up text, and
 * equals, hashCode and toString work on those same values.
 */
package com.telvirel.personalmatters.inputreport.domain.transferDataToNM.dto.year;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

/**
 * 任职Dto
 */
@EncryptDBBean
public class NMEmployDto {
    /**
     * 当事人身份证号
     */
    @EncryptDBColumn
    @JsonProperty("a3601")
    private String a3601;
    /**
     * 是否配偶
     */
    @TranslateAtt(typeFlag = "relation")
    @JsonProperty("a3604a")
    private String a3604a;

    /**
     * 工作单位
     */
    @JsonProperty("workUnit")
    private String workUnit;
    /**
     * 任职职务
     */
    @JsonProperty("position")
    private String position;
    /**
     * 行业单位类型
     */
    @TranslateAtt(typeFlag = "empUnTp")
    @JsonProperty("empUnitType")
    private String empUnitType;
    /**
     * 行业单位类型其他说明
     */
    @JsonIgnore
    private String empUnitTypeEntry;
    /**
     * 政治面貌
     */
    @TranslateAtt(typeFlag = "politic")
    @JsonProperty("politics")
    private String politics;
    /**
     * 是否高级领导干部
     */
    @TranslateAtt(typeFlag = "isSenPst")
    @JsonProperty("isSeniorPst")
    private String isSeniorPst;
    /**
     * 是否就任国外
     */
    @TranslateAtt(typeFlag = "overseas")
    @JsonProperty("isOverseas")
    private String isOverseas;
    /**
     * 就任国外类型
     */
    @TranslateAtt(typeFlag = "overseasType")
    @JsonProperty("overseasType")
    private String overseasType;

    /**
     * Unannotated, so Jackson binds it as "spouseId" through its getter and setter. It is stored
     * and compared as is, with no lookup.
     */
    private String spouseId;


    /**
     * Returns the "relation" lookup for the stored code. The raw a3604a cannot be read back from
     * this object.
     */
    public String getA3604a(){
        return TranslateUtil.getCodeNameForCode("relation",a3604a);
    }

    /**
     * Looks up the empUnTp code first, then hands that text and empUnitTypeEntry to addEntry.
     * Since empUnitTypeEntry is JsonIgnore'd, this is the only way the entry reaches JSON output.
     */
    public String getEmpUnitType() {
        String s = TranslateUtil.getCodeNameForCode("empUnTp",empUnitType);
        return TranslateUtil.addEntry(s,empUnitTypeEntry);
    }

    public String getPolitics() {
        return TranslateUtil.getCodeNameForCode("politic",politics);
    }

    /**
     * Jackson derives the property name "isSeniorPst" from this getter, matching the field's
     * JsonProperty, so output uses the looked-up text.
     */
    public String getIsSeniorPst() {
        return TranslateUtil.getCodeNameForCode("isSenPst",isSeniorPst);
    }

    /**
     * isOverseas and overseasType are looked up independently. Nothing here ties the overseasType
     * value to what isOverseas holds.
     */
    public String getIsOverseas() {
        return TranslateUtil.getCodeNameForCode("overseas",isOverseas);
    }

    public String getOverseasType() {
        return TranslateUtil.getCodeNameForCode("overseasType",overseasType);
    }


    public String getA3601() {
        return a3601;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Exposed in code only. The field's JsonIgnore covers the whole property, so this getter adds
     * nothing to JSON.
     */
    public String getEmpUnitTypeEntry() {
        return empUnitTypeEntry;
    }

    public String getSpouseId() {
        return spouseId;
    }

    public void setA3601(String a3601) {
        this.a3601 = a3601;
    }

    public void setA3604a(String a3604a) {
        this.a3604a = a3604a;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Takes a raw empUnTp code. getEmpUnitType returns looked-up text with any entry appended, so
     * a getter-to-setter copy would pass that text on instead.
     */
    public void setEmpUnitType(String empUnitType) {
        this.empUnitType = empUnitType;
    }

    /**
     * Jackson skips this setter because the property is ignored. empUnitTypeEntry is filled only
     * by code that calls it.
     */
    public void setEmpUnitTypeEntry(String empUnitTypeEntry) {
        this.empUnitTypeEntry = empUnitTypeEntry;
    }

    public void setPolitics(String politics) {
        this.politics = politics;
    }

    public void setIsSeniorPst(String isSeniorPst) {
        this.isSeniorPst = isSeniorPst;
    }

    public void setIsOverseas(String isOverseas) {
        this.isOverseas = isOverseas;
    }

    public void setOverseasType(String overseasType) {
        this.overseasType = overseasType;
    }

    public void setSpouseId(String spouseId) {
        this.spouseId = spouseId;
    }

    /**
     * Compares all eleven properties through their getters, stopping at the first mismatch; a null
     * matches only null. Instances whose raw codes look up to the same text compare equal.
     * empUnitTypeEntry is compared again even though getEmpUnitType already includes it.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NMEmployDto)) return false;
        NMEmployDto other = (NMEmployDto) o;
        // Lets the other object refuse the comparison, so a subclass overriding canEqual stays
        // unequal to a plain NMEmployDto from either side.
        if (!other.canEqual(this)) return false;
        Object this$a3601 = this.getA3601();
        Object other$a3601 = other.getA3601();
        if (this$a3601 == null ? other$a3601 != null : !this$a3601.equals(other$a3601))
            return false;
        Object this$a3604a = this.getA3604a();
        Object other$a3604a = other.getA3604a();
        if (this$a3604a == null ? other$a3604a != null : !this$a3604a.equals(other$a3604a))
            return false;
        Object this$workUnit = this.getWorkUnit();
        Object other$workUnit = other.getWorkUnit();
        if (this$workUnit == null ? other$workUnit != null : !this$workUnit.equals(other$workUnit))
            return false;
        Object this$position = this.getPosition();
        Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position))
            return false;
        Object this$empUnitType = this.getEmpUnitType();
        Object other$empUnitType = other.getEmpUnitType();
        if (this$empUnitType == null ? other$empUnitType != null : !this$empUnitType.equals(other$empUnitType))
            return false;
        Object this$empUnitTypeEntry = this.getEmpUnitTypeEntry();
        Object other$empUnitTypeEntry = other.getEmpUnitTypeEntry();
        if (this$empUnitTypeEntry == null ? other$empUnitTypeEntry != null : !this$empUnitTypeEntry.equals(other$empUnitTypeEntry))
            return false;
        Object this$politics = this.getPolitics();
        Object other$politics = other.getPolitics();
        if (this$politics == null ? other$politics != null : !this$politics.equals(other$politics))
            return false;
        Object this$isSeniorPst = this.getIsSeniorPst();
        Object other$isSeniorPst = other.getIsSeniorPst();
        if (this$isSeniorPst == null ? other$isSeniorPst != null : !this$isSeniorPst.equals(other$isSeniorPst))
            return false;
        Object this$isOverseas = this.getIsOverseas();
        Object other$isOverseas = other.getIsOverseas();
        if (this$isOverseas == null ? other$isOverseas != null : !this$isOverseas.equals(other$isOverseas))
            return false;
        Object this$overseasType = this.getOverseasType();
        Object other$overseasType = other.getOverseasType();
        if (this$overseasType == null ? other$overseasType != null : !this$overseasType.equals(other$overseasType))
            return false;
        Object this$spouseId = this.getSpouseId();
        Object other$spouseId = other.getSpouseId();
        if (this$spouseId == null ? other$spouseId != null : !this$spouseId.equals(other$spouseId))
            return false;
        return true;
    }

    /**
     * Accepts any NMEmployDto, including subclasses that do not override it. equals calls it on
     * the other object.
     */
    protected boolean canEqual(Object other) {
        return other instanceof NMEmployDto;
    }

    /**
     * Uses the same fold as equals' getters, result = result * 59 + h with 43 for null, so equal
     * objects share a hash. An all-null instance starts 1 → 102 → 6061 over its first two
     * properties. Unlike NMBusinessDto, spouseId comes last here, so the order is specific to this
     * class.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $a3601 = this.getA3601();
        result = result * PRIME + ($a3601 == null ? 43 : $a3601.hashCode());
        Object $a3604a = this.getA3604a();
        result = result * PRIME + ($a3604a == null ? 43 : $a3604a.hashCode());
        Object $workUnit = this.getWorkUnit();
        result = result * PRIME + ($workUnit == null ? 43 : $workUnit.hashCode());
        Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        Object $empUnitType = this.getEmpUnitType();
        result = result * PRIME + ($empUnitType == null ? 43 : $empUnitType.hashCode());
        Object $empUnitTypeEntry = this.getEmpUnitTypeEntry();
        result = result * PRIME + ($empUnitTypeEntry == null ? 43 : $empUnitTypeEntry.hashCode());
        Object $politics = this.getPolitics();
        result = result * PRIME + ($politics == null ? 43 : $politics.hashCode());
        Object $isSeniorPst = this.getIsSeniorPst();
        result = result * PRIME + ($isSeniorPst == null ? 43 : $isSeniorPst.hashCode());
        Object $isOverseas = this.getIsOverseas();
        result = result * PRIME + ($isOverseas == null ? 43 : $isOverseas.hashCode());
        Object $overseasType = this.getOverseasType();
        result = result * PRIME + ($overseasType == null ? 43 : $overseasType.hashCode());
        Object $spouseId = this.getSpouseId();
        result = result * PRIME + ($spouseId == null ? 43 : $spouseId.hashCode());
        return result;
    }

    /**
     * Built from the getters, so coded properties print as lookup results and empUnitTypeEntry
     * appears twice. Each call reruns every lookup.
     */
    @Override
    public String toString() {
        return "NMEmployDto(a3601=" + this.getA3601() + ", a3604a=" + this.getA3604a() + ", workUnit=" + this.getWorkUnit() + ", position=" + this.getPosition() + ", empUnitType=" + this.getEmpUnitType() + ", empUnitTypeEntry=" + this.getEmpUnitTypeEntry() + ", politics=" + this.getPolitics() + ", isSeniorPst=" + this.getIsSeniorPst() + ", isOverseas=" + this.getIsOverseas() + ", overseasType=" + this.getOverseasType() + ", spouseId=" + this.getSpouseId() + ")";
    }
}
