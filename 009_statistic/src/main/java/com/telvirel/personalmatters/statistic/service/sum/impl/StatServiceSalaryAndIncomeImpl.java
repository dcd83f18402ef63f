/*
 * Builds the salary and the income sections of a two-year statistics report and writes them into
 * one shared data map. statisticData loads basic-info rows for the current and the previous year.
 * getMoneyStatData folds each year's rows into an IncomeStatData, once for salary and once for
 * income. fillStatData then turns each pair of years into averages, year-on-year differences,
 * money-interval counts, grouped content and the lowest and highest earner's details. Keys are
 * written with "Salary" in the name, and setData swaps that word for "Income" in the income pass,
 * so both passes share one map without clashing.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.code.syscode.pojo.CodeData;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfo;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 工资及劳务所得统计Service层业务逻辑实现类
 */
@Service("salaryStatService")
public class StatServiceSalaryAndIncomeImpl extends SumCpsServiceOptimizeImpl {

    private static final Logger log = LoggerFactory.getLogger(StatServiceSalaryAndIncomeImpl.class);

    /**
     * currentYearParam must hold non-null year, version, inclSubFlg, unitId and subVersion,
     * because each is read with toString. lastYearParam supplies only its year. Each year's row
     * list is fetched once and reused for both money types, so salary and income are counted over
     * the same set of rows.
     */
    @Override
    public void statisticData(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam,
                              Map<String, Object> dataMap, int thisYearReporterCount, int lastYearReporterCount) {
        String currentYear = currentYearParam.get("year").toString();
        String lastYear = lastYearParam.get("year").toString();
        String version = currentYearParam.get("version").toString();
        String includeSubUnitFlag = currentYearParam.get("inclSubFlg").toString();
        String unitId = currentYearParam.get("unitId").toString();
        String subVersion = currentYearParam.get("subVersion").toString();
        List<MiddleBasicInfo> basicInfoList = getAllStatBasicInfoList(currentYearParam, currentYear, unitId, version, subVersion, includeSubUnitFlag);
        IncomeStatData thisYearSalaryData = getMoneyStatData(currentYear, basicInfoList, ConsDataHandler.IncomeTypeEnum.SALARY);
        IncomeStatData thisYearIncomeData = getMoneyStatData(currentYear, basicInfoList, ConsDataHandler.IncomeTypeEnum.INCOME);
        // The previous year's rows are queried with the current year's parameter map and filters;
        // only the year string differs.
        List<MiddleBasicInfo> lastYearInfoList = getAllStatBasicInfoList(currentYearParam, lastYear, unitId, version, subVersion, includeSubUnitFlag);
        IncomeStatData lastYearSalaryData = getMoneyStatData(lastYear, lastYearInfoList, ConsDataHandler.IncomeTypeEnum.SALARY);
        IncomeStatData lastYearIncomeData = getMoneyStatData(lastYear, lastYearInfoList, ConsDataHandler.IncomeTypeEnum.INCOME);
        fillStatData(currentYearParam, dataMap, thisYearSalaryData, lastYearSalaryData, ConsDataHandler.IncomeTypeEnum.SALARY, thisYearReporterCount, lastYearReporterCount);
        fillStatData(currentYearParam, dataMap, thisYearIncomeData, lastYearIncomeData, ConsDataHandler.IncomeTypeEnum.INCOME, thisYearReporterCount, lastYearReporterCount);
    }

    /**
     * Writes one money type's figures into dataMap from two aggregated years. The reporter counts
     * are whole-population totals, while each IncomeStatData's personCount covers only rows that
     * had a value for this money type.
     */
    private void fillStatData(Map<String, Object> currentYearParam, Map<String, Object> dataMap, IncomeStatData thisYearData, IncomeStatData lastYearData, ConsDataHandler.IncomeTypeEnum moneyTypeEnum, int thisYearReporterCount, int lastYearReporterCount) {
        String thisYearAvg = ConsDataHandler.getAvgRemoveZero(thisYearData.personCount, thisYearData.totalSalary);
        String lastYearAvg = ConsDataHandler.getAvgRemoveZero(lastYearData.personCount, lastYearData.totalSalary);
        // The result is later parsed with new BigDecimal, so both averages and their difference
        // must be plain numeric strings.
        String diff = ConsDataHandler.getDifferenceRemoveZero(thisYearAvg, lastYearAvg);
        // Only two labels are possible here, and setData substitutes that label for "Salary" in
        // every key name.
        String moneyType = moneyTypeEnum == ConsDataHandler.IncomeTypeEnum.SALARY ? "Salary" : "Income";
        // 中层干部年平均工资
        setData(dataMap, "perCapitaAnnualSalary", moneyType, thisYearAvg);

        // 中层干部年平均工资同比增长
        setData(dataMap, "perCapitaAnnualSalaryYearOnYear", moneyType, ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.MONEY_VALUE));

        // 中层干部年平均工资填报人数
        setData(dataMap, "perCapitaAnnualSalaryNum", moneyType, thisYearData.personCount);

        // 本年度，全市（领域）中层干部共计<u>XXXX</u>人。
        if ("Income".equals(moneyType)) {
            // These keys bypass setData, so they are written only in the income pass, and the
            // salary pass has no matching keys. The rate compares this year's income reporters
            // with all reporters this year.
            dataMap.put("cadreNumIncome", thisYearData.personCount);
            dataMap.put("cadreRateIncome", ConsDataHandler.getProportion100RemoveZero(thisYearData.personCount, thisYearReporterCount));
            // 根据岗位级别、单位性质、党政岗位 三个维度统计
            dataMap.put("cadreNumIncomeJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.generateCategoryStatContent(currentYearParam, thisYearData.categoryStatData, false)));
        }

        // 按金额区间统计人数、占比及同比变化
        Map<String, Object> cateData = getCategoryContentByMoneyInterval(currentYearParam, thisYearData, lastYearData, "0-10", thisYearReporterCount, lastYearReporterCount);
        // Each interval name must match the names used in getMoneyStatData and the IncomeStatData
        // constructor. The suffix becomes part of the key, for example
        // cadreNumSalaryBetween0And10, or cadreNumIncomeBetween0And10 in the income pass.
        setMoneyIntervalData(dataMap, moneyType, cateData, "Between0And10");

        Map<String, Object> cateData1 = getCategoryContentByMoneyInterval(currentYearParam, thisYearData, lastYearData, "10-20", thisYearReporterCount, lastYearReporterCount);
        setMoneyIntervalData(dataMap, moneyType, cateData1, "Between10And20");

        Map<String, Object> cateData2 = getCategoryContentByMoneyInterval(currentYearParam, thisYearData, lastYearData, "20-50", thisYearReporterCount, lastYearReporterCount);
        setMoneyIntervalData(dataMap, moneyType, cateData2, "Between20And50");

        Map<String, Object> cateData3 = getCategoryContentByMoneyInterval(currentYearParam, thisYearData, lastYearData, "50-100", thisYearReporterCount, lastYearReporterCount);
        setMoneyIntervalData(dataMap, moneyType, cateData3, "Between50And100");

        Map<String, Object> cateData4 = getCategoryContentByMoneyInterval(currentYearParam, thisYearData, lastYearData, "100+", thisYearReporterCount, lastYearReporterCount);
        setMoneyIntervalData(dataMap, moneyType, cateData4, "MoreThan100");

        // An unchecked cast of a list the caller places in the parameter map; a missing entry
        // fails here with a NullPointerException. Code 6250 is dropped before the job-level groups
        // are built.
        List<CodeData> codeDataList = (List<CodeData>) currentYearParam.get("a0501bList");
        codeDataList = codeDataList.stream().filter(c -> !"6250".equals(c.getCode())).collect(Collectors.toList());
        // specialType is optional and defaults to an empty string, which selects the general
        // grouping branch.
        String specialType = currentYearParam.containsKey("specialType") ? currentYearParam.get("specialType").toString() : "";
        String jobLevelGroupContent;
        if ("bureau".equals(specialType)) {
            // 局级领域特殊处理
            jobLevelGroupContent = StatDataHelper.getGroupContentForBureau(thisYearData.personCountGroupByJobLevel, thisYearData.totalSalaryGroupByJobLevel, lastYearData.personCountGroupByJobLevel, lastYearData.totalSalaryGroupByJobLevel, codeDataList, moneyType);
        } else {
            jobLevelGroupContent = StatDataHelper.getGroupContent(thisYearData.personCountGroupByJobLevel, thisYearData.totalSalaryGroupByJobLevel, lastYearData.personCountGroupByJobLevel, lastYearData.totalSalaryGroupByJobLevel, codeDataList, moneyType, "jobGroup.properties");
        }
        // Same pattern for the rank code list, with code 0141 excluded before the rank groups are
        // built.
        List<CodeData> jobLevelCodeList = (List<CodeData>) currentYearParam.get("jobLevelList");
        jobLevelCodeList = jobLevelCodeList.stream().filter(c -> !"0141".equals(c.getCode())).collect(Collectors.toList());
        // The job-level text and the rank text are concatenated into one value, so their order in
        // the output is job level first, then rank.
        String rankGroupContent = StatDataHelper.getGroupContent(thisYearData.personCountGroupByRank, thisYearData.totalSalaryGroupByRank,lastYearData.personCountGroupByRank, lastYearData.totalSalaryGroupByRank, jobLevelCodeList, moneyType, "rankGroup.properties");

        //  中层干部按岗位和职务分组统计数据
        setData(dataMap, "cadreSalaryJobGroup", moneyType, jobLevelGroupContent + rankGroupContent);

        // 最低金额人员的金额、单位及职务
        if (new BigDecimal(thisYearAvg).doubleValue() > 0) {
            // Min and max details are published only when this year's average is positive. When a
            // year had no rows, the info maps are empty and lookups such as get("money") give
            // null.
            setData(dataMap, "minSalary",moneyType, thisYearData.minSalaryInfo.get("money"));
            setData(dataMap, "minSalaryUnit", moneyType, thisYearData.minSalaryInfo.get("workUnitName"));
            // The a0501B and rank entries come from the map that getBasicInfoData returned for the
            // chosen person.
            String minSalaryJobLevel = StatisticCommonUtil.getJobLevelOrRank(thisYearData.minSalaryInfo.get("a0501B"), thisYearData.minSalaryInfo.get("rank"));
            setData(dataMap, "minSalaryJobLevel", moneyType, minSalaryJobLevel);

            // 最高金额人员的金额、单位及职务
            setData(dataMap, "maxSalary", moneyType, thisYearData.maxSalaryInfo.get("money"));
            setData(dataMap, "maxSalaryUnit", moneyType, thisYearData.maxSalaryInfo.get("workUnitName"));
            String maxSalaryJobLevel = StatisticCommonUtil.getJobLevelOrRank(thisYearData.maxSalaryInfo.get("a0501B"), thisYearData.maxSalaryInfo.get("rank"));
            setData(dataMap, "maxSalaryJobLevel", moneyType, maxSalaryJobLevel);
        } else {
            // Writes placeholder values straight into the map. Each ternary picks the same key
            // that setData would produce for this money type.
            dataMap.put("Income".equals(moneyType) ? "minIncome" : "minSalary", "0");
            dataMap.put("Income".equals(moneyType) ? "minIncomeUnit" : "minSalaryUnit", "");
            dataMap.put("Income".equals(moneyType) ? "minIncomeJobLevel" : "minSalaryJobLevel", "");
            dataMap.put("Income".equals(moneyType) ? "maxIncome" : "maxSalary", "0");
            dataMap.put("Income".equals(moneyType) ? "maxIncomeUnit" : "maxSalaryUnit", "");
            dataMap.put("Income".equals(moneyType) ? "maxIncomeJobLevel" : "maxSalaryJobLevel", "");
        }
    }

    /**
     * Every key starts as cadreNumSalary or cadreRateSalary plus the interval suffix, and setData
     * rewrites it for the income pass. The cateData keys read here are those built by
     * getCategoryContentByMoneyInterval.
     */
    private void setMoneyIntervalData(Map<String, Object> dataMap, String moneyType, Map<String, Object> cateData, String moneyIntervalKey) {
        // 金额区间内的人数、占比、同比变化及分类统计内容
        setData(dataMap, "cadreNumSalary" + moneyIntervalKey, moneyType, cateData.get("personCount"));
        setData(dataMap, "cadreRateSalary" + moneyIntervalKey, moneyType, cateData.get("personRatio"));
        setData(dataMap, "cadreNumSalary" + moneyIntervalKey + "YearOnYear", moneyType, cateData.get("personCountDiffContent"));
        setData(dataMap, "cadreRateSalary" + moneyIntervalKey + "YearOnYear", moneyType, cateData.get("personRatioDiffContent"));
        setData(dataMap, "cadreNumSalary" + moneyIntervalKey + "JobLevelUnitTypePoliticOnJob", moneyType, cateData.get("categoryContent"));
    }


    /**
     * Each ratio is taken over that year's personCount for this money type. For example, 3 people
     * in "10-20" out of 12 with a value gives the proportion of 3 over 12.
     */
    private Map<String, Object> getCategoryContentByMoneyInterval(Map<String, Object> param, IncomeStatData thisYearData, IncomeStatData lastYearData, String moneyInterval, int thisYearReporterCount, int lastYearReporterCount) {
        Map<String, Map<String, Integer>> intervalSalary = thisYearData.categoryStatDataForMoneyInterval.get(moneyInterval);
        // personCountByMoneyInterval gains an entry only when at least one person fell into that
        // interval, so a missing entry means zero.
        Integer thisYearPersonCount = thisYearData.personCountByMoneyInterval.get(moneyInterval);
        if (thisYearPersonCount == null) {
            thisYearPersonCount = 0;
        }
        String thisPersonRatio = ConsDataHandler.getProportion100RemoveZero(thisYearPersonCount, thisYearData.personCount);
        Integer lastYearPersonCount = lastYearData.personCountByMoneyInterval.get(moneyInterval);
        if (lastYearPersonCount == null) {
            lastYearPersonCount = 0;
        }
        String lastPersonRatio = ConsDataHandler.getProportion100RemoveZero(lastYearPersonCount, lastYearData.personCount);
        // The ratio change is computed from the two formatted ratio strings, not from the raw
        // counts.
        String personRationDiff = ConsDataHandler.getDifferenceRemoveZero(thisPersonRatio, lastPersonRatio);
        String categoryContent = addAmong(ConsDataHandler.generateCategoryStatContent(param, intervalSalary, false));
        Map<String, Object> result = new HashMap<>();
        result.put("personCount", thisYearPersonCount);
        result.put("personRatio", thisPersonRatio);
        // The count change is rendered as VALUE text, while the ratio change is parsed back to a
        // double and rendered as RATE text.
        result.put("personCountDiffContent", ConsDataHandler.getText(ConsDataHandler.getDifference(thisYearPersonCount, lastYearPersonCount), ConsDataHandler.TextTypeEnum.VALUE));
        result.put("personRatioDiffContent", ConsDataHandler.getText(new BigDecimal(personRationDiff).doubleValue(),ConsDataHandler.TextTypeEnum.RATE));
        result.put("categoryContent", categoryContent);
        return result;
    }

    /**
     * replaceAll treats "Salary" as a regular expression, but it has no special characters, so
     * every literal occurrence is replaced. For example, perCapitaAnnualSalaryNum becomes
     * perCapitaAnnualIncomeNum, and in the salary pass keys stay unchanged.
     */
    private void setData(Map<String, Object> dataMap, String key, String moneyType, Object value) {
        key = key.replaceAll("Salary", moneyType);
        dataMap.put(key, value);
    }


    /**
     * Makes a single pass over the rows. An empty list returns a fresh IncomeStatData with zero
     * count and total and no min or max lookup. Rows whose value for the chosen money type is null
     * are skipped entirely, so they count in no total, group or interval.
     */
    private IncomeStatData getMoneyStatData(String year, List<MiddleBasicInfo> basicInfoList, ConsDataHandler.IncomeTypeEnum moneyType) {
        if (basicInfoList.isEmpty()) {
            return new IncomeStatData();
        }
        int personCount = 0;
        double totalSalary = 0.0D;
        String minSalaryBasicInfoId = null;
        String maxSalaryBasicInfoId = null;
        // The minimum starts above any value and the maximum at zero. A maximum id is recorded
        // only for a value above zero.
        double minSalary = Double.MAX_VALUE;
        double maxSalary = 0.0D;
        IncomeStatData statData = new IncomeStatData();
        boolean statSalary = moneyType == ConsDataHandler.IncomeTypeEnum.SALARY;
        for (MiddleBasicInfo basicInfo : basicInfoList) {
            Double money = null;
            money = statSalary ? basicInfo.getTotalSalary() : basicInfo.getTotalIncome();
            if (money == null) {
                continue;
            }
            totalSalary += money;
            personCount++;
            // 根据工资或者劳动所得 金额为依据 查询最低的工资或者劳动所得
            if (money < minSalary) {
                // Strict comparison keeps the first row reached when several share the extreme
                // value; the same holds for the maximum.
                minSalary = money;
                minSalaryBasicInfoId = basicInfo.getBasicInfoId();
            }
            // 根据工资或者劳动所得 金额为依据 查询最高的工资或者劳动所得
            if (money > maxSalary) {
                maxSalary = money;
                maxSalaryBasicInfoId = basicInfo.getBasicInfoId();
            }
            // 按金额区间归类统计
            if (money < 10) {
                // Lower bounds are inclusive and upper bounds exclusive: 10 goes to "10-20", 49.99
                // to "20-50" and 100 to "100+". Any value below 10, including a negative one,
                // lands in "0-10".
                setCategoryStatDataForMoneyInterval(statData, basicInfo, "0-10");
            } else if (money < 20) {
                setCategoryStatDataForMoneyInterval(statData, basicInfo, "10-20");
            } else if (money < 50) {
                setCategoryStatDataForMoneyInterval(statData, basicInfo, "20-50");
            } else if (money < 100) {
                setCategoryStatDataForMoneyInterval(statData, basicInfo, "50-100");
            } else {
                setCategoryStatDataForMoneyInterval(statData, basicInfo, "100+");
            }
            // 各年度填报人员根据岗位级别、单位性质、党政岗位 三个维度统计
            setCategoryStatData(statData.categoryStatData, basicInfo);

            //中层干部按岗位和职务分组统计数据
            if (StatDataHelper.shouldStatRank(basicInfo)) {
                // Rank groups count only rows accepted by shouldStatRank, while every counted row
                // adds to the job-level groups keyed by its a0501B code.
                increaseStatData(statData.personCountGroupByRank, basicInfo.getRank());
                StatDataHelper.increaseStatData(statData.totalSalaryGroupByRank, basicInfo.getRank(), money.doubleValue());
            }
            increaseStatData(statData.personCountGroupByJobLevel, basicInfo.getA0501B());
            StatDataHelper.increaseStatData(statData.totalSalaryGroupByJobLevel, basicInfo.getA0501B(), money.doubleValue());
        }
        // The totals are stored only after the loop, because the loop updates local variables
        // rather than the object.
        statData.totalSalary = totalSalary;
        statData.personCount = personCount;
        try {
            // The fallback to the first row covers the case where no row had a value. For the
            // maximum, it also covers the case where no value exceeded zero.
            if (StringUtils.isEmpty(minSalaryBasicInfoId)) {
                minSalaryBasicInfoId = basicInfoList.get(0).getBasicInfoId();
            }
            // The map from getBasicInfoData replaces the one the constructor created. The
            // formatted amount is then added to it under "money", which fillStatData reads.
            statData.minSalaryInfo = getBasicInfoData(minSalaryBasicInfoId, year);
        } catch (Exception e) {
            // Any failure is logged with the year and every row's salary, income and id, and the
            // same exception is then rethrown, so the whole statistic run fails.
            e.printStackTrace();
            log.error("生成汇总综合报告表四年度(minSalaryBasicInfoId): " + year);
            for (MiddleBasicInfo basicInfo : basicInfoList) {
                log.error("生成汇总综合报告表四业务数据(minSalaryBasicInfoId){}: 工资: {}, 劳务所得: {}, 填报人主键: {}", year, basicInfo.getTotalSalary(), basicInfo.getTotalIncome(), basicInfo.getBasicInfoId());
            }
            throw e;
        }
        statData.minSalaryInfo.put("money", formatMoneyNumber(minSalary));
        try {
            if (StringUtils.isEmpty(maxSalaryBasicInfoId)) {
                maxSalaryBasicInfoId = basicInfoList.get(0).getBasicInfoId();
            }
            // Same lookup and fallback as for the minimum, applied to the highest value.
            statData.maxSalaryInfo = getBasicInfoData(maxSalaryBasicInfoId, year);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("生成汇总综合报告表四年度(maxSalaryBasicInfoId): " + year);
            for (MiddleBasicInfo basicInfo : basicInfoList) {
                log.error("生成汇总综合报告表四业务数据(maxSalaryBasicInfoId){}: 工资: {}, 劳务所得: {}, 填报人主键: {}", year, basicInfo.getTotalSalary(), basicInfo.getTotalIncome(), basicInfo.getBasicInfoId());
            }
            throw e;
        }
        statData.maxSalaryInfo.put("money", formatMoneyNumber(maxSalary));
        return statData;
    }

    /**
     * The lookup always finds a map for the five known intervals, because the IncomeStatData
     * constructor pre-fills them. An interval name outside that set would pass null to
     * setCategoryStatData.
     */
    private void setCategoryStatDataForMoneyInterval(IncomeStatData statData, MiddleBasicInfo basicInfo, String moneyInterval) {
        Map<String, Map<String, Integer>> map = statData.categoryStatDataForMoneyInterval.get(moneyInterval);
        setCategoryStatData(map, basicInfo);
        increaseStatData(statData.personCountByMoneyInterval, moneyInterval);
    }

    /**
     * When judgeMiddleTable returns 0 for the year's middle table name t_sta_middle_<year>, no
     * query runs and an empty list is returned. getMoneyStatData turns that list into zeroed
     * statistics.
     */
    private List<MiddleBasicInfo> getAllStatBasicInfoList(Map<String, Object> currentYearParam, String year, String unitId, String version, String subVersion, String includeSubUnitFlag) {
        // 查询基础数据
        if (staMiddleTableService.judgeMiddleTable("t_sta_middle_" + year) == 0) {
            return Collections.emptyList();
        }
        Map<String, String> paramMap = getParamMap(currentYearParam, year, version, subVersion, unitId, includeSubUnitFlag);
        return mapper.selectBasicInfoFromMiddle(paramMap);
    }

    /**
     * Per-year, per-money-type accumulator filled by getMoneyStatData and read by fillStatData. It
     * is an inner class, so each instance is tied to the enclosing service.
     */
    class IncomeStatData {
        // 工资或者劳动所得 填报总人数
        int personCount;
        // 工资或者劳动所得 总钱数
        double totalSalary;
        // 单位、职务、金额
        Map<String, String> minSalaryInfo;
        /**
         * Initialised at its declaration, unlike minSalaryInfo, which the constructor creates.
         * Both stay empty for a year with no rows and are otherwise replaced by lookup results.
         */
        Map<String, String> maxSalaryInfo = new HashMap<>();
        /**
         * Maps each interval name to its own category statistics, built in the same shape as
         * categoryStatData.
         */
        Map<String, Map<String, Map<String, Integer>>> categoryStatDataForMoneyInterval;
        /**
         * Counts people per interval name, with no entry for an interval nobody fell into.
         */
        Map<String, Integer> personCountByMoneyInterval;
        Map<String, Map<String, Integer>> categoryStatData;

        /**
         * The job-level maps are keyed by the a0501B code and the rank maps by rank. In each pair,
         * the count map and the total map share the same keys.
         */
        Map<String, Integer> personCountGroupByJobLevel;
        Map<String, Double> totalSalaryGroupByJobLevel;
        Map<String, Integer> personCountGroupByRank;
        Map<String, Double> totalSalaryGroupByRank;

        public IncomeStatData() {
            minSalaryInfo = new HashMap<>();
            personCountGroupByJobLevel = new HashMap<>();
            totalSalaryGroupByJobLevel = new HashMap<>();
            personCountGroupByRank = new HashMap<>();
            totalSalaryGroupByRank = new HashMap<>();
            personCountByMoneyInterval = new HashMap<>();
            categoryStatData = StatDataHelper.initPersonStatData();
            categoryStatDataForMoneyInterval = new HashMap<>();
            // These names must match the interval names used in getMoneyStatData and fillStatData;
            // otherwise counts land in a map nobody reads.
            String[] salaryIntervals = {"0-10", "10-20", "20-50", "50-100", "100+"};
            for (String interval : salaryIntervals) {
                Map<String, Map<String, Integer>> statData = StatDataHelper.initPersonStatData();
                categoryStatDataForMoneyInterval.put(interval, statData);
            }
        }
    }

    /**
     * Rounds to two decimals half-up, drops trailing zeros and avoids exponent notation. For
     * example, 12.345 gives "12.35", 20.0 gives "20", and 1500.0 gives "1500" rather than
     * "1.5E+3".
     */
    protected String formatMoneyNumber(double oriValue) {
        return BigDecimal.valueOf(oriValue).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
