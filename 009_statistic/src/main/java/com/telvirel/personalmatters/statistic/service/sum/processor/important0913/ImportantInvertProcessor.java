/*
 * Collects investment-total statistics per person into the same six result groups. Groups are
 * chosen from the importantType and tempType already set on each detail, the way
 * ImportantHouseProcessor.process sets them. process adds a person count, a running sum and a band
 * counter into each matching map from initList. fillData then replaces each sum with a per-person
 * average.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important0913;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesis0913Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantInvertProcessor extends StatProcessor {

    private CommonStatData statData = new CommonStatData();
    private ImportantSynthesis0913Mapper mapper;
    private Map<String, String> commonParam;

    public ImportantInvertProcessor() {
    }

    public ImportantInvertProcessor(List<Map<String, String>> initList, ImportantSynthesis0913Mapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        // The six maps come from the caller and are updated in place, so the caller sees the
        // results without any return value.
        statData.init(initList);
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // A detail can land in up to three maps: one address-level map, one temporary-address map,
        // and qtMap. A type of 0 or any unlisted value skips the first two.
        switch(detail.getImportantType()) {
            case 1 :
                increaseBureauByParam(statData.sqsMap, detail);
                break;
            case 2 :
                increaseBureauByParam(statData.zydzMap, detail);
                break;
            case 3:
                increaseBureauByParam(statData.zgjrMap, detail);
                break;
            default:
                break;
        }
        switch (detail.getTempType()) {
            case 1:
                increaseBureauByParam(statData.sdzmMap, detail);
                break;
            case 2:
                increaseBureauByParam(statData.xqsMap, detail);
                break;
            default:
                break;
        }
        // 全体也计入
        increaseBureauByParam(statData.qtMap, detail);
    }

    /**
     * 算完将数据装入最后的结果集，最后结果集规整一下格式
     *
     * @param dataMap
     * @param currentYearParam
     * @param sumSvc
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // Must run exactly once, after all process calls. A second call would divide the
        // already-averaged n1 by m1 again.
        calInvert(statData.sqsMap);
        calInvert(statData.zydzMap);
        calInvert(statData.zgjrMap);
        calInvert(statData.sdzmMap);
        calInvert(statData.xqsMap);
        calInvert(statData.qtMap);
    }

    /**
     * n1 holds the summed investTotal and m1 the number of persons summed. For m1 "4" and n1 "250"
     * the result is "62.50", with two decimals rounded half-up. When m1 is zero the division is
     * skipped and n1 becomes "0".
     */
    private void calInvert(Map<String, String> map) {
        BigDecimal count = new BigDecimal(map.get("m1"));
        BigDecimal all = new BigDecimal(map.get("n1"));
        if (BigDecimal.ZERO.equals(count)) {
            map.put("n1", "0");
        } else {
            map.put("n1", all.divide(count, 2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    private void increaseBureauByParam(Map<String, String> map, MiddleBasicInfoDetail detail) {
        // Details without an investment total are left out of every count, including m1, so they
        // do not lower the average.
        if (detail.getInvestTotal() == null) {
            return;
        }
        StatDataHelper.increaseIntData(map, "m1", 1);
        StatDataHelper.increaseDoubleData(map,  "n1", detail.getInvestTotal());
        // Bands are half-open: under 50 is o1, 50 to under 100 is p1, 100 to under 1000 is q1,
        // 1000 to under 2000 is r1a, 2000 to under 10000 is r1b, and 10000 and up is s1. For
        // example, 1500 goes to r1a.
        if (detail.getInvestTotal() < 50) {
            StatDataHelper.increaseIntData(map, "o1", 1);
        } else if (detail.getInvestTotal() >= 50 && detail.getInvestTotal() < 100){
            StatDataHelper.increaseIntData(map, "p1", 1);
        } else if (detail.getInvestTotal() >= 100 && detail.getInvestTotal() < 1000) {
            StatDataHelper.increaseIntData(map, "q1", 1);
        } else if (detail.getInvestTotal() >= 1000 && detail.getInvestTotal() < 2000) {
            StatDataHelper.increaseIntData(map, "r1a", 1);
        } else if (detail.getInvestTotal() >= 2000 && detail.getInvestTotal() < 10000) {
            StatDataHelper.increaseIntData(map, "r1b", 1);
        } else if (detail.getInvestTotal() >= 10000) {
            StatDataHelper.increaseIntData(map, "s1", 1);
        }
    }

    /**
     * 通用统计数据
     */
    class CommonStatData {

        Map<String, String> sqsMap;
        Map<String, String> zydzMap;
        Map<String, String> zgjrMap;
        Map<String, String> sdzmMap;
        Map<String, String> xqsMap;
        Map<String, String> qtMap;

        public CommonStatData() {

        }

        /**
         * initList must hold at least six maps. putAll resets the listed keys to "0" in the
         * caller's maps, which then receive the counts.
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
         * Every key starts at "0", so calInvert can parse m1 and n1 even for a group that received
         * no detail.
         */
        private Map<String, String> initMap() {
            Map<String, String> result = new HashMap<String, String>() {
                {
                    put("m1", "0");
                    put("n1", "0");
                    put("o1", "0");
                    put("p1", "0");
                    put("q1", "0");
                    put("r1a", "0");
                    put("r1b", "0");
                    put("s1", "0");
                }
            };
            return result;
        }
    }
}
