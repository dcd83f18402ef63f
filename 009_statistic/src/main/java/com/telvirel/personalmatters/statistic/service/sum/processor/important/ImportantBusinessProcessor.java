/*
 * Builds eight summary rows of business-related counts, all of them inside fillData; process does
 * nothing per household. The constructor passes the caller's list to CommonStatData.init. The
 * first eight maps in that list become the result maps, and every counter key in them is reset to
 * "0", so results reach the caller through those same map objects. fillData runs one mapper query
 * per map for currentYear, with type 1 to 7 for the first seven maps and no type for the eighth.
 * It then tallies the returned rows into nine counters stored as strings.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 重点人员-涉营涉经人员核查 汇总统计
 */
public class ImportantBusinessProcessor extends StatProcessor {
    private CommonStatData statData = new CommonStatData();
    private ImportantSynthesisMapper mapper;
    private Map<String, String> commonParam;

    private String currentYear;

    public ImportantBusinessProcessor() {
    }

    public ImportantBusinessProcessor(String currentYear, List<Map<String, String>> initList, ImportantSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.statData.init(initList);

        this.currentYear = currentYear;
    }

    @Override
    public void process(MiddleBasicInfoDetail info, SumCpsServiceOptimizeImpl sumSvc, String runYear) {
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> paramMap, SumCpsServiceOptimizeImpl sumSvc) {
        processResultMap(1, this.statData.sqsMap);
        processResultMap(2, this.statData.zydzMap);
        processResultMap(3, this.statData.zgjrMap);
        processResultMap(4, this.statData.zgqyMap);
        processResultMap(5, this.statData.zydwMap);
        processResultMap(6, this.statData.sdzmMap);
        processResultMap(7, this.statData.xqsMap);
        processResultMap(0, this.statData.qtMap);
    }

    private void processResultMap(int type, Map<String, String> resultMap) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", this.currentYear);
        // Type 0 leaves the key out, so the query for qtMap receives only the year.
        if (type != 0) {
            param.put("type", type);
        }
        List<Map<String, Object>> list = this.mapper.getBusinessCount(param);

        int t1 = 0;
        int u1 = 0;
        int v1 = 0;
        int w1 = 0;
        int x1 = 0;
        int y1 = 0;
        int aa1 = 0;
        int ab1 = 0;
        BigDecimal z1 = new BigDecimal("0");

        BigDecimal rjjes = new BigDecimal("0");
        for (Map<String, Object> map : list) {

            // String.valueOf turns a missing value into the text "null", which holds none of the
            // tested codes. Such a row counts in u1 and v1, and a missing jzwFlag also counts in
            // y1.
            String relation = String.valueOf(map.get("relation"));
            String tzFlag = String.valueOf(map.get("tzFlag"));
            String jzwFlag = String.valueOf(map.get("jzwFlag"));
            // rjje must be a non-null BigDecimal, because it is added and compared below.
            BigDecimal rjje = (BigDecimal) map.get("rjje");

            t1++;
            // The tests are substring matches, so a relation holding several codes can fall into
            // several counters. For example "02,05" contains 05 and 02, so it skips u1 and v1 and
            // counts only in w1.
            if (!(relation.contains("04") || relation.contains("05") || relation.contains("06") || relation.contains("07"))) {
                u1++;
            }
            if (!(relation.contains("02") || relation.contains("03"))) {
                v1++;
            }
            if ((relation.contains("02") || relation.contains("03")) && (relation.contains("04") || relation.contains("05") || relation.contains("06") || relation.contains("07"))) {
                w1++;
            }
            if (tzFlag.contains("1")) {
                x1++;
            }
            if (!(jzwFlag.contains("0"))) {
                y1++;
            }

            rjjes = rjjes.add(rjje);
            // The bands are half-open: 999.99 counts in neither, 1999.99 counts in aa1, and 2000
            // counts only in ab1.
            if (rjje.compareTo(new BigDecimal(1000)) >= 0 && rjje.compareTo(new BigDecimal(2000)) < 0) {
                aa1++;
            }
            if (rjje.compareTo(new BigDecimal(2000)) >= 0) {
                ab1++;
            }
        }

        // The divisor is x1, the count of rows whose tzFlag contains "1", not t1. When x1 is 0 it
        // divides by 1, so z1 is the plain total. Example: a total of 1000 with x1 of 3 gives
        // 333.33 after half-up rounding to two places.
        z1 = rjjes.divide(new BigDecimal(x1 == 0 ? 1 : x1), 2, BigDecimal.ROUND_HALF_UP);
        resultMap.put("t1", t1 + "");
        resultMap.put("u1", u1 + "");
        resultMap.put("v1", v1 + "");
        resultMap.put("w1", w1 + "");
        resultMap.put("x1", x1 + "");
        resultMap.put("y1", y1 + "");
        resultMap.put("z1", z1 + "");
        resultMap.put("aa1", aa1 + "");
        resultMap.put("ab1", ab1 + "");
    }

    class CommonStatData {
        Map<String, String> sqsMap;
        Map<String, String> zydzMap;
        Map<String, String> zgjrMap;
        Map<String, String> zgqyMap;
        Map<String, String> zydwMap;
        Map<String, String> sdzmMap;
        Map<String, String> xqsMap;
        Map<String, String> qtMap;

        public CommonStatData() {
        }

        /**
         * Needs at least eight mutable maps in initList, in the order the fields are listed.
         * putAll overwrites any existing value of the nine counter keys with "0" and leaves other
         * keys untouched.
         */
        public void init(List<Map<String, String>> initList) {
            this.sqsMap = initList.get(0);
            this.sqsMap.putAll(initMap());
            this.zydzMap = initList.get(1);
            this.zydzMap.putAll(initMap());
            this.zgjrMap = initList.get(2);
            this.zgjrMap.putAll(initMap());
            this.zgqyMap = initList.get(3);
            this.zgqyMap.putAll(initMap());
            this.zydwMap = initList.get(4);
            this.zydwMap.putAll(initMap());
            this.sdzmMap = initList.get(5);
            this.sdzmMap.putAll(initMap());
            this.xqsMap = initList.get(6);
            this.xqsMap.putAll(initMap());
            this.qtMap = initList.get(7);
            this.qtMap.putAll(initMap());
        }

        private Map<String, String> initMap() {
            Map<String, String> result = new HashMap<String, String>() {
                {
                    put("t1", "0");
                    put("u1", "0");
                    put("v1", "0");
                    put("w1", "0");
                    put("x1", "0");
                    put("y1", "0");
                    put("z1", "0");
                    put("aa1", "0");
                    put("ab1", "0");
                }
            };
            return result;
        }
    }
}
