/*
 * Holds one relative entry of a report as a flat record of fourteen String fields, each tagged
 * with a @Docking name and the class tagged with a @Table name. Callers fill and read it through
 * plain setters and getters. Value equality, hashing and text output are built from all fourteen
 * fields, in declaration order. No field is initialized or checked, so every value may be null
 * until a setter runs.
 */
package com.telvirel.personalmatters.inputreport.domain.reportNakedOfficer.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

/**
 * Some fields come in pairs that share one docking name. relationCode and relation both use
 * "appellation", moveCntryCode and moveCntry both use "country", and moveTypeCode and moveType
 * both use "category". Of these pairs, only relationCode sets needTranslate = true. moveDate is a
 * String too, so this class stores a date as text and never parses it.
 */
@Table(name = "naked_official_item")
public class NakedOfficialItemPojo extends IBasePojo {

	/**
	 * 主鍵
	 */
	@Docking("tfid")
    private String id;
	
	/**
	 * 职员ID
	 */
	@Docking("reporterid")
    private String stfId;
	
	/**
	 * 亲属关系代码
	 */
	@Docking(value = "appellation",needTranslate = true)
    private String relationCode;
	
	/**
	 *  亲属关系
	 */
	@Docking("appellation")
    private String relation;
	
	
	/**
	 * 亲属姓名
	 */
	@Docking("name")
    private String fmlymnbrName;
	
	/**
	 * 亲属身份证号
	 */
	@Docking("cFmlymnbrIDCardNo")
    private String fmlymnbrIdcardNo;
	
	/**
	 * 移民国家或地区代码
	 */
	@Docking("country")
    private String moveCntryCode;
	
	/**
	 * 移民国家或地区
	 */
	@Docking("country")
    private String moveCntry;
	
	/**
	 * 移民类型代码
	 */
	@Docking("category")
    private String moveTypeCode;
	
	
	/**
	 * 移民类别
	 */
	@Docking("category")
    private String moveType;
	
	/**
	 * 移民日期
	 */
	@Docking("emigrate_time")
    private String moveDate;
	
	/**
	 * 移居城市或工作单位
	 */
	@Docking("city")
    private String moveCityWorkUnit;
	
	/**
	 * 书面承诺放弃
	 */
	@Docking("promise_giveup")
    private String promiseGiveUp;
	
	/**
	 * 未放弃情况
	 */
	@Docking("un_giveup")
    private String unGiveUp;


	/**
	 * Getters return the stored reference as is, null included. equals, hashCode and toString read
	 * fields only through these getters, so overriding a getter in a subclass changes all three.
	 */
	public String getId() {
		return id;
	}

	public String getStfId() {
		return stfId;
	}

	public String getRelationCode() {
		return relationCode;
	}

	public String getRelation() {
		return relation;
	}

	public String getFmlymnbrName() {
		return fmlymnbrName;
	}

	public String getFmlymnbrIdcardNo() {
		return fmlymnbrIdcardNo;
	}

	public String getMoveCntryCode() {
		return moveCntryCode;
	}

	public String getMoveCntry() {
		return moveCntry;
	}

	public String getMoveTypeCode() {
		return moveTypeCode;
	}

	public String getMoveType() {
		return moveType;
	}

	public String getMoveDate() {
		return moveDate;
	}

	public String getMoveCityWorkUnit() {
		return moveCityWorkUnit;
	}

	public String getPromiseGiveUp() {
		return promiseGiveUp;
	}

	public String getUnGiveUp() {
		return unGiveUp;
	}

	/**
	 * Setters assign without any check, so null, empty and duplicate values are all accepted.
	 * equals and hashCode depend on every field. Changing any field while the object is a HashMap
	 * key or a HashSet member leaves it filed under its old hash, and lookups will then miss it.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setStfId(String stfId) {
		this.stfId = stfId;
	}

	public void setRelationCode(String relationCode) {
		this.relationCode = relationCode;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setFmlymnbrName(String fmlymnbrName) {
		this.fmlymnbrName = fmlymnbrName;
	}

	public void setFmlymnbrIdcardNo(String fmlymnbrIdcardNo) {
		this.fmlymnbrIdcardNo = fmlymnbrIdcardNo;
	}

	public void setMoveCntryCode(String moveCntryCode) {
		this.moveCntryCode = moveCntryCode;
	}

	public void setMoveCntry(String moveCntry) {
		this.moveCntry = moveCntry;
	}

	public void setMoveTypeCode(String moveTypeCode) {
		this.moveTypeCode = moveTypeCode;
	}

	public void setMoveType(String moveType) {
		this.moveType = moveType;
	}

	public void setMoveDate(String moveDate) {
		this.moveDate = moveDate;
	}

	public void setMoveCityWorkUnit(String moveCityWorkUnit) {
		this.moveCityWorkUnit = moveCityWorkUnit;
	}

	public void setPromiseGiveUp(String promiseGiveUp) {
		this.promiseGiveUp = promiseGiveUp;
	}

	public void setUnGiveUp(String unGiveUp) {
		this.unGiveUp = unGiveUp;
	}

	/**
	 * Two items are equal when both pass each other's canEqual and all fourteen getters give
	 * pairwise equal values. Fields inherited from IBasePojo are not compared.
	 */
	@Override
	public boolean equals(Object o) {
		// Same reference returns true at once, without reading any field.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here rather than throwing.
		if (!(o instanceof NakedOfficialItemPojo)) return false;
		NakedOfficialItemPojo other = (NakedOfficialItemPojo) o;
		// This asks the other object whether it accepts this one. If a subclass overrides canEqual
		// to demand its own type, a base item and a subclass item compare unequal from both sides,
		// which keeps equals symmetric.
		if (!other.canEqual(this)) return false;
		Object this$id = this.getId();
		Object other$id = other.getId();
		// Null-safe test used for every field. Two nulls count as equal, null against a non-null
		// value counts as unequal, and otherwise String.equals decides. So "" and null are
		// different.
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		Object this$stfId = this.getStfId();
		Object other$stfId = other.getStfId();
		if (this$stfId == null ? other$stfId != null : !this$stfId.equals(other$stfId)) return false;
		Object this$relationCode = this.getRelationCode();
		Object other$relationCode = other.getRelationCode();
		if (this$relationCode == null ? other$relationCode != null : !this$relationCode.equals(other$relationCode))
			return false;
		Object this$relation = this.getRelation();
		Object other$relation = other.getRelation();
		if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation))
			return false;
		Object this$fmlymnbrName = this.getFmlymnbrName();
		Object other$fmlymnbrName = other.getFmlymnbrName();
		if (this$fmlymnbrName == null ? other$fmlymnbrName != null : !this$fmlymnbrName.equals(other$fmlymnbrName))
			return false;
		Object this$fmlymnbrIdcardNo = this.getFmlymnbrIdcardNo();
		Object other$fmlymnbrIdcardNo = other.getFmlymnbrIdcardNo();
		if (this$fmlymnbrIdcardNo == null ? other$fmlymnbrIdcardNo != null : !this$fmlymnbrIdcardNo.equals(other$fmlymnbrIdcardNo))
			return false;
		Object this$moveCntryCode = this.getMoveCntryCode();
		Object other$moveCntryCode = other.getMoveCntryCode();
		if (this$moveCntryCode == null ? other$moveCntryCode != null : !this$moveCntryCode.equals(other$moveCntryCode))
			return false;
		Object this$moveCntry = this.getMoveCntry();
		Object other$moveCntry = other.getMoveCntry();
		if (this$moveCntry == null ? other$moveCntry != null : !this$moveCntry.equals(other$moveCntry))
			return false;
		Object this$moveTypeCode = this.getMoveTypeCode();
		Object other$moveTypeCode = other.getMoveTypeCode();
		if (this$moveTypeCode == null ? other$moveTypeCode != null : !this$moveTypeCode.equals(other$moveTypeCode))
			return false;
		Object this$moveType = this.getMoveType();
		Object other$moveType = other.getMoveType();
		if (this$moveType == null ? other$moveType != null : !this$moveType.equals(other$moveType))
			return false;
		Object this$moveDate = this.getMoveDate();
		Object other$moveDate = other.getMoveDate();
		if (this$moveDate == null ? other$moveDate != null : !this$moveDate.equals(other$moveDate))
			return false;
		Object this$moveCityWorkUnit = this.getMoveCityWorkUnit();
		Object other$moveCityWorkUnit = other.getMoveCityWorkUnit();
		if (this$moveCityWorkUnit == null ? other$moveCityWorkUnit != null : !this$moveCityWorkUnit.equals(other$moveCityWorkUnit))
			return false;
		Object this$promiseGiveUp = this.getPromiseGiveUp();
		Object other$promiseGiveUp = other.getPromiseGiveUp();
		if (this$promiseGiveUp == null ? other$promiseGiveUp != null : !this$promiseGiveUp.equals(other$promiseGiveUp))
			return false;
		Object this$unGiveUp = this.getUnGiveUp();
		Object other$unGiveUp = other.getUnGiveUp();
		if (this$unGiveUp == null ? other$unGiveUp != null : !this$unGiveUp.equals(other$unGiveUp))
			return false;
		// Reached only when all fourteen fields matched.
		return true;
	}

	/**
	 * Part of the symmetric check in equals. A subclass that adds compared state should override
	 * this along with equals and hashCode.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof NakedOfficialItemPojo;
	}

	/**
	 * Combines the fields in the same order and over the same set that equals compares, so equal
	 * items always get equal hashes.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		// Starts at 1. Each field then multiplies the running value by 59 and adds that field's
		// hash, or adds 43 when the field is null. With id and stfId both null, the value goes 1 →
		// 1*59+43 = 102 → 102*59+43 = 6061.
		int result = 1;
		Object $id = this.getId();
		// int arithmetic wraps silently on overflow, which is expected across fourteen
		// multiplications. The result can be negative and no exception is raised.
		result = result * 59 + ($id == null ? 43 : $id.hashCode());
		Object $stfId = this.getStfId();
		result = result * 59 + ($stfId == null ? 43 : $stfId.hashCode());
		Object $relationCode = this.getRelationCode();
		result = result * 59 + ($relationCode == null ? 43 : $relationCode.hashCode());
		Object $relation = this.getRelation();
		result = result * 59 + ($relation == null ? 43 : $relation.hashCode());
		Object $fmlymnbrName = this.getFmlymnbrName();
		result = result * 59 + ($fmlymnbrName == null ? 43 : $fmlymnbrName.hashCode());
		Object $fmlymnbrIdcardNo = this.getFmlymnbrIdcardNo();
		result = result * 59 + ($fmlymnbrIdcardNo == null ? 43 : $fmlymnbrIdcardNo.hashCode());
		Object $moveCntryCode = this.getMoveCntryCode();
		result = result * 59 + ($moveCntryCode == null ? 43 : $moveCntryCode.hashCode());
		Object $moveCntry = this.getMoveCntry();
		result = result * 59 + ($moveCntry == null ? 43 : $moveCntry.hashCode());
		Object $moveTypeCode = this.getMoveTypeCode();
		result = result * 59 + ($moveTypeCode == null ? 43 : $moveTypeCode.hashCode());
		Object $moveType = this.getMoveType();
		result = result * 59 + ($moveType == null ? 43 : $moveType.hashCode());
		Object $moveDate = this.getMoveDate();
		result = result * 59 + ($moveDate == null ? 43 : $moveDate.hashCode());
		Object $moveCityWorkUnit = this.getMoveCityWorkUnit();
		result = result * 59 + ($moveCityWorkUnit == null ? 43 : $moveCityWorkUnit.hashCode());
		Object $promiseGiveUp = this.getPromiseGiveUp();
		result = result * 59 + ($promiseGiveUp == null ? 43 : $promiseGiveUp.hashCode());
		Object $unGiveUp = this.getUnGiveUp();
		result = result * 59 + ($unGiveUp == null ? 43 : $unGiveUp.hashCode());
		// Returns the combined value. It depends on field order, so swapping two fields' values
		// usually changes the hash.
		return result;
	}

	/**
	 * Builds a one-line text form listing every field by name, in declaration order. Null values
	 * print as the word null.
	 */
	public String toString() {
		// Each value comes from its getter and is concatenated as is, with no quoting or escaping.
		// A value that contains a comma or a parenthesis can therefore make the output ambiguous
		// to split.
		return "NakedOfficialItemPojo(id=" + this.getId() + ", stfId=" + this.getStfId() + ", relationCode=" + this.getRelationCode() + ", relation=" + this.getRelation() + ", fmlymnbrName=" + this.getFmlymnbrName() + ", fmlymnbrIdcardNo=" + this.getFmlymnbrIdcardNo() + ", moveCntryCode=" + this.getMoveCntryCode() + ", moveCntry=" + this.getMoveCntry() + ", moveTypeCode=" + this.getMoveTypeCode() + ", moveType=" + this.getMoveType() + ", moveDate=" + this.getMoveDate() + ", moveCityWorkUnit=" + this.getMoveCityWorkUnit() + ", promiseGiveUp=" + this.getPromiseGiveUp() + ", unGiveUp=" + this.getUnGiveUp() + ")";
	}
}
