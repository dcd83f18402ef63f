/*
 * Counts leaders who hold passports, the total number of books they hold, and how many have handed
 * them in. It then writes these counts, the holding rate and year-on-year changes into dataMap.
 * process runs per declaration detail and accumulates into CommonStatData. fillData runs
 * afterwards and queries last year's holder count through SumCpsMapper. fillData needs the mapper,
 * reporter counts and commonParam that only the four-argument constructor sets.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PassportProcessor extends StatProcessor{

    /**
     * committedPassportOwnerCount plus notCommittedPassportOwnerCount always equals
     * passportOwnerCount, because process increments exactly one of them for each counted holder.
     */
    class CommonStatData {
        // 按类别统计
        Map<String, Map<String, Integer>> personStatData = StatDataHelper.initPersonStatData();
        /**
         * 领导干部持有护照总本数
         */
        int totalPassportCount;
        /**
         * 领导干部持有护照人数
         */
        int passportOwnerCount;

        /**
         * 已上交因私护照人数
         */
        int committedPassportOwnerCount;
        /**
         * 未上交因私护照人数
         */
        int notCommittedPassportOwnerCount;

        public CommonStatData() {
        }
    }

    /**
     * 存储全局性的数据
     */
    private CommonStatData commonStatData;

    /**
     * 数据库操作
     */
    private SumCpsMapper mapper;

    /**
     * 本年度报告的领导干部总人数
     */
    private int thisYearReporterCount;

    /**
     * 上年度报告的领导干部总人数
     */
    private int lastYearReporterCount;

    /**
     * Query parameters that must include a numeric "year" entry; fillData reads a copy and leaves
     * this map unchanged.
     */
    private Map<String, String> commonParam;

    public PassportProcessor() {
        commonStatData = new CommonStatData();
    }

    public PassportProcessor(int thisYearReporterCount,int lastYearReporterCount,SumCpsMapper mapper,Map<String, String> commonParam) {
        // Delegates to the no-argument constructor so the accumulator exists.
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.mapper = mapper;
        this.commonParam = commonParam;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Details with a zero or negative passport count are ignored entirely; they affect neither
        // the holder count nor the category breakdown.
        if (detail.getPassportCount() <= 0) {
            return;
        }

        commonStatData.passportOwnerCount ++;
        /**
         * 领导干部持有护照总本数
         */
        commonStatData.totalPassportCount += detail.getPassportCount();

        sumSvc.setCategoryStatData(commonStatData.personStatData, detail);

        // 上缴标志 1：已交回，其他：未交回
        if ("1".equals(detail.getPassportCommitFlag())) {
            // Only flag "1" counts as handed in; any other value, null included, goes to the
            // not-handed-in branch.
            commonStatData.committedPassportOwnerCount ++;
        } else {
            commonStatData.notCommittedPassportOwnerCount ++;
        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // 本年度持有护照人数占比
        String thisYearRate = ConsDataHandler.getProportion100RemoveZero(commonStatData.passportOwnerCount, thisYearReporterCount);
        // thisYearRate is the holder count relative to thisYearReporterCount, and it is reused
        // below for the rate change.
        dataMap.put("cadrePassportNum", commonStatData.totalPassportCount);
        // 领导干部持有护照人数
        dataMap.put("cadreNumHasPassport", commonStatData.passportOwnerCount);
        // 领导干部持有护照比例
        dataMap.put("cadreRateHasPassport", thisYearRate);
        // 上年度持有护照人数，同比变化
        Map<String, String> paramMap = new HashMap<>(commonParam);
        // Working on a copy keeps this year's value in the shared commonParam. A "year" of N
        // becomes N-1 for the query, and a missing or non-numeric year throws
        // NumberFormatException.
        int lastYear = Integer.parseInt(paramMap.get("year")) - 1;
        paramMap.put("year", lastYear + "");
        Map<String, Object> lastYearData = mapper.selectPassportSummaryData(paramMap);
        // Last year's holder count comes from the query result's personCount entry; its rate below
        // uses lastYearReporterCount.
        int lastYearPersonCount = ConsDataHandler.objToInt(lastYearData.get("personCount"));
        double personCountDiff = ConsDataHandler.getDifference(commonStatData.passportOwnerCount, lastYearPersonCount);

        dataMap.put("cadreNumHasPassportYearOnYear", ConsDataHandler.getText(personCountDiff, ConsDataHandler.TextTypeEnum.VALUE));
        // 上年度持有护照的领导干部占比，同比变化
        String lastYearRate = ConsDataHandler.getProportion100RemoveZero(lastYearPersonCount, lastYearReporterCount);
        // The rate difference comes back as a string and is parsed through BigDecimal into a
        // double for the RATE-style text.
        String rateDiff = ConsDataHandler.getDifferenceRemoveZero(thisYearRate, lastYearRate);
        dataMap.put("cadreRateHasPassportYearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff).doubleValue(),
            ConsDataHandler.TextTypeEnum.RATE));

        // 持有护照的领导干部情况
        String detailContent =
            ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.personStatData, false);
        // The category breakdown text is passed through sumSvc.addAmong before it is stored.
        dataMap.put("cadreNumHasPassportJobLevelUnitTypePoliticOnJob", sumSvc.addAmong(detailContent));
        // 上缴保存
        dataMap.put("cadreNumHasPassportUnSafeKeep", commonStatData.notCommittedPassportOwnerCount);
        // Together with the previous entry, this sums to cadreNumHasPassport.
        dataMap.put("cadreNumHasPassportSafeKeep", commonStatData.committedPassportOwnerCount);
    }

}
