/*
 * Produces the 人员基本信息 section of the 2023 bureau summary by counting people into buckets and then
 * writing formatted counts. The caller must call process once for each detail record before
 * calling fillData once. process adds one to BasicNum for every person. It may add one more to a
 * single bucket from each of the job-level, unit-type, unit-version, class-label and on-job
 * switches. All of these counts live in one CommonStatData map. fillData copies each count into
 * dataMap through ConsDataHandler, and it also compares the total with last year's count, which it
 * gets from BureauSynthesis2023Mapper using lastYearParam.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 人员基本信息
 */
public class BureauBasicInfo2023Processor extends StatProcessor {
    /**
     * A new map is created for each instance, so one processor instance covers exactly one run of
     * counting; reusing it would add the new counts on top of the old ones.
     */
    private CommonStatData commonStatData;
    private BureauSynthesis2023Mapper mapper;
    private Map<String, String> paramMap;
    /**
     * This map is passed as it stands to countLastYear in fillData.
     */
    private Map<String, Object> lastYearParam;

    public BureauBasicInfo2023Processor(BureauSynthesis2023Mapper bureau2023Mapper, Map<String, String> paramMap, Map<String, Object> lastYearParam) {
        this.mapper = bureau2023Mapper;
        this.paramMap = paramMap;
        this.lastYearParam = lastYearParam;
        commonStatData = new CommonStatData();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Null fields become "" before they are switched on, since switching on a null String
        // throws NullPointerException; an empty code matches no case and adds nothing.
        String jobLevel = detail.getA0501B() == null ? "" : detail.getA0501B();
        String rank = detail.getRank() == null ? "" : detail.getRank();
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();
        String unitVersion = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();
        String classLabel = detail.getClassLabel() == null ? "" : detail.getClassLabel();
        String onJob = detail.getOnJob() == null ? "" : detail.getOnJob();
        // 人员数
        StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNum", 1);
        // Each job-level code adds to at most one rank bucket. Code 6250 has no bucket of its own
        // and is sorted by rank instead; unlisted codes add nothing.
        switch (jobLevel) {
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
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXCF", 1);
                break;
            case "6241":
                // 2025年起单独计入BasicNumXKZ，此前计入BasicNumXCF
                if (StringUtils.compare(currentYear, "2025") >= 0) {
                    StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXKZ", 1);
                } else {
                    StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXCF", 1);
                }
                break;
            case "6242":
                if (StringUtils.compare(currentYear, "2025") >= 0) {
                    StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXKZ", 1);
                } else {
                    StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXCF", 1);
                }
                break;
            // Same year split, but from 2025 on this code goes to XKF instead of XKZ.
            case "6243":
                if (StringUtils.compare(currentYear, "2025") >= 0) {
                    StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXKF", 1);
                } else {
                    StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumXCF", 1);
                }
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
            case "6250":
                // For 6250 the rank code picks among the same four buckets used above; any other
                // rank adds only to BasicNum.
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
        // The switches that follow are independent of each other, so one person can add to several
        // keys. For example, job level 6231, unit type "4" and onJob "01" add one each to XCZ, GX
        // and ZZ.
        switch (unitType) {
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
        // Unit version codes "02"–"03" and "04"–"08" fall into two groups; other versions add
        // nothing.
        switch (unitVersion) {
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
        switch (classLabel) {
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
        // Only "01" and "02" are counted here; any other on-job value is left out of both buckets.
        switch (onJob) {
            case "01":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumZZ", 1);
                break;
            case "02":
                StatDataHelper.increaseIntData(commonStatData.basicinfoData, "BasicNumTCXZ", 1);
                break;
        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // 人员数
        dataMap.put("BasicNum", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNum")));
        // A database query runs on every fillData call; its result is used only to work out the
        // change shown in BasicCompareNum.
        int lastYearNum = mapper.countLastYear(lastYearParam);
        // BasicNum is a decimal string seeded with "0", so parseInt succeeds even when no detail
        // was processed. For example, 120 now and 115 last year give a diff of 5, shown as 增加 with
        // 5. A diff of 0 is labelled 持平.
        int diff = Integer.parseInt(commonStatData.basicinfoData.get("BasicNum")) - lastYearNum;
        if (diff > 0) {
            dataMap.put("BasicCompareNum", "增加" + ConsDataHandler.convertWRemoveZero(Math.abs(diff)));
        } else if (diff < 0) {
            // For a negative diff, the absolute value is formatted. For example, 110 now and 115
            // last year give -5, so the text is 减少 followed by the formatted 5.
            dataMap.put("BasicCompareNum", "减少" + ConsDataHandler.convertWRemoveZero(Math.abs(diff)));
        } else {
            dataMap.put("BasicCompareNum", "持平");
        }
        // 职级: 人数
        dataMap.put("BasicNumTJZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumTJZ")));
        dataMap.put("BasicNumTJF", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumTJF")));

        dataMap.put("BasicNumXCZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumXCZ")));
        dataMap.put("BasicNumXCF", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumXCF")));
        // The XKZ and XKF counts stay at "0" for years before 2025, because process sends those
        // codes to XCF instead.
        dataMap.put("BasicNumXKZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumXKZ")));
        dataMap.put("BasicNumXKF", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumXKF")));
        dataMap.put("BasicNumGTJZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGTJZ")));
        dataMap.put("BasicNumGTJF", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGTJF")));
        dataMap.put("BasicNumGXCZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGXCZ")));
        dataMap.put("BasicNumGXCF", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGXCF")));

        // 单位属性: 人数
        dataMap.put("BasicNumDZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumDZ")));
        dataMap.put("BasicNumFCG", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumFCG")));
        dataMap.put("BasicNumGX", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGX")));
        dataMap.put("BasicNumGQ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumGQ")));
        dataMap.put("BasicNumJJ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumJJ")));
        // SQS and ZYDW are counted from unitVersion, not unitType, although they are written under
        // different headings here.
        dataMap.put("BasicNumSQS", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumSQS")));

        // 类别: 人数
        dataMap.put("BasicNumSZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumSZ")));
        dataMap.put("BasicNumDSDZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumDSDZ")));
        dataMap.put("BasicNumQXDZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumQXDZ")));
        dataMap.put("BasicNumZYDW", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumZYDW")));
        dataMap.put("BasicNumZYZC", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumZYZC")));

        dataMap.put("BasicNumZZ", ConsDataHandler.convertWRemoveZero(commonStatData.basicinfoData.get("BasicNumZZ")));
        // This value is formatted with handNumber instead of convertWRemoveZero, so its output
        // format can differ from the other counts.
        dataMap.put("BasicNumTCXZ", ConsDataHandler.handNumber(commonStatData.basicinfoData.get("BasicNumTCXZ")));
    }

    /**
     * Inner class that holds the counters as decimal strings under fixed keys; it is created only
     * in the processor's constructor.
     */
    class CommonStatData {
        Map<String, String> basicinfoData;

        public CommonStatData() {
            this.basicinfoData = new HashMap<String, String>();
            // Seeding every key with "0" means an increment always finds a number to start from.
            // It also lets fillData parse BasicNum even when process was never called; in that
            // case the diff equals minus last year's count.
            basicinfoData.put("BasicNum", "0");
            basicinfoData.put("BasicCompareNum", "0");
            basicinfoData.put("BasicNumTJZ", "0");
            basicinfoData.put("BasicNumTJF", "0");
            basicinfoData.put("BasicNumXCZ", "0");
            basicinfoData.put("BasicNumXCF", "0");
            basicinfoData.put("BasicNumXKZ", "0");
            basicinfoData.put("BasicNumXKF", "0");
            basicinfoData.put("BasicNumGTJZ", "0");
            basicinfoData.put("BasicNumGTJF", "0");
            basicinfoData.put("BasicNumGXCZ", "0");
            basicinfoData.put("BasicNumGXCF", "0");
            basicinfoData.put("BasicNumDZ", "0");
            basicinfoData.put("BasicNumFCG", "0");
            basicinfoData.put("BasicNumGX", "0");
            basicinfoData.put("BasicNumGQ", "0");
            basicinfoData.put("BasicNumJJ", "0");
            basicinfoData.put("BasicNumSQS", "0");
            basicinfoData.put("BasicNumSZ", "0");
            basicinfoData.put("BasicNumDSDZ", "0");
            basicinfoData.put("BasicNumQXDZ", "0");
            basicinfoData.put("BasicNumZYDW", "0");
            basicinfoData.put("BasicNumZYZC", "0");
            basicinfoData.put("BasicNumZZ", "0");
            basicinfoData.put("BasicNumTCXZ", "0");
        }
    }
}
