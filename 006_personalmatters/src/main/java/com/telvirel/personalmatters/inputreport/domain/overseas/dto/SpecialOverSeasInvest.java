/*
 * Carries one flat record of per-person fields plus investment details such as country, city,
 * type, situation, currency and amounts; it is filled through setters and read through getters.
 * Every value is a String, so nothing here parses, validates or converts numbers. Some fields
 * carry encryption or translation annotations, but no code in this class reads them. The equals,
 * hashCode and toString methods each read all 31 fields through their getters, so any field added
 * or removed must be added to or removed from all three by hand.
 */
package com.telvirel.personalmatters.inputreport.domain.overseas.dto;

import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;

/**
 * The class-level marker goes with the field-level EncryptDBColumn marks on a0101, a0184 and
 * spName; nothing in this class acts on either annotation, and the fields simply hold whatever
 * their setters last received.
 */
@EncryptDBBean
public class SpecialOverSeasInvest {
	/**
	 * The typeFlag value is only a string key attached to the field; this class never reads it,
	 * and the getter returns the stored value unchanged.
	 */
	@TranslateAtt(typeFlag = "securityClass")
	private String securityClass;
	private String pdfFile;
	/**
	 * The id takes part in equals like every other field, so two records with the same id but any
	 * other differing field are not equal.
	 */
	private String id;
	private String basicinfoId;
	@EncryptDBColumn
	private String a0101;
	private String workUnit;
	private String a0192;
	@TranslateAtt(typeFlag = "jobLevel")
	private String a0501b;

	@TranslateAtt(typeFlag = "unitType")
	private String unitType;
	@TranslateAtt(typeFlag = "politic")
	private String a0141;
	/**
	 * a3921 uses the same "politic" typeFlag as a0141, so both fields are tagged with an identical
	 * key while still being stored, compared and hashed separately.
	 */
	@TranslateAtt(typeFlag = "politic")
	private String a3921;
	@TranslateAtt(typeFlag = "onJob")
	private String onJob;
	@EncryptDBColumn
	private String a0184;
	@TranslateAtt(typeFlag = "reportType")
	private String reportType;
	private String year;
	private String reportDate;
	/**
	 * The typeFlag "ZB09A" is used exactly as written; this class gives it no meaning.
	 */
	@TranslateAtt(typeFlag = "ZB09A")
	private String rank;
	@TranslateAtt(typeFlag = "Biaoqian")
	private String classLabel;
	@EncryptDBColumn
	private String spName;
	@TranslateAtt(typeFlag = "relation")
	private String relation;
	private String country;
	private String city;
	@TranslateAtt(typeFlag = "investType")
	private String investType;
	private String investSituation;
	@TranslateAtt(typeFlag = "currency")
	private String currency;
	/**
	 * Kept as text like rmb, so equals compares characters: "100" and "100.00" count as different
	 * values, and no arithmetic, rounding or currency conversion happens in this class.
	 */
	private String sumMoney;
	private String remark;
	private String rmb;
	//投资类型（翻译后）
	private String investTypeEntry;
	private String attirtubeValue;//人员属性
    private String internalRank; //内部职务职级

    public String getA3921() {
        return a3921;
    }

    public void setA3921(String a3921) {
        this.a3921 = a3921;
    }

    /**
     * The explicit no-argument constructor keeps creating an empty instance possible. Java only
     * supplies one implicitly when no other constructor is declared, so adding an argument
     * constructor without this one would remove that option.
     */
    public SpecialOverSeasInvest() {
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
		this.basicinfoId =basicinfoId ;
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

	/**
	 * This is the only getter that normalizes its value: a stored " A " comes back as "A", and
	 * null stays null rather than causing an exception. Because equals, hashCode and toString call
	 * this getter instead of reading the field, they all see the trimmed form.
	 */
	public String getUnitType() {
		return unitType == null ? null : unitType.trim();
	}

	/**
	 * The setter stores the value untrimmed, so the field may keep surrounding spaces; only reads
	 * through getUnitType remove them.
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

	public String getInvestType() {
		return investType;
	}

	public void setInvestType(String investType) {
		this.investType = investType;
	}

	public String getInvestSituation() {
		return investSituation;
	}

	public void setInvestSituation(String investSituation) {
		this.investSituation = investSituation;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRmb() {
		return rmb;
	}

	public void setRmb(String rmb) {
		this.rmb = rmb;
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

    public String getClassLabel() {
        return classLabel;
    }

    public void setClassLabel(String classLabel) {
        this.classLabel = classLabel;
    }


	public String getInvestTypeEntry() {
		return investTypeEntry;
	}

	public void setInvestTypeEntry(String investTypeEntry) {
		this.investTypeEntry = investTypeEntry;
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
	 * Two instances are equal only when all 31 fields match, each compared with String.equals,
	 * where two nulls count as a match. The checks run in declaration-like order and return false
	 * at the first mismatch.
	 */
	@Override
	public boolean equals(final Object o) {
		// The same reference is equal to itself at once, which skips all field comparisons.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without any separate
		// null check.
		if (!(o instanceof SpecialOverSeasInvest)) return false;
		final SpecialOverSeasInvest other = (SpecialOverSeasInvest) o;
		// Asking the other object's canEqual keeps equality symmetric with subclasses: a subclass
		// that overrides canEqual to accept only its own type will refuse to equal a plain
		// instance from either side.
		if (!other.canEqual((Object) this)) return false;
		final Object this$securityClass = this.getSecurityClass();
		final Object other$securityClass = other.getSecurityClass();
		// The null-safe pattern returns false when exactly one side is null or when both are
		// non-null and differ; both null falls through to the next field.
		if (this$securityClass == null ? other$securityClass != null : !this$securityClass.equals(other$securityClass))
			return false;
		final Object this$pdfFile = this.getPdfFile();
		final Object other$pdfFile = other.getPdfFile();
		if (this$pdfFile == null ? other$pdfFile != null : !this$pdfFile.equals(other$pdfFile)) return false;
		final Object this$id = this.getId();
		final Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$basicinfoId = this.getBasicinfoId();
		final Object other$basicinfoId = other.getBasicinfoId();
		if (this$basicinfoId == null ? other$basicinfoId != null : !this$basicinfoId.equals(other$basicinfoId))
			return false;
		final Object this$a0101 = this.getA0101();
		final Object other$a0101 = other.getA0101();
		if (this$a0101 == null ? other$a0101 != null : !this$a0101.equals(other$a0101)) return false;
		final Object this$workUnit = this.getWorkUnit();
		final Object other$workUnit = other.getWorkUnit();
		if (this$workUnit == null ? other$workUnit != null : !this$workUnit.equals(other$workUnit)) return false;
		final Object this$a0192 = this.getA0192();
		final Object other$a0192 = other.getA0192();
		if (this$a0192 == null ? other$a0192 != null : !this$a0192.equals(other$a0192)) return false;
		final Object this$a0501b = this.getA0501b();
		final Object other$a0501b = other.getA0501b();
		if (this$a0501b == null ? other$a0501b != null : !this$a0501b.equals(other$a0501b)) return false;
		// The comparison goes through getUnitType, so stored values "A" and "A " are treated as
		// equal. hashCode also uses the trimmed value, which keeps the two methods consistent.
		final Object this$unitType = this.getUnitType();
		final Object other$unitType = other.getUnitType();
		if (this$unitType == null ? other$unitType != null : !this$unitType.equals(other$unitType)) return false;
		final Object this$a0141 = this.getA0141();
		final Object other$a0141 = other.getA0141();
		if (this$a0141 == null ? other$a0141 != null : !this$a0141.equals(other$a0141)) return false;
		final Object this$a3921 = this.getA3921();
		final Object other$a3921 = other.getA3921();
		if (this$a3921 == null ? other$a3921 != null : !this$a3921.equals(other$a3921)) return false;
		final Object this$onJob = this.getOnJob();
		final Object other$onJob = other.getOnJob();
		if (this$onJob == null ? other$onJob != null : !this$onJob.equals(other$onJob)) return false;
		final Object this$a0184 = this.getA0184();
		final Object other$a0184 = other.getA0184();
		if (this$a0184 == null ? other$a0184 != null : !this$a0184.equals(other$a0184)) return false;
		final Object this$reportType = this.getReportType();
		final Object other$reportType = other.getReportType();
		if (this$reportType == null ? other$reportType != null : !this$reportType.equals(other$reportType))
			return false;
		final Object this$year = this.getYear();
		final Object other$year = other.getYear();
		if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
		final Object this$reportDate = this.getReportDate();
		final Object other$reportDate = other.getReportDate();
		if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate))
			return false;
		final Object this$rank = this.getRank();
		final Object other$rank = other.getRank();
		if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) return false;
		final Object this$classLabel = this.getClassLabel();
		final Object other$classLabel = other.getClassLabel();
		if (this$classLabel == null ? other$classLabel != null : !this$classLabel.equals(other$classLabel))
			return false;
		final Object this$spName = this.getSpName();
		final Object other$spName = other.getSpName();
		if (this$spName == null ? other$spName != null : !this$spName.equals(other$spName)) return false;
		final Object this$relation = this.getRelation();
		final Object other$relation = other.getRelation();
		if (this$relation == null ? other$relation != null : !this$relation.equals(other$relation)) return false;
		final Object this$country = this.getCountry();
		final Object other$country = other.getCountry();
		if (this$country == null ? other$country != null : !this$country.equals(other$country)) return false;
		final Object this$city = this.getCity();
		final Object other$city = other.getCity();
		if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
		final Object this$investType = this.getInvestType();
		final Object other$investType = other.getInvestType();
		if (this$investType == null ? other$investType != null : !this$investType.equals(other$investType))
			return false;
		final Object this$investSituation = this.getInvestSituation();
		final Object other$investSituation = other.getInvestSituation();
		if (this$investSituation == null ? other$investSituation != null : !this$investSituation.equals(other$investSituation))
			return false;
		final Object this$currency = this.getCurrency();
		final Object other$currency = other.getCurrency();
		if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
		final Object this$sumMoney = this.getSumMoney();
		final Object other$sumMoney = other.getSumMoney();
		if (this$sumMoney == null ? other$sumMoney != null : !this$sumMoney.equals(other$sumMoney)) return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		final Object this$rmb = this.getRmb();
		final Object other$rmb = other.getRmb();
		if (this$rmb == null ? other$rmb != null : !this$rmb.equals(other$rmb)) return false;
		final Object this$investTypeEntry = this.getInvestTypeEntry();
		final Object other$investTypeEntry = other.getInvestTypeEntry();
		if (this$investTypeEntry == null ? other$investTypeEntry != null : !this$investTypeEntry.equals(other$investTypeEntry))
			return false;
		final Object this$attirtubeValue = this.getAttirtubeValue();
		final Object other$attirtubeValue = other.getAttirtubeValue();
		if (this$attirtubeValue == null ? other$attirtubeValue != null : !this$attirtubeValue.equals(other$attirtubeValue))
			return false;
		final Object this$internalRank = this.getInternalRank();
		final Object other$internalRank = other.getInternalRank();
		if (this$internalRank == null ? other$internalRank != null : !this$internalRank.equals(other$internalRank))
			return false;
		// Reached only when none of the 31 field checks found a difference.
		return true;
	}

	/**
	 * A subclass that adds its own fields should override this method to accept only its own type,
	 * and should also override equals, so that instances of this class and the subclass never
	 * count as equal.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SpecialOverSeasInvest;
	}

	/**
	 * The hash is built with the same fields and the same getters as equals, so equal objects
	 * always get equal hashes. Every field is mutable, so changing any of them after using the
	 * object as a HashMap key or HashSet element changes its hash, and it will no longer be found
	 * there.
	 */
	@Override
	public int hashCode() {
		// 59 is the multiplier, and 43 is the fixed contribution of a null field. Worked example
		// with the first two fields null: result starts at 1, then becomes 1*59+43 = 102, then
		// 102*59+43 = 6061.
		final int PRIME = 59;
		int result = 1;
		final Object $securityClass = this.getSecurityClass();
		result = result * PRIME + ($securityClass == null ? 43 : $securityClass.hashCode());
		final Object $pdfFile = this.getPdfFile();
		result = result * PRIME + ($pdfFile == null ? 43 : $pdfFile.hashCode());
		final Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $basicinfoId = this.getBasicinfoId();
		result = result * PRIME + ($basicinfoId == null ? 43 : $basicinfoId.hashCode());
		final Object $a0101 = this.getA0101();
		result = result * PRIME + ($a0101 == null ? 43 : $a0101.hashCode());
		final Object $workUnit = this.getWorkUnit();
		result = result * PRIME + ($workUnit == null ? 43 : $workUnit.hashCode());
		final Object $a0192 = this.getA0192();
		result = result * PRIME + ($a0192 == null ? 43 : $a0192.hashCode());
		final Object $a0501b = this.getA0501b();
		result = result * PRIME + ($a0501b == null ? 43 : $a0501b.hashCode());
		final Object $unitType = this.getUnitType();
		// Hashing the trimmed value keeps "A" and " A" in the same bucket, which matches how
		// equals treats them.
		result = result * PRIME + ($unitType == null ? 43 : $unitType.hashCode());
		final Object $a0141 = this.getA0141();
		result = result * PRIME + ($a0141 == null ? 43 : $a0141.hashCode());
		final Object $a3921 = this.getA3921();
		result = result * PRIME + ($a3921 == null ? 43 : $a3921.hashCode());
		final Object $onJob = this.getOnJob();
		result = result * PRIME + ($onJob == null ? 43 : $onJob.hashCode());
		final Object $a0184 = this.getA0184();
		result = result * PRIME + ($a0184 == null ? 43 : $a0184.hashCode());
		final Object $reportType = this.getReportType();
		result = result * PRIME + ($reportType == null ? 43 : $reportType.hashCode());
		final Object $year = this.getYear();
		result = result * PRIME + ($year == null ? 43 : $year.hashCode());
		final Object $reportDate = this.getReportDate();
		result = result * PRIME + ($reportDate == null ? 43 : $reportDate.hashCode());
		final Object $rank = this.getRank();
		result = result * PRIME + ($rank == null ? 43 : $rank.hashCode());
		final Object $classLabel = this.getClassLabel();
		result = result * PRIME + ($classLabel == null ? 43 : $classLabel.hashCode());
		final Object $spName = this.getSpName();
		result = result * PRIME + ($spName == null ? 43 : $spName.hashCode());
		final Object $relation = this.getRelation();
		result = result * PRIME + ($relation == null ? 43 : $relation.hashCode());
		final Object $country = this.getCountry();
		result = result * PRIME + ($country == null ? 43 : $country.hashCode());
		final Object $city = this.getCity();
		result = result * PRIME + ($city == null ? 43 : $city.hashCode());
		final Object $investType = this.getInvestType();
		result = result * PRIME + ($investType == null ? 43 : $investType.hashCode());
		final Object $investSituation = this.getInvestSituation();
		result = result * PRIME + ($investSituation == null ? 43 : $investSituation.hashCode());
		final Object $currency = this.getCurrency();
		result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
		final Object $sumMoney = this.getSumMoney();
		result = result * PRIME + ($sumMoney == null ? 43 : $sumMoney.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		final Object $rmb = this.getRmb();
		result = result * PRIME + ($rmb == null ? 43 : $rmb.hashCode());
		final Object $investTypeEntry = this.getInvestTypeEntry();
		result = result * PRIME + ($investTypeEntry == null ? 43 : $investTypeEntry.hashCode());
		final Object $attirtubeValue = this.getAttirtubeValue();
		result = result * PRIME + ($attirtubeValue == null ? 43 : $attirtubeValue.hashCode());
		final Object $internalRank = this.getInternalRank();
		result = result * PRIME + ($internalRank == null ? 43 : $internalRank.hashCode());
		// The repeated multiply-and-add overflows int long before all 31 fields are mixed in. Java
		// wraps silently on overflow, so the result can be any int, including a negative one; this
		// is expected and harmless for hashing.
		return result;
	}

	@Override
	public String toString() {
		// All 31 fields are printed through their getters, so unitType appears trimmed and every
		// other value appears exactly as stored. This includes a0101, a0184 and spName, which
		// carry EncryptDBColumn, so whatever form those fields hold at the time of the call shows
		// up in the resulting text.
		return "SpecialOverSeasInvest(securityClass=" + this.getSecurityClass() + ", pdfFile=" + this.getPdfFile() + ", id=" + this.getId() + ", basicinfoId=" + this.getBasicinfoId() + ", a0101=" + this.getA0101() + ", workUnit=" + this.getWorkUnit() + ", a0192=" + this.getA0192() + ", a0501b=" + this.getA0501b() + ", unitType=" + this.getUnitType() + ", a0141=" + this.getA0141() + ", a3921=" + this.getA3921() + ", onJob=" + this.getOnJob() + ", a0184=" + this.getA0184() + ", reportType=" + this.getReportType() + ", year=" + this.getYear() + ", reportDate=" + this.getReportDate() + ", rank=" + this.getRank() + ", classLabel=" + this.getClassLabel() + ", spName=" + this.getSpName() + ", relation=" + this.getRelation() + ", country=" + this.getCountry() + ", city=" + this.getCity() + ", investType=" + this.getInvestType() + ", investSituation=" + this.getInvestSituation() + ", currency=" + this.getCurrency() + ", sumMoney=" + this.getSumMoney() + ", remark=" + this.getRemark() + ", rmb=" + this.getRmb() + ", investTypeEntry=" + this.getInvestTypeEntry() + ", attirtubeValue=" + this.getAttirtubeValue() + ", internalRank=" + this.getInternalRank() + ")";
	}
}
