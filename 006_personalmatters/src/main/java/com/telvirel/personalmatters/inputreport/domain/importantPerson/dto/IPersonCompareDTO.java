/*
 * Holds one comparison record as sixty nullable strings and gives it value semantics through
 * equals, hashCode and toString. Values enter only through the setters and leave only through the
 * getters. No method checks, converts or derives one field from another, so any agreement between
 * related fields is up to the code that fills them. The three object methods each read every field
 * through its getter, in declaration order. A field added to the class takes part in none of them
 * until it is added to all three, and equals and hashCode must cover the same fields to stay
 * consistent.
 */
package com.telvirel.personalmatters.inputreport.domain.importantPerson.dto;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;

/**
 * Mutable holder with no declared constructor, so a new instance starts with every field declared
 * here null and keeps whatever a setter last stored. Because equals and hashCode depend on every
 * field, an instance used as a HashMap key or stored in a HashSet must not be changed afterwards,
 * or later lookups will hash to a different bucket and miss it.
 */
public class IPersonCompareDTO extends IBasePojo {
	/**
	 * 表名
	 */
	private String tableName;
	/**
	 * id is a free-form string. Nothing here generates, parses or checks it for uniqueness, and
	 * equals treats it as just one of the sixty compared fields, not as an identity key on its
	 * own.
	 */
	private String id;
	/**
	 * checkNameId has no format rule in this class and is compared and hashed like every other
	 * field; it is not used to look anything up here.
	 */
	private String checkNameId;
	/**
	 * From here to businessContent, each of the nine categories has a Result field followed by a
	 * Content field: passport, abroad, exitCard, exit, emigrate, unemigrate, house, invest and
	 * business. This class never sets one from the other.
	 */
	private String passportResult;
	private String passportContent;
	private String abroadResult;
	private String abroadContent;
	private String exitCardResult;
	private String exitCardContent;
	/**
	 * exit and exitCard are separate categories with their own fields; nothing links exitResult to
	 * exitCardResult, and each is compared on its own.
	 */
	private String exitResult;
	private String exitContent;
	private String emigrateResult;
	private String emigrateContent;
	/**
	 * unemigrate fields are independent of the emigrate fields just above; setting one pair leaves
	 * the other untouched.
	 */
	private String unemigrateResult;
	private String unemigrateContent;
	private String houseResult;         // 房屋
	private String houseContent;
	private String investResult;
	private String investContent;
	private String businessResult;      // 工商
	private String businessContent;
	/**
	 * totalResult and totalContent are the only pair with no matching ReportData, QueryData,
	 * CompareResult or Remark fields. They are not computed from the nine category results, so
	 * they stay null unless set directly.
	 */
	private String totalResult;
	private String totalContent;
	/**
	 * From here to businessCompareResult, each category has a ReportData, QueryData and
	 * CompareResult field, in the same category order as the Result/Content pairs. This class
	 * never compares ReportData against QueryData; CompareResult holds only what a caller stores.
	 */
	private String passportReportData;
	private String passportQueryData;
	private String passportCompareResult;
	private String abroadReportData;
	private String abroadQueryData;
	private String abroadCompareResult;
	private String exitCardReportData;
	private String exitCardQueryData;
	private String exitCardCompareResult;
	private String exitReportData;
	private String exitQueryData;
	private String exitCompareResult;
	private String emigrateReportData;
	private String emigrateQueryData;
	private String emigrateCompareResult;
	private String unemigrateReportData;
	private String unemigrateQueryData;
	private String unemigrateCompareResult;
	private String houseReportData;
	private String houseQueryData;
	private String houseCompareResult;
	private String investReportData;
	private String investQueryData;
	private String investCompareResult;
	private String businessReportData;
	private String businessQueryData;
	private String businessCompareResult;
	/**
	 * reporterid has a lowercase i, so its accessors are getReporterid and setReporterid.
	 * Bean-introspection tools such as JSON binders therefore see the property name reporterid,
	 * not reporterId, and a payload using the camel-case spelling will not bind to it.
	 */
	private String reporterid;
	/**
	 * One Remark field per category, in the same category order, closes the field list. Remarks
	 * are compared and hashed like every other field, so two records that differ only in a remark
	 * are unequal.
	 */
	private String passportRemark;
	private String abroadRemark;
	private String exitCardRemark;
	private String exitRemark;
	private String emigrateRemark;
	private String unemigrateRemark;
	private String houseRemark;
	private String investRemark;
	private String businessRemark;

	/**
	 * Each getter returns its field exactly as stored, null included. Strings are immutable, so
	 * returning the reference gives callers no way to change this object's state.
	 */
	public String getTableName() {
		return tableName;
	}

	public String getId() {
		return id;
	}

	public String getCheckNameId() {
		return checkNameId;
	}

	public String getPassportResult() {
		return passportResult;
	}

	public String getPassportContent() {
		return passportContent;
	}

	public String getAbroadResult() {
		return abroadResult;
	}

	public String getAbroadContent() {
		return abroadContent;
	}

	public String getExitCardResult() {
		return exitCardResult;
	}

	public String getExitCardContent() {
		return exitCardContent;
	}

	public String getExitResult() {
		return exitResult;
	}

	public String getExitContent() {
		return exitContent;
	}

	public String getEmigrateResult() {
		return emigrateResult;
	}

	public String getEmigrateContent() {
		return emigrateContent;
	}

	public String getUnemigrateResult() {
		return unemigrateResult;
	}

	public String getUnemigrateContent() {
		return unemigrateContent;
	}

	public String getHouseResult() {
		return houseResult;
	}

	public String getHouseContent() {
		return houseContent;
	}

	public String getInvestResult() {
		return investResult;
	}

	public String getInvestContent() {
		return investContent;
	}

	public String getBusinessResult() {
		return businessResult;
	}

	public String getBusinessContent() {
		return businessContent;
	}

	public String getTotalResult() {
		return totalResult;
	}

	public String getTotalContent() {
		return totalContent;
	}

	public String getPassportReportData() {
		return passportReportData;
	}

	public String getPassportQueryData() {
		return passportQueryData;
	}

	public String getPassportCompareResult() {
		return passportCompareResult;
	}

	public String getAbroadReportData() {
		return abroadReportData;
	}

	public String getAbroadQueryData() {
		return abroadQueryData;
	}

	public String getAbroadCompareResult() {
		return abroadCompareResult;
	}

	public String getExitCardReportData() {
		return exitCardReportData;
	}

	public String getExitCardQueryData() {
		return exitCardQueryData;
	}

	public String getExitCardCompareResult() {
		return exitCardCompareResult;
	}

	public String getExitReportData() {
		return exitReportData;
	}

	public String getExitQueryData() {
		return exitQueryData;
	}

	public String getExitCompareResult() {
		return exitCompareResult;
	}

	public String getEmigrateReportData() {
		return emigrateReportData;
	}

	public String getEmigrateQueryData() {
		return emigrateQueryData;
	}

	public String getEmigrateCompareResult() {
		return emigrateCompareResult;
	}

	public String getUnemigrateReportData() {
		return unemigrateReportData;
	}

	public String getUnemigrateQueryData() {
		return unemigrateQueryData;
	}

	public String getUnemigrateCompareResult() {
		return unemigrateCompareResult;
	}

	public String getHouseReportData() {
		return houseReportData;
	}

	public String getHouseQueryData() {
		return houseQueryData;
	}

	public String getHouseCompareResult() {
		return houseCompareResult;
	}

	public String getInvestReportData() {
		return investReportData;
	}

	public String getInvestQueryData() {
		return investQueryData;
	}

	public String getInvestCompareResult() {
		return investCompareResult;
	}

	public String getBusinessReportData() {
		return businessReportData;
	}

	public String getBusinessQueryData() {
		return businessQueryData;
	}

	public String getBusinessCompareResult() {
		return businessCompareResult;
	}

	public String getReporterid() {
		return reporterid;
	}

	public String getPassportRemark() {
		return passportRemark;
	}

	public String getAbroadRemark() {
		return abroadRemark;
	}

	public String getExitCardRemark() {
		return exitCardRemark;
	}

	public String getExitRemark() {
		return exitRemark;
	}

	public String getEmigrateRemark() {
		return emigrateRemark;
	}

	public String getUnemigrateRemark() {
		return unemigrateRemark;
	}

	public String getHouseRemark() {
		return houseRemark;
	}

	public String getInvestRemark() {
		return investRemark;
	}

	public String getBusinessRemark() {
		return businessRemark;
	}

	/**
	 * Each setter stores its argument unchanged and accepts null and empty strings alike. equals
	 * tells null apart from "", so two mappers that write "" and null for the same missing value
	 * produce records that no longer compare equal.
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCheckNameId(String checkNameId) {
		this.checkNameId = checkNameId;
	}

	public void setPassportResult(String passportResult) {
		this.passportResult = passportResult;
	}

	public void setPassportContent(String passportContent) {
		this.passportContent = passportContent;
	}

	public void setAbroadResult(String abroadResult) {
		this.abroadResult = abroadResult;
	}

	public void setAbroadContent(String abroadContent) {
		this.abroadContent = abroadContent;
	}

	public void setExitCardResult(String exitCardResult) {
		this.exitCardResult = exitCardResult;
	}

	public void setExitCardContent(String exitCardContent) {
		this.exitCardContent = exitCardContent;
	}

	public void setExitResult(String exitResult) {
		this.exitResult = exitResult;
	}

	public void setExitContent(String exitContent) {
		this.exitContent = exitContent;
	}

	public void setEmigrateResult(String emigrateResult) {
		this.emigrateResult = emigrateResult;
	}

	public void setEmigrateContent(String emigrateContent) {
		this.emigrateContent = emigrateContent;
	}

	public void setUnemigrateResult(String unemigrateResult) {
		this.unemigrateResult = unemigrateResult;
	}

	public void setUnemigrateContent(String unemigrateContent) {
		this.unemigrateContent = unemigrateContent;
	}

	public void setHouseResult(String houseResult) {
		this.houseResult = houseResult;
	}

	public void setHouseContent(String houseContent) {
		this.houseContent = houseContent;
	}

	public void setInvestResult(String investResult) {
		this.investResult = investResult;
	}

	public void setInvestContent(String investContent) {
		this.investContent = investContent;
	}

	public void setBusinessResult(String businessResult) {
		this.businessResult = businessResult;
	}

	public void setBusinessContent(String businessContent) {
		this.businessContent = businessContent;
	}

	public void setTotalResult(String totalResult) {
		this.totalResult = totalResult;
	}

	public void setTotalContent(String totalContent) {
		this.totalContent = totalContent;
	}

	public void setPassportReportData(String passportReportData) {
		this.passportReportData = passportReportData;
	}

	public void setPassportQueryData(String passportQueryData) {
		this.passportQueryData = passportQueryData;
	}

	public void setPassportCompareResult(String passportCompareResult) {
		this.passportCompareResult = passportCompareResult;
	}

	public void setAbroadReportData(String abroadReportData) {
		this.abroadReportData = abroadReportData;
	}

	public void setAbroadQueryData(String abroadQueryData) {
		this.abroadQueryData = abroadQueryData;
	}

	public void setAbroadCompareResult(String abroadCompareResult) {
		this.abroadCompareResult = abroadCompareResult;
	}

	public void setExitCardReportData(String exitCardReportData) {
		this.exitCardReportData = exitCardReportData;
	}

	public void setExitCardQueryData(String exitCardQueryData) {
		this.exitCardQueryData = exitCardQueryData;
	}

	public void setExitCardCompareResult(String exitCardCompareResult) {
		this.exitCardCompareResult = exitCardCompareResult;
	}

	public void setExitReportData(String exitReportData) {
		this.exitReportData = exitReportData;
	}

	public void setExitQueryData(String exitQueryData) {
		this.exitQueryData = exitQueryData;
	}

	public void setExitCompareResult(String exitCompareResult) {
		this.exitCompareResult = exitCompareResult;
	}

	public void setEmigrateReportData(String emigrateReportData) {
		this.emigrateReportData = emigrateReportData;
	}

	public void setEmigrateQueryData(String emigrateQueryData) {
		this.emigrateQueryData = emigrateQueryData;
	}

	public void setEmigrateCompareResult(String emigrateCompareResult) {
		this.emigrateCompareResult = emigrateCompareResult;
	}

	public void setUnemigrateReportData(String unemigrateReportData) {
		this.unemigrateReportData = unemigrateReportData;
	}

	public void setUnemigrateQueryData(String unemigrateQueryData) {
		this.unemigrateQueryData = unemigrateQueryData;
	}

	public void setUnemigrateCompareResult(String unemigrateCompareResult) {
		this.unemigrateCompareResult = unemigrateCompareResult;
	}

	public void setHouseReportData(String houseReportData) {
		this.houseReportData = houseReportData;
	}

	public void setHouseQueryData(String houseQueryData) {
		this.houseQueryData = houseQueryData;
	}

	public void setHouseCompareResult(String houseCompareResult) {
		this.houseCompareResult = houseCompareResult;
	}

	public void setInvestReportData(String investReportData) {
		this.investReportData = investReportData;
	}

	public void setInvestQueryData(String investQueryData) {
		this.investQueryData = investQueryData;
	}

	public void setInvestCompareResult(String investCompareResult) {
		this.investCompareResult = investCompareResult;
	}

	public void setBusinessReportData(String businessReportData) {
		this.businessReportData = businessReportData;
	}

	public void setBusinessQueryData(String businessQueryData) {
		this.businessQueryData = businessQueryData;
	}

	public void setBusinessCompareResult(String businessCompareResult) {
		this.businessCompareResult = businessCompareResult;
	}

	public void setReporterid(String reporterid) {
		this.reporterid = reporterid;
	}

	/**
	 * Remark setters are independent of the Result and Content setters; setting a remark never
	 * clears or changes the category's other fields.
	 */
	public void setPassportRemark(String passportRemark) {
		this.passportRemark = passportRemark;
	}

	public void setAbroadRemark(String abroadRemark) {
		this.abroadRemark = abroadRemark;
	}

	public void setExitCardRemark(String exitCardRemark) {
		this.exitCardRemark = exitCardRemark;
	}

	public void setExitRemark(String exitRemark) {
		this.exitRemark = exitRemark;
	}

	public void setEmigrateRemark(String emigrateRemark) {
		this.emigrateRemark = emigrateRemark;
	}

	public void setUnemigrateRemark(String unemigrateRemark) {
		this.unemigrateRemark = unemigrateRemark;
	}

	public void setHouseRemark(String houseRemark) {
		this.houseRemark = houseRemark;
	}

	public void setInvestRemark(String investRemark) {
		this.investRemark = investRemark;
	}

	public void setBusinessRemark(String businessRemark) {
		this.businessRemark = businessRemark;
	}

	/**
	 * Value equality over all sixty fields, checked in order: reference identity, then type, then
	 * the other object's canEqual, then each field through its getter. It returns false at the
	 * first difference. Nothing from IBasePojo is compared, so any state held there does not
	 * affect the outcome.
	 */
	@Override
	public boolean equals(Object o) {
		// The same reference skips all sixty comparisons, which also makes x.equals(x) true
		// whatever the fields hold.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without reaching any
		// getter. A subclass instance passes this test, which is why canEqual is checked next.
		if (!(o instanceof IPersonCompareDTO)) return false;
		IPersonCompareDTO other = (IPersonCompareDTO) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// accept only its own type, comparing a plain instance against it fails here as well. This
		// keeps a.equals(b) and b.equals(a) giving the same answer.
		if (!other.canEqual(this)) return false;
		// Fields are read through getters rather than directly, so a subclass that overrides a
		// getter changes what is compared here and in hashCode alike.
		Object this$tableName = this.getTableName();
		Object other$tableName = other.getTableName();
		// This null-safe test is repeated for every field. Two nulls match, null against a
		// non-null string fails, and otherwise String.equals decides, which is case-sensitive. For
		// example, tableName null on both sides passes, but "" on one side and null on the other
		// returns false at once.
		if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName)) return false;
		Object this$id = this.getId();
		Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		Object this$checkNameId = this.getCheckNameId();
		Object other$checkNameId = other.getCheckNameId();
		if (this$checkNameId == null ? other$checkNameId != null : !this$checkNameId.equals(other$checkNameId))
			return false;
		Object this$passportResult = this.getPassportResult();
		Object other$passportResult = other.getPassportResult();
		if (this$passportResult == null ? other$passportResult != null : !this$passportResult.equals(other$passportResult))
			return false;
		Object this$passportContent = this.getPassportContent();
		Object other$passportContent = other.getPassportContent();
		if (this$passportContent == null ? other$passportContent != null : !this$passportContent.equals(other$passportContent))
			return false;
		Object this$abroadResult = this.getAbroadResult();
		Object other$abroadResult = other.getAbroadResult();
		if (this$abroadResult == null ? other$abroadResult != null : !this$abroadResult.equals(other$abroadResult))
			return false;
		Object this$abroadContent = this.getAbroadContent();
		Object other$abroadContent = other.getAbroadContent();
		if (this$abroadContent == null ? other$abroadContent != null : !this$abroadContent.equals(other$abroadContent))
			return false;
		// exitCardResult is compared separately from exitResult below. A record can match on one
		// and differ on the other, and either difference alone makes the objects unequal.
		Object this$exitCardResult = this.getExitCardResult();
		Object other$exitCardResult = other.getExitCardResult();
		if (this$exitCardResult == null ? other$exitCardResult != null : !this$exitCardResult.equals(other$exitCardResult))
			return false;
		Object this$exitCardContent = this.getExitCardContent();
		Object other$exitCardContent = other.getExitCardContent();
		if (this$exitCardContent == null ? other$exitCardContent != null : !this$exitCardContent.equals(other$exitCardContent))
			return false;
		Object this$exitResult = this.getExitResult();
		Object other$exitResult = other.getExitResult();
		if (this$exitResult == null ? other$exitResult != null : !this$exitResult.equals(other$exitResult))
			return false;
		Object this$exitContent = this.getExitContent();
		Object other$exitContent = other.getExitContent();
		if (this$exitContent == null ? other$exitContent != null : !this$exitContent.equals(other$exitContent))
			return false;
		Object this$emigrateResult = this.getEmigrateResult();
		Object other$emigrateResult = other.getEmigrateResult();
		if (this$emigrateResult == null ? other$emigrateResult != null : !this$emigrateResult.equals(other$emigrateResult))
			return false;
		Object this$emigrateContent = this.getEmigrateContent();
		Object other$emigrateContent = other.getEmigrateContent();
		if (this$emigrateContent == null ? other$emigrateContent != null : !this$emigrateContent.equals(other$emigrateContent))
			return false;
		Object this$unemigrateResult = this.getUnemigrateResult();
		Object other$unemigrateResult = other.getUnemigrateResult();
		if (this$unemigrateResult == null ? other$unemigrateResult != null : !this$unemigrateResult.equals(other$unemigrateResult))
			return false;
		Object this$unemigrateContent = this.getUnemigrateContent();
		Object other$unemigrateContent = other.getUnemigrateContent();
		if (this$unemigrateContent == null ? other$unemigrateContent != null : !this$unemigrateContent.equals(other$unemigrateContent))
			return false;
		Object this$houseResult = this.getHouseResult();
		Object other$houseResult = other.getHouseResult();
		if (this$houseResult == null ? other$houseResult != null : !this$houseResult.equals(other$houseResult))
			return false;
		Object this$houseContent = this.getHouseContent();
		Object other$houseContent = other.getHouseContent();
		if (this$houseContent == null ? other$houseContent != null : !this$houseContent.equals(other$houseContent))
			return false;
		Object this$investResult = this.getInvestResult();
		Object other$investResult = other.getInvestResult();
		if (this$investResult == null ? other$investResult != null : !this$investResult.equals(other$investResult))
			return false;
		Object this$investContent = this.getInvestContent();
		Object other$investContent = other.getInvestContent();
		if (this$investContent == null ? other$investContent != null : !this$investContent.equals(other$investContent))
			return false;
		Object this$businessResult = this.getBusinessResult();
		Object other$businessResult = other.getBusinessResult();
		if (this$businessResult == null ? other$businessResult != null : !this$businessResult.equals(other$businessResult))
			return false;
		Object this$businessContent = this.getBusinessContent();
		Object other$businessContent = other.getBusinessContent();
		if (this$businessContent == null ? other$businessContent != null : !this$businessContent.equals(other$businessContent))
			return false;
		// The total pair is checked after the nine Result/Content pairs and before the report-data
		// fields, following declaration order. It carries no special weight: a mismatch here fails
		// like any other field.
		Object this$totalResult = this.getTotalResult();
		Object other$totalResult = other.getTotalResult();
		if (this$totalResult == null ? other$totalResult != null : !this$totalResult.equals(other$totalResult))
			return false;
		Object this$totalContent = this.getTotalContent();
		Object other$totalContent = other.getTotalContent();
		if (this$totalContent == null ? other$totalContent != null : !this$totalContent.equals(other$totalContent))
			return false;
		// The ReportData, QueryData and CompareResult fields are compared per category from here
		// on. These may hold long text, so comparisons that reach this point can cost more than
		// the short fields above.
		Object this$passportReportData = this.getPassportReportData();
		Object other$passportReportData = other.getPassportReportData();
		if (this$passportReportData == null ? other$passportReportData != null : !this$passportReportData.equals(other$passportReportData))
			return false;
		Object this$passportQueryData = this.getPassportQueryData();
		Object other$passportQueryData = other.getPassportQueryData();
		if (this$passportQueryData == null ? other$passportQueryData != null : !this$passportQueryData.equals(other$passportQueryData))
			return false;
		Object this$passportCompareResult = this.getPassportCompareResult();
		Object other$passportCompareResult = other.getPassportCompareResult();
		if (this$passportCompareResult == null ? other$passportCompareResult != null : !this$passportCompareResult.equals(other$passportCompareResult))
			return false;
		Object this$abroadReportData = this.getAbroadReportData();
		Object other$abroadReportData = other.getAbroadReportData();
		if (this$abroadReportData == null ? other$abroadReportData != null : !this$abroadReportData.equals(other$abroadReportData))
			return false;
		Object this$abroadQueryData = this.getAbroadQueryData();
		Object other$abroadQueryData = other.getAbroadQueryData();
		if (this$abroadQueryData == null ? other$abroadQueryData != null : !this$abroadQueryData.equals(other$abroadQueryData))
			return false;
		Object this$abroadCompareResult = this.getAbroadCompareResult();
		Object other$abroadCompareResult = other.getAbroadCompareResult();
		if (this$abroadCompareResult == null ? other$abroadCompareResult != null : !this$abroadCompareResult.equals(other$abroadCompareResult))
			return false;
		Object this$exitCardReportData = this.getExitCardReportData();
		Object other$exitCardReportData = other.getExitCardReportData();
		if (this$exitCardReportData == null ? other$exitCardReportData != null : !this$exitCardReportData.equals(other$exitCardReportData))
			return false;
		Object this$exitCardQueryData = this.getExitCardQueryData();
		Object other$exitCardQueryData = other.getExitCardQueryData();
		if (this$exitCardQueryData == null ? other$exitCardQueryData != null : !this$exitCardQueryData.equals(other$exitCardQueryData))
			return false;
		Object this$exitCardCompareResult = this.getExitCardCompareResult();
		Object other$exitCardCompareResult = other.getExitCardCompareResult();
		if (this$exitCardCompareResult == null ? other$exitCardCompareResult != null : !this$exitCardCompareResult.equals(other$exitCardCompareResult))
			return false;
		Object this$exitReportData = this.getExitReportData();
		Object other$exitReportData = other.getExitReportData();
		if (this$exitReportData == null ? other$exitReportData != null : !this$exitReportData.equals(other$exitReportData))
			return false;
		Object this$exitQueryData = this.getExitQueryData();
		Object other$exitQueryData = other.getExitQueryData();
		if (this$exitQueryData == null ? other$exitQueryData != null : !this$exitQueryData.equals(other$exitQueryData))
			return false;
		Object this$exitCompareResult = this.getExitCompareResult();
		Object other$exitCompareResult = other.getExitCompareResult();
		if (this$exitCompareResult == null ? other$exitCompareResult != null : !this$exitCompareResult.equals(other$exitCompareResult))
			return false;
		Object this$emigrateReportData = this.getEmigrateReportData();
		Object other$emigrateReportData = other.getEmigrateReportData();
		if (this$emigrateReportData == null ? other$emigrateReportData != null : !this$emigrateReportData.equals(other$emigrateReportData))
			return false;
		Object this$emigrateQueryData = this.getEmigrateQueryData();
		Object other$emigrateQueryData = other.getEmigrateQueryData();
		if (this$emigrateQueryData == null ? other$emigrateQueryData != null : !this$emigrateQueryData.equals(other$emigrateQueryData))
			return false;
		Object this$emigrateCompareResult = this.getEmigrateCompareResult();
		Object other$emigrateCompareResult = other.getEmigrateCompareResult();
		if (this$emigrateCompareResult == null ? other$emigrateCompareResult != null : !this$emigrateCompareResult.equals(other$emigrateCompareResult))
			return false;
		Object this$unemigrateReportData = this.getUnemigrateReportData();
		Object other$unemigrateReportData = other.getUnemigrateReportData();
		if (this$unemigrateReportData == null ? other$unemigrateReportData != null : !this$unemigrateReportData.equals(other$unemigrateReportData))
			return false;
		Object this$unemigrateQueryData = this.getUnemigrateQueryData();
		Object other$unemigrateQueryData = other.getUnemigrateQueryData();
		if (this$unemigrateQueryData == null ? other$unemigrateQueryData != null : !this$unemigrateQueryData.equals(other$unemigrateQueryData))
			return false;
		Object this$unemigrateCompareResult = this.getUnemigrateCompareResult();
		Object other$unemigrateCompareResult = other.getUnemigrateCompareResult();
		if (this$unemigrateCompareResult == null ? other$unemigrateCompareResult != null : !this$unemigrateCompareResult.equals(other$unemigrateCompareResult))
			return false;
		Object this$houseReportData = this.getHouseReportData();
		Object other$houseReportData = other.getHouseReportData();
		if (this$houseReportData == null ? other$houseReportData != null : !this$houseReportData.equals(other$houseReportData))
			return false;
		Object this$houseQueryData = this.getHouseQueryData();
		Object other$houseQueryData = other.getHouseQueryData();
		if (this$houseQueryData == null ? other$houseQueryData != null : !this$houseQueryData.equals(other$houseQueryData))
			return false;
		Object this$houseCompareResult = this.getHouseCompareResult();
		Object other$houseCompareResult = other.getHouseCompareResult();
		if (this$houseCompareResult == null ? other$houseCompareResult != null : !this$houseCompareResult.equals(other$houseCompareResult))
			return false;
		Object this$investReportData = this.getInvestReportData();
		Object other$investReportData = other.getInvestReportData();
		if (this$investReportData == null ? other$investReportData != null : !this$investReportData.equals(other$investReportData))
			return false;
		Object this$investQueryData = this.getInvestQueryData();
		Object other$investQueryData = other.getInvestQueryData();
		if (this$investQueryData == null ? other$investQueryData != null : !this$investQueryData.equals(other$investQueryData))
			return false;
		Object this$investCompareResult = this.getInvestCompareResult();
		Object other$investCompareResult = other.getInvestCompareResult();
		if (this$investCompareResult == null ? other$investCompareResult != null : !this$investCompareResult.equals(other$investCompareResult))
			return false;
		Object this$businessReportData = this.getBusinessReportData();
		Object other$businessReportData = other.getBusinessReportData();
		if (this$businessReportData == null ? other$businessReportData != null : !this$businessReportData.equals(other$businessReportData))
			return false;
		Object this$businessQueryData = this.getBusinessQueryData();
		Object other$businessQueryData = other.getBusinessQueryData();
		if (this$businessQueryData == null ? other$businessQueryData != null : !this$businessQueryData.equals(other$businessQueryData))
			return false;
		Object this$businessCompareResult = this.getBusinessCompareResult();
		Object other$businessCompareResult = other.getBusinessCompareResult();
		if (this$businessCompareResult == null ? other$businessCompareResult != null : !this$businessCompareResult.equals(other$businessCompareResult))
			return false;
		Object this$reporterid = this.getReporterid();
		Object other$reporterid = other.getReporterid();
		if (this$reporterid == null ? other$reporterid != null : !this$reporterid.equals(other$reporterid))
			return false;
		// The remarks come last. A pair of records that differ only in remark text passes all
		// fifty-one earlier comparisons before failing here.
		Object this$passportRemark = this.getPassportRemark();
		Object other$passportRemark = other.getPassportRemark();
		if (this$passportRemark == null ? other$passportRemark != null : !this$passportRemark.equals(other$passportRemark))
			return false;
		Object this$abroadRemark = this.getAbroadRemark();
		Object other$abroadRemark = other.getAbroadRemark();
		if (this$abroadRemark == null ? other$abroadRemark != null : !this$abroadRemark.equals(other$abroadRemark))
			return false;
		Object this$exitCardRemark = this.getExitCardRemark();
		Object other$exitCardRemark = other.getExitCardRemark();
		if (this$exitCardRemark == null ? other$exitCardRemark != null : !this$exitCardRemark.equals(other$exitCardRemark))
			return false;
		Object this$exitRemark = this.getExitRemark();
		Object other$exitRemark = other.getExitRemark();
		if (this$exitRemark == null ? other$exitRemark != null : !this$exitRemark.equals(other$exitRemark))
			return false;
		Object this$emigrateRemark = this.getEmigrateRemark();
		Object other$emigrateRemark = other.getEmigrateRemark();
		if (this$emigrateRemark == null ? other$emigrateRemark != null : !this$emigrateRemark.equals(other$emigrateRemark))
			return false;
		Object this$unemigrateRemark = this.getUnemigrateRemark();
		Object other$unemigrateRemark = other.getUnemigrateRemark();
		if (this$unemigrateRemark == null ? other$unemigrateRemark != null : !this$unemigrateRemark.equals(other$unemigrateRemark))
			return false;
		Object this$houseRemark = this.getHouseRemark();
		Object other$houseRemark = other.getHouseRemark();
		if (this$houseRemark == null ? other$houseRemark != null : !this$houseRemark.equals(other$houseRemark))
			return false;
		Object this$investRemark = this.getInvestRemark();
		Object other$investRemark = other.getInvestRemark();
		if (this$investRemark == null ? other$investRemark != null : !this$investRemark.equals(other$investRemark))
			return false;
		Object this$businessRemark = this.getBusinessRemark();
		Object other$businessRemark = other.getBusinessRemark();
		if (this$businessRemark == null ? other$businessRemark != null : !this$businessRemark.equals(other$businessRemark))
			return false;
		// Reached only when all sixty field pairs matched. Any field added to or removed from
		// these comparisons must be changed in hashCode too, because equal objects must give equal
		// hash codes.
		return true;
	}

	/**
	 * equals calls this on the other object; it accepts any IPersonCompareDTO, including
	 * subclasses. A subclass that adds its own fields should override both equals and canEqual, so
	 * that plain instances are not counted equal to it.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof IPersonCompareDTO;
	}

	/**
	 * Folds the sixty fields into one int in declaration order, reading the same getters equals
	 * uses, so equal objects always hash alike. Each step multiplies the running value by 59 and
	 * adds the field's hash code, or 43 when the field is null.
	 */
	@Override
	public int hashCode() {
		// Multiplier applied once per field. int arithmetic wraps silently on overflow under Java
		// rules, and the wrapped value is still a valid, repeatable hash.
		int PRIME = 59;
		// Seed value before the first field. With every field null, the first two steps give
		// 1*59+43 = 102 and then 102*59+43 = 6061. The value passes the int range within a few
		// more fields and wraps from then on.
		int result = 1;
		Object $tableName = this.getTableName();
		// tableName enters first, so its contribution is multiplied by 59 at each of the
		// fifty-nine later steps. For tableName "a" (hash 97), the running value after this line
		// is 1*59+97 = 156. A null field adds 43 rather than 0, so null and "" (hash 0) give
		// different results.
		result = result * PRIME + ($tableName == null ? 43 : $tableName.hashCode());
		Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		Object $checkNameId = this.getCheckNameId();
		result = result * PRIME + ($checkNameId == null ? 43 : $checkNameId.hashCode());
		Object $passportResult = this.getPassportResult();
		result = result * PRIME + ($passportResult == null ? 43 : $passportResult.hashCode());
		Object $passportContent = this.getPassportContent();
		result = result * PRIME + ($passportContent == null ? 43 : $passportContent.hashCode());
		Object $abroadResult = this.getAbroadResult();
		result = result * PRIME + ($abroadResult == null ? 43 : $abroadResult.hashCode());
		Object $abroadContent = this.getAbroadContent();
		result = result * PRIME + ($abroadContent == null ? 43 : $abroadContent.hashCode());
		Object $exitCardResult = this.getExitCardResult();
		result = result * PRIME + ($exitCardResult == null ? 43 : $exitCardResult.hashCode());
		Object $exitCardContent = this.getExitCardContent();
		result = result * PRIME + ($exitCardContent == null ? 43 : $exitCardContent.hashCode());
		Object $exitResult = this.getExitResult();
		result = result * PRIME + ($exitResult == null ? 43 : $exitResult.hashCode());
		Object $exitContent = this.getExitContent();
		result = result * PRIME + ($exitContent == null ? 43 : $exitContent.hashCode());
		Object $emigrateResult = this.getEmigrateResult();
		result = result * PRIME + ($emigrateResult == null ? 43 : $emigrateResult.hashCode());
		Object $emigrateContent = this.getEmigrateContent();
		result = result * PRIME + ($emigrateContent == null ? 43 : $emigrateContent.hashCode());
		Object $unemigrateResult = this.getUnemigrateResult();
		result = result * PRIME + ($unemigrateResult == null ? 43 : $unemigrateResult.hashCode());
		Object $unemigrateContent = this.getUnemigrateContent();
		result = result * PRIME + ($unemigrateContent == null ? 43 : $unemigrateContent.hashCode());
		Object $houseResult = this.getHouseResult();
		result = result * PRIME + ($houseResult == null ? 43 : $houseResult.hashCode());
		Object $houseContent = this.getHouseContent();
		result = result * PRIME + ($houseContent == null ? 43 : $houseContent.hashCode());
		Object $investResult = this.getInvestResult();
		result = result * PRIME + ($investResult == null ? 43 : $investResult.hashCode());
		Object $investContent = this.getInvestContent();
		result = result * PRIME + ($investContent == null ? 43 : $investContent.hashCode());
		Object $businessResult = this.getBusinessResult();
		result = result * PRIME + ($businessResult == null ? 43 : $businessResult.hashCode());
		Object $businessContent = this.getBusinessContent();
		result = result * PRIME + ($businessContent == null ? 43 : $businessContent.hashCode());
		Object $totalResult = this.getTotalResult();
		result = result * PRIME + ($totalResult == null ? 43 : $totalResult.hashCode());
		Object $totalContent = this.getTotalContent();
		result = result * PRIME + ($totalContent == null ? 43 : $totalContent.hashCode());
		Object $passportReportData = this.getPassportReportData();
		result = result * PRIME + ($passportReportData == null ? 43 : $passportReportData.hashCode());
		Object $passportQueryData = this.getPassportQueryData();
		result = result * PRIME + ($passportQueryData == null ? 43 : $passportQueryData.hashCode());
		Object $passportCompareResult = this.getPassportCompareResult();
		result = result * PRIME + ($passportCompareResult == null ? 43 : $passportCompareResult.hashCode());
		Object $abroadReportData = this.getAbroadReportData();
		result = result * PRIME + ($abroadReportData == null ? 43 : $abroadReportData.hashCode());
		Object $abroadQueryData = this.getAbroadQueryData();
		result = result * PRIME + ($abroadQueryData == null ? 43 : $abroadQueryData.hashCode());
		Object $abroadCompareResult = this.getAbroadCompareResult();
		result = result * PRIME + ($abroadCompareResult == null ? 43 : $abroadCompareResult.hashCode());
		Object $exitCardReportData = this.getExitCardReportData();
		result = result * PRIME + ($exitCardReportData == null ? 43 : $exitCardReportData.hashCode());
		Object $exitCardQueryData = this.getExitCardQueryData();
		result = result * PRIME + ($exitCardQueryData == null ? 43 : $exitCardQueryData.hashCode());
		Object $exitCardCompareResult = this.getExitCardCompareResult();
		result = result * PRIME + ($exitCardCompareResult == null ? 43 : $exitCardCompareResult.hashCode());
		Object $exitReportData = this.getExitReportData();
		result = result * PRIME + ($exitReportData == null ? 43 : $exitReportData.hashCode());
		Object $exitQueryData = this.getExitQueryData();
		result = result * PRIME + ($exitQueryData == null ? 43 : $exitQueryData.hashCode());
		Object $exitCompareResult = this.getExitCompareResult();
		result = result * PRIME + ($exitCompareResult == null ? 43 : $exitCompareResult.hashCode());
		Object $emigrateReportData = this.getEmigrateReportData();
		result = result * PRIME + ($emigrateReportData == null ? 43 : $emigrateReportData.hashCode());
		Object $emigrateQueryData = this.getEmigrateQueryData();
		result = result * PRIME + ($emigrateQueryData == null ? 43 : $emigrateQueryData.hashCode());
		Object $emigrateCompareResult = this.getEmigrateCompareResult();
		result = result * PRIME + ($emigrateCompareResult == null ? 43 : $emigrateCompareResult.hashCode());
		Object $unemigrateReportData = this.getUnemigrateReportData();
		result = result * PRIME + ($unemigrateReportData == null ? 43 : $unemigrateReportData.hashCode());
		Object $unemigrateQueryData = this.getUnemigrateQueryData();
		result = result * PRIME + ($unemigrateQueryData == null ? 43 : $unemigrateQueryData.hashCode());
		Object $unemigrateCompareResult = this.getUnemigrateCompareResult();
		result = result * PRIME + ($unemigrateCompareResult == null ? 43 : $unemigrateCompareResult.hashCode());
		Object $houseReportData = this.getHouseReportData();
		result = result * PRIME + ($houseReportData == null ? 43 : $houseReportData.hashCode());
		Object $houseQueryData = this.getHouseQueryData();
		result = result * PRIME + ($houseQueryData == null ? 43 : $houseQueryData.hashCode());
		Object $houseCompareResult = this.getHouseCompareResult();
		result = result * PRIME + ($houseCompareResult == null ? 43 : $houseCompareResult.hashCode());
		Object $investReportData = this.getInvestReportData();
		result = result * PRIME + ($investReportData == null ? 43 : $investReportData.hashCode());
		Object $investQueryData = this.getInvestQueryData();
		result = result * PRIME + ($investQueryData == null ? 43 : $investQueryData.hashCode());
		Object $investCompareResult = this.getInvestCompareResult();
		result = result * PRIME + ($investCompareResult == null ? 43 : $investCompareResult.hashCode());
		Object $businessReportData = this.getBusinessReportData();
		result = result * PRIME + ($businessReportData == null ? 43 : $businessReportData.hashCode());
		Object $businessQueryData = this.getBusinessQueryData();
		result = result * PRIME + ($businessQueryData == null ? 43 : $businessQueryData.hashCode());
		Object $businessCompareResult = this.getBusinessCompareResult();
		result = result * PRIME + ($businessCompareResult == null ? 43 : $businessCompareResult.hashCode());
		Object $reporterid = this.getReporterid();
		result = result * PRIME + ($reporterid == null ? 43 : $reporterid.hashCode());
		Object $passportRemark = this.getPassportRemark();
		result = result * PRIME + ($passportRemark == null ? 43 : $passportRemark.hashCode());
		Object $abroadRemark = this.getAbroadRemark();
		result = result * PRIME + ($abroadRemark == null ? 43 : $abroadRemark.hashCode());
		Object $exitCardRemark = this.getExitCardRemark();
		result = result * PRIME + ($exitCardRemark == null ? 43 : $exitCardRemark.hashCode());
		Object $exitRemark = this.getExitRemark();
		result = result * PRIME + ($exitRemark == null ? 43 : $exitRemark.hashCode());
		Object $emigrateRemark = this.getEmigrateRemark();
		result = result * PRIME + ($emigrateRemark == null ? 43 : $emigrateRemark.hashCode());
		Object $unemigrateRemark = this.getUnemigrateRemark();
		result = result * PRIME + ($unemigrateRemark == null ? 43 : $unemigrateRemark.hashCode());
		Object $houseRemark = this.getHouseRemark();
		result = result * PRIME + ($houseRemark == null ? 43 : $houseRemark.hashCode());
		Object $investRemark = this.getInvestRemark();
		result = result * PRIME + ($investRemark == null ? 43 : $investRemark.hashCode());
		Object $businessRemark = this.getBusinessRemark();
		// businessRemark is the last field folded in. Its hash is added without further
		// multiplying, so a change in it shifts the final value by exactly the difference between
		// its old and new contributions.
		result = result * PRIME + ($businessRemark == null ? 43 : $businessRemark.hashCode());
		// The result depends only on the current field values, so it changes whenever any setter
		// stores a different string. This is why a mutated instance can no longer be found in a
		// hash-based collection that already holds it.
		return result;
	}

	/**
	 * Builds one line naming every field in declaration order. String concatenation prints a null
	 * field as the text null.
	 */
	@Override
	public String toString() {
		// Every field, including Content and ReportData text, is printed in full with no
		// truncation, so the string grows with the stored values. An empty field shows nothing
		// after its =, while null shows null, so the two can be told apart. Nothing from IBasePojo
		// appears in the output.
		return "IPersonCompareDTO(tableName=" + this.getTableName() + ", id=" + this.getId() + ", checkNameId=" + this.getCheckNameId() + ", passportResult=" + this.getPassportResult() + ", passportContent=" + this.getPassportContent() + ", abroadResult=" + this.getAbroadResult() + ", abroadContent=" + this.getAbroadContent() + ", exitCardResult=" + this.getExitCardResult() + ", exitCardContent=" + this.getExitCardContent() + ", exitResult=" + this.getExitResult() + ", exitContent=" + this.getExitContent() + ", emigrateResult=" + this.getEmigrateResult() + ", emigrateContent=" + this.getEmigrateContent() + ", unemigrateResult=" + this.getUnemigrateResult() + ", unemigrateContent=" + this.getUnemigrateContent() + ", houseResult=" + this.getHouseResult() + ", houseContent=" + this.getHouseContent() + ", investResult=" + this.getInvestResult() + ", investContent=" + this.getInvestContent() + ", businessResult=" + this.getBusinessResult() + ", businessContent=" + this.getBusinessContent() + ", totalResult=" + this.getTotalResult() + ", totalContent=" + this.getTotalContent() + ", passportReportData=" + this.getPassportReportData() + ", passportQueryData=" + this.getPassportQueryData() + ", passportCompareResult=" + this.getPassportCompareResult() + ", abroadReportData=" + this.getAbroadReportData() + ", abroadQueryData=" + this.getAbroadQueryData() + ", abroadCompareResult=" + this.getAbroadCompareResult() + ", exitCardReportData=" + this.getExitCardReportData() + ", exitCardQueryData=" + this.getExitCardQueryData() + ", exitCardCompareResult=" + this.getExitCardCompareResult() + ", exitReportData=" + this.getExitReportData() + ", exitQueryData=" + this.getExitQueryData() + ", exitCompareResult=" + this.getExitCompareResult() + ", emigrateReportData=" + this.getEmigrateReportData() + ", emigrateQueryData=" + this.getEmigrateQueryData() + ", emigrateCompareResult=" + this.getEmigrateCompareResult() + ", unemigrateReportData=" + this.getUnemigrateReportData() + ", unemigrateQueryData=" + this.getUnemigrateQueryData() + ", unemigrateCompareResult=" + this.getUnemigrateCompareResult() + ", houseReportData=" + this.getHouseReportData() + ", houseQueryData=" + this.getHouseQueryData() + ", houseCompareResult=" + this.getHouseCompareResult() + ", investReportData=" + this.getInvestReportData() + ", investQueryData=" + this.getInvestQueryData() + ", investCompareResult=" + this.getInvestCompareResult() + ", businessReportData=" + this.getBusinessReportData() + ", businessQueryData=" + this.getBusinessQueryData() + ", businessCompareResult=" + this.getBusinessCompareResult() + ", reporterid=" + this.getReporterid() + ", passportRemark=" + this.getPassportRemark() + ", abroadRemark=" + this.getAbroadRemark() + ", exitCardRemark=" + this.getExitCardRemark() + ", exitRemark=" + this.getExitRemark() + ", emigrateRemark=" + this.getEmigrateRemark() + ", unemigrateRemark=" + this.getUnemigrateRemark() + ", houseRemark=" + this.getHouseRemark() + ", investRemark=" + this.getInvestRemark() + ", businessRemark=" + this.getBusinessRemark() + ")";
	}
}
