/*
 * Fills employment columns for six result groups straight from aggregate mapper queries. The
 * constructor keeps the year, the mapper and the shared parameters, and zeroes fourteen output
 * columns in each of six caller-supplied maps. fillData runs a spouse query and a children query
 * for each group: five calls filter by a type code and the last has no type filter. Each returned
 * row's columns are copied into the matching map. process does no work here, so the results depend
 * only on fillData.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important0913;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesis0913Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantEmployProcessor extends StatProcessor {

    private CommonStatData statData = new CommonStatData();

    private ImportantSynthesis0913Mapper mapper;

    private Map<String, String> commonParam;
    /**
     * The year used as the "year" query filter comes from this field, not from the year argument
     * passed to process.
     */
    private String currentYear;

    public ImportantEmployProcessor() {
    }

    /**
     * initList must hold at least six maps. Unlike the queries themselves, which wait for
     * fillData, the zero defaults are written into those maps here.
     */
    public ImportantEmployProcessor(String currentYear, List<Map<String, String>> initList, ImportantSynthesis0913Mapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        statData.init(initList);
        this.currentYear = currentYear;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {

    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // The same parameter map is reused for every query. Each put of "type" replaces the
        // previous value.
        Map<String, Object> param = new HashMap<>();
        param.put("year", currentYear);
        param.put("hasClassLabel", commonParam.get("hasClassLabel"));
        // Type codes 1, 2, 3, 6 and 7 map to the first five result maps, in init order.
        param.put("type", 1);
        processResultMapPo(statData.sqsMap, mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.sqsMap, mapper.getEmploySonCount(param));
        param.put("type", 2);
        processResultMapPo(statData.zydzMap, mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.zydzMap, mapper.getEmploySonCount(param));
        param.put("type", 3);
        processResultMapPo(statData.zgjrMap, mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.zgjrMap, mapper.getEmploySonCount(param));
        param.put("type", 6);
        processResultMapPo(statData.sdzmMap, mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.sdzmMap, mapper.getEmploySonCount(param));
        param.put("type", 7);
        processResultMapPo(statData.xqsMap, mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.xqsMap, mapper.getEmploySonCount(param));

        // Without this removal the qtMap queries would still carry type 7 and return only that
        // group.
        param.remove("type");
        processResultMapPo(statData.qtMap, mapper.getEmploySpouseCount(param));
        processResultMapZn(statData.qtMap, mapper.getEmploySonCount(param));

    }

    /**
     * A null row leaves the six spouse columns z1 to ae1 at "0". A key missing from a non-null row
     * is written as the text "null", because String.valueOf turns a null Object into that string.
     */
    private void processResultMapPo(Map<String, String> resultMap, Map<String, Object> dataMap) {
        if (dataMap == null) {
            return;
        }
        resultMap.put("z1", String.valueOf(dataMap.get("z1")));
        resultMap.put("aa1", String.valueOf(dataMap.get("aa1")));
        resultMap.put("ab1", String.valueOf(dataMap.get("ab1")));
        resultMap.put("ac1", String.valueOf(dataMap.get("ac1")));
        resultMap.put("ad1", String.valueOf(dataMap.get("ad1")));
        resultMap.put("ae1", String.valueOf(dataMap.get("ae1")));
    }

    /**
     * Copies the eight children columns af1 to am1, with the same null handling as the spouse
     * columns.
     */
    private void processResultMapZn(Map<String, String> resultMap, Map<String, Object> dataMap) {
        if (dataMap == null) {
            return;
        }
        resultMap.put("af1", String.valueOf(dataMap.get("af1")));
        resultMap.put("ag1", String.valueOf(dataMap.get("ag1")));
        resultMap.put("ah1", String.valueOf(dataMap.get("ah1")));
        resultMap.put("ai1", String.valueOf(dataMap.get("ai1")));
        resultMap.put("aj1", String.valueOf(dataMap.get("aj1")));
        resultMap.put("ak1", String.valueOf(dataMap.get("ak1")));
        resultMap.put("al1", String.valueOf(dataMap.get("al1")));
        resultMap.put("am1", String.valueOf(dataMap.get("am1")));
    }

    class CommonStatData {

        /**
         * 立案审查重要
         */
        Map<String, String> sqsMap;
        /**
         * 在押重要
         */
        Map<String, String> zydzMap;
        /**
         * 涉案监委
         */
        Map<String, String> zgjrMap;
        /**
         * 三大职能
         */
        Map<String, String> sdzmMap;
        /**
         * 刑期三年
         */
        Map<String, String> xqsMap;
        /**
         * 其他
         */
        Map<String, String> qtMap;

        public CommonStatData() {
        }

        /**
         * Indexes 0 to 5 must follow the same group order that fillData uses for its type codes.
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
         * Presets all fourteen columns so that a query returning no row still yields zeros: z1 to
         * ae1 for spouses and af1 to am1 for children.
         */
        private Map<String, String> initMap() {
            Map<String, String> result = new HashMap<String, String>() {{
                put("z1", "0");
                put("aa1", "0");
                put("ab1", "0");
                put("ac1", "0");
                put("ad1", "0");
                put("ae1", "0");
                put("af1", "0");
                put("ag1", "0");
                put("ah1", "0");
                put("ai1", "0");
                put("aj1", "0");
                put("ak1", "0");
                put("al1", "0");
                put("am1", "0");
            }};
            return result;
        }
    }

}
