/*
 * Declares word-style section flags for the information sets. It adds spouse, health, foreign
 * posts and honours, overseas assets, private-travel proof and family property to the sections in
 * TypeFlagConstant, and repeats that interface's report-type codes, registration defaults, archive
 * names and dictionary codes with the same values. INCOMPLETE_CMP_MAP ties each "is...Cmp" key to
 * a flag. Both interfaces declare the same field names, so a class implementing both must qualify
 * each such name, or the compiler reports the simple name as ambiguous.
 */
package com.telvirel.personalmatters.common.constants;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * 信息集类型标识常量
 */
public interface TypeFlagConstant2023 {
    /**
     * Each flag is the section word itself, such as "Basicinfo" with a lower-case i, and
     * comparisons must match that case exactly.
     */
    String T_I_BASICINFO = "Basicinfo";// 信息 -基本信息
    String T_I_SPOUSE = "Spouse";// 信息-配偶情况
    String T_I_MARRIAGE = "Marriage";// 信息-婚姻情况
    String T_I_BODY_STATUS = "BodyStatus";// 信息-健康状况
    String T_I_ABROAD_NO = "AbroadNo";// 信息-因私出国（境)(无出国情况)
    String T_I_ABROAD = "Abroad";// 信息-因私出国(境)
    String T_I_PASSPORT_NO = "PassportNo";// 信息-证件及证件管理(无证件情况)
    String T_I_PASSPORT = "Passport";// 信息-证件及证件管理
    String T_I_FOREIGN_PUBLICATION = "ForeignPublication";// 信息-在国外兼职（任职）、领取薪酬情况
    String T_I_FOREIGN_HONOR = "ForeignHonor";// 信息-获得国外的荣誉称号等情况
    String T_I_INTERMARRY_FS = "IntermarryFs";// 信息-子女婚姻
    String T_I_INTERMARRY_HMT = "IntermarryHmt";// 信息-与港澳台居民结婚
    String T_I_EMIGRATE = "Emigrate";// 信息-定居情况
    String T_I_STATIONED_ABROAD = "StationedAbroad";// 信息-驻外情况
    String T_I_EMPLOY = "Employ";// 信息-从业情况
    String T_I_CRIMINAL = "Criminal";// 信息-刑事处罚
    String T_I_SALARY = "Salary";// 信息-基本工资
    String T_I_INCOME = "Income";// 信息-其他收入
    String T_I_HOUSE = "House";// 信息-房产
    String T_I_OVERSEAS_HOUSE = "OverseasHouse";// 信息-境外房产
    String T_I_STOCK = "Stock";// 信息-股票
    String T_I_OVERSEAS_STOCK = "OverseasStock";// 信息-境外股票
    String T_I_FUND = "Fund";// 信息-基金
    String T_I_OVERSEAS_FUND = "OverseasFund";// 信息-境外基金
    String T_I_INSURANCE = "Insurance";// 信息-保险
    String T_I_OVERSEAS_INSURANCE = "OverseasInsurance";// 信息-境外保险
    String T_I_BUSINESS = "Business";// 信息-经商办业
    String T_I_AGENCY_BUSINESS = "AgencyBusiness";// 信息-代办委托及代办委托取现
    String T_I_STOCK_BUSINESS = "StockBusiness";// 信息-股东投资
    String T_I_OVERSEAS_DEPOSIT = "OverseasDeposit";// 信息-境外存款
    String T_I_OVERSEAS_INVEST = "OverseasInvest";// 信息-境外投资
    String T_I_ABROAD_MATTERS = "AbroadMatters";// 信息-因私事项
    String T_I_OTHER_MATTERS = "OtherMatters";// 信息-其他事宜
    String T_I_ABROAD_CONDUCT = "AbroadConduct";// 信息-因私出国（境)(证明)
    /**
     * FamilyProperty is the only flag here with no entry in INCOMPLETE_CMP_MAP.
     */
    String T_I_FAMILY_PROPERTY = "FamilyProperty";// 信息-家庭财产

    /**
     * 基本信息集表 REPORTTYPE字段中：01是年度、02是变动 、03是首报
     */
    String BASICINFO_REPORTTYPE_YEAR = "01";
    /**
     * These codes equal those in TypeFlagConstant, so a report-type value reads the same under
     * either interface.
     */
    String BASICINFO_REPORTTYPE_CHANGE = "02";
    String BASICINFO_REPORTTYPE_FIRST = "03";

    /**
     * 注册信息集的一些常量
     */
    String PARENTIDANDCODE = "1000000001";// 注册信息集数据库中默认的父资源id和资源code
    /**
     * Same text as TypeFlagConstant.ZIPNAME, and the line below matches its MERGE_ZIPNAME.
     */
    String ZIPNAME = "向其他干部汇总转出的数据";
    String MERGE_ZIPNAME = "报告表数据";


    /**
     * 是否填报房产，1-无，其他-有
     */
    String NO_HOUSE = "1";

    /**
     * 录入不完整，数据字典CODE为1
     */
    String INCOMPLETE = "1";

    /**
     * 合并记录，数据字典为2
     */
    String MERGERECORDING = "2";

    /**
     * 是否是接收数据
     */
    String ISREVICE = "0";
    /**
     * Every value is its key without the leading "is" and trailing "Cmp", for example
     * "isOverseasHouseCmp" maps to "OverseasHouse". Keys shared with
     * TypeFlagConstant.INCOMPLETE_CMP_MAP are spelled the same there but map to numeric flags, so
     * "isHouseCmp" gives "11" there and "House" here. ImmutableMap keeps insertion order, and
     * build() throws on a repeated key.
     */
    public static final Map<String, String> INCOMPLETE_CMP_MAP = ImmutableMap.<String, String>builder()
            .put("isBasicinfoCmp", T_I_BASICINFO)
            .put("isSpouseCmp", T_I_SPOUSE)
            .put("isBodyStatusCmp", T_I_BODY_STATUS)
            .put("isMarriageCmp", T_I_MARRIAGE)
            .put("isAbroadNoCmp", T_I_ABROAD_NO)
            .put("isAbroadCmp", T_I_ABROAD)
            .put("isPassportNoCmp", T_I_PASSPORT_NO)
            .put("isPassportCmp", T_I_PASSPORT)
            .put("isForeignPublicationCmp", T_I_FOREIGN_PUBLICATION)
            .put("isForeignHonorCmp", T_I_FOREIGN_HONOR)
            .put("isIntermarryFsCmp", T_I_INTERMARRY_FS)
            .put("isIntermarryHmtCmp", T_I_INTERMARRY_HMT)
            .put("isEmigrateCmp", T_I_EMIGRATE)
            .put("isStationedAbroadCmp", T_I_STATIONED_ABROAD)
            .put("isEmployCmp", T_I_EMPLOY)
            .put("isCriminalCmp", T_I_CRIMINAL)
            .put("isSalaryCmp", T_I_SALARY)
            .put("isIncomeCmp", T_I_INCOME)
            .put("isHouseCmp", T_I_HOUSE)
            .put("isStockCmp", T_I_STOCK)
            .put("isFundCmp", T_I_FUND)
            .put("isInsuranceCmp", T_I_INSURANCE)
            .put("isOverseasHouseCmp", T_I_OVERSEAS_HOUSE)
            .put("isOverseasStockCmp", T_I_OVERSEAS_STOCK)
            .put("isOverseasFundCmp", T_I_OVERSEAS_FUND)
            .put("isOverseasInsuranceCmp", T_I_OVERSEAS_INSURANCE)
            .put("isBusinessCmp", T_I_BUSINESS)
            .put("isAgencyBusinessCmp", T_I_AGENCY_BUSINESS)
            .put("isStockBusinessCmp", T_I_STOCK_BUSINESS)
            .put("isOverseasDepositCmp", T_I_OVERSEAS_DEPOSIT)
            .put("isOverseasInvestCmp", T_I_OVERSEAS_INVEST)
            .put("isAbroadMattersCmp", T_I_ABROAD_MATTERS)
            .put("isAbroadConductCmp", T_I_ABROAD_CONDUCT)
            .put("isOtherMattersCmp", T_I_OTHER_MATTERS)
            .build();
}
