/*
 * Holds one family-member row mapped to the check_result_item table named by @Table, and each
 * field carries a @Docking annotation naming its source column. Two pairs of fields read the same
 * column: relation with relationCode on appellation, and moveType with moveTypeCode on category.
 * The second field of each pair is flagged needTranslate. The two date fields are kept as strings,
 * with the pattern yyyy-MM-dd HH:mm:ss declared on the annotation. Besides plain accessors,
 * equals, hashCode and toString all work over the same fourteen declared fields, so they stay
 * consistent only if a new field is added to all three.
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
public class CheckReportItemRelationPojo extends IBasePojo {

	/**
	 * Mapped to column tfid; it is the first field compared in equals and the first folded into
	 * hashCode.
	 */
	@Docking("tfid")
	private String id;
	
	/**
	 * Mapped to the STFID column, a column separate from tfid, and both must match for two objects
	 * to be equal.
	 */
	@Docking("STFID")
	private String crsId;

	/**
	 * 批次id
	 */
	@Docking(value = "cbatchid")
	private String cbatchid;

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
	@Docking(value = "emigrate_time", dateFormat = "yyyy-MM-dd HH:mm:ss")
	private String moveDate;

	/**
	 * 非居民的居住国（地区）
	 */
	@Docking(value = "stationed_country")
	private String stayCntry;

	/**
	 * 居住开始日期
	 */
	@Docking(value = "stationed_time", dateFormat = "yyyy-MM-dd HH:mm:ss")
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

	public String getCbatchid() {
		return cbatchid;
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

	public String getMoveType() {
		return moveType;
	}

	public String getMoveTypeCode() {
		return moveTypeCode;
	}

	/**
	 * Returns the date as a String rather than a date type, so equals compares it as text and two
	 * spellings of the same moment count as different.
	 */
	public String getMoveDate() {
		return moveDate;
	}

	public String getStayCntry() {
		return stayCntry;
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

	public void setCbatchid(String cbatchid) {
		this.cbatchid = cbatchid;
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

	public void setStayBeginDate(String stayBeginDate) {
		this.stayBeginDate = stayBeginDate;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}
	
	/**
	 * Compares field by field in declaration order and returns false at the first mismatch. Each
	 * test treats two nulls as equal and a null against a non-null as different, so empty fields
	 * never cause a NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CheckReportItemRelationPojo))
			return false;
		CheckReportItemRelationPojo other = (CheckReportItemRelationPojo) o;
		// Also asks the other object's canEqual, so a subclass that overrides canEqual to demand
		// its own type makes equality fail in both directions, not only one.
		if (!other.canEqual((Object) this))
			return false;
		// Reads through the getters rather than the fields, so a subclass that overrides a getter
		// changes what is compared.
		Object this$id = getId(), other$id = other.getId();
		if ((this$id == null) ? (other$id != null) : !this$id.equals(other$id))
			return false;
		Object this$crsId = getCrsId(), other$crsId = other.getCrsId();
		if ((this$crsId == null) ? (other$crsId != null) : !this$crsId.equals(other$crsId))
			return false;
		Object this$cbatchid = getCbatchid(), other$cbatchid = other.getCbatchid();
		if ((this$cbatchid == null) ? (other$cbatchid != null) : !this$cbatchid.equals(other$cbatchid))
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
		Object this$stayBeginDate = getStayBeginDate(), other$stayBeginDate = other.getStayBeginDate();
		if ((this$stayBeginDate == null) ? (other$stayBeginDate != null) : !this$stayBeginDate.equals(other$stayBeginDate))
			return false;
		Object this$sort = getSort(), other$sort = other.getSort();
		// sort is the last field, so the negated mismatch test is returned directly and is true
		// only when sort also matches. Integer.equals compares values, so two distinct Integer
		// objects holding 5 are equal.
		return !((this$sort == null) ? (other$sort != null) : !this$sort.equals(other$sort));
	}

	/**
	 * Hook for the canEqual pattern that returns true for this class and any subclass; a subclass
	 * that adds fields should override it, together with equals, to keep equality symmetric.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof CheckReportItemRelationPojo;
	}

	/**
	 * Folds the same fourteen fields that equals compares into one int, so objects equal by equals
	 * get equal hashes.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $id = getId();
		// Each step multiplies the running value by 59 and adds the field's hash, or 43 when the
		// field is null. With id null the result becomes 1*59+43 = 102, and with crsId also null
		// it becomes 102*59+43 = 6061.
		result = result * PRIME + (($id == null) ? 43 : $id.hashCode());
		Object $crsId = getCrsId();
		result = result * PRIME + (($crsId == null) ? 43 : $crsId.hashCode());
		Object $cbatchid = getCbatchid();
		result = result * PRIME + (($cbatchid == null) ? 43 : $cbatchid.hashCode());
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
		Object $moveType = getMoveType();
		result = result * PRIME + (($moveType == null) ? 43 : $moveType.hashCode());
		Object $moveTypeCode = getMoveTypeCode();
		result = result * PRIME + (($moveTypeCode == null) ? 43 : $moveTypeCode.hashCode());
		Object $moveDate = getMoveDate();
		result = result * PRIME + (($moveDate == null) ? 43 : $moveDate.hashCode());
		Object $stayCntry = getStayCntry();
		result = result * PRIME + (($stayCntry == null) ? 43 : $stayCntry.hashCode());
		Object $stayBeginDate = getStayBeginDate();
		result = result * PRIME + (($stayBeginDate == null) ? 43 : $stayBeginDate.hashCode());
		Object $sort = getSort();
		// The final field is folded straight into the return value instead of into result. Sums
		// past Integer.MAX_VALUE wrap around, so the hash may be negative.
		return result * PRIME + (($sort == null) ? 43 : $sort.hashCode());
	}

	/**
	 * Builds the text from every getter in declaration order, and null fields print as the word
	 * null because string concatenation converts them.
	 */
	@Override
	public String toString() {
		return "CheckReportItemRelationPojo(id=" + getId() + ", crsId=" + getCrsId() + ", cbatchid=" + getCbatchid()
				+ ", relation=" + getRelation() + ", relationCode=" + getRelationCode() + ", fmlymnbrName="
				+ getFmlymnbrName() + ", fmlymnbrIdcardNo=" + getFmlymnbrIdcardNo() + ", moveCntry=" + getMoveCntry()
				+ ", moveType=" + getMoveType() + ", moveTypeCode=" + getMoveTypeCode() + ", moveDate=" + getMoveDate()
				+ ", stayCntry=" + getStayCntry() + ", stayBeginDate=" + getStayBeginDate() + ", sort=" + getSort()
				+ ")";
	}
}
