/*
 * Older, deprecated tally that counts details only by company type and by investment-amount band,
 * with no year and no filter on shareholder or manager counts. process puts each detail into the
 * type buckets it matches. Only details with a non-null investment amount then feed the total and
 * one band. getResultSumRow returns two rows, type first and investment second.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class BusinessCountProcessor extends CountProcessor {

    /**
     * Same layout as in Business2023CountProcessor: bucket name to a structure from
     * getEmptyStatData.
     */
    private Map<String, Map<String, Map<String, Integer>>> companyTypeStatData;

    private Map<String, Map<String, Map<String, Integer>>> investMoneyStatData;

    /**
     * Here the total lives inside investMoneyStatData, not in a separate map, and it is seeded
     * with the five bands.
     */
    public BusinessCountProcessor() {
        companyTypeStatData = new HashMap<>();
        investMoneyStatData = new HashMap<>();
        companyTypeStatData.put("股份有限公司", getEmptyStatData());
        companyTypeStatData.put("国（境）外企业", getEmptyStatData());
        companyTypeStatData.put("个体工商户", getEmptyStatData());
        companyTypeStatData.put("个人独资企业", getEmptyStatData());
        companyTypeStatData.put("有限责任公司", getEmptyStatData());
        companyTypeStatData.put("合伙企业", getEmptyStatData());
        companyTypeStatData.put("其他", getEmptyStatData());
        investMoneyStatData.put("合计", getEmptyStatData());
        investMoneyStatData.put("0-50", getEmptyStatData());
        investMoneyStatData.put("50-100", getEmptyStatData());
        investMoneyStatData.put("100-1000", getEmptyStatData());
        investMoneyStatData.put("1000-10000", getEmptyStatData());
        investMoneyStatData.put("10000", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // There is no early skip, so every detail reaches the type checks, even one with no
        // business roles. A detail can land in several type buckets.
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
        Double investMoney = detail.getFamilyInvestMoney();
        // This return is the last step, so the type counts above are already recorded for details
        // without an amount.
        if (investMoney == null) {
            return;
        }
        // The total is counted only alongside a band and the bands cover every value, so the total
        // always equals the sum of the five band counts. For example, amounts 30, 80 and null give
        // a total of 2.
        fillStateData(investMoneyStatData, "合计", detail);
        // Same half-open bands as the 2023 variant: 50 goes to 50-100 and 10000 to the top band.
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

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        result.add(generateCompanyTypeSumRow());
        result.add(generateInvestMoneySumRow());
        return result;
    }
    
    private SumRow generateInvestMoneySumRow() {
        Map<String, String[]> mapData = new HashMap<>();
        // Unlike the 2023 variant, the total key has its own mapper entry here, and the call
        // passes true instead of false.
        mapData.put("合计", new String[]{"all", "合计", "0"});
        mapData.put("0-50", new String[]{"01", "50万元以下", "1"});
        mapData.put("50-100", new String[]{"02", "50万-100万元", "2"});
        mapData.put("100-1000", new String[]{"03", "100万-1000万元", "3"});
        mapData.put("1000-10000", new String[]{"04", "1000万-1亿元", "4"});
        mapData.put("10000", new String[]{"05", "1亿元及以上", "5"});
        return generateRowForStatData("total", "按投资总金额", investMoneyStatData, 
                new EnumerableKeyRowKeyToRowNameMapper(mapData), true);
    }

    private SumRow generateCompanyTypeSumRow() {
        // Identical to the 2023 company-type mapping, so the codes in both tables line up.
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

}
