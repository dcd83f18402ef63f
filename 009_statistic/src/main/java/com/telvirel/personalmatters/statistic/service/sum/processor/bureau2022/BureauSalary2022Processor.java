/*
 * Builds the salary and personal-income part of a yearly statistics report. process runs once per
 * MiddleBasicInfoDetail record and adds that record's counts and amounts into the string-valued
 * maps of a single CommonStatData. fillData then reads those maps, queries last year's records,
 * the income items and the top earner through the mapper, and writes averages, bracket counts,
 * year-on-year phrases and ranked unit lists into dataMap. Records are grouped by unit type code
 * and by unit version: versions 02–03 feed per-category figures and 04–08 feed per-unit-name
 * figures. Every process call must come before fillData.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Overrides both StatProcessor hooks; the mapper is used only in fillData, while sysUnitMap is
 * read by both methods.
 */
public class BureauSalary2022Processor extends StatProcessor {
    /**
     * Holds every running total for one report and lives as long as the processor, so each record
     * passed to process stays in the figures that fillData reads.
     */
    private CommonStatData commonStatData = new CommonStatData();

    private BureauSynthesis2022Mapper mapper;
    /**
     * Only its "year" entry is read, and it is passed to getStaBasic when looking up the top
     * earner.
     */
    private Map<String, String> commonParam;
    /**
     * Only "year" is read, through toString, to select last year's records in fillData.
     */
    private Map<String, Object> lastYearParam;
    /**
     * Keyed by unit id; a missing entry falls back to the raw id in process and to an empty unit
     * name in fillData.
     */
    private Map<String, SysUnit> sysUnitMap;

    /**
     * Leaves mapper, commonParam, lastYearParam and sysUnitMap null, so process and fillData need
     * an instance made with the four-argument constructor.
     */
    public BureauSalary2022Processor() {

    }

    public BureauSalary2022Processor(BureauSynthesis2022Mapper mapper, Map<String, String> commonParam, Map<String, Object> lastYearParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.lastYearParam = lastYearParam;
        this.sysUnitMap = sysUnitMap;
    }

    /**
     * Every record raises salaryCount and, if its type code matches, one per-type count; amount
     * keys change only when salaryTotal or incomeTotal is present. Example: records with
     * salaryTotal 30 and null both raise salaryCount, but only 30 reaches salaryTotal, so the
     * later per-capita average divides 30 by 2 records.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        SysUnit sysUnit = sysUnitMap.get(detail.getPUnitId());

        // Without a SysUnit entry the unit id stands in for both category and name, so the record
        // matches no category case below and is listed per unit under its id.
        String unitCategory = detail.getPUnitId();
        String unitName = detail.getPUnitId();
        if (sysUnit != null) {
            unitCategory = sysUnit.getUnitCategory();
            unitName = sysUnit.getUnitName();
        }

        // Merges the two categories into one label so both land in the CG bucket.
        if("部委机关".equals(unitCategory) || "参公单位".equals(unitCategory)) {
            unitCategory = "部委机关";
        }

        Double salaryTotal = detail.getSalaryTotal();//年度薪酬总额
        String unitType = detail.getUnitType();//单位类别
        String version = detail.getUnitVersion();//单位版本


        // A switch on a null String throws NullPointerException, so a missing type becomes "" and
        // falls through every case, reaching only the overall totals.
        if(unitType == null){
            unitType = "";
        }

        // version is the receiver of equals below, so null is replaced; an empty version matches
        // neither version group.
        if(version == null){
            version = "";
        }

        // Versions 04–08 are counted per unit name, the unit-level figures that fillData ranks;
        // other versions are not counted here.
        if(version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
            StatDataHelper.increaseIntData(commonStatData.salaryCountMap, unitName, 1);
        }

        // Versions 02–03 are counted per unit category; a category outside these cases adds
        // nothing here.
        if(version.equals("02") || version.equals("03")) {
            switch (unitCategory) {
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

        // A null salary is left out of every sum and bracket, but the record is still counted
        // after this block.
        if (salaryTotal != null) {
            StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotal", salaryTotal);
            // Type codes form five groups: 1, 2 and 5 are DZ; 3 and 6 are FCG; 4 is GX; 7 is GY; 8
            // is JR. Any other code reaches only the overall total.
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

            // Each bracket includes its lower bound: 10 counts in 10To20, 20 in 20To50, 50 in
            // salary50Count, and anything under 10, including 0 or a negative amount, in
            // salary10Count.
            if (salaryTotal < 10) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary10Count", 1);
            } else if (salaryTotal >= 10 && salaryTotal < 20) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary10To20Count", 1);
            } else if (salaryTotal >= 20 && salaryTotal < 50){
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary20To50Count", 1);
            } else if (salaryTotal >= 50) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary50Count", 1);
            }

            // Pairs with the per-unit count above so getAvgAmountMap can divide each unit's total
            // by its record count.
            if(version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                StatDataHelper.increaseDoubleData(commonStatData.salaryTotalMap, unitName, salaryTotal);
            }

            if(version.equals("02") || version.equals("03")) {
                switch (unitCategory) {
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
        // Counted for every record, whatever its salary, version or category.
        StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCount", 1);

        // Uses the same type grouping as the salary amounts, so each per-type average divides a
        // type's total by that type's record count.
        switch(unitType) {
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

        Double incomeTotal = detail.getIncomeTotal();//个人收入总计

        // A zero, negative or missing income leaves every income key untouched, including
        // incomeCount.
        if(incomeTotal != null && incomeTotal > 0) {
            // The thresholds are nested: 150 raises both income10Count and income100Count, while
            // 50 raises only income10Count.
            if (incomeTotal >= 10) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "income10Count", 1);

                if(incomeTotal >= 100) {
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "income100Count", 1);
                }
            }

            switch(unitType) {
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

            // incomeTotal is positive here and incomeMaxTotal starts at "0", so the first
            // qualifying record always becomes the maximum; with >= an equal later income replaces
            // the earlier holder, so on a tie the last record processed wins.
            if(incomeTotal >= Double.parseDouble(commonStatData.incomeData.get("incomeMaxTotal"))) {
                commonStatData.incomeData.put("incomeMaxId", detail.getBasicInfoId());
                commonStatData.incomeData.put("incomeMaxTotal", String.valueOf(incomeTotal));
            }
            StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCount", 1);
        }
    }

    /**
     * Reads everything process accumulated, then adds last year's records into the same maps; a
     * second call on the same processor would feed them in again.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // A copy, so removing basicinfoId later leaves the caller's currentYearParam unchanged.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(currentYearParam);
        Map<String, String> param = new HashMap<>();

        param.put("year", commonParam.get("year"));
        // The divisor salaryCount includes records without a salary; the seeded "0" strings keep
        // parseInt and parseDouble working when no record arrived.
        String t_perCapitaAnnualSalary = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCount")), Double.parseDouble(commonStatData.salaryData.get("salaryTotal")));//人均年薪
        dataMap.put("SalaryPerCapita", t_perCapitaAnnualSalary);

        //获取上一年有关薪酬和个人收入
        Map<String, String> paramMap = new HashMap<>();
        // Last year is read directly from the mapper rather than through process, so last year has
        // only overall and per-type figures and a positive-income count, with no bracket, version
        // or category figures.
        paramMap.put("year", lastYearParam.get("year").toString());
        List<MiddleBasicInfoDetail> lastBasicInfoList = mapper.selectBasicInfoDetailFromMiddle(paramMap);
        for(MiddleBasicInfoDetail lastDto : lastBasicInfoList){
            String unitType = lastDto.getUnitType();
            if(unitType == null){
                unitType = "";
            }
            Double lastSalaryTotal = lastDto.getSalaryTotal();
            if(lastSalaryTotal != null){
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
            // As in process, every last-year record is counted even without a salary.
            StatDataHelper.increaseIntData(commonStatData.salaryData, "lastSalaryCount", 1);

            switch(unitType) {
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

            Double lastIncomeTotal = lastDto.getIncomeTotal();//个人收入总计
            if(lastIncomeTotal != null && lastIncomeTotal > 0) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "lastIncomeCount", 1);
            }
        }

        String lastCapitaAnnualSalary = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCount")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotal")));//上一年人均年薪
        // compareAmount turns the two per-capita strings into a 增长 or 减少 phrase carrying the
        // absolute difference.
        dataMap.put("LastSalaryPerCapita", compareAmount(t_perCapitaAnnualSalary, lastCapitaAnnualSalary));

        //单位类别薪酬
        String salaryAmountDZ = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCountDZ")), Double.parseDouble(commonStatData.salaryData.get("salaryTotalDZ")));//单位类别1、2、5
        String salaryAmountFCG = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCountFCG")), Double.parseDouble(commonStatData.salaryData.get("salaryTotalFCG")));//单位类别3、6
        String salaryAmountGX = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCountGX")), Double.parseDouble(commonStatData.salaryData.get("salaryTotalGX")));//单位类别4
        String salaryAmountGY = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCountGY")), Double.parseDouble(commonStatData.salaryData.get("salaryTotalGY")));//单位类别7
        String salaryAmountJR = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCountJR")), Double.parseDouble(commonStatData.salaryData.get("salaryTotalJR")));//单位类别8

        dataMap.put("SalaryAmountDZ", salaryAmountDZ);
        dataMap.put("SalaryAmountFCG", salaryAmountFCG);
        dataMap.put("SalaryAmountGX", salaryAmountGX);
        dataMap.put("SalaryAmountGY", salaryAmountGY);
        dataMap.put("SalaryAmountJR", salaryAmountJR);

        String lastSalaryAmountDZ = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountDZ")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalDZ")));//上一年单位类别1、2、5
        String lastSalaryAmountFCG = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountFCG")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalFCG")));//上一年单位类别3、6
        String lastSalaryAmountGX = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountGX")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalGX")));//上一年单位类别4
        String lastSalaryAmountGY = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountGY")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalGY")));//上一年单位类别7
        String lastSalaryAmountJR = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("lastSalaryCountJR")), Double.parseDouble(commonStatData.salaryData.get("lastSalaryTotalJR")));//上一年单位类别8

        dataMap.put("LastSalaryContentDZ", compareAmount(salaryAmountDZ, lastSalaryAmountDZ));
        dataMap.put("LastSalaryContentFCG", compareAmount(salaryAmountFCG, lastSalaryAmountFCG));
        dataMap.put("LastSalaryContentGX", compareAmount(salaryAmountGX, lastSalaryAmountGX));
        dataMap.put("LastSalaryContentGY", compareAmount(salaryAmountGY, lastSalaryAmountGY));
        dataMap.put("LastSalaryContentJR", compareAmount(salaryAmountJR, lastSalaryAmountJR));

        // Bracket counts come only from records with a salary, so the four of them can sum to less
        // than salaryCount.
        dataMap.put("SalaryLess100KCount",  ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary10Count")));//低于10万户数
        dataMap.put("Salary100KTo300KCount",  ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary10To20Count")));//10～20万户数
        dataMap.put("Salary200KTo500KCount",  ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary20To50Count")));//20～50万户数
        dataMap.put("SalaryMore500KCount",  ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary50Count")));//50万及以上户数

        // Per-unit averages come only from version 04–08 records; index 0 yields the five highest
        // and 1 the five lowest.
        Map<String, String> salaryDFMap = getAvgAmountMap(commonStatData.salaryCountMap, commonStatData.salaryTotalMap);
        dataMap.put("SalaryMaxDF5", getSalaryText(salaryDFMap, 0));
        dataMap.put("SalaryMinDF5", getSalaryText(salaryDFMap, 1));

        // Category averages come only from version 02–03 records.
        dataMap.put("SalaryCGAmount", ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCGCount")), Double.parseDouble(commonStatData.salaryData.get("salaryCGTotal"))));//部委机关、参公单位
        dataMap.put("SalaryFCGAmount", ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryFCGCount")), Double.parseDouble(commonStatData.salaryData.get("salaryFCGTotal"))));//非参公事业单位
        dataMap.put("SalaryJRAmount", ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryJRCount")), Double.parseDouble(commonStatData.salaryData.get("salaryJRTotal"))));//中管金融企业
        dataMap.put("SalaryQYAmount", ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryQYCount")), Double.parseDouble(commonStatData.salaryData.get("salaryQYTotal"))));//中管企业
        dataMap.put("SalaryGXAmount", ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryGXCount")), Double.parseDouble(commonStatData.salaryData.get("salaryGXTotal"))));//中管高校

        // The numerator counts only records with positive income, while salaryCount counts every
        // record passed to process.
        String t_cadreRateIncome = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.incomeData.get("incomeCount")), Integer.parseInt(commonStatData.salaryData.get("salaryCount")));//个人申报收入比例

        dataMap.put("IncomeCount",  ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCount")));//个人申报收入人数
        dataMap.put("IncomeRatio",  t_cadreRateIncome);//个人申报率
        dataMap.put("LastIncomeContent",  compareCount(commonStatData.incomeData.get("incomeCount"), commonStatData.incomeData.get("lastIncomeCount")));//与上一年相比人数变化

        dataMap.put("IncomeCountDZ",  ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCountDZ")));//单位类别为1、2、5
        dataMap.put("IncomeCountFCG",  ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCountFCG")));//单位类别为3、6
        dataMap.put("IncomeCountGX",  ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCountGX")));//单位类别为4
        dataMap.put("IncomeCountGY",  ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCountGY")));//单位类别为7
        dataMap.put("IncomeCountJR",  ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCountJR")));//单位类别为8

        t_queryParam.remove("basicinfoId");
        // Only the first row is used. Its entries other than "total" and "count" are treated as
        // income items, and each value goes through String.valueOf and parseDouble, so a null or
        // non-numeric value throws NumberFormatException.
        Map<String, Object> mainItemMap = (Map) mapper.getIncomeMainItems(t_queryParam).get(0);
        String max1_name = "";
        String max2_name = "";
        double max1_value = 0;
        double max2_value = 0;
        // First pass finds the largest item. Starting from 0, an item is picked only if its value
        // is at least 0, and >= lets a later equal value replace an earlier one, so ties follow
        // the map's iteration order. Example: total, count, x=5, y=8, z=3 gives y.
        for(Map.Entry<String, Object> entry : mainItemMap.entrySet()){
            String mapKey = entry.getKey();
            Object mapValue = entry.getValue();
            if(!"total".equals(mapKey) && !"count".equals(mapKey)) {
                if (Double.parseDouble(String.valueOf(mapValue)) >= max1_value) {
                    max1_name = mapKey;
                    max1_value = Double.parseDouble(String.valueOf(mapValue));
                }
            }
        }

        // Second pass repeats the search while skipping the first winner, so the example gives x
        // and the text becomes "y、x"; with a single item the second name stays empty.
        for(Map.Entry<String, Object> entry : mainItemMap.entrySet()){
            String mapKey = entry.getKey();
            Object mapValue = entry.getValue();
            if(!"total".equals(mapKey) && !"count".equals(mapKey) && !max1_name.equals(mapKey)) {
                if (Double.parseDouble(String.valueOf(mapValue)) >= max2_value) {
                    max2_name = mapKey;
                    max2_value = Double.parseDouble(String.valueOf(mapValue));
                }
            }
        }
        dataMap.put("IncomeItemText",  max1_name + "、" + max2_name);

        dataMap.put("IncomeMore100kCount",  ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("income10Count")));//10万及以上
        // Unlike its neighbours, this value is the stored count string, not passed through
        // convertWRemoveZero.
        dataMap.put("IncomeMore1000kCount",  commonStatData.incomeData.get("income100Count"));//100万及以上

        // Looks up the holder of the highest income found by process, by that record's id and the
        // report year.
        Map<String, Object> maxParam = new HashMap<>();
        maxParam.put("id", commonStatData.incomeData.get("incomeMaxId"));
        maxParam.put("year", commonParam.get("year"));
        Map<String, Object> basicMap = mapper.getStaBasic(maxParam);
        // Each field falls back to an empty string when absent, so the joined text simply leaves
        // it out.
        String position = basicMap.get("a0192") != null?  basicMap.get("a0192").toString() : "";
        String unitId = basicMap.get("pUnitId") != null?  basicMap.get("pUnitId").toString() : "";
        String workUnit = basicMap.get("workUnit") != null?  basicMap.get("workUnit").toString() : "";
        String name = basicMap.get("name") != null?  basicMap.get("name").toString() : "";

        // The full unit name comes from sysUnitMap, not from the query result; an unknown unit id
        // adds nothing.
        SysUnit sysUnit = sysUnitMap.get(unitId);
        String unitName = sysUnit != null? sysUnit.getFullName() : "";
        // Joins the unit full name, the first workUnit segment, the position and the name with no
        // separators.
        dataMap.put("IncomeMaxContent",  unitName + getWorkUnit(workUnit) + position + name);//最高年收入人员

        dataMap.put("IncomeMaxAmount",  ConsDataHandler.handNumber(commonStatData.incomeData.get("incomeMaxTotal")));//最高年收入数额
    }


    /**
     * Keeps every statistic as a decimal string. fillData parses counts with Integer.parseInt and
     * amounts with Double.parseDouble, so each key it reads is seeded here with "0" and a bucket
     * that no record touched still parses. salaryCountMap and salaryTotalMap are keyed by unit
     * name and start empty.
     */
    class CommonStatData {
        Map<String, String> salaryData = new HashMap<>();
        Map<String, String> incomeData = new HashMap<>();
        Map<String, String> salaryCountMap = new HashMap<>();
        Map<String, String> salaryTotalMap = new HashMap<>();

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

            // The maximum starts at "0", which any positive income reaches.
            incomeData.put("incomeMaxTotal", "0");
            incomeData.put("incomeMaxId", "0");
        }
    }

    /**
     * Blank input counts as 0. BigDecimal.compareTo returns 1 only when amount is strictly larger,
     * so equal values take the else branch. Example: 12.5 against 10 gives "增长2.5", 10 against
     * 12.5 gives "减少2.5", and 10 against 10 gives "减少0".
     */
    private String compareAmount(String amount, String lastAmount) {
        String salaryContent = "";

        BigDecimal salaryAmount = new BigDecimal(StringUtils.isNotBlank(amount) ? amount : "0");
        BigDecimal lastSalaryAmount = new BigDecimal(StringUtils.isNotBlank(lastAmount) ? lastAmount : "0");

        if (salaryAmount.compareTo(lastSalaryAmount) == 1) {
            salaryContent = "增长" + salaryAmount.subtract(lastSalaryAmount).stripTrailingZeros();
        } else {
            salaryContent = "减少" + lastSalaryAmount.subtract(salaryAmount).stripTrailingZeros();
        }
        return salaryContent;
    }

    /**
     * Both strings must be integer text. Equal counts take the else branch, so 7 against 7 gives
     * 减少 followed by the formatted 0, while 9 against 7 gives 增长 with the difference 2.
     */
    private String compareCount(String count, String lastCount) {
        String bonusContent = "";

        int c = Integer.parseInt(count);
        int l =  Integer.parseInt(lastCount);

        if(c > l) {
            bonusContent ="增长" + ConsDataHandler.convertWRemoveZero(c - l);
        } else {
            bonusContent ="减少" + ConsDataHandler.convertWRemoveZero(l - c);
        }
        return bonusContent;
    }

    /**
     * Keys come from countMap; a unit with no salary in totalMap has the total 0.
     */
    private Map<String, String> getAvgAmountMap(Map<String, String> countMap, Map<String, String> totalMap) {
        // Each value is the average string produced by getAvgRemoveZero, which sort later parses
        // as a BigDecimal.
        Map<String, String> avgAmountMap = new HashMap<>();

        for (Map.Entry<String, String> temp : countMap.entrySet()) {
            int count = Integer.parseInt(temp.getValue());
            Double total = Double.parseDouble(totalMap.getOrDefault(temp.getKey(), "0"));

            avgAmountMap.put(temp.getKey(), ConsDataHandler.getAvgRemoveZero(count, total));
        }
        return avgAmountMap;
    }

    /**
     * asc goes straight to sort, where 1 sorts ascending and any other value descending. At most
     * the first five entries are kept, each written as unit name, average and 万元 followed by 、.
     * Example: A=30 and B=20 with asc 0 gives "A30万元、B20万元"; an empty map gives "".
     */
    private String getSalaryText(Map<String, String> map, int asc) {
        List<Map.Entry<String, String>> businessCountList = sort(map, asc);

        int start = 0;
        // With fewer than five units all of them are used, and min keeps subList within bounds.
        int end = Math.min(businessCountList.size(), 5);

        List<Map.Entry<String, String>> dfTempList = businessCountList.subList(start, end);

        StringBuffer text = new StringBuffer();
        dfTempList.forEach(e -> {
            text.append(e.getKey()).append(e.getValue()).append("万元、");
        });

        if(text.length() == 0) {
            return text.toString();
        }
        // Drops only the trailing 、, which is a single char.
        return text.substring(0, text.length() - 1);
    }


    /**
     * Keeps the text before the first comma: "x,y" gives "x", a value without a comma is returned
     * whole, and ",y" gives an empty string.
     */
    private String getWorkUnit(String workUnit) {
        if(StringUtils.isBlank(workUnit)) {
            return "";
        }
        String[] workUnitStrs = workUnit.split(",");
        return workUnitStrs[0];
    }

    /**
     * Compares values as BigDecimal, so every value must be numeric text or the sort throws
     * NumberFormatException. List.sort is stable, but the starting order comes from HashMap
     * iteration, so units with equal averages have no fixed order.
     */
    private List<Map.Entry<String,String>> sort(Map<String, String> map, int asc) {
        List<Map.Entry<String,String>> test = new ArrayList<>(map.entrySet());

        Comparator<Map.Entry<String, String>> valCmp = (o1, o2) -> {
            BigDecimal b1 = new BigDecimal(o1.getValue());
            BigDecimal b2 = new BigDecimal(o2.getValue());

            if (asc == 1) {
                return b1.compareTo(b2);
            } else {
                return b2.compareTo(b1);
            }
        };
        test.sort(valCmp);
        return test;
    }
}
