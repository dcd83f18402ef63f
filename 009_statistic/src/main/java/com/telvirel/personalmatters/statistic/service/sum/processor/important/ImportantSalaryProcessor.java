/*
 * Accumulates per-record headcounts, salary totals and income figures into nested maps, then turns
 * them into averages and bucket counts in result maps supplied by the caller. The maps are keyed
 * first by category "dz" or "zz" and then by a subtype code. The constructor takes those result
 * maps from initList and zero-fills keys h1 to l1. process is then called once per
 * MiddleBasicInfoDetail, and fillData reads the totals last. All counters live in one
 * CommonStatData owned by this processor, and results land directly in the caller's maps.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantSalaryProcessor extends StatProcessor {
    /**
     * Created at field initialisation, so its nested dz and zz maps already exist when the
     * constructor calls init.
     */
    private CommonStatData statData = new CommonStatData();

    private ImportantSynthesisMapper mapper;
    private Map<String, String> commonParam;

    public ImportantSalaryProcessor() {
    }

    public ImportantSalaryProcessor(
            List<Map<String, String>> initList,
            ImportantSynthesisMapper mapper, 
            Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        // init keeps references to the caller's maps and fills them in place, so initList must
        // hold at least eight maps, in the order bound by CommonStatData.init.
        statData.init(initList);
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Every record counts toward dz/all, which later becomes the divisor for the overall
        // salary average; a subtype of 0 means no category and is skipped.
        increaseBureauIntData(statData.allNumData.get("dz"), "all", 1);
        if (detail.getImportantType() != 0) {
            increaseBureauIntData(statData.allNumData.get("dz"), detail.getImportantType() + "", 1);
        }

        // zz is counted only for records with a nonzero tempType, so zz never gets an "all" entry.
        if (detail.getTempType() != 0) {
            increaseBureauIntData(statData.allNumData.get("zz"), detail.getTempType() + "", 1);
        }

        Double salaryTotal = detail.getSalaryTotal();
        Double incomeTotal = detail.getIncomeTotal();
        // Salary and income are added under the same keys as the headcounts above, so any key with
        // a salary sum also has a headcount of at least 1 for calSalary to divide by.
        allSalary(salaryTotal, incomeTotal, "dz", "all");
        if (detail.getImportantType() != 0) {
            allSalary(salaryTotal, incomeTotal, "dz", detail.getImportantType() + "");
        }
        if (detail.getTempType() != 0) {
            allSalary(salaryTotal, incomeTotal, "zz", detail.getTempType() + "");
        }
    }

    /**
     * Insert-or-add: a missing key starts at by, and later calls add to the stored value.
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
     * A fixed scale with HALF_UP avoids the ArithmeticException that BigDecimal throws for
     * non-terminating quotients; for example, 10 / 3 gives 3.333333.
     */
    private BigDecimal divide(BigDecimal dividend, BigDecimal divisor) {
        return dividend.divide(divisor, 6, RoundingMode.HALF_UP);
    }

    private void allSalary(Double salaryTotal, Double incomeTotal, String type, String subtype) {
        // A null salary adds nothing, but the record still counts in allNumData, so h1 averages
        // over all records: salaries 100, 200 and null give 300 / 3 = 100.
        if (salaryTotal != null) {
            increaseBureauBigDecimalData(statData.typeSalaryCountData.get(type), subtype,
                    BigDecimal.valueOf(salaryTotal));
        }

        // Only positive incomes are counted and summed, so j1 averages over earners alone, not
        // over every record.
        if (incomeTotal != null && incomeTotal > 0) {
            BigDecimal incomeTotalB = BigDecimal.valueOf(incomeTotal);
            increaseBureauIntData(statData.typeIncomeNumData.get(type), subtype, 1);
            increaseBureauBigDecimalData(statData.typeIncomeCountData.get(type), subtype, incomeTotalB);

            // Bands: 10 up to under 100 goes to Num10, and 100 or more to Num100. A positive
            // income below 10, such as 9.5, counts in i1 and j1 but in neither band.
            if (incomeTotalB.compareTo(BigDecimal.TEN) >= 0 && incomeTotalB.compareTo(new BigDecimal(100)) < 0) {
                increaseBureauIntData(statData.typeIncomeNum10Data.get(type), subtype, 1);
            }
            else if (incomeTotalB.compareTo(new BigDecimal(100)) >= 0) {
                increaseBureauIntData(statData.typeIncomeNum100Data.get(type), subtype, 1);
            }
        }
    }

    /**
     * Writes h1 (salary average), i1 (earner count), j1 (income average), k1 and l1 (band counts)
     * for one category/subtype pair; a key with no data keeps the "0" set by init.
     */
    private void calSalary(Map<String, String> map, String type, String subtype) {
        if (statData.typeSalaryCountData.get(type).containsKey(subtype)) {
            // The divisor is at least 1 here, because a salary sum for this key is only created
            // alongside a headcount increment for the same key.
            BigDecimal allNum = BigDecimal.valueOf(statData.allNumData.get(type).get(subtype));
            BigDecimal salaryCount = statData.typeSalaryCountData.get(type).get(subtype);
            BigDecimal salaryPerCount = divide(salaryCount, allNum);

            map.put("h1", ConsDataHandler.handNumber(salaryPerCount));
        }

        if (statData.typeIncomeNumData.get(type).containsKey(subtype)) {
            Integer incomeNum = statData.typeIncomeNumData.get(type).get(subtype);
            map.put("i1", ConsDataHandler.handNumber(incomeNum));

            BigDecimal incomeCount = statData.typeIncomeCountData.get(type).get(subtype);
            // incomeNum is at least 1 whenever the key exists, since the entry is only ever
            // created by an increment of 1.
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
     * Each output map is tied to a fixed pair: dz subtypes 1 to 5, zz subtypes 1 and 2, and qtMap
     * to dz/all, the total over every record. The parameters are not read.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam,
            SumCpsServiceOptimizeImpl sumSvc) {
        calSalary(statData.sqsMap, "dz", "1");
        calSalary(statData.zydzMap, "dz", "2");
        calSalary(statData.zgjrMap, "dz", "3");
        calSalary(statData.zgqyMap, "dz", "4");
        calSalary(statData.zydwMap, "dz", "5");
        calSalary(statData.sdzmMap, "zz", "1");
        calSalary(statData.xqsMap, "zz", "2");
        calSalary(statData.qtMap, "dz", "all");
    }

    @SuppressWarnings("serial")
    class CommonStatData {

        /**
         * Each outer map holds only the "dz" and "zz" entries created in the constructor, so
         * get(type) returns a map only for those two types.
         */
        Map<String, Map<String, Integer>> allNumData;
        Map<String, Map<String, BigDecimal>> typeSalaryCountData = new HashMap<>(16);
        Map<String, Map<String, Integer>> typeIncomeNumData;
        Map<String, Map<String, BigDecimal>> typeIncomeCountData;
        Map<String, Map<String, Integer>> typeIncomeNum10Data;
        Map<String, Map<String, Integer>> typeIncomeNum100Data;

        Map<String, String> sqsMap;
        Map<String, String> zydzMap;
        Map<String, String> zgjrMap;
        Map<String, String> zgqyMap;
        Map<String, String> zydwMap;
        Map<String, String> sdzmMap;
        Map<String, String> xqsMap;
        Map<String, String> qtMap;

        public CommonStatData() {
            typeSalaryCountData.put("dz", new HashMap<String , BigDecimal>(16));
            typeSalaryCountData.put("zz", new HashMap<String , BigDecimal>(16));

            typeIncomeNumData = new HashMap<>(16);
            typeIncomeNumData.put("dz", new HashMap<String , Integer>(16));
            typeIncomeNumData.put("zz", new HashMap<String , Integer>(16));

            typeIncomeCountData = new HashMap<>(16);
            typeIncomeCountData.put("dz", new HashMap<String , BigDecimal>(16));
            typeIncomeCountData.put("zz", new HashMap<String , BigDecimal>(16));

            allNumData = new HashMap<>(16);
            allNumData.put("dz", new HashMap<String , Integer>(16));
            allNumData.put("zz", new HashMap<String , Integer>(16));

            typeIncomeNum10Data = new HashMap<>(16);
            typeIncomeNum10Data.put("dz", new HashMap<String , Integer>(16));
            typeIncomeNum10Data.put("zz", new HashMap<String , Integer>(16));

            typeIncomeNum100Data = new HashMap<>(16);
            typeIncomeNum100Data.put("dz", new HashMap<String , Integer>(16));
            typeIncomeNum100Data.put("zz", new HashMap<String , Integer>(16));
        }

        /**
         * Binds positions 0 to 7 of initList to the output maps. putAll resets h1 to l1 to "0" but
         * keeps any other keys the caller put there.
         */
        public void init(List<Map<String, String>> initList) {
            sqsMap = initList.get(0);
            sqsMap.putAll(initMap());
            zydzMap = initList.get(1);
            zydzMap.putAll(initMap());
            zgjrMap = initList.get(2);
            zgjrMap.putAll(initMap());
            zgqyMap = initList.get(3);
            zgqyMap.putAll(initMap());
            zydwMap = initList.get(4);
            zydwMap.putAll(initMap());
            sdzmMap = initList.get(5);
            sdzmMap.putAll(initMap());
            xqsMap = initList.get(6);
            xqsMap.putAll(initMap());
            qtMap = initList.get(7);
            qtMap.putAll(initMap());
        }

        private Map<String, String> initMap() {
            // Double-brace initialisation creates an anonymous HashMap subclass, which is why the
            // enclosing class suppresses the serial warning.
            Map<String, String> result = new HashMap<String, String>() {
                {
                    put("h1", "0");
                    put("i1", "0");
                    put("j1", "0");
                    put("k1", "0");
                    put("l1", "0");
                }
            };
            return result;
        }
    }
}
