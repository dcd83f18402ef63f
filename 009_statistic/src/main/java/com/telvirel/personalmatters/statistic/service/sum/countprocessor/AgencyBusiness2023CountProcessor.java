/*
 * Accumulates statistics on people who hold shares in or work at intermediary agencies, spread
 * over seven tables: an overall total, agency type, three role combinations, investment band and
 * compliance status. process() ignores records where both the shareholder and the manager count
 * are zero. It adds each remaining record to every table whose condition the record meets.
 * getResultSumRow() turns the tables into seven rows, mapping category keys to codes and labels;
 * the year changes only the investment row's label.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 2023 年的中介机构经商办企业情况
 */
public class AgencyBusiness2023CountProcessor extends CountProcessor {
    /**
     * Held as text and parsed only when the investment row is built, so a non-numeric year fails
     * there with NumberFormatException rather than at construction.
     */
    private String year;

    /**
     * Each table maps a category key to its own stat data, so the key passed to fillStateData
     * picks the bucket that receives the record.
     */
    private Map<String, Map<String, Map<String, Integer>>> allStatData;
    private Map<String, Map<String, Map<String, Integer>>> companyTypeStatData;
    private Map<String, Map<String, Map<String, Integer>>> onlyShareholderStatData;
    private Map<String, Map<String, Map<String, Integer>>> onlyManagerStatData;
    private Map<String, Map<String, Map<String, Integer>>> leaderStatData;
    private Map<String, Map<String, Map<String, Integer>>> investMoneyStatData;

    private Map<String, Map<String, Map<String, Integer>>> agencyStandardAffirmStatData;

    public AgencyBusiness2023CountProcessor(String year) {
        this.year = year;
        allStatData = new HashMap<>();

        companyTypeStatData = new HashMap<>();
        onlyShareholderStatData = new HashMap<>();
        onlyManagerStatData = new HashMap<>();
        leaderStatData = new HashMap<>();
        investMoneyStatData = new HashMap<>();
        agencyStandardAffirmStatData = new HashMap<>();

        // The keys seeded here are the same literals that process() counts into and the row
        // builders read back, so each bucket exists before any record arrives; renaming a key
        // means changing it in all three places.
        allStatData.put("合计", getEmptyStatData());
        companyTypeStatData.put("律师事务所", getEmptyStatData());
        companyTypeStatData.put("会计师事务所", getEmptyStatData());
        companyTypeStatData.put("财会咨询公司", getEmptyStatData());
        companyTypeStatData.put("税务师事务所", getEmptyStatData());
        companyTypeStatData.put("资产评估机构", getEmptyStatData());
        companyTypeStatData.put("商标（专利）代理事务所", getEmptyStatData());
        companyTypeStatData.put("国（境）外有偿社会中介或者法律服务机构", getEmptyStatData());
        companyTypeStatData.put("其他", getEmptyStatData());

        onlyShareholderStatData.put("合计", getEmptyStatData());
        onlyManagerStatData.put("合计", getEmptyStatData());
        leaderStatData.put("合计", getEmptyStatData());
        investMoneyStatData.put("0-50", getEmptyStatData());
        investMoneyStatData.put("50-100", getEmptyStatData());
        investMoneyStatData.put("100-1000", getEmptyStatData());
        investMoneyStatData.put("1000-10000", getEmptyStatData());
        investMoneyStatData.put("10000", getEmptyStatData());

        agencyStandardAffirmStatData.put("已规范", getEmptyStatData());
        agencyStandardAffirmStatData.put("正在规范", getEmptyStatData());
        agencyStandardAffirmStatData.put("尚未规范", getEmptyStatData());

    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // Records with both counts zero contribute to no table, not even the total.
        if (isSameAsZero(detail.getBusagencyShareholderNum()) && isSameAsZero(detail.getBusagencyManagerNum())) {
            return;
        }

        fillStateData(allStatData, "合计", detail);

        // Each type flag is tested on its own, so a record with both lawyer and accountant flags
        // above zero is counted under both types, and the type counts can add up to more than the
        // total row.
        if (isMoreThanZero(detail.getBusagencyLawyer())) {
            fillStateData(companyTypeStatData, "律师事务所", detail);
        }
        if (isMoreThanZero(detail.getBusagencyAccountant())) {
            fillStateData(companyTypeStatData, "会计师事务所", detail);
        }
        if (isMoreThanZero(detail.getBusagencyFinance())) {
            fillStateData(companyTypeStatData, "财会咨询公司", detail);
        }
        if (isMoreThanZero(detail.getBusagencyTax())) {
            fillStateData(companyTypeStatData, "税务师事务所", detail);
        }
        if (isMoreThanZero(detail.getBusagencyAppraisal())) {
            fillStateData(companyTypeStatData, "资产评估机构", detail);
        }
        if (isMoreThanZero(detail.getBusagencyBrand())) {
            fillStateData(companyTypeStatData, "商标（专利）代理事务所", detail);
        }
        if (isMoreThanZero(detail.getBusagencyOther())) {
            fillStateData(companyTypeStatData, "其他", detail);
        }
        if (isMoreThanZero(detail.getBusagencyService())) {
            fillStateData(companyTypeStatData, "国（境）外有偿社会中介或者法律服务机构", detail);
        }
        // Role split: shareholder 2 with manager 0 goes to the shareholder-only table, 0 with 3
        // goes to the manager-only table, and 2 with 3 goes to the combined table.
        if (isMoreThanZero(detail.getBusagencyShareholderNum()) &&
                isSameAsZero(detail.getBusagencyManagerNum())) {
            fillStateData(onlyShareholderStatData, "合计", detail);
        }
        if (isMoreThanZero(detail.getBusagencyManagerNum()) &&
                isSameAsZero(detail.getBusagencyShareholderNum())) {
            fillStateData(onlyManagerStatData, "合计", detail);
        }
        if (isMoreThanZero(detail.getBusagencyShareholderNum()) &&
                isMoreThanZero(detail.getBusagencyManagerNum())) {
            fillStateData(leaderStatData, "合计", detail);
        }

        // Bands use strict less-than, so a boundary value falls in the upper band: 50 lands in
        // "50-100" and 10000 in "10000". A null amount adds to no band, and anything below 50,
        // negatives included, goes to "0-50".
        Double investMoney = detail.getBusagencyInvestTotal();
        if (investMoney != null) {
            if (investMoney < 50) {
                fillStateData(investMoneyStatData, "0-50", detail);
            } else if (investMoney < 100) {
                fillStateData(investMoneyStatData, "50-100", detail);
            } else if (investMoney < 1000) {
                fillStateData(investMoneyStatData, "100-1000", detail);
            } else if (investMoney < 10000) {
                fillStateData(investMoneyStatData, "1000-10000", detail);
            } else {
                fillStateData(investMoneyStatData, "10000", detail);
            }
        }
        if (isMoreThanZero(detail.getAgencybusinessStandardAffirm01())) {
            // Unlike the other calls, the compliance counts pass their own value, truncated by
            // intValue, as an extra argument. The three statuses are checked independently, so one
            // record can add to several of them.
            fillStateData(agencyStandardAffirmStatData, "已规范", detail,
                    detail.getAgencybusinessStandardAffirm01().intValue());
        }
        if (isMoreThanZero(detail.getAgencybusinessStandardAffirm02())) {
            fillStateData(agencyStandardAffirmStatData, "正在规范", detail,
                    detail.getAgencybusinessStandardAffirm02().intValue());
        }
        if (isMoreThanZero(detail.getAgencybusinessStandardAffirm03())) {
            fillStateData(agencyStandardAffirmStatData, "尚未规范", detail,
                    detail.getAgencybusinessStandardAffirm03().intValue());
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // The output list keeps this order: total, agency type, the three role rows, investment
        // band, then compliance.
        List<SumRow> result = new ArrayList<>();
        result.add(generateRowForAll());
        result.add(generateCompanyTypeSumRow());
        result.add(generateRowForOnlyShareholder());
        result.add(generateRowForOnlyManager());
        result.add(generateRowForLeader());
        result.add(generateInvestMoneySumRow());
        result.add(generateAgencyStandardAffirmSumRow());
        return result;
    }

    /**
     * The single-bucket rows hand the inner stat data under "合计" straight to generateRow, while
     * the banded rows pass the whole keyed table to generateRowForStatData along with a key
     * mapper.
     */
    private SumRow generateRowForAll() {
        return generateRow("all",
                "合计",
                allStatData.get("合计"));
    }

    private SumRow generateRowForOnlyShareholder() {
        return generateRow("shareholder",
                "仅为机构股东（合伙人、所有人等）的",
                onlyShareholderStatData.get("合计"));
    }

    private SumRow generateRowForOnlyManager() {
        return generateRow("position",
                "仅在机构中从业的",
                onlyManagerStatData.get("合计"));
    }

    private SumRow generateRowForLeader() {
        return generateRow("shareholderAndPosition",
                "为机构股东（合伙人、所有人等）且在机构中从业的",
                leaderStatData.get("合计"));
    }

    private SumRow generateAgencyStandardAffirmSumRow() {
        // Each key maps to a three-element array whose middle element is the label shown for that
        // category; here it repeats the key.
        Map<String, String[]> mapData = new HashMap<>();
        mapData.put("已规范", new String[]{"0", "已规范", "1"});
        mapData.put("正在规范", new String[]{"1", "正在规范", "2"});
        mapData.put("尚未规范", new String[]{"2", "尚未规范", "3"});
        return generateRowForStatData("standardAffirm", "该经商办企业行为按经商办企业管理规定认定规范情况（家数）",
                agencyStandardAffirmStatData, new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }

    private SumRow generateInvestMoneySumRow() {
        Map<String, String[]> mapData = new HashMap<>();
        // The labels read the amount in units of ten thousand yuan, so key "0-50" is shown as
        // under 500,000 yuan.
        mapData.put("0-50", new String[]{"01", "50万元以下", "1"});
        mapData.put("50-100", new String[]{"02", "50万-100万元", "2"});
        mapData.put("100-1000", new String[]{"03", "100万-1000万元", "3"});
        mapData.put("1000-10000", new String[]{"04", "1000万-1亿元", "4"});
        mapData.put("10000", new String[]{"05", "1亿元及以上", "5"});

        // Both branches use the same bands and mapping; from 2025 on, only the row label changes,
        // from total investment to total paid-in amount.
        if (Integer.parseInt(year) >= 2025) {
            return generateRowForStatData("total", "按实缴总金额", investMoneyStatData,
                    new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
        } else {
            return generateRowForStatData("total", "按投资总金额", investMoneyStatData,
                    new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
        }
    }

    private SumRow generateCompanyTypeSumRow() {
        Map<String, String[]> mapData = new HashMap<>();
        mapData.put("律师事务所", new String[]{"01", "律师事务所", "1"});
        mapData.put("会计师事务所", new String[]{"02", "会计师事务所", "2"});
        mapData.put("财会咨询公司", new String[]{"03", "财会咨询公司", "3"});
        mapData.put("税务师事务所", new String[]{"04", "税务师事务所", "4"});
        mapData.put("资产评估机构", new String[]{"05", "资产评估机构", "5"});
        mapData.put("商标（专利）代理事务所", new String[]{"06", "商标（专利）代理事务所", "6"});
        // The first and third entries need not follow the same order: the foreign-service type has
        // first value "08" but third value "7", while "其他" has "07" and "8".
        mapData.put("国（境）外有偿社会中介或者法律服务机构", new String[]{"08", "国（境）外有偿社会中介或者法律服务机构", "7"});
        mapData.put("其他", new String[]{"07", "其他", "8"});
        return generateRowForStatData("agencyType", "按机构类型", companyTypeStatData,
                new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }

}
