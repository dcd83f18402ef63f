/*
 * Holds one row tied to the table name "check_result_item", describing a relative abroad. It
 * covers the relationship label, name and document number, plus emigration country, type and time,
 * and residence country and start time. Every field is a String, dates included, so values are
 * stored and compared exactly as text. Access is only through plain getters and setters. equals,
 * hashCode and toString read all ten fields through those getters in declaration order.
 */
package com.telvirel.personalmatters.inputreport.domain.reportHandleResult.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

@Table(name = "check_result_item")
public class CheckResultRelationPojo extends IBasePojo {

	/**
	 * id and crsId below both carry the key "tfid". They remain separate fields, and equals and
	 * hashCode check each one on its own.
	 */
	@Docking("tfid")
	private String id;

	@Docking("tfid")
	private String crsId;

	/**  成员称谓   */
	@Docking("appellation")
	private String relation;
	
	/** 海外亲属姓名  */
	@Docking("name")
	private String fmlymnbrName;
	
	/** 海外亲属护照号   */
	@Docking("certificates_no")
	private String fmlymnbrIdcardNo;
	
	/** 移居国家或地区  */
	@Docking("emigrate_country")
	private String moveCntry;
	
	/** 移居类型    */
	@Docking("category")
	private String moveType;
	
	/** 移居时间  */
	@Docking("emigrate_time")
	private String moveDate;
	
	/** 居住国家或地区   */
	@Docking("stationed_country")
	private String stayCntry;
	
	/** 居住时间  */
	@Docking("stationed_time")
	private String stayBeginDate;

	public String getId() {
		return this.id;
	}

	public String getCrsId() {
		return this.crsId;
	}

	public String getRelation() {
		return this.relation;
	}

	public String getFmlymnbrName() {
		return this.fmlymnbrName;
	}

	public String getFmlymnbrIdcardNo() {
		return this.fmlymnbrIdcardNo;
	}

	public String getMoveCntry() {
		return this.moveCntry;
	}

	public String getMoveType() {
		return this.moveType;
	}

	public String getMoveDate() {
		return this.moveDate;
	}

	public String getStayCntry() {
		return this.stayCntry;
	}

	public String getStayBeginDate() {
		return this.stayBeginDate;
	}

	/**
	 * Setters store values unchecked; null and empty strings are kept exactly as given.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setCrsId(String crsId) {
		this.crsId = crsId;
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

	public void setMoveCntry(String moveCntry) {
		this.moveCntry = moveCntry;
	}

	public void setMoveType(String moveType) {
		this.moveType = moveType;
	}

	/**
	 * The time arrives as free text and nothing here parses it. Two different spellings of the
	 * same day therefore stay distinct values for equals and hashCode.
	 */
	public void setMoveDate(String moveDate) {
		this.moveDate = moveDate;
	}

	public void setStayCntry(String stayCntry) {
		this.stayCntry = stayCntry;
	}

	public void setStayBeginDate(String stayBeginDate) {
		this.stayBeginDate = stayBeginDate;
	}

	/**
	 * Returns false at the first field that differs, where null matches only null. Nothing
	 * inherited from IBasePojo is compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CheckResultRelationPojo))
			return false;
		CheckResultRelationPojo other = (CheckResultRelationPojo) o;
		// Asking the other object too means a subclass overriding canEqual can refuse equality
		// with this type, so a.equals(b) and b.equals(a) stay in agreement.
		if (!other.canEqual(this))
			return false;
		Object this$id = getId(), other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id))
			return false;
		Object this$crsId = getCrsId(), other$crsId = other.getCrsId();
		if (this$crsId == null ? other$crsId != null : !this$crsId.equals(other$crsId))
			return false;
		Object this$relation = getRelation(), other$relation = other.getRelation();
		if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation))
			return false;
		Object this$fmlymnbrName = getFmlymnbrName(), other$fmlymnbrName = other.getFmlymnbrName();
		if (this$fmlymnbrName == null ? other$fmlymnbrName != null : !this$fmlymnbrName.equals(other$fmlymnbrName))
			return false;
		Object this$fmlymnbrIdcardNo = getFmlymnbrIdcardNo(), other$fmlymnbrIdcardNo = other.getFmlymnbrIdcardNo();
		if (this$fmlymnbrIdcardNo == null ? other$fmlymnbrIdcardNo != null
				: !this$fmlymnbrIdcardNo.equals(other$fmlymnbrIdcardNo))
			return false;
		Object this$moveCntry = getMoveCntry(), other$moveCntry = other.getMoveCntry();
		if (this$moveCntry == null ? other$moveCntry != null : !this$moveCntry.equals(other$moveCntry))
			return false;
		Object this$moveType = getMoveType(), other$moveType = other.getMoveType();
		if (this$moveType == null ? other$moveType != null : !this$moveType.equals(other$moveType))
			return false;
		Object this$moveDate = getMoveDate(), other$moveDate = other.getMoveDate();
		if (this$moveDate == null ? other$moveDate != null : !this$moveDate.equals(other$moveDate))
			return false;
		Object this$stayCntry = getStayCntry(), other$stayCntry = other.getStayCntry();
		if (this$stayCntry == null ? other$stayCntry != null : !this$stayCntry.equals(other$stayCntry))
			return false;
		Object this$stayBeginDate = getStayBeginDate(), other$stayBeginDate = other.getStayBeginDate();
		if (this$stayBeginDate == null ? other$stayBeginDate != null : !this$stayBeginDate.equals(other$stayBeginDate))
			return false;
		// Reached only when all ten fields matched.
		return true;
	}

	/**
	 * Hook for equals. A subclass adding fields would override it to accept only instances of
	 * itself.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof CheckResultRelationPojo;
	}

	/**
	 * Mixes the ten fields in equals order as result * 59 + hash, using 43 for a null field, and
	 * wraps on int overflow. Example: with id null and crsId "a" (hash 97), result runs 1 ->
	 * 1*59+43 = 102 -> 102*59+97 = 6115 before relation is added.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $id = getId();
		result = result * 59 + ($id == null ? 43 : $id.hashCode());
		Object $crsId = getCrsId();
		result = result * 59 + ($crsId == null ? 43 : $crsId.hashCode());
		Object $relation = getRelation();
		result = result * 59 + ($relation == null ? 43 : $relation.hashCode());
		Object $fmlymnbrName = getFmlymnbrName();
		result = result * 59 + ($fmlymnbrName == null ? 43 : $fmlymnbrName.hashCode());
		Object $fmlymnbrIdcardNo = getFmlymnbrIdcardNo();
		result = result * 59 + ($fmlymnbrIdcardNo == null ? 43 : $fmlymnbrIdcardNo.hashCode());
		Object $moveCntry = getMoveCntry();
		result = result * 59 + ($moveCntry == null ? 43 : $moveCntry.hashCode());
		Object $moveType = getMoveType();
		result = result * 59 + ($moveType == null ? 43 : $moveType.hashCode());
		Object $moveDate = getMoveDate();
		result = result * 59 + ($moveDate == null ? 43 : $moveDate.hashCode());
		Object $stayCntry = getStayCntry();
		result = result * 59 + ($stayCntry == null ? 43 : $stayCntry.hashCode());
		Object $stayBeginDate = getStayBeginDate();
		result = result * 59 + ($stayBeginDate == null ? 43 : $stayBeginDate.hashCode());
		return result;
	}

	/**
	 * Prints all ten fields in declaration order, the name and document number included; null
	 * fields print as null.
	 */
	@Override
	public String toString() {
		return "CheckResultRelationPojo(id=" + getId() + ", crsId=" + getCrsId() + ", relation=" + getRelation()
				+ ", fmlymnbrName=" + getFmlymnbrName() + ", fmlymnbrIdcardNo=" + getFmlymnbrIdcardNo() + ", moveCntry="
				+ getMoveCntry() + ", moveType=" + getMoveType() + ", moveDate=" + getMoveDate() + ", stayCntry="
				+ getStayCntry() + ", stayBeginDate=" + getStayBeginDate() + ")";
	}

}
