/*
 * Builds business statistics per category from mapper queries rather than from per-record input.
 * process does nothing, and fillData runs one getBusinessCount query for each of six output maps,
 * writing nine counters t1 to ab1 into each. The constructor binds those maps from initList,
 * zero-fills them and stores the year used in every query. hasClassLabel is read from commonParam
 * at query time.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important0913;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesis0913Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantBusinessProcessor extends StatProcessor {
    private CommonStatData statData = new CommonStatData();

    private ImportantSynthesis0913Mapper mapper;
    private Map<String, String> commonParam;
    private String currentYear;

    public ImportantBusinessProcessor() {
    }

    public ImportantBusinessProcessor(String currentYear, List<Map<String, String>> initList,
            ImportantSynthesis0913Mapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        // initList must hold at least six maps; they are filled in place, so the caller reads the
        // results from its own maps.
        statData.init(initList);
        this.currentYear = currentYear;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam,
            SumCpsServiceOptimizeImpl sumSvc) {
        // Type codes 1, 2, 3, 6 and 7 go to their category maps, and 0 goes to qtMap as the total.
        processResultMap(1, statData.sqsMap);
        processResultMap(2, statData.zydzMap);
        processResultMap(3, statData.zgjrMap);
        processResultMap(6, statData.sdzmMap);
        processResultMap(7, statData.xqsMap);
        processResultMap(0, statData.qtMap);
    }

    // type 0 queries without a type filter
    private void processResultMap(int type, Map<String, String> resultMap) {
        // A fresh param map on each call keeps a type from an earlier call out of the unfiltered
        // query.
        Map<String, Object> param = new HashMap<>();
        param.put("year", currentYear);
        param.put("hasClassLabel", commonParam.get("hasClassLabel"));
        if (type != 0) {
            param.put("type", type);
        }
        List<Map<String, Object>> list = mapper.getBusinessCount(param);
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
        // Each row is one record. String.valueOf turns a missing value into the text "null", which
        // contains no code, so a null relation counts toward u1 and v1, and a null jzwFlag toward
        // y1.
        for (Map<String, Object> map : list) {
            String relation = String.valueOf(map.get("relation"));
            String tzFlag = String.valueOf(map.get("tzFlag"));
            String jzwFlag = String.valueOf(map.get("jzwFlag"));
            // Every row must carry rjje as a non-null BigDecimal, because it is cast here and
            // added below.
            BigDecimal rjje = (BigDecimal) map.get("rjje");

            t1 += 1;
            // Codes are matched by substring, so one relation may hold several. u1 counts rows
            // with none of 04 to 07, v1 rows with neither 02 nor 03, and w1 rows holding at least
            // one code from each group.
            if (!(relation.contains("04") || relation.contains("05") || relation.contains("06")
                    || relation.contains("07"))) {
                u1 += 1;
            }
            if (!(relation.contains("02") || relation.contains("03"))) {
                v1 += 1;
            }
            if (relation.contains("02") || relation.contains("03")) {
                if (relation.contains("04") || relation.contains("05") || relation.contains("06")
                        || relation.contains("07")) {
                    w1 += 1;
                }
            }
            if (tzFlag.contains("1")) {
                x1 += 1;
            }
            // y1 counts rows whose jzwFlag has no 0 anywhere in it.
            if (!jzwFlag.contains("0")) {
                y1 += 1;
            }
            rjjes = rjjes.add(rjje);
            // Amount bands: 1000 up to under 2000 counts in aa1, and 2000 or more in ab1; amounts
            // below 1000 are only summed.
            if (rjje.compareTo(new BigDecimal(1000)) >= 0 && rjje.compareTo(new BigDecimal(2000)) < 0) {
                aa1 += 1;
            }
            if (rjje.compareTo(new BigDecimal(2000)) >= 0) {
                ab1 += 1;
            }
        }
        // The sum over all rows is divided by x1, the tzFlag count, not by t1; with no such rows
        // the divisor falls back to 1, so z1 is the plain total. Example: amounts 1500, 2500 and
        // 500 with two tzFlag rows give 4500 / 2 = 2250.00, with aa1 = 1 and ab1 = 1.
        z1 = rjjes.divide(new BigDecimal(x1 == 0 ? 1 : x1), 2, BigDecimal.ROUND_HALF_UP);

        // All nine counters are written on every call, replacing the zeros from init even when the
        // query returns no rows.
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

    @SuppressWarnings("serial")
    class CommonStatData {
        Map<String, String> sqsMap;
        Map<String, String> zydzMap;
        Map<String, String> zgjrMap;
        Map<String, String> sdzmMap;
        Map<String, String> xqsMap;
        Map<String, String> qtMap;

        public CommonStatData() {

        }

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
