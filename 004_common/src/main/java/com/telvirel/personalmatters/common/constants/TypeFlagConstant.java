/*
 * Declares numeric section flags for the information sets, with sub-sections written as
 * "major-minor" (for example "2-1"/"2-2" and "12-1" to "12-3"), plus report-type codes,
 * registration defaults, archive names and dictionary codes. INCOMPLETE_CMP_MAP ties each
 * "is...Cmp" key to a section flag. All fields are implicitly public static final. Some unrelated
 * constants share a value, such as NO_HOUSE and INCOMPLETE, which are both "1", so compare against
 * the constant whose meaning applies.
 */
package com.telvirel.personalmatters.common.constants;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * 信息集类型标识常量
 */
public interface TypeFlagConstant {
    /**
     * Flags are compared as text, so "2-1" is distinct from "2", and "12" is distinct from "12-1".
     */
    String T_I_BASICINFO = "0";// 信息 -基本信息
    String T_I_MARRIAGE = "1";// 信息-婚姻情况
    String T_I_ABROAD_NO = "2-1";// 信息-出国（境)情况(未出国（无)情况)
    String T_I_ABROAD = "2-2";// 信息-出国（境）情况
    String T_I_PASSPORT_NO = "3-1";// 信息-证件情况(未取得证号及文件情况)
    String T_I_PASSPORT = "3-2";// 信息-证件情况
    String T_I_INTERMARRY_FS = "4";// 信息-子女婚姻
    String T_I_INTERMARRY_HMT = "5";// 信息-港澳台婚姻
    String T_I_EMIGRATE = "6-1";// 信息-定居情况
    String T_I_STATIONED_ABROAD = "6-2";// 信息-驻外情况
    String T_I_EMPLOY = "7";// 信息-从业情况
    String T_I_CRIMINAL = "8";// 信息-刑事处罚
    String T_I_SALARY = "9";// 信息-基本工资
    String T_I_INCOME = "10";// 信息-工资性收入
    String T_I_HOUSE = "11";// 信息-房产
    String T_I_STOCK = "12-1";// 信息-股票
    String T_I_FUND = "12-2";// 信息-基金
    String T_I_INSURANCE = "12-3";// 信息-保险
    String T_I_BUSINESS = "13-1";// 信息-经商办业
    String T_I_AGENCY_BUSINESS = "13-2";// 信息-代办委托取现
    String T_I_STOCK_BUSINESS = "13-3";// 投资经商办理情况
    String T_I_OVERSEAS_DEPOSIT = "14-1";// 境外存款
    String T_I_OVERSEAS_INVEST = "14-2";// 境外投资
    String T_I_ABROAD_MATTERS = "15";// 信息-因私事项
    String T_I_OTHER_MATTERS = "16";// 信息-其他事宜

    /**
     * "12" has no sub-part, while stock, fund and insurance are "12-1" to "12-3"; it is not a
     * value in INCOMPLETE_CMP_MAP.
     */
    String INVESTMENT = "12"; // 投资情况

    /**
     * 基本信息集表 REPORTTYPE字段中：01是年度、02是变动 、03是首报
     */
    String BASICINFO_REPORTTYPE_YEAR = "01";
    String BASICINFO_REPORTTYPE_CHANGE = "02";
    String BASICINFO_REPORTTYPE_FIRST = "03";

    /**
     * 注册信息集的一些常量
     */
    String PARENTIDANDCODE = "1000000001";// 注册信息集数据库中默认的父资源id和资源code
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
     * Guava's ImmutableMap keeps insertion order, rejects null values and makes build() throw on a
     * repeated key, so each key can be added only once. "isSpouseCmp" maps to the literal "Spouse"
     * rather than a numeric flag, the same text as TypeFlagConstant2023.T_I_SPOUSE.
     */
    public static final Map<String, String> INCOMPLETE_CMP_MAP = ImmutableMap.<String, String>builder()
            .put("isBasicinfoCmp", T_I_BASICINFO)
            .put("isSpouseCmp", "Spouse")
            .put("isMarriageCmp", T_I_MARRIAGE)
            .put("isAbroadNoCmp", T_I_ABROAD_NO)
            .put("isAbroadCmp", T_I_ABROAD)
            .put("isPassportNoCmp", T_I_PASSPORT_NO)
            .put("isPassportCmp", T_I_PASSPORT)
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
            .put("isBusinessCmp", T_I_BUSINESS)
            .put("isAgencyBusinessCmp", T_I_AGENCY_BUSINESS)
            .put("isStockBusinessCmp", T_I_STOCK_BUSINESS)
            .put("isOverseasDepositCmp", T_I_OVERSEAS_DEPOSIT)
            .put("isOverseasInvestCmp", T_I_OVERSEAS_INVEST)
            .put("isOtherMattersCmp", T_I_OTHER_MATTERS)
            .put("isAbroadMattersCmp", T_I_ABROAD_MATTERS)
            .build();

}
