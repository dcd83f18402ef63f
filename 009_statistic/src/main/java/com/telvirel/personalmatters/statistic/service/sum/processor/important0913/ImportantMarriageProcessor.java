/*
 * Counts marital state, marital changes within the current year, and children's cross-border
 * marriages into the same six result groups. Groups are picked from the importantType and tempType
 * already set on each detail, the way ImportantHouseProcessor.process sets them. Each process call
 * passes the detail to processResultMap once for each matching group map, plus once for qtMap. The
 * counters land directly in the caller's initList maps, and fillData adds nothing to them.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important0913;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesis0913Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ImportantMarriageProcessor extends StatProcessor {

    private CommonStatData statData = new CommonStatData();
    private ImportantSynthesis0913Mapper mapper;
    private Map<String, String> commonParam;
    private String currentYear;
    private Date currentYearFirstDay;

    public ImportantMarriageProcessor() {
    }

    public ImportantMarriageProcessor(String currentYear, List<Map<String, String>> initList, ImportantSynthesis0913Mapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        statData.init(initList);
        this.currentYear = currentYear;
        // The change-date window starts here, at currentYear plus "0101" parsed as yyyyMMdd, which
        // is 1 January of the year given to the constructor, and ends at each detail's report
        // date.
        this.currentYearFirstDay = DateUtils.parse(currentYear + "0101","yyyyMMdd");
    }

    /**
     * Updates one map per call. The marital-state codes exclude each other, so one call raises at
     * most one of g1–j1, and an unknown or null state raises none.
     */
    private void processResultMap(MiddleBasicInfoDetail detail, Map<String, String> resultMap) {
        if ("02".equals(detail.getMarriageState())) {
            // 已婚
            StatDataHelper.increaseIntData(resultMap, "g1", 1);
        } else if ("01".equals(detail.getMarriageState())){
            // 未婚
            StatDataHelper.increaseIntData(resultMap, "h1", 1);
        } else if ("04".equals(detail.getMarriageState())) {
            // 离异
            StatDataHelper.increaseIntData(resultMap, "i1", 1);
        } else if ("03".equals(detail.getMarriageState())){
            // 丧偶
            StatDataHelper.increaseIntData(resultMap, "j1", 1);
        }

        // 婚姻变化日期在当年1月1日至报告日期区间内
        if (StringUtils.isNotBlank(detail.getMarriageChangeSituation()) && DateUtils.inPeriod(detail.getMarriageChangeDate(), currentYearFirstDay, detail.getReportDate())) {
            // k1 counts any non-blank change inside the window, including codes that have no
            // sub-counter below, so k1 can exceed the sum of l1, m1, n1 and o1.
            StatDataHelper.increaseIntData(resultMap, "k1", 1);
        // The change codes exclude each other, so each change raises at most one of l1–o1.
        if ("02".equals(detail.getMarriageChangeSituation())) {
            StatDataHelper.increaseIntData(resultMap, "l1", 1);
        } else if ("04".equals(detail.getMarriageChangeSituation())) {
            // 复婚
            StatDataHelper.increaseIntData(resultMap, "m1", 1);
        } else if ("05".equals(detail.getMarriageChangeSituation())) {
            // 婚外同居
            StatDataHelper.increaseIntData(resultMap, "n1", 1);
        } else if ("03".equals(detail.getMarriageChangeSituation())) {
            StatDataHelper.increaseIntData(resultMap, "o1", 1);
        }
        }

        // p1 and q1 count persons, not children: a person with several such children adds only 1.
        if (detail.getChildForeignMarriageCount() > 0 || detail.getChildStatelessMarriageCount() > 0) {
            StatDataHelper.increaseIntData(resultMap, "p1", 1);
        }

        if (detail.getChildGAMarriageCount() > 0 || detail.getChildTWMarriageCount() > 0) {
            StatDataHelper.increaseIntData(resultMap, "q1", 1);
        }

    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // A detail can update up to three maps: one address-level map, one temporary-address map,
        // and qtMap. Types outside the listed cases reach only qtMap.
        switch(detail.getImportantType()) {
            case 1 :
                processResultMap(detail, statData.sqsMap);
                break;
            case 2 :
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
        // qtMap takes every detail, so its counters cover all processed persons.
        processResultMap(detail, statData.qtMap);
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {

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
         * initList must hold at least six maps. putAll resets every listed key to "0" in the
         * caller's maps, and those same maps then receive the counts.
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
         * Every counter key starts at "0", so a group that received no detail still reports zeros
         * for all eleven fields.
         */
        private Map<String, String> initMap() {
            Map<String, String> result = new HashMap<String, String>() {
                {
                    put("g1", "0");
                    put("h1", "0");
                    put("i1", "0");
                    put("j1", "0");
                    put("k1", "0");
                    put("l1", "0");
                    put("m1", "0");
                    put("n1", "0");
                    put("o1", "0");
                    put("p1", "0");
                    put("q1", "0");
                }
            };
            return result;
        }
    }
}
