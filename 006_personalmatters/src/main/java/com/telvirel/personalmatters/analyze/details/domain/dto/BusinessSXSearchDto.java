/*
 * Carries one search-detail row as sixteen String fields, each reachable through a plain getter
 * and setter that accept any value, null and empty text included. Like the companion dto, the
 * class is marked EncryptDBBean and only name is marked EncryptDBColumn. equals with canEqual,
 * hashCode and toString cover all sixteen fields in declaration order, so equal objects always
 * hash alike.
 */
package com.telvirel.personalmatters.analyze.details.domain.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

/**
 * 涉行搜索明细dto
 */
@EncryptDBBean
public class BusinessSXSearchDto {

    /*主键id*/
    private String id;
    /**
     * Stored without parsing; since equals relies on String.equals, a difference in case or
     * spacing alone is enough to make two records unequal.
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
    /*注册号*/
    private String registerCode;
    /*企业名称*/
    private String businessName;
    /*注册资本*/
    private String registerCapital;
    /*实缴资本*/
    private String personalCapital;
    /*经营范围*/
    private String operateScope;
    /*成立日期*/
    private String establishedDate;
    /*注销日期*/
    private String cancelDate;
    /*法定代表人姓名*/
    private String managerName;
    /**
     * managerCode is the last field in declaration order and the final step in equals, hashCode
     * and toString; a new field joins those methods only once it is added to each of them by hand.
     */
    private String managerCode;

    /**
     * The getters hand back the stored reference, and equals, hashCode and toString read every
     * field through them, so overriding a getter in a subclass changes all three methods.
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

    public String getRegisterCode() {
        return registerCode;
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

    public String getOperateScope() {
        return operateScope;
    }

    public String getEstablishedDate() {
        return establishedDate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerCode() {
        return managerCode;
    }

    /**
     * The setters do no checking; a null left in any field adds 43 to hashCode and equals only
     * another null.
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

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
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

    public void setOperateScope(String operateScope) {
        this.operateScope = operateScope;
    }

    public void setEstablishedDate(String establishedDate) {
        this.establishedDate = establishedDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setManagerCode(String managerCode) {
        this.managerCode = managerCode;
    }

    @Override
    public boolean equals(Object o) {
        // A reference to itself matches at once, before any field is read.
        if (o == this) return true;
        // instanceof rejects null, so equals(null) returns false without throwing.
        if (!(o instanceof BusinessSXSearchDto)) return false;
        final BusinessSXSearchDto other = (BusinessSXSearchDto) o;
        // Asking the other side's canEqual lets a subclass refuse to match this base type, which
        // keeps the comparison symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field test treats two nulls as equal and null against any text as unequal, and
        // otherwise uses String.equals; the first mismatch returns false and stops the walk.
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
        // name is compared using whatever value it holds at that moment, regardless of its
        // EncryptDBColumn mark.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$liveToge = this.getLiveToge();
        final Object other$liveToge = other.getLiveToge();
        if (this$liveToge == null ? other$liveToge != null : !this$liveToge.equals(other$liveToge)) return false;
        final Object this$registerCode = this.getRegisterCode();
        final Object other$registerCode = other.getRegisterCode();
        if (this$registerCode == null ? other$registerCode != null : !this$registerCode.equals(other$registerCode))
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
        final Object this$operateScope = this.getOperateScope();
        final Object other$operateScope = other.getOperateScope();
        if (this$operateScope == null ? other$operateScope != null : !this$operateScope.equals(other$operateScope))
            return false;
        final Object this$establishedDate = this.getEstablishedDate();
        final Object other$establishedDate = other.getEstablishedDate();
        // Dates and capital values are compared as text, so two records holding the same date
        // written in different formats, or "10" against "10.00", are unequal.
        if (this$establishedDate == null ? other$establishedDate != null : !this$establishedDate.equals(other$establishedDate))
            return false;
        final Object this$cancelDate = this.getCancelDate();
        final Object other$cancelDate = other.getCancelDate();
        if (this$cancelDate == null ? other$cancelDate != null : !this$cancelDate.equals(other$cancelDate))
            return false;
        final Object this$managerName = this.getManagerName();
        final Object other$managerName = other.getManagerName();
        if (this$managerName == null ? other$managerName != null : !this$managerName.equals(other$managerName))
            return false;
        final Object this$managerCode = this.getManagerCode();
        final Object other$managerCode = other.getManagerCode();
        if (this$managerCode == null ? other$managerCode != null : !this$managerCode.equals(other$managerCode))
            return false;
        // Getting here means all sixteen fields, id through managerCode, matched.
        return true;
    }

    /**
     * Accepts any BusinessSXSearchDto, subclasses included; a subclass that adds fields keeps
     * equality symmetric by overriding this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BusinessSXSearchDto;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, and for each field it multiplies by 59 and adds that field's hash,
        // or 43 if the field is null. For example, a null id and fid give 1*59+43 = 102 and then
        // 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // If id is "a" instead, its hashCode is 97, so the first step gives 59+97 = 156.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $fid = this.getFid();
        result = result * PRIME + ($fid == null ? 43 : $fid.hashCode());
        final Object $investMold = this.getInvestMold();
        result = result * PRIME + ($investMold == null ? 43 : $investMold.hashCode());
        final Object $relationNum = this.getRelationNum();
        result = result * PRIME + ($relationNum == null ? 43 : $relationNum.hashCode());
        final Object $relation = this.getRelation();
        result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $liveToge = this.getLiveToge();
        result = result * PRIME + ($liveToge == null ? 43 : $liveToge.hashCode());
        final Object $registerCode = this.getRegisterCode();
        // Past a few fields the running value overflows int and wraps silently; it still depends
        // only on the field values, which is what hashing requires.
        result = result * PRIME + ($registerCode == null ? 43 : $registerCode.hashCode());
        final Object $businessName = this.getBusinessName();
        result = result * PRIME + ($businessName == null ? 43 : $businessName.hashCode());
        final Object $registerCapital = this.getRegisterCapital();
        result = result * PRIME + ($registerCapital == null ? 43 : $registerCapital.hashCode());
        final Object $personalCapital = this.getPersonalCapital();
        result = result * PRIME + ($personalCapital == null ? 43 : $personalCapital.hashCode());
        final Object $operateScope = this.getOperateScope();
        result = result * PRIME + ($operateScope == null ? 43 : $operateScope.hashCode());
        final Object $establishedDate = this.getEstablishedDate();
        result = result * PRIME + ($establishedDate == null ? 43 : $establishedDate.hashCode());
        final Object $cancelDate = this.getCancelDate();
        result = result * PRIME + ($cancelDate == null ? 43 : $cancelDate.hashCode());
        final Object $managerName = this.getManagerName();
        result = result * PRIME + ($managerName == null ? 43 : $managerName.hashCode());
        final Object $managerCode = this.getManagerCode();
        // Uses the same order as equals, so objects that are equal field by field share a hash.
        // Changing any field while the object sits in a hash-based collection leaves it
        // unreachable there.
        result = result * PRIME + ($managerCode == null ? 43 : $managerCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists all sixteen fields through their getters in declaration order, printing null as
        // "null" and name as it is currently held.
        return "BusinessSXSearchDto(id=" + this.getId() + ", fid=" + this.getFid() + ", investMold=" + this.getInvestMold() + ", relationNum=" + this.getRelationNum() + ", relation=" + this.getRelation() + ", name=" + this.getName() + ", liveToge=" + this.getLiveToge() + ", registerCode=" + this.getRegisterCode() + ", businessName=" + this.getBusinessName() + ", registerCapital=" + this.getRegisterCapital() + ", personalCapital=" + this.getPersonalCapital() + ", operateScope=" + this.getOperateScope() + ", establishedDate=" + this.getEstablishedDate() + ", cancelDate=" + this.getCancelDate() + ", managerName=" + this.getManagerName() + ", managerCode=" + this.getManagerCode() + ")";
    }
}
