/*
 * Holds one search-detail row as nineteen String fields, each with a plain getter and setter that
 * store whatever they are given, null or empty text included. The class carries the EncryptDBBean
 * marker, and name is the only field marked with EncryptDBColumn, so whatever those annotations
 * drive touches name alone among these fields. equals, canEqual and hashCode all walk the same
 * nineteen fields in the same order, which keeps equal objects hashing alike, and toString prints
 * every field by name.
 */
package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

/**
 * 涉外搜索明细dto
 */
@EncryptDBBean
public class BusinessSWSearchDto {

    /*主键id*/
    private String id;
    /**
     * Kept as raw text like every field here; because equals uses String.equals, two records whose
     * values differ only in case or surrounding spaces count as different.
     */
    private String fid;
    /*投资类型*/
    private String investMold;
    /*编号*/
    private String relationNum;
    /*关联关系*/
    private String relation;
    /*姓名*/
    @EncryptDBColumn
    private String name;
    /*是否共同居住*/
    private String liveToge;
    /*统一社会信用代码*/
    private String creditCode;
    /*企业名称*/
    private String businessName;
    /*注册资本*/
    private String registerCapital;
    /*注资数额*/
    private String personalCapital;
    /*所占股权比例*/
    private String proportion;
    /*投资时间*/
    private String investDate;
    /*担任的职务*/
    private String position;
    /**
     * Amounts, ratios and dates in this class are all plain Strings, so equality is purely
     * textual: "10" in one record and "10.0" in another make the two unequal even though they read
     * as the same number.
     */
    private String startDateGL;
    /*经营范围*/
    private String operateScope;
    /**
     * practiceName, practiceCode and isTax are the last three steps in equals, hashCode and
     * toString; a field added to the class takes part in those methods only once it is added to
     * each of them by hand.
     */
    private String practiceName;
    private String practiceCode;
    private String isTax;

    /**
     * The getters return the stored reference as is, and equals, hashCode and toString all read
     * fields through them, so a subclass that overrides a getter changes all three methods.
     */
    public String getId() {
        return id;
    }

    public String getFid() {
        return fid;
    }

    public String getInvestMold() {
        return investMold;
    }

    public String getRelationNum() {
        return relationNum;
    }

    public String getRelation() {
        return relation;
    }

    public String getName() {
        return name;
    }

    public String getLiveToge() {
        return liveToge;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getRegisterCapital() {
        return registerCapital;
    }

    public String getPersonalCapital() {
        return personalCapital;
    }

    public String getProportion() {
        return proportion;
    }

    public String getInvestDate() {
        return investDate;
    }

    public String getPosition() {
        return position;
    }

    public String getStartDateGL() {
        return startDateGL;
    }

    public String getOperateScope() {
        return operateScope;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public String getPracticeCode() {
        return practiceCode;
    }

    public String getIsTax() {
        return isTax;
    }

    /**
     * The setters do no validation; a field left null later contributes 43 to hashCode and matches
     * only another null in equals.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setInvestMold(String investMold) {
        this.investMold = investMold;
    }

    public void setRelationNum(String relationNum) {
        this.relationNum = relationNum;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLiveToge(String liveToge) {
        this.liveToge = liveToge;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
    }

    public void setPersonalCapital(String personalCapital) {
        this.personalCapital = personalCapital;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setInvestDate(String investDate) {
        this.investDate = investDate;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStartDateGL(String startDateGL) {
        this.startDateGL = startDateGL;
    }

    public void setOperateScope(String operateScope) {
        this.operateScope = operateScope;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public void setPracticeCode(String practiceCode) {
        this.practiceCode = practiceCode;
    }

    public void setIsTax(String isTax) {
        this.isTax = isTax;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, before any getter is called.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof BusinessSWSearchDto)) return false;
        final BusinessSWSearchDto other = (BusinessSWSearchDto) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse to
        // match a plain BusinessSWSearchDto, so a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field test treats two nulls as equal and null against any text as unequal, and
        // otherwise calls String.equals; the first mismatch returns false and the later fields are
        // never read.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$fid = this.getFid();
        final Object other$fid = other.getFid();
        if (this$fid == null ? other$fid != null : !this$fid.equals(other$fid)) return false;
        final Object this$investMold = this.getInvestMold();
        final Object other$investMold = other.getInvestMold();
        if (this$investMold == null ? other$investMold != null : !this$investMold.equals(other$investMold))
            return false;
        final Object this$relationNum = this.getRelationNum();
        final Object other$relationNum = other.getRelationNum();
        if (this$relationNum == null ? other$relationNum != null : !this$relationNum.equals(other$relationNum))
            return false;
        final Object this$relation = this.getRelation();
        final Object other$relation = other.getRelation();
        if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        // name is compared using whatever value it holds at that moment; the EncryptDBColumn mark
        // plays no part in this comparison.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$liveToge = this.getLiveToge();
        final Object other$liveToge = other.getLiveToge();
        if (this$liveToge == null ? other$liveToge != null : !this$liveToge.equals(other$liveToge)) return false;
        final Object this$creditCode = this.getCreditCode();
        final Object other$creditCode = other.getCreditCode();
        if (this$creditCode == null ? other$creditCode != null : !this$creditCode.equals(other$creditCode))
            return false;
        final Object this$businessName = this.getBusinessName();
        final Object other$businessName = other.getBusinessName();
        if (this$businessName == null ? other$businessName != null : !this$businessName.equals(other$businessName))
            return false;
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
        final Object this$investDate = this.getInvestDate();
        final Object other$investDate = other.getInvestDate();
        if (this$investDate == null ? other$investDate != null : !this$investDate.equals(other$investDate))
            return false;
        final Object this$position = this.getPosition();
        final Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position)) return false;
        final Object this$startDateGL = this.getStartDateGL();
        final Object other$startDateGL = other.getStartDateGL();
        if (this$startDateGL == null ? other$startDateGL != null : !this$startDateGL.equals(other$startDateGL))
            return false;
        final Object this$operateScope = this.getOperateScope();
        final Object other$operateScope = other.getOperateScope();
        if (this$operateScope == null ? other$operateScope != null : !this$operateScope.equals(other$operateScope))
            return false;
        final Object this$practiceName = this.getPracticeName();
        final Object other$practiceName = other.getPracticeName();
        if (this$practiceName == null ? other$practiceName != null : !this$practiceName.equals(other$practiceName))
            return false;
        final Object this$practiceCode = this.getPracticeCode();
        final Object other$practiceCode = other.getPracticeCode();
        if (this$practiceCode == null ? other$practiceCode != null : !this$practiceCode.equals(other$practiceCode))
            return false;
        final Object this$isTax = this.getIsTax();
        final Object other$isTax = other.getIsTax();
        if (this$isTax == null ? other$isTax != null : !this$isTax.equals(other$isTax)) return false;
        // Reaching this point means all nineteen fields matched, from id through isTax.
        return true;
    }

    /**
     * Accepts any BusinessSWSearchDto, subclasses included; a subclass that adds fields keeps
     * equals symmetric by overriding this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BusinessSWSearchDto;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, and for each field it multiplies by 59 and adds that field's hash,
        // or 43 if the field is null. For example, a null id gives 1*59+43 = 102, and a null fid
        // then gives 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // If id is "a", then "a".hashCode() is 97, so this first step gives 1*59+97 = 156 instead
        // of 102.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $fid = this.getFid();
        result = result * PRIME + ($fid == null ? 43 : $fid.hashCode());
        final Object $investMold = this.getInvestMold();
        // After a few fields the products exceed the int range and wrap silently; the result stays
        // the same for the same field values, which is all that hashing needs.
        result = result * PRIME + ($investMold == null ? 43 : $investMold.hashCode());
        final Object $relationNum = this.getRelationNum();
        result = result * PRIME + ($relationNum == null ? 43 : $relationNum.hashCode());
        final Object $relation = this.getRelation();
        result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
        final Object $name = this.getName();
        // Any setter call changes this result, so an object must not be modified while it is a
        // HashMap key or HashSet member, or lookups will miss it.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $liveToge = this.getLiveToge();
        result = result * PRIME + ($liveToge == null ? 43 : $liveToge.hashCode());
        final Object $creditCode = this.getCreditCode();
        result = result * PRIME + ($creditCode == null ? 43 : $creditCode.hashCode());
        final Object $businessName = this.getBusinessName();
        result = result * PRIME + ($businessName == null ? 43 : $businessName.hashCode());
        final Object $registerCapital = this.getRegisterCapital();
        result = result * PRIME + ($registerCapital == null ? 43 : $registerCapital.hashCode());
        final Object $personalCapital = this.getPersonalCapital();
        result = result * PRIME + ($personalCapital == null ? 43 : $personalCapital.hashCode());
        final Object $proportion = this.getProportion();
        result = result * PRIME + ($proportion == null ? 43 : $proportion.hashCode());
        final Object $investDate = this.getInvestDate();
        result = result * PRIME + ($investDate == null ? 43 : $investDate.hashCode());
        final Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        final Object $startDateGL = this.getStartDateGL();
        result = result * PRIME + ($startDateGL == null ? 43 : $startDateGL.hashCode());
        final Object $operateScope = this.getOperateScope();
        result = result * PRIME + ($operateScope == null ? 43 : $operateScope.hashCode());
        final Object $practiceName = this.getPracticeName();
        result = result * PRIME + ($practiceName == null ? 43 : $practiceName.hashCode());
        final Object $practiceCode = this.getPracticeCode();
        result = result * PRIME + ($practiceCode == null ? 43 : $practiceCode.hashCode());
        final Object $isTax = this.getIsTax();
        // The field order here matches equals, so two objects equal field by field always produce
        // the same hash.
        result = result * PRIME + ($isTax == null ? 43 : $isTax.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field is read through its getter, and a null prints as "null"; the name value
        // appears exactly as it is currently held.
        return "BusinessSWSearchDto(id=" + this.getId() + ", fid=" + this.getFid() + ", investMold=" + this.getInvestMold() + ", relationNum=" + this.getRelationNum() + ", relation=" + this.getRelation() + ", name=" + this.getName() + ", liveToge=" + this.getLiveToge() + ", creditCode=" + this.getCreditCode() + ", businessName=" + this.getBusinessName() + ", registerCapital=" + this.getRegisterCapital() + ", personalCapital=" + this.getPersonalCapital() + ", proportion=" + this.getProportion() + ", investDate=" + this.getInvestDate() + ", position=" + this.getPosition() + ", startDateGL=" + this.getStartDateGL() + ", operateScope=" + this.getOperateScope() + ", practiceName=" + this.getPracticeName() + ", practiceCode=" + this.getPracticeCode() + ", isTax=" + this.getIsTax() + ")";
    }
}
