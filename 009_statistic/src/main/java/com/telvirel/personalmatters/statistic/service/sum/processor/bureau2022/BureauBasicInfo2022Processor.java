/*
 * Counts the bureau's records one at a time into a bureau-wide total and several breakdowns, then
 * writes those tallies into a template data map. Each process call reads codes from one
 * MiddleBasicInfoDetail and adds one to the total and to at most one bucket per breakdown: job
 * level (refined by rank for one code), unit type, unit version, class label and on-job status.
 * All counters live as decimal strings in the instance's CommonStatData map and are never reset,
 * so they accumulate across every process call on this instance. fillData must run after the last
 * process call; it formats each counter and adds a year-over-year comparison built from a mapper
 * count.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.Map;

public class BureauBasicInfo2022Processor extends StatProcessor {

    private Map<String, String> paramMap;
    private BureauSynthesis2022Mapper mapper;
    /**
     * Passed unchanged to mapper.countLastYear in fillData to get the count compared against this
     * run's BasicNum.
     */
    private Map<String, Object> lastYearParam;

    /**
     * Created once in the constructor and shared by process, which increments it, and fillData,
     * which reads it.
     */
    private BureauBasicInfo2022Processor.CommonStatData commonStatData;

    public BureauBasicInfo2022Processor(BureauSynthesis2022Mapper bureau2022Mapper,
                                        Map<String, String> paramMap, Map<String, Object> lastYearParam) {
        this.mapper = bureau2022Mapper;
        this.paramMap = paramMap;
        this.lastYearParam = lastYearParam;
        commonStatData = new CommonStatData();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Null fields are turned into "" because a Java switch on a null String throws
        // NullPointerException; an empty code matches no case and simply skips that breakdown.
        String jobLevel = detail.getA0501B() == null ? "" : detail.getA0501B();
        String rank = detail.getRank() == null ? "" : detail.getRank();
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();
        String sVersion = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();
        String classLabel = detail.getClassLabel() == null ? "" : detail.getClassLabel();
        String onJob = detail.getOnJob() == null? "" : detail.getOnJob();

        //局内人数
        StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNum", 1);
        //局内人数中分别统计的大类
        switch (jobLevel) {
            // The record has already added one to BasicNum; here it adds to at most one level
            // bucket, and any code not listed, including "", adds to none, so the level buckets
            // can sum to less than BasicNum.
            case "6212":
            case "6221":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumTJZ", 1);
                break;
            case "6222":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumTJF", 1);
                break;
            case "6231":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXCZ", 1);
                break;
            case "6232":
            case "6241":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXCF", 1);
                break;
            case "6401":
            case "6411":
            case "6421":
            case "6501":
            case "6521":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumGTJZ", 1);
                break;
            case "6402":
            case "6412":
            case "6422":
            case "6502":
            case "6522":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumGTJF", 1);
                break;
            case "6431":
            case "6441":
            case "6511":
            case "6531":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumGXCZ", 1);
                break;
            case "6432":
            case "6512":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumGXCF", 1);
                break;
            // Code 6250 is split by rank into the same four buckets used by the plain codes, e.g.
            // 6250 with rank 0110 lands in BasicNumXCZ just as 6231 does, while any other rank
            // leaves it out of every level bucket.
            case "6250":
                //按职级再细分
                switch (rank) {
                    case "0101":
                        StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumTJZ", 1);
                        break;
                    case "0102":
                        StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumTJF", 1);
                        break;
                    case "0110":
                        StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXCZ", 1);
                        break;
                    case "0111":
                    case "0112":
                        StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXCF", 1);
                        break;
                }
                break;
        }
        //按单位性质分布
        switch (unitType) {
            // Several codes share a bucket (1, 2 and 5 all go to BasicNumDZ; 3 and 6 to
            // BasicNumFCG), and any other value is not counted in this breakdown.
            case "1":
            case "2":
            case "5":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumDZ", 1);
                break;
            case "3":
            case "6":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumFCG", 1);
                break;
            case "4":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumGX", 1);
                break;
            case "7":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumGQ", 1);
                break;
            case "8":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumJJ", 1);
                break;
        }
        //按单位类型分布
        switch (sVersion) {
            // Versions 02 and 03 count toward BasicNumZYDW and 04 through 08 toward BasicNumSQS;
            // any other version, such as 01 or "", counts toward neither.
            case "02":
            case "03":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumZYDW", 1);
                break;
            case "04":
            case "05":
            case "06":
            case "07":
            case "08":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumSQS", 1);
                break;
        }
        //按干部类别分布
        switch (classLabel) {
            // One bucket per class label 1 to 4; other labels are not counted here.
            case "1":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumZYZC", 1);
                break;
            case "2":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumSZ", 1);
                break;
            case "3":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumDSDZ", 1);
                break;
            case "4":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumQXDZ", 1);
                break;
        }
        //按任职状态分布
        switch (onJob) {
            // Only on-job codes 01 and 02 are counted; other statuses add nothing beyond BasicNum.
            case "01":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumZZ", 1);
                break;
            case "02":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumTCXZ", 1);
                break;
        }
    }

    /**
     * Every slot key is the same as its counter key, and each value is read from the counters
     * filled by process; the mapper is queried on each call, so calling fillData twice runs the
     * last-year query twice.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        //词槽填充
        dataMap.put("BasicNum", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNum")));
        // Last year's total comes from the mapper, not from the records passed to process.
        int lastYearNum = mapper.countLastYear(lastYearParam);
        // For example, 120 now and 100 last year gives "增加20", and 90 against 100 gives "减少10".
        // Equal counts are written as 持平.
        int i = Integer.parseInt(commonStatData.basicinfoData.get("BasicNum")) - lastYearNum;
        // The sign of the difference picks the word, and the magnitude passed to
        // convertWRemoveZero is i or -i, so it is never negative.
        if (i > 0) {
            dataMap.put("BasicCompareNum", "增加" + ConsDataHandler.convertWRemoveZero(i));
        } else if (i < 0) {
            dataMap.put("BasicCompareNum", "减少" + ConsDataHandler.convertWRemoveZero(-i));
        } else {
            dataMap.put("BasicCompareNum", "持平");
        }
        // Each counter is passed through convertWRemoveZero before it goes into the slot; the put
        // order does not matter because every key is distinct.
        dataMap.put("BasicNumTJZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumTJZ")));
        dataMap.put("BasicNumTJF", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumTJF")));
        dataMap.put("BasicNumXCZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumXCZ")));
        dataMap.put("BasicNumXCF", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumXCF")));
        dataMap.put("BasicNumGTJZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGTJZ")));
        dataMap.put("BasicNumGTJF", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGTJF")));
        dataMap.put("BasicNumGXCZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGXCZ")));
        dataMap.put("BasicNumGXCF", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGXCF")));
        dataMap.put("BasicNumDZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumDZ")));
        dataMap.put("BasicNumFCG", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumFCG")));
        dataMap.put("BasicNumGX", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGX")));
        dataMap.put("BasicNumGQ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGQ")));
        dataMap.put("BasicNumJJ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumJJ")));
        dataMap.put("BasicNumSQS", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumSQS")));
        dataMap.put("BasicNumSZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumSZ")));
        dataMap.put("BasicNumDSDZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumDSDZ")));
        dataMap.put("BasicNumQXDZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumQXDZ")));
        dataMap.put("BasicNumZYDW", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumZYDW")));
        dataMap.put("BasicNumZYZC", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumZYZC")));
        dataMap.put("BasicNumZZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumZZ")));
        // Only this slot is formatted with handNumber instead of convertWRemoveZero, so its text
        // follows that helper's rules rather than the ones used for the other slots.
        dataMap.put("BasicNumTCXZ", ConsDataHandler.handNumber(commonStatData.basicinfoData.get("BasicNumTCXZ")));
    }

    /**
     * Inner class holding the counter map; seeding every key with "0" means each get in fillData
     * returns a value even when no record reached that bucket.
     */
    class CommonStatData {

        //局内人数
        Map<String, String> basicinfoData;

        public CommonStatData() {

            //局内人数
            basicinfoData = new HashMap<>();
            // Starting BasicNum at "0" lets the comparison work with no records at all: 0 against
            // last year's 5 gives i = -5 and the slot 减少 followed by 5 as formatted.
            basicinfoData.put("BasicNum", "0");
            basicinfoData.put("BasicCompareNum", "0");

            //各级人数
            basicinfoData.put("BasicNumTJZ", "0");
            basicinfoData.put("BasicNumTJF", "0");
            basicinfoData.put("BasicNumXCZ", "0");
            basicinfoData.put("BasicNumXCF", "0");
            basicinfoData.put("BasicNumGTJZ", "0");
            basicinfoData.put("BasicNumGTJF", "0");
            basicinfoData.put("BasicNumGXCZ", "0");
            basicinfoData.put("BasicNumGXCF", "0");

            //单位性质
            basicinfoData.put("BasicNumDZ", "0");
            basicinfoData.put("BasicNumFCG", "0");
            basicinfoData.put("BasicNumGX", "0");
            basicinfoData.put("BasicNumGQ", "0");
            basicinfoData.put("BasicNumJJ", "0");

            //单位类型
            basicinfoData.put("BasicNumSQS", "0");
            basicinfoData.put("BasicNumZYDW", "0");

            //干部类别
            basicinfoData.put("BasicNumSZ", "0");
            basicinfoData.put("BasicNumZYZC", "0");
            basicinfoData.put("BasicNumDSDZ", "0");
            basicinfoData.put("BasicNumQXDZ", "0");

            //任职状态
            basicinfoData.put("BasicNumZZ", "0");
            basicinfoData.put("BasicNumTCXZ", "0");
        }

    }
}
