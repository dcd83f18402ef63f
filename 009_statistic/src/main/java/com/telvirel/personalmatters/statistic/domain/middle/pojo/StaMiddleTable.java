/*
 * Holds one flattened statistics row per person: identity and unit fields, then yes/no strings,
 * counts and money totals covering travel documents, marriages, housing, securities, business and
 * agency links, and family members. Lombok's @Data generates the accessors, equals, hashCode,
 * toString and a no-argument constructor. The one hand-written method is the getter for unitType,
 * which trims whitespace. Every number uses a wrapper type, so an unset count or total stays null
 * rather than zero, and code that unboxes it must check for null first.
 */
package com.telvirel.personalmatters.statistic.domain.middle.pojo;

import java.util.Date;

import lombok.Data;

/**
 * Lombok skips generating getUnitType because one is declared below. By default Lombok's equals,
 * hashCode and toString read fields through their getters, so these three methods see the trimmed
 * unit type rather than the stored value.
 */
@Data
public class StaMiddleTable {
	private String id;
	private String unitId;
	private String name;
	private String a0501B;
	private String rank;
	/**
	 * The setter stores the value exactly as given, surrounding spaces included. Only reads
	 * through getUnitType are trimmed, so any code inside this class that uses the field directly
	 * sees the raw text.
	 */
	private String unitType;
	private String a0141;
	private String classLabel;
	private String onJob;
	/**
	 * java.util.Date is mutable, and the generated getter and setter pass the same reference in
	 * and out.
	 */
	private Date reportDate;
	private String gender;
	private String idcard;
	private String presentState;
	private String changeSituation;
	private Date changeDate;
	private Integer hasAbroadNo;
	private String hasAbroad;
	private String passType;
	private String hasExit;
	private Integer foreigMarriage;
	private Integer statelessMarriage;
	private Integer hkcMarriage;
	private Integer twMarriage;
	private String stationedAbroadType;
	private String stationedAbroadOne;
	private String practitionerType;
	private String practitionersTypeSpouse;
	private String practitionersTypeChild;
	private String criminalType;
	/**
	 * Money totals in this class are Double, which is binary floating point. Adding many amounts
	 * can drift in the last digits, so exact comparisons or sums need rounding first.
	 */
	private Double salaryTotal;
	private Double incomeTotal;
	private Integer houseTotal;
	private Integer welfareHouseCount;
	// 产权房
	private Integer productHouseCount;
	private Integer sellNature;
	private Integer giftNature;
	private Integer otherNature;
	private String stockFundInus;
	private Double stockTotal;
	private Double fundTotal;
	private Double inusTotal;
	private Double stockFundInusTotal;
	private Integer busShares;
	private Integer busRespon;
	private Integer busCircle;
	private Integer busPropriet;
	private Integer busPartner;
	private Integer busExit;
	private Integer busOther;
	private Double busInvestTotal;
	private Double abroadDeposit;
	private Integer investHouse;
	private Integer investStock;
	private Integer investFund;
	private Integer investInus;
	private Integer investOther;
	private Double investTotal;
	private String workUnit;
	private String hasAbroadSafekeep;
	private String hasPassSafekeep;
	/**
	 * 企业股东
	 */
	private Integer buscompanyShareholderNum;
	/**
	 * 企业管理人或高管
	 */
	private Integer buscompanyManagerNum;
	/**
	 * 经济实体，控股，独资，占股
	 */
	private Integer buscompanyEconomicNum;
	/**
	 * 子女企业股东
	 */
	private Integer buscompanyShareholderChildNum;
	/**
	 * 子女企业管理人或高管
	 */
	private Integer buscompanyManagerChildNum;
	/**
	 * 子女经济实体，控股，独资，占股
	 */
	private Integer buscompanyEconomicChildNum;
	
	/**
	 * 中介机构股东
	 */
	private Integer busagencyShareholderNum;
	/**
	 * 中介机构管理人
	 */
	private Integer busagencyManagerNum;
	/**
	 * 中介机构投资总额
	 */
	private Double busagencyInvestTotal;
	/**
	 * 经济实体，控股，独资，占股
	 */
	private Integer busagencyEconomicNum;
	/**
	 * 执业证律师
	 */
	private Integer busagencyLawyer;
	/**
	 * 注册会计师
	 */
	private Integer busagencyAccountant;
	/**
	 * 执业证基金从业人员、证券投资期货从业人员、证券投资咨询人员（人数）
	 */
	private Integer busagencyFinance;
	/**
	 * 执业证税务师
	 */
	private Integer busagencyTax;
	/**
	 * 注册资产评估师
	 */
	private Integer busagencyAppraisal;
	/**
	 * 财税咨询（品牌）
	 */
	private Integer busagencyBrand;
	/**
	 * 财税咨询（无品牌服务）
	 */
	private Integer busagencyService;
	/**
	 * 其他
	 */
	private Integer busagencyOther;
	private Integer busagencyShareholderChildNum;
	private Integer busagencyManagerChildNum;
	private Integer busagencyEconomicChildNum;
	
	private Integer busstockInvestmentNum;
	private Integer busstockWorkNum;
	private Double busstockInvestmentTotal;
	private Integer busstockWorkShareholderNum;
	private Integer busstockWorkManagerNum;
	private Double busstockWorkTotal;
	private Integer busstockEconomicNum;
	private Integer busstockWorkBossNum;
	private Integer busstockInvestmentChildNum;
	private Integer busstockWorkChildNum;
	private Integer busstockWorkShareholderChildNum;
	private Integer busstockWorkManagerChildNum;
	private Integer busstockEconomicChildNum;
	private Integer busstockWorkBossChildNum;
	private Integer year;
	/**
	 * These five Integer fields share one prefix and differ only by suffix. Each stays null until
	 * set, so code that adds them together must treat null explicitly.
	 */
	private Integer bodyStatus01;
	private Integer bodyStatus02;
	private Integer bodyStatus03;
	private Integer bodyStatus04;
	private Integer bodyStatus05;
	private Integer overseasHouseCount;
	private Double overseasHouseTotal;
	private Double overseasStockTotal;
	private Double overseasFundTotal;
	private Double overseasInsuranceTotal;
	// 经济实体标准为无
	private Integer businessStandardAffirm01;
	// 经济实体标准为收益
	private Integer businessStandardAffirm02;
	// 经济实体标准为经营
	private Integer businessStandardAffirm03;
	// 中介标准为无
	private Integer agencybusinessStandardAffirm01;
	// 中介标准为收益
	private Integer agencybusinessStandardAffirm02;
	// 中介标准为经营
	private Integer agencybusinessStandardAffirm03;
	// 证券标准为无
	private Integer stockStandardAffirm01;
	// 证券标准为证券
	private Integer stockStandardAffirm02;
	private Integer stockStandardAffirm03;
	// 管理人或高管标准为无
	private Integer managerStandardAffirm01;
	// 管理人或高管标准企业圈
	private Integer managerStandardAffirm02;
	// 管理人或高管标准社会圈
	private Integer managerStandardAffirm03;
	// 配偶
	private Integer spouseCount;
	// 子女
	private Integer childCount;
	// 子女配偶
	private Integer childSpouseCount;
	// 配偶移民外籍
	private Integer spouseEmigrateCount;
	// 子女移民外籍
	private Integer childEmigrateCount;
	// 子女配偶移民外籍
	private Integer childSpouseEmigrateCount;
	// 配偶国籍属于A0类
	private Integer aoMarriage;
	// 企业股东其他
	private Integer buscompanyShareholderOtherNum;
	// 企业高管其他
	private Integer buscompanyManagerOtherNum;
	// 中介机构股东其他
	private Integer busagencyShareholderOtherNum;
	// 中介机构高管其他
	private Integer busagencyManagerOtherNum;
	// 证券投资基金投资其他
	private Integer busstockInvestmentOtherNum;
	// 证券投资基金从业其他
	private Integer busstockWorkOtherNum;
	// 证券投资基金股东其他
	private Integer busstockWorkShareholderOtherNum;
	// 证券投资基金高管其他
	private Integer busstockWorkManagerOtherNum;
	// 证券投资基金经营其他
	private Integer busstockWorkBossOtherNum;
	
	/**
	 * Returns null unchanged. Otherwise String.trim removes leading and trailing characters at or
	 * below U+0020 and keeps interior spaces. For example, " 02 " becomes "02", "a b" stays "a b",
	 * and a value of only spaces becomes an empty string rather than null, so an emptiness check
	 * is still needed after this call.
	 */
	public String getUnitType() {
		return unitType == null ? null : unitType.trim();
	}
	
	
	
}
