/*
 * Tallies marriage statistics per person record into eight counter maps, one per category group.
 * The constructor binds those maps from the caller's initList and seeds each with zeroed counters,
 * so the caller reads results from the same map objects it passed in. process routes one record
 * into at most one important-type map, at most one temp-type map, and always into qtMap, each
 * through processResultMap. fillData does nothing, so the counts are final after the last process
 * call; change counts only include changes dated from January 1 of the constructor's year up to
 * the record's report date.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 统计处理类-婚姻情况
 */
public class ImportantMarriageProcessor extends StatProcessor {

    /**
     * 内部类-公共统计数据
     */
    private CommonStatData statData = new CommonStatData();

    /**
     * mapper
     */
    private ImportantSynthesisMapper mapper;

    /**
     * 参数
     */
    private Map<String, String> commonParam;

    private String currentYear;

    /**
     * Lower bound of the change-date window checked in processResultMap; the upper bound is each
     * record's own report date.
     */
    private Date currentYearFirstDay;

    public ImportantMarriageProcessor() {
    }

    public ImportantMarriageProcessor(String currentYear, List<Map<String, String>> initList,
            ImportantSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        // init needs at least eight maps in initList and writes zero counters into them,
        // overwriting any existing entries under the same keys.
        statData.init(initList);
        this.currentYear = currentYear;
        // currentYear must be a four-digit year so that appending "0101" yields a yyyyMMdd string
        // for January 1 of that year.
        this.currentYearFirstDay = DateUtils.parse(currentYear + "0101", "yyyyMMdd");
    }

    /**
     * 处理结果集
     * @param detail
     * @param resultMap
     */
    private void processResultMap(MiddleBasicInfoDetail detail, Map<String, String> resultMap) {
        // 已婚
        if("02".equals(detail.getMarriageState())) {
            // The state checks are exclusive, so at most one of g1, h1, i1 and j1 grows per call;
            // a null or unlisted state code counts in none of them.
            StatDataHelper.increaseIntData(resultMap, "g1", 1);
        } else if("01".equals(detail.getMarriageState())) {
            // 未婚
            StatDataHelper.increaseIntData(resultMap, "h1", 1);
        } else if("04".equals(detail.getMarriageState())) {
            // 离婚
            StatDataHelper.increaseIntData(resultMap, "i1", 1);
        } else if("03".equals(detail.getMarriageState())) {
            // 丧偶
            StatDataHelper.increaseIntData(resultMap, "j1", 1);
        }

        // 婚姻状况变化
        if(StringUtils.isNotBlank(detail.getMarriageChangeSituation())
                && DateUtils.inPeriod(detail.getMarriageChangeDate(), currentYearFirstDay, detail.getReportDate())) {
            // k1 counts every dated change with a non-blank situation, while l1 to o1 count only
            // four specific codes, so k1 can exceed their sum when another code appears.
            StatDataHelper.increaseIntData(resultMap, "k1", 1);
            // The situation is only broken down when it also passed the date window above, so l1
            // to o1 never include changes outside the reporting period.
            if("02".equals(detail.getMarriageChangeSituation())) {
                // 结婚
                StatDataHelper.increaseIntData(resultMap, "l1", 1);
            } else if("04".equals(detail.getMarriageChangeSituation())) {
                // 离婚
                StatDataHelper.increaseIntData(resultMap, "m1", 1);
            } else if("05".equals(detail.getMarriageChangeSituation())) {
                // 配偶死亡
                StatDataHelper.increaseIntData(resultMap, "n1", 1);
            } else if("03".equals(detail.getMarriageChangeSituation())) {
                // 复婚
                StatDataHelper.increaseIntData(resultMap, "o1", 1);
            }
        }

        // 有子女与外国人通婚
        if(detail.getChildForeignMarriageCount() > 0 || detail.getChildStatelessMarriageCount() > 0) {
            // Adds 1 per person, not per marriage: a person with children married both to
            // foreigners and to stateless persons still adds only 1 to p1.
            StatDataHelper.increaseIntData(resultMap, "p1", 1);
        }

        // 有子女与地区通婚
        if(detail.getChildGAMarriageCount() > 0 || detail.getChildTWMarriageCount() > 0) {
            // Same per-person rule as p1: either count being positive is enough, and both positive
            // still adds only 1.
            StatDataHelper.increaseIntData(resultMap, "q1", 1);
        }
    }

    /**
     * 单条记录统计处理
     *
     * @param detail     详细信息
     * @param sumSvc     统计服务对象
     * @param currentYear 当前年份
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // A record can be counted up to three times, once per switch and once in qtMap; for
        // example importantType 3 with tempType 2 increments zgjrMap, xqsMap and qtMap.
        switch(detail.getImportantType()) {
            case 1:
                // 属区属
                processResultMap(detail, statData.sqsMap);
                break;
            case 2:
                // 属直属单位
                processResultMap(detail, statData.zydzMap);
                break;
            case 3:
                // 属中管金融
                processResultMap(detail, statData.zgjrMap);
                break;
            case 4:
                // 属中管企业
                processResultMap(detail, statData.zgqyMap);
                break;
            case 5:
                // 属中央单位
                processResultMap(detail, statData.zydwMap);
                break;
            default:
                break;
        }

        // Independent of the first switch, so a record can land in both an important-type map and
        // a temp-type map; tempType values other than 1 and 2 skip this step.
        switch(detail.getTempType()) {
            case 1:
                // 属地专门
                processResultMap(detail, statData.sdzmMap);
                break;
            case 2:
                // 属县千室
                processResultMap(detail, statData.xqsMap);
                break;
            default:
                break;
        }

        // 其它
        processResultMap(detail, statData.qtMap);
    }

    /**
     * 填充数据
     *
     * @param dataMap          数据容器
     * @param currentYearParam 当前统计年份
     * @param sumSvc           统计服务对象
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
    }

    /**
     * 内部类-定义公共的统计结果数据容器
     */
    class CommonStatData {
        // 属区属
        Map<String, String> sqsMap;
        // 属直属单位
        Map<String, String> zydzMap;
        // 属中管金融
        Map<String, String> zgjrMap;
        // 属中管企业
        Map<String, String> zgqyMap;
        // 属中央单位
        Map<String, String> zydwMap;
        // 属地专门
        Map<String, String> sdzmMap;
        // 省县千室
        Map<String, String> xqsMap;
        // 其它
        Map<String, String> qtMap;

        public CommonStatData() {
        }

        /**
         * Indices 0 to 7 bind in fixed order to the eight group maps, so the caller must supply
         * them in exactly this order and read results back from the same positions.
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
            // Each call builds fresh zeroed counters as strings; processResultMap later updates
            // these values by key, so every key it increments must be present here.
            Map<String, String> result = new HashMap<String, String>() {{
                // 已婚数量
                put("g1", "0");

                // 未婚数量
                put("h1", "0");

                // 离婚数量
                put("i1", "0");

                // 丧偶数量
                put("j1", "0");

                // 婚姻状况变化数量
                put("k1", "0");

                // 结婚数量
                put("l1", "0");

                // 离婚数量
                put("m1", "0");

                // 配偶死亡数量
                put("n1", "0");

                // 复婚数量
                put("o1", "0");

                // 有子女与外国人通婚
                put("p1", "0");

                // 有子女与地区通婚
                put("q1", "0");
            }};
            return result;
        }
    }
}
