/*
 * Builds the business-involvement summary table for one reporting year by sorting each
 * MiddleBasicInfoDetail into buckets across seven maps. The constructor seeds every bucket with an
 * empty structure from getEmptyStatData. Each process call then adds the detail to the buckets it
 * matches through fillStateData. getResultSumRow turns the seven maps into seven SumRows in a
 * fixed order, so it reads whatever process has accumulated up to that call. The year matters only
 * for the label of the investment-amount row.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Business2023CountProcessor extends CountProcessor {

    /**
     * Kept as a string and parsed with Integer.parseInt each time the investment row is generated,
     * so a non-numeric or null year fails there, not in the constructor.
     */
    private String year;

    /**
     * Outer key is the bucket name; the inner maps come from getEmptyStatData and are updated only
     * through fillStateData.
     */
    private Map<String, Map<String, Map<String, Integer>>> allStatData;

    private Map<String, Map<String, Map<String, Integer>>> companyTypeStatData;

    private Map<String, Map<String, Map<String, Integer>>> onlyShareholderStatData;

    private Map<String, Map<String, Map<String, Integer>>> onlyManagerStatData;

    private Map<String, Map<String, Map<String, Integer>>> leaderStatData;

    private Map<String, Map<String, Map<String, Integer>>> investMoneyStatData;

    private Map<String, Map<String, Map<String, Integer>>> businessStandardAffirmStatData;

    /**
     * Every key that process writes and the generate methods read is seeded here, so a bucket no
     * detail reached still yields a row instead of a null lookup.
     */
    public Business2023CountProcessor(String year) {
        this.year = year;
        allStatData = new HashMap<>();
        companyTypeStatData = new HashMap<>();
        onlyShareholderStatData = new HashMap<>();
        onlyManagerStatData = new HashMap<>();
        leaderStatData = new HashMap<>();
        investMoneyStatData = new HashMap<>();
        businessStandardAffirmStatData = new HashMap<>();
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
        businessStandardAffirmStatData.put("已规范", getEmptyStatData());
        businessStandardAffirmStatData.put("正在规范", getEmptyStatData());
        businessStandardAffirmStatData.put("尚未规范", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // Details with neither a shareholder count nor a manager count are skipped from every
        // table, including company type, investment and standard-affirm, not just the role rows.
        if (isSameAsZero(detail.getBuscompanyShareholderNum())
            && isSameAsZero(detail.getBuscompanyManagerNum())) {
            return;
        }
        // Every detail that passes the filter above is counted in the grand total.
        fillStateData(allStatData, "合计", detail);
        // Company-type buckets are not exclusive: a detail with both a share-company count and a
        // limited-company count goes into both buckets. Each bucket counts the detail once,
        // whatever the size of its count.
        if (isMoreThanZero(detail.getFamilyCompanyCountShare())) {
            fillStateData(companyTypeStatData, "股份有限公司", detail);
        }
        if (isMoreThanZero(detail.getFamilyCompanyCountAbroad())) {
            fillStateData(companyTypeStatData, "国（境）外企业", detail);
        }
        if (isMoreThanZero(detail.getFamilyCompanyCountIndividual())) {
            fillStateData(companyTypeStatData, "个体工商户", detail);
        }
        if (isMoreThanZero(detail.getFamilyCompanyCountOwner())) {
            fillStateData(companyTypeStatData, "个人独资企业", detail);
        }
        if (isMoreThanZero(detail.getFamilyCompanyCountLimited())) {
            fillStateData(companyTypeStatData, "有限责任公司", detail);
        }
        if (isMoreThanZero(detail.getFamilyCompanyCountPartner())) {
            fillStateData(companyTypeStatData, "合伙企业", detail);
        }
        if (isMoreThanZero(detail.getFamilyCompanyCountOthers())) {
            fillStateData(companyTypeStatData, "其他", detail);
        }
        // The three role checks are mutually exclusive. For example, shareholder 2 and manager 0
        // go only to onlyShareholder, 0 and 3 only to onlyManager, and 2 and 3 only to leader.
        if (isMoreThanZero(detail.getBuscompanyShareholderNum())
            && isSameAsZero(detail.getBuscompanyManagerNum())) {
            fillStateData(onlyShareholderStatData, "合计", detail);
        }
        if (isMoreThanZero(detail.getBuscompanyManagerNum())
            && isSameAsZero(detail.getBuscompanyShareholderNum())) {
            fillStateData(onlyManagerStatData, "合计", detail);
        }
        if (isMoreThanZero(detail.getBuscompanyShareholderNum())
            && isMoreThanZero(detail.getBuscompanyManagerNum())) {
            fillStateData(leaderStatData, "合计", detail);
        }
        // Bands are half-open with the lower bound inclusive. 49.99 falls in 0-50, 50 in 50-100,
        // and exactly 10000 in the top band; negatives land in 0-50. A null amount skips banding,
        // but the detail stays counted everywhere else.
        Double investMoney = detail.getFamilyInvestMoney();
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
        // Unlike the other buckets, these pass the detail's own count to fillStateData, and
        // intValue drops any fraction, so 2.7 is passed as 2. More than one status may be filled
        // for the same detail.
        if (isMoreThanZero(detail.getBusinessStandardAffirm01())) {
            fillStateData(businessStandardAffirmStatData, "已规范", detail, detail.getBusinessStandardAffirm01().intValue());
        }
        if (isMoreThanZero(detail.getBusinessStandardAffirm02())) {
            fillStateData(businessStandardAffirmStatData, "正在规范", detail, detail.getBusinessStandardAffirm02().intValue());
        }
        if (isMoreThanZero(detail.getBusinessStandardAffirm03())) {
            fillStateData(businessStandardAffirmStatData, "尚未规范", detail, detail.getBusinessStandardAffirm03().intValue());
        }
    }

    /**
     * Row order is fixed: total, company type, shareholder only, manager only, both roles,
     * investment amount, standard affirm.
     */
    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        result.add(generateRowForAll());
        result.add(generateCompanyTypeSumRow());
        result.add(generateRowForOnlyShareholder());
        result.add(generateRowForOnlyManager());
        result.add(generateRowForLeader());
        result.add(generateInvestMoneySumRow());
        result.add(generateBusinessStandardAffirmSumRow());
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

    private SumRow generateInvestMoneySumRow() {
        // Keys must match the constructor's investMoneyStatData keys exactly, or that bucket has
        // no mapper entry. The false flag differs from BusinessCountProcessor, which passes true
        // for a map that also carries a total key.
        Map<String, String[]> mapData = new HashMap<>();
        mapData.put("0-50", new String[]{"01", "50万元以下", "1"});
        mapData.put("50-100", new String[]{"02", "50万-100万元", "2"});
        mapData.put("100-1000", new String[]{"03", "100万-1000万元", "3"});
        mapData.put("1000-10000", new String[]{"04", "1000万-1亿元", "4"});
        mapData.put("10000", new String[]{"05", "1亿元及以上", "5"});
        // From 2025 on, the same bands are labelled as paid-in total amount instead of investment
        // total; the bucket boundaries do not change.
        if (Integer.parseInt(year) >= 2025) {
            return generateRowForStatData("total", "按实缴总金额", investMoneyStatData,
                    new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
        }
        return generateRowForStatData("total", "按投资总金额", investMoneyStatData, 
                new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }

    private SumRow generateCompanyTypeSumRow() {
        // Insertion order carries no meaning here because HashMap does not keep it; only the
        // key-to-array pairs reach the mapper.
        Map<String, String[]> mapData = new HashMap<>();
        mapData.put("股份有限公司", new String[]{"05", "股份有限公司", "1"});
        mapData.put("有限责任公司", new String[]{"06", "有限责任公司", "2"});
        mapData.put("个体工商户", new String[]{"01", "个体工商户", "3"});
        mapData.put("个人独资企业", new String[]{"02", "个人独资企业", "4"});
        mapData.put("合伙企业", new String[]{"03", "合伙企业", "5"});
        mapData.put("国（境）外企业", new String[]{"07", "国（境）外企业", "6"});
        mapData.put("其他", new String[]{"04", "其他", "7"});
        return generateRowForStatData("type", "按投资类型", companyTypeStatData, 
                new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }

    private SumRow generateBusinessStandardAffirmSumRow() {
        // Keys mirror the three status buckets filled in process from BusinessStandardAffirm01, 02
        // and 03 in that order.
        Map<String, String[]> mapData = new HashMap<>();
        mapData.put("已规范", new String[]{"0", "已规范", "1"});
        mapData.put("正在规范", new String[]{"1", "正在规范", "2"});
        mapData.put("尚未规范", new String[]{"2", "尚未规范", "3"});
        return generateRowForStatData("standardAffirm", "该经商办企业行为按经商办企业管理规定认定规范情况（家数）", 
                businessStandardAffirmStatData, new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
    }

}
