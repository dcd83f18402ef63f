/*
 * Builds the house-ownership section of a bureau statistics report. The argument constructor loads
 * every person's house rows from the mapper once, keyed by person id and nature code. process is
 * then called with person details and adds each matching person's houses to counters held in
 * commonStatData. fillData turns those counters into averages, shares, size bands, the person with
 * the most houses and per-unit averages, and writes them into the report map. All counters live in
 * one instance, so fillData reports only what earlier process calls gathered on that same
 * processor.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 房产情况
 */
public class BureauHouse2022Processor extends StatProcessor {
    //缓存数据以及最终数据
    private CommonStatData commonStatData = new CommonStatData();

    //常用数据
    private BureauSynthesis2022Mapper mapper;
    /**
     * Passed unchanged to getHouseSituation; its "year" entry is also used for unit-name lookups
     * in getHouseText.
     */
    private Map<String, String> commonParam;
    /**
     * Keyed by unit id; supplies the unit category in process and unit names in fillData and
     * getHouseText.
     */
    private Map<String, SysUnit> sysUnitMap;


    /**
     * Loads no rows, so process finds no person and returns without counting.
     */
    public BureauHouse2022Processor() {

    }

    public BureauHouse2022Processor(BureauSynthesis2022Mapper mapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
        // Runs after mapper and commonParam are set, because process only counts persons found in
        // the data loaded here.
        searchNo6House();
    }

    private void searchNo6House() {
        List<Map<String, Object>> houseSituation = mapper.getHouseSituation(commonParam);
        for (Map<String, Object> row : houseSituation) {
            // Rows without an id are skipped; a missing count or area becomes zero and a missing
            // nature becomes "".
            if (row.get("id") == null) {
                continue;
            }
            String id = row.get("id").toString();
            Integer count = row.get("count") == null ? 0 : Integer.parseInt(row.get("count").toString());
            BigDecimal area = row.get("area") == null ? BigDecimal.ZERO : new BigDecimal(row.get("area").toString());
            // An empty nature key still adds to a person's totals in process but matches none of
            // its nature cases.
            String nature = row.get("nature") == null ? "" : row.get("nature").toString();

            if (!commonStatData.personStatData.containsKey(id)) {
                commonStatData.personStatData.put(id, new HashMap<>());
            }

            HouseStatData houseStatData = new HouseStatData(count, area);
            // A later row with the same id and nature replaces the earlier one instead of adding
            // to it.
            commonStatData.personStatData.get(id).put(nature, houseStatData);
        }
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Persons absent from the loaded rows are not counted in HouseNum, so the per-person
        // values in fillData divide by listed persons only.
        if (!commonStatData.personStatData.containsKey(detail.getBasicInfoId())) {
            return;
        }
        // HouseNum counts persons, not houses; it is the divisor for per-person averages and
        // size-band shares.
        StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum", 1);
        Map<String, HouseStatData> temp = commonStatData.personStatData.get(detail.getBasicInfoId());
        int allCount = 0;
        BigDecimal allArea = BigDecimal.ZERO;
        for (Map.Entry<String, HouseStatData> entry : temp.entrySet()) {
            int count = entry.getValue().count;
            allCount += count;
            allArea = allArea.add(entry.getValue().area);
            // Nature 01 goes to SP, 02 to 04 to FL, 05 to ZJ and 07 to QT; any other code adds
            // only to the totals, so the four shares can sum to less than 100.
            switch (entry.getKey()) {
                case "01":
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseRatioSP", count);
                    break;
                case "02":
                case "03":
                case "04":
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseRatioFL", count);
                    break;
                case "05":
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseRatioZJ", count);
                    break;
                case "07":
                    StatDataHelper.increaseIntData(commonStatData.houseData, "HouseRatioQT", count);
                    break;
            }
        }
        commonStatData.allArea = commonStatData.allArea.add(allArea);
        commonStatData.allCount += allCount;
        // Size bands by a person's total: 1, 2 to 5, 6 to 9, 10 or more; for example 7 houses
        // counts in HouseNum6, and a total of 0 falls in no band.
        if (allCount == 1) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum1", 1);
        } else if (allCount >= 2 && allCount <= 5) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum2", 1);
        } else if (allCount >= 6 && allCount <= 9) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum6", 1);
        } else if (allCount >= 10) {
            StatDataHelper.increaseIntData(commonStatData.houseData, "HouseNum10", 1);
        }
        // Strictly greater, so on a tie the first person seen stays; if no person has more than
        // zero houses maxBasicId stays null.
        if (allCount > commonStatData.maxCount) {
            commonStatData.maxCount = allCount;
            commonStatData.maxBasicId = detail.getBasicInfoId();
            commonStatData.maxUnitId = detail.getPUnitId();
        }
        // Versions 02 and 03 are grouped by the category of the parent unit, versions 04 to 08 by
        // the parent unit id itself; other versions are left out of both groupings.
        switch (detail.getUnitVersion()) {
            case "02":
            case "03":
                SysUnit sysUnit4ZY = sysUnitMap.get(detail.getPUnitId());
                String key = "";
                if (sysUnit4ZY != null) {
                    // 参公单位 is merged into 部委机关; another category, or a parent unit missing from
                    // sysUnitMap, leaves key empty and the person is not grouped.
                    switch (sysUnit4ZY.getUnitCategory()) {
                        case "部委机关":
                        case "参公单位":
                            key = "部委机关";
                            break;
                        case "非参公事业单位":
                            key = "非参公事业单位";
                            break;
                        case "中管金融企业":
                            key = "中管金融企业";
                            break;
                        case "中管企业":
                            key = "中管企业";
                            break;
                        case "中管高校":
                            key = "中管高校";
                            break;
                    }
                    if (StringUtils.isNotEmpty(key)) {
                        // The count map gets one per person and the total map that person's
                        // houses, so calRatioMap later yields houses per person for each key.
                        increaseBureauIntData(commonStatData.houseCountOnZYMap, key, 1);
                        increaseBureauIntData(commonStatData.houseTotalOnZYMap, key, allCount);
                    }
                }
                break;
            case "04":
            case "05":
            case "06":
            case "07":
            case "08":
                increaseBureauIntData(commonStatData.houseCountOnDFMap, detail.getPUnitId(), 1);
                increaseBureauIntData(commonStatData.houseTotalOnDFMap, detail.getPUnitId(), allCount);
                break;
        }
    }

    /**
     * Adds by to the entry, starting it at by when the key is absent.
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
        // HouseNum is the number of persons counted, HouseCount the number of their houses.
        dataMap.put("HouseNum", ConsDataHandler.convertWRemoveZero(commonStatData.houseData.get("HouseNum")));
        dataMap.put("HouseCount", ConsDataHandler.convertWRemoveZero(commonStatData.allCount));
        // houseData is seeded with "0", so this parses even if process never counted anyone; a
        // zero divisor then makes divide return zero.
        BigDecimal allNum = new BigDecimal(commonStatData.houseData.get("HouseNum"));
        // 户均拥有房产套数
        BigDecimal housePerCount = divide(BigDecimal.valueOf(commonStatData.allCount), allNum);
        dataMap.put("HousePerCount", ConsDataHandler.handNumber(housePerCount));
        // 人均拥有房产面积
        BigDecimal housePerArea = divide(commonStatData.allArea, allNum);
        dataMap.put("HousePerArea", ConsDataHandler.handNumber(housePerArea));
        // These four shares are taken against the total number of houses, not persons.
        dataMap.put("HouseRatioSP", ConsDataHandler.getProportion100RemoveZero(commonStatData.houseData.get("HouseRatioSP"), String.valueOf(commonStatData.allCount)));
        dataMap.put("HouseRatioFL", ConsDataHandler.getProportion100RemoveZero(commonStatData.houseData.get("HouseRatioFL"), String.valueOf(commonStatData.allCount)));
        dataMap.put("HouseRatioZJ", ConsDataHandler.getProportion100RemoveZero(commonStatData.houseData.get("HouseRatioZJ"), String.valueOf(commonStatData.allCount)));
        dataMap.put("HouseRatioQT", ConsDataHandler.getProportion100RemoveZero(commonStatData.houseData.get("HouseRatioQT"), String.valueOf(commonStatData.allCount)));
        BigDecimal houseNum1 = new BigDecimal(commonStatData.houseData.get("HouseNum1"));
        dataMap.put("HouseNum1", ConsDataHandler.convertWRemoveZero(houseNum1));
        // Band shares are taken against the number of persons.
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
        param.put("searchId", commonStatData.maxBasicId);
        // Looks up the person with the most houses; a null result leaves name, work unit and post
        // empty.
        Map<String, Object> maxBasic = mapper.selectBasicInfoById(param);
        String name = maxBasic == null ? "" : Objects.toString(maxBasic.get("name"), "");
        String workUnit = maxBasic == null ? "" : Objects.toString(maxBasic.get("workUnit"), "");
        String post = maxBasic == null ? "" : Objects.toString(maxBasic.get("post"), "");
        SysUnit sysUnit = sysUnitMap.get(commonStatData.maxUnitId);
        String sysUnitName = "";
        if (sysUnit != null) {
            sysUnitName = sysUnit.getUnitName();
        }
        // Parts are joined without separators in the order unit name, work unit, post, name.
        dataMap.put("HouseCountMaxText", sysUnitName + workUnit + post + name);
        dataMap.put("HouseCountMax", ConsDataHandler.handNumber(commonStatData.maxCount));
        // Houses per person for each parent unit, listed from highest down and cut to five units.
        Map<String, BigDecimal> ratioMapDF = calRatioMap(commonStatData.houseCountOnDFMap, commonStatData.houseTotalOnDFMap);
        dataMap.put("HouseCount5SQS", getHouseText(ratioMapDF, 0));
        Map<String, BigDecimal> ratioMapZY = calRatioMap(commonStatData.houseCountOnZYMap, commonStatData.houseTotalOnZYMap);
        BigDecimal bw = ratioMapZY.get("部委机关");
        // A category that no person reached has no ratio and is written as "0".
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
     * For each key present in both maps the ratio is countMap value over numMap value, e.g. 7
     * houses over 3 persons gives 2.333333; keys only in countMap, such as its seeded zeros, give
     * no ratio.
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
            BigDecimal total = BigDecimal.valueOf(countMap.get(entry.getKey()));
            BigDecimal num = BigDecimal.valueOf(entry.getValue());
            BigDecimal ratio = this.divide(total, num);
            map.put(entry.getKey(), ratio);
        }
        return map;
    }

    private BigDecimal divide(BigDecimal dividend, BigDecimal divisor) {
        // Results keep six decimal places, rounded half up; display formatting is left to
        // ConsDataHandler. A zero divisor gives zero.
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return dividend.divide(divisor, 6, RoundingMode.HALF_UP);
    }

    /**
     * For each key, passes the total houses and the person count from the two maps to
     * ConsDataHandler.getProportionRemoveZero and keeps the result as text.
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

    private String getHouseText(Map<String, BigDecimal> map, int asc) {
        // fillData passes asc 0, which sorts from the highest ratio down.
        List<Map.Entry<String, BigDecimal>> houseCountList = sort(map, asc);
        int start = 0;
        // Takes at most five entries; fewer when fewer units have ratios.
        int end = Math.min(houseCountList.size(), 5);
        List<Map.Entry<String, BigDecimal>> dfTempList = houseCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        Map<String, String> param = new HashMap<>();
        // One param map is reused for every lookup, with unitId overwritten per entry.
        param.put("year", commonParam.get("year"));
        dfTempList.forEach(e -> {
            String name = "";
            // The name comes from sysUnitMap first and falls back to the database when the unit is
            // absent or its name empty; if neither yields a name the value is still appended
            // without one.
            if(sysUnitMap.containsKey(e.getKey())) {
                name = sysUnitMap.get(e.getKey()).getUnitName();
            }
            if (StringUtils.isEmpty(name)) {
                param.put("unitId", e.getKey());
                Map<String, Object> unit = mapper.selectUnitByUnitId(param);
                if (unit != null && unit.containsKey("name")) {
                    name = unit.get("name").toString();
                }
            }
            text.append(name)
                    .append(ConsDataHandler.handNumber(e.getValue()))
                    .append("处、");
        });
        if (text.length() == 0) {
            return text.toString();
        }
        // Drops the final "、", so two units give name, value, 处、 then name, value, 处; an empty
        // list gives "".
        return text.substring(0, text.length() - 1);
    }

    private List<Map.Entry<String, BigDecimal>> sort(Map<String, BigDecimal> map, int asc) {
        List<Map.Entry<String, BigDecimal>> list = new ArrayList<>(map.entrySet());
        // asc 1 sorts ascending and any other value descending.
        Comparator<Map.Entry<String, BigDecimal>> valCmp = (o1, o2) -> {
            if (asc == 1) {
                return o1.getValue().compareTo(o2.getValue());
            }
            return o2.getValue().compareTo(o1.getValue());
        };
        // List.sort is stable, so equal ratios keep the HashMap iteration order, which has no
        // defined order.
        list.sort(valCmp);
        return list;
    }

    /**
     * Holds one person's house count and area for one nature code.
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
     * Holds all state shared between process and fillData, from the loaded rows to the running
     * totals.
     */
    class CommonStatData {
        /**
         * Person id to nature code to that person's houses of that nature.
         */
        Map<String, Map<String, HouseStatData>> personStatData = new HashMap<>();
        Map<String, String> houseData;
        String maxBasicId;
        String maxUnitId;
        /**
         * Starts at 0, so only a person with at least one house can become the maximum.
         */
        int maxCount = 0;
        int allCount = 0;
        BigDecimal allArea = BigDecimal.ZERO;
        /**
         * DF maps are keyed by parent unit id, ZY maps by unit category; the count maps hold
         * persons and the total maps hold houses.
         */
        Map<String, Integer> houseCountOnDFMap = new HashMap<>();
        Map<String, Integer> houseCountOnZYMap = new HashMap<>();
        Map<String, Integer> houseTotalOnDFMap = new HashMap<>();
        Map<String, Integer> houseTotalOnZYMap = new HashMap<>();

        public CommonStatData() {
            // Zero totals are seeded per category, but calRatioMap iterates the count map, so a
            // seed alone produces no ratio.
            houseTotalOnZYMap.put("高校", 0);
            houseTotalOnZYMap.put("部委机关", 0);
            houseTotalOnZYMap.put("参公单位", 0);
            houseTotalOnZYMap.put("非参公事业单位", 0);
            houseTotalOnZYMap.put("中管金融企业", 0);
            houseTotalOnZYMap.put("中管企业", 0);
            // fillData reads only the HouseNum, HouseRatioSP, HouseRatioFL, HouseRatioZJ,
            // HouseRatioQT and HouseNum1, 2, 6, 10 entries here; the remaining keys keep their
            // seeded values.
            houseData = new HashMap<>();
            houseData.put("HouseNum", "0");
            houseData.put("HouseCount", "0");
            houseData.put("HousePerCount", "0");
            houseData.put("HousePerArea", "0");
            houseData.put("HouseRatioSP", "0");
            houseData.put("HouseRatioFL", "0");
            houseData.put("HouseRatioZJ", "0");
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
