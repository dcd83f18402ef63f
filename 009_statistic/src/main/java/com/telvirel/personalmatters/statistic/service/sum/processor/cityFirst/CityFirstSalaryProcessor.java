/*
 * Turns per-person records into salary and income statistics for a city-level report and writes
 * the results as text into a template data map. Each call to process adds one record to counters
 * and totals held in the shared CommonStatData instance, grouped by unit type, by unit category
 * and by parent unit. Those counters live as numeric strings in HashMaps. Once every record has
 * been processed, fillData reads them back to build averages, bands and rankings. It also queries
 * the mapper for the main income items and for the top earner's unit and position.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CityFirstSalaryProcessor extends CityFirstProcessor{
    /**
     * 对应指标：
     * 基本工资
     * 收入信息
     */
    class CommonStatData{
        // 基本工资
        Map<String,String> salaryData = new HashMap<>();
        // 收入信息
        Map<String,String> incomeData = new HashMap<>();

        // 按单位统计的人数与工资总额
        Map<String,String> salaryCountMap = new HashMap<>();
        /**
         * Filled under the same parent-unit ids as salaryCountMap, but only for records whose
         * salary is non-null. A unit whose records all lack a salary is therefore counted in
         * salaryCountMap and absent here.
         */
        Map<String,String> salaryTotalMap = new HashMap<>();


        /**
         * Every key is preset to "0" because fillData reads counts with Integer.parseInt and
         * totals with Double.parseDouble, and a missing key would fail there. Count keys must stay
         * integer strings. The "incomeMaxTotal" key doubles as the starting threshold for the
         * highest-income search.
         */
        public CommonStatData() {
            salaryData.put("salaryTotal", "0");
            salaryData.put("salaryCount", "0");
            salaryData.put("salaryTotalDZ", "0");
            salaryData.put("salaryTotalFCG", "0");
            salaryData.put("salaryTotalGX", "0");
            salaryData.put("salaryTotalGY", "0");
            salaryData.put("salaryTotalJR", "0");
            salaryData.put("salaryCountDZ", "0");
            salaryData.put("salaryCountFCG", "0");
            salaryData.put("salaryCountGX", "0");
            salaryData.put("salaryCountGY", "0");
            salaryData.put("salaryCountJR", "0");
            salaryData.put("lastSalaryTotal", "0");
            salaryData.put("lastSalaryCount", "0");
            salaryData.put("lastSalaryTotalDZ", "0");
            salaryData.put("lastSalaryTotalFCG", "0");
            salaryData.put("lastSalaryTotalGX", "0");
            salaryData.put("lastSalaryTotalGY", "0");
            salaryData.put("lastSalaryTotalJR", "0");
            salaryData.put("lastSalaryCountDZ", "0");
            salaryData.put("lastSalaryCountFCG", "0");
            salaryData.put("lastSalaryCountGX", "0");
            salaryData.put("lastSalaryCountGY", "0");
            salaryData.put("lastSalaryCountJR", "0");
            salaryData.put("salary10Count", "0");
            salaryData.put("salary10To20Count", "0");
            salaryData.put("salary20To50Count", "0");
            salaryData.put("salary50Count", "0");
            salaryData.put("salaryCGCount", "0");
            salaryData.put("salaryFCGCount", "0");
            salaryData.put("salaryJRCount", "0");
            salaryData.put("salaryQYCount", "0");
            salaryData.put("salaryGXCount", "0");
            salaryData.put("salaryCGTotal", "0");
            salaryData.put("salaryFCGTotal", "0");
            salaryData.put("salaryJRTotal", "0");
            salaryData.put("salaryQYTotal", "0");
            salaryData.put("salaryGXTotal", "0");
            incomeData.put("incomeCount", "0");
            incomeData.put("lastIncomeCount", "0");
            incomeData.put("incomeCountDZ", "0");
            incomeData.put("incomeCountFCG", "0");
            incomeData.put("incomeCountGX", "0");
            incomeData.put("incomeCountGY", "0");
            incomeData.put("incomeCountJR", "0");
            incomeData.put("income10Count", "0");
            incomeData.put("income100Count", "0");
            incomeData.put("incomeMaxTotal", "0");
            incomeData.put("incomeMaxId", "0");
        }
    }
    /**
     * One instance per processor, and nothing in this class resets it. Every process call adds to
     * the same maps, so a processor serves a single statistics run.
     */
    private CommonStatData commonStatData = new CommonStatData();


    /**
     * Used by fillData for the main income items and the top earner's record, and passed to
     * getUnitName.
     */
    private CityFirstSynthesisMapper mapper;

    /**
     * Must hold "year", which fillData uses for unit-name lookups and for the top-earner query.
     */
    private Map<String, String> commonParam;
    /**
     * fillData calls toString on its "year" entry, so that entry must be non-null.
     */
    private Map<String, Object> lastYearParam;
    /**
     * Passed to the inherited getUnitCategory and getUnitName to resolve parent-unit ids.
     */
    private Map<String, SysUnit> sysUnitMap;

    /**
     * Leaves mapper and the three parameter maps null, and fillData dereferences all of them. Only
     * the four-argument constructor gives a processor that can fill data.
     */
    public CityFirstSalaryProcessor() {}

    /**
     * The maps are kept by reference, so any change the caller makes to them later is seen here.
     */
    public CityFirstSalaryProcessor(CityFirstSynthesisMapper mapper, Map<String, String> commonParam, Map<String, Object> lastYearParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.lastYearParam = lastYearParam;
        this.sysUnitMap = sysUnitMap;
    }

    /**
     * 处理基础数据
     */
    @Override
    public void process(MiddleBasicInfoDetail dto, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // The category is resolved from the parent unit and is only consulted for records whose
        // version is 02 or 03.
        String category = getUnitCategory(this.sysUnitMap,dto.getPUnitId());
        Double salaryTotal = dto.getSalaryTotal();
        String unitType = dto.getUnitType();
        String version = dto.getUnitVersion();
        // Null is replaced by "" because a switch on a null String, or calling equals on null,
        // throws NullPointerException. The empty string matches no case, so such a record only
        // reaches the overall counters.
        if (unitType == null) {
            unitType = "";
        }
        if (version == null) {
            version = "";
        }

        // For versions 04 to 08, the record counts toward its parent unit even when it has no
        // salary. A unit's average is therefore its salary total divided by all of its records.
        if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07")
                || version.equals("08")) {
            StatDataHelper.increaseIntData(commonStatData.salaryCountMap, dto.getPUnitId(), 1);
        }
        // The switch has no default. A category outside the five listed adds to no category
        // counter.
        if (version.equals("02") || version.equals("03")) {
            // 人数
            switch (category) {
                case "部委机关":
                case "参公单位":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCGCount", 1);
                    break;
                case "非参公事业单位":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryFCGCount", 1);
                    break;
                case "中管金融企业":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryJRCount", 1);
                    break;
                case "中管企业":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryQYCount", 1);
                    break;
                case "中管高校":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryGXCount", 1);
                    break;
            }
        }

        // Only the sums in this block depend on a non-null salary. The overall and per-type counts
        // below run for every record. For example, records with 12, 18 and null give salaryTotal
        // 30 and salaryCount 3.
        if (salaryTotal != null) {
            // 金额总和
            StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotal", salaryTotal);
            // Unit types map to groups as follows: 1, 2 and 5 to DZ; 3 and 6 to FCG; 4 to GX; 7 to
            // GY; 8 to JR. The count switch further down uses the same mapping, so each group's
            // average pairs a matching count and total.
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalDZ", salaryTotal);
                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalFCG", salaryTotal);
                    break;
                case "4":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalGX", salaryTotal);
                    break;
                case "7":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalGY", salaryTotal);
                    break;
                case "8":
                    StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotalJR", salaryTotal);
                    break;
            }

            // The bands are half-open. 9.99 lands in salary10Count, 10 in salary10To20Count, 20 in
            // salary20To50Count and 50 in salary50Count. A negative value falls into the first
            // band.
            if (salaryTotal < 10) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary10Count", 1);
            } else if (salaryTotal >= 10 && salaryTotal < 20) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary10To20Count", 1);
            } else if (salaryTotal >= 20 && salaryTotal < 50) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary20To50Count", 1);
            } else if (salaryTotal >= 50) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary50Count", 1);
            }

            // The per-unit sum uses the same version test as the per-unit count, so
            // getAvgAmountMap can join the two maps on unit id.
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07")
                    || version.equals("08")) {
                //单位金额总数
                StatDataHelper.increaseDoubleData(commonStatData.salaryTotalMap, dto.getPUnitId(), salaryTotal);
            }
            // Category sums mirror the category counts at the version 02/03 step, but they only
            // gain non-null salaries while the counts include every record.
            if (version.equals("02") || version.equals("03")) {
                switch (category) {
                    case "部委机关":
                    case "参公单位":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryCGTotal", salaryTotal);
                        break;
                    case "非参公事业单位":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryFCGTotal", salaryTotal);
                        break;
                    case "中管金融企业":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryJRTotal", salaryTotal);
                        break;
                    case "中管企业":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryQYTotal", salaryTotal);
                        break;
                    case "中管高校":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryGXTotal", salaryTotal);
                        break;
                }
            }
        }
        //人数
        StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCount", 1);
        // A record with an unmatched unit type, including the "" default, adds to no per-type
        // counter.
        switch (unitType) {
            case "1":
            case "2":
            case "5":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountDZ", 1);
                break;
            case "3":
            case "6":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountFCG", 1);
                break;
            case "4":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountGX", 1);
                break;
            case "7":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountGY", 1);
                break;
            case "8":
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCountJR", 1);
                break;
        }

        Double incomeTotal = dto.getIncomeTotal();
        // Null, zero or negative income leaves every income counter and the maximum untouched.
        if (incomeTotal != null && incomeTotal > 0) {
            // The thresholds are cumulative. An income of 150 adds to both income10Count and
            // income100Count, while 50 adds only to income10Count.
            if (incomeTotal >= 10) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "income10Count", 1);
                if (incomeTotal >= 100) {
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "income100Count", 1);
                }
            }
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountDZ", 1);
                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountFCG", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountGX", 1);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountGY", 1);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCountJR", 1);
                    break;
            }
            // The comparison is >=, so a tie hands the maximum to the later record. Because the
            // threshold starts at "0" and only positive incomes get here, the first positive
            // income always takes it. String.valueOf writes the double back in a form
            // Double.parseDouble can read.
            if (incomeTotal >= Double.parseDouble(commonStatData.incomeData.get("incomeMaxTotal"))) {
                commonStatData.incomeData.put("incomeMaxId", dto.getBasicInfoId());
                commonStatData.incomeData.put("incomeMaxTotal", String.valueOf(incomeTotal));
            }
            // This counts the records with a positive income and is the numerator of IncomeRatio.
            StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCount", 1);
        }
    }

    /**
     * 填充模板数据
     */
    @Override
    public void fillData(Map<String,Object> dataMap, Map<String, Object> param, SumCpsServiceOptimizeImpl sumSvc) {
        // A copy is made so that removing basicinfoId further down leaves the caller's param map
        // unchanged.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);

        Map<String, String> p1 = new HashMap<>();
        p1.put("year", commonParam.get("year"));

        //平均工资
        String t_perCapitaAnnualSalary = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryCount")),
                Double.parseDouble(commonStatData.salaryData.get("salaryTotal"))
        );
        // The overall average is computed from the totals and counts built in process. The same
        // string is reused as the current-year side of the comparison for LastSalaryPerCapita.
        dataMap.put("SalaryPerCapita",t_perCapitaAnnualSalary);

        // 上年工资
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("year", lastYearParam.get("year").toString());
        List<MiddleBasicInfoDetail> lastBasicInfoList = new ArrayList<>();
        for(MiddleBasicInfoDetail lastDto: lastBasicInfoList){
            String unitType = lastDto.getUnitType();
            Double lastSalaryTotal = lastDto.getSalaryTotal();

            if(lastSalaryTotal != null) {
                StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotal", lastSalaryTotal);
                switch (unitType) {
                    case "1":
                    case "2":
                    case "5":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalDZ", lastSalaryTotal);
                        break;
                    case "3":
                    case "6":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalFCG", lastSalaryTotal);
                        break;
                    case "4":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalGX", lastSalaryTotal);
                        break;
                    case "7":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalGY", lastSalaryTotal);
                        break;
                    case "8":
                        StatDataHelper.increaseDoubleData(commonStatData.salaryData, "lastSalaryTotalJR", lastSalaryTotal);
                        break;
                }
            }
            StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCount", 1);
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountDZ", 1);
                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountFCG", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountGX", 1);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountGY", 1);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCountJR", 1);
                    break;
            }

            Double lastIncomeTotal = lastDto.getIncomeTotal();
            if (lastIncomeTotal != null && lastIncomeTotal > 0) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "lastIncomeCount", 1);
            }
        }

        String lastCapitaAnnualSalary = ConsDataHandler.getAvgRemoveZero(
               Integer.parseInt(commonStatData.salaryData.get("lastSalaryCount")),
                Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotal")));
        // The template receives the signed difference text from compareAmount, not last year's
        // average itself.
        dataMap.put("LastSalaryPerCapita", compareAmount(t_perCapitaAnnualSalary, lastCapitaAnnualSalary));

        //各单位性质平均工资
        String salaryAmountDZ = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryCountDZ")),
                Double.parseDouble(commonStatData.salaryData.get("salaryTotalDZ")));
        String salaryAmountFCG = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryCountFCG")),
                Double.parseDouble(commonStatData.salaryData.get("salaryTotalFCG")));
        String salaryAmountGX = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryCountGX")),
                Double.parseDouble(commonStatData.salaryData.get("salaryTotalGX")));
        String salaryAmountGY = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryCountGY")),
                Double.parseDouble(commonStatData.salaryData.get("salaryTotalGY")));
        String salaryAmountJR = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryCountJR")),
                Double.parseDouble(commonStatData.salaryData.get("salaryTotalJR")));
        // Each per-type average pairs the count and total of the same unit-type group. These five
        // strings are also the current-year side of the comparisons below.
        dataMap.put("SalaryAmountDZ", salaryAmountDZ);
        dataMap.put("SalaryAmountFCG", salaryAmountFCG);
        dataMap.put("SalaryAmountGX", salaryAmountGX);
        dataMap.put("SalaryAmountGY", salaryAmountGY);
        dataMap.put("SalaryAmountJR", salaryAmountJR);

        //上年各单位性质平均工资
        String lastSalaryAmountDZ = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountDZ")),
                Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalDZ")));
        String lastSalaryAmountFCG = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountFCG")),
                Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalFCG")));
        String lastSalaryAmountGX = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountGX")),
                Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalGX")));
        String lastSalaryAmountGY = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountGY")),
                Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalGY")));
        String lastSalaryAmountJR = ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountJR")),
                Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalJR")));

        // Each comparison pairs this year's average for a group with last year's average for the
        // same group.
        dataMap.put("LastSalaryContentDZ", compareAmount(salaryAmountDZ, lastSalaryAmountDZ));
        dataMap.put("LastSalaryContentFCG", compareAmount(salaryAmountFCG, lastSalaryAmountFCG));
        dataMap.put("LastSalaryContentGX", compareAmount(salaryAmountGX, lastSalaryAmountGX));
        dataMap.put("LastSalaryContentGY", compareAmount(salaryAmountGY, lastSalaryAmountGY));
        dataMap.put("LastSalaryContentJR", compareAmount(salaryAmountJR, lastSalaryAmountJR));

        // The band counters go to the keys in order: under 10, then 10 to under 20, then 20 to
        // under 50, then 50 and up.
        dataMap.put("SalaryLess100KCount", ConsDataHandler.convertRemoveZero(commonStatData.salaryData.get("salary10Count")));
        dataMap.put("Salary100KTo300KCount", ConsDataHandler.convertRemoveZero(commonStatData.salaryData.get("salary10To20Count")));
        dataMap.put("Salary200KTo500KCount", ConsDataHandler.convertRemoveZero(commonStatData.salaryData.get("salary20To50Count")));
        dataMap.put("SalaryMore500KCount", ConsDataHandler.convertRemoveZero(commonStatData.salaryData.get("salary50Count")));

        // 通过平均工资排的
        Map<String, String> salaryDFMap = getAvgAmountMap(commonStatData.salaryCountMap, commonStatData.salaryTotalMap);
        // The first call takes the five highest unit averages (descending), the second the five
        // lowest (ascending). With fewer than ten units, the same unit can appear in both lists.
        dataMap.put("SalaryMaxDF5", getSalaryText(salaryDFMap, 0));
        dataMap.put("SalaryMinDF5", getSalaryText(salaryDFMap, 1));

        // The category averages only cover records of version 02 or 03, grouped by the category
        // resolved in process.
        dataMap.put("SalaryCGAmount", ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryCGCount")),
                Double.parseDouble(commonStatData.salaryData.get("salaryCGTotal"))));
        dataMap.put("SalaryFCGAmount", ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryFCGCount")),
                Double.parseDouble(commonStatData.salaryData.get("salaryFCGTotal"))));
        dataMap.put("SalaryJRAmount", ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryJRCount")),
                Double.parseDouble(commonStatData.salaryData.get("salaryJRTotal"))));
        dataMap.put("SalaryQYAmount", ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryQYCount")),
                Double.parseDouble(commonStatData.salaryData.get("salaryQYTotal"))));
        dataMap.put("SalaryGXAmount", ConsDataHandler.getAvgRemoveZero(
                Integer.parseInt(commonStatData.salaryData.get("salaryGXCount")),
                Double.parseDouble(commonStatData.salaryData.get("salaryGXTotal"))));

        // 收入信息
        String t_cadreRateIncome = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.incomeData.get("incomeCount")),Integer.parseInt(commonStatData.salaryData.get("salaryCount")));
        dataMap.put("IncomeCount", ConsDataHandler.convertRemoveZero(commonStatData.incomeData.get("incomeCount")));
        dataMap.put("IncomeRatio", t_cadreRateIncome);
        // compareCount turns the two counters into a growth or decrease text.
        dataMap.put("LastIncomeContent", compareCount(commonStatData.incomeData.get("incomeCount"),
                commonStatData.incomeData.get("lastIncomeCount")));
        dataMap.put("IncomeCountDZ", ConsDataHandler.convertRemoveZero(commonStatData.incomeData.get("incomeCountDZ")));
        dataMap.put("IncomeCountFCG", ConsDataHandler.convertRemoveZero(commonStatData.incomeData.get("incomeCountFCG")));
        dataMap.put("IncomeCountGX", ConsDataHandler.convertRemoveZero(commonStatData.incomeData.get("incomeCountGX")));
        dataMap.put("IncomeCountGY", ConsDataHandler.convertRemoveZero(commonStatData.incomeData.get("incomeCountGY")));
        dataMap.put("IncomeCountJR", ConsDataHandler.convertRemoveZero(commonStatData.incomeData.get("incomeCountJR")));

        // The key is removed from the copy only, so param keeps its basicinfoId.
        t_queryParam.remove("basicinfoId");
        // 收入信息-主要构成，取金额最大的两项
        List<Map<String, Object>> incomeItemList = mapper.getIncomeMainItems(t_queryParam);

        // The list must be non-empty. The first row's keys are item names with their amounts, plus
        // the "total" and "count" columns, which both loops skip.
        Map<String,Object> mainItemMap = incomeItemList.get(0);

        String max1_name="",max2_name="";
        double max1_value=0,max2_value=0;
        if (mainItemMap!=null){
            // The first pass finds the largest item. Since the comparison is >=, a tie goes to the
            // entry met later in the map's iteration order. Because max1_value starts at 0, an
            // item worth 0 can still be picked.
            for (Map.Entry<String,Object> entry:mainItemMap.entrySet()){
                String mapKey = entry.getKey();
                Object mapValue = entry.getValue();
                if ("total".equals(mapKey)||"count".equals(mapKey)) continue;
                if (Double.parseDouble(String.valueOf(mapValue))>=max1_value){
                    max1_name=mapKey;
                    max1_value=Double.parseDouble(String.valueOf(mapValue));
                }
            }
            // The second pass repeats the search while skipping max1_name, which yields the
            // runner-up. For {A:5, B:8, C:3}, the first pass picks B, the second picks A, and the
            // text becomes "B、A".
            for (Map.Entry<String,Object> entry:mainItemMap.entrySet()){
                String mapKey = entry.getKey();
                Object mapValue = entry.getValue();
                if ("total".equals(mapKey)||"count".equals(mapKey)) continue;
                if (max1_name.equals(mapKey)) continue;
                if (Double.parseDouble(String.valueOf(mapValue))>=max2_value){
                    max2_name=mapKey;
                    max2_value=Double.parseDouble(String.valueOf(mapValue));
                }
            }
        }

        dataMap.put("IncomeItemText", max1_name+ "、" + max2_name);

        // income10Count feeds IncomeMore100kCount, and income100Count feeds IncomeMore1000kCount.
        dataMap.put("IncomeMore100kCount", ConsDataHandler.convertRemoveZero(commonStatData.incomeData.get("income10Count")));
        dataMap.put("IncomeMore1000kCount", commonStatData.incomeData.get("income100Count"));

        // 收入最高的人所在单位
        Map<String, Object> p2 = new HashMap<>();
        // This is the basic-info id recorded by process for the highest positive income.
        p2.put("id",  commonStatData.incomeData.get("incomeMaxId"));
        p2.put("year", commonParam.get("year"));
        // The record is looked up by that id within the current year.
        Map<String,Object> basicMap = mapper.getStaBasic(p2);
        if (basicMap!=null){
            // Absent fields become "" so the literal text "null" never enters the sentence.
            String position = basicMap.get("a0192")!=null?basicMap.get("a0192").toString():"";
            String unitId = basicMap.get("pUnitId")!=null?basicMap.get("pUnitId").toString():"";
            String workUnit = basicMap.get("workUnit")!=null?basicMap.get("workUnit").toString():"";
            String name = basicMap.get("name")!=null?basicMap.get("name").toString():"";

            // The sentence is built in this order: unit name, work unit through getWorkUnit,
            // position from a0192, then the person's name.
            String content = getUnitName(mapper,this.sysUnitMap,unitId,commonParam.get("year"))+getWorkUnit(workUnit)+position+name;
            dataMap.put("IncomeMaxContent", content);
            dataMap.put("IncomeMaxAmount", ConsDataHandler.handNumber(commonStatData.incomeData.get("incomeMaxTotal")));
        }else{
            // Without a matching record, both keys are still written as empty strings, so the
            // template always finds them.
            dataMap.put("IncomeMaxContent","");
            dataMap.put("IncomeMaxAmount","");
        }
    }



    /**
     * Blank input counts as 0. The result is "增长" followed by the difference when the current
     * amount is larger. Otherwise it is "减少" followed by last minus current, so the number after
     * the word is never negative. For example, "12.50" against "10" gives "增长2.5".
     */
    private String compareAmount(String amount, String lastAmount) {
        String salaryContent = "";
        BigDecimal salaryAmount = new BigDecimal(StringUtils.isNotBlank(amount) ? amount : "0");
        BigDecimal lastSalaryAmount = new BigDecimal(StringUtils.isNotBlank(lastAmount) ? lastAmount : "0");

        // BigDecimal.compareTo returns 1 only when the first value is strictly greater. Equal
        // amounts take the else branch.
        if (salaryAmount.compareTo(lastSalaryAmount) == 1) {
            salaryContent = "增长" + salaryAmount.subtract(lastSalaryAmount).stripTrailingZeros();
        } else {
            salaryContent = "减少" + lastSalaryAmount.subtract(salaryAmount).stripTrailingZeros();
        }
        return salaryContent;
    }

    /**
     * Both strings must parse as integers, since blanks are not handled. The callers pass counters
     * that start at "0". For example, 12 against 9 gives "增长3".
     */
    private String compareCount(String count, String lastCount) {
        String bonusContent = "";
        int c = Integer.parseInt(count);
        int l = Integer.parseInt(lastCount);
        if (c > l) {
            bonusContent = "增长" + ConsDataHandler.convertRemoveZero(c - l);
        } else {
            bonusContent = "减少" + ConsDataHandler.convertRemoveZero(l - c);
        }
        return bonusContent;
    }

    /**
     * Averages are built only for units present in countMap, which holds versions 04 to 08. Each
     * of those keys is looked up in totalMap, where a unit with no salary has the total 0.
     */
    private Map<String, String> getAvgAmountMap(Map<String, String> countMap, Map<String, String> totalMap) {
        Map<String, String> avgAmountMap = new HashMap<>();
        for (Map.Entry<String, String> temp : countMap.entrySet()) {
            int count = Integer.parseInt(temp.getValue());
            Double total = Double.parseDouble(totalMap.getOrDefault(temp.getKey(), "0"));
            // A unit with count "4" and total "100" is averaged as getAvgRemoveZero(4, 100.0).
            // Units present only in totalMap are never reached, because the loop walks countMap.
            avgAmountMap.put(temp.getKey(), ConsDataHandler.getAvgRemoveZero(count, total));
        }
        return avgAmountMap;
    }

    //asc=1 从小到大，0 从大到小
    private String getSalaryText(Map<String, String> map, int asc) {
        // asc is passed straight to sort, so 0 gives the highest averages first and 1 the lowest
        // first.
        List<Map.Entry<String, String>> businessCountList = sort(map, asc);
        int start = 0;
        // Capping at the list size keeps subList in range when fewer than five units exist.
        int end = Math.min(businessCountList.size(), 5);
        List<Map.Entry<String, String>> dfTempList = businessCountList.subList(start, end);
        // The lambda can only capture an effectively final local, so text is appended to through
        // its reference.
        StringBuffer text = new StringBuffer();
        dfTempList.forEach(e -> {
            String name = getUnitName(mapper,this.sysUnitMap,e.getKey(),commonParam.get("year"));
            // Each unit name is resolved from its id via getUnitName, followed by its average and
            // "万元、".
            text.append(name).append(e.getValue()).append("万元、");
        });
        // Only the trailing "、" is dropped. For example, "A30万元、B25万元、" becomes "A30万元、B25万元", and
        // an empty map returns "".
        if (text.length() == 0) {
            return text.toString();
        } else {
            return text.substring(0, text.length() - 1);
        }
    }

    // 排序：asc = 1，从小到大，否则从大到小
    private List<Map.Entry<String, String>> sort(Map<String, String> map, int asc) {
        // The entries are copied into a new list, so sorting leaves the source map untouched.
        List<Map.Entry<String, String>> test = new ArrayList<Map.Entry<String, String>>(map.entrySet());
        // Every value must parse as a BigDecimal, otherwise the comparator throws while sorting.
        // Any asc other than 1 reverses the order.
        Comparator<Map.Entry<String, String>> valCmp = (o1, o2) -> {
            BigDecimal b1 = new BigDecimal(o1.getValue());
            BigDecimal b2 = new BigDecimal(o2.getValue());
            if (asc == 1) {
                return b1.compareTo(b2);
            } else {
                return b2.compareTo(b1);
            }
        };
        // Entries with equal averages keep the iteration order of the source map.
        test.sort(valCmp);
        return test;
    }
}
