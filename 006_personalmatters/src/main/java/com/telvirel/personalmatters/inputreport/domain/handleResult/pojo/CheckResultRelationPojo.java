/*
 * Holds one family-member row bound to the check_result_item table, with a @Docking annotation on
 * each field naming the column it maps. Unlike CheckReportItemRelationPojo, it has no cbatchid
 * field and declares its dates with the pattern yyyy-MM-dd. It also pairs four columns with a
 * needTranslate twin: appellation, emigrate_country, category and stationed_country. equals,
 * hashCode and toString cover the same fifteen declared fields. An instance of this class is never
 * equal to a CheckReportItemRelationPojo, because each class's equals tests instanceof its own
 * type.
 */
package com.telvirel.personalmatters.inputreport.domain.handleResult.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

/**
 * 自然人-财务情况统计-账户基本情况-家庭成员信息
 * */
// 检查结果接收
@Table(name = "check_result_item")
public class CheckResultRelationPojo extends IBasePojo {

	/**
	 * Mapped to column tfid; it is the first field that both equals and hashCode take in.
	 */
	@Docking("tfid")
	private String id;
	
	/**
	 * Mapped to the STFID column; like id, it must match for two objects to be equal.
	 */
	@Docking("STFID")
	private String crsId;

	/**
	 * 关系
	 */
	@Docking(value = "appellation")
	private String relation;

	/**
	 * 关系编码
	 */
	@Docking(value = "appellation",needTranslate = true)
	private String relationCode;

	/**
	 * 家庭成员名称
	 */
	@Docking(value = "name")
	private String fmlymnbrName;

	/**
	 * 家庭成员身份证号码
	 */
	@Docking(value = "certificates_no")
	private String fmlymnbrIdcardNo;

	/**
	 * 在外澳门居民的移居国（地区）
	 */
	@Docking(value = "emigrate_country")
	private String moveCntry;

	/**
	 * 移居国（地区）编码
	 */
	@Docking(value = "emigrate_country", needTranslate = true)
	private String moveCntryCode;

	/**
	 * 移居类型
	 */
	@Docking(value = "category")
	private String moveType;

	/**
	 * 移居类型编码
	 */
	@Docking(value = "category", needTranslate = true)
	private String moveTypeCode;

	/**
	 * 移居日期
	 */
	@Docking(value = "emigrate_time", dateFormat = "yyyy-MM-dd")
	private String moveDate;

	/**
	 * 非居民的居住国（地区）
	 */
	@Docking(value = "stationed_country")
	private String stayCntry;

	/**
	 * 非居民的居住国（地区）编码
	 */
	@Docking(value = "stationed_country", needTranslate = true)
	private String stayCntryCode;

	/**
	 * 居住开始日期
	 */
	@Docking(value = "stationed_time", dateFormat = "yyyy-MM-dd")
	private String stayBeginDate;

	/**
	 * 排序
	 */
	@Docking(value = "sort")
	private Integer sort;

	public String getId() {
		return id;
	}

	public String getCrsId() {
		return crsId;
	}

	public String getRelation() {
		return relation;
	}

	public String getRelationCode() {
		return relationCode;
	}

	public String getFmlymnbrName() {
		return fmlymnbrName;
	}

	public String getFmlymnbrIdcardNo() {
		return fmlymnbrIdcardNo;
	}

	public String getMoveCntry() {
		return moveCntry;
	}

	/**
	 * Both this field and moveCntry name the emigrate_country column, and only this one has
	 * needTranslate set.
	 */
	public String getMoveCntryCode() {
		return moveCntryCode;
	}

	public String getMoveType() {
		return moveType;
	}

	public String getMoveTypeCode() {
		return moveTypeCode;
	}

	/**
	 * Kept as a String, with yyyy-MM-dd declared on its annotation, a date without the HH:mm:ss
	 * time part used by the report-item class.
	 */
	public String getMoveDate() {
		return moveDate;
	}

	public String getStayCntry() {
		return stayCntry;
	}

	/**
	 * Both this field and stayCntry name the stationed_country column, and only this one has
	 * needTranslate set.
	 */
	public String getStayCntryCode() {
		return stayCntryCode;
	}

	public String getStayBeginDate() {
		return stayBeginDate;
	}

	public Integer getSort() {
		return sort;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCrsId(String crsId) {
		this.crsId = crsId;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setRelationCode(String relationCode) {
		this.relationCode = relationCode;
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

	public void setMoveCntryCode(String moveCntryCode) {
		this.moveCntryCode = moveCntryCode;
	}

	public void setMoveType(String moveType) {
		this.moveType = moveType;
	}

	public void setMoveTypeCode(String moveTypeCode) {
		this.moveTypeCode = moveTypeCode;
	}

	public void setMoveDate(String moveDate) {
		this.moveDate = moveDate;
	}

	public void setStayCntry(String stayCntry) {
		this.stayCntry = stayCntry;
	}

	public void setStayCntryCode(String stayCntryCode) {
		this.stayCntryCode = stayCntryCode;
	}

	public void setStayBeginDate(String stayBeginDate) {
		this.stayBeginDate = stayBeginDate;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	/**
	 * Walks all fifteen fields in declaration order and returns false at the first difference.
	 * Null on both sides counts as a match, and null on one side as a mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CheckResultRelationPojo))
			return false;
		CheckResultRelationPojo other = (CheckResultRelationPojo) o;
		// Checking canEqual on the other object keeps equality symmetric when a subclass narrows
		// canEqual. If b rejects a, then a.equals(b) is false even though b is an instance of this
		// class.
		if (!other.canEqual((Object) this))
			return false;
		Object this$id = getId(), other$id = other.getId();
		if ((this$id == null) ? (other$id != null) : !this$id.equals(other$id))
			return false;
		Object this$crsId = getCrsId(), other$crsId = other.getCrsId();
		if ((this$crsId == null) ? (other$crsId != null) : !this$crsId.equals(other$crsId))
			return false;
		Object this$relation = getRelation(), other$relation = other.getRelation();
		if ((this$relation == null) ? (other$relation != null) : !this$relation.equals(other$relation))
			return false;
		Object this$relationCode = getRelationCode(), other$relationCode = other.getRelationCode();
		if ((this$relationCode == null) ? (other$relationCode != null) : !this$relationCode.equals(other$relationCode))
			return false;
		Object this$fmlymnbrName = getFmlymnbrName(), other$fmlymnbrName = other.getFmlymnbrName();
		if ((this$fmlymnbrName == null) ? (other$fmlymnbrName != null) : !this$fmlymnbrName.equals(other$fmlymnbrName))
			return false;
		Object this$fmlymnbrIdcardNo = getFmlymnbrIdcardNo(), other$fmlymnbrIdcardNo = other.getFmlymnbrIdcardNo();
		if ((this$fmlymnbrIdcardNo == null) ? (other$fmlymnbrIdcardNo != null)
				: !this$fmlymnbrIdcardNo.equals(other$fmlymnbrIdcardNo))
			return false;
		Object this$moveCntry = getMoveCntry(), other$moveCntry = other.getMoveCntry();
		if ((this$moveCntry == null) ? (other$moveCntry != null) : !this$moveCntry.equals(other$moveCntry))
			return false;
		// Code fields are compared separately from their source fields, so two objects with the
		// same emigrate_country text but different codes are unequal.
		Object this$moveCntryCode = getMoveCntryCode(), other$moveCntryCode = other.getMoveCntryCode();
		if ((this$moveCntryCode == null) ? (other$moveCntryCode != null)
				: !this$moveCntryCode.equals(other$moveCntryCode))
			return false;
		Object this$moveType = getMoveType(), other$moveType = other.getMoveType();
		if ((this$moveType == null) ? (other$moveType != null) : !this$moveType.equals(other$moveType))
			return false;
		Object this$moveTypeCode = getMoveTypeCode(), other$moveTypeCode = other.getMoveTypeCode();
		if ((this$moveTypeCode == null) ? (other$moveTypeCode != null) : !this$moveTypeCode.equals(other$moveTypeCode))
			return false;
		Object this$moveDate = getMoveDate(), other$moveDate = other.getMoveDate();
		if ((this$moveDate == null) ? (other$moveDate != null) : !this$moveDate.equals(other$moveDate))
			return false;
		Object this$stayCntry = getStayCntry(), other$stayCntry = other.getStayCntry();
		if ((this$stayCntry == null) ? (other$stayCntry != null) : !this$stayCntry.equals(other$stayCntry))
			return false;
		Object this$stayCntryCode = getStayCntryCode(), other$stayCntryCode = other.getStayCntryCode();
		if ((this$stayCntryCode == null) ? (other$stayCntryCode != null)
				: !this$stayCntryCode.equals(other$stayCntryCode))
			return false;
		Object this$stayBeginDate = getStayBeginDate(), other$stayBeginDate = other.getStayBeginDate();
		if ((this$stayBeginDate == null) ? (other$stayBeginDate != null) : !this$stayBeginDate.equals(other$stayBeginDate))
			return false;
		Object this$sort = getSort(), other$sort = other.getSort();
		// sort is the last test, so its outcome is returned directly, and Integer values compare
		// by value rather than by identity.
		return !((this$sort == null) ? (other$sort != null) : !this$sort.equals(other$sort));
	}

	/**
	 * Returns true for this class and its subclasses; any subclass that adds state should override
	 * it together with equals.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof CheckResultRelationPojo;
	}

	/**
	 * Combines the same fields as equals, so objects that are equal share a hash, as HashMap and
	 * HashSet require.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $id = getId();
		// The running formula is result = result*59 + fieldHash, with 43 used when the field is
		// null. An id of "a", whose String hash is 97, gives 1*59+97 = 156, and a null crsId then
		// gives 156*59+43 = 9247.
		result = result * PRIME + (($id == null) ? 43 : $id.hashCode());
		Object $crsId = getCrsId();
		result = result * PRIME + (($crsId == null) ? 43 : $crsId.hashCode());
		Object $relation = getRelation();
		result = result * PRIME + (($relation == null) ? 43 : $relation.hashCode());
		Object $relationCode = getRelationCode();
		result = result * PRIME + (($relationCode == null) ? 43 : $relationCode.hashCode());
		Object $fmlymnbrName = getFmlymnbrName();
		result = result * PRIME + (($fmlymnbrName == null) ? 43 : $fmlymnbrName.hashCode());
		Object $fmlymnbrIdcardNo = getFmlymnbrIdcardNo();
		result = result * PRIME + (($fmlymnbrIdcardNo == null) ? 43 : $fmlymnbrIdcardNo.hashCode());
		Object $moveCntry = getMoveCntry();
		result = result * PRIME + (($moveCntry == null) ? 43 : $moveCntry.hashCode());
		Object $moveCntryCode = getMoveCntryCode();
		result = result * PRIME + (($moveCntryCode == null) ? 43 : $moveCntryCode.hashCode());
		Object $moveType = getMoveType();
		result = result * PRIME + (($moveType == null) ? 43 : $moveType.hashCode());
		Object $moveTypeCode = getMoveTypeCode();
		result = result * PRIME + (($moveTypeCode == null) ? 43 : $moveTypeCode.hashCode());
		Object $moveDate = getMoveDate();
		result = result * PRIME + (($moveDate == null) ? 43 : $moveDate.hashCode());
		Object $stayCntry = getStayCntry();
		result = result * PRIME + (($stayCntry == null) ? 43 : $stayCntry.hashCode());
		Object $stayCntryCode = getStayCntryCode();
		result = result * PRIME + (($stayCntryCode == null) ? 43 : $stayCntryCode.hashCode());
		Object $stayBeginDate = getStayBeginDate();
		result = result * PRIME + (($stayBeginDate == null) ? 43 : $stayBeginDate.hashCode());
		Object $sort = getSort();
		// Products that pass Integer.MAX_VALUE wrap around in int arithmetic, so the returned hash
		// can be negative.
		return result * PRIME + (($sort == null) ? 43 : $sort.hashCode());
	}

	/**
	 * Lists every field, code fields included, by getter in declaration order, and null values
	 * appear as the word null.
	 */
	@Override
	public String toString() {
		return "CheckResultRelationPojo(id=" + getId() + ", crsId=" + getCrsId() + ", relation=" + getRelation()
				+ ", relationCode=" + getRelationCode() + ", fmlymnbrName=" + getFmlymnbrName() + ", fmlymnbrIdcardNo="
				+ getFmlymnbrIdcardNo() + ", moveCntry=" + getMoveCntry() + ", moveCntryCode=" + getMoveCntryCode()
				+ ", moveType=" + getMoveType() + ", moveTypeCode=" + getMoveTypeCode() + ", moveDate=" + getMoveDate()
				+ ", stayCntry=" + getStayCntry() + ", stayCntryCode=" + getStayCntryCode() + ", stayBeginDate="
				+ getStayBeginDate() + ", sort=" + getSort() + ")";
	}
}
