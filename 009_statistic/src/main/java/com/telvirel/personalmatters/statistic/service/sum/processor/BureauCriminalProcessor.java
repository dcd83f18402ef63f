/*
 * Counts details whose family criminal type is 1, 2 or 3, breaks them down by unit-type group and
 * by type, and writes those counts plus an added count from the mapper into dataMap. process runs
 * per detail and updates the String-valued counters in CommonStatData. fillData reads those
 * counters afterwards and makes one getCriminalCount query with the stored year codes.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Excel doc: 汇总报表1
 */
public class BureauCriminalProcessor extends StatProcessor {

    private CommonStatData commonStatData;

    private BureauSynthesisMapper mapper;

    // 去年代码
    private String lastYear;

    // 今年代码
    private String currentYear;

    public BureauCriminalProcessor() {
        commonStatData = new CommonStatData();
    }

    /**
     * fillData uses mapper, lastYear and currentYear, so this constructor must be used for the
     * processor to produce output.
     */
    public BureauCriminalProcessor(String lastYear, String currentYear, BureauSynthesisMapper mapper) {
        this();
        this.lastYear = lastYear;
        this.currentYear = currentYear;
        this.mapper = mapper;
    }

    /**
     * The currentYear parameter shadows the field and is not read here; fillData uses the field
     * set in the constructor.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        String familyCriminalType = detail.getFamilyCriminalType();
        // Any other value, including null, leaves every counter untouched.
        if (!"1".equals(familyCriminalType) && !"2".equals(familyCriminalType) && !"3".equals(familyCriminalType)) {
            return;
        }
        StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCount", 1);
        // Null becomes an empty string because switching on a null String throws
        // NullPointerException. Unknown unit types reach default, so the three unit buckets can
        // sum to less than CriminalCount.
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();
        switch (unitType) {
            case "1":
            case "2":
            case "5":
                StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCountOnDZ", 1);
                break;
            case "3":
            case "4":
            case "6":
                StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCountOnSY", 1);
                break;
            case "7":
            case "8":
                StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCountOnQY", 1);
                break;
            default:
                break;
        }
        // Every counted detail lands in exactly one of these two buckets. Type 2 with unit type 7,
        // for example, raises CriminalCount, CriminalCountOnQY and CriminalCountOnSpouse by one
        // each, while type 3 goes to CriminalCountOnSon.
        if ("1".equals(familyCriminalType) || "2".equals(familyCriminalType)) {
            StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCountOnSpouse", 1);
        } else {
            StatDataHelper.increaseIntData(commonStatData.criminalData, "CriminalCountOnSon", 1);
        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        dataMap.put("CriminalCount", commonStatData.criminalData.get("CriminalCount"));
        //新增数
        Map<String, String> param = new HashMap<>();
        param.put("currentYear", currentYear);
        param.put("lastYear", lastYear);
        // The query result is stored as text, while the other entries are copied straight from the
        // String counter map.
        int last = mapper.getCriminalCount(param);
        dataMap.put("CriminalAddCount", last + "");
        dataMap.put("CriminalCountOnDZ", commonStatData.criminalData.get("CriminalCountOnDZ"));
        dataMap.put("CriminalCountOnSY", commonStatData.criminalData.get("CriminalCountOnSY"));
        dataMap.put("CriminalCountOnQY", commonStatData.criminalData.get("CriminalCountOnQY"));
        dataMap.put("CriminalCountOnSpouse", commonStatData.criminalData.get("CriminalCountOnSpouse"));
        dataMap.put("CriminalCountOnSon", commonStatData.criminalData.get("CriminalCountOnSon"));
    }

    class CommonStatData {
        Map<String, String> criminalData;

        public CommonStatData() {
            criminalData = new HashMap<>();

            criminalData.put("CriminalCount", "0");
            criminalData.put("CriminalCountOnDZ", "0");
            criminalData.put("CriminalCountOnSY", "0");
            criminalData.put("CriminalCountOnQY", "0");
            criminalData.put("CriminalCountOnSpouse", "0");
            criminalData.put("CriminalCountOnSon", "0");
        }
    }
}
