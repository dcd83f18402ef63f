/*
 * Aggregates salary and bonus income figures across many person records and then turns them into
 * report values. The process method is called once per record and adds counts and sums into the
 * string-valued maps of a CommonStatData held by this instance. After every record has been
 * processed, fillData reads those maps and derives averages, bracket counts, area and unit
 * extremes and bonus shares into the caller's dataMap. fillData also queries the mapper for unit
 * names, the main bonus items and the top earner. The state builds up across calls and is never
 * reset, so each statistic run needs its own instance, and fillData must come after the last
 * process call.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**总局-薪酬统计
 */
public class BureauSalaryProcessor extends StatProcessor {

    /**
     * Holds every running counter and sum for this run. Values are stored as decimal strings and
     * parsed back with Integer.parseInt or Double.parseDouble in fillData.
     */
    private CommonStatData commonStatData = new CommonStatData();
    private BureauSynthesisMapper mapper;
    private int thisYearReporterCount;
    private int lastYearReporterCount;
    /**
     * Supplies the "year" value for unit-name lookups in fillData, which reads it without a null
     * check.
     */
    private Map<String, String> commonParam;

    /**
     * Leaves mapper and commonParam null, so an instance built this way can run process but fails
     * in fillData.
     */
    public BureauSalaryProcessor() {

    }

    /**
     * The two reporter counts are stored but not read by process or fillData.
     */
    public BureauSalaryProcessor(int thisYearReporterCount, int lastYearReporterCount, BureauSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.mapper = mapper;
        this.commonParam = commonParam;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {

        Double salaryTotal = detail.getSalaryTotal();
        String unitType = detail.getUnitType();
        String version = detail.getUnitVersion();

        // Null unit type and version become empty strings, so the equals chains below match no
        // group instead of throwing.
        if (unitType == null) {
            unitType = "";
        }
        if(version == null){
            version = "";
        }

        // Versions 04 to 08 count toward the Df group and its per-area record count, and versions
        // 02 and 03 count toward the Zy group and its per-parent-unit count. This happens before
        // the salary null check, so a record with no salary still enlarges the divisor of its area
        // or unit average.
        if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
            StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryDfCount", 1);
            if (StringUtils.isNotBlank(detail.getArea())) {
                StatDataHelper.increaseIntData(commonStatData.sumDFData, detail.getArea(), 1);
            }
        } else if (version.equals("02") || version.equals("03")) {
            StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryZyCount", 1);
            if (StringUtils.isNotBlank(detail.getPUnitId())) {
                StatDataHelper.increaseIntData(commonStatData.sumZYData, detail.getPUnitId(), 1);
            }
        }

        // Sums, salary brackets and per-group salary totals only take records whose salary is
        // present.
        if (salaryTotal != null) {
            StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryTotal", salaryTotal);
            // Brackets are half-open on the upper side: 9.9 goes to salary10Count, 10 and 15 go to
            // salary10To20Count, 20 goes to salary20To50Count, and 50 or more goes to
            // salary50Count.
            if (salaryTotal < 10) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary10Count", 1);
            } else if (salaryTotal >= 10 && salaryTotal < 20) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary10To20Count", 1);
            } else if (salaryTotal >= 20 && salaryTotal < 50) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary20To50Count", 1);
            } else if (salaryTotal >= 50) {
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salary50Count", 1);
            }

            // Unit types 1, 2 and 5 form the Dz group, 3, 4 and 6 the Sy group, and 7 and 8 the Qy
            // group. Any other value adds to none of them but still counts in the overall totals.
            if (unitType.equals("1") || unitType.equals("2") || unitType.equals("5")) {
                StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryDzTotal", salaryTotal);
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryDzCount", 1);
            } else if (unitType.equals("3") || unitType.equals("4") || unitType.equals("6")) {
                StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salarySyTotal", salaryTotal);
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salarySyCount", 1);
            } else if (unitType.equals("7") || unitType.equals("8")) {
                StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryQyTotal", salaryTotal);
                StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryQyCount", 1);
            }

            // The per-area and per-parent-unit salary maps gain a key only here, when a salary
            // exists. That is why fillData keeps only keys found in both the salary map and the
            // count map.
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryDfTotal", salaryTotal);
                if (StringUtils.isNotBlank(detail.getArea())) {
                    StatDataHelper.increaseDoubleData(commonStatData.salaryDFData, detail.getArea(), salaryTotal);
                }
            } else if (version.equals("02") || version.equals("03")) {
                StatDataHelper.increaseDoubleData(commonStatData.salaryData, "salaryZyTotal", salaryTotal);
                if (StringUtils.isNotBlank(detail.getPUnitId())) {
                    StatDataHelper.increaseDoubleData(commonStatData.salaryZYData, detail.getPUnitId(), salaryTotal);
                }
            }
        }
        // Counted for every record, whatever its salary. For example, salaries 10, 20 and a
        // missing one give salaryTotal 30 but salaryCount 3, and that count later divides the
        // overall average.
        StatDataHelper.increaseIntData(commonStatData.salaryData, "salaryCount", 1);

        Double incomeTotal = detail.getIncomeTotal();
        // Null, zero and negative incomes are skipped entirely, so incomeCount counts only people
        // with a positive bonus income.
        if (incomeTotal != null && incomeTotal > 0) {
            // The thresholds are nested: an income of 150 adds to both income10Count and
            // income100Count, while 50 adds only to income10Count.
            if (incomeTotal >= 10) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "income10Count", 1);
                if (incomeTotal >= 100) {
                    StatDataHelper.increaseIntData(commonStatData.incomeData, "income100Count", 1);
                }
            }
            if (unitType.equals("1") || unitType.equals("2") || unitType.equals("5")) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeDzCount", 1);
            } else if (unitType.equals("3") || unitType.equals("4") || unitType.equals("6")) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeSyCount", 1);
            } else if (unitType.equals("7") || unitType.equals("8")) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeQyCount", 1);
            }
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeDfCount", 1);
            } else if (version.equals("02") || version.equals("03")) {
                StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeZyCount", 1);
            }
            // Using >= means that on a tie the later record replaces the earlier one as top
            // earner. incomeMaxTotal starts at "0", so the first positive income always takes the
            // slot.
            if(incomeTotal >= Double.parseDouble(commonStatData.incomeData.get("incomeMaxTotal"))){
                commonStatData.incomeData.put("incomeMaxPeople",detail.getBasicInfoId());
                commonStatData.incomeData.put("incomeMaxTotal",incomeTotal+"");
            }
            StatDataHelper.increaseIntData(commonStatData.incomeData, "incomeCount", 1);
        }
    }

    /**
     * Reads only the state built up by process, plus three mapper queries. Every salaryData and
     * incomeData key it parses was seeded in CommonStatData, so the parses never see a missing
     * key.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {

        // A copy is used so that removing and replacing basicinfoId below leaves the caller's
        // currentYearParam unchanged.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(currentYearParam);
        // One parameter map is reused for every unit lookup; its unitId entry is overwritten
        // before each query.
        Map<String, String> param = new HashMap<>();
        param.put("year", commonParam.get("year"));

        // 人均年度薪酬
        String t_perCapitaAnnualSalary = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryCount")), Double.parseDouble(commonStatData.salaryData.get("salaryTotal")));
        // The divisor is salaryCount, which includes records without a salary, while the total
        // only sums the salaries that are present.
        dataMap.put("SalaryPerCapita", t_perCapitaAnnualSalary);

        // 年度薪酬范围区间人数
        dataMap.put("SalaryLess100KCount", ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary10Count")));
        dataMap.put("Salary100KTo300KCount", ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary10To20Count")));
        dataMap.put("Salary200KTo500KCount", ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary20To50Count")));
        dataMap.put("SalaryMore500KCount", ConsDataHandler.convertWRemoveZero(commonStatData.salaryData.get("salary50Count")));

        // 年度平均薪酬
        String avg1 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryDzCount")), Double.parseDouble(commonStatData.salaryData.get("salaryDzTotal")));
        // Each group average divides that group's salary sum by its record count. The Dz, Sy and
        // Qy counts rise only with a salary present, but salaryDfCount also counts records without
        // one.
        dataMap.put("SalaryPerCapitaOnDZ", avg1);
        String avg2 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salarySyCount")), Double.parseDouble(commonStatData.salaryData.get("salarySyTotal")));
        dataMap.put("SalaryPerCapitaOnSY", avg2);
        String avg3 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryQyCount")), Double.parseDouble(commonStatData.salaryData.get("salaryQyTotal")));
        dataMap.put("SalaryPerCapitaOnQY", avg3);
        String avg4 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryDfCount")), Double.parseDouble(commonStatData.salaryData.get("salaryDfTotal")));
        dataMap.put("SalaryPerCapitaOnDF", avg4);

        // 地方领域--不同地区年度薪酬最高，最低对比
        Map dfMap = new HashMap<String, String>();
        // Builds an average per area: the area's salary sum divided by its record count. An area
        // with records at 30 and a missing salary gives count 2 and total 30. Areas with no salary
        // at all never appear.
        for (Map.Entry<String, String> entry : commonStatData.salaryDFData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.sumDFData.containsKey(mapKey)) {
                dfMap.put(mapKey, ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.sumDFData.get(mapKey)), Double.parseDouble(mapValue)));
            }
        }
        // getMaxMin is asked for one entry. The loop keeps the last non-blank key and value it
        // sees, so an empty dfMap leaves the area as "" and the average as "0".
        List<Map.Entry<String, String>> dfMaxList = ConsDataHandler.getMaxMin(dfMap, "max", 1);
        Iterator<Map.Entry<String, String>> dfMaxIter = dfMaxList.iterator();
        String maxArea = "";
        String maxAreaAvg = "0";
        while (dfMaxIter.hasNext()) {
            Map.Entry<String, String> entry = dfMaxIter.next();
            if (StringUtils.isNotBlank(entry.getKey())) {
                maxArea = entry.getKey();
            }
            if (StringUtils.isNotBlank(entry.getValue())) {
                maxAreaAvg = entry.getValue();
            }
        }
        dataMap.put("SalaryMaxAmountText", maxArea);
        dataMap.put("SalaryMaxAmount", ConsDataHandler.handNumber(maxAreaAvg));
        // Same selection as the maximum, but for the lowest area average. With a single area, that
        // area is both the highest and the lowest.
        List<Map.Entry<String, String>> dfMinList = ConsDataHandler.getMaxMin(dfMap, "min", 1);
        Iterator<Map.Entry<String, String>> dfMinIter = dfMinList.iterator();
        String minArea = "";
        String minAreaAvg = "0";
        while (dfMinIter.hasNext()) {
            Map.Entry<String, String> entry = dfMinIter.next();
            if (StringUtils.isNotBlank(entry.getKey())) {
                minArea = entry.getKey();
            }
            if (StringUtils.isNotBlank(entry.getValue())) {
                minAreaAvg = entry.getValue();
            }
        }
        dataMap.put("SalaryMinAmountText", minArea);
        dataMap.put("SalaryMinAmount", ConsDataHandler.handNumber(minAreaAvg));

        // 专业领域--不同单位年度薪酬最高，最低对比
        String avg5 = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.salaryData.get("salaryZyCount")), Double.parseDouble(commonStatData.salaryData.get("salaryZyTotal")));
        // The Zy average uses salaryZyCount, which, like the Df count, includes records without a
        // salary.
        dataMap.put("SalaryPerCapitaOnZY", avg5);
        Map zyMap = new HashMap<String, String>();
        // Mirrors the area map, but keyed by parent unit id, pairing each unit's salary sum with
        // its record count.
        for (Map.Entry<String, String> entry : commonStatData.salaryZYData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.sumZYData.containsKey(mapKey)) {
                zyMap.put(mapKey, ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.sumZYData.get(mapKey)), Double.parseDouble(mapValue)));
            }
        }
        // The winning key is a unit id, not a display text, so it is resolved to a unit name
        // through the mapper before it is written out.
        List<Map.Entry<String, String>> zyMaxList = ConsDataHandler.getMaxMin(zyMap, "max", 1);
        Iterator<Map.Entry<String, String>> zyMaxIter = zyMaxList.iterator();
        String maxUnit = "";
        String maxUnitAvg = "0";
        while (zyMaxIter.hasNext()) {
            Map.Entry<String, String> entry = zyMaxIter.next();
            if (StringUtils.isNotBlank(entry.getKey())) {
                // 获取单位名称
                param.put("unitId", entry.getKey());
                // Queries the unit by the id together with the report year taken from commonParam.
                Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
                String unitName = "";
                // If the lookup returns no row or no name, the text becomes "", even though a unit
                // id was found.
                if (stringObjectMap != null && stringObjectMap.get("name") != null) {
                    unitName = stringObjectMap.get("name").toString();
                }
                maxUnit = unitName;
            }
            if (StringUtils.isNotBlank(entry.getValue())) {
                maxUnitAvg = entry.getValue();
            }
        }
        // The name and average are written independently, so a unit with an unresolved name still
        // reports its average.
        dataMap.put("SalaryMaxAmountTextZY", maxUnit);
        dataMap.put("SalaryMaxAmountZY", ConsDataHandler.handNumber(maxUnitAvg));
        // The lowest-average unit goes through the same id-to-name lookup as the highest one.
        List<Map.Entry<String, String>> zyMinList = ConsDataHandler.getMaxMin(zyMap, "min", 1);
        Iterator<Map.Entry<String, String>> zyMinIter = zyMinList.iterator();
        String minUnit = "";
        String minUnitAvg = "0";
        while (zyMinIter.hasNext()) {
            Map.Entry<String, String> entry = zyMinIter.next();
            if (StringUtils.isNotBlank(entry.getKey())) {
                // 获取单位名称
                param.put("unitId", entry.getKey());
                Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
                String unitName = "";
                if (stringObjectMap != null && stringObjectMap.get("name") != null) {
                    unitName = stringObjectMap.get("name").toString();
                }
                minUnit = unitName;
            }
            if (StringUtils.isNotBlank(entry.getValue())) {
                minUnitAvg = entry.getValue();
            }
        }
        dataMap.put("SalaryMinAmountTextZY", minUnit);
        dataMap.put("SalaryMinAmountZY", ConsDataHandler.handNumber(minUnitAvg));

        // 奖金收入统计-- 干部奖金收入占比
        String t_cadreRateIncome = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.incomeData.get("incomeCount")), Integer.parseInt(commonStatData.salaryData.get("salaryCount")));
        // The ratio divides incomeCount, which counts only positive incomes, by salaryCount, which
        // counts every record.
        dataMap.put("BonusCount", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeCount")));
        dataMap.put("BonusRatio", t_cadreRateIncome);

        // 不同系统人员的奖金收入人数
        dataMap.put("BonusCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeDzCount")));
        dataMap.put("BonusCountOnSY", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeSyCount")));
        dataMap.put("BonusCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeQyCount")));
        dataMap.put("BonusCountOnDF", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeDfCount")));
        dataMap.put("BonusCountOnZY", ConsDataHandler.convertWRemoveZero(commonStatData.incomeData.get("incomeZyCount")));

        // 奖金主要项目：取数值最大的两项
        t_queryParam.remove("basicinfoId");
        // basicinfoId is removed first so the query covers all people rather than one. Only the
        // first row is used, so the query is expected to return at least one row.
        Map<String, Object> mainItemMap = (Map) mapper.getIncomeMainItems(t_queryParam).get(0);
        String max1_name = "";
        String max2_name = "";
        double max1_value = 0.0;
        double max2_value = 0.0;
        // Takes the largest numeric column, skipping the total and count columns. Because the test
        // uses >=, a later column wins a tie in the map's iteration order.
        for (Map.Entry<String, Object> entry : mainItemMap.entrySet()) {
            String mapKey = entry.getKey();
            Object mapValue = entry.getValue();
            if (!"total".equals(mapKey) && !"count".equals(mapKey) && Double.parseDouble(String.valueOf(mapValue)) >= max1_value) {
                max1_name = mapKey;
                max1_value = Double.parseDouble(String.valueOf(mapValue));
            }
        }
        // The second pass skips the first winner by name. For example, {total 90, count 5, a 40, b
        // 30, c 20} gives max1 a and max2 b, written as "a、b".
        for (Map.Entry<String, Object> entry : mainItemMap.entrySet()) {
            String mapKey = entry.getKey();
            Object mapValue = entry.getValue();
            if (!"total".equals(mapKey) && !"count".equals(mapKey) && !max1_name.equals(mapKey) && Double.parseDouble(String.valueOf(mapValue)) >= max2_value) {
                max2_name = mapKey;
                max2_value = Double.parseDouble(String.valueOf(mapValue));
            }
        }
        // The two names are joined with the ideographic comma U+3001. If only one item column
        // exists, the text ends after the comma.
        dataMap.put("BonusItemText", max1_name + "\u3001" + max2_name);
        // These two counts are passed on as the stored strings, without the convertWRemoveZero
        // formatting used for the other counts.
        dataMap.put("BonusMore100kCount", commonStatData.incomeData.get("income10Count"));
        dataMap.put("BonusMore1000kCount", commonStatData.incomeData.get("income100Count"));

        // 个人年度奖金收入最高者
        String maxIncomePeople = "";
        String maxItemStr = "";
        String maxTotal = "0";

        // Reuses the copied query map, now scoped to the top earner's id. If no record had a
        // positive income, the id is still the seeded "0".
        t_queryParam.put("basicinfoId",commonStatData.incomeData.get("incomeMaxPeople"));
        Map<String, Object> t_max_income = mapper.getIncomeMaxMinCount(t_queryParam);
        // When the query finds no row, the defaults stay in place: an empty name and a total of
        // "0".
        if(t_max_income != null){
            maxIncomePeople = t_max_income.get("work_unit") + "" + t_max_income.get("name");
            maxTotal = ConsDataHandler.handNumber(t_max_income.get("total"));
        }

        dataMap.put("BonusMaxPeople", maxIncomePeople);
        dataMap.put("BonusMaximum", maxTotal);
        dataMap.put("BonusMaxItem", "XX");

    }

    /**
     * Inner class holding the accumulator maps. salaryData and incomeData have fixed keys, while
     * the four Df and Zy maps are keyed by area or parent unit id.
     */
    class CommonStatData {

        Map<String, String> salaryData;
        Map<String, String> incomeData;
        Map<String, String> salaryDFData;
        Map<String, String> salaryZYData;
        Map<String, String> sumDFData;
        Map<String, String> sumZYData;

        /**
         * All six maps start empty and are filled in place by process. No code path here replaces
         * or clears them.
         */
        public CommonStatData() {
            salaryData = new HashMap<>();
            incomeData = new HashMap<>();
            salaryDFData = new HashMap<>();
            salaryZYData = new HashMap<>();
            sumDFData = new HashMap<>();
            sumZYData = new HashMap<>();

            // Every key that fillData parses is seeded with "0" here, so a run with no matching
            // records yields zero counts instead of a parse failure on null.
            salaryData.put("salaryTotal", "0");
            salaryData.put("salaryCount", "0");
            salaryData.put("salary10Count", "0");
            salaryData.put("salary10To20Count", "0");
            salaryData.put("salary20To50Count", "0");
            salaryData.put("salary50Count", "0");

            salaryData.put("salaryDzTotal", "0");
            salaryData.put("salaryDzCount", "0");
            salaryData.put("salarySyTotal", "0");
            salaryData.put("salarySyCount", "0");
            salaryData.put("salaryQyTotal", "0");
            salaryData.put("salaryQyCount", "0");
            salaryData.put("salaryDfTotal", "0");
            salaryData.put("salaryDfCount", "0");
            salaryData.put("salaryZyTotal", "0");
            salaryData.put("salaryZyCount", "0");

            incomeData.put("incomeCount", "0");
            incomeData.put("incomeDzCount", "0");
            incomeData.put("incomeSyCount", "0");
            incomeData.put("incomeQyCount", "0");
            incomeData.put("incomeZyCount", "0");
            incomeData.put("incomeDfCount", "0");
            incomeData.put("incomeMainItems", "");

            incomeData.put("income10Count", "0");
            incomeData.put("income100Count", "0");

            // The starting maximum of "0", together with the positive-income filter in process,
            // means the first positive income always beats the seed.
            incomeData.put("incomeMaxTotal", "0");
            incomeData.put("incomeMaxPeople", "0");
            incomeData.put("incomeMaxItems", "0");
        }
    }
}
