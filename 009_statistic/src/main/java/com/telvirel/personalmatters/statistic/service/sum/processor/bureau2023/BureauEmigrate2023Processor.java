/*
 * Classifies each processed person by relatives who emigrated in breach of the rules, and counts
 * relatives who settled abroad. It then turns these tallies into report fields. The constructor
 * loads three per-person datasets from the mapper up front, and process looks each detail up in
 * them, updating counters in commonStatData. fillData formats the counters, builds ranked text for
 * the top parent units and regions, and compares this year's settled-abroad person count with a
 * mapper count for the previous year.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BureauEmigrateDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 违规移民出国《年报（直属局）》统计（2023年）
 **/
public class BureauEmigrate2023Processor extends Bureau2023Processor {

    private CommonStatData commonStatData = new CommonStatData();
    private BureauSynthesis2023Mapper mapper;
    /**
     * Passed to all three loading queries; its "year" entry is also used when unit names are
     * looked up.
     */
    private Map<String, String> commonParam;
    /**
     * Used only for the previous-year count in fillData.
     */
    private Map<String, Object> lastYearParam;
    /**
     * Used to resolve both unit categories and unit names for parent unit ids.
     */
    private Map<String, SysUnit> sysUnitMap;

    public BureauEmigrate2023Processor() {
    }

    /**
     * Groups rows by person id, and within a person by name plus relation. Two rows with the same
     * name and relation for one person collapse into one entry, and the later row wins. For
     * example, rows (A, "02") and (A, "04") for one id give that id a map with two entries.
     */
    private void searchEmigrate() {
        List<BureauEmigrateDTO> emigrate61Situation = mapper.getEmigrate61Situation(commonParam);
        for (BureauEmigrateDTO dto : emigrate61Situation) {
            if (!commonStatData.emigrate61Data.containsKey(dto.getBasicinfoId())) {
                commonStatData.emigrate61Data.put(dto.getBasicinfoId(), new HashMap<>(16));
            }
            commonStatData.emigrate61Data.get(dto.getBasicinfoId()).put(dto.getName() + dto.getRelation(), dto);
        }

        List<BureauEmigrateDTO> emigrate62Situation = mapper.getEmigrate62Situation(commonParam);
        for (BureauEmigrateDTO dto : emigrate62Situation) {
            if (!commonStatData.emigrate62Data.containsKey(dto.getBasicinfoId())) {
                commonStatData.emigrate62Data.put(dto.getBasicinfoId(), new HashMap<>(16));
            }
            commonStatData.emigrate62Data.get(dto.getBasicinfoId()).put(dto.getName() + dto.getRelation(), dto);
        }

        // Each row supplies spouse (po) and child (zn) counts for one person. If an id repeats,
        // the later row replaces the earlier one.
        List<Map<String, Object>> spouseCountList = mapper.getSpouseCountList(commonParam);
        for (Map<String, Object> map : spouseCountList) {
            Map<String, Integer> m = new HashMap<>();
            m.put("po", Integer.valueOf(map.get("po").toString()));
            m.put("zn", Integer.valueOf(map.get("zn").toString()));
            commonStatData.spouseData.put(map.get("basicinfoId").toString(), m);
        }
    }

    /**
     * The assignments must come before searchEmigrate, which needs mapper and commonParam. With
     * the no-argument constructor nothing is loaded and the lookup maps stay empty.
     */
    public BureauEmigrate2023Processor(BureauSynthesis2023Mapper mapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap, Map<String, Object> lastYearParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
        this.lastYearParam = lastYearParam;
        searchEmigrate();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Counts every detail, matched or not; this is the denominator of EmigrateLiveRatio.
        commonStatData.allNum++;
        if (commonStatData.emigrate61Data.containsKey(detail.getBasicInfoId())) {
            int epo = 0;
            int ezn = 0;
            int po = 0;
            int zn = 0;
            // With no spouse/child row, po and zn stay 0. A person with only child relatives then
            // needs zn > 0, so they match neither branch below.
            if (commonStatData.spouseData.containsKey(detail.getBasicInfoId())) {
                po = commonStatData.spouseData.get(detail.getBasicInfoId()).get("po");
                zn = commonStatData.spouseData.get(detail.getBasicInfoId()).get("zn");
            }
            // Counts relatives under relation codes "02"/"03" as epo and "04"/"05" as ezn,
            // ignoring other codes. The branches below compare these with po and zn. For example,
            // po = 1, epo = 0, zn = 2, ezn = 2 misses the first branch but meets the second, so it
            // counts toward EmigrateNumZN.
            for (Map.Entry<String, BureauEmigrateDTO> entry : commonStatData.emigrate61Data.get(detail.getBasicInfoId()).entrySet()) {
                switch (entry.getValue().getRelation()) {
                    case "02":
                    case "03":
                        epo += 1;
                        break;
                    case "04":
                    case "05":
                        ezn += 1;
                        break;
                }
            }
            // 配偶均已出国（境），或无配偶且子女均已出国（境），计为裸官
            if ((po > 0 && epo == po && zn > 0 && zn == ezn) || (po > 0 && epo == po && zn > 1 && ezn > 0 && zn > ezn) || (po > 0 && epo == po && ezn == 0) || (po == 0 && zn > 0 && zn == ezn)) {
                // With po > 0 and epo == po this branch is taken when ezn is 0 or anywhere from 1
                // up to zn; with po == 0 it needs zn > 0 and ezn == zn. For example, po = 1, epo =
                // 1, zn = 2, ezn = 1 passes the second clause. If epo exceeds po, neither branch
                // applies.
                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumLG", 1);
                // 按单位层级统计
                switch (detail.getUnitVersion()) {
                    // 部级
                    case "02":
                    // Unit versions "02" and "03" are broken down by the category of the parent
                    // unit. A category outside the listed cases is counted only in EmigrateNumLG.
                    case "03":
                        String unitCategory = getUnitCategory(sysUnitMap, detail.getPUnitId());
                        switch (unitCategory) {
                            // The first four categories each feed their own counter, while the
                            // last two share EmigrateNumZYBWLG.
                            case "\u4e2d\u7ba1\u9ad8\u6821":
                                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumZYZGGX", 1);
                                break;
                            case "\u4e2d\u7ba1\u4f01\u4e1a":
                                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumZYQYLG", 1);
                                break;
                            case "\u4e2d\u7ba1\u91d1\u878d\u4f01\u4e1a":
                                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumZYJRLG", 1);
                                break;
                            case "\u975e\u53c2\u516c\u4e8b\u4e1a\u5355\u4f4d":
                                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumFCGLG", 1);
                                break;
                            case "\u90e8\u59d4\u673a\u5173":
                            case "\u53c2\u516c\u5355\u4f4d":
                                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumZYBWLG", 1);
                                break;
                            default:
                                break;
                        }
                        break;
                    // 地级
                    case "04":
                    // Versions "04" to "08" are tallied per parent unit id for the top-five text
                    // in fillData. Any other version adds only to EmigrateNumLG.
                    case "05":
                    case "06":
                    case "07":
                    case "08":
                        increaseBureauIntData(commonStatData.nudeDFData, detail.getPUnitId(), 1);
                        break;
                }
            } else if ((po > 0 && epo == 0 && zn > 0 && zn == ezn)
                    || (epo == 0 && zn > 1 && ezn > 0 && zn > ezn)) {
                // 配偶未出国（境）而子女出国（境）
                StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateNumZN", 1);
            }
        }
        // Checked independently of the classification above, so one person can feed both.
        if (commonStatData.emigrate62Data.containsKey(detail.getBasicInfoId())) {
            Map<String, BureauEmigrateDTO> emigrate62Map = commonStatData.emigrate62Data.get(detail.getBasicInfoId());
            // live62Num counts persons while EmigrateLiveCount adds their relatives. For example,
            // a person with three settled relatives adds 1 and 3.
            commonStatData.live62Num++;
            StatDataHelper.increaseIntData(commonStatData.emigrateData, "EmigrateLiveCount", emigrate62Map.size());
            for (Map.Entry<String, BureauEmigrateDTO> entry : emigrate62Map.entrySet()) {
                // Tallied per relative, so a person with two relatives in one region adds 2 to it.
                increaseBureauIntData(commonStatData.region62Data, entry.getValue().getRegion(), 1);
            }
        }
    }

    /**
     * A new key starts at by, while an existing key is increased by by.
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * Ranks regions with sort, keeps at most the first 10, and joins each key with its formatted
     * count and a fixed suffix. The final substring drops the separator after the last entry. An
     * empty map returns "".
     */
    private String getEmigrate62Text(Map<String, Integer> map, int asc) {
        List<Map.Entry<String, Integer>> emigrateCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(emigrateCountList.size(), 10);
        List<Map.Entry<String, Integer>> dfTempList = emigrateCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        Map<String, String> param = new HashMap<>();
        param.put("year", commonParam.get("year"));
        dfTempList.forEach(e -> text.append(e.getKey()).append(ConsDataHandler.convertWRemoveZero(e.getValue().intValue())).append("\u4e07\u4eba\u3001"));
        if (text.length() == 0) {
            return text.toString();
        }
        return text.substring(0, text.length() - 1);
    }

    /**
     * Same shape as the region text, but it keeps five entries and replaces each parent unit id
     * with a name from the inherited getUnitName for the "year" parameter. For example, counts
     * {u1: 2, u2: 7} with asc = 0 list u2 first.
     */
    private String getEmigrate61Text(Map<String, Integer> map, int asc) {
        List<Map.Entry<String, Integer>> emigrateCountList = sort(map, asc);
        int start = 0;
        int end = Math.min(emigrateCountList.size(), 5);
        List<Map.Entry<String, Integer>> dfTempList = emigrateCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        Map<String, String> param = new HashMap<>();
        param.put("year", commonParam.get("year"));
        dfTempList.forEach(e -> {
            String name = getUnitName(mapper, sysUnitMap, e.getKey(), commonParam.get("year"));
            text.append(name).append(ConsDataHandler.handNumber(e.getValue())).append("\u4eba\u3001");
        });
        if (text.length() == 0) {
            return text.toString();
        }
        return text.substring(0, text.length() - 1);
    }

    /**
     * asc == 1 sorts counts ascending and any other value sorts them descending. List.sort is
     * stable, so ties keep the map's iteration order.
     */
    private List<Map.Entry<String, Integer>> sort(Map<String, Integer> map, int asc) {
        List<Map.Entry<String, Integer>> test = new ArrayList<>(map.entrySet());
        Comparator<Map.Entry<String, Integer>> valCmp = (o1, o2) -> {
            if (asc == 1) {
                return o1.getValue().compareTo(o2.getValue());// 顺序
            }
            return o2.getValue().compareTo(o1.getValue());// 倒序
        };
        test.sort(valCmp);
        return test;
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // 因私护照持有备案（退出）情况
        // 证件备案（退出）情况
        // 违规移民出国情况
        dataMap.put("EmigrateNum", ConsDataHandler.handNumber(commonStatData.emigrate61Data.size()));
        // EmigrateNum above counts every person loaded with such relatives, processed or not,
        // whereas these counters cover only the details that process has seen.
        dataMap.put("EmigrateNumLG", ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumLG")));
        dataMap.put("EmigrateNumZN", ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumZN")));
        // 裸官集中的重点地区（县、局）
        dataMap.put("EmigrateNum5DFLG", getEmigrate61Text(commonStatData.nudeDFData, 0));
        // 裸官涉及中管单位汇总
        dataMap.put("EmigrateNumZYBWLG",
                   ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumZYBWLG")));
        dataMap.put("EmigrateNumFCGLG", ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumFCGLG")));
        dataMap.put("EmigrateNumZYJRLG",
                   ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumZYJRLG")));
        dataMap.put("EmigrateNumZYQYLG",
                   ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumZYQYLG")));
        dataMap.put("EmigrateNumZYZGGX",
                   ConsDataHandler.handNumber(commonStatData.emigrateData.get("EmigrateNumZYZGGX")));
        // 领导干部配偶、子女及其配偶移居国（境）外情况
        dataMap.put("EmigrateLiveNum",
                   ConsDataHandler.convertWRemoveZero(commonStatData.emigrate62Data.size()));
        // The share of processed persons with at least one relative settled abroad; for example,
        // 30 of 600 passes 30 and 600.
        dataMap.put("EmigrateLiveRatio", ConsDataHandler.getProportion100RemoveZero(commonStatData.live62Num, commonStatData.allNum));
        // Compares all loaded persons with settled relatives against the previous-year count. For
        // example, 120 against 100 gives i = 20 with the first prefix, and 80 against 100 gives
        // the second prefix with 20. Zero takes the first.
        int last62Count = mapper.countEmigrateByYear(lastYearParam);
        int i = commonStatData.emigrate62Data.size() - last62Count;
        if (i >= 0) {
            dataMap.put("EmigrateLiveLastNum",
                       "\u589e\u957f" + ConsDataHandler.convertWRemoveZero(Math.abs(i)));
        } else {
            dataMap.put("EmigrateLiveLastNum",
                       "\u51cf\u5c11" + ConsDataHandler.convertWRemoveZero(Math.abs(i)));
        }
        dataMap.put("EmigrateLiveCount",
                   ConsDataHandler.convertWRemoveZero(commonStatData.emigrateData.get("EmigrateLiveCount")));
        dataMap.put("EmigrateLiveRegion", getEmigrate62Text(commonStatData.region62Data, 0));
    }

    /**
     * Holds every counter shared between process and fillData. The emigrateData seeds make
     * fillData format "0" rather than null when nothing was counted.
     */
    class CommonStatData {

        // 违规移民出国情况
        Map<String, String> emigrateData;
        /**
         * Number of details passed to process.
         */
        int allNum = 0;
        // 已处理人员中有家属移居国（境）外的人数
        int live62Num = 0;
        // 各地方单位的裸官人数
        Map<String, Integer> nudeDFData;
        // 按移居国家（地区）统计的人数
        Map<String, Integer> region62Data;
        Map<String, Map<String, BureauEmigrateDTO>> emigrate61Data;   // 按人员归集的违规移民出国家属
        Map<String, Map<String, BureauEmigrateDTO>> emigrate62Data;   // 按人员归集的移居国（境）外家属
        Map<String, Map<String, Integer>> spouseData;   // 按人员统计的配偶、子女人数

        public CommonStatData() {
            this.emigrateData = new HashMap<>();
            this.nudeDFData = new HashMap<>();
            this.region62Data = new HashMap<>();
            this.emigrate61Data = new HashMap<>();
            this.emigrate62Data = new HashMap<>();
            this.spouseData = new HashMap<>();

            this.emigrateData.put("EmigrateNum", "0");
            this.emigrateData.put("EmigrateNumLG", "0");
            this.emigrateData.put("EmigrateNumZN", "0");
            this.emigrateData.put("EmigrateNum5DFLG", "");
            this.emigrateData.put("EmigrateNumZYBWLG", "0");
            this.emigrateData.put("EmigrateNumFCGLG", "0");
            this.emigrateData.put("EmigrateNumZYJRLG", "0");
            this.emigrateData.put("EmigrateNumZYQYLG", "0");
            this.emigrateData.put("EmigrateNumZYZGGX", "0");
            this.emigrateData.put("EmigrateLiveNum", "0");
            this.emigrateData.put("EmigrateLiveRatio", "0");
            this.emigrateData.put("EmigrateLiveLastNum", "0");
            this.emigrateData.put("EmigrateLiveCount", "0");
            this.emigrateData.put("EmigrateLiveRegion", "");
        }
    }
}
