/*
 * Builds the housing section of a statistics report. The two-argument constructor loads, through
 * the mapper, a per-person count of houses for each house nature code. Each call to process then
 * adds one person's houses to running counters, size buckets, the current maximum, and per-area or
 * per-parent-unit tallies. fillData runs after all process calls: it turns the counters into
 * totals, ratios and per-capita figures, looks up the name of the person with the most houses, and
 * lists the five highest and five lowest areas and units.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 住房情况
 */
public class BureauHouseProcessor extends StatProcessor {

    /**
     * Holds every accumulator. It is created in the no-argument constructor, which the
     * two-argument constructor calls first, so the maps exist before searchNo6House writes into
     * them.
     */
    private CommonStatData commonStatData;

    /**
     * Set only by the two-argument constructor; searchNo6House, fillData and getHouseText query
     * through it.
     */
    private BureauSynthesisMapper mapper;
    /**
     * Passed whole to getHouseSituation; fillData and getHouseText read only its "year" entry.
     */
    private Map<String, String> commonParam;

    /**
     * Leaves mapper and commonParam null and loads no person data.
     */
    public BureauHouseProcessor() {
        super();
        this.commonStatData = new CommonStatData();
    }

    /**
     * 包含6表格中的基本情况和分布情况所需要计算的数据
     */
    class CommonStatData {
        /**
         * Seeds every counter with "0" because fillData reads each key with Integer.parseInt,
         * which must succeed even if process never ran. HouseMaximumBasicInfoId starts empty until
         * a person with at least one house is seen.
         */
        public CommonStatData() {
            houseData = new HashMap<>();
            houseData.put("HouseCount", "0");
            houseData.put("HouseTotal", "0");
            houseData.put("HouseCountOnSP", "0");
            houseData.put("HouseCountOnFL", "0");
            houseData.put("HouseCountOnQT", "0");
            houseData.put("HouseCountGt1", "0");
            houseData.put("HouseCountGt2", "0");
            houseData.put("HouseCountGt4", "0");
            houseData.put("HouseCountGt6", "0");
            houseData.put("HouseCountGt10", "0");

            houseData.put("HouseMaximum", "0");
            houseData.put("HouseMaximumBasicInfoId", "");
        }

        /**
         * Maps a basic info id to a map from house nature code to the number of houses of that
         * nature.
         */
        Map<String, Map<String, Integer>> personStatData = new HashMap<>();

        /**
         * Counters stored as decimal strings and read back with Integer.parseInt.
         */
        Map<String, String> houseData;

        /**
         * DF maps are keyed by area and ZY maps by parent unit id; Count maps hold persons and
         * Total maps hold houses, always updated in pairs.
         */
        Map<String, Integer> houseCountOnDFMap = new HashMap<>();
        Map<String, Integer> houseCountOnZYMap = new HashMap<>();

        Map<String, Integer> houseTotalOnDFMap = new HashMap<>();
        Map<String, Integer> houseTotalOnZYMap = new HashMap<>();
    }

    public BureauHouseProcessor(BureauSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        // The query runs once, when the processor is built, not once per processed person.
        searchNo6House();
    }

    private void searchNo6House() {
        List<Map<String, Object>> houseSituation = mapper.getHouseSituation(commonParam);
        for (Map<String, Object> o : houseSituation) {
            // Rows without an id are dropped. A null count becomes 0, and a null nature becomes
            // "", which process puts in the "other" category.
            if (o.get("id") == null) {
                continue;
            }
            String id = o.get("id").toString();
            Integer count = o.get("count") == null ? 0 : Integer.parseInt(o.get("count").toString());
            String nature = o.get("nature") == null ? "" : o.get("nature").toString();
            if (!commonStatData.personStatData.containsKey(id)) {
                commonStatData.personStatData.put(id, new HashMap<String, Integer>());
            }
            // If two rows share the same id and nature, the later row replaces the earlier one
            // instead of adding to it.
            commonStatData.personStatData.get(id).put(nature, count);
        }
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // People who are not in the loaded data are left out of every housing figure.
        if (!commonStatData.personStatData.containsKey(detail.getBasicInfoId())) {
            return;
        }
        StatDataHelper.increaseIntData(commonStatData.houseData, "HouseCount", 1);
        Map<String, Integer> temp = commonStatData.personStatData.get(detail.getBasicInfoId());
        int all = 0;
        // Example: {"01":2,"03":1} adds 3 to HouseTotal, 2 to HouseCountOnSP and 1 to
        // HouseCountOnFL, giving all=3.
        for (String k : temp.keySet()) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseTotal", temp.get(k));
            all += temp.get(k);
            //01：商品房 02-04：福利分房 其余：其他
            switch (k) {
                case "01":
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseCountOnSP", temp.get(k));
                    break;
                case "02":
                case "03":
                case "04":
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseCountOnFL", temp.get(k));
                    break;
                default:
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseCountOnQT", temp.get(k));
                    break;
            }
        }
        // Buckets by total houses; all=3 lands in HouseCountGt2. A person whose rows all have
        // count 0 still adds to HouseCount but to no bucket.
        if (all == 1) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseCountGt1", 1);
        } else if (all >= 2 && all <= 3) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseCountGt2", 1);
        } else if (all >= 4 && all <= 5) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseCountGt4", 1);
        } else if (all >= 6 && all <= 9) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseCountGt6", 1);
        } else if (all >= 10) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseCountGt10", 1);
        }
        // The strict comparison keeps the first person reached on a tie. Because the maximum
        // starts at 0, a person with no houses is never recorded.
        int houseMaximum = Integer.parseInt(commonStatData.houseData.get("HouseMaximum"));
        if (houseMaximum < all) {
            StatDataHelper.saveData(commonStatData.houseData, "HouseMaximum", all + "");
            StatDataHelper.saveData(commonStatData.houseData, "HouseMaximumBasicInfoId", detail.getBasicInfoId());
        }

        // 按单位版本分别统计：04-08 按地区汇总，02、03 按上级单位汇总
        String version = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();

        if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
            increaseBureauIntData(commonStatData.houseCountOnDFMap, detail.getArea(), 1);
            increaseBureauIntData(commonStatData.houseTotalOnDFMap, detail.getArea(), all);
        } else if (version.equals("02") || version.equals("03")) {
            increaseBureauIntData(commonStatData.houseCountOnZYMap, detail.getPUnitId(), 1);
            increaseBureauIntData(commonStatData.houseTotalOnZYMap, detail.getPUnitId(), all);
        }
    }

    /**
     * Adds "by" to the value under "code", starting the entry at "by" when the code is absent. A
     * null code is stored under the HashMap null key.
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        dataMap.put("HouseCount", ConsDataHandler.convertWRemoveZero(commonStatData.houseData.get("HouseCount")));// 拥有住房人数
        dataMap.put("HouseTotal", ConsDataHandler.convertWRemoveZero(commonStatData.houseData.get("HouseTotal")));// 拥有住房套数
        // Per-capita is houses divided by persons, both taken from the totals accumulated in
        // process.
        int houseTotal = Integer.parseInt(commonStatData.houseData.get("HouseTotal"));
        int houseCount = Integer.parseInt(commonStatData.houseData.get("HouseCount"));
        dataMap.put("HousePerCapita", ConsDataHandler.getProportionRemoveZero(houseTotal, houseCount)); // 平均每人

        int houseCountOnSP = Integer.parseInt(commonStatData.houseData.get("HouseCountOnSP"));
        // Nature ratios use total houses as the denominator, while the bucket ratios below use
        // persons.
        dataMap.put("HouseRatioOnSP", ConsDataHandler.getProportion100RemoveZero(houseCountOnSP, houseTotal));// 商品房占比
        int houseCountOnFL = Integer.parseInt(commonStatData.houseData.get("HouseCountOnFL"));
        dataMap.put("HouseRatioOnFL", ConsDataHandler.getProportion100RemoveZero(houseCountOnFL, houseTotal));// 福利分房占比
        int houseCountOnQT = Integer.parseInt(commonStatData.houseData.get("HouseCountOnQT"));
        dataMap.put("HouseRatioOnQT", ConsDataHandler.getProportion100RemoveZero(houseCountOnQT, houseTotal));// 其他

        int houseCountGt1 = Integer.parseInt(commonStatData.houseData.get("HouseCountGt1"));
        dataMap.put("HouseCountGt1", ConsDataHandler.convertWRemoveZero(houseCountGt1 + ""));// 只拥有1套房的人数
        dataMap.put("HouseRatioGt1", ConsDataHandler.getProportion100RemoveZero(houseCountGt1, houseCount));// 只拥有1套房的人数占比

        int houseCountGt2 = Integer.parseInt(commonStatData.houseData.get("HouseCountGt2"));
        dataMap.put("HouseCountGt2", ConsDataHandler.convertWRemoveZero(houseCountGt2 + ""));// 拥有2-3套房的人数
        dataMap.put("HouseRatioGt2", ConsDataHandler.getProportion100RemoveZero(houseCountGt2, houseCount));// 占比

        int houseCountGt4 = Integer.parseInt(commonStatData.houseData.get("HouseCountGt4"));
        dataMap.put("HouseCountGt4", ConsDataHandler.convertWRemoveZero(houseCountGt4 + ""));// 拥有4-5套房的人数
        dataMap.put("HouseRatioGt4", ConsDataHandler.getProportion100RemoveZero(houseCountGt4, houseCount));// 占比

        int houseCountGt6 = Integer.parseInt(commonStatData.houseData.get("HouseCountGt6"));
        dataMap.put("HouseCountGt6", ConsDataHandler.convertWRemoveZero(houseCountGt6 + ""));// 拥有6-9套房的人数
        dataMap.put("HouseRatioGt6", ConsDataHandler.getProportion100RemoveZero(houseCountGt6, houseCount));// 占比

        int houseCountGt10 = Integer.parseInt(commonStatData.houseData.get("HouseCountGt10"));
        dataMap.put("HouseCountGt10", ConsDataHandler.convertWRemoveZero(houseCountGt10 + ""));// 拥有10套以上房的人数
        dataMap.put("HouseRatioGt10", ConsDataHandler.getProportion100RemoveZero(houseCountGt10, houseCount));// 占比

        // If no one had a house, the id is still empty; a null result or a missing name yields an
        // empty HouseMaxPeople.
        String houseMaximumBasicInfoId = commonStatData.houseData.get("HouseMaximumBasicInfoId");
        Map<String, String> param = new HashMap<>();
        param.put("year", commonParam.get("year"));
        param.put("searchId", houseMaximumBasicInfoId);
        Map<String, Object> stringObjectMap = mapper.selectBasicInfoById(param);
        if (stringObjectMap != null && stringObjectMap.get("name") != null) {
            dataMap.put("HouseMaxPeople", stringObjectMap.get("name").toString());// 最高人员名字
        } else {
            dataMap.put("HouseMaxPeople", "");
        }
        dataMap.put("HouseMaximum", commonStatData.houseData.get("HouseMaximum"));// 最多套数

        // Each area's houses per person, ranked into top-five and bottom-five texts.
        Map<String, String> housePerCapitaOnDFMap = getPerCapitaMap(commonStatData.houseCountOnDFMap, commonStatData.houseTotalOnDFMap);
        dataMap.put("HouseMaximumOnDF5", getHouseText(housePerCapitaOnDFMap, 0, "df"));
        dataMap.put("HouseMinimumOnDF5", getHouseText(housePerCapitaOnDFMap, 1, "df"));

        Map<String, String> housePerCapitaOnZYMap = getPerCapitaMap(commonStatData.houseCountOnZYMap, commonStatData.houseTotalOnZYMap);
        dataMap.put("HouseMaximumOnZY5", getHouseText(housePerCapitaOnZYMap, 0, "zy"));
        dataMap.put("HouseMinimumOnZY5", getHouseText(housePerCapitaOnZYMap, 1, "zy"));
    }

    /**
     * Every key in houseCountMap also exists in houseTotalMap, because process updates both
     * together, so the unboxing of fs has a value. fs holds houses and rs holds persons.
     */
    private Map<String, String> getPerCapitaMap(Map<String, Integer> houseCountMap, Map<String, Integer> houseTotalMap) {
        Map<String, String> housePerCapitaMap = new HashMap<>();
        for (Map.Entry<String, Integer> temp : houseCountMap.entrySet()) {
            int rs = temp.getValue();
            int fs = houseTotalMap.get(temp.getKey());
            housePerCapitaMap.put(temp.getKey(), ConsDataHandler.getProportionRemoveZero(fs, rs));
        }
        return housePerCapitaMap;
    }

    /**
     * asc 0 sorts in descending order and yields the top five; asc 1 sorts in ascending order and
     * yields the bottom five. With fewer than five entries, all of them are listed.
     */
    private String getHouseText(Map<String, String> map, int asc, String type) {
        List<Map.Entry<String, String>> houseCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(houseCountList.size(), 5);
        List<Map.Entry<String, String>> dfTempList = houseCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        if ("zy".equals(type)) {
            // Makes one unit-name query for each listed unit, reusing param and overwriting unitId
            // each time; an unfound unit contributes an empty name.
            Map<String, String> param = new HashMap<>();
            param.put("year", commonParam.get("year"));
            dfTempList.forEach(e -> {
                param.put("unitId", e.getKey());
                Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
                String unitName = (stringObjectMap != null && stringObjectMap.get("name") != null) ? stringObjectMap.get("name").toString() : "";
                text.append(unitName).append(e.getValue()).append("处、");
            });
        } else {
            // Example: A→"2.5" and B→"1" produce "A2.5处、B1处、" before the trim below.
            dfTempList.forEach(e -> text.append(e.getKey()).append(e.getValue()).append("处、"));
        }
        // An empty list returns an empty string; otherwise the trailing "、" separator is cut off.
        if (text.length() == 0) {
            return text.toString();
        }
        return text.substring(0, text.length() - 1);
    }

    private List<Map.Entry<String, String>> sort(Map<String, String> map, int asc) {
//         1表示升序,0为降序
        List<Map.Entry<String, String>> test = new ArrayList<Map.Entry<String, String>>(map.entrySet());
        // Values are compared as BigDecimal so that numeric order applies, not string order; new
        // BigDecimal throws NumberFormatException for any value that is not a decimal numeral.
        Comparator<Map.Entry<String, String>> valCmp = (o1, o2) -> {
            BigDecimal b1 = new BigDecimal(o1.getValue());
            BigDecimal b2 = new BigDecimal(o2.getValue());
            if (asc == 1) {
                return b1.compareTo(b2);
            } else {
                return b2.compareTo(b1);
            }
        };
        // List.sort is stable, so tied values keep HashMap iteration order, which is unspecified.
        test.sort(valCmp);
        return test;
    }

}
