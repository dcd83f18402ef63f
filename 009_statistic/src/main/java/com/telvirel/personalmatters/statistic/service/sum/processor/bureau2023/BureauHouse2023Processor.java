/*
 * Aggregates per-person house holdings into report figures. The constructor queries every house
 * row through the mapper and groups the rows by person id and house nature. process is then called
 * once per person detail and adds that person's totals into counters held in one CommonStatData
 * instance. fillData turns those counters into formatted entries of the output map, so an instance
 * serves a single run and fillData must follow the last process call. Units with version "02"/"03"
 * are tallied by unit category and versions "04" to "08" by parent unit id, giving houses per
 * person for each group.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BureauHouse2023Processor extends Bureau2023Processor {

    /**
     * Holds every running total for this instance; nothing resets it, so values keep growing
     * across all process calls.
     */
    private CommonStatData commonStatData = new CommonStatData();
    private BureauSynthesis2023Mapper mapper;
    private Map<String, String> commonParam;
    private Map<String, SysUnit> sysUnitMap;

    /**
     * Leaves mapper, commonParam and sysUnitMap null and loads no house rows, so every later
     * process call returns at its first check.
     */
    public BureauHouse2023Processor() {

    }
    public BureauHouse2023Processor(BureauSynthesis2023Mapper mapper, Map<String, String> commonParam,
                                    Map<String, SysUnit> sysUnitMap) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
        // The rows must be loaded here, before any process call, because process looks each person
        // up in personStatData.
        searchNo6House();
    }

    /**
     * Builds personStatData as person id to nature to count and area, from rows carrying "id",
     * "count", "area" and "nature".
     */
    private void searchNo6House() {
        List<Map<String, Object>> houseSituation = mapper.getHouseSituation(commonParam);
        for (Map<String, Object> o : houseSituation) {
            // Rows without an id cannot be tied to a person and are dropped.
            if (o.get("id") == null) {
                continue;
            }
            String id = o.get("id").toString();
            // A missing count becomes 0; a count whose text is not a plain integer, such as "2.0",
            // makes Integer.parseInt throw NumberFormatException.
            Integer count = o.get("count") == null ? 0 : Integer.parseInt(o.get("count").toString());
            BigDecimal area = o.get("area") == null ? BigDecimal.ZERO : new BigDecimal(o.get("area").toString());
            // A null nature is stored under the key "", which process counts only in the totals.
            String nature = o.get("nature") == null ? "" : o.get("nature").toString();
            if (!commonStatData.personStatData.containsKey(id)) {
                commonStatData.personStatData.put(id, new HashMap<>());
            }
            HouseStatData houseStatData = new HouseStatData(count, area);
            // A second row with the same id and nature replaces the earlier one rather than adding
            // to it.
            commonStatData.personStatData.get(id).put(nature, houseStatData);
        }
    }
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // People with no house rows add nothing at all, not even to HouseNum, so HouseNum counts
        // only people who have house data.
        if (!commonStatData.personStatData.containsKey(detail.getBasicInfoId())) {
            return;
        }
        StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum", 1);
        Map<String, HouseStatData> temp = commonStatData.personStatData.get(detail.getBasicInfoId());
        int allCount = 0;
        BigDecimal allArea = BigDecimal.ZERO;
        // Sums count and area over all natures. Natures "01", "02"–"04" and "07" also feed the SP,
        // FL and QT counters; any other nature is counted only in the totals.
        for (Map.Entry<String, HouseStatData> entry : temp.entrySet()) {
            int c = entry.getValue().count;
            allCount += c;
            allArea = allArea.add(entry.getValue().area);
            switch (entry.getKey()) {
                case "01" :
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseRatioSP", c);
                    break;
                case "02" :
                case "03" :
                case "04" :
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseRatioFL", c);
                    break;
                case "07" :
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseRatioQT", c);
                    break;
                default:
            }
        }
        commonStatData.allArea = commonStatData.allArea.add(allArea);
        commonStatData.allCount += allCount;
        // Buckets the person by total houses: 1, 2–5, 6–9 or 10 and more. Example: a person with 3
        // houses adds 1 to HouseNum2. A total of 0 adds to no bucket.
        if (allCount == 1) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum1", 1);
        } else if (allCount >= 2 && allCount <= 5) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum2", 1);
        } else if (allCount >= 6 && allCount <= 9) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum6", 1);
        } else if (allCount >= 10) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum10", 1);
        }
        // The test is strictly greater, so on a tie the first person processed keeps the maximum.
        // Because maxCount starts at 0, a person whose total is 0 is never recorded.
        if (allCount > commonStatData.maxCount) {
            commonStatData.maxCount = allCount;
            commonStatData.maxBasicId = detail.getBasicInfoId();
            commonStatData.maxUnitId = detail.getPUnitId();
        }
        // getUnitVersion must not be null, since a switch on a null String throws
        // NullPointerException; the same holds for the category returned by getUnitCategory.
        switch (detail.getUnitVersion()) {
            // 直隶单位
            case "02" :
            case "03" :
                String unitCategory = getUnitCategory(sysUnitMap, detail.getPUnitId());
                switch (unitCategory) {
                    // The two categories share one key, so their people and houses are pooled into
                    // a single ratio.
                    case "部委机关" :
                    case "参公单位" :
                        // The count map gains one entry per person and the total map gains that
                        // person's houses; calRatioMap later divides total by count.
                        increaseBureauIntData(commonStatData.houseCountOnZYMap, "部委机关、参公单位", 1);
                        increaseBureauIntData(commonStatData.houseTotalOnZYMap, "部委机关、参公单位", allCount);
                        break;
                    case "非参公事业单位" :
                        increaseBureauIntData(commonStatData.houseCountOnZYMap, "非参公事业单位", 1);
                        increaseBureauIntData(commonStatData.houseTotalOnZYMap, "非参公事业单位", allCount);
                        break;
                    case "中管金融企业" :
                        increaseBureauIntData(commonStatData.houseCountOnZYMap, "中管金融企业", 1);
                        increaseBureauIntData(commonStatData.houseTotalOnZYMap, "中管金融企业", allCount);
                        break;
                    case "中管企业" :
                        increaseBureauIntData(commonStatData.houseCountOnZYMap, "中管企业", 1);
                        increaseBureauIntData(commonStatData.houseTotalOnZYMap, "中管企业", allCount);
                        break;
                    case "中管高校" :
                        increaseBureauIntData(commonStatData.houseCountOnZYMap, "中管高校", 1);
                        increaseBureauIntData(commonStatData.houseTotalOnZYMap, "中管高校", allCount);
                        break;
                        default:
                }
                break;
            // 地方分局
            case "04" :
            case "05" :
            case "06" :
            case "07" :
            case "08" :
                // Local units are keyed by parent unit id rather than by category, so each id gets
                // its own houses-per-person ratio.
                increaseBureauIntData(commonStatData.houseCountOnDFMap, detail.getPUnitId(), 1);
                increaseBureauIntData(commonStatData.houseTotalOnDFMap, detail.getPUnitId(), allCount);
            break;
            default:
        }
    }

    /**
     * Adds by to the value at code, inserting by itself when the key is absent. Example: absent
     * plus 3 gives 3, then plus 2 gives 5.
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam,
                         SumCpsServiceOptimizeImpl sumSvc) {
        dataMap.put("HouseNum", ConsDataHandler.convertWRemoveZero(commonStatData.houseData.get("HouseNum")));
        dataMap.put("HouseCount", ConsDataHandler.convertWRemoveZero(commonStatData.allCount));
        // houseData holds the counters as strings, and every key was seeded with "0", so this
        // parse succeeds even when process never ran.
        BigDecimal allNum = new BigDecimal(commonStatData.houseData.get("HouseNum"));
        // 套/每人=总数/个数
        BigDecimal housePerCount = divide(BigDecimal.valueOf(commonStatData.allCount), allNum);

        dataMap.put("HousePerCount", ConsDataHandler.handNumber(housePerCount));
        // 平方米每人=总面积/个数
        BigDecimal housePerArea = divide(commonStatData.allArea, allNum);

        dataMap.put("HousePerArea", ConsDataHandler.handNumber(housePerArea));
        // The SP, FL and QT counts are compared with the total number of houses, while the bucket
        // counts below are compared with the number of people (allNum).
        dataMap.put("HouseRatioSP", ConsDataHandler.getProportion100RemoveZero(commonStatData.houseData.get("HouseRatioSP"),
                String.valueOf(commonStatData.allCount)));
        dataMap.put("HouseRatioFL", ConsDataHandler.getProportion100RemoveZero(commonStatData.houseData.get("HouseRatioFL"),
                String.valueOf(commonStatData.allCount)));
        dataMap.put("HouseRatioQT", ConsDataHandler.getProportion100RemoveZero(commonStatData.houseData.get("HouseRatioQT"),
                String.valueOf(commonStatData.allCount)));
        BigDecimal houseNum1 = new BigDecimal(commonStatData.houseData.get("HouseNum1"));
        dataMap.put("HouseNum1", ConsDataHandler.convertWRemoveZero(houseNum1));
        dataMap.put("HouseRatio1", ConsDataHandler.getProportion100RemoveZero(houseNum1, allNum));
        BigDecimal houseNum2 = new BigDecimal(commonStatData.houseData.get("HouseNum2"));

        dataMap.put("HouseNum2", ConsDataHandler.convertWRemoveZero(houseNum2));
        dataMap.put("HouseRatio2", ConsDataHandler.getProportion100RemoveZero(houseNum2, allNum));
        BigDecimal houseNum6 = new BigDecimal(commonStatData.houseData.get("HouseNum6"));
        dataMap.put("HouseNum6", ConsDataHandler.convertWRemoveZero(houseNum6));
        dataMap.put("HouseRatio6", ConsDataHandler.getProportion100RemoveZero(houseNum6, allNum));
        BigDecimal houseNum10 = new BigDecimal(commonStatData.houseData.get("HouseNum10"));
        dataMap.put("HouseNum10", ConsDataHandler.convertWRemoveZero(houseNum10));
        dataMap.put("HouseRatio10", ConsDataHandler.getProportion100RemoveZero(houseNum10, allNum));
        Map<String, String> param = new HashMap<>();
        // maxBasicId stays null when no person was recorded; the output then depends on what the
        // query returns for a null id, and a null result blanks both fields.
        param.put("searchId", commonStatData.maxBasicId);
        Map<String, Object> maxBasic = mapper.selectBasicInfoById(param);
        if (maxBasic != null) {
            String name = Objects.toString(maxBasic.get("name"), "");
            String workUnit = getWorkUnit(Objects.toString(maxBasic.get("workUnit"), ""));
            String post = Objects.toString(maxBasic.get("post"), "");
            String sysUnitName = getUnitName(mapper, sysUnitMap, commonStatData.maxUnitId, commonParam.get("year"));
            // Parts are joined with no separator: unit name, work unit, post, then person name.
            dataMap.put("HouseCountMaxText", sysUnitName + workUnit + post + name);
            dataMap.put("HouseCountMax", ConsDataHandler.handNumber(commonStatData.maxCount));
        } else {
            dataMap.put("HouseCountMaxText", "");
            dataMap.put("HouseCountMax", "");
        }
        Map<String, BigDecimal> ratioMapDF = calRatioMap(commonStatData.houseCountOnDFMap,
                commonStatData.houseTotalOnDFMap);
        // Lists up to five local units by houses per person in descending order, because 0 is
        // passed as asc.
        dataMap.put("HouseCount5SQS", getHouseText(ratioMapDF, 0));

        Map<String, BigDecimal> ratioMapZY = calRatioMap(commonStatData.houseCountOnZYMap,
                commonStatData.houseTotalOnZYMap);

        BigDecimal bw = ratioMapZY.get("部委机关、参公单位");
        // A category that never occurred has no ratio and is written as "0".
        dataMap.put("HouseCountZYBW", bw == null ? "0" : ConsDataHandler.handNumber(bw));
        BigDecimal fcg = ratioMapZY.get("非参公事业单位");
        dataMap.put("HouseCountZYFCG", fcg == null ? "0" : ConsDataHandler.handNumber(fcg));
        BigDecimal jr = ratioMapZY.get("中管金融企业");
        dataMap.put("HouseCountZYJR", jr == null ? "0" : ConsDataHandler.handNumber(jr));
        BigDecimal qy = ratioMapZY.get("中管企业");
        dataMap.put("HouseCountZYQY", qy == null ? "0" : ConsDataHandler.handNumber(qy));
        BigDecimal gx = ratioMapZY.get("中管高校");
        dataMap.put("HouseCountZGGX", gx == null ? "0" : ConsDataHandler.handNumber(gx));


    }

    /**
     * For each key of numMap (people) that also appears in countMap (houses), stores houses
     * divided by people. Example: 8 houses held by 3 people gives 2.666667. Keys present only in
     * countMap, such as the zero totals seeded in CommonStatData, give no entry.
     */
    private Map<String, BigDecimal> calRatioMap(Map<String, Integer> numMap, Map<String, Integer> countMap) {
        Map<String, BigDecimal> map = new HashMap<>();
        if (numMap == null || countMap == null) {
            return map;
        }
        for (Map.Entry<String, Integer> entry : numMap.entrySet()) {
            if (!countMap.containsKey(entry.getKey())) {
                continue;
            }
            BigDecimal c = BigDecimal.valueOf(countMap.get(entry.getKey()));
            BigDecimal n = BigDecimal.valueOf(entry.getValue());
            BigDecimal r = divide(c, n);
            map.put(entry.getKey(), r);
        }
        return map;
    }

    /**
     * A zero divisor yields 0 instead of an ArithmeticException; otherwise the quotient is rounded
     * half up to 6 decimal places.
     */
    private BigDecimal divide(BigDecimal a, BigDecimal b) {
        if (b.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return a.divide(b, 6, BigDecimal.ROUND_HALF_UP);
    }


    private String getHouseText(Map<String, BigDecimal> map, int asc) {
        // StringBuffer is final so the lambda below can append to it.
        final StringBuffer text = new StringBuffer();
        List<Map.Entry<String, BigDecimal>> houseCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(houseCountList.size(), 5);
        // subList is a view of the sorted list and holds at most its first five entries.
        List<Map.Entry<String, BigDecimal>> dfTempList = houseCountList.subList(start, end);
        dfTempList.forEach(e -> {
            String name = getUnitName(mapper, sysUnitMap, e.getKey(), commonParam.get("year"));
            // Each entry is written as unit name, ratio, then the "处、" suffix.
            text.append(name).append(ConsDataHandler.handNumber(e.getValue())).append("处、");
        });
        if (text.length() == 0) {
            return text.toString();
        }
        // Removes only the final "、" left by the last entry; an empty map returns "".
        return text.substring(0, text.length() - 1);
    }

    /**
     * Sorts a copy of the entries by value, ascending when asc is 1 and descending for any other
     * value. List.sort is stable, so equal values keep the HashMap's iteration order, which is
     * unspecified.
     */
    private List<Map.Entry<String, BigDecimal>> sort(Map<String, BigDecimal> map, int asc) {
        List<Map.Entry<String, BigDecimal>> test = new ArrayList<>(map.entrySet());
        Comparator<Map.Entry<String, BigDecimal>> valCmp = (o1, o2) -> {
            if (asc == 1) {
                return o1.getValue().compareTo(o2.getValue());
            } else {
                return o2.getValue().compareTo(o1.getValue());
            }
        };
        test.sort(valCmp);
        return test;
    }

    /**
     * Count and area for one person and one house nature.
     */
    class HouseStatData {
        Integer count;
        BigDecimal area;
        public HouseStatData(Integer count, BigDecimal area) {
            this.count = count;
            this.area = area;
        }
    }

    /**
     * Shared accumulators: personStatData is filled by the constructor, while houseData, the max
     * fields, the totals and the four unit maps are filled by process and read by fillData.
     */
    class CommonStatData {
        Map<String, Map<String, HouseStatData>> personStatData = new HashMap<>();
        /**
         * Counters are kept as strings, written through StatDataHelper.increaseIntData and parsed
         * with new BigDecimal in fillData.
         */
        Map<String, String> houseData;
        String maxBasicId;
        String maxUnitId;
        int maxCount = 0;
        int allCount = 0;
        BigDecimal allArea = BigDecimal.ZERO;
        /**
         * The DF maps are keyed by parent unit id and the ZY maps by category label. Count maps
         * hold people and total maps hold houses.
         */
        Map<String, Integer> houseCountOnDFMap = new HashMap<>();
        Map<String, Integer> houseCountOnZYMap = new HashMap<>();
        Map<String, Integer> houseTotalOnDFMap = new HashMap<>();
        Map<String, Integer> houseTotalOnZYMap = new HashMap<>();
        public CommonStatData() {
            houseTotalOnZYMap.put("高校", 0);
            houseTotalOnZYMap.put("部委机关", 0);
            houseTotalOnZYMap.put("参公单位", 0);
            houseTotalOnZYMap.put("非参公事业单位", 0);
            houseTotalOnZYMap.put("中管金融企业", 0);
            houseTotalOnZYMap.put("中管企业", 0);
            // Seeds every counter with "0" so that fillData's houseData.get calls never return
            // null for the keys it parses.
            houseData = new HashMap<>();
            houseData.put("HouseNum", "0");
            houseData.put("HouseCount", "0");
            houseData.put("HousePerCount", "0");
            houseData.put("HousePerArea", "0");
            houseData.put("HouseRatioSP", "0");
            houseData.put("HouseRatioFL", "0");
            houseData.put("HouseRatioQT", "0");
            houseData.put("HouseNum1", "0");
            houseData.put("HouseRatio1", "0");
            houseData.put("HouseNum2", "0");
            houseData.put("HouseRatio2", "0");
            houseData.put("HouseNum6", "0");
            houseData.put("HouseRatio6", "0");
            houseData.put("HouseNum10", "0");
            houseData.put("HouseRatio10", "0");
            houseData.put("HouseCountMaxText", "");
            houseData.put("HouseCountMax", "0");
            houseData.put("HouseCount5SQS", "");
            houseData.put("HouseCountZYBW", "0");
            houseData.put("HouseCountZYFCG", "0");
            houseData.put("HouseCountZYJR", "0");
            houseData.put("HouseCountZYQY", "0");
            houseData.put("HouseCountZGGX", "0");
        }
    }
}
