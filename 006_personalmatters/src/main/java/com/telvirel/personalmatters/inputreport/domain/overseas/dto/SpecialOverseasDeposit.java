/*
 * A mutable holder for one overseas deposit entry in a personal report, pairing the reporting
 * person's identity and post fields with the deposit's holder, place, bank, currency, amount and
 * account. Every value is kept as a String and moves in and out only through plain getters and
 * setters. The one exception is the unit type getter, which trims its value. Field annotations
 * carry lookup keys and markers for other code to read: typeFlag codes for TranslateAtt,
 * EncryptDBColumn on three fields and InputCompare on the deposit fields. Equality, hashing and
 * the text form all read every one of the 32 fields through the getters.
 */
package com.telvirel.personalmatters.inputreport.domain.overseas.dto;

import com.telvirel.personalmatters.common.annotation.InputCompare;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

/**
 * Class-level marker that goes with the field-level EncryptDBColumn markers, which sit only on
 * a0101, a0184 and spName; the class itself does nothing with either marker, so any handling
 * depends on outside code reading them.
 */
@EncryptDBBean
public class SpecialOverseasDeposit {
	
	/** 密级 */
	@TranslateAtt(typeFlag = "securityClass")
	private String securityClass;
	
	/** PDF文件路径 */
	private String pdfFile;
	
	/** 主键 */
	private String id;
	
	/** 人员信息库关联键 */
	private String basicinfoId;
	/** 本人姓名 */
	@EncryptDBColumn
	private String a0101;
	
	/** 工作单位 */
	private String workUnit;
	
	/** 职务 */
	private String a0192;
	
	/** 职级 */
	@TranslateAtt(typeFlag = "jobLevel")
	private String a0501b;

	/**单位性质 */
	@TranslateAtt(typeFlag = "unitType")
	private String unitType;
	
	/** 政治面貌 */
	@TranslateAtt(typeFlag = "politic")
	private String a0141;

	/**
	 * Uses the same politic typeFlag as a0141, so both fields are looked up against the same code
	 * table, though they are stored and compared separately.
	 */
	@TranslateAtt(typeFlag = "politic")
	private String a3921;

	/** 是否在岗 */
	@TranslateAtt(typeFlag = "onJob")
	private String onJob;
	
	/** 身份证件号码 */
	@EncryptDBColumn
	private String a0184;
	
	/** 报备类型 */
	@TranslateAtt(typeFlag = "reportType")
	private String reportType;
	
	/** 年度 */
	private String year;
	/** 填报日期 */
	private String reportDate;
	
	/** 政治待遇 */
	@TranslateAtt(typeFlag = "ZB09A")
	private String rank;
	/**
	 * Its typeFlag is a different key from the one on rank, so the two fields draw on separate
	 * tables even though both are grouped under the political treatment comment above.
	 */
	@TranslateAtt(typeFlag = "Biaoqian")
	private String classLabel;
	/**
	 * The only field that carries both EncryptDBColumn and InputCompare; nothing in this class
	 * changes its value, so whatever form a setter stores is the form that equals, hashCode and
	 * toString see.
	 */
	@EncryptDBColumn
	@InputCompare
	private String spName;
	
	/** 与本人关系*/
	@TranslateAtt(typeFlag = "relation")
	@InputCompare
	private String relation;
	/** 国家/地区*/
	@InputCompare
	private String country;
	/** 城市*/
	@InputCompare
	private String city;
	/** 开户银行/存放机构*/
	@InputCompare
	private String bank;
	/** 存款币种*/
	@InputCompare
	@TranslateAtt(typeFlag = "currency")
	private String currency;
	/** 存款金额*/
	@InputCompare
	private String sumMoney;
	/** value换算rmb */
	private String rmb;
	
	/** 备注*/
	@InputCompare
	private String remark;
	
	/** 账号 */
	private String account;
	
	/**
	 * Only depositType among the deposit description fields carries a typeFlag; depositSituation
	 * below is stored and compared as free text.
	 */
	@TranslateAtt(typeFlag = "depositType")
	private String depositType;
	/**
	 * Carries no annotation, so unlike the neighbouring deposit fields it is not marked with
	 * InputCompare and gets no typeFlag lookup.
	 */
	private String depositSituation;
	
	/** 属性值 */
	private String attirtubeValue;
	
	/** 个人在组织内部的级别 */
	private String internalRank;

	public String getA3921() {
		return a3921;
	}

	public void setA3921(String a3921) {
		this.a3921 = a3921;
	}

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getBasicinfoId() {
		return basicinfoId;
	}
	
	public void setBasicinfoId(String basicinfoId) {
		this.basicinfoId = basicinfoId;
	}
	
	public String getA0101() {
		return a0101;
	}
	
	public void setA0101(String a0101) {
		this.a0101 = a0101;
	}
	
	public String getWorkUnit() {
		return workUnit;
	}
	
	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}
	
	public String getA0192() {
		return a0192;
	}
	
	public void setA0192(String a0192) {
		this.a0192 = a0192;
	}
	
	public String getA0501b() {
		return a0501b;
	}
	
	public void setA0501b(String a0501b) {
		this.a0501b = a0501b;
	}

	public String getUnitType() {
		// Trimming happens on read, not on write, so the field keeps any surrounding spaces while
		// every caller of this getter sees them removed; a null value is returned as null rather
		// than trimmed, which avoids a NullPointerException.
		return unitType==null?null:unitType.trim();
	}

	/**
	 * Stores the argument exactly as given, spaces included; only getUnitType trims, so code that
	 * reads the field directly would see a different value from code that goes through the getter.
	 */
	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	public String getA0141() {
		return a0141;
	}
	
	public void setA0141(String a0141) {
		this.a0141 = a0141;
	}
	
	public String getOnJob() {
		return onJob;
	}
	
	public void setOnJob(String onJob) {
		this.onJob = onJob;
	}
	
	public String getA0184() {
		return a0184;
	}
	
	public void setA0184(String a0184) {
		this.a0184 = a0184;
	}
	
	public String getReportType() {
		return reportType;
	}
	
	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
	
	public String getYear() {
		return year;
	}
	
	public void setYear(String year) {
		this.year = year;
	}
	

	public String getSpName() {
		return spName;
	}
	
	public void setSpName(String spName) {
		this.spName = spName;
	}
	
	public String getRelation() {
		return relation;
	}
	
	public void setRelation(String relation) {
		this.relation = relation;
	}
	
	public String getCountry() {
		return country;
	}
	
	public void setCountry(String country) {
		this.country = country;
	}
	
	public String getCity() {
		return city;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
	public String getBank() {
		return bank;
	}
	
	public void setBank(String bank) {
		this.bank = bank;
	}
	
	public String getCurrency() {
		return currency;
	}
	
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	public String getSumMoney() {
		return sumMoney;
	}
	
	public void setSumMoney(String sumMoney) {
		this.sumMoney = sumMoney;
	}
	
	/**
	 * Returns the stored converted amount as is; nothing in this class derives it from sumMoney
	 * and currency, so keeping the two consistent is up to whoever calls the setters.
	 */
	public String getRmb() {
		return rmb;
	}

	public void setRmb(String rmb) {
		this.rmb = rmb;
	}

	public String getRemark() {
		return remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public String getReportDate() {
		return reportDate;
	}
	
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}
	
	
	public String getRank() {
		return rank;
	}
	
	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getInternalRank() {
		return internalRank;
	}

	public void setInternalRank(String internalRank) {
		this.internalRank = internalRank;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getDepositType() {
		return depositType;
	}

	public void setDepositType(String depositType) {
		this.depositType = depositType;
	}

	public String getDepositSituation() {
		return depositSituation;
	}

	public void setDepositSituation(String depositSituation) {
		this.depositSituation = depositSituation;
	}

	public String getClassLabel() {
		return classLabel;
	}

	public void setClassLabel(String classLabel) {
		this.classLabel = classLabel;
	}

	public String getSecurityClass() {
		return securityClass;
	}

	public String getPdfFile() {
		return pdfFile;
	}

	public String getAttirtubeValue() {
		return attirtubeValue;
	}

	public void setSecurityClass(String securityClass) {
		this.securityClass = securityClass;
	}

	public void setPdfFile(String pdfFile) {
		this.pdfFile = pdfFile;
	}

	public void setAttirtubeValue(String attirtubeValue) {
		this.attirtubeValue = attirtubeValue;
	}

	/**
	 * Compares the same 32 fields as hashCode and toString, in declaration order, and returns
	 * false at the first mismatch, so objects equal here always give the same hash.
	 */
	@Override
	public boolean equals(Object o) {
		// Shortcut for comparing an object with itself, which skips all 32 field checks.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without any explicit
		// null test.
		if (!(o instanceof SpecialOverseasDeposit)) return false;
		SpecialOverseasDeposit other = (SpecialOverseasDeposit) o;
		// Asking the other object's canEqual, not this one's, keeps equality symmetric if a
		// subclass overrides canEqual to accept only its own kind.
		if (!other.canEqual(this)) return false;
		// Each pair is compared null-safely: two nulls match, one null against a value does not
		// match, and otherwise String.equals decides, so case and spacing count.
		Object this$securityClass = this.getSecurityClass(), other$securityClass = other.getSecurityClass();
		if (this$securityClass == null ? other$securityClass != null : !this$securityClass.equals(other$securityClass))
			return false;
		Object this$pdfFile = this.getPdfFile(), other$pdfFile = other.getPdfFile();
		if (this$pdfFile == null ? other$pdfFile != null : !this$pdfFile.equals(other$pdfFile)) return false;
		Object this$id = this.getId(), other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		Object this$basicinfoId = this.getBasicinfoId(), other$basicinfoId = other.getBasicinfoId();
		if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
			return false;
		Object this$a0101 = this.getA0101(), other$a0101 = other.getA0101();
		if (this$a0101 == null ? other$a0101 != null : !this$a0101.equals(other$a0101)) return false;
		Object this$workUnit = this.getWorkUnit(), other$workUnit = other.getWorkUnit();
		if (this$workUnit == null ? other$workUnit != null : !this$workUnit.equals(other$workUnit)) return false;
		Object this$a0192 = this.getA0192(), other$a0192 = other.getA0192();
		if (this$a0192 == null ? other$a0192 != null : !this$a0192.equals(other$a0192)) return false;
		Object this$a0501b = this.getA0501b(), other$a0501b = other.getA0501b();
		if (this$a0501b == null ? other$a0501b != null : !this$a0501b.equals(other$a0501b)) return false;
		// Both sides are read through the trimming getter, so a unit type of "01 " and one of "01"
		// are judged equal even though the stored fields differ.
		Object this$unitType = this.getUnitType(), other$unitType = other.getUnitType();
		if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
		Object this$a0141 = this.getA0141(), other$a0141 = other.getA0141();
		if (this$a0141 == null ? other$a0141 != null : !this$a0141.equals(other$a0141)) return false;
		Object this$a3921 = this.getA3921(), other$a3921 = other.getA3921();
		if (this$a3921 == null ? other$a3921 != null : !this$a3921.equals(other$a3921)) return false;
		Object this$onJob = this.getOnJob(), other$onJob = other.getOnJob();
		if (this$onJob == null ? other$onJob != null : !this$onJob.equals(other$onJob)) return false;
		Object this$a0184 = this.getA0184(), other$a0184 = other.getA0184();
		if (this$a0184 == null ? other$a0184 != null : !this$a0184.equals(other$a0184)) return false;
		Object this$reportType = this.getReportType(), other$reportType = other.getReportType();
		if (this$reportType == null ? other$reportType != null : !this$reportType.equals(other$reportType))
			return false;
		Object this$year = this.getYear(), other$year = other.getYear();
		if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
		Object this$reportDate = this.getReportDate(), other$reportDate = other.getReportDate();
		if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate))
			return false;
		Object this$rank = this.getRank(), other$rank = other.getRank();
		if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
		Object this$classLabel = this.getClassLabel(), other$classLabel = other.getClassLabel();
		if (this$classLabel == null ? other$classLabel != null : !this$classLabel.equals(other$classLabel))
			return false;
		Object this$spName = this.getSpName(), other$spName = other.getSpName();
		if (this$spName == null ? other$spName != null : !this$spName.equals(other$spName)) return false;
		Object this$relation = this.getRelation(), other$relation = other.getRelation();
		if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
		Object this$country = this.getCountry(), other$country = other.getCountry();
		if (this$country == null ? other$country != null : !this$country.equals(other$country)) return false;
		Object this$city = this.getCity(), other$city = other.getCity();
		if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
		Object this$bank = this.getBank(), other$bank = other.getBank();
		if (this$bank == null ? other$bank != null : !this$bank.equals(other$bank)) return false;
		Object this$currency = this.getCurrency(), other$currency = other.getCurrency();
		if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
		// The amount is compared as text, not as a number, so "100" and "100.00" make two objects
		// unequal even though they give the same sum.
		Object this$sumMoney = this.getSumMoney(), other$sumMoney = other.getSumMoney();
		if (this$sumMoney == null ? other$sumMoney != null : !this$sumMoney.equals(other$sumMoney)) return false;
		Object this$rmb = this.getRmb(), other$rmb = other.getRmb();
		if (this$rmb == null ? other$rmb != null : !this$rmb.equals(other$rmb)) return false;
		Object this$remark = this.getRemark(), other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		Object this$account = this.getAccount(), other$account = other.getAccount();
		if (this$account == null ? other$account != null : !this$account.equals(other$account)) return false;
		Object this$depositType = this.getDepositType(), other$depositType = other.getDepositType();
		if (this$depositType == null ? other$depositType != null : !this$depositType.equals(other$depositType))
			return false;
		Object this$depositSituation = this.getDepositSituation(), other$depositSituation = other.getDepositSituation();
		if (this$depositSituation == null ? other$depositSituation != null : !this$depositSituation.equals(other$depositSituation))
			return false;
		Object this$attirtubeValue = this.getAttirtubeValue(), other$attirtubeValue = other.getAttirtubeValue();
		if (this$attirtubeValue == null ? other$attirtubeValue != null : !this$attirtubeValue.equals(other$attirtubeValue))
			return false;
		Object this$internalRank = this.getInternalRank(), other$internalRank = other.getInternalRank();
		if (this$internalRank == null ? other$internalRank != null : !this$internalRank.equals(other$internalRank))
			return false;
		// Reached only when all 32 pairs match under the null-safe rule above.
		return true;
	}

	/**
	 * Lets a subclass narrow which objects it will accept as equal; this version accepts any
	 * SpecialOverseasDeposit, including subclasses.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof SpecialOverseasDeposit;
	}

	/**
	 * Folds the fields into one int in the same order equals checks them, multiplying the running
	 * total by 59 before adding each field's hash, or 43 when the field is null.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $securityClass = this.getSecurityClass();
		// With securityClass null the total becomes 1 * 59 + 43 = 102; the next field then gives
		// 102 * 59 plus its own hash or 43.
		result = result * PRIME + ($securityClass == null ? 43 : $securityClass.hashCode());
		Object $pdfFile = this.getPdfFile();
		result = result * PRIME + ($pdfFile == null ? 43 : $pdfFile.hashCode());
		Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		Object $basicinfoId = this.getBasicinfoId();
		result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
		Object $a0101 = this.getA0101();
		result = result * PRIME + ($a0101 == null ? 43 : $a0101.hashCode());
		Object $workUnit = this.getWorkUnit();
		result = result * PRIME + ($workUnit == null ? 43 : $workUnit.hashCode());
		Object $a0192 = this.getA0192();
		result = result * PRIME + ($a0192 == null ? 43 : $a0192.hashCode());
		Object $a0501b = this.getA0501b();
		result = result * PRIME + ($a0501b == null ? 43 : $a0501b.hashCode());
		Object $unitType = this.getUnitType();
		// Uses the trimmed getter, as equals does, so two objects whose unit types differ only by
		// surrounding spaces still get the same hash and keep the equals and hashCode contract.
		result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
		Object $a0141 = this.getA0141();
		result = result * PRIME + ($a0141 == null ? 43 : $a0141.hashCode());
		Object $a3921 = this.getA3921();
		result = result * PRIME + ($a3921 == null ? 43 : $a3921.hashCode());
		Object $onJob = this.getOnJob();
		result = result * PRIME + ($onJob == null ? 43 : $onJob.hashCode());
		Object $a0184 = this.getA0184();
		result = result * PRIME + ($a0184 == null ? 43 : $a0184.hashCode());
		Object $reportType = this.getReportType();
		result = result * PRIME + ($reportType == null ? 43 : $reportType.hashCode());
		Object $year = this.getYear();
		result = result * PRIME + ($year == null ? 43 : $year.hashCode());
		Object $reportDate = this.getReportDate();
		result = result * PRIME + ($reportDate == null ? 43 : $reportDate.hashCode());
		Object $rank = this.getRank();
		result = result * PRIME + ($rank == null ? 43 : $rank.hashCode());
		Object $classLabel = this.getClassLabel();
		result = result * PRIME + ($classLabel == null ? 43 : $classLabel.hashCode());
		Object $spName = this.getSpName();
		result = result * PRIME + ($spName == null ? 43 : $spName.hashCode());
		Object $relation = this.getRelation();
		result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
		Object $country = this.getCountry();
		result = result * PRIME + ($country == null ? 43 : $country.hashCode());
		Object $city = this.getCity();
		result = result * PRIME + ($city == null ? 43 : $city.hashCode());
		Object $bank = this.getBank();
		result = result * PRIME + ($bank == null ? 43 : $bank.hashCode());
		Object $currency = this.getCurrency();
		result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
		Object $sumMoney = this.getSumMoney();
		// The amount text is hashed as is, matching the text comparison in equals, so "100" and
		// "100.00" usually give different hashes.
		result = result * PRIME + ($sumMoney == null ? 43 : $sumMoney.hashCode());
		Object $rmb = this.getRmb();
		result = result * PRIME + ($rmb == null ? 43 : $rmb.hashCode());
		Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		Object $account = this.getAccount();
		result = result * PRIME + ($account == null ? 43 : $account.hashCode());
		Object $depositType = this.getDepositType();
		result = result * PRIME + ($depositType == null ? 43 : $depositType.hashCode());
		Object $depositSituation = this.getDepositSituation();
		result = result * PRIME + ($depositSituation == null ? 43 : $depositSituation.hashCode());
		Object $attirtubeValue = this.getAttirtubeValue();
		result = result * PRIME + ($attirtubeValue == null ? 43 : $attirtubeValue.hashCode());
		Object $internalRank = this.getInternalRank();
		result = result * PRIME + ($internalRank == null ? 43 : $internalRank.hashCode());
		// Integer overflow in the repeated multiply-and-add wraps around silently, so a negative
		// result is normal and not an error.
		return result;
	}

	/**
	 * Lists all 32 fields by name, reading each one through its getter, so unitType appears
	 * trimmed and null fields print as the word null.
	 */
	@Override
	public String toString() {
		// Prints a0101, a0184 and spName in whatever form the fields currently hold, and builds
		// one long string on every call, whatever its size.
		return "SpecialOverseasDeposit(securityClass=" + this.getSecurityClass() + ", pdfFile=" + this.getPdfFile() + ", id=" + this.getId() + ", basicinfoId=" + this.getBasicinfoId() + ", a0101=" + this.getA0101() + ", workUnit=" + this.getWorkUnit() + ", a0192=" + this.getA0192() + ", a0501b=" + this.getA0501b() + ", unitType=" + this.getUnitType() + ", a0141=" + this.getA0141() + ", a3921=" + this.getA3921() + ", onJob=" + this.getOnJob() + ", a0184=" + this.getA0184() + ", reportType=" + this.getReportType() + ", year=" + this.getYear() + ", reportDate=" + this.getReportDate() + ", rank=" + this.getRank() + ", classLabel=" + this.getClassLabel() + ", spName=" + this.getSpName() + ", relation=" + this.getRelation() + ", country=" + this.getCountry() + ", city=" + this.getCity() + ", bank=" + this.getBank() + ", currency=" + this.getCurrency() + ", sumMoney=" + this.getSumMoney() + ", rmb=" + this.getRmb() + ", remark=" + this.getRemark() + ", account=" + this.getAccount() + ", depositType=" + this.getDepositType() + ", depositSituation=" + this.getDepositSituation() + ", attirtubeValue=" + this.getAttirtubeValue() + ", internalRank=" + this.getInternalRank() + ")";
	}
}
