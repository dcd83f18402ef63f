package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Builds the Chinese narrative paragraphs of the summary report from mapper query results. Each
 * paragraph is assembled from counts, rates and comparisons with the previous year.
 */
@Service
public class SumCpsServiceImpl implements SumCpsService {
    @Resource
    private SumCpsMapper sumCpsMapper;

    /**
     * Writes three paragraphs into dataMap under "OHtext1", "OHtext2" and "OHtext3".
     * ConcurrentHashMap rejects null values, but every value put here is the result of toString or
     * concatenation, so it is never null. The mapper must return a non-null "count" in
     * countOverseasHouse's result, or the parse below fails.
     */
    @Override
    public void consOverseasHouse(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) {
        // Working copies, so the keys added below (stockColumn, groupBy, stockTable, moneyType)
        // are not written into the caller's maps.
        Map<String, Object> param = new HashMap<>();
        param.putAll(currentYearParam);
        Map<String, Object> paramLast = new HashMap<>();
        paramLast.putAll(lastYearParam);
        StringBuffer sb = new StringBuffer();
        // 本年度
        Map<String, Object> countMap = sumCpsMapper.countOverseasHouse(param);
        Map<String, Object> countMap1 = sumCpsMapper.countOverseasHouse(lastYearParam);
        int count = Integer.parseInt(countMap.get("count").toString());
        // A missing total counts as zero, so the year-over-year difference still computes when
        // either year has no rows.
        BigDecimal total = countMap.get("total") == null ? BigDecimal.ZERO : new BigDecimal(countMap.get("total").toString());
        // 上一年度
        BigDecimal total1 = countMap1.get("total") == null ? BigDecimal.ZERO : new BigDecimal(countMap1.get("total").toString());
        // 上次对比
        BigDecimal total2 = total.subtract(total1);
        String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
        // A zero difference is worded as an increase. The magnitude is appended with abs() so the
        // sign is carried only by the word.
        String text_gtlt = total2.compareTo(BigDecimal.ZERO) >= 0 ? "增加" : "减少";
        sb.append("报告有不动产情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%。这").append(count).append("名领导干部共报告国（境）外不动产").append(total).append("处，比上年度")
                .append(text_gtlt).append(total2.abs()).append("处。");
        // 本年度
        List<Map<String, Object>> childMap = sumCpsMapper.childOverseasHouse(param);
        sb.append("从报告的国（境）外不动产数量看");
        int c4 = 0;
        // Rows are written in the order the mapper returns them. Every row with 4 or more
        // properties goes into one closing bucket. Example: rows (1,3), (2,2), (4,2), (5,1) give
        // "有1处的3人，有2处的2人" and c4 = 3.
        for (Map<String, Object> cMap : childMap) {
            int h = toInt(cMap.get("house"));
            int c = toInt(cMap.get("count"));
            if (h >= 4) {
                c4 += c;
            }else {
                sb.append("，有").append(h).append("处的").append(c).append("人");
            }
        }
        // Closes the sentence either way. Without the 4+ bucket it ends right after the last
        // per-row phrase.
        if (c4 >0) {
            sb.append("，有4处及以上的").append(c4).append("人。");
        }else {
            sb.append("。");
        }
        // maxStock reads the column named here. The key stays in param until it is overwritten by
        // "overseas_house_total" further down.
        param.put("stockColumn", "overseas_house_count");
        Map<String, Object> max = sumCpsMapper.maxStock(param);
        if (max != null) {
            // total is parsed as an int here, unlike jointStockMax, which keeps it as BigDecimal.
            // jobLevel and workUnit must be non-null whenever a row is returned.
            int h = Integer.parseInt(max.get("total").toString());
            String jobLevel = max.get("jobLevel").toString();
            String workUnit = max.get("workUnit").toString();
            sb.append("报告数量最多为").append(h).append("处，系").append(workUnit).append("某").append(jobLevel).append("领导干部。");
        }else {
            sb.append("报告数量最多为0处。");
        }
        // The grouped breakdowns are queried only when someone reported, so an empty year costs no
        // extra queries. groupBy is overwritten before each query and removed afterwards, so the
        // country and bracket queries below run ungrouped.
        if (count > 0) {
            param.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockSituation(param);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            // Version grouping needs both a non-blank "version" and a "versions" entry. Otherwise
            // null is passed for that breakdown.
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                param.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getStockSituation(param);
            }
            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,Boolean.FALSE)));
            param.remove("groupBy");
        }
        dataMap.put("OHtext1", sb.toString());

        StringBuffer sb2 = new StringBuffer();
        sb2.append("这").append(count).append("名领导干部报告的国（境）外不动产主要分布在");
        param.put("stockTable", "t_sta_overseas_house");
        List<Map<String, Object>> countryList = sumCpsMapper.countryOverseasHouse(param);
        for (Map<String, Object> c : countryList) {
            sb2.append(c.get("country")).append("（").append(c.get("total")).append("处）、");
        }
        // Replaces the trailing "、" after the last country with "。". With no countries, the prefix
        // is stored as is.
        if (countryList.size() > 0) {
            dataMap.put("OHtext2", sb2.substring(0, sb2.length() - 1) + "。");
        }else {
            dataMap.put("OHtext2", sb2.toString());
        }
        StringBuffer sb3 = new StringBuffer();
        // 总数额
        param.put("stockColumn", "overseas_house_total");
        // The five codes are queried in the same order as the five bracket sentences below: 6
        // pairs with "50万元以下" and 8 with "1亿元及以上". Rates use count, the people reporting overseas
        // property, as the base, not the total number of reporters.
        param.put("moneyType", "6");
        int count1 = sumCpsMapper.countStock(param);
        String rate1 = ConsDataHandler.getProportion100RemoveZero(count1, count);
        param.put("moneyType", "3");
        int count2 = sumCpsMapper.countStock(param);
        String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
        param.put("moneyType", "4");
        int count3 = sumCpsMapper.countStock(param);
        String rate3 = ConsDataHandler.getProportion100RemoveZero(count3, count);
        param.put("moneyType", "7");
        int count4 = sumCpsMapper.countStock(param);
        String rate4 = ConsDataHandler.getProportion100RemoveZero(count4, count);
        param.put("moneyType", "8");
        int count5 = sumCpsMapper.countStock(param);
        String rate5 = ConsDataHandler.getProportion100RemoveZero(count5, count);
        sb3.append("这").append(count).append("名领导干部中，")
                .append("报告在国（境）外的房产等不动产数额为50万元以下的").append(count1).append("人，占比").append(rate1).append("%。")
                .append("报告在国（境）外的房产等不动产数额为50万元-100万元的").append(count2).append("人，占比").append(rate2).append("%。")
                .append("报告在国（境）外的房产等不动产数额为100万元-1000万元的").append(count3).append("人，占比").append(rate3).append("%。")
                .append("报告在国（境）外的房产等不动产数额为1000万元-1亿元的").append(count4).append("人，占比").append(rate4).append("%。")
                .append("报告在国（境）外的房产等不动产数额为1亿元及以上的").append(count5).append("人，占比").append(rate5).append("%。");

        dataMap.put("OHtext3", sb3.toString());

    }

    /**
     * Sets moneyType on both maps passed in, and the value stays there after return. Rates are
     * percentages of all reporters in each year.
     */
    private String jointStock1(Map<String, Object> param, Map<String, Object> paramLast, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear, String moneyType, int count) {
        param.put("moneyType", moneyType);
        paramLast.put("moneyType", moneyType);
        StringBuffer sb = new StringBuffer();
        int countLast = sumCpsMapper.countStock(paramLast);
        // 对比上年
        int compareLast = count - countLast;
        String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
        String rateLast = ConsDataHandler.getProportion100RemoveZero(countLast, t_actualReportTotalNumLastYear);
        // Both rates must be numeric strings, or the BigDecimal constructor throws. The result is
        // a percentage-point difference. Example: "12.5" and "10" give 2.5, worded "增长2.5%".
        BigDecimal compareRateLast = new BigDecimal(rate).subtract(new BigDecimal(rateLast));
        // 上次对比文本描述
        String compareLastText = compareLast >= 0 ? "增加" : "减少";
        String compareRateLastText = compareRateLast.compareTo(BigDecimal.ZERO) >= 0 ? "增长" : "降低";
        sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%，比上年度").append(compareLastText).append(Math.abs(compareLast)).append("人，占比")
                .append(compareRateLastText).append(compareRateLast.abs()).append("%。");
        if (count > 0) {
            param.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockSituation(param);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                param.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getStockSituation(param);
            }
            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,Boolean.FALSE)));
            param.remove("groupBy");
        }
        return sb.toString();
    }

    /**
     * Rates use this bracket's count over count for the current year, and over countLast for last
     * year. So the comparison is between shares, not between head counts.
     */
    private String jointStock2(Map<String, Object> param, Map<String, Object> paramLast, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear, String moneyType, String moneyText, int count, int countLast) {
        StringBuffer sb = new StringBuffer();
        param.put("moneyType", moneyType);
        paramLast.put("moneyType", moneyType);
        int count2 = sumCpsMapper.countStock(param);
        int countLast2 = sumCpsMapper.countStock(paramLast);
        int compareLast2 = count2 - countLast2;
        String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
        String rateLast2 = ConsDataHandler.getProportion100RemoveZero(countLast2, countLast);

        BigDecimal compareRateLast2 = new BigDecimal(rate2).subtract(new BigDecimal(rateLast2));
        // 上次对比文本描述
        String compareLastText2 = compareLast2 >= 0 ? "增加" : "减少";
        String compareRateLastText2 = compareRateLast2.compareTo(BigDecimal.ZERO) >= 0 ? "提高" : "降低";
        sb.append("这").append(count).append("名领导干部中，").append(moneyText).append(count2).append("人，占比").append(rate2).append("%，比上年度").append(compareLastText2).append(Math.abs(compareLast2)).append("人，占比")
                .append(compareRateLastText2).append(compareRateLast2.abs()).append("%。");
        // The breakdown depends on count2, this bracket's own count, not on the base count.
        if (count2 > 0) {
            param.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockSituation(param);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                param.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getStockSituation(param);
            }
            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,Boolean.FALSE)));
            param.remove("groupBy");
        }
        return sb.toString();
    }

    /**
     * param must already carry the column and filters that maxStock expects. toPlainString keeps
     * large or scaled amounts out of exponent notation; for example, a value held as 1E+3 prints
     * as 1000.
     */
    private String jointStockMax(Map<String, Object> param, String moneyText) {
        Map<String, Object> max = sumCpsMapper.maxStock(param);
        StringBuffer sb = new StringBuffer();
        if (max != null) {
            BigDecimal total = new BigDecimal(max.get("total").toString());
            String jobLevel = max.get("jobLevel").toString();
            String workUnit = max.get("workUnit").toString();
            sb.append(moneyText).append(handNumber(total.toPlainString())).append("万元，系").append(workUnit).append("某").append(jobLevel).append("领导干部。");
        }else {
            sb.append(moneyText).append("0万元。");
        }
        return sb.toString();
    }

    /**
     * Same as jointStock1 without the last-year comparison. moneyType stays set in param after
     * return.
     */
    private String jointOverseasStock1(Map<String, Object> param, int t_actualReportTotalNum, String moneyType, int count) {
        param.put("moneyType", moneyType);
        StringBuffer sb = new StringBuffer();
        String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
        sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%。");
        if (count > 0) {
            param.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockSituation(param);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                param.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getStockSituation(param);
            }
            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,Boolean.FALSE)));
            param.remove("groupBy");
        }
        return sb.toString();
    }

    /**
     * Runs the five bracket codes in a fixed order, each paired with its text argument. param is
     * left holding moneyType "8".
     */
    private String jointOverseasStock2(Map<String, Object> param, int count, String moneyText1, String moneyText2, String moneyText3, String moneyText4, String moneyText5) {
        StringBuffer sb = new StringBuffer();
        // 总数额
        param.put("moneyType", "6");
        int count1 = sumCpsMapper.countStock(param);
        String rate1 = ConsDataHandler.getProportion100RemoveZero(count1, count);
        param.put("moneyType", "3");
        int count2 = sumCpsMapper.countStock(param);
        String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
        param.put("moneyType", "4");
        int count3 = sumCpsMapper.countStock(param);
        String rate3 =  ConsDataHandler.getProportion100RemoveZero(count3, count);
        param.put("moneyType", "7");
        int count4 = sumCpsMapper.countStock(param);
        String rate4 = ConsDataHandler.getProportion100RemoveZero(count4, count);
        param.put("moneyType", "8");
        int count5 = sumCpsMapper.countStock(param);
        String rate5 = ConsDataHandler.getProportion100RemoveZero(count5, count);
        sb.append("这").append(count).append("名领导干部中，")
                .append(moneyText1).append(count1).append("人，占比").append(rate1).append("%。")
                .append(moneyText2).append(count2).append("人，占比").append(rate2).append("%。")
                .append(moneyText3).append(count3).append("人，占比").append(rate3).append("%。")
                .append(moneyText4).append(count4).append("人，占比").append(rate4).append("%。")
                .append(moneyText5).append(count5).append("人，占比").append(rate5).append("%。");
        return sb.toString();
    }

    /**
     * overseasCount is a count of person-times (人次), not of distinct people. Countries are queried
     * only when it is positive.
     */
    private String jointOverseasCountry(Map<String, Object> param, int count, String countryText) {
        StringBuffer sb = new StringBuffer();
        // 数量
        int overseasCount = sumCpsMapper.countOverseasStock(param);
        sb.append("这").append(count).append(countryText).append(overseasCount).append("人次");
        if (overseasCount > 0) {
            List<Map<String, Object>> countryList = sumCpsMapper.countryOverseasStock(param);
            sb.append("，主要分布在");
            for (Map<String, Object> c : countryList) {
                sb.append(c.get("country")).append("（").append(handNumber(c.get("total"))).append("万元）、");
            }
            // Drops the final "、" and ends the sentence.
            return sb.substring(0, sb.length() - 1) + "。";
        }else {
            sb.append("。");
            return sb.toString();
        }
    }
}
