/*
 * Counts criminal-related records in two ways into the same eight result maps. process is called
 * once per household record. It adds 1 to "an1" in the maps picked by the record's importantType
 * and tempType, and in qtMap for every record that passes the familyCriminalType filter. fillData
 * then sets "ao1" in each map from one mapper count query per map, using currentYear and lastYear
 * with type "1" to "7", and no type for qtMap. The result maps are the caller's own maps from
 * initList, reset to "0" for both keys.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 重点人员-刑释人员核查 汇总统计
 */
public class ImportantCriminalProcessor extends StatProcessor {
    private CommonStatData statData = new CommonStatData();

    private ImportantSynthesisMapper mapper;
    private Map<String, String> commonParam;
    private String lastYear;
    private String currentYear;

    public ImportantCriminalProcessor() {
    }

    public ImportantCriminalProcessor(String lastYear, String currentYear, List<Map<String, String>> initList, ImportantSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.statData.init(initList);

        this.lastYear = lastYear;
        this.currentYear = currentYear;
    }

    @Override
    public void process(MiddleBasicInfoDetail info, SumCpsServiceOptimizeImpl sumSvc, String runYear) {
        String familyCriminalType = info.getFamilyCriminalType();
        // Only codes "1", "2" and "3" go on; null or any other value returns without counting.
        if (!"1".equals(familyCriminalType) && !"2".equals(familyCriminalType) && !"3".equals(familyCriminalType)) {
            return;
        }
        // One record can raise up to three maps: importantType 2 with tempType 1 adds to zydzMap,
        // sdzmMap and qtMap. A record whose types fall outside the listed cases adds only to
        // qtMap.
        switch (info.getImportantType()) {
            case 1:
                StatDataHelper.increaseIntData(this.statData.sqsMap, "an1", 1);
                break;
            case 2:
                StatDataHelper.increaseIntData(this.statData.zydzMap, "an1", 1);
                break;
            case 3:
                StatDataHelper.increaseIntData(this.statData.zgjrMap, "an1", 1);
                break;
            case 4:
                StatDataHelper.increaseIntData(this.statData.zgqyMap, "an1", 1);
                break;
            case 5:
                StatDataHelper.increaseIntData(this.statData.zydwMap, "an1", 1);
                break;
            default:
                break;
        }
        switch (info.getTempType()) {
            case 1:
                StatDataHelper.increaseIntData(this.statData.sdzmMap, "an1", 1);
                break;
            case 2:
                StatDataHelper.increaseIntData(this.statData.xqsMap, "an1", 1);
                break;
            default:
                break;
        }
        // qtMap's an1 therefore equals the number of records that passed the filter.
        StatDataHelper.increaseIntData(this.statData.qtMap, "an1", 1);
    }


    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> paramMap, SumCpsServiceOptimizeImpl sumSvc) {
        // One param map is reused, and each put replaces the previous type. Removing the type
        // before the last query leaves only the two years for qtMap, so this order must be kept.
        Map<String, Object> param = new HashMap<>();
        param.put("year", this.currentYear);
        param.put("lastYear", this.lastYear);

        param.put("type", "1");
        // The count is stored in its string form, written over the "0" default.
        this.statData.sqsMap.put("ao1", mapper.getCriminalCount(param) + "");
        param.put("type", "2");
        this.statData.zydzMap.put("ao1", mapper.getCriminalCount(param) + "");
        param.put("type", "3");
        this.statData.zgjrMap.put("ao1", mapper.getCriminalCount(param) + "");
        param.put("type", "4");
        this.statData.zgqyMap.put("ao1", mapper.getCriminalCount(param) + "");
        param.put("type", "5");
        this.statData.zydwMap.put("ao1", mapper.getCriminalCount(param) + "");
        param.put("type", "6");
        this.statData.sdzmMap.put("ao1", mapper.getCriminalCount(param) + "");
        param.put("type", "7");
        this.statData.xqsMap.put("ao1", mapper.getCriminalCount(param) + "");
        param.remove("type");
        this.statData.qtMap.put("ao1", mapper.getCriminalCount(param) + "");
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
         * initList needs at least eight mutable maps. putAll sets an1 and ao1 to "0" even if they
         * held values, and leaves other keys as they are.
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
            // Each call builds a fresh map through an anonymous HashMap subclass initializer, so
            // no default map is shared between result maps.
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
