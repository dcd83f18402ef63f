/*
 * Counts passport and travel flags for each category of record. Counts go straight into six
 * caller-supplied maps kept in CommonStatData. process routes each record to at most one map
 * chosen by importantType, at most one chosen by tempType, and always to qtMap. fillData does no
 * work, so the maps hold the final counts once the last process call returns.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important0913;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesis0913Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ImportantPassportProcessor extends StatProcessor {

    private CommonStatData statData = new CommonStatData();
    private ImportantSynthesis0913Mapper mapper;
    private Map<String, String> commonParam;
    private String currentYear;

    public ImportantPassportProcessor() {
    }

    /**
     * initList must contain at least six maps. Their defaults are written in place, and they
     * receive all later counts.
     */
    public ImportantPassportProcessor(String currentYear, List<Map<String, String>> initList, ImportantSynthesis0913Mapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        statData.init(initList);
        this.currentYear = currentYear;
    }

    /**
     * b1 counts every record routed to this map, so the other keys can be read as shares of b1.
     * Example: a record with two passports and hasExitFlag "1" raises b1, c1 and f1 by one each.
     */
    private void processResultMap(MiddleBasicInfoDetail detail, Map<String, String> resultMap){
        StatDataHelper.increaseIntData(resultMap, "b1", 1);
        if (detail.getPassportCount() > 0) {
            StatDataHelper.increaseIntData(resultMap, "c1", 1);
        }
        // A null flag and the string "0" both count as no. Any other value, such as "1" or "2",
        // counts.
        if (detail.getHasAbroadFlag() != null && !"0".equals(detail.getHasAbroadFlag())) {
            StatDataHelper.increaseIntData(resultMap, "d1", 1);
        }
        // Only a non-empty, non-whitespace GAT passport type is counted.
        if (StringUtils.isNotBlank(detail.getGATPassportType())) {
            StatDataHelper.increaseIntData(resultMap, "e1", 1);
        }
        if (detail.getHasExitFlag() != null && !"0".equals(detail.getHasExitFlag())) {
            StatDataHelper.increaseIntData(resultMap, "f1", 1);
        }
    }

    /**
     * importantType and tempType are routed independently, so one record can raise the counters in
     * up to three maps, qtMap included.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        switch (detail.getImportantType()) {
            case 1:
                processResultMap(detail, statData.sqsMap);
                break;
            case 2:
                processResultMap(detail, statData.zydzMap);
                break;
            case 3:
                processResultMap(detail, statData.zgjrMap);
                break;
            default:
                break;
        }

        switch (detail.getTempType()) {
            case 1:
                processResultMap(detail, statData.sdzmMap);
                break;
            case 2:
                processResultMap(detail, statData.xqsMap);
                break;
            default:
                break;
        }

        // qtMap receives every record and so holds the overall totals.
        processResultMap(detail, statData.qtMap);
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {

    }

    class CommonStatData {

        Map<String, String> sqsMap;
        Map<String, String> zydzMap;
        Map<String, String> zgjrMap;
        Map<String, String> sdzmMap;
        Map<String, String> xqsMap;
        Map<String, String> qtMap;

        public CommonStatData() {}

        /**
         * The maps are taken by position, indexes 0 to 5. putAll resets b1 to f1 to "0" even if
         * the caller already set them.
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

        private Map<String, String> initMap() {
            Map<String, String> result = new HashMap<String, String>() {{
                put("b1", "0");
                put("c1", "0");
                put("d1", "0");
                put("e1", "0");
                put("f1", "0");
            }};
            return result;
        }
    }
}
