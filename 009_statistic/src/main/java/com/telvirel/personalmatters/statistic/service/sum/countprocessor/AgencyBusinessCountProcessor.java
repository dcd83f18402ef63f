/*
 * Tallies agency-business details into seven groups of buckets and turns them into summary rows.
 * The constructor creates every bucket up front. process is called once per MiddleBasicInfoDetail
 * and passes it to fillStateData for each bucket whose condition it meets. getResultSumRow then
 * reads the buckets into rows in a fixed order. The bucket keys used in the constructor, in
 * process and in the row-building maps are plain string literals, so they must match exactly in
 * all three places.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgencyBusinessCountProcessor extends CountProcessor {
    /**
     * Each map goes from a row key to the structure returned by getEmptyStatData. The single-row
     * groups use only the key "合计".
     */
    private Map<String, Map<String, Map<String, Integer>>> allStatData = new HashMap<>();
    private Map<String, Map<String, Map<String, Integer>>> companyTypeStatData = new HashMap<>();
    private Map<String, Map<String, Map<String, Integer>>> onlyShareholderStatData = new HashMap<>();// 仅为机构股东（合伙人、所有人等）的
    private Map<String, Map<String, Map<String, Integer>>> onlyManagerStatData = new HashMap<>();  // 仅在机构中从业的
    private Map<String, Map<String, Map<String, Integer>>> leaderStatData = new HashMap<>();       // 为机构股东（合伙人、所有人等）且在机构中从业的
    private Map<String, Map<String, Map<String, Integer>>> investMoneyStatData = new HashMap<>();
    private Map<String, Map<String, Map<String, Integer>>> economicStatData = new HashMap<>();      // 与报告人所在单位（系统）直接发生过经济关系的

    /**
     * Buckets are created here rather than on first use because the generateRow* methods call
     * get(...) on fixed keys. If a bucket were missing, that lookup would return null whenever no
     * detail had reached it.
     */
    public AgencyBusinessCountProcessor() {
        allStatData.put("合计", getEmptyStatData());
        companyTypeStatData.put("律师事务所", getEmptyStatData());
        companyTypeStatData.put("会计师（审计师）事务所", getEmptyStatData());
        companyTypeStatData.put("财会咨询公司", getEmptyStatData());
        companyTypeStatData.put("税务师事务所", getEmptyStatData());
        companyTypeStatData.put("资产评估公司（事务所）", getEmptyStatData());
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
        economicStatData.put("合计", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // A detail with neither a shareholder count nor a manager count contributes to no bucket
        // at all, not even the total.
        if (isSameAsZero(detail.getBusagencyShareholderNum()) && isSameAsZero(detail.getBusagencyManagerNum())) {
            return;
        }
        // Every detail that passes the check above is counted once in the total row.
        fillStateData(allStatData, "合计", detail);

        // 按机构类型
        if (isMoreThanZero(detail.getBusagencyLawyer())) {
            // The type checks are independent, not else-if. A detail with both lawyer and
            // accountant counts lands in both buckets, so the type rows can add up to more than
            // the total.
            fillStateData(companyTypeStatData, "律师事务所", detail);
        }
        if (isMoreThanZero(detail.getBusagencyAccountant())) {
            fillStateData(companyTypeStatData, "会计师（审计师）事务所", detail);
        }
        if (isMoreThanZero(detail.getBusagencyFinance())) {
            fillStateData(companyTypeStatData, "财会咨询公司", detail);
        }
        if (isMoreThanZero(detail.getBusagencyTax())) {
            fillStateData(companyTypeStatData, "税务师事务所", detail);
        }
        if (isMoreThanZero(detail.getBusagencyAppraisal())) {
            fillStateData(companyTypeStatData, "资产评估公司（事务所）", detail);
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
        // 两个数量
        if (isMoreThanZero(detail.getBusagencyShareholderNum()) && isSameAsZero(detail.getBusagencyManagerNum())) {
            // The three role groups are mutually exclusive on the two counts: shareholder only,
            // manager only, or both above zero.
            fillStateData(onlyShareholderStatData, "合计", detail);
        }
        if (isMoreThanZero(detail.getBusagencyManagerNum()) && isSameAsZero(detail.getBusagencyShareholderNum())) {
            fillStateData(onlyManagerStatData, "合计", detail);
        }
        if (isMoreThanZero(detail.getBusagencyShareholderNum()) && isMoreThanZero(detail.getBusagencyManagerNum())) {
            fillStateData(leaderStatData, "合计", detail);
        }
        // 投资总金额
        Double investMoney = detail.getBusagencyInvestTotal();
        // A null investment total is left out of every investment bucket. Each lower bound is
        // inclusive and each upper bound exclusive: 49.9 goes to "0-50", exactly 50 goes to
        // "50-100", and 10000 or more goes to "10000". A negative value also falls into "0-50".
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
        // 与系统之间是否有经济往来
        if (isMoreThanZero(detail.getBusagencyEconomicNum())) {
            // Counted only when the detail records more than zero economic dealings with the
            // reporter's unit.
            fillStateData(economicStatData, "合计", detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // The list order here fixes the order of the summary rows: total, agency type, the three
        // role groups, investment amount, then economic relations.
        List<SumRow> result = new ArrayList<>();
        result.add(generateRowForAll());
        result.add(generateCompanyTypeSumRow());
        result.add(generateRowForOnlyShareholder());
        result.add(generateRowForOnlyManager());
        result.add(generateRowForLeader());
        // investMoney
        result.add(generateInvestMoneySumRow());
        result.add(generateRowForEconomic());
        return result;
    }

    private SumRow generateRowForAll() {
        return generateRow("all", "合计", allStatData.get("合计"));
    }

    private SumRow generateRowForOnlyShareholder() {
        return generateRow("shareholder", "仅为机构股东（合伙人、所有人等）的", onlyShareholderStatData.get("合计"));
    }

    private SumRow generateRowForOnlyManager() {
        return generateRow("position", "仅在机构中从业的", onlyManagerStatData.get("合计"));
    }

    private SumRow generateRowForLeader() {
        return generateRow("shareholderAndPosition", "为机构股东（合伙人、所有人等）且在机构中从业的", leaderStatData.get("合计"));
    }

    private SumRow generateRowForEconomic() {
        return generateRow("interest", "与报告人所在单位（系统）直接发生过经济关系的", economicStatData.get("合计"));
    }

    private SumRow generateInvestMoneySumRow() {
        // Each array holds a code, a display label and a third value, keyed by the same strings
        // process uses for investMoneyStatData. The labels read the 50/100/1000/10000 bounds as 万元
        // amounts, so 10000 appears as 1亿元.
        Map<String, String[]> mapData = new HashMap<>();
        mapData.put("0-50", new String[]{"01", "50万元以下", "1"});
        mapData.put("50-100", new String[]{"02", "50万-100万元", "2"});
        mapData.put("100-1000", new String[]{"03", "100万-1000万元", "3"});
        mapData.put("1000-10000", new String[]{"04", "1000万-1亿元", "4"});
        mapData.put("10000", new String[]{"05", "1亿元及以上", "5"});
        return generateRowForStatData("total", "按投资总金额", investMoneyStatData, new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }

    private SumRow generateCompanyTypeSumRow() {
        Map<String, String[]> mapData = new HashMap<>();
        mapData.put("律师事务所", new String[]{"01", "律师事务所", "1"});
        mapData.put("会计师（审计师）事务所", new String[]{"02", "会计师（审计师）事务所", "2"});
        mapData.put("财会咨询公司", new String[]{"03", "财会咨询公司", "3"});
        mapData.put("税务师事务所", new String[]{"04", "税务师事务所", "4"});
        mapData.put("资产评估公司（事务所）", new String[]{"05", "资产评估公司（事务所）", "5"});
        mapData.put("商标（专利）代理事务所", new String[]{"06", "商标（专利）代理事务所", "6"});
        // The foreign-agency type gets code "08" with third value "7", while "其他" gets code "07"
        // with third value "8". These arrays are not in the same order as the constructor's
        // insertion order.
        mapData.put("国（境）外有偿社会中介或者法律服务机构", new String[]{"08", "国（境）外有偿社会中介或者法律服务机构", "7"});
        mapData.put("其他", new String[]{"07", "其他", "8"});
        return generateRowForStatData("agencyType", "按机构类型", companyTypeStatData, new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }
}
