/*
 * Totals body-status figures for the first city table. Each process call adds one detail's five
 * status counts to running sums. A person whose five counts add up to more than zero is counted
 * once overall and once under a group chosen by unit type. All totals live as text in one map
 * inside commonStatData. After the details have been processed, fillData copies them into the
 * report map and adds a ratio against rptTotal.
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

public class CityFirstBodyStatusProcessor extends StatProcessor {

    /**
     * Holds the running totals that process updates and fillData reads. Each instance starts from
     * zero, so one processor instance covers one report run.
     */
    private CommonStatData commonStatData = new CommonStatData();
    /**
     * The denominator for BodyStatusRatio. It is set only by the four-argument constructor, so
     * with the no-argument one it stays 0.
     */
    private int rptTotal;

    private CityFirstSynthesisMapper mapper;
    private Map<String, String> commonParam;
    private Map<String, SysUnit> sysUnitMap;
    public CityFirstBodyStatusProcessor(){

    }

    public CityFirstBodyStatusProcessor(
            int rptTotal, CityFirstSynthesisMapper mapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        // Runs the no-argument constructor first. The field initialisers above run either way, so
        // commonStatData is ready before the fields are assigned.
        this();
        this.rptTotal = rptTotal;
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear){

        int bodyStatus01 = detail.getBodyStatus01();
        int bodyStatus02 = detail.getBodyStatus02();
        int bodyStatus03 = detail.getBodyStatus03();
        int bodyStatus04 = detail.getBodyStatus04();
        int bodyStatus05 = detail.getBodyStatus05();

        // A person counts toward bodyStatusCount only if at least one status count is positive.
        // For counts 0,0,0,0,0, only the five per-status sums below change, each by zero.
        if (bodyStatus01 + bodyStatus02 + bodyStatus03 + bodyStatus04 + bodyStatus05 > 0) {
            StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatusCount", 1);

            // A null unitType becomes an empty string so the switch cannot throw. It then takes
            // the default branch, so the person is counted overall but in no group.
            String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();
            // Unit types 1, 2 and 5 share the DZ total, and 3 and 6 share FCG. Type 7 goes to GQ,
            // 8 to JR and 4 to GX, and any other value goes to no group. For example, counts
            // 1,0,2,0,0 with unit type "5" add 1 to bodyStatusCount and DZCount, 1 to bodyStatus01
            // and 2 to bodyStatus03.
            switch (unitType){
                // 党政机关、人民团体、部委机关
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatusDZCount", 1);
                    break;
                // 参照公务员法管理事业单位、
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatusFCGCount", 1);
                    break;
                // 中管国企
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatusGQCount", 1);
                    break;
                // 中管金融
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatusJRCount", 1);
                    break;
                // 中管高校
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatusGXCount", 1);
                    break;
                default:
                    break;
            }
        }
        // These lines run for every detail, whether or not the person was counted above. So each
        // bodyStatusNN is the sum of that count over all details, not a number of people.
        StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatus01", bodyStatus01);
        StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatus02", bodyStatus02);
        StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatus03", bodyStatus03);
        StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatus04", bodyStatus04);
        StatDataHelper.increaseIntData(commonStatData.bodyStatus, "bodyStatus05", bodyStatus05);

    }


    @Override
    public void fillData(Map<String, Object> dataMap,Map<String, Object> currentYearParam,SumCpsServiceOptimizeImpl sumSvc){

        dataMap.put("BodyStatusCount", commonStatData.bodyStatus.get("bodyStatusCount"));
        // The stored total is text, so it is parsed back to an int before the proportion against
        // rptTotal is taken.
        int bodyStatusCount=Integer.parseInt(commonStatData.bodyStatus.get("bodyStatusCount"));
        dataMap.put("BodyStatusRatio", ConsDataHandler.getProportion100RemoveZero(bodyStatusCount, rptTotal));
        dataMap.put("BodyStatusDZCount", commonStatData.bodyStatus.get("bodyStatusDZCount"));
        dataMap.put("BodyStatusFCGCount", commonStatData.bodyStatus.get("bodyStatusFCGCount"));
        dataMap.put("BodyStatusGQCount", commonStatData.bodyStatus.get("bodyStatusGQCount"));
        dataMap.put("BodyStatusJRCount", commonStatData.bodyStatus.get("bodyStatusJRCount"));
        dataMap.put("BodyStatusGXCount", commonStatData.bodyStatus.get("bodyStatusGXCount"));

        dataMap.put("BodyStatus01", commonStatData.bodyStatus.get("bodyStatus01"));
        dataMap.put("BodyStatus02", commonStatData.bodyStatus.get("bodyStatus02"));
        dataMap.put("BodyStatus03", commonStatData.bodyStatus.get("bodyStatus03"));
        dataMap.put("BodyStatus04", commonStatData.bodyStatus.get("bodyStatus04"));
        dataMap.put("BodyStatus05", commonStatData.bodyStatus.get("bodyStatus05"));

    }

    class CommonStatData {
        Map<String, String> bodyStatus = new HashMap<>();

        /**
         * Every key that process increments or fillData reads is seeded with "0". So a key that
         * never receives data still reports "0" rather than null.
         */
        public CommonStatData(){
            bodyStatus.put("bodyStatusCount","0");
            bodyStatus.put("bodyStatusRatio","0");

            bodyStatus.put("bodyStatusDZCount","0");
            bodyStatus.put("bodyStatusFCGCount","0");
            bodyStatus.put("bodyStatusGQCount","0");
            bodyStatus.put("bodyStatusJRCount","0");
            bodyStatus.put("bodyStatusGXCount","0");

            bodyStatus.put("bodyStatus01","0");
            bodyStatus.put("bodyStatus02","0");
            bodyStatus.put("bodyStatus03","0");
            bodyStatus.put("bodyStatus04","0");
            bodyStatus.put("bodyStatus05","0");
        }


    }
}
