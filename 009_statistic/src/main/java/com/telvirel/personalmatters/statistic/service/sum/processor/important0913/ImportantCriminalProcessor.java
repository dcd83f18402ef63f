/*
 * Counts family criminal cases per category in two ways: process tallies an1 from per-record
 * input, and fillData stores a mapper count per category in ao1. The constructor binds six output
 * maps from initList and zero-fills both keys. process runs once per MiddleBasicInfoDetail before
 * fillData, and the caller reads the results from the maps it passed in.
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

public class ImportantCriminalProcessor extends StatProcessor {
    private CommonStatData statData = new CommonStatData();

    private ImportantSynthesis0913Mapper mapper;
    private Map<String, String> commonParam;
    private String lastYear;
    private String currentYear;

    public ImportantCriminalProcessor() {
    }

    public ImportantCriminalProcessor(String lastYear, String currentYear, List<Map<String, String>> initList,
            ImportantSynthesis0913Mapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        // initList must hold at least six maps, in the order bound by CommonStatData.init.
        statData.init(initList);
        this.lastYear = lastYear;
        this.currentYear = currentYear;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Only types "1", "2" and "3" are counted. A null or any other value returns early,
        // because calling equals on the literal accepts null.
        String familyCriminalType = detail.getFamilyCriminalType();
        if (!("1".equals(familyCriminalType) || "2".equals(familyCriminalType) || "3".equals(familyCriminalType))) {
            return;
        }
        
        // importantType 1 to 3 and tempType 1 to 2 each pick one map. A record with importantType
        // 2 and tempType 1 adds to zydzMap, sdzmMap and qtMap; other values add to no category
        // map.
        switch (detail.getImportantType()) {
        case 1:
            StatDataHelper.increaseIntData(statData.sqsMap, "an1", 1);
            break;
        case 2:
            StatDataHelper.increaseIntData(statData.zydzMap, "an1", 1);
            break;
        case 3:
            StatDataHelper.increaseIntData(statData.zgjrMap, "an1", 1);
            break;
        default:
            break;
        }
        switch (detail.getTempType()) {
        case 1:
            StatDataHelper.increaseIntData(statData.sdzmMap, "an1", 1);
            break;
        case 2:
            StatDataHelper.increaseIntData(statData.xqsMap, "an1", 1);
            break;
        default:
            break;
        }

        // qtMap counts every record that passed the filter, whatever its types.
        StatDataHelper.increaseIntData(statData.qtMap, "an1", 1);
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam,
            SumCpsServiceOptimizeImpl sumSvc) {
        // One param map is reused for all six queries, so each put of type replaces the previous
        // value; every query also carries year, lastYear and hasClassLabel.
        Map<String, Object> param = new HashMap<>();
        param.put("year", currentYear);
        param.put("hasClassLabel", commonParam.get("hasClassLabel"));
        param.put("lastYear", lastYear);
        param.put("type", "1");
        statData.sqsMap.put("ao1", mapper.getCriminalCount(param) + "");
        param.put("type", "2");
        statData.zydzMap.put("ao1", mapper.getCriminalCount(param) + "");
        param.put("type", "3");
        statData.zgjrMap.put("ao1", mapper.getCriminalCount(param) + "");
        // sdzmMap and xqsMap are queried with type codes 6 and 7 here, while process sorts them by
        // tempType 1 and 2.
        param.put("type", "6");
        statData.sdzmMap.put("ao1", mapper.getCriminalCount(param) + "");
        param.put("type", "7");
        statData.xqsMap.put("ao1", mapper.getCriminalCount(param) + "");
        // Removing type makes the last query unfiltered for the qtMap total, so it must come after
        // all the typed queries.
        param.remove("type");
        statData.qtMap.put("ao1", mapper.getCriminalCount(param) + "");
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

        /**
         * Positions 0 to 5 of initList become the six maps; putAll resets an1 and ao1 to "0" and
         * keeps any other keys.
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
            Map<String, String> result = new HashMap<String, String>() {
                {
                    put("an1", "0");
                    put("ao1", "0");
                }
            };
            return result;
        }
    }
}
