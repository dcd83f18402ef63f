/*
 * Collects salary and income figures for each record, then writes per-person averages and bracket
 * counts into six caller-supplied maps. Raw totals live in CommonStatData in two-level maps: the
 * outer key is "dz" or "zz", and the inner key is "all", an importantType, or a tempType as a
 * string. process adds to these totals for every record. fillData must run last, because it reads
 * the totals and writes h1 to l1 into the output maps.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important0913;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesis0913Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantSalaryProcessor extends StatProcessor {

    private CommonStatData statData = new CommonStatData();
    private ImportantSynthesis0913Mapper mapper;
    private Map<String, String> commonParam;

    public ImportantSalaryProcessor() {
    }

    public ImportantSalaryProcessor(List<Map<String, String>> initList, ImportantSynthesis0913Mapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        statData.init(initList);
    }

    /**
     * Every record is counted under dz/"all". A non-zero importantType is also counted under dz,
     * and a non-zero tempType under zz, so averages and counts stay per category.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {

        increaseBureauIntData(statData.allNumData.get("dz"), "all", 1);
        if (detail.getImportantType() != 0) {
            increaseBureauIntData(statData.allNumData.get("dz"), detail.getImportantType() + "", 1);
        }
        if (detail.getTempType() != 0) {
            increaseBureauIntData(statData.allNumData.get("zz"), detail.getTempType() + "", 1);
        }
        Double salaryTotal = detail.getSalaryTotal();
        Double incomeTotal = detail.getIncomeTotal();
        allSalary(salaryTotal, incomeTotal, "dz", "all");
        if (detail.getImportantType() != 0) {
            allSalary(salaryTotal, incomeTotal, "dz", detail.getImportantType() + "");
        }
        if (detail.getTempType() != 0) {
            allSalary(salaryTotal, incomeTotal, "zz", detail.getTempType() + "");
        }

    }

    /**
     * Adds by to the count under code, starting from by when code is absent. The parameter
     * statData here is the inner map passed in, not the field.
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    private void increaseBureauBigDecimalData(Map<String, BigDecimal> statData, String code, BigDecimal by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code).add(by));
        }
    }

    /**
     * Keeps six decimal places, rounded half up, before ConsDataHandler formats the value.
     */
    private BigDecimal divide(BigDecimal a, BigDecimal b) {
        return a.divide(b, 6, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Salary is summed whenever it is non-null, including zero. Income is counted and summed only
     * when above zero. Example: incomes 5, 50 and 150 give a count of 3 and a sum of 205. The
     * bracket counts are 1 for 50 and 1 for 150. The income of 5 lies below 10, so it falls in
     * neither bracket.
     */
    private void allSalary(Double salaryTotal, Double incomeTotal, String type, String subtype) {
        if (salaryTotal != null) {
            increaseBureauBigDecimalData(statData.typeSalaryCountData.get(type), subtype, BigDecimal.valueOf(salaryTotal));
        }
        if (incomeTotal != null && incomeTotal > 0) {
            BigDecimal incomeTotalB = BigDecimal.valueOf(incomeTotal);
            increaseBureauIntData(statData.typeIncomeNumData.get(type), subtype, 1);
            increaseBureauBigDecimalData(statData.typeIncomeCountData.get(type), subtype, incomeTotalB);
            if (incomeTotalB.compareTo(BigDecimal.TEN) >= 0 && incomeTotalB.compareTo(new BigDecimal(100)) < 0) {
                increaseBureauIntData(statData.typeIncomeNum10Data.get(type), subtype, 1);
            } else if (incomeTotalB.compareTo(new BigDecimal(100)) >= 0) {
                increaseBureauIntData(statData.typeIncomeNum100Data.get(type), subtype, 1);
            }
        }

    }

    /**
     * h1 divides the salary sum by all records in the category, including those with no salary.
     * Example: salaries 100 and null give h1 = 100/2 = 50. j1 divides only by records with
     * positive income: 205/3 = 68.333333. Any key with no data keeps its "0" default.
     */
    private void calSalary(Map<String, String> map, String type, String subtype) {
        if (statData.typeSalaryCountData.get(type).containsKey(subtype)) {
            BigDecimal allNum = BigDecimal.valueOf(statData.allNumData.get(type).get(subtype));
            BigDecimal salaryCount = statData.typeSalaryCountData.get(type).get(subtype);
            BigDecimal salaryPerCount = divide(salaryCount, allNum);
            map.put("h1", ConsDataHandler.handNumber(salaryPerCount));
        }
        if (statData.typeIncomeNumData.get(type).containsKey(subtype)) {
            Integer incomeNum = statData.typeIncomeNumData.get(type).get(subtype);
            map.put("i1", ConsDataHandler.handNumber(incomeNum));
            BigDecimal incomeCount = statData.typeIncomeCountData.get(type).get(subtype);
            BigDecimal incomePerCount = divide(incomeCount, BigDecimal.valueOf(incomeNum));
            map.put("j1", ConsDataHandler.handNumber(incomePerCount));
        }
        if (statData.typeIncomeNum10Data.get(type).containsKey(subtype)) {
            map.put("k1", statData.typeIncomeNum10Data.get(type).get(subtype).toString());
        }
        if (statData.typeIncomeNum100Data.get(type).containsKey(subtype)) {
            map.put("l1", statData.typeIncomeNum100Data.get(type).get(subtype).toString());
        }
    }

    /**
     * qtMap reads the dz/"all" totals, which counted every record.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {

        calSalary(statData.sqsMap, "dz", "1");
        calSalary(statData.zydzMap, "dz", "2");
        calSalary(statData.zgjrMap, "dz", "3");
        calSalary(statData.sdzmMap, "zz", "1");
        calSalary(statData.xqsMap, "zz", "2");
        calSalary(statData.qtMap, "dz", "all");
    }

    /**
     * The "dz" and "zz" inner maps are created up front, so get(type) returns a map for both types
     * used.
     */
    class CommonStatData {

        Map<String, Map<String, Integer>> allNumData;
        Map<String, Map<String, BigDecimal>> typeSalaryCountData = new HashMap<>(16);
        Map<String, Map<String, Integer>> typeIncomeNumData;
        Map<String, Map<String, BigDecimal>> typeIncomeCountData;

        Map<String, Map<String, Integer>> typeIncomeNum10Data;
        Map<String, Map<String, Integer>> typeIncomeNum100Data;

        Map<String, String> sqsMap;
        Map<String, String> zydzMap;
        Map<String, String> zgjrMap;
        Map<String, String> sdzmMap;
        Map<String, String> xqsMap;
        Map<String, String> qtMap;

        public CommonStatData() {

            typeSalaryCountData.put("dz", new HashMap<String, BigDecimal>(16));
            typeSalaryCountData.put("zz", new HashMap<String, BigDecimal>(16));

            typeIncomeNumData = new HashMap<>(16);
            typeIncomeNumData.put("dz", new HashMap<String, Integer>(16));
            typeIncomeNumData.put("zz", new HashMap<String, Integer>(16));

            typeIncomeCountData = new HashMap<>(16);
            typeIncomeCountData.put("dz", new HashMap<String, BigDecimal>(16));
            typeIncomeCountData.put("zz", new HashMap<String, BigDecimal>(16));

            allNumData = new HashMap<>(16);
            allNumData.put("dz", new HashMap<String, Integer>(16));
            allNumData.put("zz", new HashMap<String, Integer>(16));

            typeIncomeNum10Data = new HashMap<>(16);
            typeIncomeNum10Data.put("dz", new HashMap<String, Integer>(16));
            typeIncomeNum10Data.put("zz", new HashMap<String, Integer>(16));

            typeIncomeNum100Data = new HashMap<>(16);
            typeIncomeNum100Data.put("dz", new HashMap<String, Integer>(16));
            typeIncomeNum100Data.put("zz", new HashMap<String, Integer>(16));

        }

        /**
         * The six maps come from initList by position, 0 to 5. They are filled with defaults in
         * place and become the output of fillData.
         */
        public void init(List<Map<String, String>> initList) {
            sqsMap = initList.get(0);
            sqsMap.putAll(initMap());
            zydzMap = initList.get(1);
            zydzMap.putAll(initMap());
            zgjrMap = initList.get(2);
            zgjrMap.putAll(initMap());
            sdzmMap = initList.get(3);
            sdzmMap.putAll(initMap());
            xqsMap = initList.get(4);
            xqsMap.putAll(initMap());
            qtMap = initList.get(5);
            qtMap.putAll(initMap());
        }

        /**
         * These defaults remain for any output key whose category received no matching data.
         */
        private Map<String, String> initMap() {
            Map<String, String> result = new HashMap<String, String>() {{
                put("h1", "0");
                put("i1", "0");
                put("j1", "0");
                put("k1", "0");
                put("l1", "0");
            }};
            return result;
        }
    }
}
