/*
 * Holds one complete input report as a serializable bag of section data. Some sections are a
 * single object, many are lists of entries, and most sections have a remark object beside them.
 * Every remark shares the type IMatterRemarkPojoForZzbeditor, except the stock remark, which has
 * its own type. The class has no constructor, so every field starts as null until its setter is
 * called, and getters hand back exactly what was stored. The equals, hashCode and toString methods
 * each read all forty data fields through their getters, in declaration order.
 */
package com.telvirel.personalmatters.inputreport.domain.zzbeditor;

import com.telvirel.personalmatters.inputreport.domain.zzbeditor.abroad.IAbroadPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.abroadno.IAbroadNoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.agencybusiness.IAgencyBusinessPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.bodystatus.IBodyStatusPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.business.IBusinessPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.criminal.ICriminalPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.emigrate.IEmigratePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.employ.IEmployPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.fund.IFundPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.house.IHousePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.income.IIncomePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.incomplete.IIncompletePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.insurance.IInsurancePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.marriage.IMarriagePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.matterRemark.IMatterRemarkPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.other.IOtherMattersPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseas.IOverseasDepositPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasFund.IOverseasFundPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasHouse.IOverseasHousePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasInsurance.IOverseasInsurancePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasStock.IOverseasStockPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.passport.IPassportPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.passportno.IPassportnoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.salary.ISalaryPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.spouse.ISpousePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stationed.IStationedAbroadPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stock.IStockPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stockbusiness.IStockBusinessPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stockremark.IStockRemarkPojoForZzbeditor;

import java.io.Serializable;
import java.util.List;

/**
 * 入力報告書POJO
 */
public class InputReportPojo implements Serializable{
	/** SerialVersionUID */
	private static final long serialVersionUID = 1L;


	/** 基本情報 */
	private IBasicinfoPojoForZzbeditor basicinfo;

	/** 不完備 */
	private IIncompletePojoForZzbeditor incompletePojo;

	/** 配偶者一覧 */
	private List<ISpousePojoForZzbeditor> spouseList;

	/** 婚姻 */
	private IMarriagePojoForZzbeditor marriage;

	/** 婚姻 */
	private IMatterRemarkPojoForZzbeditor marriageRemark;

	/** 身体一覧 */
	private List<IBodyStatusPojoForZzbeditor> bodyStatusList;

	/** 身体 */
	private IMatterRemarkPojoForZzbeditor bodyStatusRemark;


	/** 海外渡航番号一覧 */
	private List<IAbroadNoPojoForZzbeditor> abroadNoList;
	/** 海外渡航一覧 */
	private List<IAbroadPojoForZzbeditor> abroadList;

	/** パスポート番号一覧 */
	private List<IPassportnoPojoForZzbeditor> passportnoList;
	/** パスポート一覧 */
	private List<IPassportPojoForZzbeditor> passportList;

	/** 雇用一覧 */
	private List<IEmployPojoForZzbeditor> employList;

	/** 移住一覧 */
	private List<IEmigratePojoForZzbeditor> emigrateList;

	/** 赴任一覧 */
	private List<IStationedAbroadPojoForZzbeditor> stationedAbroadList;

	/** 前科一覧 */
	private List<ICriminalPojoForZzbeditor> criminalList;


	/** 給与 */
	private ISalaryPojoForZzbeditor salaryPojo;
	/** 給与 */
	private IMatterRemarkPojoForZzbeditor salaryRemark;


	/** 所得 */
	private IIncomePojoForZzbeditor incomePojo;
	/** 所得 */
	private IMatterRemarkPojoForZzbeditor incomeRemark;


	/** 家屋一覧 */
	private List<IHousePojoForZzbeditor> houseList;
	/** 家屋 */
	private IMatterRemarkPojoForZzbeditor houseRemark;

	/** 海外家屋一覧 */
	private List<IOverseasHousePojoForZzbeditor> overseasHouseList;
	/** 海外家屋 */
	private IMatterRemarkPojoForZzbeditor overseasHouseRemark;


	/** 株式 */
	private List<IStockPojoForZzbeditor> stockList;
	/** 株式 */
	private IStockRemarkPojoForZzbeditor stockRemark;

	/** 海外株式 */
	private List<IOverseasStockPojoForZzbeditor> overseasStockList;
	/** 海外株式 */
	private IMatterRemarkPojoForZzbeditor overseasStockRemark;


	/** ファンド一覧 */
	private List<IFundPojoForZzbeditor> fundList;
	/** ファンド */
	private IMatterRemarkPojoForZzbeditor fundRemark;

	/** 海外ファンド一覧 */
	private List<IOverseasFundPojoForZzbeditor> overseasFundList;
	/** 海外ファンド */
	private IMatterRemarkPojoForZzbeditor overseasFundRemark;


	/** 保険 */
	private List<IInsurancePojoForZzbeditor> iInsuranceList;
	/** 保険 */
	private IMatterRemarkPojoForZzbeditor iInsuranceRemark;

	/** 海外保険一覧 */
	private List<IOverseasInsurancePojoForZzbeditor> overseasInsuranceList;
	/** 海外保険 */
	private IMatterRemarkPojoForZzbeditor overseasInsuranceRemark;

	/** 事業 */
	private List<IBusinessPojoForZzbeditor> businessList;

	/** 代理業 */
	private List<IAgencyBusinessPojoForZzbeditor> agencyBusinessList;

	/** 有価証券業 */
	private List<IStockBusinessPojoForZzbeditor> stockBusinessList;

	/** 海外預貯金 */
	private List<IOverseasDepositPojoForZzbeditor> overseasDepositList;

	/** その他 */
	private IOtherMattersPojoForZzbeditor otherMattersPojo;


	/**
	 * Returns the stored reference unchanged, which is null if setBasicinfo was never called. This
	 * is the first field that equals, hashCode and toString read, so a mismatch here ends an
	 * equals call right away.
	 */
	public IBasicinfoPojoForZzbeditor getBasicinfo() {
		return this.basicinfo;
	}

	/**
	 * Returns the held object as is, with no defaulting. A caller that needs a value must check
	 * for null itself, because nothing in this class fills fields in.
	 */
	public IIncompletePojoForZzbeditor getIncompletePojo() {
		return this.incompletePojo;
	}

	/**
	 * Returns the live list, not a copy. Adding or removing spouse entries through it changes this
	 * report's equals and hashCode results. Do not change it while the report sits as a key in a
	 * hash-based collection.
	 */
	public List<ISpousePojoForZzbeditor> getSpouseList() {
		return this.spouseList;
	}

	/**
	 * This section is one object rather than a list. Its free-text remark lives separately in
	 * marriageRemark, so reading one never brings the other with it.
	 */
	public IMarriagePojoForZzbeditor getMarriage() {
		return this.marriage;
	}

	/**
	 * The remark type is shared with the body status, salary, income, house, fund, insurance and
	 * overseas sections. Only the field name, not the type, tells which section a remark belongs
	 * to.
	 */
	public IMatterRemarkPojoForZzbeditor getMarriageRemark() {
		return this.marriageRemark;
	}

	/**
	 * Like every list getter, this returns null rather than an empty list when nothing was set.
	 * Callers iterating it must guard against null.
	 */
	public List<IBodyStatusPojoForZzbeditor> getBodyStatusList() {
		return this.bodyStatusList;
	}

	public IMatterRemarkPojoForZzbeditor getBodyStatusRemark() {
		return this.bodyStatusRemark;
	}

	/**
	 * Travel numbers and travel entries are held as two independent lists. Nothing here keeps them
	 * the same length or pairs them by index.
	 */
	public List<IAbroadNoPojoForZzbeditor> getAbroadNoList() {
		return this.abroadNoList;
	}

	public List<IAbroadPojoForZzbeditor> getAbroadList() {
		return this.abroadList;
	}

	/**
	 * Passport numbers are stored apart from passportList. As with the travel lists, no rule here
	 * ties the two together.
	 */
	public List<IPassportnoPojoForZzbeditor> getPassportnoList() {
		return this.passportnoList;
	}

	public List<IPassportPojoForZzbeditor> getPassportList() {
		return this.passportList;
	}

	public List<IEmployPojoForZzbeditor> getEmployList() {
		return this.employList;
	}

	public List<IEmigratePojoForZzbeditor> getEmigrateList() {
		return this.emigrateList;
	}

	/**
	 * This is a plain accessor, and its list takes part in equality and hashing like every other
	 * field.
	 */
	public List<IStationedAbroadPojoForZzbeditor> getStationedAbroadList() {
		return this.stationedAbroadList;
	}

	/**
	 * Returns the stored list directly. Element order matters, because equals compares lists with
	 * List.equals, which is position by position.
	 */
	public List<ICriminalPojoForZzbeditor> getCriminalList() {
		return this.criminalList;
	}

	/**
	 * Salary is a single object, not a list. Its remark is kept in the separate salaryRemark
	 * field.
	 */
	public ISalaryPojoForZzbeditor getSalaryPojo() {
		return this.salaryPojo;
	}

	public IMatterRemarkPojoForZzbeditor getSalaryRemark() {
		return this.salaryRemark;
	}

	/**
	 * Income follows the same single-object-plus-remark shape as salary. It is read through
	 * getIncomeRemark for its remark.
	 */
	public IIncomePojoForZzbeditor getIncomePojo() {
		return this.incomePojo;
	}

	public IMatterRemarkPojoForZzbeditor getIncomeRemark() {
		return this.incomeRemark;
	}

	/**
	 * The domestic house list and overseasHouseList are separate fields with separate remarks. A
	 * maintainer must set each one explicitly.
	 */
	public List<IHousePojoForZzbeditor> getHouseList() {
		return this.houseList;
	}

	public IMatterRemarkPojoForZzbeditor getHouseRemark() {
		return this.houseRemark;
	}

	public List<IOverseasHousePojoForZzbeditor> getOverseasHouseList() {
		return this.overseasHouseList;
	}

	public IMatterRemarkPojoForZzbeditor getOverseasHouseRemark() {
		return this.overseasHouseRemark;
	}

	public List<IStockPojoForZzbeditor> getStockList() {
		return this.stockList;
	}

	/**
	 * This is the only remark getter typed IStockRemarkPojoForZzbeditor instead of the shared
	 * remark type. Code that treats all remarks alike cannot pass this one where an
	 * IMatterRemarkPojoForZzbeditor is expected.
	 */
	public IStockRemarkPojoForZzbeditor getStockRemark() {
		return this.stockRemark;
	}

	public List<IOverseasStockPojoForZzbeditor> getOverseasStockList() {
		return this.overseasStockList;
	}

	public IMatterRemarkPojoForZzbeditor getOverseasStockRemark() {
		return this.overseasStockRemark;
	}

	/**
	 * Fund data follows the list-plus-remark pattern. Overseas funds are held in their own pair of
	 * fields.
	 */
	public List<IFundPojoForZzbeditor> getFundList() {
		return this.fundList;
	}

	public IMatterRemarkPojoForZzbeditor getFundRemark() {
		return this.fundRemark;
	}

	public List<IOverseasFundPojoForZzbeditor> getOverseasFundList() {
		return this.overseasFundList;
	}

	public IMatterRemarkPojoForZzbeditor getOverseasFundRemark() {
		return this.overseasFundRemark;
	}

	public List<IInsurancePojoForZzbeditor> getIInsuranceList() {
		return this.iInsuranceList;
	}

	public IMatterRemarkPojoForZzbeditor getIInsuranceRemark() {
		return this.iInsuranceRemark;
	}

	public List<IOverseasInsurancePojoForZzbeditor> getOverseasInsuranceList() {
		return this.overseasInsuranceList;
	}

	public IMatterRemarkPojoForZzbeditor getOverseasInsuranceRemark() {
		return this.overseasInsuranceRemark;
	}

	/**
	 * This is the first of four list sections that have no matching remark field: business, agency
	 * business, stock business and overseas deposits.
	 */
	public List<IBusinessPojoForZzbeditor> getBusinessList() {
		return this.businessList;
	}

	public List<IAgencyBusinessPojoForZzbeditor> getAgencyBusinessList() {
		return this.agencyBusinessList;
	}

	public List<IStockBusinessPojoForZzbeditor> getStockBusinessList() {
		return this.stockBusinessList;
	}

	/**
	 * Overseas deposits have a list only, with no remark, unlike the other overseas sections.
	 */
	public List<IOverseasDepositPojoForZzbeditor> getOverseasDepositList() {
		return this.overseasDepositList;
	}

	/**
	 * This is the last field read by equals, hashCode and toString. Any new field added to the
	 * class must be added to all three by hand, or it will be ignored by them.
	 */
	public IOtherMattersPojoForZzbeditor getOtherMattersPojo() {
		return this.otherMattersPojo;
	}

	/**
	 * Stores the given reference without copying or checking. Passing null clears the section, and
	 * the equality and hash code change to match.
	 */
	public void setBasicinfo(IBasicinfoPojoForZzbeditor basicinfo) {
		this.basicinfo = basicinfo;
	}

	public void setIncompletePojo(IIncompletePojoForZzbeditor incompletePojo) {
		this.incompletePojo = incompletePojo;
	}

	/**
	 * Keeps the caller's list object itself. Later changes the caller makes to that list are seen
	 * by this report, and the reverse is true as well.
	 */
	public void setSpouseList(List<ISpousePojoForZzbeditor> spouseList) {
		this.spouseList = spouseList;
	}

	public void setMarriage(IMarriagePojoForZzbeditor marriage) {
		this.marriage = marriage;
	}

	/**
	 * The same remark instance may be passed to several remark setters. Nothing stops sharing, so
	 * editing one shared remark would show up in each section that holds it.
	 */
	public void setMarriageRemark(IMatterRemarkPojoForZzbeditor marriageRemark) {
		this.marriageRemark = marriageRemark;
	}

	/**
	 * The list is stored as given, and a null element inside it is accepted. List.equals and
	 * List.hashCode handle such elements.
	 */
	public void setBodyStatusList(List<IBodyStatusPojoForZzbeditor> bodyStatusList) {
		this.bodyStatusList = bodyStatusList;
	}

	public void setBodyStatusRemark(IMatterRemarkPojoForZzbeditor bodyStatusRemark) {
		this.bodyStatusRemark = bodyStatusRemark;
	}

	public void setAbroadNoList(List<IAbroadNoPojoForZzbeditor> abroadNoList) {
		this.abroadNoList = abroadNoList;
	}

	public void setAbroadList(List<IAbroadPojoForZzbeditor> abroadList) {
		this.abroadList = abroadList;
	}

	public void setPassportnoList(List<IPassportnoPojoForZzbeditor> passportnoList) {
		this.passportnoList = passportnoList;
	}

	public void setPassportList(List<IPassportPojoForZzbeditor> passportList) {
		this.passportList = passportList;
	}

	public void setEmployList(List<IEmployPojoForZzbeditor> employList) {
		this.employList = employList;
	}

	public void setEmigrateList(List<IEmigratePojoForZzbeditor> emigrateList) {
		this.emigrateList = emigrateList;
	}

	public void setStationedAbroadList(List<IStationedAbroadPojoForZzbeditor> stationedAbroadList) {
		this.stationedAbroadList = stationedAbroadList;
	}

	/**
	 * Like all setters, this returns void and is not chainable. Populating a report takes one call
	 * per section.
	 */
	public void setCriminalList(List<ICriminalPojoForZzbeditor> criminalList) {
		this.criminalList = criminalList;
	}

	/**
	 * Replaces the salary object outright. No merge with a previous value happens.
	 */
	public void setSalaryPojo(ISalaryPojoForZzbeditor salaryPojo) {
		this.salaryPojo = salaryPojo;
	}

	public void setSalaryRemark(IMatterRemarkPojoForZzbeditor salaryRemark) {
		this.salaryRemark = salaryRemark;
	}

	public void setIncomePojo(IIncomePojoForZzbeditor incomePojo) {
		this.incomePojo = incomePojo;
	}

	public void setIncomeRemark(IMatterRemarkPojoForZzbeditor incomeRemark) {
		this.incomeRemark = incomeRemark;
	}

	public void setHouseList(List<IHousePojoForZzbeditor> houseList) {
		this.houseList = houseList;
	}

	public void setHouseRemark(IMatterRemarkPojoForZzbeditor houseRemark) {
		this.houseRemark = houseRemark;
	}

	public void setOverseasHouseList(List<IOverseasHousePojoForZzbeditor> overseasHouseList) {
		this.overseasHouseList = overseasHouseList;
	}

	public void setOverseasHouseRemark(IMatterRemarkPojoForZzbeditor overseasHouseRemark) {
		this.overseasHouseRemark = overseasHouseRemark;
	}

	public void setStockList(List<IStockPojoForZzbeditor> stockList) {
		this.stockList = stockList;
	}

	/**
	 * The parameter type is IStockRemarkPojoForZzbeditor, so a remark built for other sections
	 * cannot be stored here.
	 */
	public void setStockRemark(IStockRemarkPojoForZzbeditor stockRemark) {
		this.stockRemark = stockRemark;
	}

	public void setOverseasStockList(List<IOverseasStockPojoForZzbeditor> overseasStockList) {
		this.overseasStockList = overseasStockList;
	}

	public void setOverseasStockRemark(IMatterRemarkPojoForZzbeditor overseasStockRemark) {
		this.overseasStockRemark = overseasStockRemark;
	}

	public void setFundList(List<IFundPojoForZzbeditor> fundList) {
		this.fundList = fundList;
	}

	public void setFundRemark(IMatterRemarkPojoForZzbeditor fundRemark) {
		this.fundRemark = fundRemark;
	}

	public void setOverseasFundList(List<IOverseasFundPojoForZzbeditor> overseasFundList) {
		this.overseasFundList = overseasFundList;
	}

	public void setOverseasFundRemark(IMatterRemarkPojoForZzbeditor overseasFundRemark) {
		this.overseasFundRemark = overseasFundRemark;
	}

	/**
	 * The name setIInsuranceList pairs with getIInsuranceList. A tool that derives property names
	 * from accessors must follow this doubled-I spelling.
	 */
	public void setIInsuranceList(List<IInsurancePojoForZzbeditor> iInsuranceList) {
		this.iInsuranceList = iInsuranceList;
	}

	public void setIInsuranceRemark(IMatterRemarkPojoForZzbeditor iInsuranceRemark) {
		this.iInsuranceRemark = iInsuranceRemark;
	}

	public void setOverseasInsuranceList(List<IOverseasInsurancePojoForZzbeditor> overseasInsuranceList) {
		this.overseasInsuranceList = overseasInsuranceList;
	}

	public void setOverseasInsuranceRemark(IMatterRemarkPojoForZzbeditor overseasInsuranceRemark) {
		this.overseasInsuranceRemark = overseasInsuranceRemark;
	}

	public void setBusinessList(List<IBusinessPojoForZzbeditor> businessList) {
		this.businessList = businessList;
	}

	public void setAgencyBusinessList(List<IAgencyBusinessPojoForZzbeditor> agencyBusinessList) {
		this.agencyBusinessList = agencyBusinessList;
	}

	public void setStockBusinessList(List<IStockBusinessPojoForZzbeditor> stockBusinessList) {
		this.stockBusinessList = stockBusinessList;
	}

	/**
	 * This is a list-only section, so no matching remark setter exists for overseas deposits.
	 */
	public void setOverseasDepositList(List<IOverseasDepositPojoForZzbeditor> overseasDepositList) {
		this.overseasDepositList = overseasDepositList;
	}

	/**
	 * This is the last setter. Its field is the final term in hashCode and the last label in
	 * toString.
	 */
	public void setOtherMattersPojo(IOtherMattersPojoForZzbeditor otherMattersPojo) {
		this.otherMattersPojo = otherMattersPojo;
	}

	/**
	 * Two reports are equal only when all forty fields match pairwise. Each field goes through its
	 * getter, so a subclass that overrides a getter also changes what is compared.
	 */
	@Override
	public boolean equals(Object o) {
		// The same instance returns true at once, skipping forty field comparisons.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false without a
		// NullPointerException. It also returns false for any object that is not an
		// InputReportPojo.
		if (!(o instanceof InputReportPojo)) return false;
		final InputReportPojo other = (InputReportPojo) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// demand its own type, a base report compared with that subclass returns false here, which
		// keeps equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$basicinfo = this.getBasicinfo();
		final Object other$basicinfo = other.getBasicinfo();
		// This is the null-safe pattern repeated for every field. Both null counts as equal, and
		// exactly one null counts as unequal. Otherwise the left value's equals decides, and the
		// first mismatch returns false.
		if (this$basicinfo == null ? other$basicinfo != null : !this$basicinfo.equals(other$basicinfo)) return false;
		final Object this$incompletePojo = this.getIncompletePojo();
		final Object other$incompletePojo = other.getIncompletePojo();
		if (this$incompletePojo == null ? other$incompletePojo != null : !this$incompletePojo.equals(other$incompletePojo)) return false;
		final Object this$spouseList = this.getSpouseList();
		final Object other$spouseList = other.getSpouseList();
		// Lists compare element by element in order. So [a, b] and [b, a] make two reports
		// unequal, even with the same spouses.
		if (this$spouseList == null ? other$spouseList != null : !this$spouseList.equals(other$spouseList)) return false;
		final Object this$marriage = this.getMarriage();
		final Object other$marriage = other.getMarriage();
		if (this$marriage == null ? other$marriage != null : !this$marriage.equals(other$marriage)) return false;
		final Object this$marriageRemark = this.getMarriageRemark();
		final Object other$marriageRemark = other.getMarriageRemark();
		// Remark objects are compared with their own equals. Where that is Object's identity
		// check, two separately built remarks with the same content count as different.
		if (this$marriageRemark == null ? other$marriageRemark != null : !this$marriageRemark.equals(other$marriageRemark)) return false;
		final Object this$bodyStatusList = this.getBodyStatusList();
		final Object other$bodyStatusList = other.getBodyStatusList();
		if (this$bodyStatusList == null ? other$bodyStatusList != null : !this$bodyStatusList.equals(other$bodyStatusList)) return false;
		final Object this$bodyStatusRemark = this.getBodyStatusRemark();
		final Object other$bodyStatusRemark = other.getBodyStatusRemark();
		if (this$bodyStatusRemark == null ? other$bodyStatusRemark != null : !this$bodyStatusRemark.equals(other$bodyStatusRemark)) return false;
		final Object this$abroadNoList = this.getAbroadNoList();
		final Object other$abroadNoList = other.getAbroadNoList();
		if (this$abroadNoList == null ? other$abroadNoList != null : !this$abroadNoList.equals(other$abroadNoList)) return false;
		final Object this$abroadList = this.getAbroadList();
		final Object other$abroadList = other.getAbroadList();
		if (this$abroadList == null ? other$abroadList != null : !this$abroadList.equals(other$abroadList)) return false;
		final Object this$passportnoList = this.getPassportnoList();
		final Object other$passportnoList = other.getPassportnoList();
		if (this$passportnoList == null ? other$passportnoList != null : !this$passportnoList.equals(other$passportnoList)) return false;
		final Object this$passportList = this.getPassportList();
		final Object other$passportList = other.getPassportList();
		if (this$passportList == null ? other$passportList != null : !this$passportList.equals(other$passportList)) return false;
		final Object this$employList = this.getEmployList();
		final Object other$employList = other.getEmployList();
		if (this$employList == null ? other$employList != null : !this$employList.equals(other$employList)) return false;
		final Object this$emigrateList = this.getEmigrateList();
		final Object other$emigrateList = other.getEmigrateList();
		if (this$emigrateList == null ? other$emigrateList != null : !this$emigrateList.equals(other$emigrateList)) return false;
		final Object this$stationedAbroadList = this.getStationedAbroadList();
		final Object other$stationedAbroadList = other.getStationedAbroadList();
		if (this$stationedAbroadList == null ? other$stationedAbroadList != null : !this$stationedAbroadList.equals(other$stationedAbroadList)) return false;
		final Object this$criminalList = this.getCriminalList();
		final Object other$criminalList = other.getCriminalList();
		if (this$criminalList == null ? other$criminalList != null : !this$criminalList.equals(other$criminalList)) return false;
		final Object this$salaryPojo = this.getSalaryPojo();
		final Object other$salaryPojo = other.getSalaryPojo();
		if (this$salaryPojo == null ? other$salaryPojo != null : !this$salaryPojo.equals(other$salaryPojo)) return false;
		final Object this$salaryRemark = this.getSalaryRemark();
		final Object other$salaryRemark = other.getSalaryRemark();
		if (this$salaryRemark == null ? other$salaryRemark != null : !this$salaryRemark.equals(other$salaryRemark)) return false;
		final Object this$incomePojo = this.getIncomePojo();
		final Object other$incomePojo = other.getIncomePojo();
		if (this$incomePojo == null ? other$incomePojo != null : !this$incomePojo.equals(other$incomePojo)) return false;
		final Object this$incomeRemark = this.getIncomeRemark();
		final Object other$incomeRemark = other.getIncomeRemark();
		if (this$incomeRemark == null ? other$incomeRemark != null : !this$incomeRemark.equals(other$incomeRemark)) return false;
		final Object this$houseList = this.getHouseList();
		final Object other$houseList = other.getHouseList();
		if (this$houseList == null ? other$houseList != null : !this$houseList.equals(other$houseList)) return false;
		final Object this$houseRemark = this.getHouseRemark();
		final Object other$houseRemark = other.getHouseRemark();
		if (this$houseRemark == null ? other$houseRemark != null : !this$houseRemark.equals(other$houseRemark)) return false;
		final Object this$overseasHouseList = this.getOverseasHouseList();
		final Object other$overseasHouseList = other.getOverseasHouseList();
		if (this$overseasHouseList == null ? other$overseasHouseList != null : !this$overseasHouseList.equals(other$overseasHouseList)) return false;
		final Object this$overseasHouseRemark = this.getOverseasHouseRemark();
		final Object other$overseasHouseRemark = other.getOverseasHouseRemark();
		if (this$overseasHouseRemark == null ? other$overseasHouseRemark != null : !this$overseasHouseRemark.equals(other$overseasHouseRemark)) return false;
		final Object this$stockList = this.getStockList();
		final Object other$stockList = other.getStockList();
		// Comparison stops at the first field that differs. Fields later in the order, such as the
		// stock remark, are not read once an earlier section mismatches.
		if (this$stockList == null ? other$stockList != null : !this$stockList.equals(other$stockList)) return false;
		final Object this$stockRemark = this.getStockRemark();
		final Object other$stockRemark = other.getStockRemark();
		if (this$stockRemark == null ? other$stockRemark != null : !this$stockRemark.equals(other$stockRemark)) return false;
		final Object this$overseasStockList = this.getOverseasStockList();
		final Object other$overseasStockList = other.getOverseasStockList();
		if (this$overseasStockList == null ? other$overseasStockList != null : !this$overseasStockList.equals(other$overseasStockList)) return false;
		final Object this$overseasStockRemark = this.getOverseasStockRemark();
		final Object other$overseasStockRemark = other.getOverseasStockRemark();
		if (this$overseasStockRemark == null ? other$overseasStockRemark != null : !this$overseasStockRemark.equals(other$overseasStockRemark)) return false;
		final Object this$fundList = this.getFundList();
		final Object other$fundList = other.getFundList();
		if (this$fundList == null ? other$fundList != null : !this$fundList.equals(other$fundList)) return false;
		final Object this$fundRemark = this.getFundRemark();
		final Object other$fundRemark = other.getFundRemark();
		if (this$fundRemark == null ? other$fundRemark != null : !this$fundRemark.equals(other$fundRemark)) return false;
		final Object this$overseasFundList = this.getOverseasFundList();
		final Object other$overseasFundList = other.getOverseasFundList();
		if (this$overseasFundList == null ? other$overseasFundList != null : !this$overseasFundList.equals(other$overseasFundList)) return false;
		final Object this$overseasFundRemark = this.getOverseasFundRemark();
		final Object other$overseasFundRemark = other.getOverseasFundRemark();
		if (this$overseasFundRemark == null ? other$overseasFundRemark != null : !this$overseasFundRemark.equals(other$overseasFundRemark)) return false;
		final Object this$iInsuranceList = this.getIInsuranceList();
		final Object other$iInsuranceList = other.getIInsuranceList();
		if (this$iInsuranceList == null ? other$iInsuranceList != null : !this$iInsuranceList.equals(other$iInsuranceList)) return false;
		final Object this$iInsuranceRemark = this.getIInsuranceRemark();
		final Object other$iInsuranceRemark = other.getIInsuranceRemark();
		if (this$iInsuranceRemark == null ? other$iInsuranceRemark != null : !this$iInsuranceRemark.equals(other$iInsuranceRemark)) return false;
		final Object this$overseasInsuranceList = this.getOverseasInsuranceList();
		final Object other$overseasInsuranceList = other.getOverseasInsuranceList();
		if (this$overseasInsuranceList == null ? other$overseasInsuranceList != null : !this$overseasInsuranceList.equals(other$overseasInsuranceList)) return false;
		final Object this$overseasInsuranceRemark = this.getOverseasInsuranceRemark();
		final Object other$overseasInsuranceRemark = other.getOverseasInsuranceRemark();
		if (this$overseasInsuranceRemark == null ? other$overseasInsuranceRemark != null : !this$overseasInsuranceRemark.equals(other$overseasInsuranceRemark)) return false;
		final Object this$businessList = this.getBusinessList();
		final Object other$businessList = other.getBusinessList();
		if (this$businessList == null ? other$businessList != null : !this$businessList.equals(other$businessList)) return false;
		final Object this$agencyBusinessList = this.getAgencyBusinessList();
		final Object other$agencyBusinessList = other.getAgencyBusinessList();
		if (this$agencyBusinessList == null ? other$agencyBusinessList != null : !this$agencyBusinessList.equals(other$agencyBusinessList)) return false;
		final Object this$stockBusinessList = this.getStockBusinessList();
		final Object other$stockBusinessList = other.getStockBusinessList();
		if (this$stockBusinessList == null ? other$stockBusinessList != null : !this$stockBusinessList.equals(other$stockBusinessList)) return false;
		final Object this$overseasDepositList = this.getOverseasDepositList();
		final Object other$overseasDepositList = other.getOverseasDepositList();
		if (this$overseasDepositList == null ? other$overseasDepositList != null : !this$overseasDepositList.equals(other$overseasDepositList)) return false;
		final Object this$otherMattersPojo = this.getOtherMattersPojo();
		final Object other$otherMattersPojo = other.getOtherMattersPojo();
		// This is the last field check. Reaching it means all thirty-nine earlier fields already
		// matched.
		if (this$otherMattersPojo == null ? other$otherMattersPojo != null : !this$otherMattersPojo.equals(other$otherMattersPojo)) return false;
		// True is returned only after every field passed. There is no tolerance, so even an empty
		// list versus null is a mismatch.
		return true;
	}

	/**
	 * Lets subclasses narrow which objects may equal them. The base version accepts any
	 * InputReportPojo, including subclasses.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof InputReportPojo;
	}

	@Override
	public int hashCode() {
		// The running hash is multiplied by 59 before each field is added. This makes field order
		// part of the result: swapping two differing values between fields usually changes the
		// hash.
		final int PRIME = 59;
		// The hash starts at 1 so that leading null fields still move the result.
		int result = 1;
		final Object $basicinfo = this.getBasicinfo();
		// A null field adds 43 instead of calling hashCode. For example, with both basicinfo and
		// incompletePojo null, the result goes 1×59+43 = 102, then 102×59+43 = 6061.
		result = result * PRIME + ($basicinfo == null ? 43 : $basicinfo.hashCode());
		final Object $incompletePojo = this.getIncompletePojo();
		result = result * PRIME + ($incompletePojo == null ? 43 : $incompletePojo.hashCode());
		final Object $spouseList = this.getSpouseList();
		// The list's own hashCode is used, which depends on its elements and their order. It
		// agrees with the order-sensitive list check in equals.
		result = result * PRIME + ($spouseList == null ? 43 : $spouseList.hashCode());
		final Object $marriage = this.getMarriage();
		result = result * PRIME + ($marriage == null ? 43 : $marriage.hashCode());
		final Object $marriageRemark = this.getMarriageRemark();
		result = result * PRIME + ($marriageRemark == null ? 43 : $marriageRemark.hashCode());
		final Object $bodyStatusList = this.getBodyStatusList();
		result = result * PRIME + ($bodyStatusList == null ? 43 : $bodyStatusList.hashCode());
		final Object $bodyStatusRemark = this.getBodyStatusRemark();
		result = result * PRIME + ($bodyStatusRemark == null ? 43 : $bodyStatusRemark.hashCode());
		final Object $abroadNoList = this.getAbroadNoList();
		result = result * PRIME + ($abroadNoList == null ? 43 : $abroadNoList.hashCode());
		final Object $abroadList = this.getAbroadList();
		result = result * PRIME + ($abroadList == null ? 43 : $abroadList.hashCode());
		final Object $passportnoList = this.getPassportnoList();
		result = result * PRIME + ($passportnoList == null ? 43 : $passportnoList.hashCode());
		final Object $passportList = this.getPassportList();
		result = result * PRIME + ($passportList == null ? 43 : $passportList.hashCode());
		final Object $employList = this.getEmployList();
		result = result * PRIME + ($employList == null ? 43 : $employList.hashCode());
		final Object $emigrateList = this.getEmigrateList();
		result = result * PRIME + ($emigrateList == null ? 43 : $emigrateList.hashCode());
		final Object $stationedAbroadList = this.getStationedAbroadList();
		result = result * PRIME + ($stationedAbroadList == null ? 43 : $stationedAbroadList.hashCode());
		final Object $criminalList = this.getCriminalList();
		result = result * PRIME + ($criminalList == null ? 43 : $criminalList.hashCode());
		final Object $salaryPojo = this.getSalaryPojo();
		result = result * PRIME + ($salaryPojo == null ? 43 : $salaryPojo.hashCode());
		final Object $salaryRemark = this.getSalaryRemark();
		result = result * PRIME + ($salaryRemark == null ? 43 : $salaryRemark.hashCode());
		final Object $incomePojo = this.getIncomePojo();
		result = result * PRIME + ($incomePojo == null ? 43 : $incomePojo.hashCode());
		final Object $incomeRemark = this.getIncomeRemark();
		result = result * PRIME + ($incomeRemark == null ? 43 : $incomeRemark.hashCode());
		final Object $houseList = this.getHouseList();
		result = result * PRIME + ($houseList == null ? 43 : $houseList.hashCode());
		final Object $houseRemark = this.getHouseRemark();
		result = result * PRIME + ($houseRemark == null ? 43 : $houseRemark.hashCode());
		final Object $overseasHouseList = this.getOverseasHouseList();
		result = result * PRIME + ($overseasHouseList == null ? 43 : $overseasHouseList.hashCode());
		final Object $overseasHouseRemark = this.getOverseasHouseRemark();
		result = result * PRIME + ($overseasHouseRemark == null ? 43 : $overseasHouseRemark.hashCode());
		final Object $stockList = this.getStockList();
		// Each getter is read once per call. Lists that are mutated change the hash between calls,
		// as equals would also change.
		result = result * PRIME + ($stockList == null ? 43 : $stockList.hashCode());
		final Object $stockRemark = this.getStockRemark();
		result = result * PRIME + ($stockRemark == null ? 43 : $stockRemark.hashCode());
		final Object $overseasStockList = this.getOverseasStockList();
		result = result * PRIME + ($overseasStockList == null ? 43 : $overseasStockList.hashCode());
		final Object $overseasStockRemark = this.getOverseasStockRemark();
		result = result * PRIME + ($overseasStockRemark == null ? 43 : $overseasStockRemark.hashCode());
		final Object $fundList = this.getFundList();
		result = result * PRIME + ($fundList == null ? 43 : $fundList.hashCode());
		final Object $fundRemark = this.getFundRemark();
		result = result * PRIME + ($fundRemark == null ? 43 : $fundRemark.hashCode());
		final Object $overseasFundList = this.getOverseasFundList();
		result = result * PRIME + ($overseasFundList == null ? 43 : $overseasFundList.hashCode());
		final Object $overseasFundRemark = this.getOverseasFundRemark();
		result = result * PRIME + ($overseasFundRemark == null ? 43 : $overseasFundRemark.hashCode());
		final Object $iInsuranceList = this.getIInsuranceList();
		result = result * PRIME + ($iInsuranceList == null ? 43 : $iInsuranceList.hashCode());
		final Object $iInsuranceRemark = this.getIInsuranceRemark();
		result = result * PRIME + ($iInsuranceRemark == null ? 43 : $iInsuranceRemark.hashCode());
		final Object $overseasInsuranceList = this.getOverseasInsuranceList();
		result = result * PRIME + ($overseasInsuranceList == null ? 43 : $overseasInsuranceList.hashCode());
		final Object $overseasInsuranceRemark = this.getOverseasInsuranceRemark();
		result = result * PRIME + ($overseasInsuranceRemark == null ? 43 : $overseasInsuranceRemark.hashCode());
		final Object $businessList = this.getBusinessList();
		result = result * PRIME + ($businessList == null ? 43 : $businessList.hashCode());
		final Object $agencyBusinessList = this.getAgencyBusinessList();
		result = result * PRIME + ($agencyBusinessList == null ? 43 : $agencyBusinessList.hashCode());
		final Object $stockBusinessList = this.getStockBusinessList();
		result = result * PRIME + ($stockBusinessList == null ? 43 : $stockBusinessList.hashCode());
		final Object $overseasDepositList = this.getOverseasDepositList();
		result = result * PRIME + ($overseasDepositList == null ? 43 : $overseasDepositList.hashCode());
		final Object $otherMattersPojo = this.getOtherMattersPojo();
		// With forty multiply-and-add steps the int overflows and wraps silently. Only equality of
		// results matters, and equal reports still get equal hashes because equals and hashCode
		// read the same fields with the same null handling.
		result = result * PRIME + ($otherMattersPojo == null ? 43 : $otherMattersPojo.hashCode());
		// The result can be negative after wrapping. Callers using it as an index must handle that
		// themselves.
		return result;
	}

	/**
	 * Builds one line naming each of the forty fields in declaration order. It uses the same
	 * getters as equals.
	 */
	@Override
	public String toString() {
		// String concatenation prints null fields as "null" and lists through their own toString.
		// Output length grows with every entry held, since nothing is shortened.
		return "InputReportPojo(basicinfo=" + this.getBasicinfo() + ", incompletePojo=" + this.getIncompletePojo() + ", spouseList=" + this.getSpouseList() + ", marriage=" + this.getMarriage() + ", marriageRemark=" + this.getMarriageRemark() + ", bodyStatusList=" + this.getBodyStatusList() + ", bodyStatusRemark=" + this.getBodyStatusRemark() + ", abroadNoList=" + this.getAbroadNoList() + ", abroadList=" + this.getAbroadList() + ", passportnoList=" + this.getPassportnoList() + ", passportList=" + this.getPassportList() + ", employList=" + this.getEmployList() + ", emigrateList=" + this.getEmigrateList() + ", stationedAbroadList=" + this.getStationedAbroadList() + ", criminalList=" + this.getCriminalList() + ", salaryPojo=" + this.getSalaryPojo() + ", salaryRemark=" + this.getSalaryRemark() + ", incomePojo=" + this.getIncomePojo() + ", incomeRemark=" + this.getIncomeRemark() + ", houseList=" + this.getHouseList() + ", houseRemark=" + this.getHouseRemark() + ", overseasHouseList=" + this.getOverseasHouseList() + ", overseasHouseRemark=" + this.getOverseasHouseRemark() + ", stockList=" + this.getStockList() + ", stockRemark=" + this.getStockRemark() + ", overseasStockList=" + this.getOverseasStockList() + ", overseasStockRemark=" + this.getOverseasStockRemark() + ", fundList=" + this.getFundList() + ", fundRemark=" + this.getFundRemark() + ", overseasFundList=" + this.getOverseasFundList() + ", overseasFundRemark=" + this.getOverseasFundRemark() + ", iInsuranceList=" + this.getIInsuranceList() + ", iInsuranceRemark=" + this.getIInsuranceRemark() + ", overseasInsuranceList=" + this.getOverseasInsuranceList() + ", overseasInsuranceRemark=" + this.getOverseasInsuranceRemark() + ", businessList=" + this.getBusinessList() + ", agencyBusinessList=" + this.getAgencyBusinessList() + ", stockBusinessList=" + this.getStockBusinessList() + ", overseasDepositList=" + this.getOverseasDepositList() + ", otherMattersPojo=" + this.getOtherMattersPojo() + ")";
	}
}
