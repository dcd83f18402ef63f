/*
 * Holds one feedback row tied to the table name "check_feedback". It has two string identifiers,
 * two string codes marked for translation, and twelve dates, each tagged with the day-only pattern
 * yyyy-MM-dd. The class is a mutable bean: plain getters and setters are the only access to its
 * state. equals, hashCode and toString all read through those getters, over the same sixteen
 * fields in the same order. Equality depends only on field values, so two separately built
 * instances with identical fields compare equal and hash alike.
 */
package com.telvirel.personalmatters.inputreport.domain.random.pojo;

import com.telvirel.personalmatters.common.docking.Docking;
import com.telvirel.personalmatters.common.docking.Table;
import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

import java.util.Date;

@Table(name = "check_feedback")
public class RandomFeedbackPojo extends IBasePojo {

	/**
	 * Paired with the key "recordid"; it is the first field compared in equals and the first mixed
	 * into hashCode.
	 */
	@Docking("recordid")
	private String id;

	/**
	 * Carries the key "check_id" and is compared like every other field.
	 */
	@Docking("check_id")
	private String fid;

	/**
	 * This field and feedback below are the only two marked needTranslate = true. Both remain
	 * plain Strings here, so equals and hashCode see whatever value was set.
	 */
	@Docking(value = "type", needTranslate = true)
	private String type;

	@Docking(value = "type_1", needTranslate = true)
	private String feedback;

	/**
	 * All twelve Date fields from here down carry the pattern yyyy-MM-dd, which has no time part.
	 * A Date still holds milliseconds, so two values on the same calendar day with different times
	 * are unequal under equals.
	 */
	@Docking(value = "passport_date", dateFormat = "yyyy-MM-dd")
	private Date passportDate;

	@Docking(value = "record_date", dateFormat = "yyyy-MM-dd")
	private Date recordDate;

	@Docking(value = "problem_date", dateFormat = "yyyy-MM-dd")
	private Date problemDate;

	@Docking(value = "house_date", dateFormat = "yyyy-MM-dd")
	private Date houseDate;

	@Docking(value = "stock_date", dateFormat = "yyyy-MM-dd")
	private Date stockDate;

	@Docking(value = "futures_date", dateFormat = "yyyy-MM-dd")
	private Date futuresDate;

	@Docking(value = "shareholder_date", dateFormat = "yyyy-MM-dd")
	private Date shareholderDate;

	@Docking(value = "manage_date", dateFormat = "yyyy-MM-dd")
	private Date manageDate;

	@Docking(value = "legal_person_date", dateFormat = "yyyy-MM-dd")
	private Date legalPersonDate;

	@Docking(value = "recertification_date", dateFormat = "yyyy-MM-dd")
	private Date recertificationDate;

	@Docking(value = "sign_date", dateFormat = "yyyy-MM-dd")
	private Date signDate;

	@Docking(value = "insurance_date", dateFormat = "yyyy-MM-dd")
	private Date insuranceDate;

	public String getId() {
		return this.id;
	}

	public String getFid() {
		return this.fid;
	}

	public String getType() {
		return this.type;
	}

	public String getFeedback() {
		return this.feedback;
	}

	/**
	 * Each Date getter returns the stored object itself. Date is mutable, so a caller who changes
	 * the returned value changes this instance's equality and hash code too.
	 */
	public Date getPassportDate() {
		return this.passportDate;
	}

	public Date getRecordDate() {
		return this.recordDate;
	}

	public Date getProblemDate() {
		return this.problemDate;
	}

	public Date getHouseDate() {
		return this.houseDate;
	}

	public Date getStockDate() {
		return this.stockDate;
	}

	public Date getFuturesDate() {
		return this.futuresDate;
	}

	public Date getShareholderDate() {
		return this.shareholderDate;
	}

	public Date getManageDate() {
		return this.manageDate;
	}

	public Date getLegalPersonDate() {
		return this.legalPersonDate;
	}

	public Date getRecertificationDate() {
		return this.recertificationDate;
	}

	public Date getSignDate() {
		return this.signDate;
	}

	public Date getInsuranceDate() {
		return this.insuranceDate;
	}

	/**
	 * Setters store the argument as given, null included; equals, hashCode and toString all accept
	 * null fields.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	/**
	 * The Date is kept by reference. Mutating it after setting changes the hash code, and a hashed
	 * collection already holding this instance can then fail to find it.
	 */
	public void setPassportDate(Date passportDate) {
		this.passportDate = passportDate;
	}

	public void setRecordDate(Date recordDate) {
		this.recordDate = recordDate;
	}

	public void setProblemDate(Date problemDate) {
		this.problemDate = problemDate;
	}

	public void setHouseDate(Date houseDate) {
		this.houseDate = houseDate;
	}

	public void setStockDate(Date stockDate) {
		this.stockDate = stockDate;
	}

	public void setFuturesDate(Date futuresDate) {
		this.futuresDate = futuresDate;
	}

	public void setShareholderDate(Date shareholderDate) {
		this.shareholderDate = shareholderDate;
	}

	public void setManageDate(Date manageDate) {
		this.manageDate = manageDate;
	}

	public void setLegalPersonDate(Date legalPersonDate) {
		this.legalPersonDate = legalPersonDate;
	}

	public void setRecertificationDate(Date recertificationDate) {
		this.recertificationDate = recertificationDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	public void setInsuranceDate(Date insuranceDate) {
		this.insuranceDate = insuranceDate;
	}

	/**
	 * Compares field by field through the getters and returns false at the first mismatch. Two
	 * nulls count as equal, and a null on only one side counts as unequal. State inherited from
	 * IBasePojo is not consulted.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof RandomFeedbackPojo))
			return false;
		RandomFeedbackPojo other = (RandomFeedbackPojo) o;
		// Lets the other object accept or refuse this one. A subclass overriding canEqual can
		// therefore reject a plain RandomFeedbackPojo, which keeps equals symmetric in both
		// directions.
		if (!other.canEqual(this))
			return false;
		Object this$id = getId(), other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id))
			return false;
		Object this$fid = getFid(), other$fid = other.getFid();
		if (this$fid == null ? other$fid != null : !this$fid.equals(other$fid))
			return false;
		Object this$type = getType(), other$type = other.getType();
		if (this$type == null ? other$type != null : !this$type.equals(other$type))
			return false;
		Object this$feedback = getFeedback(), other$feedback = other.getFeedback();
		if (this$feedback == null ? other$feedback != null : !this$feedback.equals(other$feedback))
			return false;
		Object this$passportDate = getPassportDate(), other$passportDate = other.getPassportDate();
		if (this$passportDate == null ? other$passportDate != null : !this$passportDate.equals(other$passportDate))
			return false;
		Object this$recordDate = getRecordDate(), other$recordDate = other.getRecordDate();
		if (this$recordDate == null ? other$recordDate != null : !this$recordDate.equals(other$recordDate))
			return false;
		Object this$problemDate = getProblemDate(), other$problemDate = other.getProblemDate();
		if (this$problemDate == null ? other$problemDate != null : !this$problemDate.equals(other$problemDate))
			return false;
		Object this$houseDate = getHouseDate(), other$houseDate = other.getHouseDate();
		if (this$houseDate == null ? other$houseDate != null : !this$houseDate.equals(other$houseDate))
			return false;
		Object this$stockDate = getStockDate(), other$stockDate = other.getStockDate();
		if (this$stockDate == null ? other$stockDate != null : !this$stockDate.equals(other$stockDate))
			return false;
		Object this$futuresDate = getFuturesDate(), other$futuresDate = other.getFuturesDate();
		if (this$futuresDate == null ? other$futuresDate != null : !this$futuresDate.equals(other$futuresDate))
			return false;
		Object this$shareholderDate = getShareholderDate(), other$shareholderDate = other.getShareholderDate();
		if (this$shareholderDate == null ? other$shareholderDate != null
				: !this$shareholderDate.equals(other$shareholderDate))
			return false;
		Object this$manageDate = getManageDate(), other$manageDate = other.getManageDate();
		if (this$manageDate == null ? other$manageDate != null : !this$manageDate.equals(other$manageDate))
			return false;
		Object this$legalPersonDate = getLegalPersonDate(), other$legalPersonDate = other.getLegalPersonDate();
		if (this$legalPersonDate == null ? other$legalPersonDate != null
				: !this$legalPersonDate.equals(other$legalPersonDate))
			return false;
		Object this$recertificationDate = getRecertificationDate(),
				other$recertificationDate = other.getRecertificationDate();
		if (this$recertificationDate == null ? other$recertificationDate != null
				: !this$recertificationDate.equals(other$recertificationDate))
			return false;
		Object this$signDate = getSignDate(), other$signDate = other.getSignDate();
		if (this$signDate == null ? other$signDate != null : !this$signDate.equals(other$signDate))
			return false;
		Object this$insuranceDate = getInsuranceDate(), other$insuranceDate = other.getInsuranceDate();
		if (this$insuranceDate == null ? other$insuranceDate != null : !this$insuranceDate.equals(other$insuranceDate))
			return false;
		// Reached only when all sixteen fields matched.
		return true;
	}

	/**
	 * Hook for equals. A subclass that adds fields would override it to accept only its own type.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof RandomFeedbackPojo;
	}

	/**
	 * Folds the same sixteen fields, in equals order, as result = result * 59 + h, using 43 for a
	 * null field; int arithmetic wraps silently on overflow. Example: with id and fid both null,
	 * result goes 1 -> 1*59+43 = 102 -> 102*59+43 = 6061 before type is mixed in. Equal objects
	 * thus always get equal hashes.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $id = getId();
		result = result * 59 + ($id == null ? 43 : $id.hashCode());
		Object $fid = getFid();
		result = result * 59 + ($fid == null ? 43 : $fid.hashCode());
		Object $type = getType();
		result = result * 59 + ($type == null ? 43 : $type.hashCode());
		Object $feedback = getFeedback();
		result = result * 59 + ($feedback == null ? 43 : $feedback.hashCode());
		Object $passportDate = getPassportDate();
		result = result * 59 + ($passportDate == null ? 43 : $passportDate.hashCode());
		Object $recordDate = getRecordDate();
		result = result * 59 + ($recordDate == null ? 43 : $recordDate.hashCode());
		Object $problemDate = getProblemDate();
		result = result * 59 + ($problemDate == null ? 43 : $problemDate.hashCode());
		Object $houseDate = getHouseDate();
		result = result * 59 + ($houseDate == null ? 43 : $houseDate.hashCode());
		Object $stockDate = getStockDate();
		result = result * 59 + ($stockDate == null ? 43 : $stockDate.hashCode());
		Object $futuresDate = getFuturesDate();
		result = result * 59 + ($futuresDate == null ? 43 : $futuresDate.hashCode());
		Object $shareholderDate = getShareholderDate();
		result = result * 59 + ($shareholderDate == null ? 43 : $shareholderDate.hashCode());
		Object $manageDate = getManageDate();
		result = result * 59 + ($manageDate == null ? 43 : $manageDate.hashCode());
		Object $legalPersonDate = getLegalPersonDate();
		result = result * 59 + ($legalPersonDate == null ? 43 : $legalPersonDate.hashCode());
		Object $recertificationDate = getRecertificationDate();
		result = result * 59 + ($recertificationDate == null ? 43 : $recertificationDate.hashCode());
		Object $signDate = getSignDate();
		result = result * 59 + ($signDate == null ? 43 : $signDate.hashCode());
		Object $insuranceDate = getInsuranceDate();
		result = result * 59 + ($insuranceDate == null ? 43 : $insuranceDate.hashCode());
		return result;
	}

	/**
	 * Lists every field in declaration order, with null fields printed as null. Dates print in
	 * Date.toString form, not in the yyyy-MM-dd pattern of the annotations.
	 */
	@Override
	public String toString() {
		return "RandomFeedbackPojo(id=" + getId() + ", fid=" + getFid() + ", type=" + getType() + ", feedback="
				+ getFeedback() + ", passportDate=" + getPassportDate() + ", recordDate=" + getRecordDate()
				+ ", problemDate=" + getProblemDate() + ", houseDate=" + getHouseDate() + ", stockDate="
				+ getStockDate() + ", futuresDate=" + getFuturesDate() + ", shareholderDate=" + getShareholderDate()
				+ ", manageDate=" + getManageDate() + ", legalPersonDate=" + getLegalPersonDate()
				+ ", recertificationDate=" + getRecertificationDate() + ", signDate=" + getSignDate()
				+ ", insuranceDate=" + getInsuranceDate() + ")";
	}

}
