/*
 * Holds one person's reported details as plain mutable state on top of BasicShortInfo: marriage,
 * passports, travel, children's marriages, emigration and overseas jobs, housing, investments,
 * income, business-interest counts, health flags and family counts. Callers fill an instance
 * through the setters and read it back through the getters. No method derives one field from
 * another, so totals are stored exactly as given. Equality, hashing and text output walk every
 * field declared here in declaration order. They compare nulls, primitives and boxed values by
 * value, and use canEqual to keep equality symmetric with subclasses.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import java.util.Date;

/*
	人员表格详情实体类
	基本信息Short版
	继承人员表格信息实体类
 */

public class MiddleBasicInfoDetail extends BasicShortInfo {
	//报备日期
	private Date reportDate;

	//婚姻状态
	private String marriageState;
	//婚姻状态变动时间
	private Date marriageChangeDate;
	//婚姻状态变动情况
	private String marriageChangeSituation;

	//人员所持有效护照个数
	private int passportCount;
	//人员护照是否上缴
	private String passportCommitFlag;
	//人员所持有效港澳台证件信息
	private String GATPassportType;
	//人员港澳台证件是否上缴
	private String GATPassportCommitFlag;

	//是否有出境外游
	private String hasAbroadFlag;
	//是否有出境记录
	private String hasExitFlag;

	//子女婚姻情况--与外国人结婚
	private int childForeignMarriageCount;
	//子女婚姻情况--与无国籍人结婚
	private int childStatelessMarriageCount;
	//子女婚姻情况--与港澳人结婚
	private int childGAMarriageCount;
	//子女婚姻情况--与海外华人结婚
	private int childAOMarriageCount;
	//子女婚姻情况--与台湾人结婚
	private int childTWMarriageCount;

    //人员一家移民类型
	private String familyEmigrateType;

	//人员在海外就职情况-个数
	private int abroadJobCount;
	//人员一家主要就业申报类型
	private String familyJobReportType;
	//人员配偶在海外就职情况-个数
	private int spouseAbroadJobCount;
	//人员子女在海外就职情况-个数
	private int childAbroadJobCount;
	//一家涉及刑事/民事案件或黑名单类型
	private String familyCriminalType;

	

	//一家持有住房套数合计
	private Integer houseCountTotal;
	//一家住房类型为商品房个数
	private Integer houseCountProduct;
	//一家住房类型为福利房个数
	private Integer houseCountWelfare;
	//一家转出的境内住房个数-售卖
	private Integer outHouseCountBySell;
	//一家转出的境内住房个数-赠与
	private Integer outHouseCountByGiveOut;
	//一家转出的境内住房个数-其他
	private Integer outHouseCountByOtherReason;

	//一家投资移民的总金额
	private Double familyInvestMoney;
	//一家投资移民涉及境外企业个数-股份有限
	private Integer familyCompanyCountShare;
	//一家投资移民涉及境外企业个数-有限责任
	private Integer familyCompanyCountLimited;
	//一家投资移民涉及境外企业个数-业主独资
	private Integer familyCompanyCountOwner;
	//一家投资移民涉及境外企业个数-个人独资
	private Integer familyCompanyCountIndividual;
	//一家投资移民涉及境外企业个数-合伙企业
	private Integer familyCompanyCountPartner;
	//一家投资移民涉及境外企业个数-在华的外商独资企业
	private Integer familyCompanyCountAbroad;
	//一家投资移民涉及境外企业个数-其他
	private Integer familyCompanyCountOthers;

	//一家境内投资类型
	private String investType;
	//一家境内投资股票类型的总金额
	private Double investStockTotal;
	//一家境内投资基金类型的总金额
	private Double investFundTotal;
	//一家境内投资保险类型的总金额
	private Double investInsuranceTotal;
	//一家境内投资总金额
	private Double investTotal;

	//一家在海外投资住房个数
	private Integer abroadInvestHouse;
	//一家在海外投资股票个数
	private Integer abroadInvestStock;
	//一家在海外投资基金个数
	private Integer abroadInvestFund;
	//一家在海外投资保险个数
	private Integer abroadInvestInsurance;
	//一家在海外投资其他个数
	private Integer abroadInvestOthers;
	//一家在海外投资总金额
	private Double abroadInvestTotal;

	//一家合计个人收入总金额
	private Double incomeTotal;
	//一家工资总金额
	private Double salaryTotal;

	//一家在境外存款总金额
	private Double abroadDeposit;

	//所在地区
	private String locateArea;
	//所属区域
	private String area;
	//所属单位
	private String unitId;
	//版本号
	private String pVersion;
	//单位id
	private String pUnitId;


	//基建-公司-股东企业数
	private Integer buscompanyShareholderNum;
	//基建-公司-管理企业数
	private Integer buscompanyManagerNum;
	//基建-公司-经济利益企业数
	private Integer buscompanyEconomicNum;
	//基建-中介机构-股东企业数
	private Integer busagencyShareholderNum;
	//基建-中介机构-管理企业数
	private Integer busagencyManagerNum;
	//基建-中介机构-股东企业投资总金额
	private Double busagencyInvestTotal;
	//基建-中介机构-经济利益企业数
	private Integer busagencyEconomicNum;
	//基建-中介机构-律师
	private Integer busagencyLawyer;
	//基建-中介机构-会计、审计
	private Integer busagencyAccountant;
	//基建-中介机构-资产评估、验证
	private Integer busagencyFinance;
	//基建-中介机构-税务
	private Integer busagencyTax;
	//基建-中介机构-房地产估价
	private Integer busagencyAppraisal;
	//基建-中介机构-商标服务
	private Integer busagencyBrand;
	//基建-中介机构-咨询
	private Integer busagencyService;
	//基建-中介机构-其他
	private Integer busagencyOther;
    //基建-证券-个人无职务对外投资证券交易数
	private Integer busstockInvestmentNum;
	//基建-证券-个人有职务证券交易数
	private Integer busstockWorkNum;
	//基建-证券-无职务对外投资证券交易金额
	private Double busstockInvestmentTotal;
	//基建-证券-有职务证券交易股东企业数
	private Integer busstockWorkShareholderNum;
	//基建-证券-管理经营企业数
	private Integer busstockWorkManagerNum;
	//基建-证券-有职务的证券交易金额
	private Double busstockWorkTotal;
	//基建-证券-经济利益企业数
	private Integer busstockEconomicNum;
	//基建-证券-担任主要负责人企业数
	private Integer busstockWorkBossNum;

	//领导干部类别
	private String classLabel;

	//重要类型
	private int importantType;
	//临时类型
	private int tempType;

	//身份证
	private String idCard;

	//身体状况01
	private Integer bodyStatus01;
	//身体状况02
	private Integer bodyStatus02;
	//身体状况03
	private Integer bodyStatus03;
	//身体状况04
	private Integer bodyStatus04;
    //身体状况05
	private Integer bodyStatus05;

	//海外房产数量
	private Integer overseasHouseCount;
    //海外房产金额
	private Double overseasHouseTotal;

	//海外股票金额
	private Double overseasStockTotal;
	//海外基金金额
	private Double overseasFundTotal;
	//海外保险金额
	private Double overseasInsuranceTotal;

	//基建标准1
	private Integer businessStandardAffirm01;
	//基建标准2
	private Integer businessStandardAffirm02;
	//基建标准3
	private Integer businessStandardAffirm03;

	//基建中介标准1
	private Integer agencybusinessStandardAffirm01;
	//基建中介标准2
	private Integer agencybusinessStandardAffirm02;
	//基建中介标准3
	private Integer agencybusinessStandardAffirm03;

	//基建证券标准1
	private Integer stockStandardAffirm01;
	//基建证券标准2
	private Integer stockStandardAffirm02;
	//基建证券标准3
	private Integer stockStandardAffirm03;

	//基建经营管理标准1
	private Integer managerStandardAffirm01;
	//基建经营管理标准2
	private Integer managerStandardAffirm02;
	//基建经营管理标准3
	private Integer managerStandardAffirm03;

	//配偶人数
	private Integer spouseCount;
	//子女数
	private Integer childCount;
	//子女配偶人数
	private Integer childSpouseCount;
	//配偶移民人数
	private Integer spouseEmigrateCount; 
	//子女移民人数
	private Integer childEmigrateCount; 
	//子女配偶移民人数
	private Integer childSpouseEmigrateCount;
	//AO婚姻情况
	private Integer aoMarriage;


    /**
     * Returns the stored Date object itself, not a copy. java.util.Date is mutable, so a caller
     * that calls setTime on the result changes this object's report date, its equals result and
     * its hash code. The value is null until setReportDate is called.
     */
    public Date getReportDate() {
        return reportDate;
    }

    /**
     * Returns the marriage state string exactly as stored. It is null until set. equals compares
     * it with String.equals, so values that differ only in letter case or surrounding spaces count
     * as different.
     */
    public String getMarriageState() {
	    return marriageState;
    }

    /**
     * Returns the same mutable Date reference that setMarriageChangeDate stored. Changing it
     * through setTime also changes the equality and hash of this object.
     */
    public Date getMarriageChangeDate() {
	    return marriageChangeDate;
    }

    /**
     * Free-text situation string, returned as stored. It takes part in equals, hashCode and
     * toString like every other field declared here.
     */
    public String getMarriageChangeSituation() {
	    return marriageChangeSituation;
    }

    /**
     * Primitive int, so it reads 0 when never set and cannot tell "not reported" apart from "none
     * held". The Integer getters further down can return null instead. equals compares this value
     * with != rather than equals.
     */
    public int getPassportCount() {
	    return passportCount;
    }

    public String getPassportCommitFlag() {
	    return passportCommitFlag;
    }

    /**
     * The field and accessor names start with the upper-case letters GAT. equals, hashCode and
     * toString all read the value through this getter, and toString labels it "GATPassportType=",
     * so renaming the getter means updating all three.
     */
    public String getGATPassportType() {
	    return GATPassportType;
    }

	/**
	 * Stored and returned as a raw String flag. No method here restricts its values, so whatever
	 * string the caller set comes back unchanged and is compared case-sensitively in equals.
	 */
	public String getGATPassportCommitFlag() {
		return GATPassportCommitFlag;
	}

	/**
	 * Flag string returned as stored. Nothing in this class links it to hasExitFlag or to the
	 * overseas job counts; each is set and compared on its own.
	 */
	public String getHasAbroadFlag() {
	    return hasAbroadFlag;
    }

    /**
     * Returned exactly as set, null by default. Two objects whose flags differ only in spelling,
     * such as a trailing space, are not equal.
     */
    public String getHasExitFlag() {
	    return hasExitFlag;
    }

    /**
     * All five children's-marriage counts are primitive ints that default to 0. Nothing in this
     * class sums them or checks them against childCount, so for example a childCount of 1 with two
     * of these counts at 1 each is stored as given.
     */
    public int getChildForeignMarriageCount() {
	    return childForeignMarriageCount;
    }

    public int getChildStatelessMarriageCount() {
	    return childStatelessMarriageCount;
    }

    public int getChildGAMarriageCount() {
	    return childGAMarriageCount;
    }

    /**
     * This int count is separate from the Integer field aoMarriage further down. The two are set,
     * compared and hashed independently and can hold different values.
     */
    public int getChildAOMarriageCount() {
	    return childAOMarriageCount;
    }

    public int getChildTWMarriageCount() {
	    return childTWMarriageCount;
    }

    /**
     * String type code returned as stored. It is compared with String.equals in equals and hashed
     * with String.hashCode, so the exact characters matter.
     */
    public String getFamilyEmigrateType() {
	    return familyEmigrateType;
    }

    /**
     * Primitive int, 0 when never set. The spouse and child overseas job counts are separate ints,
     * and no method adds them into a family total.
     */
    public int getAbroadJobCount() {
	    return abroadJobCount;
    }

    /**
     * Report type string returned unchanged. Like the other String fields here it may be null, and
     * two nulls count as equal in equals.
     */
    public String getFamilyJobReportType() {
	    return familyJobReportType;
    }

    public int getSpouseAbroadJobCount() {
	    return spouseAbroadJobCount;
    }

    public int getChildAbroadJobCount() {
	    return childAbroadJobCount;
    }

    /**
     * Returned as stored. The value is compared and hashed like any other String field; no method
     * interprets its contents.
     */
    public String getFamilyCriminalType() {
	    return familyCriminalType;
    }

	/**
	 * Integer, so it returns null when never set. Unboxing it into an int, for example in
	 * arithmetic, then throws NullPointerException. It is not kept equal to houseCountProduct plus
	 * houseCountWelfare: total 3 with 1 and 1 is stored as given.
	 */
	public Integer getHouseCountTotal() {
		return houseCountTotal;
	}

	public Integer getHouseCountProduct() {
		return houseCountProduct;
	}

	public Integer getHouseCountWelfare() {
		return houseCountWelfare;
	}

	/**
	 * The three transferred-out counts are independent Integers. No method relates them to
	 * houseCountTotal or subtracts them from it.
	 */
	public Integer getOutHouseCountBySell() {
		return outHouseCountBySell;
	}

	public Integer getOutHouseCountByGiveOut() {
		return outHouseCountByGiveOut;
	}

	public Integer getOutHouseCountByOtherReason() {
		return outHouseCountByOtherReason;
	}

	/**
	 * Double amount, null when unset. equals uses Double.equals, which compares bit patterns: 0.0
	 * and -0.0 are unequal and NaN equals NaN. Sums computed in a different order can differ in
	 * the last bit, as 0.1+0.2 and 0.3 do, and then compare unequal.
	 */
	public Double getFamilyInvestMoney() {
		return familyInvestMoney;
	}

	/**
	 * One of seven Integer counts by company form. Each is set, compared and hashed on its own,
	 * and no method adds them up or checks them against familyInvestMoney.
	 */
	public Integer getFamilyCompanyCountShare() {
		return familyCompanyCountShare;
	}

	public Integer getFamilyCompanyCountLimited() {
		return familyCompanyCountLimited;
	}

	public Integer getFamilyCompanyCountOwner() {
		return familyCompanyCountOwner;
	}

	public Integer getFamilyCompanyCountIndividual() {
		return familyCompanyCountIndividual;
	}

	public Integer getFamilyCompanyCountPartner() {
		return familyCompanyCountPartner;
	}

	public Integer getFamilyCompanyCountAbroad() {
		return familyCompanyCountAbroad;
	}

	public Integer getFamilyCompanyCountOthers() {
		return familyCompanyCountOthers;
	}

    /**
     * String type returned as stored. Nothing here checks that it is consistent with which of the
     * stock, fund and insurance amounts are present.
     */
    public String getInvestType() {
	    return investType;
    }

    public Double getInvestStockTotal() {
	    return investStockTotal;
    }

    public Double getInvestFundTotal() {
	    return investFundTotal;
    }

    public Double getInvestInsuranceTotal() {
	    return investInsuranceTotal;
    }

    /**
     * Stored, not computed. After setInvestStockTotal(100.0) and setInvestFundTotal(50.0) this
     * still returns null until setInvestTotal is called, because no method adds the parts.
     */
    public Double getInvestTotal() {
	    return investTotal;
    }

    /**
     * The abroad-investment fields mix Integer counts (house, stock, fund, insurance, others) with
     * one Double amount (abroadInvestTotal). overseasHouseCount further down is a different field,
     * and nothing syncs the two.
     */
    public Integer getAbroadInvestHouse() {
	    return abroadInvestHouse;
    }

    public Integer getAbroadInvestStock() {
	    return abroadInvestStock;
    }

    public Integer getAbroadInvestFund() {
	    return abroadInvestFund;
    }

    public Integer getAbroadInvestInsurance() {
	    return abroadInvestInsurance;
    }

    public Integer getAbroadInvestOthers() {
	    return abroadInvestOthers;
    }

    public Double getAbroadInvestTotal() {
	    return abroadInvestTotal;
    }

    /**
     * Returned as stored. It is not derived from salaryTotal, so a salary total larger than the
     * income total is accepted and kept.
     */
    public Double getIncomeTotal() {
	    return incomeTotal;
    }

    public Double getSalaryTotal() {
	    return salaryTotal;
    }

    /**
     * Nullable Double amount. Its equality follows the Double.equals rules described for
     * familyInvestMoney.
     */
    public Double getAbroadDeposit() {
	    return abroadDeposit;
    }

	/**
	 * locateArea and area are separate strings that are compared and hashed independently; setting
	 * one leaves the other untouched.
	 */
	public String getLocateArea() {
		return locateArea;
	}

	public String getArea() {
		return area;
	}

	/**
	 * unitId and pUnitId are two distinct fields. Both must match for equals to return true, and
	 * each feeds its own step of the hash.
	 */
	public String getUnitId() {
		return unitId;
	}

	/**
	 * Reads the field pVersion. The accessor upper-cases the P, while toString labels the value
	 * "pVersion=", so searches by name need both spellings.
	 */
	public String getPVersion() {
		return pVersion;
	}

	public String getPUnitId() {
		return pUnitId;
	}

    /**
     * First of the bus* fields. Most are nullable Integer counts, and busagencyInvestTotal,
     * busstockInvestmentTotal and busstockWorkTotal are Double amounts. Each is compared with
     * equals rather than ==.
     */
    public Integer getBuscompanyShareholderNum() {
	    return buscompanyShareholderNum;
    }

    public Integer getBuscompanyManagerNum() {
	    return buscompanyManagerNum;
    }

    public Integer getBuscompanyEconomicNum() {
	    return buscompanyEconomicNum;
    }

    public Integer getBusagencyShareholderNum() {
	    return busagencyShareholderNum;
    }

    public Integer getBusagencyManagerNum() {
	    return busagencyManagerNum;
    }

    /**
     * The only Double among the busagency fields. Its equality and hash follow Double's
     * bit-pattern rules, unlike the Integer counts around it.
     */
    public Double getBusagencyInvestTotal() {
	    return busagencyInvestTotal;
    }

    public Integer getBusagencyEconomicNum() {
	    return busagencyEconomicNum;
    }

    /**
     * The seven agency-type counts (lawyer through other) are separate Integers. Nothing here sums
     * them or checks them against busagencyShareholderNum or busagencyManagerNum.
     */
    public Integer getBusagencyLawyer() {
	    return busagencyLawyer;
    }

    public Integer getBusagencyAccountant() {
	    return busagencyAccountant;
    }

    public Integer getBusagencyFinance() {
	    return busagencyFinance;
    }

    public Integer getBusagencyTax() {
	    return busagencyTax;
    }

    public Integer getBusagencyAppraisal() {
	    return busagencyAppraisal;
    }

    public Integer getBusagencyBrand() {
	    return busagencyBrand;
    }

    public Integer getBusagencyService() {
	    return busagencyService;
    }

	public Integer getBusagencyOther() {
		return busagencyOther;
	}

	/**
	 * Returns the Integer as stored, possibly null. Unboxing a null here throws
	 * NullPointerException in the caller.
	 */
	public Integer getBusstockInvestmentNum() {
		return busstockInvestmentNum;
	}

	public Integer getBusstockWorkNum() {
		return busstockWorkNum;
	}

	/**
	 * Double amount that is independent of busstockInvestmentNum. Setting the count does not touch
	 * the amount.
	 */
	public Double getBusstockInvestmentTotal() {
		return busstockInvestmentTotal;
	}

	public Integer getBusstockWorkShareholderNum() {
		return busstockWorkShareholderNum;
	}

	public Integer getBusstockWorkManagerNum() {
		return busstockWorkManagerNum;
	}

	public Double getBusstockWorkTotal() {
		return busstockWorkTotal;
	}

	public Integer getBusstockEconomicNum() {
		return busstockEconomicNum;
	}

	public Integer getBusstockWorkBossNum() {
		return busstockWorkBossNum;
	}

	/**
	 * Overrides the BasicShortInfo accessor and returns this class's own private field. Any code
	 * that calls getClassLabel on this object through a BasicShortInfo reference, including code
	 * in the superclass, receives this value by dynamic dispatch.
	 */
	@Override
	public String getClassLabel() {
	    return classLabel;
    }

    /**
     * Primitive int, 0 when never set. It is compared with != in equals and added directly into
     * the hash.
     */
    public int getImportantType() {
	    return importantType;
    }

    /**
     * Like importantType, a plain int with default 0. No method restricts its range.
     */
    public int getTempType() {
	    return tempType;
    }

    /**
     * Returned as the stored String. The same value also appears in toString output and is part of
     * equals and hashCode.
     */
    public String getIdCard() { 
        return idCard; 
    }

    /**
     * The five body status fields are nullable Integers and are compared one by one. Two objects
     * equal on four of them but differing on the fifth are not equal.
     */
    public Integer getBodyStatus01() { 
        return bodyStatus01; 
    }

    public Integer getBodyStatus02() { 
        return bodyStatus02; 
    }

    public Integer getBodyStatus03() { 
        return bodyStatus03; 
    }

    public Integer getBodyStatus04() { 
        return bodyStatus04; 
    }

    public Integer getBodyStatus05() { 
        return bodyStatus05; 
    }

    /**
     * Integer count, independent of abroadInvestHouse. The two can differ and nothing here
     * reconciles them.
     */
    public Integer getOverseasHouseCount() { 
        return overseasHouseCount; 
    }

    /**
     * Double amounts for overseas house, stock, fund and insurance are each stored on their own;
     * none is summed into abroadInvestTotal.
     */
    public Double getOverseasHouseTotal() { 
        return overseasHouseTotal; 
    }

    public Double getOverseasStockTotal() { 
        return overseasStockTotal; 
    }

    public Double getOverseasFundTotal() { 
        return overseasFundTotal; 
    }

    public Double getOverseasInsuranceTotal() { 
        return overseasInsuranceTotal; 
    }

    /**
     * First of twelve nullable Integers in four groups of three (business, agency, stock,
     * manager). Each is set, compared and hashed individually, and no method combines them.
     */
    public Integer getBusinessStandardAffirm01() { 
        return businessStandardAffirm01; 
    }

    public Integer getBusinessStandardAffirm02() { 
        return businessStandardAffirm02; 
    }

	public Integer getBusinessStandardAffirm03() {
		return businessStandardAffirm03;
	}

	public Integer getAgencybusinessStandardAffirm01() {
		return agencybusinessStandardAffirm01;
	}

	public Integer getAgencybusinessStandardAffirm02() {
		return agencybusinessStandardAffirm02;
	}

	public Integer getAgencybusinessStandardAffirm03() {
		return agencybusinessStandardAffirm03;
	}

	public Integer getStockStandardAffirm01() {
		return stockStandardAffirm01;
	}

	public Integer getStockStandardAffirm02() {
		return stockStandardAffirm02;
	}

	public Integer getStockStandardAffirm03() {
		return stockStandardAffirm03;
	}

	public Integer getManagerStandardAffirm01() {
		return managerStandardAffirm01;
	}

	public Integer getManagerStandardAffirm02() {
		return managerStandardAffirm02;
	}

	public Integer getManagerStandardAffirm03() {
		return managerStandardAffirm03;
	}

	/**
	 * First of six family count Integers. Nothing here enforces spouseEmigrateCount no greater
	 * than spouseCount, or a similar limit for children, so any values, including negative ones,
	 * are kept.
	 */
	public Integer getSpouseCount() {
		return spouseCount;
	}

	public Integer getChildCount() {
		return childCount;
	}

	public Integer getChildSpouseCount() {
		return childSpouseCount;
	}

	public Integer getSpouseEmigrateCount() {
		return spouseEmigrateCount;
	}

	public Integer getChildEmigrateCount() {
		return childEmigrateCount;
	}

	public Integer getChildSpouseEmigrateCount() {
		return childSpouseEmigrateCount;
	}

	/**
	 * Integer, so null when unset. It is distinct from the int childAOMarriageCount, which
	 * defaults to 0 instead.
	 */
	public Integer getAoMarriage() {
		return aoMarriage;
	}

	/**
	 * Keeps the caller's Date object itself. If the caller later changes it with setTime, this
	 * object's report date, equals result and hash code change too, and a HashSet holding this
	 * object may then fail to find it.
	 */
	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}

	public void setMarriageState(String marriageState) {
        this.marriageState = marriageState;
    }

    /**
     * Stores the reference without copying, with the same mutability rule as setReportDate.
     */
    public void setMarriageChangeDate(Date marriageChangeDate) {
	    this.marriageChangeDate = marriageChangeDate;
    }

    public void setMarriageChangeSituation(String marriageChangeSituation) {
	    this.marriageChangeSituation = marriageChangeSituation;
    }

    /**
     * No range check: any int, including negative values, is stored. Because the parameter is a
     * primitive int, a null Integer passed here unboxes and throws NullPointerException before the
     * assignment runs.
     */
    public void setPassportCount(int passportCount) {
	    this.passportCount = passportCount;
    }

    public void setPassportCommitFlag(String passportCommitFlag) {
	    this.passportCommitFlag = passportCommitFlag;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is what writes the field; without
     * it the assignment would only change the parameter.
     */
    public void setGATPassportType(String GATPassportType) {
	    this.GATPassportType = GATPassportType;
    }

	public void setGATPassportCommitFlag(String GATPassportCommitFlag) {
		this.GATPassportCommitFlag = GATPassportCommitFlag;
	}

    public void setHasAbroadFlag(String hasAbroadFlag) {
	    this.hasAbroadFlag = hasAbroadFlag;
    }

    public void setHasExitFlag(String hasExitFlag) {
	    this.hasExitFlag = hasExitFlag;
    }

    /**
     * Accepts any int. This and the other four child-marriage setters take primitives, so a boxed
     * null argument throws NullPointerException during unboxing.
     */
    public void setChildForeignMarriageCount(int childForeignMarriageCount) {
	    this.childForeignMarriageCount = childForeignMarriageCount;
    }

    public void setChildStatelessMarriageCount(int childStatelessMarriageCount) {
	    this.childStatelessMarriageCount = childStatelessMarriageCount;
    }

    public void setChildGAMarriageCount(int childGAMarriageCount) {
	    this.childGAMarriageCount = childGAMarriageCount;
    }

    public void setChildAOMarriageCount(int childAOMarriageCount) {
	    this.childAOMarriageCount = childAOMarriageCount;
    }

    public void setChildTWMarriageCount(int childTWMarriageCount) {
	    this.childTWMarriageCount = childTWMarriageCount;
    }

    public void setFamilyEmigrateType(String familyEmigrateType) {
	    this.familyEmigrateType = familyEmigrateType;
    }

    /**
     * Plain int store with no range check, matching spouseAbroadJobCount and childAbroadJobCount.
     */
    public void setAbroadJobCount(int abroadJobCount) {
	    this.abroadJobCount = abroadJobCount;
    }

    public void setFamilyJobReportType(String familyJobReportType) {
	    this.familyJobReportType = familyJobReportType;
    }

    public void setSpouseAbroadJobCount(int spouseAbroadJobCount) {
	    this.spouseAbroadJobCount = spouseAbroadJobCount;
    }

    public void setChildAbroadJobCount(int childAbroadJobCount) {
	    this.childAbroadJobCount = childAbroadJobCount;
    }

    public void setFamilyCriminalType(String familyCriminalType) {
	    this.familyCriminalType = familyCriminalType;
    }

	/**
	 * Accepts null, which later makes equals match only another null and adds 43 to the hash.
	 * Integer 0 is different: it adds 0 and does not equal null.
	 */
	public void setHouseCountTotal(Integer houseCountTotal) {
		this.houseCountTotal = houseCountTotal;
	}

	public void setHouseCountProduct(Integer houseCountProduct) {
		this.houseCountProduct = houseCountProduct;
	}

	public void setHouseCountWelfare(Integer houseCountWelfare) {
		this.houseCountWelfare = houseCountWelfare;
	}

	public void setOutHouseCountBySell(Integer outHouseCountBySell) {
		this.outHouseCountBySell = outHouseCountBySell;
	}

	public void setOutHouseCountByGiveOut(Integer outHouseCountByGiveOut) {
		this.outHouseCountByGiveOut = outHouseCountByGiveOut;
	}

	public void setOutHouseCountByOtherReason(Integer outHouseCountByOtherReason) {
		this.outHouseCountByOtherReason = outHouseCountByOtherReason;
	}

	/**
	 * Stores any Double, including null and NaN. A NaN stored here still makes equals return true
	 * against another NaN, because Double.equals compares bits.
	 */
	public void setFamilyInvestMoney(Double familyInvestMoney) {
		this.familyInvestMoney = familyInvestMoney;
	}

	public void setFamilyCompanyCountShare(Integer familyCompanyCountShare) {
		this.familyCompanyCountShare = familyCompanyCountShare;
	}

	public void setFamilyCompanyCountLimited(Integer familyCompanyCountLimited) {
		this.familyCompanyCountLimited = familyCompanyCountLimited;
	}

	public void setFamilyCompanyCountOwner(Integer familyCompanyCountOwner) {
		this.familyCompanyCountOwner = familyCompanyCountOwner;
	}

	public void setFamilyCompanyCountIndividual(Integer familyCompanyCountIndividual) {
		this.familyCompanyCountIndividual = familyCompanyCountIndividual;
	}

	public void setFamilyCompanyCountPartner(Integer familyCompanyCountPartner) {
		this.familyCompanyCountPartner = familyCompanyCountPartner;
	}

	public void setFamilyCompanyCountAbroad(Integer familyCompanyCountAbroad) {
		this.familyCompanyCountAbroad = familyCompanyCountAbroad;
	}

	public void setFamilyCompanyCountOthers(Integer familyCompanyCountOthers) {
		this.familyCompanyCountOthers = familyCompanyCountOthers;
	}

	/**
	 * Replaces the type string only. The amount fields keep their values, so a changed type does
	 * not clear them.
	 */
	public void setInvestType(String investType) {
        this.investType = investType;
    }

    public void setInvestStockTotal(Double investStockTotal) {
	    this.investStockTotal = investStockTotal;
    }

    public void setInvestFundTotal(Double investFundTotal) {
	    this.investFundTotal = investFundTotal;
    }

    public void setInvestInsuranceTotal(Double investInsuranceTotal) {
	    this.investInsuranceTotal = investInsuranceTotal;
    }

    /**
     * Sets the total independently of the part amounts. Callers that change a part must also set
     * this themselves if they want the two to agree.
     */
    public void setInvestTotal(Double investTotal) {
	    this.investTotal = investTotal;
    }

    public void setAbroadInvestHouse(Integer abroadInvestHouse) {
	    this.abroadInvestHouse = abroadInvestHouse;
    }

    public void setAbroadInvestStock(Integer abroadInvestStock) {
	    this.abroadInvestStock = abroadInvestStock;
    }

    public void setAbroadInvestFund(Integer abroadInvestFund) {
	    this.abroadInvestFund = abroadInvestFund;
    }

    public void setAbroadInvestInsurance(Integer abroadInvestInsurance) {
	    this.abroadInvestInsurance = abroadInvestInsurance;
    }

    public void setAbroadInvestOthers(Integer abroadInvestOthers) {
	    this.abroadInvestOthers = abroadInvestOthers;
    }

    public void setAbroadInvestTotal(Double abroadInvestTotal) {
	    this.abroadInvestTotal = abroadInvestTotal;
    }

    public void setIncomeTotal(Double incomeTotal) {
	    this.incomeTotal = incomeTotal;
    }

    public void setSalaryTotal(Double salaryTotal) {
	    this.salaryTotal = salaryTotal;
    }

    public void setAbroadDeposit(Double abroadDeposit) {
	    this.abroadDeposit = abroadDeposit;
    }

	public void setLocateArea(String locateArea) {
		this.locateArea = locateArea;
	}

	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * Writes unitId only; pUnitId keeps its own value until setPUnitId is called.
	 */
	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	/**
	 * Writes the field pVersion. The setter name capitalizes the P, matching getPVersion.
	 */
	public void setPVersion(String pVersion) {
		this.pVersion = pVersion;
	}

	public void setPUnitId(String pUnitId) {
		this.pUnitId = pUnitId;
	}

    public void setBuscompanyShareholderNum(Integer buscompanyShareholderNum) {
	    this.buscompanyShareholderNum = buscompanyShareholderNum;
    }

    public void setBuscompanyManagerNum(Integer buscompanyManagerNum) {
	    this.buscompanyManagerNum = buscompanyManagerNum;
    }

    public void setBuscompanyEconomicNum(Integer buscompanyEconomicNum) {
	    this.buscompanyEconomicNum = buscompanyEconomicNum;
    }

    public void setBusagencyShareholderNum(Integer busagencyShareholderNum) {
	    this.busagencyShareholderNum = busagencyShareholderNum;
    }

    public void setBusagencyManagerNum(Integer busagencyManagerNum) {
	    this.busagencyManagerNum = busagencyManagerNum;
    }

    /**
     * Accepts null, NaN or any amount. The value is not checked against the agency counts.
     */
    public void setBusagencyInvestTotal(Double busagencyInvestTotal) {
	    this.busagencyInvestTotal = busagencyInvestTotal;
    }

    public void setBusagencyEconomicNum(Integer busagencyEconomicNum) {
	    this.busagencyEconomicNum = busagencyEconomicNum;
    }

    public void setBusagencyLawyer(Integer busagencyLawyer) {
	    this.busagencyLawyer = busagencyLawyer;
    }

    public void setBusagencyAccountant(Integer busagencyAccountant) {
	    this.busagencyAccountant = busagencyAccountant;
    }

    public void setBusagencyFinance(Integer busagencyFinance) {
	    this.busagencyFinance = busagencyFinance;
    }

    public void setBusagencyTax(Integer busagencyTax) {
	    this.busagencyTax = busagencyTax;
    }

    public void setBusagencyAppraisal(Integer busagencyAppraisal) {
	    this.busagencyAppraisal = busagencyAppraisal;
    }

    public void setBusagencyBrand(Integer busagencyBrand) {
	    this.busagencyBrand = busagencyBrand;
    }

	public void setBusagencyService(Integer busagencyService) {
		this.busagencyService = busagencyService;
	}
	/**
	 * Integer store accepting null, like the other agency-type setters.
	 */
	public void setBusagencyOther(Integer busagencyOther) {
		this.busagencyOther = busagencyOther;
	}
	/**
	 * First of the busstock setters. Counts are Integers and amounts are Doubles, and each is
	 * stored without validation.
	 */
	public void setBusstockInvestmentNum(Integer busstockInvestmentNum) {
		this.busstockInvestmentNum = busstockInvestmentNum;
	}

	public void setBusstockWorkNum(Integer busstockWorkNum) {
		this.busstockWorkNum = busstockWorkNum;
	}

	public void setBusstockInvestmentTotal(Double busstockInvestmentTotal) {
		this.busstockInvestmentTotal = busstockInvestmentTotal;
	}

	public void setBusstockWorkShareholderNum(Integer busstockWorkShareholderNum) {
		this.busstockWorkShareholderNum = busstockWorkShareholderNum;
	}

	public void setBusstockWorkManagerNum(Integer busstockWorkManagerNum) {
		this.busstockWorkManagerNum = busstockWorkManagerNum;
	}

	public void setBusstockWorkTotal(Double busstockWorkTotal) {
		this.busstockWorkTotal = busstockWorkTotal;
	}

	public void setBusstockEconomicNum(Integer busstockEconomicNum) {
		this.busstockEconomicNum = busstockEconomicNum;
	}

	public void setBusstockWorkBossNum(Integer busstockWorkBossNum) {
		this.busstockWorkBossNum = busstockWorkBossNum;
	}
	/**
	 * Overrides the BasicShortInfo setter and writes this class's own private field. Calls through
	 * a superclass reference store the value here, and getClassLabel then returns it.
	 */
	@Override
	public void setClassLabel(String classLabel) {
	    this.classLabel = classLabel;
    }

    /**
     * Stores any int. Because the parameter is primitive, a null Integer argument throws
     * NullPointerException during unboxing.
     */
    public void setImportantType(int importantType) {
	    this.importantType = importantType;
    }

    public void setTempType(int tempType) {
	    this.tempType = tempType;
    }

    /**
     * Stores the string as given, with no format or length check.
     */
    public void setIdCard(String idCard) { 
        this.idCard = idCard; 
    }

    /**
     * Accepts null. Health fields set to null and to 0 compare unequal, and they hash differently
     * (43 versus 0).
     */
    public void setBodyStatus01(Integer bodyStatus01) { 
        this.bodyStatus01 = bodyStatus01; 
    }

    public void setBodyStatus02(Integer bodyStatus02) { 
        this.bodyStatus02 = bodyStatus02; 
    }

    public void setBodyStatus03(Integer bodyStatus03) { 
        this.bodyStatus03 = bodyStatus03; 
    }

    public void setBodyStatus04(Integer bodyStatus04) { 
        this.bodyStatus04 = bodyStatus04; 
    }

    public void setBodyStatus05(Integer bodyStatus05) { 
        this.bodyStatus05 = bodyStatus05; 
    }

    public void setOverseasHouseCount(Integer overseasHouseCount) { 
        this.overseasHouseCount = overseasHouseCount; 
    }

    public void setOverseasHouseTotal(Double overseasHouseTotal) { 
        this.overseasHouseTotal = overseasHouseTotal; 
    }

    public void setOverseasStockTotal(Double overseasStockTotal) { 
        this.overseasStockTotal = overseasStockTotal; 
    }

    public void setOverseasFundTotal(Double overseasFundTotal) { 
        this.overseasFundTotal = overseasFundTotal; 
    }

    public void setOverseasInsuranceTotal(Double overseasInsuranceTotal) { 
        this.overseasInsuranceTotal = overseasInsuranceTotal; 
    }

    /**
     * Accepts any Integer, including null. Its two siblings in the group are set separately and
     * are unaffected.
     */
    public void setBusinessStandardAffirm01(Integer businessStandardAffirm01) { 
        this.businessStandardAffirm01 = businessStandardAffirm01; 
    }

    public void setBusinessStandardAffirm02(Integer businessStandardAffirm02) { 
        this.businessStandardAffirm02 = businessStandardAffirm02; 
    }

	public void setBusinessStandardAffirm03(Integer businessStandardAffirm03) {
		this.businessStandardAffirm03 = businessStandardAffirm03;
	}

	public void setAgencybusinessStandardAffirm01(Integer agencybusinessStandardAffirm01) {
		this.agencybusinessStandardAffirm01 = agencybusinessStandardAffirm01;
	}

	public void setAgencybusinessStandardAffirm02(Integer agencybusinessStandardAffirm02) {
		this.agencybusinessStandardAffirm02 = agencybusinessStandardAffirm02;
	}

	public void setAgencybusinessStandardAffirm03(Integer agencybusinessStandardAffirm03) {
		this.agencybusinessStandardAffirm03 = agencybusinessStandardAffirm03;
	}

	public void setStockStandardAffirm01(Integer stockStandardAffirm01) {
		this.stockStandardAffirm01 = stockStandardAffirm01;
	}

	public void setStockStandardAffirm02(Integer stockStandardAffirm02) {
		this.stockStandardAffirm02 = stockStandardAffirm02;
	}

	public void setStockStandardAffirm03(Integer stockStandardAffirm03) {
		this.stockStandardAffirm03 = stockStandardAffirm03;
	}

	public void setManagerStandardAffirm01(Integer managerStandardAffirm01) {
		this.managerStandardAffirm01 = managerStandardAffirm01;
	}

	public void setManagerStandardAffirm02(Integer managerStandardAffirm02) {
		this.managerStandardAffirm02 = managerStandardAffirm02;
	}

	public void setManagerStandardAffirm03(Integer managerStandardAffirm03) {
		this.managerStandardAffirm03 = managerStandardAffirm03;
	}

	/**
	 * No check against the emigrate counts. Setting spouseCount to 0 leaves spouseEmigrateCount
	 * unchanged.
	 */
	public void setSpouseCount(Integer spouseCount) {
		this.spouseCount = spouseCount;
	}

	public void setChildCount(Integer childCount) {
		this.childCount = childCount;
	}

	public void setChildSpouseCount(Integer childSpouseCount) {
		this.childSpouseCount = childSpouseCount;
	}

	public void setSpouseEmigrateCount(Integer spouseEmigrateCount) {
		this.spouseEmigrateCount = spouseEmigrateCount;
	}

	public void setChildEmigrateCount(Integer childEmigrateCount) {
		this.childEmigrateCount = childEmigrateCount;
	}

	public void setChildSpouseEmigrateCount(Integer childSpouseEmigrateCount) {
		this.childSpouseEmigrateCount = childSpouseEmigrateCount;
	}

	/**
	 * Independent of setChildAOMarriageCount; each writes its own field.
	 */
	public void setAoMarriage(Integer aoMarriage) {
		this.aoMarriage = aoMarriage;
	}

	/**
	 * Compares every field declared in this class in declaration order and returns false at the
	 * first mismatch. super.equals is never called, so no BasicShortInfo state is read except
	 * through the overridden getClassLabel; two objects that differ only in other inherited state
	 * compare equal.
	 */
	@Override
    public boolean equals(Object o) {
        // Same reference means equal without reading any field. This also keeps equals reflexive
        // when a field holds NaN or a mutable Date.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. A plain BasicShortInfo, or any other type, is rejected too.
        if (!(o instanceof MiddleBasicInfoDetail)) {
            return false;
        }
        MiddleBasicInfoDetail other = (MiddleBasicInfoDetail) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type makes both a.equals(b) and b.equals(a) false, keeping equality
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Null-safe pattern used for every reference field: both null means a match, one null
        // means no match, otherwise Object.equals decides. For Date that means the same
        // millisecond value.
        Object this$reportDate = this.getReportDate();
        Object other$reportDate = other.getReportDate();
        if (this$reportDate == null ? other$reportDate != null : !this$reportDate.equals(other$reportDate)) return false;
        Object this$marriageState = this.getMarriageState();
        Object other$marriageState = other.getMarriageState();
        if (this$marriageState == null ? other$marriageState != null : !this$marriageState.equals(other$marriageState))
            return false;
        Object this$marriageChangeDate = this.getMarriageChangeDate();
        Object other$marriageChangeDate = other.getMarriageChangeDate();
        if (this$marriageChangeDate == null ? other$marriageChangeDate != null : !this$marriageChangeDate.equals(other$marriageChangeDate))
            return false;
        Object this$marriageChangeSituation = this.getMarriageChangeSituation();
        Object other$marriageChangeSituation = other.getMarriageChangeSituation();
        if (this$marriageChangeSituation == null ? other$marriageChangeSituation != null : !this$marriageChangeSituation.equals(other$marriageChangeSituation))
            return false;
        // Primitive int fields are compared with !=, so no null case arises; an unset count is 0
        // on both sides and matches.
        if (this.getPassportCount() != other.getPassportCount()) return false;
        Object this$passportCommitFlag = this.getPassportCommitFlag();
        Object other$passportCommitFlag = other.getPassportCommitFlag();
        if (this$passportCommitFlag == null ? other$passportCommitFlag != null : !this$passportCommitFlag.equals(other$passportCommitFlag))
            return false;
        Object this$GATPassportType = this.getGATPassportType();
        Object other$GATPassportType = other.getGATPassportType();
        if (this$GATPassportType == null ? other$GATPassportType != null : !this$GATPassportType.equals(other$GATPassportType))
            return false;
        Object this$GATPassportCommitFlag = this.getGATPassportCommitFlag();
        Object other$GATPassportCommitFlag = other.getGATPassportCommitFlag();
        if (this$GATPassportCommitFlag == null ? other$GATPassportCommitFlag != null : !this$GATPassportCommitFlag.equals(other$GATPassportCommitFlag))
            return false;
        Object this$hasAbroadFlag = this.getHasAbroadFlag();
        Object other$hasAbroadFlag = other.getHasAbroadFlag();
        if (this$hasAbroadFlag == null ? other$hasAbroadFlag != null : !this$hasAbroadFlag.equals(other$hasAbroadFlag))
            return false;
        Object this$hasExitFlag = this.getHasExitFlag();
        Object other$hasExitFlag = other.getHasExitFlag();
        if (this$hasExitFlag == null ? other$hasExitFlag != null : !this$hasExitFlag.equals(other$hasExitFlag))
            return false;
        // The five child-marriage ints are compared by value, in the same order as their fields.
        // Any single difference returns false.
        if (this.getChildForeignMarriageCount() != other.getChildForeignMarriageCount()) return false;
        if (this.getChildStatelessMarriageCount() != other.getChildStatelessMarriageCount()) return false;
        if (this.getChildGAMarriageCount() != other.getChildGAMarriageCount()) return false;
        if (this.getChildAOMarriageCount() != other.getChildAOMarriageCount()) return false;
        if (this.getChildTWMarriageCount() != other.getChildTWMarriageCount()) return false;
        Object this$familyEmigrateType = this.getFamilyEmigrateType();
        Object other$familyEmigrateType = other.getFamilyEmigrateType();
        if (this$familyEmigrateType == null ? other$familyEmigrateType != null : !this$familyEmigrateType.equals(other$familyEmigrateType))
            return false;
        if (this.getAbroadJobCount() != other.getAbroadJobCount()) return false;
        Object this$familyJobReportType = this.getFamilyJobReportType();
        Object other$familyJobReportType = other.getFamilyJobReportType();
        if (this$familyJobReportType == null ? other$familyJobReportType != null : !this$familyJobReportType.equals(other$familyJobReportType))
            return false;
        if (this.getSpouseAbroadJobCount() != other.getSpouseAbroadJobCount()) return false;
        if (this.getChildAbroadJobCount() != other.getChildAbroadJobCount()) return false;
        Object this$familyCriminalType = this.getFamilyCriminalType();
        Object other$familyCriminalType = other.getFamilyCriminalType();
        if (this$familyCriminalType == null ? other$familyCriminalType != null : !this$familyCriminalType.equals(other$familyCriminalType))
            return false;
        // Integer fields use equals, not ==. Two separate Integer objects holding 200 are equal
        // here even though == on them could be false outside the small-value cache.
        Object this$houseCountTotal = this.getHouseCountTotal();
        Object other$houseCountTotal = other.getHouseCountTotal();
        if (this$houseCountTotal == null ? other$houseCountTotal != null : !this$houseCountTotal.equals(other$houseCountTotal))
            return false;
        Object this$houseCountProduct = this.getHouseCountProduct();
        Object other$houseCountProduct = other.getHouseCountProduct();
        if (this$houseCountProduct == null ? other$houseCountProduct != null : !this$houseCountProduct.equals(other$houseCountProduct))
            return false;
        Object this$houseCountWelfare = this.getHouseCountWelfare();
        Object other$houseCountWelfare = other.getHouseCountWelfare();
        if (this$houseCountWelfare == null ? other$houseCountWelfare != null : !this$houseCountWelfare.equals(other$houseCountWelfare))
            return false;
        Object this$outHouseCountBySell = this.getOutHouseCountBySell();
        Object other$outHouseCountBySell = other.getOutHouseCountBySell();
        if (this$outHouseCountBySell == null ? other$outHouseCountBySell != null : !this$outHouseCountBySell.equals(other$outHouseCountBySell))
            return false;
        Object this$outHouseCountByGiveOut = this.getOutHouseCountByGiveOut();
        Object other$outHouseCountByGiveOut = other.getOutHouseCountByGiveOut();
        if (this$outHouseCountByGiveOut == null ? other$outHouseCountByGiveOut != null : !this$outHouseCountByGiveOut.equals(other$outHouseCountByGiveOut))
            return false;
        Object this$outHouseCountByOtherReason = this.getOutHouseCountByOtherReason();
        Object other$outHouseCountByOtherReason = other.getOutHouseCountByOtherReason();
        if (this$outHouseCountByOtherReason == null ? other$outHouseCountByOtherReason != null : !this$outHouseCountByOtherReason.equals(other$outHouseCountByOtherReason))
            return false;
        // Double.equals compares bit patterns: 0.0 and -0.0 differ, and NaN matches NaN. These
        // rules agree with Double.hashCode, so equal objects still hash equally.
        Object this$familyInvestMoney = this.getFamilyInvestMoney();
        Object other$familyInvestMoney = other.getFamilyInvestMoney();
        if (this$familyInvestMoney == null ? other$familyInvestMoney != null : !this$familyInvestMoney.equals(other$familyInvestMoney))
            return false;
        Object this$familyCompanyCountShare = this.getFamilyCompanyCountShare();
        Object other$familyCompanyCountShare = other.getFamilyCompanyCountShare();
        if (this$familyCompanyCountShare == null ? other$familyCompanyCountShare != null : !this$familyCompanyCountShare.equals(other$familyCompanyCountShare))
            return false;
        Object this$familyCompanyCountLimited = this.getFamilyCompanyCountLimited();
        Object other$familyCompanyCountLimited = other.getFamilyCompanyCountLimited();
        if (this$familyCompanyCountLimited == null ? other$familyCompanyCountLimited != null : !this$familyCompanyCountLimited.equals(other$familyCompanyCountLimited))
            return false;
        Object this$familyCompanyCountOwner = this.getFamilyCompanyCountOwner();
        Object other$familyCompanyCountOwner = other.getFamilyCompanyCountOwner();
        if (this$familyCompanyCountOwner == null ? other$familyCompanyCountOwner != null : !this$familyCompanyCountOwner.equals(other$familyCompanyCountOwner))
            return false;
        Object this$familyCompanyCountIndividual = this.getFamilyCompanyCountIndividual();
        Object other$familyCompanyCountIndividual = other.getFamilyCompanyCountIndividual();
        if (this$familyCompanyCountIndividual == null ? other$familyCompanyCountIndividual != null : !this$familyCompanyCountIndividual.equals(other$familyCompanyCountIndividual))
            return false;
        Object this$familyCompanyCountPartner = this.getFamilyCompanyCountPartner();
        Object other$familyCompanyCountPartner = other.getFamilyCompanyCountPartner();
        if (this$familyCompanyCountPartner == null ? other$familyCompanyCountPartner != null : !this$familyCompanyCountPartner.equals(other$familyCompanyCountPartner))
            return false;
        Object this$familyCompanyCountAbroad = this.getFamilyCompanyCountAbroad();
        Object other$familyCompanyCountAbroad = other.getFamilyCompanyCountAbroad();
        if (this$familyCompanyCountAbroad == null ? other$familyCompanyCountAbroad != null : !this$familyCompanyCountAbroad.equals(other$familyCompanyCountAbroad))
            return false;
        Object this$familyCompanyCountOthers = this.getFamilyCompanyCountOthers();
        Object other$familyCompanyCountOthers = other.getFamilyCompanyCountOthers();
        if (this$familyCompanyCountOthers == null ? other$familyCompanyCountOthers != null : !this$familyCompanyCountOthers.equals(other$familyCompanyCountOthers))
            return false;
        Object this$investType = this.getInvestType();
        Object other$investType = other.getInvestType();
        if (this$investType == null ? other$investType != null : !this$investType.equals(other$investType))
            return false;
        Object this$investStockTotal = this.getInvestStockTotal();
        Object other$investStockTotal = other.getInvestStockTotal();
        if (this$investStockTotal == null ? other$investStockTotal != null : !this$investStockTotal.equals(other$investStockTotal))
            return false;
        Object this$investFundTotal = this.getInvestFundTotal();
        Object other$investFundTotal = other.getInvestFundTotal();
        if (this$investFundTotal == null ? other$investFundTotal != null : !this$investFundTotal.equals(other$investFundTotal))
            return false;
        Object this$investInsuranceTotal = this.getInvestInsuranceTotal();
        Object other$investInsuranceTotal = other.getInvestInsuranceTotal();
        if (this$investInsuranceTotal == null ? other$investInsuranceTotal != null : !this$investInsuranceTotal.equals(other$investInsuranceTotal))
            return false;
        Object this$investTotal = this.getInvestTotal();
        Object other$investTotal = other.getInvestTotal();
        if (this$investTotal == null ? other$investTotal != null : !this$investTotal.equals(other$investTotal))
            return false;
        Object this$abroadInvestHouse = this.getAbroadInvestHouse();
        Object other$abroadInvestHouse = other.getAbroadInvestHouse();
        if (this$abroadInvestHouse == null ? other$abroadInvestHouse != null : !this$abroadInvestHouse.equals(other$abroadInvestHouse))
            return false;
        Object this$abroadInvestStock = this.getAbroadInvestStock();
        Object other$abroadInvestStock = other.getAbroadInvestStock();
        if (this$abroadInvestStock == null ? other$abroadInvestStock != null : !this$abroadInvestStock.equals(other$abroadInvestStock))
            return false;
        Object this$abroadInvestFund = this.getAbroadInvestFund();
        Object other$abroadInvestFund = other.getAbroadInvestFund();
        if (this$abroadInvestFund == null ? other$abroadInvestFund != null : !this$abroadInvestFund.equals(other$abroadInvestFund))
            return false;
        Object this$abroadInvestInsurance = this.getAbroadInvestInsurance();
        Object other$abroadInvestInsurance = other.getAbroadInvestInsurance();
        if (this$abroadInvestInsurance == null ? other$abroadInvestInsurance != null : !this$abroadInvestInsurance.equals(other$abroadInvestInsurance))
            return false;
        Object this$abroadInvestOthers = this.getAbroadInvestOthers();
        Object other$abroadInvestOthers = other.getAbroadInvestOthers();
        if (this$abroadInvestOthers == null ? other$abroadInvestOthers != null : !this$abroadInvestOthers.equals(other$abroadInvestOthers))
            return false;
        Object this$abroadInvestTotal = this.getAbroadInvestTotal();
        Object other$abroadInvestTotal = other.getAbroadInvestTotal();
        if (this$abroadInvestTotal == null ? other$abroadInvestTotal != null : !this$abroadInvestTotal.equals(other$abroadInvestTotal))
            return false;
        Object this$incomeTotal = this.getIncomeTotal();
        Object other$incomeTotal = other.getIncomeTotal();
        if (this$incomeTotal == null ? other$incomeTotal != null : !this$incomeTotal.equals(other$incomeTotal))
            return false;
        Object this$salaryTotal = this.getSalaryTotal();
        Object other$salaryTotal = other.getSalaryTotal();
        if (this$salaryTotal == null ? other$salaryTotal != null : !this$salaryTotal.equals(other$salaryTotal))
            return false;
        Object this$abroadDeposit = this.getAbroadDeposit();
        Object other$abroadDeposit = other.getAbroadDeposit();
        if (this$abroadDeposit == null ? other$abroadDeposit != null : !this$abroadDeposit.equals(other$abroadDeposit))
            return false;
        // Area, unit and version strings are compared one after another; a change in any one of
        // them makes the objects unequal.
        Object this$locateArea = this.getLocateArea();
        Object other$locateArea = other.getLocateArea();
        if (this$locateArea == null ? other$locateArea != null : !this$locateArea.equals(other$locateArea))
            return false;
        Object this$area = this.getArea();
        Object other$area = other.getArea();
        if (this$area == null ? other$area != null : !this$area.equals(other$area)) return false;
        Object this$unitId = this.getUnitId();
        Object other$unitId = other.getUnitId();
        if (this$unitId == null ? other$unitId != null : !this$unitId.equals(other$unitId)) return false;
        Object this$pVersion = this.getPVersion();
        Object other$pVersion = other.getPVersion();
        if (this$pVersion == null ? other$pVersion != null : !this$pVersion.equals(other$pVersion)) return false;
        Object this$pUnitId = this.getPUnitId();
        Object other$pUnitId = other.getPUnitId();
        if (this$pUnitId == null ? other$pUnitId != null : !this$pUnitId.equals(other$pUnitId)) return false;
        Object this$buscompanyShareholderNum = this.getBuscompanyShareholderNum();
        Object other$buscompanyShareholderNum = other.getBuscompanyShareholderNum();
        if (this$buscompanyShareholderNum == null ? other$buscompanyShareholderNum != null : !this$buscompanyShareholderNum.equals(other$buscompanyShareholderNum))
            return false;
        Object this$buscompanyManagerNum = this.getBuscompanyManagerNum();
        Object other$buscompanyManagerNum = other.getBuscompanyManagerNum();
        if (this$buscompanyManagerNum == null ? other$buscompanyManagerNum != null : !this$buscompanyManagerNum.equals(other$buscompanyManagerNum))
            return false;
        Object this$buscompanyEconomicNum = this.getBuscompanyEconomicNum();
        Object other$buscompanyEconomicNum = other.getBuscompanyEconomicNum();
        if (this$buscompanyEconomicNum == null ? other$buscompanyEconomicNum != null : !this$buscompanyEconomicNum.equals(other$buscompanyEconomicNum))
            return false;
        Object this$busagencyShareholderNum = this.getBusagencyShareholderNum();
        Object other$busagencyShareholderNum = other.getBusagencyShareholderNum();
        if (this$busagencyShareholderNum == null ? other$busagencyShareholderNum != null : !this$busagencyShareholderNum.equals(other$busagencyShareholderNum))
            return false;
        Object this$busagencyManagerNum = this.getBusagencyManagerNum();
        Object other$busagencyManagerNum = other.getBusagencyManagerNum();
        if (this$busagencyManagerNum == null ? other$busagencyManagerNum != null : !this$busagencyManagerNum.equals(other$busagencyManagerNum))
            return false;
        // The agency invest total is a Double, so the bit-pattern rules apply here while the
        // neighbouring counts compare as Integers.
        Object this$busagencyInvestTotal = this.getBusagencyInvestTotal();
        Object other$busagencyInvestTotal = other.getBusagencyInvestTotal();
        if (this$busagencyInvestTotal == null ? other$busagencyInvestTotal != null : !this$busagencyInvestTotal.equals(other$busagencyInvestTotal))
            return false;
        Object this$busagencyEconomicNum = this.getBusagencyEconomicNum();
        Object other$busagencyEconomicNum = other.getBusagencyEconomicNum();
        if (this$busagencyEconomicNum == null ? other$busagencyEconomicNum != null : !this$busagencyEconomicNum.equals(other$busagencyEconomicNum))
            return false;
        Object this$busagencyLawyer = this.getBusagencyLawyer();
        Object other$busagencyLawyer = other.getBusagencyLawyer();
        if (this$busagencyLawyer == null ? other$busagencyLawyer != null : !this$busagencyLawyer.equals(other$busagencyLawyer))
            return false;
        Object this$busagencyAccountant = this.getBusagencyAccountant();
        Object other$busagencyAccountant = other.getBusagencyAccountant();
        if (this$busagencyAccountant == null ? other$busagencyAccountant != null : !this$busagencyAccountant.equals(other$busagencyAccountant))
            return false;
        Object this$busagencyFinance = this.getBusagencyFinance();
        Object other$busagencyFinance = other.getBusagencyFinance();
        if (this$busagencyFinance == null ? other$busagencyFinance != null : !this$busagencyFinance.equals(other$busagencyFinance))
            return false;
        Object this$busagencyTax = this.getBusagencyTax();
        Object other$busagencyTax = other.getBusagencyTax();
        if (this$busagencyTax == null ? other$busagencyTax != null : !this$busagencyTax.equals(other$busagencyTax))
            return false;
        Object this$busagencyAppraisal = this.getBusagencyAppraisal();
        Object other$busagencyAppraisal = other.getBusagencyAppraisal();
        if (this$busagencyAppraisal == null ? other$busagencyAppraisal != null : !this$busagencyAppraisal.equals(other$busagencyAppraisal))
            return false;
        Object this$busagencyBrand = this.getBusagencyBrand();
        Object other$busagencyBrand = other.getBusagencyBrand();
        if (this$busagencyBrand == null ? other$busagencyBrand != null : !this$busagencyBrand.equals(other$busagencyBrand))
            return false;
        Object this$busagencyService = this.getBusagencyService();
        Object other$busagencyService = other.getBusagencyService();
        if (this$busagencyService == null ? other$busagencyService != null : !this$busagencyService.equals(other$busagencyService))
            return false;
		Object this$busagencyOther = this.getBusagencyOther();
		Object other$busagencyOther = other.getBusagencyOther();
		if (this$busagencyOther == null ? other$busagencyOther != null : !this$busagencyOther.equals(other$busagencyOther))
			return false;
		Object this$busstockInvestmentNum = this.getBusstockInvestmentNum();
		Object other$busstockInvestmentNum = other.getBusstockInvestmentNum();
		if (this$busstockInvestmentNum == null ? other$busstockInvestmentNum != null : !this$busstockInvestmentNum.equals(other$busstockInvestmentNum))
			return false;
		Object this$busstockWorkNum = this.getBusstockWorkNum();
		Object other$busstockWorkNum = other.getBusstockWorkNum();
		if (this$busstockWorkNum == null ? other$busstockWorkNum != null : !this$busstockWorkNum.equals(other$busstockWorkNum))
			return false;
		Object this$busstockInvestmentTotal = this.getBusstockInvestmentTotal();
		Object other$busstockInvestmentTotal = other.getBusstockInvestmentTotal();
		if (this$busstockInvestmentTotal == null ? other$busstockInvestmentTotal != null : !this$busstockInvestmentTotal.equals(other$busstockInvestmentTotal))
			return false;
		Object this$busstockWorkShareholderNum = this.getBusstockWorkShareholderNum();
		Object other$busstockWorkShareholderNum = other.getBusstockWorkShareholderNum();
		if (this$busstockWorkShareholderNum == null ? other$busstockWorkShareholderNum != null : !this$busstockWorkShareholderNum.equals(other$busstockWorkShareholderNum))
			return false;
		Object this$busstockWorkManagerNum = this.getBusstockWorkManagerNum();
		Object other$busstockWorkManagerNum = other.getBusstockWorkManagerNum();
		if (this$busstockWorkManagerNum == null ? other$busstockWorkManagerNum != null : !this$busstockWorkManagerNum.equals(other$busstockWorkManagerNum))
			return false;
		Object this$busstockWorkTotal = this.getBusstockWorkTotal();
		Object other$busstockWorkTotal = other.getBusstockWorkTotal();
		if (this$busstockWorkTotal == null ? other$busstockWorkTotal != null : !this$busstockWorkTotal.equals(other$busstockWorkTotal))
			return false;
		Object this$busstockEconomicNum = this.getBusstockEconomicNum();
		Object other$busstockEconomicNum = other.getBusstockEconomicNum();
		if (this$busstockEconomicNum == null ? other$busstockEconomicNum != null : !this$busstockEconomicNum.equals(other$busstockEconomicNum))
			return false;
		Object this$busstockWorkBossNum = this.getBusstockWorkBossNum();
		Object other$busstockWorkBossNum = other.getBusstockWorkBossNum();
		if (this$busstockWorkBossNum == null ? other$busstockWorkBossNum != null : !this$busstockWorkBossNum.equals(other$busstockWorkBossNum))
			return false;
		// Reads classLabel through the overridden getter, so this compares this class's own field
		// on both objects.
		Object this$classLabel = this.getClassLabel();
        Object other$classLabel = other.getClassLabel();
        if (this$classLabel == null ? other$classLabel != null : !this$classLabel.equals(other$classLabel)) return false;
        // importantType and tempType are primitive ints and are compared with != like the other
        // int fields.
        if (this.getImportantType() != other.getImportantType()) return false;
        if (this.getTempType() != other.getTempType()) return false;
        // The identity card string must match exactly; a null on one side only returns false.
        Object this$idCard = this.getIdCard();
        Object other$idCard = other.getIdCard();
        if (this$idCard == null ? other$idCard != null : !this$idCard.equals(other$idCard)) return false;
        Object this$bodyStatus01 = this.getBodyStatus01();
        Object other$bodyStatus01 = other.getBodyStatus01();
        if (this$bodyStatus01 == null ? other$bodyStatus01 != null : !this$bodyStatus01.equals(other$bodyStatus01))
            return false;
        Object this$bodyStatus02 = this.getBodyStatus02();
        Object other$bodyStatus02 = other.getBodyStatus02();
        if (this$bodyStatus02 == null ? other$bodyStatus02 != null : !this$bodyStatus02.equals(other$bodyStatus02))
            return false;
        Object this$bodyStatus03 = this.getBodyStatus03();
        Object other$bodyStatus03 = other.getBodyStatus03();
        if (this$bodyStatus03 == null ? other$bodyStatus03 != null : !this$bodyStatus03.equals(other$bodyStatus03))
            return false;
        Object this$bodyStatus04 = this.getBodyStatus04();
        Object other$bodyStatus04 = other.getBodyStatus04();
        if (this$bodyStatus04 == null ? other$bodyStatus04 != null : !this$bodyStatus04.equals(other$bodyStatus04))
            return false;
        Object this$bodyStatus05 = this.getBodyStatus05();
        Object other$bodyStatus05 = other.getBodyStatus05();
        if (this$bodyStatus05 == null ? other$bodyStatus05 != null : !this$bodyStatus05.equals(other$bodyStatus05))
            return false;
        Object this$overseasHouseCount = this.getOverseasHouseCount();
        Object other$overseasHouseCount = other.getOverseasHouseCount();
        if (this$overseasHouseCount == null ? other$overseasHouseCount != null : !this$overseasHouseCount.equals(other$overseasHouseCount))
            return false;
        Object this$overseasHouseTotal = this.getOverseasHouseTotal();
        Object other$overseasHouseTotal = other.getOverseasHouseTotal();
        if (this$overseasHouseTotal == null ? other$overseasHouseTotal != null : !this$overseasHouseTotal.equals(other$overseasHouseTotal))
            return false;
        Object this$overseasStockTotal = this.getOverseasStockTotal();
        Object other$overseasStockTotal = other.getOverseasStockTotal();
        if (this$overseasStockTotal == null ? other$overseasStockTotal != null : !this$overseasStockTotal.equals(other$overseasStockTotal))
            return false;
        Object this$overseasFundTotal = this.getOverseasFundTotal();
        Object other$overseasFundTotal = other.getOverseasFundTotal();
        if (this$overseasFundTotal == null ? other$overseasFundTotal != null : !this$overseasFundTotal.equals(other$overseasFundTotal))
            return false;
        Object this$overseasInsuranceTotal = this.getOverseasInsuranceTotal();
        Object other$overseasInsuranceTotal = other.getOverseasInsuranceTotal();
        if (this$overseasInsuranceTotal == null ? other$overseasInsuranceTotal != null : !this$overseasInsuranceTotal.equals(other$overseasInsuranceTotal))
            return false;
        // The twelve standard fields are compared in groups of three, in the same order as they
        // are declared and hashed.
        Object this$businessStandardAffirm01 = this.getBusinessStandardAffirm01();
        Object other$businessStandardAffirm01 = other.getBusinessStandardAffirm01();
        if (this$businessStandardAffirm01 == null ? other$businessStandardAffirm01 != null : !this$businessStandardAffirm01.equals(other$businessStandardAffirm01))
            return false;
        Object this$businessStandardAffirm02 = this.getBusinessStandardAffirm02();
        Object other$businessStandardAffirm02 = other.getBusinessStandardAffirm02();
        if (this$businessStandardAffirm02 == null ? other$businessStandardAffirm02 != null : !this$businessStandardAffirm02.equals(other$businessStandardAffirm02))
            return false;
		Object this$businessStandardAffirm03 = this.getBusinessStandardAffirm03();
		Object other$businessStandardAffirm03 = other.getBusinessStandardAffirm03();
		if (this$businessStandardAffirm03 == null ? other$businessStandardAffirm03 != null : !this$businessStandardAffirm03.equals(other$businessStandardAffirm03))
				return false;
		Object this$agencybusinessStandardAffirm01 = this.getAgencybusinessStandardAffirm01();
		Object other$agencybusinessStandardAffirm01 = other.getAgencybusinessStandardAffirm01();
		if (this$agencybusinessStandardAffirm01 == null ? other$agencybusinessStandardAffirm01 != null : !this$agencybusinessStandardAffirm01.equals(other$agencybusinessStandardAffirm01))
			return false;
		Object this$agencybusinessStandardAffirm02 = this.getAgencybusinessStandardAffirm02();
		Object other$agencybusinessStandardAffirm02 = other.getAgencybusinessStandardAffirm02();
		if (this$agencybusinessStandardAffirm02 == null ? other$agencybusinessStandardAffirm02 != null : !this$agencybusinessStandardAffirm02.equals(other$agencybusinessStandardAffirm02))
			return false;
		Object this$agencybusinessStandardAffirm03 = this.getAgencybusinessStandardAffirm03();
		Object other$agencybusinessStandardAffirm03 = other.getAgencybusinessStandardAffirm03();
		if (this$agencybusinessStandardAffirm03 == null ? other$agencybusinessStandardAffirm03 != null : !this$agencybusinessStandardAffirm03.equals(other$agencybusinessStandardAffirm03))
			return false;
		Object this$stockStandardAffirm01 = this.getStockStandardAffirm01();
		Object other$stockStandardAffirm01 = other.getStockStandardAffirm01();
		if (this$stockStandardAffirm01 == null ? other$stockStandardAffirm01 != null : !this$stockStandardAffirm01.equals(other$stockStandardAffirm01))
			return false;
		Object this$stockStandardAffirm02 = this.getStockStandardAffirm02();
		Object other$stockStandardAffirm02 = other.getStockStandardAffirm02();
		if (this$stockStandardAffirm02 == null ? other$stockStandardAffirm02 != null : !this$stockStandardAffirm02.equals(other$stockStandardAffirm02))
			return false;
		Object this$stockStandardAffirm03 = this.getStockStandardAffirm03();
		Object other$stockStandardAffirm03 = other.getStockStandardAffirm03();
		if (this$stockStandardAffirm03 == null ? other$stockStandardAffirm03 != null : !this$stockStandardAffirm03.equals(other$stockStandardAffirm03))
			return false;
		Object this$managerStandardAffirm01 = this.getManagerStandardAffirm01();
		Object other$managerStandardAffirm01 = other.getManagerStandardAffirm01();
		if (this$managerStandardAffirm01 == null ? other$managerStandardAffirm01 != null : !this$managerStandardAffirm01.equals(other$managerStandardAffirm01))
			return false;
		Object this$managerStandardAffirm02 = this.getManagerStandardAffirm02();
		Object other$managerStandardAffirm02 = other.getManagerStandardAffirm02();
		if (this$managerStandardAffirm02 == null ? other$managerStandardAffirm02 != null : !this$managerStandardAffirm02.equals(other$managerStandardAffirm02))
			return false;
		Object this$managerStandardAffirm03 = this.getManagerStandardAffirm03();
		Object other$managerStandardAffirm03 = other.getManagerStandardAffirm03();
		if (this$managerStandardAffirm03 == null ? other$managerStandardAffirm03 != null : !this$managerStandardAffirm03.equals(other$managerStandardAffirm03))
			return false;

		// The six family counts and aoMarriage are the last fields checked; all are nullable
		// Integers compared with the null-safe pattern.
		Object this$spouseCount = this.getSpouseCount();
		Object other$spouseCount = other.getSpouseCount();
		if (this$spouseCount == null ? other$spouseCount != null : !this$spouseCount.equals(other$spouseCount))
			return false;

		Object this$childCount = this.getChildCount();
		Object other$childCount = other.getChildCount();
		if (this$childCount == null ? other$childCount != null : !this$childCount.equals(other$childCount))
			return false;

		Object this$childSpouseCount = this.getChildSpouseCount();
		Object other$childSpouseCount = other.getChildSpouseCount();
		if (this$childSpouseCount == null ? other$childSpouseCount != null : !this$childSpouseCount.equals(other$childSpouseCount))
			return false;

		Object this$spouseEmigrateCount = this.getSpouseEmigrateCount();
		Object other$spouseEmigrateCount = other.getSpouseEmigrateCount();
		if (this$spouseEmigrateCount == null ? other$spouseEmigrateCount != null : !this$spouseEmigrateCount.equals(other$spouseEmigrateCount))
			return false;

		Object this$childEmigrateCount = this.getChildEmigrateCount();
		Object other$childEmigrateCount = other.getChildEmigrateCount();
		if (this$childEmigrateCount == null ? other$childEmigrateCount != null : !this$childEmigrateCount.equals(other$childEmigrateCount))
			return false;

		Object this$childSpouseEmigrateCount = this.getChildSpouseEmigrateCount();
		Object other$childSpouseEmigrateCount = other.getChildSpouseEmigrateCount();
		if (this$childSpouseEmigrateCount == null ? other$childSpouseEmigrateCount != null : !this$childSpouseEmigrateCount.equals(other$childSpouseEmigrateCount))
			return false;

		Object this$aoMarriage = this.getAoMarriage();
		Object other$aoMarriage = other.getAoMarriage();
		if (this$aoMarriage == null ? other$aoMarriage != null : !this$aoMarriage.equals(other$aoMarriage))
			return false;

		// Reached only after every field declared here has matched, including the classLabel value
		// read through the getter.
		return true;
    }

    /**
     * Returns true for this class and any subclass. equals calls it on the other object, so a
     * subclass can narrow what it accepts.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MiddleBasicInfoDetail;
    }

    /**
     * Reads the same fields in the same order as equals, so objects that equals calls equal get
     * the same hash. Each step sets result = result * 59 + h, where h is 43 for a null reference,
     * hashCode() for a non-null one, and the raw value for an int.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting at 1 rather than 0 means an instance whose first field is null still yields a
        // nonzero hash after the first step.
        int result = 1;
        Object $reportDate = this.getReportDate();
        // With reportDate null, this step gives 1 * 59 + 43 = 102.
        result = result * 59 + ($reportDate == null ? 43 : $reportDate.hashCode());
        Object $marriageState = this.getMarriageState();
        // With marriageState also null: 102 * 59 + 43 = 6061. After marriageChangeDate and
        // marriageChangeSituation are also null, result is 21100921.
        result = result * 59 + ($marriageState == null ? 43 : $marriageState.hashCode());
        Object $marriageChangeDate = this.getMarriageChangeDate();
        result = result * 59 + ($marriageChangeDate == null ? 43 : $marriageChangeDate.hashCode());
        Object $marriageChangeSituation = this.getMarriageChangeSituation();
        result = result * 59 + ($marriageChangeSituation == null ? 43 : $marriageChangeSituation.hashCode());
        // The int is added directly. Continuing the all-null example with passportCount 2:
        // 21100921 * 59 + 2 = 1244954341. The next multiplication passes the int range and wraps
        // modulo 2^32, as Java int arithmetic does.
        result = result * 59 + this.getPassportCount();
        Object $passportCommitFlag = this.getPassportCommitFlag();
        result = result * 59 + ($passportCommitFlag == null ? 43 : $passportCommitFlag.hashCode());
        Object $GATPassportType = this.getGATPassportType();
        result = result * 59 + ($GATPassportType == null ? 43 : $GATPassportType.hashCode());
        Object $GATPassportCommitFlag = this.getGATPassportCommitFlag();
        result = result * 59 + ($GATPassportCommitFlag == null ? 43 : $GATPassportCommitFlag.hashCode());
        Object $hasAbroadFlag = this.getHasAbroadFlag();
        result = result * 59 + ($hasAbroadFlag == null ? 43 : $hasAbroadFlag.hashCode());
        Object $hasExitFlag = this.getHasExitFlag();
        result = result * 59 + ($hasExitFlag == null ? 43 : $hasExitFlag.hashCode());
        // The child-marriage ints feed in directly, so their field order matters: swapping two
        // counts usually changes the hash.
        result = result * 59 + this.getChildForeignMarriageCount();
        result = result * 59 + this.getChildStatelessMarriageCount();
        result = result * 59 + this.getChildGAMarriageCount();
        result = result * 59 + this.getChildAOMarriageCount();
        result = result * 59 + this.getChildTWMarriageCount();
        Object $familyEmigrateType = this.getFamilyEmigrateType();
        result = result * 59 + ($familyEmigrateType == null ? 43 : $familyEmigrateType.hashCode());
        result = result * 59 + this.getAbroadJobCount();
        Object $familyJobReportType = this.getFamilyJobReportType();
        result = result * 59 + ($familyJobReportType == null ? 43 : $familyJobReportType.hashCode());
        result = result * 59 + this.getSpouseAbroadJobCount();
        result = result * 59 + this.getChildAbroadJobCount();
        Object $familyCriminalType = this.getFamilyCriminalType();
        result = result * 59 + ($familyCriminalType == null ? 43 : $familyCriminalType.hashCode());
        Object $houseCountTotal = this.getHouseCountTotal();
        // Integer.hashCode is the value itself, so Integer 0 contributes 0 while null contributes
        // 43, keeping the two cases distinct as equals does.
        result = result * 59 + ($houseCountTotal == null ? 43 : $houseCountTotal.hashCode());
        Object $houseCountProduct = this.getHouseCountProduct();
        result = result * 59 + ($houseCountProduct == null ? 43 : $houseCountProduct.hashCode());
        Object $houseCountWelfare = this.getHouseCountWelfare();
        result = result * 59 + ($houseCountWelfare == null ? 43 : $houseCountWelfare.hashCode());
        Object $outHouseCountBySell = this.getOutHouseCountBySell();
        result = result * 59 + ($outHouseCountBySell == null ? 43 : $outHouseCountBySell.hashCode());
        Object $outHouseCountByGiveOut = this.getOutHouseCountByGiveOut();
        result = result * 59 + ($outHouseCountByGiveOut == null ? 43 : $outHouseCountByGiveOut.hashCode());
        Object $outHouseCountByOtherReason = this.getOutHouseCountByOtherReason();
        result = result * 59 + ($outHouseCountByOtherReason == null ? 43 : $outHouseCountByOtherReason.hashCode());
        Object $familyInvestMoney = this.getFamilyInvestMoney();
        // Double.hashCode is derived from the bit pattern, so 0.0 and -0.0 hash differently,
        // consistent with Double.equals treating them as unequal.
        result = result * 59 + ($familyInvestMoney == null ? 43 : $familyInvestMoney.hashCode());
        Object $familyCompanyCountShare = this.getFamilyCompanyCountShare();
        result = result * 59 + ($familyCompanyCountShare == null ? 43 : $familyCompanyCountShare.hashCode());
        Object $familyCompanyCountLimited = this.getFamilyCompanyCountLimited();
        result = result * 59 + ($familyCompanyCountLimited == null ? 43 : $familyCompanyCountLimited.hashCode());
        Object $familyCompanyCountOwner = this.getFamilyCompanyCountOwner();
        result = result * 59 + ($familyCompanyCountOwner == null ? 43 : $familyCompanyCountOwner.hashCode());
        Object $familyCompanyCountIndividual = this.getFamilyCompanyCountIndividual();
        result = result * 59 + ($familyCompanyCountIndividual == null ? 43 : $familyCompanyCountIndividual.hashCode());
        Object $familyCompanyCountPartner = this.getFamilyCompanyCountPartner();
        result = result * 59 + ($familyCompanyCountPartner == null ? 43 : $familyCompanyCountPartner.hashCode());
        Object $familyCompanyCountAbroad = this.getFamilyCompanyCountAbroad();
        result = result * 59 + ($familyCompanyCountAbroad == null ? 43 : $familyCompanyCountAbroad.hashCode());
        Object $familyCompanyCountOthers = this.getFamilyCompanyCountOthers();
        result = result * 59 + ($familyCompanyCountOthers == null ? 43 : $familyCompanyCountOthers.hashCode());
        Object $investType = this.getInvestType();
        result = result * 59 + ($investType == null ? 43 : $investType.hashCode());
        Object $investStockTotal = this.getInvestStockTotal();
        result = result * 59 + ($investStockTotal == null ? 43 : $investStockTotal.hashCode());
        Object $investFundTotal = this.getInvestFundTotal();
        result = result * 59 + ($investFundTotal == null ? 43 : $investFundTotal.hashCode());
        Object $investInsuranceTotal = this.getInvestInsuranceTotal();
        result = result * 59 + ($investInsuranceTotal == null ? 43 : $investInsuranceTotal.hashCode());
        Object $investTotal = this.getInvestTotal();
        result = result * 59 + ($investTotal == null ? 43 : $investTotal.hashCode());
        Object $abroadInvestHouse = this.getAbroadInvestHouse();
        result = result * 59 + ($abroadInvestHouse == null ? 43 : $abroadInvestHouse.hashCode());
        Object $abroadInvestStock = this.getAbroadInvestStock();
        result = result * 59 + ($abroadInvestStock == null ? 43 : $abroadInvestStock.hashCode());
        Object $abroadInvestFund = this.getAbroadInvestFund();
        result = result * 59 + ($abroadInvestFund == null ? 43 : $abroadInvestFund.hashCode());
        Object $abroadInvestInsurance = this.getAbroadInvestInsurance();
        result = result * 59 + ($abroadInvestInsurance == null ? 43 : $abroadInvestInsurance.hashCode());
        Object $abroadInvestOthers = this.getAbroadInvestOthers();
        result = result * 59 + ($abroadInvestOthers == null ? 43 : $abroadInvestOthers.hashCode());
        Object $abroadInvestTotal = this.getAbroadInvestTotal();
        result = result * 59 + ($abroadInvestTotal == null ? 43 : $abroadInvestTotal.hashCode());
        Object $incomeTotal = this.getIncomeTotal();
        result = result * 59 + ($incomeTotal == null ? 43 : $incomeTotal.hashCode());
        Object $salaryTotal = this.getSalaryTotal();
        result = result * 59 + ($salaryTotal == null ? 43 : $salaryTotal.hashCode());
        Object $abroadDeposit = this.getAbroadDeposit();
        result = result * 59 + ($abroadDeposit == null ? 43 : $abroadDeposit.hashCode());
        Object $locateArea = this.getLocateArea();
        result = result * 59 + ($locateArea == null ? 43 : $locateArea.hashCode());
        Object $area = this.getArea();
        result = result * 59 + ($area == null ? 43 : $area.hashCode());
        Object $unitId = this.getUnitId();
        result = result * 59 + ($unitId == null ? 43 : $unitId.hashCode());
        Object $pVersion = this.getPVersion();
        result = result * 59 + ($pVersion == null ? 43 : $pVersion.hashCode());
        Object $pUnitId = this.getPUnitId();
        result = result * 59 + ($pUnitId == null ? 43 : $pUnitId.hashCode());
        Object $buscompanyShareholderNum = this.getBuscompanyShareholderNum();
        result = result * 59 + ($buscompanyShareholderNum == null ? 43 : $buscompanyShareholderNum.hashCode());
        Object $buscompanyManagerNum = this.getBuscompanyManagerNum();
        result = result * 59 + ($buscompanyManagerNum == null ? 43 : $buscompanyManagerNum.hashCode());
        Object $buscompanyEconomicNum = this.getBuscompanyEconomicNum();
        result = result * 59 + ($buscompanyEconomicNum == null ? 43 : $buscompanyEconomicNum.hashCode());
        Object $busagencyShareholderNum = this.getBusagencyShareholderNum();
        result = result * 59 + ($busagencyShareholderNum == null ? 43 : $busagencyShareholderNum.hashCode());
        Object $busagencyManagerNum = this.getBusagencyManagerNum();
        result = result * 59 + ($busagencyManagerNum == null ? 43 : $busagencyManagerNum.hashCode());
        Object $busagencyInvestTotal = this.getBusagencyInvestTotal();
        result = result * 59 + ($busagencyInvestTotal == null ? 43 : $busagencyInvestTotal.hashCode());
        Object $busagencyEconomicNum = this.getBusagencyEconomicNum();
        result = result * 59 + ($busagencyEconomicNum == null ? 43 : $busagencyEconomicNum.hashCode());
        Object $busagencyLawyer = this.getBusagencyLawyer();
        result = result * 59 + ($busagencyLawyer == null ? 43 : $busagencyLawyer.hashCode());
        Object $busagencyAccountant = this.getBusagencyAccountant();
        result = result * 59 + ($busagencyAccountant == null ? 43 : $busagencyAccountant.hashCode());
        Object $busagencyFinance = this.getBusagencyFinance();
        result = result * 59 + ($busagencyFinance == null ? 43 : $busagencyFinance.hashCode());
        Object $busagencyTax = this.getBusagencyTax();
        result = result * 59 + ($busagencyTax == null ? 43 : $busagencyTax.hashCode());
        Object $busagencyAppraisal = this.getBusagencyAppraisal();
        result = result * 59 + ($busagencyAppraisal == null ? 43 : $busagencyAppraisal.hashCode());
        Object $busagencyBrand = this.getBusagencyBrand();
        result = result * 59 + ($busagencyBrand == null ? 43 : $busagencyBrand.hashCode());
        Object $busagencyService = this.getBusagencyService();
		result = result * 59 + ($busagencyService == null ? 43 : $busagencyService.hashCode());
		Object $busagencyOther = this.getBusagencyOther();
		result = result * 59 + ($busagencyOther == null ? 43 : $busagencyOther.hashCode());
		Object $busstockInvestmentNum = this.getBusstockInvestmentNum();
		result = result * 59 + ($busstockInvestmentNum == null ? 43 : $busstockInvestmentNum.hashCode());
		Object $busstockWorkNum = this.getBusstockWorkNum();
		result = result * 59 + ($busstockWorkNum == null ? 43 : $busstockWorkNum.hashCode());
		Object $busstockInvestmentTotal = this.getBusstockInvestmentTotal();
		result = result * 59 + ($busstockInvestmentTotal == null ? 43 : $busstockInvestmentTotal.hashCode());
		Object $busstockWorkShareholderNum = this.getBusstockWorkShareholderNum();
		result = result * 59 + ($busstockWorkShareholderNum == null ? 43 : $busstockWorkShareholderNum.hashCode());
		Object $busstockWorkManagerNum = this.getBusstockWorkManagerNum();
		result = result * 59 + ($busstockWorkManagerNum == null ? 43 : $busstockWorkManagerNum.hashCode());
		Object $busstockWorkTotal = this.getBusstockWorkTotal();
		result = result * 59 + ($busstockWorkTotal == null ? 43 : $busstockWorkTotal.hashCode());
		Object $busstockEconomicNum = this.getBusstockEconomicNum();
		result = result * 59 + ($busstockEconomicNum == null ? 43 : $busstockEconomicNum.hashCode());
		Object $busstockWorkBossNum = this.getBusstockWorkBossNum();
		result = result * 59 + ($busstockWorkBossNum == null ? 43 : $busstockWorkBossNum.hashCode());
		// Uses the overridden getter, matching the classLabel comparison in equals.
		Object $classLabel = this.getClassLabel();
        result = result * 59 + ($classLabel == null ? 43 : $classLabel.hashCode());
        // importantType and tempType add their raw int values, like the other primitive fields.
        result = result * 59 + this.getImportantType();
        result = result * 59 + this.getTempType();
        Object $idCard = this.getIdCard();
        result = result * 59 + ($idCard == null ? 43 : $idCard.hashCode());
        Object $bodyStatus01 = this.getBodyStatus01();
        result = result * 59 + ($bodyStatus01 == null ? 43 : $bodyStatus01.hashCode());
        Object $bodyStatus02 = this.getBodyStatus02();
        result = result * 59 + ($bodyStatus02 == null ? 43 : $bodyStatus02.hashCode());
        Object $bodyStatus03 = this.getBodyStatus03();
        result = result * 59 + ($bodyStatus03 == null ? 43 : $bodyStatus03.hashCode());
        Object $bodyStatus04 = this.getBodyStatus04();
        result = result * 59 + ($bodyStatus04 == null ? 43 : $bodyStatus04.hashCode());
        Object $bodyStatus05 = this.getBodyStatus05();
        result = result * 59 + ($bodyStatus05 == null ? 43 : $bodyStatus05.hashCode());
        Object $overseasHouseCount = this.getOverseasHouseCount();
        result = result * 59 + ($overseasHouseCount == null ? 43 : $overseasHouseCount.hashCode());
        Object $overseasHouseTotal = this.getOverseasHouseTotal();
        result = result * 59 + ($overseasHouseTotal == null ? 43 : $overseasHouseTotal.hashCode());
        Object $overseasStockTotal = this.getOverseasStockTotal();
        result = result * 59 + ($overseasStockTotal == null ? 43 : $overseasStockTotal.hashCode());
        Object $overseasFundTotal = this.getOverseasFundTotal();
        result = result * 59 + ($overseasFundTotal == null ? 43 : $overseasFundTotal.hashCode());
        Object $overseasInsuranceTotal = this.getOverseasInsuranceTotal();
        result = result * 59 + ($overseasInsuranceTotal == null ? 43 : $overseasInsuranceTotal.hashCode());
        Object $businessStandardAffirm01 = this.getBusinessStandardAffirm01();
        result = result * 59 + ($businessStandardAffirm01 == null ? 43 : $businessStandardAffirm01.hashCode());
        Object $businessStandardAffirm02 = this.getBusinessStandardAffirm02();
		result = result * 59 + ($businessStandardAffirm02 == null ? 43 : $businessStandardAffirm02.hashCode());
		Object $businessStandardAffirm03 = this.getBusinessStandardAffirm03();
		result = result * 59 + ($businessStandardAffirm03 == null ? 43 : $businessStandardAffirm03.hashCode());
		Object $agencybusinessStandardAffirm01 = this.getAgencybusinessStandardAffirm01();
		result = result * 59 + ($agencybusinessStandardAffirm01 == null ? 43 : $agencybusinessStandardAffirm01.hashCode());
		Object $agencybusinessStandardAffirm02 = this.getAgencybusinessStandardAffirm02();
		result = result * 59 + ($agencybusinessStandardAffirm02 == null ? 43 : $agencybusinessStandardAffirm02.hashCode());
		Object $agencybusinessStandardAffirm03 = this.getAgencybusinessStandardAffirm03();
		result = result * 59 + ($agencybusinessStandardAffirm03 == null ? 43 : $agencybusinessStandardAffirm03.hashCode());
		Object $stockStandardAffirm01 = this.getStockStandardAffirm01();
		result = result * 59 + ($stockStandardAffirm01 == null ? 43 : $stockStandardAffirm01.hashCode());
		Object $stockStandardAffirm02 = this.getStockStandardAffirm02();
		result = result * 59 + ($stockStandardAffirm02 == null ? 43 : $stockStandardAffirm02.hashCode());
		Object $stockStandardAffirm03 = this.getStockStandardAffirm03();
		result = result * 59 + ($stockStandardAffirm03 == null ? 43 : $stockStandardAffirm03.hashCode());
		Object $managerStandardAffirm01 = this.getManagerStandardAffirm01();
		result = result * 59 + ($managerStandardAffirm01 == null ? 43 : $managerStandardAffirm01.hashCode());
		Object $managerStandardAffirm02 = this.getManagerStandardAffirm02();
		result = result * 59 + ($managerStandardAffirm02 == null ? 43 : $managerStandardAffirm02.hashCode());
		Object $managerStandardAffirm03 = this.getManagerStandardAffirm03();
		result = result * 59 + ($managerStandardAffirm03 == null ? 43 : $managerStandardAffirm03.hashCode());

		Object $spouseCount = this.getSpouseCount();
		result = result * 59 + ($spouseCount == null ? 43 : $spouseCount.hashCode());

		Object $childCount = this.getChildCount();
		result = result * 59 + ($childCount == null ? 43 : $childCount.hashCode());

		Object $childSpouseCount = this.getChildSpouseCount();
		result = result * 59 + ($childSpouseCount == null ? 43 : $childSpouseCount.hashCode());

		Object $spouseEmigrateCount = this.getSpouseEmigrateCount();
		result = result * 59 + ($spouseEmigrateCount == null ? 43 : $spouseEmigrateCount.hashCode());

		Object $childEmigrateCount = this.getChildEmigrateCount();
		result = result * 59 + ($childEmigrateCount == null ? 43 : $childEmigrateCount.hashCode());

		Object $childSpouseEmigrateCount = this.getChildSpouseEmigrateCount();
		result = result * 59 + ($childSpouseEmigrateCount == null ? 43 : $childSpouseEmigrateCount.hashCode());

		Object $aoMarriage = this.getAoMarriage();
		result = result * 59 + ($aoMarriage == null ? 43 : $aoMarriage.hashCode());

		// The value depends on mutable fields, so it changes whenever a setter changes one of
		// them; an object should not be mutated while it is a key in a hash-based collection.
		return result;
    }

    /**
     * Lists every field declared here, plus classLabel through its getter, as name=value pairs in
     * declaration order. No other BasicShortInfo state appears.
     */
    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields print as "null" and Dates use
        // Date.toString in the JVM default time zone. The "MiddleBasicInfoDetail(" prefix is fixed
        // text and stays the same for subclasses. The output includes idCard and every amount
        // exactly as stored.
        return "MiddleBasicInfoDetail(reportDate=" + this.getReportDate() + ", marriageState=" + this.getMarriageState() + ", marriageChangeDate=" + this.getMarriageChangeDate() + ", marriageChangeSituation=" + this.getMarriageChangeSituation() + ", passportCount=" + this.getPassportCount() + ", passportCommitFlag=" + this.getPassportCommitFlag() + ", GATPassportType=" + this.getGATPassportType() + ", GATPassportCommitFlag=" + this.getGATPassportCommitFlag() + ", hasAbroadFlag=" + this.getHasAbroadFlag() + ", hasExitFlag=" + this.getHasExitFlag() + ", childForeignMarriageCount=" + this.getChildForeignMarriageCount() + ", childStatelessMarriageCount=" + this.getChildStatelessMarriageCount() + ", childGAMarriageCount=" + this.getChildGAMarriageCount() + ", childAOMarriageCount=" + this.getChildAOMarriageCount() + ", childTWMarriageCount=" + this.getChildTWMarriageCount() + ", familyEmigrateType=" + this.getFamilyEmigrateType() + ", abroadJobCount=" + this.getAbroadJobCount() + ", familyJobReportType=" + this.getFamilyJobReportType() + ", spouseAbroadJobCount=" + this.getSpouseAbroadJobCount() + ", childAbroadJobCount=" + this.getChildAbroadJobCount() + ", familyCriminalType=" + this.getFamilyCriminalType() + ", houseCountTotal=" + this.getHouseCountTotal() + ", houseCountProduct=" + this.getHouseCountProduct() + ", houseCountWelfare=" + this.getHouseCountWelfare() + ", outHouseCountBySell=" + this.getOutHouseCountBySell() + ", outHouseCountByGiveOut=" + this.getOutHouseCountByGiveOut() + ", outHouseCountByOtherReason=" + this.getOutHouseCountByOtherReason() + ", familyInvestMoney=" + this.getFamilyInvestMoney() + ", familyCompanyCountShare=" + this.getFamilyCompanyCountShare() + ", familyCompanyCountLimited=" + this.getFamilyCompanyCountLimited() + ", familyCompanyCountOwner=" + this.getFamilyCompanyCountOwner() + ", familyCompanyCountIndividual=" + this.getFamilyCompanyCountIndividual() + ", familyCompanyCountPartner=" + this.getFamilyCompanyCountPartner() + ", familyCompanyCountAbroad=" + this.getFamilyCompanyCountAbroad() + ", familyCompanyCountOthers=" + this.getFamilyCompanyCountOthers() + ", investType=" + this.getInvestType() + ", investStockTotal=" + this.getInvestStockTotal() + ", investFundTotal=" + this.getInvestFundTotal() + ", investInsuranceTotal=" + this.getInvestInsuranceTotal() + ", investTotal=" + this.getInvestTotal() + ", abroadInvestHouse=" + this.getAbroadInvestHouse() + ", abroadInvestStock=" + this.getAbroadInvestStock() + ", abroadInvestFund=" + this.getAbroadInvestFund() + ", abroadInvestInsurance=" + this.getAbroadInvestInsurance() + ", abroadInvestOthers=" + this.getAbroadInvestOthers() + ", abroadInvestTotal=" + this.getAbroadInvestTotal() + ", incomeTotal=" + this.getIncomeTotal() + ", salaryTotal=" + this.getSalaryTotal() + ", abroadDeposit=" + this.getAbroadDeposit() + ", locateArea=" + this.getLocateArea() + ", area=" + this.getArea() + ", unitId=" + this.getUnitId() + ", pVersion=" + this.getPVersion() + ", pUnitId=" + this.getPUnitId() + ", buscompanyShareholderNum=" + this.getBuscompanyShareholderNum() + ", buscompanyManagerNum=" + this.getBuscompanyManagerNum() + ", buscompanyEconomicNum=" + this.getBuscompanyEconomicNum() + ", busagencyShareholderNum=" + this.getBusagencyShareholderNum() + ", busagencyManagerNum=" + this.getBusagencyManagerNum() + ", busagencyInvestTotal=" + this.getBusagencyInvestTotal() + ", busagencyEconomicNum=" + this.getBusagencyEconomicNum() + ", busagencyLawyer=" + this.getBusagencyLawyer() + ", busagencyAccountant=" + this.getBusagencyAccountant() + ", busagencyFinance=" + this.getBusagencyFinance() + ", busagencyTax=" + this.getBusagencyTax() + ", busagencyAppraisal=" + this.getBusagencyAppraisal() + ", busagencyBrand=" + this.getBusagencyBrand() + ", busagencyService=" + this.getBusagencyService() + ", busagencyOther=" + this.getBusagencyOther() + ", busstockInvestmentNum=" + this.getBusstockInvestmentNum() + ", busstockWorkNum=" + this.getBusstockWorkNum()  + ", busstockInvestmentTotal=" + this.getBusstockInvestmentTotal() + ", busstockWorkShareholderNum=" + this.getBusstockWorkShareholderNum() + ", busstockWorkManagerNum=" + this.getBusstockWorkManagerNum()
				+ ", busstockWorkTotal=" + this.getBusstockWorkTotal()
				+ ", busstockEconomicNum=" + this.getBusstockEconomicNum()
				+ ", busstockWorkBossNum=" + this.getBusstockWorkBossNum()
				+ ", classLabel=" + this.getClassLabel() + ", importantType=" + this.getImportantType() + ", tempType=" + this.getTempType() + ", idCard=" + this.getIdCard() + ", bodyStatus01=" + this.getBodyStatus01() + ", bodyStatus02=" + this.getBodyStatus02() + ", bodyStatus03=" + this.getBodyStatus03() + ", bodyStatus04=" + this.getBodyStatus04() + ", bodyStatus05=" + this.getBodyStatus05() + ", overseasHouseCount=" + this.getOverseasHouseCount() + ", overseasHouseTotal=" + this.getOverseasHouseTotal() + ", overseasStockTotal=" + this.getOverseasStockTotal() + ", overseasFundTotal=" + this.getOverseasFundTotal() + ", overseasInsuranceTotal=" + this.getOverseasInsuranceTotal() + ", businessStandardAffirm01=" + this.getBusinessStandardAffirm01() + ", businessStandardAffirm02=" + this.getBusinessStandardAffirm02() + ", businessStandardAffirm03=" + this.getBusinessStandardAffirm03()
				+ ", agencybusinessStandardAffirm01=" + this.getAgencybusinessStandardAffirm01()
				+ ", agencybusinessStandardAffirm02=" + this.getAgencybusinessStandardAffirm02()
				+ ", agencybusinessStandardAffirm03=" + this.getAgencybusinessStandardAffirm03()
				+ ", stockStandardAffirm01=" + this.getStockStandardAffirm01()
				+ ", stockStandardAffirm02=" + this.getStockStandardAffirm02()
				+ ", stockStandardAffirm03=" + this.getStockStandardAffirm03()
				+ ", managerStandardAffirm01=" + this.getManagerStandardAffirm01()
				+ ", managerStandardAffirm02=" + this.getManagerStandardAffirm02()
				+ ", managerStandardAffirm03=" + this.getManagerStandardAffirm03()
				+ ", spouseCount=" + this.getSpouseCount()
				+ ", childCount=" + this.getChildCount()
				+ ", childSpouseCount=" + this.getChildSpouseCount()
				+ ", spouseEmigrateCount=" + this.getSpouseEmigrateCount()
				+ ", childEmigrateCount=" + this.getChildEmigrateCount()
				+ ", childSpouseEmigrateCount=" + this.getChildSpouseEmigrateCount()
				+ ", aoMarriage=" + this.getAoMarriage()
				+ ")";
    }
}
