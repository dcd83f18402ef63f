/*
 * Counts passport and exit-entry document holdings per person across eight group maps. The
 * constructor binds those maps from initList and seeds each with zeroed counters, so the caller
 * reads results from the same objects. process routes a record into at most one important-type
 * map, at most one temp-type map, and always into qtMap through processResultMap, which increments
 * b1 for every routed record so that b1 is the base for c1 to f1 in the same map. fillData is
 * empty, so results are complete after the last process call.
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

import org.apache.commons.lang3.StringUtils;

/**
 * 统计处理类-护照及出入境证件
 */
public class ImportantPassportProcessor extends StatProcessor {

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

    public ImportantPassportProcessor() {
    }

    public ImportantPassportProcessor(String currentYear, List<Map<String, String>> initList,
            ImportantSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        // init needs at least eight maps in initList, bound in order to the eight groups.
        statData.init(initList);
        this.currentYear = currentYear;
    }

    /**
     * 处理结果集
     * @param detail
     * @param resultMap
     */
    private void processResultMap(MiddleBasicInfoDetail detail, Map<String, String> resultMap) {
        // 总量统计
        StatDataHelper.increaseIntData(resultMap, "b1", 1);

        // 其它护照/通行证
        if(detail.getPassportCount() > 0) {
            // Any positive count adds just 1, so c1 counts people rather than documents.
            StatDataHelper.increaseIntData(resultMap, "c1", 1);
        }

        // 持有效护照
        if(detail.getHasAbroadFlag() != null && !"0".equals(detail.getHasAbroadFlag())) {
            // Only null and "0" fail this check; any other string, including an empty one,
            // increments d1.
            StatDataHelper.increaseIntData(resultMap, "d1", 1);
        }

        // 港澳台居留证件
        if(StringUtils.isNotBlank(detail.getGATPassportType())) {
            // isNotBlank rejects null, empty and whitespace-only type strings, so only a filled-in
            // type counts.
            StatDataHelper.increaseIntData(resultMap, "e1", 1);
        }

        // 持有效港澳台居留证
        if(detail.getHasExitFlag() != null && !"0".equals(detail.getHasExitFlag())) {
            // Same flag rule as d1: null and "0" are skipped, every other value counts once.
            StatDataHelper.increaseIntData(resultMap, "f1", 1);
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
        // A record can be counted up to three times; for example importantType 1 with tempType 1
        // increments b1 in sqsMap, sdzmMap and qtMap.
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

        // Independent of the first switch; tempType values other than 1 and 2 skip this step.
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
         * them in this order.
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
            // Each call builds fresh counters starting at "0"; every key processResultMap
            // increments must be present here.
            Map<String, String> result = new HashMap<String, String>() {{
                // 发现人员总量
                put("b1", "0");

                // 其他护照/通行证数量
                put("c1", "0");

                // 持有效护照数量
                put("d1", "0");

                // 港澳通行证数量
                put("e1", "0");

                // 持有效港澳通行证数量
                put("f1", "0");
            }};
            return result;
        }
    }
}
