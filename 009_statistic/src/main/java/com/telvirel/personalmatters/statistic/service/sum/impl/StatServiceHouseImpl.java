/*
 * Builds house-ownership statistics for one report year and writes them into the shared statData
 * map under fixed keys. statisticData loads one list of house rows joined with reporter info, then
 * runs statHouseData twice: once counting garages, writing plain keys, and once leaving them out,
 * writing keys that end in "No6". Each pass walks the list in getHouseStatData to fill a
 * HouseStatData for the current year. It queries only owner and house counts for the previous
 * year, then derives ratios, averages and year-on-year differences. HouseStatData is a plain
 * holder of counters and maps, filled by getHouseStatData and read by statHouseData. Years before
 * 2022 follow different saleId rules and use a different previous-year query.
 */
package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatHouseWithBasicInfo;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 房产信息统计
 */
@Service("houseStatService")
public class StatServiceHouseImpl extends SumCpsServiceOptimizeImpl {
    private static final Logger log = LoggerFactory.getLogger(StatServiceHouseImpl.class);

    /**
     * Used only to check whether the middle table for the previous year exists before querying it.
     */
    @Autowired
    private StaMiddleTableService staMiddleTableService;

    /**
     * @param currYearDataSearchParam 统计参数，生成当前年份汇总数据
     * @param prevYearDataSearchParam 统计参数，生成去年年份汇总数据
     * @param statData a map object to store statistic data
     * @param currYearReportNum 当前年份填报人数
     * @param prevYearReportNum 去年年份填报人数
     */
    @Override
    public void statisticData(Map<String, Object> currYearDataSearchParam, Map<String, Object> prevYearDataSearchParam, Map<String, Object> statData, int currYearReportNum, int prevYearReportNum) {
        // Every key read here must be present with a non-null value, otherwise toString throws
        // NullPointerException.
        String currYear = currYearDataSearchParam.get("year").toString();
        String version = currYearDataSearchParam.get("version").toString();
        String generateLevel = currYearDataSearchParam.get("inclSubFlg").toString();
        String reportDataOrgId = currYearDataSearchParam.get("unitId").toString();
        String dataScope = currYearDataSearchParam.get("subVersion").toString();

        // 从数据库中获取满足上述条件的房产数据
        List<StatHouseWithBasicInfo> houseList = getAllStatHouseList(currYearDataSearchParam, currYear, reportDataOrgId, version, dataScope, generateLevel);

        // Both passes share the same list, which getHouseStatData only reads. This first pass
        // counts garages and writes unsuffixed keys.
        statHouseData(houseList, statData, currYear, currYearReportNum, prevYearDataSearchParam.get("year").toString(), currYearDataSearchParam, true);
        // This second pass leaves garages out and writes the same statistics under "No6" keys. The
        // previous-year counts are queried again for this pass with the garage flag off.
        statHouseData(houseList, statData, currYear, currYearReportNum, prevYearDataSearchParam.get("year").toString(), currYearDataSearchParam, false);
    }

    /**
     * 生成房产统计数据，分别以包含车库和不包含车库各调用一次，生成两套数据
     *
     * @param houseList 房产统计数据
     * @param statData 汇总综合数据
     * @param currYear 当前年份
     * @param currYearReportNum 当前年份填报人数
     * @param prevYear 上一年份
     * @param currYearDataSearchParam 统计数据入参
     * @param includeGarage 是否需要统计车库房产数据
     */
    private void statHouseData(List<StatHouseWithBasicInfo> houseList, Map<String, Object> statData, String currYear, int currYearReportNum, String prevYear, Map<String, Object> currYearDataSearchParam, boolean includeGarage) {
        // The same search parameters statisticData already read, taken again so the helpers can
        // pass them on to the queries.
        String version = currYearDataSearchParam.get("version").toString();
        String generateLevel = currYearDataSearchParam.get("inclSubFlg").toString();
        String reportDataOrgId = currYearDataSearchParam.get("unitId").toString();
        String dataScope = currYearDataSearchParam.get("subVersion").toString();

        // 本年份完整统计；上一年份只统计名下有房产的人数和房产总套数
        HouseStatData currYearData = getHouseStatData(houseList, currYear, version, dataScope, reportDataOrgId, generateLevel, includeGarage);
        // The previous year comes from a database query, not from houseList. If that year's middle
        // table is missing, every count is zero, so the year-on-year differences equal the current
        // values.
        HouseStatData prevYearData = getHouseStatBasicData(currYearDataSearchParam, prevYear, version, dataScope, reportDataOrgId, generateLevel, includeGarage);

        // 配置合理的key，例如"cadreNumHouse",则用于统计需要加车库的房产信息，如果key是"cadreNumHouseNo6",则不加“房产类型”为“车库”的房产
        String keyPostfix = includeGarage ? "" : "No6";

        // 名下有房产的人数
        setStatData(statData, keyPostfix, "cadreNumHouse", currYearData.houseOwnerCount);
        // 房产占比 =名下有房产的 人 / 填报人总数
        setStatData(statData, keyPostfix, "cadreRateHouse", ConsDataHandler.getProportion100RemoveZero(currYearData.houseOwnerCount, currYearReportNum));

        // 名下房产总数
        setStatData(statData, keyPostfix, "cadreHouseNum", currYearData.totalHouseCount);

        // 上一年份名下有房产的人数
        setStatData(statData, keyPostfix, "cadreNumHouseLastYear", prevYearData.houseOwnerCount);

        // 户均房产套数 =名下房产总数 / 本年名下有房产的 人
        String currAvgHouseNum = ConsDataHandler.getProportionRemoveZero(currYearData.totalHouseCount, currYearData.houseOwnerCount);
        // The same average string is reused below as the minuend of the per-family year-on-year
        // difference.
        setStatData(statData, keyPostfix, "cadreHouseNumPerFamily", currAvgHouseNum);

        // 房产总套数同比变化 = 本年数据 - 上年数据（注意正负号）
        double houseNumDiff = ConsDataHandler.getDifference(currYearData.totalHouseCount, prevYearData.totalHouseCount);
        // The difference of two integer totals, passed as a double. For example, 30 houses this
        // year and 26 last year gives 4, which is formatted with the integer house text type.
        String houseNumDiffText = ConsDataHandler.getText(houseNumDiff, ConsDataHandler.TextTypeEnum.HOUSE_VALUE_INT);
        setStatData(statData, keyPostfix, "cadreHouseNumYearOnYear", houseNumDiffText);

        // 户均套数同比变化 = 本年户均房产套数 - 上年户均房产套数（注意正负号）
        String prevAvgHouseNum = ConsDataHandler.getProportionRemoveZero(prevYearData.totalHouseCount, prevYearData.houseOwnerCount);
        // The current and previous averages are both strings from getProportionRemoveZero, so the
        // difference is computed on strings.
        String houseNumPerFamilyDiff = ConsDataHandler.getDifferenceRemoveZero(currAvgHouseNum, prevAvgHouseNum);
        // The result must be a numeric string, because new BigDecimal throws NumberFormatException
        // on anything else.
        String houseNumPerFamilyDiffText = ConsDataHandler.getText(new BigDecimal(houseNumPerFamilyDiff).doubleValue(), ConsDataHandler.TextTypeEnum.HOUSE_VALUE);
        setStatData(statData, keyPostfix, "cadreHouseNumPerFamilyYearOnYear", houseNumPerFamilyDiffText);

        // 按房屋性质统计房产套数
        setStatData(statData, keyPostfix, "cadreHouseNumHouseNat", ConsDataHandler.generateHouseStatContentOnNature(currYearData.statDataOnHouseNature));
        // 按名下房产套数统计人员数
        setStatData(statData, keyPostfix, "cadreNumHasHouseNum", ConsDataHandler.generateHouseStatContentOnHouseCount(currYearData.statDataOnHouseCount));

        // 名下房产最多的人员信息
        Map<String, String> mostHousesOwner = currYearData.getMostHousesOwnerInfo();
        // 最多房产套数
        setStatData(statData, keyPostfix, "maxHouse", mostHousesOwner.get("houseCount"));

        // 房产套数最多人员的相关信息
        // 最多房产单位名称
        setStatData(statData, keyPostfix, "maxHouseUnit", mostHousesOwner.get("workUnitName"));
        // 最多房产人职务层次或职级
        setStatData(statData, keyPostfix, "maxHouseJobLevel", StatisticCommonUtil.getJobLevelOrRank(mostHousesOwner.get("a0501B"), mostHousesOwner.get("rank")));

        // 人员数量：名下都没有房产的 人员
        int personCountHasNoHouse = currYearData.getPersonCountHasNoHouse();
        // This key is set on every pass, including when the count is 0.
        setStatData(statData, keyPostfix, "cadreNumHasNoHouse", personCountHasNoHouse);

        // 对名下都没有房产的 人员，按类别进行统计
        if (personCountHasNoHouse > 0) {
            // 名下都没有房产人员的  职务层次、单位类别、管理/非管理、公职人员
            setStatData(statData, keyPostfix, "cadreNumHasNoHouseJobLevelUnitTypePoliticOnJob", ConsDataHandler.addAmong(ConsDataHandler.generateCategoryStatContent(currYearDataSearchParam, currYearData.getNoHouseStatData(), false)));
            // 名下都没有房产的占比  >>  名下都没有房产的人 / 总人数
            setStatData(statData, keyPostfix, "cadreRateHasNoHouse", ConsDataHandler.getProportion100RemoveZero(personCountHasNoHouse, currYearReportNum));
        } else {
            // When nobody lacks a house, the category text is empty and the rate is the literal
            // "0" instead of a computed proportion. This way both keys still exist in the map.
            setStatData(statData, keyPostfix, "cadreNumHasNoHouseJobLevelUnitTypePoliticOnJob", "");
            setStatData(statData, keyPostfix, "cadreRateHasNoHouse", "0");
        }

        // 住房补贴房产套数  >> 房屋性质中标记为住房补贴的房产数
        setStatData(statData, keyPostfix, "welfareHouseNum", currYearData.welfareHouseCount);
        // 名下有住房补贴房产的人员数  >>  名下有住房补贴房产的 人员数量
        setStatData(statData, keyPostfix, "cadreNumHasWelfareHouse", currYearData.welfareHouseOwnerCount);
        // 人均住房补贴房产套数  >> 房产套数 / 人数
        setStatData(statData, keyPostfix, "welfareHouseNumPerCadre", ConsDataHandler.getProportionRemoveZero(currYearData.welfareHouseCount, currYearData.welfareHouseOwnerCount));

        // 双份住房补贴房产   >> 超过一份住房补贴房产的人员按套数统计
        Map<String, Integer> welfareHouseStatData = currYearData.getMoreThanOneWelfareHouseStatData();
        // The number of people with two or more welfare houses, computed at the end of
        // getHouseStatData.
        int welfareHouseOwnerCount = currYearData.moreThanOneWelfareHouseOwnerCount;
        // 生成文本字符串
        String welfareHouseStatContent = ConsDataHandler.generateWelfareStatContent(welfareHouseOwnerCount, welfareHouseStatData);
        // 双份住房补贴房产
        setStatData(statData, keyPostfix, "councilHousesStat0", welfareHouseStatContent);
        // Both keys hold the same text.
        setStatData(statData, keyPostfix, "councilHousesStat1", welfareHouseStatContent);

        // 来源为上缴的房产套数
        setStatData(statData, keyPostfix, "houseSellNum", currYearData.soldHouseCount);
        // 上缴房产人员数量
        setStatData(statData, keyPostfix, "cadreNumSellHouse", currYearData.personCountOfSoldHouse);
        // 上缴房产的房产性质与数量统计
        setStatData(statData, keyPostfix, "houseSellNat", ConsDataHandler.addAmong(ConsDataHandler.generateHouseStatContentOnNature(currYearData.soldHouseStatOnHouseNature)));

        // 来源为赠与的房产套数
        setStatData(statData, keyPostfix, "houseGiveNum", currYearData.givenHouseCount);
        // 赠与房产人员数量
        setStatData(statData, keyPostfix, "cadreNumGiveHouse", currYearData.personCountOfGivenHouse);
        // 赠与房产的房产性质与数量统计
        setStatData(statData, keyPostfix, "houseGiveNat", ConsDataHandler.generateHouseStatContentOnNature(currYearData.givenHouseStatOnHouseNature));

        // 来源为其他的房产套数
        setStatData(statData, keyPostfix, "houseOtherNum", currYearData.otherHouseCount);
        // 其他来源房产人员数量
        setStatData(statData, keyPostfix, "cadreNumOtherHouse", currYearData.personCountOfOtherHouse);
        // 其他来源房产的房产性质与数量统计
        setStatData(statData, keyPostfix, "houseOtherNat", ConsDataHandler.generateHouseStatContentOnNature(currYearData.otherHouseStatOnHouseNature));
    }

    /**
     * 把统计数据的key、value放入到map中
     */
    private void setStatData(Map<String, Object> dataMap, String keyPostfix, String key, Object value) {
        // An empty postfix keeps the key as given. Otherwise the postfix is appended, for example
        // "cadreNumHouse" becomes "cadreNumHouseNo6". A later put for the same key replaces the
        // earlier value.
        if ("".equals(keyPostfix)) {
            dataMap.put(key, value);
        } else {
            dataMap.put(key + keyPostfix, value);
        }
    }

    /**
     * 只统计名下有房产的人数和房产总套数；该年份中间表不存在时返回空数据
     */
    private HouseStatData getHouseStatBasicData(Map<String, Object> dataSearchParam, String year, String version, String subVersion, String unitId, String includeSubUnitFlag, boolean includeGarage) {
        // The table name is built from the year, for example "t_sta_middle_2021". A result of 0
        // returns a HouseStatData whose counters are all zero.
        if (staMiddleTableService.judgeMiddleTable("t_sta_middle_" + year) == 0) {
            return new HouseStatData();
        }
        Map<String, String> map = getParamMap(dataSearchParam, year, version, subVersion, unitId, includeSubUnitFlag);
        // Garage filtering for the previous year is done by the query through this "1"/"0" flag,
        // not in memory.
        map.put("includeGarageFlag", includeGarage ? "1" : "0");
        Map<String, Object> basicStatData;
        // The year picks the query, for example "2021" uses selectBasicStaHouseData and "2023"
        // uses selectBasicStaHouseData2023.
        if (isOldHouse(year)) {
            basicStatData = mapper.selectBasicStaHouseData(map);
        } else {
            basicStatData = mapper.selectBasicStaHouseData2023(map);
        }
        HouseStatData houseStatData = new HouseStatData();
        // The query result must not be null. Only the ownerCount and houseCount entries are read,
        // and every other field keeps its default.
        houseStatData.houseOwnerCount = ConsDataHandler.objToInt(basicStatData.get("ownerCount"));
        houseStatData.totalHouseCount = ConsDataHandler.objToInt(basicStatData.get("houseCount"));
        return houseStatData;
    }

    /**
     * 房产统计数据
     */
    class HouseStatData {
        /** 统计节点下的名下有房产的人员数量 */
        int houseOwnerCount;
        /** 统计节点下人员拥有的房产总数 */
        int totalHouseCount;
        /** 房屋性质统计 key:性质; value:数量 */
        Map<String, Integer> statDataOnHouseNature;
        /** 每个人统计房产数量  key:数量(X,如果>4则统计为4); value:数量 */
        Map<String, Integer> statDataOnHouseCount;
        /** 名下拥有最多房产数量的人员信息 */
        Map<String, String> mostHouseOwnerInfo = new HashMap<>();
        /** 名下没有房产的人员数量 */
        int noHousePersonCount;
        /** 名下没有房产的人员，按照级别、单位或者管理还是非管理等分类的统计数据。key:统计类别; value:key:类别下的状态值; value:数量 */
        Map<String, Map<String, Integer>> noHouseStatData;
        /** 住房补贴房产套数   >> 房屋性质中标记为住房补贴的房产数 */
        int welfareHouseCount;
        /** 名下有住房补贴房产的 人员数量 */
        int welfareHouseOwnerCount;
        /** 名下有超过一份住房补贴房产的人员数量 */
        int moreThanOneWelfareHouseOwnerCount;
        /** 超过一份住房补贴房产的统计数据 key:套数(多于1的统计) value:人数 例如：{"2":3} 表示3个人各有两份住房补贴房产 */
        Map<String, Integer> welfareHouseStatData;

        /** 名下上交房产的人员数 */
        int personCountOfSoldHouse;
        /** 上交房产套数 */
        int soldHouseCount;
        /** 上交房产，房屋性质统计，key:性质； value:数量 */
        Map<String, Integer> soldHouseStatOnHouseNature;

        /** 名下赠与他人房产的人员数 */
        int personCountOfGivenHouse;
        /** 赠与他人房产的房产套数 */
        int givenHouseCount;
        /** 赠与他人房产的房产性质统计 key:性质; value:数量 */
        Map<String, Integer> givenHouseStatOnHouseNature = new HashMap<>();

        /** 名下其他来源房产的人员数 */
        int personCountOfOtherHouse;
        /** 其他来源房产的房产套数 */
        int otherHouseCount;
        /** 其他来源房产的房产性质统计 key:性质; value:数量 */
        Map<String, Integer> otherHouseStatOnHouseNature = new HashMap<>();

        /**
         * Together with the maps initialised at their declarations, every map field is non-null
         * after construction. noHouseStatData comes from StatDataHelper.initPersonStatData, so
         * setCategoryStatData can add to it right away.
         */
        public HouseStatData() {
            // 初始化需要使用map存储的数据
            welfareHouseStatData = new HashMap<>();
            soldHouseStatOnHouseNature = new HashMap<>();
            statDataOnHouseNature = new HashMap<>();
            statDataOnHouseCount = new HashMap<>();
            noHouseStatData = StatDataHelper.initPersonStatData();
        }

        /**
         * Returns the live map, so the houseCount entry that getHouseStatData puts into it later
         * shows through this getter.
         */
        Map<String, String> getMostHousesOwnerInfo() {
            return mostHouseOwnerInfo;
        }

        /**
         * Holds a value only after getHouseStatData sets it from the size of its set of people
         * without houses.
         */
        int getPersonCountHasNoHouse() {
            return noHousePersonCount;
        }

        Map<String, Map<String, Integer>> getNoHouseStatData() {
            return noHouseStatData;
        }

        /**
         * Keyed by welfare-house count as a string and holding numbers of people. It is filled
         * only for counts above 1.
         */
        Map<String, Integer> getMoreThanOneWelfareHouseStatData() {
            return welfareHouseStatData;
        }
    }

    /**
     * 查询统计所需的房产及填报人基本信息列表
     */
    private List<StatHouseWithBasicInfo> getAllStatHouseList(Map<String, Object> dataSearchParam, String year, String unitIds, String version, String subVersion, String includeSubUnit) {
        // No garage flag is passed, so the list holds garage rows too. Each pass of statHouseData
        // filters them in memory.
        Map<String, String> map = getParamMap(dataSearchParam, year, version, subVersion, unitIds, includeSubUnit);

        return mapper.selectAllStatHouseListByReportYear(map);
    }

    /**
     * 生成房产信息统计数据
     */
    private HouseStatData getHouseStatData(List<StatHouseWithBasicInfo> houseList, String year, String version, String subVersion, String unitId, String includeSubUnitFlag, boolean includeGarage) {
        // An empty list returns all-zero data. This check is required because the fallback for the
        // top owner below reads the first element of the list.
        if (houseList.size() == 0) {
            return new HouseStatData();
        }

        HouseStatData statData = new HouseStatData();
        // 房产来源：05上缴，06赠与，07、08其他
        Set<String> houseSourceCodesIn = new HashSet<>();
        // Source codes are matched against these strings. The "other" group is tested with
        // String.contains, so a source of "07" or "08" falls into it.
        String houseSourceSold = "05";
        String houseSourceGiven = "06";
        String houseSourceOther = "07,08";
        Collections.addAll(houseSourceCodesIn, "01","02","03","04","09");

        // 房产性质：02住房补贴，06车库
        String houseNatureGarage = "06";
        // A nature of "06" marks a garage and "02" marks a welfare house, both tested with equals
        // against each row's nature.
        String houseNatureWelfare = "02";

        // 名下有房产的人员
        Set<String> houseOwners = new HashSet<>();
        // 没有房产人员的统计，包含各种类型的人员信息
        Set<String> noHousePersons = new HashSet<>();
        // This is the object's own map, so setCategoryStatData updates statData directly.
        Map<String, Map<String, Integer>> noHouseStatData = statData.getNoHouseStatData();
        // 计数器：每个人员的房产套数，以及住房补贴房产套数
        Map<String, Integer> basicInfoIdToHouseCountMap = new HashMap<>();
        // Maps each person to their number of welfare houses. An entry starts at 1 when the person
        // is first seen with such a house.
        Map<String, Integer> welfareHouseCountMap = new HashMap<>();
        Set<String> welfareHouseOwners = new HashSet<>();
        // These per-group sets make sure each basicInfoId adds to a group's person count only
        // once, however many rows it has.
        Set<String> soldHouseOwners = new HashSet<>();
        Set<String> givenHouseOwners = new HashSet<>();
        Set<String> otherHouseOwners = new HashSet<>();

        // 不含车库时，标记名下（上缴、赠与、其他来源除外）只有车库的人员
        Map<String, Boolean> onlyNatureGarage = new HashMap<>();
        // Garage-only detection runs only when garages are excluded, and it ignores rows with
        // sources 05 to 08. The first loop collects the set of natures for each person, and the
        // second loop marks a person true when a garage row is their only nature.
        if (!includeGarage) {
            String[] houseOut = new String[]{"05", "06", "07", "08"};
            Map<String, Set<String>> naturesByBasicInfoId = new HashMap<>();
            for (StatHouseWithBasicInfo houseInfo : houseList) {
                if (Arrays.asList(houseOut).contains(houseInfo.getSource())) {
                    continue;
                }
                if (!naturesByBasicInfoId.containsKey(houseInfo.getBasicInfoId())) {
                    naturesByBasicInfoId.put(houseInfo.getBasicInfoId(), new HashSet<>());
                }
                // For example, a person with two garage rows has the set {"06"}, while a person
                // with one garage and one welfare house has {"06","02"}.
                naturesByBasicInfoId.get(houseInfo.getBasicInfoId()).add(houseInfo.getNature());
            }

            for (StatHouseWithBasicInfo houseInfo : houseList) {
                if (Arrays.asList(houseOut).contains(houseInfo.getSource())) {
                    continue;
                }
                // The map lookup is never null here, because this loop skips exactly the rows the
                // first loop skipped. A set of size 1 that contains a garage nature means the
                // person has only garages.
                if (houseNatureGarage.equals(houseInfo.getNature()) && naturesByBasicInfoId.get(houseInfo.getBasicInfoId()).size() == 1) {
                    onlyNatureGarage.put(houseInfo.getBasicInfoId(), true);
                    continue;
                }
                // A person is marked false only when they are first seen, so a true mark set by an
                // earlier row is never overwritten.
                if (!onlyNatureGarage.containsKey(houseInfo.getBasicInfoId())) {
                    onlyNatureGarage.put(houseInfo.getBasicInfoId(), false);
                }
            }
        }

        for (StatHouseWithBasicInfo house : houseList) {
            // 名下没有房产（不含车库时，只有车库也算）的人员
            if ((house.getHouseTotal() == 0 || (!includeGarage && onlyNatureGarage.getOrDefault(house.getBasicInfoId(), false))) && !noHousePersons.contains(house.getBasicInfoId())) {
                // A person counts as having no house when their row reports houseTotal 0, or when
                // garages are excluded and they own only garages. The contains check ensures each
                // person is categorised once.
                noHousePersons.add(house.getBasicInfoId());
                setCategoryStatData(noHouseStatData, house);
            }

            // no house info for this family member
            if (house.getHouseId() == null || (!includeGarage && houseNatureGarage.equals(house.getNature()))) {
                // This skip comes after the no-house check, so people who own only garages are
                // still counted as house-less before their garage rows are dropped. Rows with a
                // null houseId carry no house and add nothing below.
                continue;
            }

            // 上缴数据
            if (houseSourceSold.equals(house.getSource())) {
                // Surrendered houses are counted whatever the year or saleId.
                ++statData.soldHouseCount;
                if (!soldHouseOwners.contains(house.getBasicInfoId())) {
                    ++statData.personCountOfSoldHouse;
                    soldHouseOwners.add(house.getBasicInfoId());
                }
                increaseStatData(statData.soldHouseStatOnHouseNature, house.getNature());
                // 赠与数据，2022年以前saleId为0的不计入
            } else if (houseSourceGiven.equals(house.getSource())) {
                // Before 2022, a given house is counted only when saleId is not "0". From 2022
                // every given house is counted.
                if (!"0".equals(house.getSaleId()) || !isOldHouse(year)) {
                    ++statData.givenHouseCount;
                    if (!givenHouseOwners.contains(house.getBasicInfoId())) {
                        ++statData.personCountOfGivenHouse;
                        givenHouseOwners.add(house.getBasicInfoId());
                    }
                    increaseStatData(statData.givenHouseStatOnHouseNature, house.getNature());
                }
                // 其他数据，2022年以前saleId为0的不计入
            } else if (houseSourceOther.contains(house.getSource())) {
                if (!"0".equals(house.getSaleId()) || !isOldHouse(year)) {
                    ++statData.otherHouseCount;
                    if (!otherHouseOwners.contains(house.getBasicInfoId())) {
                        ++statData.personCountOfOtherHouse;
                        otherHouseOwners.add(house.getBasicInfoId());
                    }
                    increaseStatData(statData.otherHouseStatOnHouseNature, house.getNature());
                }
                // 名下房产，2022年以前只统计saleId为0的
            } else if ("0".equals(house.getSaleId()) || !isOldHouse(year)) {
                // Before 2022, only rows with saleId "0" count as owned houses, the opposite of
                // the given and other branches. For 2021, a source "01" row with saleId "0" counts
                // here, while a source "06" row with saleId "0" is dropped.
                ++statData.totalHouseCount;
                // for map on nature
                increaseStatData(statData.statDataOnHouseNature, house.getNature());
                // Counts houses per person, which later gives the top owner and the distribution
                // by number of houses.
                increaseStatData(basicInfoIdToHouseCountMap, house.getBasicInfoId());

                if (!houseOwners.contains(house.getBasicInfoId())) {
                    ++statData.houseOwnerCount;
                    houseOwners.add(house.getBasicInfoId());
                }

                // for welfare houses
                if (houseNatureWelfare.equals(house.getNature())) {
                    ++statData.welfareHouseCount;
                    if (!welfareHouseOwners.contains(house.getBasicInfoId())) {
                        ++statData.welfareHouseOwnerCount;
                        welfareHouseOwners.add(house.getBasicInfoId());
                        // The first welfare house of a person sets 1, and each further one adds 1,
                        // so the map always has an entry before it is incremented.
                        welfareHouseCountMap.put(house.getBasicInfoId(), 1);
                    } else {
                        welfareHouseCountMap.put(house.getBasicInfoId(), welfareHouseCountMap.get(house.getBasicInfoId()) + 1);
                    }
                }
            }
        }

        // Stays null when no row reached the owned-house branch, which triggers the fallback
        // below.
        String mostHouseBasicInfoId = null;
        int mostHouseCount = 0;
        // 每个人统计的房产数量只存了 1|2|3|4 4个值，并没有大于4的数字
        for (Map.Entry<String, Integer> entry : basicInfoIdToHouseCountMap.entrySet()) {
            int count = entry.getValue();
            // The strict comparison keeps the first person found among ties, in the HashMap's
            // iteration order.
            if (count > mostHouseCount) {
                mostHouseCount = count;
                mostHouseBasicInfoId = entry.getKey();
            }
            // 超过4套按4套统计
            count = count > 4 ? 4 : count;
            // The key is the capped count as a string. For example, an owner of 6 houses adds 1 to
            // key "4".
            increaseStatData(statData.statDataOnHouseCount, count + "");
        }

        // 拥有最多房产的人员信息，没有时取列表中第一个人员
        try {
            // With no owner found, the first row's person is used and the count stays 0.
            if (StringUtils.isEmpty(mostHouseBasicInfoId)) {
                mostHouseBasicInfoId = houseList.get(0).getBasicInfoId();
            }
            // This replaces the default empty map, so the map returned by getBasicInfoData must be
            // non-null and mutable for the put that follows.
            statData.mostHouseOwnerInfo = getBasicInfoData(mostHouseBasicInfoId, year);
        } catch (Exception e) {
            // Logs the year and every row's key fields, then rethrows the same exception so the
            // statistics run fails.
            e.printStackTrace();
            log.error("生成汇总综合报告表四年度(house): " + year);
            for (StatHouseWithBasicInfo house : houseList) {
                log.error("生成汇总综合报告表四业务数据(house){}: 房产主键: {}, 房产来源: {}, 房产性质: {}, 房产saleId: {}, 填报人主键: {}", year, house.getHouseId(), house.getSource(), house.getNature(), house.getSaleId(), house.getBasicInfoId());
            }
            throw e;
        }
        // Stored as a string, for example "3", beside the owner's details.
        statData.mostHouseOwnerInfo.put("houseCount", mostHouseCount + "");

        // 没有房产人员的统计，包含各种类型的人员信息
        statData.noHousePersonCount = noHousePersons.size();

        // 只统计有两套及以上住房补贴房产的人员
        for (String basicInfoId : welfareHouseOwners) {
            // Every person in the set has a map entry, so the unboxing cannot meet null. For
            // example, counts {A:1, B:2, C:2, D:3} give 3 people and {"2":2, "3":1}.
            if (welfareHouseCountMap.get(basicInfoId) > 1) {
                statData.moreThanOneWelfareHouseOwnerCount++;
                int count = welfareHouseCountMap.get(basicInfoId);
                increaseStatData(statData.welfareHouseStatData, count + "");
            }
        }
        return statData;
    }

    private boolean isOldHouse(String year) {
        // The year must be a numeric string, otherwise parseInt throws NumberFormatException.
        // "2021" returns true and "2022" returns false.
        return Integer.parseInt(year) < 2022;
    }
}
