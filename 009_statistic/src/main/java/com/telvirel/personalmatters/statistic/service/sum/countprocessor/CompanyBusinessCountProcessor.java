/*
 * Tallies how declarants with business ties are spread over seven groupings: all, by company type,
 * by role (shareholder only, manager only, or both), by invested amount, and by economic dealings
 * with their own unit. The constructor pre-seeds every bucket. Each call to process then adds one
 * detail to every bucket it qualifies for, through the inherited fillStateData. getResultSumRow is
 * read once all details are processed and turns the buckets into summary rows, in a fixed order.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyBusinessCountProcessor extends CountProcessor {

    /**
     * Each map goes from bucket name to that bucket's category stat data. A map either holds a
     * single "合计" bucket or holds one bucket per row key that the matching mapper in the generate
     * methods knows.
     */
    private Map<String, Map<String, Map<String, Integer>>> allStatData = new HashMap<>(),
            companyTypeStatData = new HashMap<>(),
            onlyShareholderStatData = new HashMap<>(),
            onlyManagerStatData = new HashMap<>(),
            leaderStatData = new HashMap<>(),
            investMoneyStatData = new HashMap<>(),
            economicStatData = new HashMap<>();

    /**
     * Pre-seeding matters because the generate methods read the buckets by name. Without it, a
     * bucket that no detail reached would be null, and generateRow would fail on
     * statData.get("counter"). With it, such a bucket still yields a row with total 0.
     */
    public CompanyBusinessCountProcessor() {
        allStatData.put("合计", getEmptyStatData());

        companyTypeStatData.put("股份有限公司", getEmptyStatData());
        companyTypeStatData.put("国（境）外企业", getEmptyStatData());
        companyTypeStatData.put("个体工商户", getEmptyStatData());
        companyTypeStatData.put("个人独资企业", getEmptyStatData());
        companyTypeStatData.put("有限责任公司", getEmptyStatData());
        companyTypeStatData.put("合伙企业", getEmptyStatData());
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
        // Details with no shareholder and no manager role (each count null or 0) are ignored
        // entirely, so they reach none of the buckets, not even "合计".
        if (isSameAsZero(detail.getBuscompanyShareholderNum()) && isSameAsZero(detail.getBuscompanyManagerNum())) {
            return;
        }

        fillStateData(allStatData, "合计", detail);
        // The type checks are independent ifs rather than an else chain. A detail with both a
        // limited company and a partnership counts once in each of those rows, so the type rows
        // may sum to more than the "合计" total.
        if (isMoreThanZero(detail.getFamilyCompanyCountShare()))
            fillStateData(companyTypeStatData, "股份有限公司", detail);
        if (isMoreThanZero(detail.getFamilyCompanyCountAbroad()))
            fillStateData(companyTypeStatData, "国（境）外企业", detail);
        if (isMoreThanZero(detail.getFamilyCompanyCountIndividual()))
            fillStateData(companyTypeStatData, "个体工商户", detail);
        if (isMoreThanZero(detail.getFamilyCompanyCountOwner()))
            fillStateData(companyTypeStatData, "个人独资企业", detail);
        if (isMoreThanZero(detail.getFamilyCompanyCountLimited()))
            fillStateData(companyTypeStatData, "有限责任公司", detail);
        if (isMoreThanZero(detail.getFamilyCompanyCountPartner()))
            fillStateData(companyTypeStatData, "合伙企业", detail);
        if (isMoreThanZero(detail.getFamilyCompanyCountOthers()))
            fillStateData(companyTypeStatData, "其他", detail);
        // The three role checks are mutually exclusive. For example, shareholder 2 with manager 0
        // goes to only-shareholder, while shareholder 2 with manager 1 goes to the leader bucket.
        if (isMoreThanZero(detail.getBuscompanyShareholderNum()) && isSameAsZero(detail.getBuscompanyManagerNum()))
            fillStateData(onlyShareholderStatData, "合计", detail);
        if (isMoreThanZero(detail.getBuscompanyManagerNum()) && isSameAsZero(detail.getBuscompanyShareholderNum()))
            fillStateData(onlyManagerStatData, "合计", detail);
        if (isMoreThanZero(detail.getBuscompanyShareholderNum()) && isMoreThanZero(detail.getBuscompanyManagerNum()))
            fillStateData(leaderStatData, "合计", detail);
        // A null amount skips the amount rows but still counts the detail in the other buckets.
        Double investMoney = detail.getFamilyInvestMoney();
        if (investMoney != null) {
            // Every bound is a strict less-than, so a boundary value belongs to the higher range.
            // For example, 50 fails < 50 and lands in "50-100", whose row label is "50万-100万元".
            // 10000 lands in the last, open-ended bucket.
            if (investMoney < 50)
                fillStateData(investMoneyStatData, "0-50", detail);
            else if (investMoney < 100)
                fillStateData(investMoneyStatData, "50-100", detail);
            else if (investMoney < 1000)
                fillStateData(investMoneyStatData, "100-1000", detail);
            else if (investMoney < 10000)
                fillStateData(investMoneyStatData, "1000-10000", detail);
            else
                fillStateData(investMoneyStatData, "10000", detail);
        }
        if (isMoreThanZero(detail.getBuscompanyEconomicNum()))
            fillStateData(economicStatData, "合计", detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // Rows are added in this fixed list order. Only the children inside the type and amount
        // rows are sorted, by the third array element in their mapper data.
        List<SumRow> result = new ArrayList<>();
        result.add(generateRowForAll());
        result.add(generateCompanyTypeSumRow());
        result.add(generateRowForOnlyShareholder());
        result.add(generateRowForOnlyManager());
        result.add(generateRowForLeader());
        result.add(generateInvestMoneySumRow());
        result.add(generateRowForEconomic());
        return result;
    }

    private SumRow generateRowForAll() {
        return generateRow("all", "合计", allStatData.get("合计"));
    }

    private SumRow generateRowForOnlyShareholder() {
        return generateRow("shareholder", "仅为股东（合伙人、所有人）的", onlyShareholderStatData.get("合计"));
    }

    private SumRow generateRowForOnlyManager() {
        return generateRow("position", "仅担任高级职务的", onlyManagerStatData.get("合计"));
    }

    private SumRow generateRowForLeader() {
        return generateRow("shareholderAndPosition", "为股东（合伙人、所有人）且担任高级职务的", leaderStatData.get("合计"));
    }

    private SumRow generateRowForEconomic() {
        return generateRow("interest", "与报告人所在单位（系统）直接发生过商品、劳务、服务等经济关系的", economicStatData.get("合计"));
    }

    /**
     * Each array holds the child row key, the child row name and the sort position, in that order.
     * The false flag is harmless here, because this map has no "合计" key to skip.
     */
    private SumRow generateInvestMoneySumRow() {
        Map<String, String[]> mapData = new HashMap<>();
        mapData.put("0-50", new String[] { "01", "50万元以下", "1" });
        mapData.put("50-100", new String[] { "02", "50万-100万元", "2" });
        mapData.put("100-1000", new String[] { "03", "100万-1000万元", "3" });
        mapData.put("1000-10000", new String[] { "04", "1000万-1亿元", "4" });
        mapData.put("10000", new String[] { "05", "1亿元及以上", "5" });
        return generateRowForStatData("total", "按投资总金额", investMoneyStatData,
                new EnumerableKeyRowKeyToRowNameMapper(mapData),
                false);
    }

    /**
     * The child row key codes do not follow display order. For example, "股份有限公司" has key "05" but
     * is sorted first by its position "1".
     */
    private SumRow generateCompanyTypeSumRow() {
        Map<String, String[]> mapData = new HashMap<>();
        mapData.put("股份有限公司", new String[] { "05", "股份有限公司", "1" });
        mapData.put("有限责任公司", new String[] { "06", "有限责任公司", "2" });
        mapData.put("个体工商户", new String[] { "01", "个体工商户", "3" });
        mapData.put("个人独资企业", new String[] { "02", "个人独资企业", "4" });
        mapData.put("合伙企业", new String[] { "03", "合伙企业", "5" });
        mapData.put("国（境）外企业", new String[] { "07", "国（境）外企业", "6" });
        mapData.put("其他", new String[] { "04", "其他", "7" });
        return generateRowForStatData("type", "按投资类型", companyTypeStatData,
                new EnumerableKeyRowKeyToRowNameMapper(mapData),
                false);
    }
}
