/*
 * Defines a two-phase contract for statistics processors. process is called for each leader's
 * declaration detail to accumulate state, and fillData afterwards writes the accumulated results
 * into the output map. The class also declares a housing-oriented CommonStatData. It holds counts
 * and maps for house nature, house count, welfare housing, and disposed, occupied and uncertified
 * houses.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计每个指标具体Processor的顶级抽象类
 */
public abstract class StatProcessor{

    /**
     * 对领导干部申报信息进行处理
     *
     * @param detail      领导干部申报信息明细
     * @param sumSvc      处理对象
     * @param currentYear 年份
     */
    public abstract void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear);

    /**
     * 根据入参的field 值，填充数据
     *
     * @param dataMap          返回Map
     * @param currentYearParam 入参
     * @param sumSvc           处理对象
     */
    public abstract void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc);


    /**
     * Package-private inner holder; a subclass that declares its own CommonStatData hides this
     * one, as both processors above do.
     */
    class CommonStatData {
        /**
         * 填报领导干部总人数
         */
        int personCount;

        /**
         * 领导干部名下房产总数
         */
        int totalHouseCount;

        /**
         * 按住房性质分类统计
         */
        Map<String,Integer> statDataOnHouseNature;

        /**
         * 按住房套数分类统计
         */
        Map<String,Integer> statDataOnHouseCount;

        /**
         * 拥有最多房产领导干部信息
         */
        Map<String, String> mostHouseOwnerInfo;

        /**
         * 无房的领导干部人数
         */
        int noHousePersonCount;

        /**
         * 无房的领导干部按照基本信息分类统计
         */
        Map<String,Map<String,Integer>> noHouseStatData ;

        /**
         * 领导干部名下福利性住房数量
         */
        int welfareHouseCount;

        /**
         * 名下有福利性住房的领导干部人数
         */
        int welfareHouseOwnerCount;

        /**
         * 名下有1套以上福利性住房的领导干部人数
         */
        int moreThanOneWelfareHouseOwnerCount;

        /**
         * 名下有1套以上福利性住房的领导干部，按照基本信息统计
         */
        Map<String,Integer> welfareHouseStatData;

        /**
         * 处置过的房产领导干部人数
         */
        int personCountOfSoldHouse;
        /**
         * 处置过的房产总数
         */
        int soldHouseCount;
        /**
         * 处置过的房产按照房产性质 统计
         */
        Map<String,Integer> soldHouseStatOnHouseNature;

        /**
         * 占用过的房产领导干部人数
         */
        int personCountOfGivenHouse;
        /**
         * 占用过的房产总数
         */
        int givenHouseCount;
        /**
         * 占用过的房产按照房产性质 统计
         */
        Map<String,Integer> givenHouseStatOnHouseNature = new HashMap<>();


        /**
         * 无权属证明占有房产领导干部人数
         */
        int personCountOfOtherHouse;
        /**
         * 无权属证明占有房产总数
         */
        int otherHouseCount;
        /**
         * 无权属证明占有房产按照房产性质 统计
         */
        Map<String,Integer> otherHouseStatOnHouseNature = new HashMap<>();

        /**
         * Creates the maps that are not initialized where they are declared, except
         * mostHouseOwnerInfo. noHouseStatData gets the nested breakdown structure from
         * StatDataHelper.initPersonStatData, while the others start as empty HashMaps.
         */
        public CommonStatData() {
            welfareHouseStatData = new HashMap<>();
            soldHouseStatOnHouseNature = new HashMap<>();
            statDataOnHouseNature = new HashMap<>();
            statDataOnHouseCount = new HashMap<>();
            noHouseStatData = StatDataHelper.initPersonStatData();
        }

        /**
         * Returns mostHouseOwnerInfo as assigned; neither its declaration nor the constructor sets
         * it, so it is null until other code does.
         */
        Map<String, String> getMostHousesOwnerInfo() {
            return mostHouseOwnerInfo;
        }

        int getPersonCountHasNoHouse() {
            return noHousePersonCount;
        }

        Map<String,Map<String, Integer>> getNoHouseStatData() {
            return noHouseStatData;
        }

        /**
         * Returns welfareHouseStatData, the breakdown for holders of more than one welfare house.
         */
        Map<String,Integer> getMoreThanOneWelfareHouseStatData() {
            return welfareHouseStatData;
        }

    }

}
