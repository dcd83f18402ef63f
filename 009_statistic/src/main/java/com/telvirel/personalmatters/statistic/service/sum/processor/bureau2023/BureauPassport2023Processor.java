/*
 * Tallies official passport holding, Hong Kong/Macau/Taiwan document holding and official travel
 * across many person records, then turns those tallies and several database queries into named
 * report values. process runs once per MiddleBasicInfoDetail and adds to counters in
 * commonStatData: global counters keyed by fixed names, counters keyed by parent unit id for unit
 * versions 04 to 08, and counters keyed by unit category for versions 02 and 03. fillData runs
 * after all records are processed. It seeds defaults of 0 and then writes counts, ratios against
 * the record total, top-five parent-unit ratio lists, per-category ratios, destination and cause
 * rankings, and comparisons with the previous year. Counters live in this instance and nothing
 * here clears them, so one instance covers one accumulation run.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Report processor for passport and travel figures; the inherited helpers getUnitCategory and
 * getUnitName turn unit ids into category strings and display names.
 */
public class BureauPassport2023Processor extends Bureau2023Processor {
    /**
     * Accumulator shared by process, which writes it, and the fill methods, which read it; created
     * with the instance, so every process call on this instance adds to the same counters.
     */
    private CommonStatData commonStatData = new CommonStatData();
    /**
     * Used for unit-name lookups and for the getAbroadCount and getPassportCount queries in the
     * fill methods.
     */
    private BureauSynthesis2023Mapper mapper;
    private SumCpsMapper sumMapper;
    /**
     * Resolves code values to display names, for the "abroadRsn" causes and the "specialReg"
     * areas.
     */
    private SysCodeMapper sysCodeMapper;
    private int thisYearReporterCount;
    private int lastYearReporterCount;
    /**
     * Its "year" entry is the year passed to getUnitName when the top-five parent-unit lists are
     * built.
     */
    private Map<String, String> commonParam;
    /**
     * Passed to getUnitCategory in process and to getUnitName in the fill methods, so parent unit
     * ids can be resolved.
     */
    private Map<String, SysUnit> sysUnitMap;

    public BureauPassport2023Processor() {
    }

    /**
     * Stores the collaborators that fillData needs; the no-argument constructor leaves them null,
     * so such an instance can process records but fails once a fill step reaches a mapper or map.
     */
    public BureauPassport2023Processor(int thisYearReporterCount, int lastYearReporterCount, BureauSynthesis2023Mapper mapper, SumCpsMapper sumMapper, SysCodeMapper sysCodeMapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        // Field initializers, including the new CommonStatData, run either way; this call adds
        // nothing beyond them.
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.mapper = mapper;
        this.sumMapper = sumMapper;
        this.sysCodeMapper = sysCodeMapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Null version, unit type and class label become "" because the equals checks and String
        // switches below would throw NullPointerException on null.
        String version = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();
        String classLabel = detail.getClassLabel() == null ? "" : detail.getClassLabel();

        // Every record counts toward allTotal, the denominator of all four global ratios, whatever
        // its flags, parent unit or version.
        StatDataHelper.increaseIntData(commonStatData.passportData, "allTotal", 1);

        // A record with a blank parent unit id skips the per-parent and per-category tallies but
        // still reaches the global counters further down.
        if (StringUtils.isNotBlank(detail.getPUnitId())) {
            // Versions 04 to 08 are tallied per parent unit id, and 02 and 03 per unit category;
            // any other version, including "", feeds only the global counters.
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                // 按上级单位统计
                //= 是否有公务护照表
                if (detail.getPassportCount() > 0) {
                    StatDataHelper.increaseIntData(commonStatData.dfPassportData, detail.getPUnitId(), 1);
                }
                // = 因公出国(境)表
                if (detail.getHasAbroadFlag() != null && !"0".equals(detail.getHasAbroadFlag())) {
                    StatDataHelper.increaseIntData(commonStatData.dfGoPassportData, detail.getPUnitId(), 1);
                }
                // = 是否有港澳台表
                if (StringUtils.isNotBlank(detail.getGATPassportType())) {
                    StatDataHelper.increaseIntData(commonStatData.dfGATPData, detail.getPUnitId(), 1);
                }
                // = 因公赴港澳台表
                if (detail.getHasExitFlag() != null && !"0".equals(detail.getHasExitFlag())) {
                    StatDataHelper.increaseIntData(commonStatData.dfGoGATPData, detail.getPUnitId(), 1);
                }
                // dfSumData counts every record under its parent whatever the flags, so it is the
                // denominator for each per-parent ratio; e.g. 3 passport holders out of 4 records
                // under one parent gives 75%.
                StatDataHelper.increaseIntData(commonStatData.dfSumData, detail.getPUnitId(), 1);
            } else if (version.equals("02") || version.equals("03")) {
                // 按单位类别统计
                String unitCategory = getUnitCategory(sysUnitMap, detail.getPUnitId(), true);

                //= 是否有公务护照表
                if (detail.getPassportCount() > 0) {
                    StatDataHelper.increaseIntData(commonStatData.zyPassportData, unitCategory, 1);
                }
                //= 因公出国(境)表
                if (detail.getHasAbroadFlag() != null && !"0".equals(detail.getHasAbroadFlag())) {
                    StatDataHelper.increaseIntData(commonStatData.zyGoPassportData, unitCategory, 1);
                }
                //= 是否有港澳台表
                if (StringUtils.isNotBlank(detail.getGATPassportType())) {
                    StatDataHelper.increaseIntData(commonStatData.zyGATPData, unitCategory, 1);
                }
                //= 因公赴港澳台表
                if (detail.getHasExitFlag() != null && !"0".equals(detail.getHasExitFlag())) {
                    StatDataHelper.increaseIntData(commonStatData.zyGoGATPData, unitCategory, 1);
                }
                // Per-category denominator, filled the same way as dfSumData but keyed by
                // category.
                StatDataHelper.increaseIntData(commonStatData.zySumData, unitCategory, 1);
            }
        }
        // Global travel counter, independent of version and parent unit, so records skipped above
        // are still counted here.
        if (detail.getHasAbroadFlag() != null && !"0".equals(detail.getHasAbroadFlag())) {
            StatDataHelper.increaseIntData(commonStatData.goPassportData, "goPassportCount", 1);
        }

        if (detail.getPassportCount() > 0) {
            StatDataHelper.increaseIntData(commonStatData.passportData, "passportCount", 1);

            // Unit types 1, 2 and 5 share the DZ bucket, 3 and 6 share FSY, and 7, 8 and 4 each
            // have their own; any other type, "" included, adds to passportCount only.
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountDZ", 1);
                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountFSY", 1);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountQY", 1);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountJR", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountGX", 1);
                    break;
            }
        }

        // A non-blank document type is the sole test for holding a Hong Kong/Macau/Taiwan
        // document; its unit-type buckets follow the same grouping as the passport buckets above.
        if (StringUtils.isNotBlank(detail.getGATPassportType())) {
            StatDataHelper.increaseIntData(commonStatData.GATPData, "GATPCount", 1);
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnDZ", 1);
                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnFSY", 1);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnGQ", 1);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnJR", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnGX", 1);
                    break;
            }
        }
        if (detail.getHasExitFlag() != null && !"0".equals(detail.getHasExitFlag())) {
            StatDataHelper.increaseIntData(commonStatData.goGATPData, "goGATPCount", 1);
        }
        //因公护照按校管情况统计
        if (detail.getPassportCount() > 0 || StringUtils.isNotBlank(detail.getGATPassportType())) {
            switch (classLabel) {
                case "1":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classPassportZY", 1);
                    break;
                case "2":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classPassportSZ", 1);
                    break;
                case "3":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classPassportDS", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classPassportQX", 1);
                    break;
            }
        }
        // Likewise, a record with both the abroad and the exit flag set adds 1, not 2; labels
        // other than "1" to "4" are not counted.
        if ((detail.getHasAbroadFlag() != null && !"0".equals(detail.getHasAbroadFlag())) ||
                (detail.getHasExitFlag() != null && !"0".equals(detail.getHasExitFlag()))) {
            switch (classLabel) {
                case "1":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classAbroadZY", 1);
                    break;
                case "2":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classAbroadSZ", 1);
                    break;
                case "3":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classAbroadDS", 1);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "classAbroadQX", 1);
                    break;
            }
        }
    }

    /**
     * Writes passport figures: the global count and its share of allTotal, the unit-type buckets,
     * a top-five text of parent units by holder ratio, and the ratio for each of five named unit
     * categories.
     */
    private void fillPassport(Map<String, Object> dataMap) {
        dataMap.put("PassportCount", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCount")));
        // Integer.parseInt relies on passportCount and allTotal holding digit strings;
        // CommonStatData seeds both with "0", so parsing works even when no record was processed.
        String rate1 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.passportData.get("passportCount")), Integer.parseInt(commonStatData.passportData.get("allTotal")));
        dataMap.put("PassportRatio", rate1);
        dataMap.put("PassportCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountDZ")));
        dataMap.put("PassportCountOnFSY", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountFSY")));
        dataMap.put("PassportCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountQY")));
        dataMap.put("PassportCountOnJR", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountJR")));
        dataMap.put("PassportCountOnGX", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountGX")));

        Map dfMap = new HashMap();
        for (Map.Entry<String, String> entry : commonStatData.dfPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();

            // Each parent in dfPassportData was also added to dfSumData in the same branch of
            // process, so this check passes for every entry.
            if (commonStatData.dfSumData.containsKey(mapKey)) {
                dfMap.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
            }
        }

        // getMaxMin is asked for mode "max" with a limit of 5 over the per-parent ratio strings
        // built above.
        List<Map.Entry<String, String>> dfMaxList = ConsDataHandler.getMaxMin(dfMap,"max",5);
        Iterator<Map.Entry<String, String>> dfMaxIter = dfMaxList.iterator();
        StringBuffer dfMaxStr = new StringBuffer("");
        while(dfMaxIter.hasNext()) {
            Map.Entry<String, String> entry = dfMaxIter.next();
            // Units are named with commonParam's "year", not the year in currentYearParam.
            String name = getUnitName(mapper, sysUnitMap, entry.getKey(), commonParam.get("year"));
            // Each entry is added as name, ratio, "%" and the "、" separator, e.g.
            // "UnitA75%、UnitB60%、", and the joined text then goes through replaceLast.
            dfMaxStr.append(name).append(entry.getValue()).append("%").append("、");
        }
        dataMap.put("PassportRatioTop5", ConsDataHandler.replaceLast(dfMaxStr.toString(), ""));

        for (Map.Entry<String, String> entry : commonStatData.zyPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();

            // Categories are matched by exact string; a category missing from the data leaves its
            // key at the 0 set by init.
            if (commonStatData.zySumData.containsKey(mapKey)) {
                switch (mapKey){
                    case "部委机关、参公单位":
                        dataMap.put("PassportRatioAvgBWJG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "非参公事业单位":
                        dataMap.put("PassportRatioAvgZYFCG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管金融企业":
                        dataMap.put("PassportRatioAvgZYJR", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管企业":
                        dataMap.put("PassportRatioAvgZY", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管高校":
                        dataMap.put("PassportRatioAvgZGGX", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                }
            }
        }
    }

    /**
     * Writes travel figures: the count of records with the abroad flag and its share of allTotal,
     * a destination total and top-ten list, the change against last year, the top four causes, a
     * per-parent top five and the per-category ratios.
     */
    private void fillAbroad(Map<String, Object> dataMap, Map<String, Object> currentYearParam) {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Works on a copy so the groupBy entries added and removed here never reach the caller's
        // currentYearParam.
        t_queryParam.putAll(currentYearParam);
        t_queryParam.put("groupBy", "to_area");

        dataMap.put("AbroadForPrivateCount", ConsDataHandler.convertWRemoveZero(commonStatData.goPassportData.get("goPassportCount")));
        String rate2 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.goPassportData.get("goPassportCount")), Integer.parseInt(commonStatData.passportData.get("allTotal")));
        dataMap.put("AbroadForPrivateRatio",rate2);

        List<Map<String, Object>> t_groupByToArea = mapper.getAbroadCount(t_queryParam);
        // groupBy is removed once the query has run so the next query can set its own grouping.
        t_queryParam.remove("groupBy");
        int t_cadreCountAbroad = 0;
        Map<String, Integer> areaMap = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(t_groupByToArea)) {
            for (Map<String, Object> t_data : t_groupByToArea) {
                String str = t_data.get("column").toString();
                Integer value = null;
                // A row's column may list several comma-separated areas; the row's count is added
                // to each one, e.g. rows ("A,B", 3) and ("A", 2) give A=5 and B=3.
                if (str.contains(",")) {
                    for (String s : str.split(",")) {
                        value = areaMap.get(s) == null ? 0 : Integer.parseInt(areaMap.get(s).toString());
                        areaMap.put(s, value + Integer.parseInt(t_data.get("count").toString()));
                    }
                } else {
                    value = areaMap.get(str) == null ? 0 : Integer.parseInt(areaMap.get(str).toString());
                    areaMap.put(str, value + Integer.parseInt(t_data.get("count").toString()));
                }
            }
            List<Map.Entry<String, Integer>> entryList = Lists.newArrayList(areaMap.entrySet());
            int otherArea = 0;
            Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> entry1, Map.Entry<String, Integer> entry2) {
                    // Sorts by count, highest first; the order of equal counts follows HashMap
                    // iteration and is not fixed.
                    return entry2.getValue() - entry1.getValue();
                }
            });
            StringBuilder t_cadreCountAbroadArea = new StringBuilder();
            Iterator<Map.Entry<String, Integer>> car = entryList.iterator();
            int i = 0;
            while (car.hasNext()) {
                Map.Entry<String, Integer> entry = car.next();
                // The first ten areas in sorted order supply the listed names, and the counts of
                // all remaining areas go into otherArea.
                if (i < 10) {
                    i++;
                    t_cadreCountAbroadArea.append(entry.getKey()).append("、");
                    t_cadreCountAbroad += entry.getValue();
                } else {
                    otherArea += entry.getValue();
                }
            }
            // Top-ten counts plus otherArea equals the sum over all areas, so the total counts a
            // multi-area row once per area; with the example above it is 5 + 3 = 8.
            if (otherArea > 0) {
                t_cadreCountAbroad += otherArea;
            }
            dataMap.put("AbroadForPrivateTotal", ConsDataHandler.convertWRemoveZero(t_cadreCountAbroad + ""));
            dataMap.put("AbroadForPrivateTop10", ConsDataHandler.replaceLast(t_cadreCountAbroadArea.toString(), ""));
        } else {
            dataMap.put("AbroadForPrivateTotal", "0");
            dataMap.put("AbroadForPrivateTop10", "");
        }

        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.put("groupBy", "to_area");
        // The previous year is derived from currentYearParam's "year", which must be an integer
        // string (e.g. "2023" gives "2022"); this query carries only year and groupBy, none of the
        // other current-year parameters.
        t_queryParamLastYear.put("year", (Integer.parseInt(t_queryParam.get("year") + "") - 1) + "");
        List<Map<String, Object>> t_groupByToAreaLast = mapper.getAbroadCount(t_queryParamLastYear);
        int t_cadreCountAbroadLast = 0;
        if (!t_groupByToAreaLast.isEmpty()) {
            for (Map<String, Object> e : t_groupByToAreaLast) {
                String str = e.get("column").toString();
                int c = Integer.parseInt(e.get("count").toString());
                String[] split = str.split(",");
                // A row listing n areas counts n times its count, e.g. ("A,B", 3) adds 6, matching
                // how this year's total is built per area.
                t_cadreCountAbroadLast += (split.length * c);
            }
        }
        // Equal totals land in the increase branch, yielding "增加" followed by the converted zero
        // difference.
        if (t_cadreCountAbroad >= t_cadreCountAbroadLast) {
            dataMap.put("AbroadCompareToLast", "增加" + ConsDataHandler.convertWRemoveZero((t_cadreCountAbroad - t_cadreCountAbroadLast) + ""));
        } else {
            dataMap.put("AbroadCompareToLast", "减少" + ConsDataHandler.convertWRemoveZero((t_cadreCountAbroadLast - t_cadreCountAbroad) + ""));
        }

        t_queryParam.put("groupBy", "cause");
        List<Map<String, Object>> t_groupByCause = mapper.getAbroadCount(t_queryParam);
        t_queryParam.remove("groupBy");
        if (CollectionUtils.isNotEmpty(t_groupByCause)) {
            StringBuilder t_cadreCountAbroadCause = new StringBuilder();
            // Takes at most the first four cause rows in the order the mapper returns them;
            // nothing here sorts them.
            for (int i = 0; i < 4 && i < t_groupByCause.size(); i++) {
                SysCodePojo code = sysCodeMapper.getByTypeFlagAndCode("abroadRsn", (String) t_groupByCause.get(i).get("column"), null);
                // A code with no match or no name still takes a slot, as an empty name plus the
                // separator, so the remaining causes keep their positions.
                if (code == null || code.getCodeName() == null) {
                    t_cadreCountAbroadCause.append("").append("、");
                } else {
                    t_cadreCountAbroadCause.append(code.getCodeName()).append("、");
                }
            }
            dataMap.put("AbroadForPrivateReason", ConsDataHandler.replaceLast(t_cadreCountAbroadCause.toString()));
        } else {
            dataMap.put("AbroadForPrivateReason", "");
        }

        // Per-parent ratios of records with the abroad flag, built and ranked the same way as the
        // passport top five in fillPassport.
        Map dfMap2 = new HashMap();
        for (Map.Entry<String, String> entry : commonStatData.dfGoPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();

            if (commonStatData.dfSumData.containsKey(mapKey)) {
                dfMap2.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
            }
        }

        List<Map.Entry<String, String>> dfMaxList2 = ConsDataHandler.getMaxMin(dfMap2,"max",5);
        Iterator<Map.Entry<String, String>> dfMaxIter2 = dfMaxList2.iterator();
        StringBuffer dfMaxStr2 = new StringBuffer("");
        while(dfMaxIter2.hasNext()) {
            Map.Entry<String, String> entry = dfMaxIter2.next();
            String name = getUnitName(mapper, sysUnitMap, entry.getKey(), commonParam.get("year"));
            dfMaxStr2.append(name).append(entry.getValue()).append("%").append("、");
        }
        dataMap.put("AbroadForPrivateRatioTop5", ConsDataHandler.replaceLast(dfMaxStr2.toString(),""));

        // Same category matching as in fillPassport, but for travel ratios and the Abroad-prefixed
        // keys.
        for (Map.Entry<String, String> entry : commonStatData.zyGoPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();

            if (commonStatData.zySumData.containsKey(mapKey)) {
                switch (mapKey){
                    case "部委机关、参公单位":
                        dataMap.put("AbroadRatioAvgBWJG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "非参公事业单位":
                        dataMap.put("AbroadRatioAvgZYFCG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管金融企业":
                        dataMap.put("AbroadRatioAvgZYJR", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管企业":
                        dataMap.put("AbroadRatioAvgZY", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管高校":
                        dataMap.put("AbroadRatioAvgZGGX", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                }
            }
        }
    }

    /**
     * Writes the Hong Kong/Macau/Taiwan document figures in the same shape as fillPassport: count,
     * share of allTotal, unit-type buckets, per-parent top five and per-category ratios.
     */
    private void fillPassportHMT(Map<String, Object> dataMap) {
        dataMap.put("PassportHMTCount", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("GATPCount")));
        // GATPCount is seeded with "0" in CommonStatData, so this parse works even when no record
        // held such a document.
        String rate3 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.GATPData.get("GATPCount")), Integer.parseInt(commonStatData.passportData.get("allTotal")));
        dataMap.put("PassportHMTRatio", rate3);
        dataMap.put("PassportHMTCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("passportHMTCountOnDZ")));
        dataMap.put("PassportHMTCountOnFSY", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("passportHMTCountOnFSY")));
        dataMap.put("PassportHMTCountOnGQ", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("passportHMTCountOnGQ")));
        dataMap.put("PassportHMTCountOnJR", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("passportHMTCountOnJR")));
        dataMap.put("PassportHMTCountOnGX", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("passportHMTCountOnGX")));

        // Parent ratios use the same dfSumData denominators as the passport and travel lists, so
        // all three ratios for one parent share a base.
        Map dfMap3 = new HashMap();
        for (Map.Entry<String, String> entry : commonStatData.dfGATPData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();

            if (commonStatData.dfSumData.containsKey(mapKey)) {
                dfMap3.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
            }
        }

        List<Map.Entry<String, String>> dfMaxList3 = ConsDataHandler.getMaxMin(dfMap3,"max",5);
        Iterator<Map.Entry<String, String>> dfMaxIter3 = dfMaxList3.iterator();
        StringBuffer dfMaxStr3 = new StringBuffer("");
        while(dfMaxIter3.hasNext()) {
            Map.Entry<String, String> entry = dfMaxIter3.next();
            String name = getUnitName(mapper, sysUnitMap, entry.getKey(), commonParam.get("year"));
            dfMaxStr3.append(name).append(entry.getValue()).append("%").append("、");
        }
        dataMap.put("PassportHMTRatioTop5", ConsDataHandler.replaceLast(dfMaxStr3.toString(),""));

        // Here the category keys are the PassportHMTR names rather than the RatioAvg pattern used
        // by the other two per-category blocks.
        for (Map.Entry<String, String> entry : commonStatData.zyGATPData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();

            if (commonStatData.zySumData.containsKey(mapKey)) {
                switch (mapKey){
                    case "部委机关、参公单位":
                        dataMap.put("PassportHMTRBWJG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "非参公事业单位":
                        dataMap.put("PassportHMTRZYFCG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管金融企业":
                        dataMap.put("PassportHMTRZYJR", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管企业":
                        dataMap.put("PassportHMTRZYQY", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管高校":
                        dataMap.put("PassportHMTRZGGX", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                }
            }
        }
    }

    /**
     * Writes trips to Hong Kong, Macau and Taiwan: the flagged-record count and ratio, and one
     * sentence built from getPassportCount totals for this and last year plus a per-area
     * breakdown.
     */
    private void fillAbroadHMT(Map<String, Object> dataMap, Map<String, Object> currentYearParam) {
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(currentYearParam);

        // Stored as the raw counter string, unlike the other counts, which go through
        // convertWRemoveZero.
        dataMap.put("AbroadForPrivateHMTCount", commonStatData.goGATPData.get("goGATPCount"));
        String rate4 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.goGATPData.get("goGATPCount")), Integer.parseInt(commonStatData.passportData.get("allTotal")));
        dataMap.put("AbroadForPrivateHMTRatio",rate4);

        int HMTCount = 0;
        // Without groupBy the query is read as a single total: only the first row's "count" is
        // used, and an empty result gives 0.
        List<Map<String, Object>> HMTList = mapper.getPassportCount(t_queryParam);
        if (!HMTList.isEmpty()) {
            HMTCount = Integer.parseInt(HMTList.get(0).get("count").toString());
        }
        StringBuffer goGAT = new StringBuffer("");
        // The sentence starts with this year's total, e.g. "120人次，较上一年度", and the change against
        // last year is appended next.
        goGAT.append(HMTCount + "").append("人次，较上一年度");
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        // As in fillAbroad, last year's query carries only the year, one less than the current
        // "year".
        t_queryParamLastYear.put("year", (Integer.parseInt(t_queryParam.get("year") + "") - 1) + "");
        List<Map<String, Object>> HMTLastList = mapper.getPassportCount(t_queryParamLastYear);
        int HMTCountLast = 0;
        if (!HMTLastList.isEmpty()) {
            HMTCountLast = Integer.parseInt(HMTLastList.get(0).get("count").toString());
        }
        // Equal totals yield "增加" with a zero difference, the same rule as fillAbroad.
        if (HMTCount >= HMTCountLast) {
            goGAT.append("增加" + ConsDataHandler.convertWRemoveZero((HMTCount - HMTCountLast) + ""));
        } else {
            goGAT.append("减少" + ConsDataHandler.convertWRemoveZero((HMTCountLast - HMTCount) + ""));
        }
        t_queryParam.put("groupBy", "to_area");
        List<Map<String, Object>> t_groupByToArea1 = mapper.getPassportCount(t_queryParam);
        t_queryParam.remove("groupBy");
        if (CollectionUtils.isNotEmpty(t_groupByToArea1)) {
            // This joining phrase and the per-area parts are added only when the grouped query
            // returns rows; otherwise the sentence ends with the change figure.
            goGAT.append("万人次，其中，");
            for (Map<String, Object> t_data : t_groupByToArea1) {
                // A null area column is looked up as "" instead of failing on toString.
                SysCodePojo byTypeFlagAndCode = sysCodeMapper.getByTypeFlagAndCode("specialReg", t_data.get("column") == null ? "" : t_data.get("column").toString(), null);
                // Areas whose code has no "specialReg" entry are left out of the sentence, though
                // their counts are still part of the total above.
                if (byTypeFlagAndCode != null) {
                    goGAT.append("往来").append(byTypeFlagAndCode.getCodeName()).append(t_data.get("count") + "").append("人次、");
                }
            }
        }
        // Each area part ends in "、", and the whole sentence then goes through replaceLast.
        dataMap.put("AbroadForPrivateHMTTotal", ConsDataHandler.replaceLast(goGAT.toString(), ""));
    }

    /**
     * Puts Integer 0 only when the key is absent, so a value already in dataMap survives; filled
     * values written later are mostly strings and replace it.
     */
    private void init(Map<String, Object> dataMap, String key) {
        if (!dataMap.containsKey(key)) {
            dataMap.put(key, 0);
        }
    }

    /**
     * Defaults every key that a fill step may leave unset, above all the per-category keys, which
     * are written only when that category appears in the data.
     */
    private void init(Map<String, Object> dataMap) {
        init(dataMap, "PassportCount");
        init(dataMap, "PassportRatio");
        init(dataMap, "PassportCountOnDZ");
        init(dataMap, "PassportCountOnFSY");
        init(dataMap, "PassportCountOnQY");
        init(dataMap, "PassportCountOnJR");
        init(dataMap, "PassportCountOnGX");
        init(dataMap, "PassportRatioAvgBWJG");
        init(dataMap, "PassportRatioAvgZYFCG");
        init(dataMap, "PassportRatioAvgZYJR");
        init(dataMap, "PassportRatioAvgZY");
        init(dataMap, "PassportRatioAvgZGGX");
        init(dataMap, "AbroadForPrivateCount");
        init(dataMap, "AbroadForPrivateRatio");
        init(dataMap, "AbroadForPrivateTotal");
        init(dataMap, "AbroadCompareToLast");
        init(dataMap, "AbroadRatioAvgBWJG");
        init(dataMap, "AbroadRatioAvgZYFCG");
        init(dataMap, "AbroadRatioAvgZYJR");
        init(dataMap, "AbroadRatioAvgZY");
        init(dataMap, "AbroadRatioAvgZGGX");
        init(dataMap, "PassportHMTCount");
        init(dataMap, "PassportHMTRatio");
        init(dataMap, "PassportHMTCountOnDZ");
        init(dataMap, "PassportHMTCountOnFSY");
        init(dataMap, "PassportHMTCountOnGQ");
        init(dataMap, "PassportHMTCountOnJR");
        init(dataMap, "PassportHMTCountOnGX");
        init(dataMap, "PassportHMTRBWJG");
        init(dataMap, "PassportHMTRZYFCG");
        init(dataMap, "PassportHMTRZYJR");
        init(dataMap, "PassportHMTRZYQY");
        init(dataMap, "PassportHMTRZGGX");
        init(dataMap, "AbroadForPrivateHMTCount");
        init(dataMap, "AbroadForPrivateHMTRatio");
    }

    /**
     * Must run after every process call, since each fill step reads the finished counters; init
     * comes first so that its zero defaults never overwrite values the fill steps write.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        init(dataMap);
        fillPassport(dataMap);
        fillAbroad(dataMap, currentYearParam);
        fillPassportHMT(dataMap);
        fillAbroadHMT(dataMap, currentYearParam);
    }

    /**
     * Holds every counter as a decimal string; df maps are keyed by parent unit id, zy maps by
     * unit category, and the remaining four by fixed counter names.
     */
    class CommonStatData {
        Map<String, String> dfPassportData;                                 // = 是否有公务护照表
        Map<String, String> zyPassportData;                                 // = 是否有公务护照表
        /**
         * Per-parent record totals, used as the denominator for each df ratio.
         */
        Map<String, String> dfSumData;
        /**
         * Per-category record totals, used as the denominator for each zy ratio.
         */
        Map<String, String> zySumData;
        Map<String, String> dfGoPassportData;                               // = 因公出国(境)表
        Map<String, String> zyGoPassportData;                               // = 因公出国(境)表
        Map<String, String> dfGATPData;                                     // = 是否有港澳台表
        Map<String, String> zyGATPData;                                     // = 是否有港澳台表
        Map<String, String> dfGoGATPData;                                   // = 因公赴港澳台表
        Map<String, String> zyGoGATPData;                                   // = 因公赴港澳台表

        /**
         * Global passport counters: allTotal, passportCount, unit-type buckets and class-label
         * counts.
         */
        Map<String, String> passportData = new HashMap<>();
        Map<String, String> goPassportData = new HashMap<>();
        Map<String, String> GATPData = new HashMap<>();
        /**
         * Holds goGATPCount, the count of records with the exit flag set.
         */
        Map<String, String> goGATPData = new HashMap<>();

        public CommonStatData() {
            dfSumData = new HashMap<>();
            zySumData = new HashMap<>();

            dfPassportData = new HashMap<>();
            zyPassportData = new HashMap<>();
            dfGoPassportData = new HashMap<>();
            zyGoPassportData = new HashMap<>();
            dfGATPData = new HashMap<>();
            zyGATPData = new HashMap<>();
            dfGoGATPData = new HashMap<>();
            zyGoGATPData = new HashMap<>();

            // Seeds allTotal and passportCount with "0" so the fill methods can parse them before
            // any record is processed; other bucket keys are created only when process first
            // increments them.
            passportData.put("allTotal","0");
            passportData.put("passportCount","0");
            passportData.put("passportCountDZ","0");
            passportData.put("passportCountSY","0");
            passportData.put("passportCountQY","0");

            // Seeded so fillAbroad can parse goPassportCount even when no record had the abroad
            // flag.
            goPassportData.put("goPassportCount","0");

            GATPData.put("GAPCount","0");
            GATPData.put("TWPCount","0");
            // GATPCount is the only key in this group that the fill methods parse.
            GATPData.put("GATPCount","0");

            GATPData.put("GATPCountDZ","0");
            GATPData.put("GATPCountSY","0");
            GATPData.put("GATPCountQY","0");

            // Seeded so fillAbroadHMT can parse goGATPCount when no record had the exit flag.
            goGATPData.put("goGATPCount","0");
        }
    }
}
