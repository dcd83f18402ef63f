/*
 * Counts reported details into fixed report buckets chosen by the A0501B code and writes the
 * totals to dataMap. process runs once per detail: it always bumps RptTotalOnJC, then at most one
 * other bucket selected by the code. fillData runs after all details and passes each total through
 * ConsDataHandler.convertWRemoveZero under the same key. The counters live in a String-valued map
 * seeded with "0" and are raised through StatDataHelper.increaseIntData.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Excel doc: 汇总报表1
 */
public class BureauBasicInfoProcessor extends StatProcessor {

    private CommonStatData commonStatData;

    public BureauBasicInfoProcessor() {
        commonStatData = new CommonStatData();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // RptTotalOnJC counts every processed detail whatever its code, so it is always at least
        // the sum of the other buckets.
        StatDataHelper.increaseIntData(commonStatData.basicinfoData, "RptTotalOnJC", 1);
        // A null code becomes an empty string because switching on a null String throws
        // NullPointerException; the empty string then falls to default and adds to no bucket
        // beyond RptTotalOnJC.
        String a0501B = detail.getA0501B() == null ? "" : detail.getA0501B();
        switch (a0501B) {
            case "6221":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "RptTotalOnZJ", 1);
                break;
            case "6222":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "RptTotalOnFJ", 1);
                break;
            case "6231":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "RptTotalOnZC", 1);
                break;
            case "6232":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "RptTotalOnFC", 1);
                break;
            case "6241":
            case "6250":
                // Codes 6241 and 6250 count only when the rank is in level2TypeList. A detail with
                // code 6250 and rank 0102 counts here, while the same code with any rank outside
                // the four listed ones adds nothing.
                if (commonStatData.level2TypeList.contains(detail.getRank())) {
                    StatDataHelper.increaseIntData(commonStatData.basicinfoData, "RptTotalOnNoLeader2", 1);
                }
                break;
            case "6261":
            case "6262":
            case "6263":
                // Three codes share this bucket, so a detail with 6261, 6262 or 6263 each adds one
                // to it.
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "RptTotalOnQSY", 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        dataMap.put("RptTotalOnJC", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("RptTotalOnJC")));
        dataMap.put("RptTotalOnZJ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("RptTotalOnZJ")));
        dataMap.put("RptTotalOnFJ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("RptTotalOnFJ")));
        dataMap.put("RptTotalOnZC", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("RptTotalOnZC")));
        dataMap.put("RptTotalOnFC", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("RptTotalOnFC")));
        dataMap.put("RptTotalOnNoLeader2", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("RptTotalOnNoLeader2")));
        dataMap.put("RptTotalOnQSY", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("RptTotalOnQSY")));
    }

    class CommonStatData {
        List<String> level2TypeList;

        /**
         * Every key that fillData reads is seeded here with "0", so get returns a value for each
         * of them even when no detail matched.
         */
        Map<String, String> basicinfoData;

        public CommonStatData() {
            level2TypeList = new ArrayList<>();

            level2TypeList.add("0101"); // 副处
            level2TypeList.add("0102"); // 正处
            level2TypeList.add("0110"); // 副处
            level2TypeList.add("0111"); // 正处

            basicinfoData = new HashMap<>();

            basicinfoData.put("RptTotalOnJC", "0");
            basicinfoData.put("RptTotalOnZJ", "0");
            basicinfoData.put("RptTotalOnFJ", "0");
            basicinfoData.put("RptTotalOnZC", "0");
            basicinfoData.put("RptTotalOnFC", "0");
            basicinfoData.put("RptTotalOnNoLeader2", "0");
            basicinfoData.put("RptTotalOnQSY", "0");
        }
    }
}
