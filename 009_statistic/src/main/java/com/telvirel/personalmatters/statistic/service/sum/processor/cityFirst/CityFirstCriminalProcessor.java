/*
 * Produces the 前科前案 figures for the first city table. Each process call counts one detail by its
 * family criminal type, using only types "1", "2" and "3", into text totals in commonStatData.
 * fillData copies those totals into the report map. It then asks the mapper for the year-over-year
 * added count and the per-reason counts, using the years given to the constructor merged into the
 * caller's year parameters.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 前科前案统计（城市第一张表）
 **/
public class CityFirstCriminalProcessor extends StatProcessor {

    /**
     * Holds the running totals that process adds to and fillData reads. Each instance starts from
     * zero.
     */
    private CommonStatData commonStatData = new CommonStatData();

    private CityFirstSynthesisMapper mapper;
    private String lastYear;
    private String currentYear;
    private Map<String, SysUnit> sysUnitMap;

    public CityFirstCriminalProcessor() {
    }

    /**
     * The years given here are what fillData sends to the mapper. process ignores the currentYear
     * argument it receives.
     */
    public CityFirstCriminalProcessor(String lastYear, String currentYear, CityFirstSynthesisMapper mapper, Map<String, SysUnit> sysUnitMap) {
        this();
        this.lastYear = lastYear;
        this.currentYear = currentYear;
        this.mapper = mapper;
        this.sysUnitMap = sysUnitMap;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        String familyCriminalType = detail.getFamilyCriminalType();
        // Any type other than "1", "2" or "3", including null, leaves every total unchanged.
        if (!"1".equals(familyCriminalType) && !"2".equals(familyCriminalType) && !"3".equals(familyCriminalType)) {
            return;
        }
        StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCount", 1);
        // Type "3" counts under CriminalCountOnSon, and types "1" and "2" under
        // CriminalCountOnSpouse. So CriminalCount always equals the sum of the two.
        if (!"1".equals(familyCriminalType) && !"2".equals(familyCriminalType)) {
            StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCountOnSon", 1);
        } else {
            StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCountOnSpouse", 1);
        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // 前科前案
        dataMap.put("CriminalCount", commonStatData.criminalData.get("CriminalCount"));

        Map<String, String> param = new HashMap<>();
        // Each caller value is turned into a string with toString. A null value would throw here.
        currentYearParam.forEach((k, v) -> param.put(k, v.toString()));
        // These puts come after the copy, so the constructor's years replace any currentYear or
        // lastYear keys the caller passed in.
        param.put("currentYear", currentYear);
        param.put("lastYear", lastYear);
        int last = mapper.getCriminalCount(param);
        dataMap.put("CriminalAddCount", last + "");
        dataMap.put("CriminalCountOnSpouse", commonStatData.criminalData.get("CriminalCountOnSpouse"));
        dataMap.put("CriminalCountOnSon", commonStatData.criminalData.get("CriminalCountOnSon"));

        // The returned map must hold cnt1 to cnt4 and total with integer text. A missing key
        // becomes "null", which parseInt rejects.
        Map<String, Object> map = mapper.getCriminalCountByReason(param);
        int cnt1 = Integer.parseInt(String.valueOf(map.get("cnt1")));
        int cnt2 = Integer.parseInt(String.valueOf(map.get("cnt2")));
        int cnt3 = Integer.parseInt(String.valueOf(map.get("cnt3")));
        int cnt4 = Integer.parseInt(String.valueOf(map.get("cnt4")));
        int total = Integer.parseInt(String.valueOf(map.get("total")));
        // Each reason is reported as a proportion of the mapper's total, not of CriminalCount.
        dataMap.put("CriminalCountByReason1", ConsDataHandler.getProportion100RemoveZero(cnt1, total));
        dataMap.put("CriminalCountByReason2", ConsDataHandler.getProportion100RemoveZero(cnt2, total));
        dataMap.put("CriminalCountByReason3", ConsDataHandler.getProportion100RemoveZero(cnt3, total));
        dataMap.put("CriminalCountByReason4", ConsDataHandler.getProportion100RemoveZero(cnt4, total));
    }

    class CommonStatData {
        Map<String, String> criminalData = new HashMap<>();

        /**
         * Seeds every total with "0", so a type that never occurs still reports "0".
         */
        public CommonStatData() {
            criminalData.put("CriminalCount", "0");
            criminalData.put("CriminalCountOnDZ", "0");
            criminalData.put("CriminalCountOnSY", "0");
            criminalData.put("CriminalCountOnQY", "0");
            criminalData.put("CriminalCountOnSpouse", "0");
            criminalData.put("CriminalCountOnSon", "0");
        }
    }

}
