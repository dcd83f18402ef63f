/*
 * Turns individual cadre detail records into passport and private-travel statistics and writes
 * them as display values into a report data map. process is called once per record and only adds
 * to counters held in one CommonStatData instance: overall totals, per-unit counts for local
 * units, and per-category counts for centrally managed units. fillData must come after all records
 * have gone through process. It reads those counters to compute counts and ratios, and it queries
 * the mappers for year-over-year and per-destination figures. The counters are never reset, so
 * each instance covers one statistic run.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * A StatProcessor for the passport and private-travel section. It keeps running counters between
 * process calls and renders them in fillData.
 */
public class BureauPassport2022Processor extends StatProcessor {

    /**
     * Holds every accumulated counter for this processor. It is created with the instance and only
     * ever grows, so a processor reused across runs would carry earlier totals forward.
     */
    private CommonStatData commonStatData = new CommonStatData();

    private BureauSynthesis2022Mapper mapper;
    private SumCpsMapper sumMapper;
    private SysCodeMapper sysCodeMapper;
    private int thisYearReporterCount;
    private int lastYearReporterCount;

    private Map<String, String> commonParam;
    /**
     * Unit lookup keyed by the parent unit id of a detail record. It supplies the unit category
     * and unit name used as keys for the per-unit counters.
     */
    private Map<String, SysUnit> sysUnitMap;

    /**
     * Leaves the mappers and sysUnitMap unset. process and fillData both dereference them, so only
     * the full constructor yields an instance that can run.
     */
    public BureauPassport2022Processor() {
        super();
    }

    /**
     * Stores the collaborators handed in by the caller. In the code shown, sysUnitMap is used by
     * process, while mapper and sysCodeMapper are used by the fill methods.
     */
    public BureauPassport2022Processor(int thisYearReporterCount, int lastYearReporterCount, BureauSynthesis2022Mapper mapper, SumCpsMapper sumMapper,
                                       SysCodeMapper sysCodeMapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.mapper = mapper;
        this.sumMapper = sumMapper;
        this.sysCodeMapper = sysCodeMapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    /**
     * Counter maps whose values are decimal integer strings, bumped through
     * StatDataHelper.increaseIntData and read back with Integer.parseInt or ConsDataHandler
     * helpers.
     */
    class CommonStatData {

        /**
         * Overall totals keyed by fixed names: allTotal counts every processed record,
         * passportCount counts records holding passports, and further keys split those by unit
         * type and class label.
         */
        Map<String, String> passportData;
        /**
         * The df* maps are keyed by unit name for local units (versions 04 to 08). The zy* maps
         * are keyed by unit category for centrally managed units (versions 02 and 03).
         */
        Map<String, String> dfPassportData;
        Map<String, String> zyPassportData;

        /**
         * Number of records per local unit name or per central unit category. Each ratio in the
         * fill methods uses these as the denominator.
         */
        Map<String, String> dfSumData;
        Map<String, String> zySumData;

        /**
         * Count of records whose abroad flag is set, plus its per-unit and per-category splits.
         */
        Map<String, String> goPassportData;
        Map<String, String> dfGoPassportData;
        Map<String, String> zyGoPassportData;

        /**
         * Counts of records with a non-blank GATPassportType, overall and split by unit type, unit
         * name and unit category.
         */
        Map<String, String> GATPData;
        Map<String, String> dfGATPData;
        Map<String, String> zyGATPData;

        /**
         * Count of records whose exit flag is set, plus its per-unit and per-category splits.
         */
        Map<String, String> goGATPData;
        Map<String, String> dfGoGATPData;
        Map<String, String> zyGoGATPData;

        public CommonStatData() {
            passportData = new HashMap<>();
            goPassportData = new HashMap<>();
            GATPData = new HashMap<>();
            goGATPData = new HashMap<>();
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
            // Seeding these keys with "0" means Integer.parseInt in the fill methods gets a number
            // even when process was never called or never reached that key.
            passportData.put("allTotal", "0");
            passportData.put("passportCount", "0");
            passportData.put("passportCountDZ", "0");
            passportData.put("passportCountSY", "0");
            passportData.put("passportCountQY", "0");
            goPassportData.put("goPassportCount", "0");
            GATPData.put("GAPCount", "0");
            GATPData.put("TWPCount", "0");
            GATPData.put("GATPCount", "0");
            GATPData.put("GATPCountDZ", "0");
            GATPData.put("GATPCountSY", "0");
            GATPData.put("GATPCountQY", "0");
            goGATPData.put("goGATPCount", "0");
        }
    }

    /**
     * Classifies one record and bumps every counter it qualifies for. The steps are independent,
     * so a single record can add to several maps, and the per-unit maps are touched only when a
     * parent unit id is present.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Null fields become empty strings, so the equals checks and string switches below never
        // see null and simply fall to their default branches.
        String version = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();
        String classLabel = detail.getClassLabel() == null ? "" : detail.getClassLabel();

        // Every record counts toward allTotal, whatever its version or unit. allTotal is the
        // denominator of the overall ratios.
        StatDataHelper.increaseIntData(commonStatData.passportData, "allTotal", 1);
        // A record with a blank parent unit id still counts in the overall totals below but adds
        // nothing to the df or zy maps.
        if (StringUtils.isNotBlank(detail.getPUnitId())) {
            SysUnit sysUnit = sysUnitMap.get(detail.getPUnitId());
            // If the unit id is not in sysUnitMap, the raw id serves as both category and name, so
            // the record is still counted under its own key.
            String unitCategory = detail.getPUnitId();
            String unitName = detail.getPUnitId();
            if (sysUnit != null) {
                unitCategory = sysUnit.getUnitCategory();
                unitName = sysUnit.getUnitName();
            }
            // Two categories are merged into one key. The fill methods look that key up to produce
            // the combined central ratio.
            if ("部委机关".equals(unitCategory) || "参公单位".equals(unitCategory)) {
                unitCategory = "部委机关、参公单位";
            }
            // Local units, counted by unit name. For example, a version "05" record with
            // passportCount 1 and a blank GATPassportType adds one to dfPassportData and dfSumData
            // for its unit, and nothing to dfGATPData.
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) { //地方
                if (detail.getPassportCount() > 0) {
                    StatDataHelper.increaseIntData(commonStatData.dfPassportData, unitName, 1);
                }
                // A flag counts as set when it is non-null and not "0". So "1" counts, while null
                // or "0" does not.
                if (detail.getHasAbroadFlag() != null && !"0".equals(detail.getHasAbroadFlag())) {
                    StatDataHelper.increaseIntData(commonStatData.dfGoPassportData, unitName, 1);
                }
                if (StringUtils.isNotBlank(detail.getGATPassportType())) {
                    StatDataHelper.increaseIntData(commonStatData.dfGATPData, unitName, 1);
                }
                if (detail.getHasExitFlag() != null && !"0".equals(detail.getHasExitFlag())) {
                    StatDataHelper.increaseIntData(commonStatData.dfGoGATPData, unitName, 1);
                }
                StatDataHelper.increaseIntData(commonStatData.dfSumData, unitName, 1);
            } else if (version.equals("02") || version.equals("03")) { //中管
                if (detail.getPassportCount() > 0) {
                    StatDataHelper.increaseIntData(commonStatData.zyPassportData, unitCategory, 1);
                }
                if (detail.getHasAbroadFlag() != null && !"0".equals(detail.getHasAbroadFlag())) {
                    StatDataHelper.increaseIntData(commonStatData.zyGoPassportData, unitCategory, 1);
                }
                if (StringUtils.isNotBlank(detail.getGATPassportType())) {
                    StatDataHelper.increaseIntData(commonStatData.zyGATPData, unitCategory, 1);
                }
                if (detail.getHasExitFlag() != null && !"0".equals(detail.getHasExitFlag())) {
                    StatDataHelper.increaseIntData(commonStatData.zyGoGATPData, unitCategory, 1);
                }
                StatDataHelper.increaseIntData(commonStatData.zySumData, unitCategory, 1);
            }
        }

        // Overall count of records with the abroad flag set, independent of unit and version.
        if (detail.getHasAbroadFlag() != null && !"0".equals(detail.getHasAbroadFlag())) {
            StatDataHelper.increaseIntData(commonStatData.goPassportData, "goPassportCount", 1);
        }

        // Only records with at least one passport are split by unit type. For example, unitType
        // "6" adds to passportCountFSY, and an unknown or empty unitType adds only to
        // passportCount.
        if (detail.getPassportCount() > 0) {
            StatDataHelper.increaseIntData(commonStatData.passportData, "passportCount", 1);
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
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountGX", 1);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountQY", 1);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountJR", 1);
                    break;
                default:
                    break;
            }
        }

        // Same unit-type split as above, applied to records that have a GATPassportType. The
        // result goes into the GATPData counters.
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
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnGX", 1);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnGQ", 1);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.GATPData, "passportHMTCountOnJR", 1);
                    break;
                default:
                    break;
            }
        }

        // Overall count of records with the exit flag set.
        if (detail.getHasExitFlag() != null && !"0".equals(detail.getHasExitFlag())) {
            StatDataHelper.increaseIntData(commonStatData.goGATPData, "goGATPCount", 1);
        }

        // A record holding either kind of passport is counted once per class label, even when it
        // holds both kinds.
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
                default:
                    break;
            }
        }
        // A record with either travel flag set is counted once per class label, even when both
        // flags are set.
        if ((detail.getHasAbroadFlag() != null && !"0".equals(detail.getHasAbroadFlag()))
            || (detail.getHasExitFlag() != null && !"0".equals(detail.getHasExitFlag()))) {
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
                default:
                    break;
            }
        }
    }

    /**
     * Writes passport holder counts, the overall holder ratio, the top local units by holder
     * ratio, and one ratio for each known central category.
     */
    private void fillPassport(Map<String, Object> dataMap){
        dataMap.put("PassportCount", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCount")));
        // Overall holder ratio is passportCount over allTotal. Both keys are seeded with "0", so
        // parsing them cannot fail.
        String rate1 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.passportData.get("passportCount")),
            Integer.parseInt(commonStatData.passportData.get("allTotal")));
        dataMap.put("PassportRatio", rate1);
        dataMap.put("PassportCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountDZ")));
        dataMap.put("PassportCountOnFSY", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountFSY")));
        dataMap.put("PassportCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountQY")));
        dataMap.put("PassportCountOnJR", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountJR")));
        dataMap.put("PassportCountOnGX", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountGX")));

        // Per-unit holder ratio, computed as a unit's holders over that unit's record count. For
        // example, holders "3" and sum "4" give the proportion of 3 out of 4.
        Map<String, String> dfMap = new HashMap<>();
        for (Map.Entry<String, String> entry : commonStatData.dfPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            // Every unit in dfPassportData was also counted in dfSumData by process, so this check
            // only guards the lookup.
            if (commonStatData.dfSumData.containsKey(mapKey)) {
                dfMap.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
            }
        }

        // getMaxMin chooses the units to list from the ratio strings. The result is joined below
        // as name, ratio, "%" and "、" for each entry.
        List<Entry<String, String>> dfMaxList = ConsDataHandler.getMaxMin(dfMap, "max", 5);
        Iterator<Entry<String, String>> dfMaxIter = dfMaxList.iterator();
        Entry<String, String> dfMaxEntry;
        StringBuffer dfMaxStr = new StringBuffer("");
        while (dfMaxIter.hasNext()) {
            dfMaxEntry = dfMaxIter.next();
            dfMaxStr.append(dfMaxEntry.getKey()).append(dfMaxEntry.getValue()).append("%").append("、");
        }
        // replaceLast receives the joined text, which ends with the "、" appended after the last
        // entry.
        dataMap.put("PassportRatioTop5", ConsDataHandler.replaceLast(dfMaxStr.toString(), ""));

        // Central ratios are written only for the five category names in the switch. Other
        // categories present in zyPassportData produce no key.
        for (Map.Entry<String, String> entry : commonStatData.zyPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.zySumData.containsKey(mapKey)) {
                switch (mapKey) {
                    case "部委机关、参公单位":
                        dataMap.put("PassportRatioAvgBWJG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管高校":
                        dataMap.put("PassportRatioAvgZGGX", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管金融企业":
                        dataMap.put("PassportRatioAvgZYJR", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管企业":
                        dataMap.put("PassportRatioAvgZY", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "非参公事业单位":
                        dataMap.put("PassportRatioAvgZYFCG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Writes the private-travel count and ratio, the destination total and top ten, the change
     * from last year, the top four reasons, and the local and central travel ratios.
     */
    private void fillAbroad(Map<String, Object> dataMap, Map<String, Object> currentYearParam){
        Map<String, Object> t_queryParam = new HashMap<>();
        // Works on a copy so the added groupBy keys never reach the caller's currentYearParam,
        // which fillAbroadHMT reuses afterward.
        t_queryParam.putAll(currentYearParam);

        // Asks getAbroadCount for rows grouped by destination. Each row is read as a "column" area
        // value and a "count".
        t_queryParam.put("groupBy", "to_area");
        //因私出国（境）情况

        dataMap.put("AbroadForPrivateCount", ConsDataHandler.convertWRemoveZero(commonStatData.goPassportData.get("goPassportCount")));

        // Overall travel ratio is goPassportCount over allTotal, both seeded so they always parse.
        String rate2 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.goPassportData.get("goPassportCount")),
            Integer.parseInt(commonStatData.passportData.get("allTotal")));
        dataMap.put("AbroadForPrivateRatio", rate2);

        List<Map<String, Object>> t_groupByToArea = mapper.getAbroadCount(t_queryParam);
        // Removes groupBy so the next grouped query starts from the plain current-year parameters.
        t_queryParam.remove("groupBy");
        int t_cadreCountAbroad = 0;
        Map<String, Integer> areaMap = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(t_groupByToArea)) {
            for (Map<String, Object> t_data : t_groupByToArea) {
                String str = t_data.get("column").toString();
                Integer value = null;
                // A comma-separated area value credits its count to each listed area. For example,
                // row "X,Y" with count 3 adds 3 to X and 3 to Y.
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
            //对国家和地区因私出国总数做排序，取前10个，其余计入总数
            List<Entry<String, Integer>> entryList = Lists.newArrayList(areaMap.entrySet());
            int otherArea = 0;
            // Sorts areas by total count in descending order. Collections.sort is stable, so tied
            // areas keep their HashMap iteration order.
            Collections.sort(entryList, new Comparator<Entry<String, Integer>>() {
                @Override
                public int compare(Entry<String, Integer> entry1, Entry<String, Integer> entry2) {
                    return entry2.getValue() - entry1.getValue();
                }
            });
            StringBuilder t_cadreCountAbroadArea = new StringBuilder();
            Iterator<Entry<String, Integer>> car = entryList.iterator();
            // The first ten areas are named in the top-ten text, and the rest are summed into
            // otherArea.
            int i = 0;
            while (car.hasNext()) {
                Entry<String, Integer> entry = car.next();
                if (i < 10) {
                    i++;
                    t_cadreCountAbroadArea.append(entry.getKey()).append("、");
                    t_cadreCountAbroad += entry.getValue();
                } else {
                    otherArea += entry.getValue();
                }
            }
            // Adding otherArea back makes the total cover every area, not just the named ten. For
            // example, twelve areas of 5 each give a total of 60 with ten names listed.
            if (otherArea > 0)
                t_cadreCountAbroad += otherArea;
            dataMap.put("AbroadForPrivateTotal", ConsDataHandler.convertWRemoveZero(t_cadreCountAbroad + ""));
            dataMap.put("AbroadForPrivateTop10", ConsDataHandler.replaceLast(t_cadreCountAbroadArea.toString(), ""));
        } else {
            dataMap.put("AbroadForPrivateTotal", "0");
            dataMap.put("AbroadForPrivateTop10", "");
        }

        //对比上年国家和地区因私出国人数
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        // The last-year query carries only groupBy and year. None of the other current-year
        // parameters are copied into it.
        t_queryParamLastYear.put("groupBy", "to_area");
        // Last year is computed as the current "year" parameter parsed as an integer minus one, so
        // "2023" gives "2022". A missing or non-numeric year makes parseInt throw.
        t_queryParamLastYear.put("year", (Integer.parseInt(t_queryParam.get("year") + "") - 1) + "");
        List<Map<String, Object>> t_groupByToAreaLast = mapper.getAbroadCount(t_queryParamLastYear);
        int t_cadreCountAbroadLast = 0;//上年国家和地区因私出国(境)总人数
        if (!t_groupByToAreaLast.isEmpty()) {
            for (Map<String, Object> e : t_groupByToAreaLast) {
                String str1 = e.get("column").toString();
                int c = Integer.parseInt(e.get("count").toString());
                String[] split = str1.split(",");
                // Each area in a row's comma list counts the row's count once, which matches the
                // per-area crediting above. For example, rows "X,Y"×3 and "Z"×2 give 6 + 2 = 8.
                t_cadreCountAbroadLast += split.length * c;
            }
        }
        // Equal totals take the first branch, so no change is reported as an increase of zero.
        if (t_cadreCountAbroad >= t_cadreCountAbroadLast) {
            dataMap.put("AbroadCompareToLast", "增加" + (ConsDataHandler.convertWRemoveZero(t_cadreCountAbroad - t_cadreCountAbroadLast + "")));
        } else {
            dataMap.put("AbroadCompareToLast", "减少" + (ConsDataHandler.convertWRemoveZero(t_cadreCountAbroadLast - t_cadreCountAbroad + "")));
        }

        //取因私出国原因词条前四
        t_queryParam.put("groupBy", "cause");
        // Groups current-year travel by cause. The first four rows, in the order the mapper
        // returns them, become the reason text.
        List<Map<String, Object>> t_groupByCause = mapper.getAbroadCount(t_queryParam);
        t_queryParam.remove("groupBy");
        if (CollectionUtils.isNotEmpty(t_groupByCause)) {
            StringBuilder t_cadreCountAbroadCause = new StringBuilder();
            for (int i = 0; i < 4 && i < t_groupByCause.size(); i++) {
                // Each cause value is resolved to a display name through code type "abroadRsn".
                SysCodePojo code = sysCodeMapper.getByTypeFlagAndCode("abroadRsn", (String) t_groupByCause.get(i).get("column"), null);//因私出国原因枚举
                if (code != null && code.getCodeName() != null) {
                    t_cadreCountAbroadCause.append(code.getCodeName()).append("、");
                } else {
                    // An unresolved cause still appends its separator, which leaves an empty item
                    // in the joined list.
                    t_cadreCountAbroadCause.append("").append("、");
                }
            }
            dataMap.put("AbroadForPrivateReason", ConsDataHandler.replaceLast(t_cadreCountAbroadCause.toString()));
        } else {
            dataMap.put("AbroadForPrivateReason", "");
        }

        // Per-unit travel ratio is a local unit's travellers over its record count. The top units
        // are then joined exactly like the holder list.
        Map<String, String> dfMap2 = new HashMap<>();
        for (Map.Entry<String, String> entry : commonStatData.dfGoPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.dfSumData.containsKey(mapKey)) {
                dfMap2.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
            }
        }

        List<Entry<String, String>> dfMaxList2 = ConsDataHandler.getMaxMin(dfMap2, "max", 5);
        Iterator<Entry<String, String>> dfMaxIter2 = dfMaxList2.iterator();
        Entry<String, String> dfMaxEntry2;
        StringBuffer dfMaxStr2 = new StringBuffer("");
        while (dfMaxIter2.hasNext()) {
            dfMaxEntry2 = dfMaxIter2.next();
            dfMaxStr2.append(dfMaxEntry2.getKey()).append(dfMaxEntry2.getValue()).append("%").append("、");
        }
        dataMap.put("AbroadForPrivateRatioTop5", ConsDataHandler.replaceLast(dfMaxStr2.toString(), ""));

        // Central travel ratios are written for the same five category names as the holder ratios,
        // under Abroad* keys.
        for (Map.Entry<String, String> entry : commonStatData.zyGoPassportData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.zySumData.containsKey(mapKey)) {
                switch (mapKey) {
                    case "部委机关、参公单位":
                        dataMap.put("AbroadRatioAvgBWJG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管高校":
                        dataMap.put("AbroadRatioAvgZGGX", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管金融企业":
                        dataMap.put("AbroadRatioAvgZYJR", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管企业":
                        dataMap.put("AbroadRatioAvgZY", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "非参公事业单位":
                        dataMap.put("AbroadRatioAvgZYFCG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Writes the GATPassportType counts and ratios, mirroring fillPassport: overall, per unit
     * type, top local units, and central categories.
     */
    private void fillPassportHMT(Map<String, Object> dataMap) {
        dataMap.put("PassportHMTCount", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("GATPCount")));
        // Ratio is GATPCount over allTotal, both seeded with "0".
        String rate3 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.GATPData.get("GATPCount")),
            Integer.parseInt(commonStatData.passportData.get("allTotal")));
        dataMap.put("PassportHMTRatio", rate3);
        dataMap.put("PassportHMTCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("passportHMTCountOnDZ")));
        dataMap.put("PassportHMTCountOnFSY", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("passportHMTCountOnFSY")));
        dataMap.put("PassportHMTCountOnGQ", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("passportHMTCountOnGQ")));
        dataMap.put("PassportHMTCountOnJR", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("passportHMTCountOnJR")));
        dataMap.put("PassportHMTCountOnGX", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("passportHMTCountOnGX")));

        // Per-unit ratio is a local unit's GATPassportType holders over that unit's record count.
        Map<String, String> dfMap3 = new HashMap<>();
        for (Map.Entry<String, String> entry : commonStatData.dfGATPData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.dfSumData.containsKey(mapKey)) {
                dfMap3.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
            }
        }

        List<Entry<String, String>> dfMaxList3 = ConsDataHandler.getMaxMin(dfMap3, "max", 5);
        Iterator<Entry<String, String>> dfMaxIter3 = dfMaxList3.iterator();
        Entry<String, String> dfMaxEntry3;
        StringBuffer dfMaxStr3 = new StringBuffer("");
        while (dfMaxIter3.hasNext()) {
            dfMaxEntry3 = dfMaxIter3.next();
            dfMaxStr3.append(dfMaxEntry3.getKey()).append(dfMaxEntry3.getValue()).append("%").append("、");
        }
        dataMap.put("PassportHMTRatioTop5", ConsDataHandler.replaceLast(dfMaxStr3.toString(), ""));

        // Central ratios for the same five categories as the other fill methods, written under
        // PassportHMTR* keys.
        for (Map.Entry<String, String> entry : commonStatData.zyGATPData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.zySumData.containsKey(mapKey)) {
                switch (mapKey) {
                    case "部委机关、参公单位":
                        dataMap.put("PassportHMTRBWJG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管高校":
                        dataMap.put("PassportHMTRZGGX", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管金融企业":
                        dataMap.put("PassportHMTRZYJR", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "中管企业":
                        dataMap.put("PassportHMTRZYQY", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                        break;
                    case "非参公事业单位":
                        dataMap.put("PassportHMTRZYFCG", ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Writes the exit-flag count and ratio, then assembles one sentence with this year's total
     * from getPassportCount, the change from last year, and a per-region breakdown.
     */
    private void fillAbroadHMT(Map<String, Object> dataMap, Map<String, Object> currentYearParam){
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(currentYearParam);

        // Stores the raw counter string, unlike the other counts, which go through
        // convertWRemoveZero.
        dataMap.put("AbroadForPrivateHMTCount", commonStatData.goGATPData.get("goGATPCount") );
        String rate4 = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.goGATPData.get("goGATPCount")),
            Integer.parseInt(commonStatData.passportData.get("allTotal")));
        dataMap.put("AbroadForPrivateHMTRatio", rate4);
        int HMTCount = 0;//本年度人次
        // The year total is taken from the "count" of the first returned row only. With no rows it
        // stays 0.
        List<Map<String, Object>> HMTList = mapper.getPassportCount(t_queryParam);
        if (!HMTList.isEmpty()) {
            HMTCount = Integer.parseInt(HMTList.get(0).get("count").toString());
        }
        // The sentence starts with this year's total followed by the phrase introducing the
        // comparison to the previous year.
        StringBuffer goGAT = new StringBuffer("");
        goGAT.append(HMTCount + "").append("人次，较上一年度");

        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        // As in fillAbroad, the last-year query carries only the year, one less than the current
        // one.
        t_queryParamLastYear.put("year", (Integer.parseInt(t_queryParam.get("year") + "") - 1) + "");
        List<Map<String, Object>> HMTLastList = mapper.getPassportCount(t_queryParamLastYear);
        int HMTCountLast = 0;//上一年度人次
        if (!HMTLastList.isEmpty()) {
            HMTCountLast = Integer.parseInt(HMTLastList.get(0).get("count").toString());
        }
        // Equal totals are reported as an increase of zero.
        if (HMTCount >= HMTCountLast) {
            goGAT.append("增加" + ConsDataHandler.convertWRemoveZero((HMTCount - HMTCountLast) + ""));
        } else {
            goGAT.append("减少" + ConsDataHandler.convertWRemoveZero((HMTCountLast - HMTCount) + ""));
        }

        // Rows grouped by region. Each region code is resolved under code type "specialReg", and
        // rows whose code is not found are left out of the text.
        t_queryParam.put("groupBy", "to_area");
        List<Map<String, Object>> t_groupByToArea1 = mapper.getPassportCount(t_queryParam);
        t_queryParam.remove("groupBy");
        if (CollectionUtils.isNotEmpty(t_groupByToArea1)) {
            // This connecting phrase is appended only when region rows exist, so without them the
            // sentence ends at the year-over-year change.
            goGAT.append("万人次，其中，");
            for (Map<String, Object> t_data : t_groupByToArea1) {
                SysCodePojo byTypeFlagAndCode = sysCodeMapper.getByTypeFlagAndCode("specialReg", t_data.get("column") == null ? "" : t_data.get("column").toString(), null);
                if (byTypeFlagAndCode != null) {
                    goGAT.append("往来").append(byTypeFlagAndCode.getCodeName()).append(t_data.get("count") + "").append("人次、");
                }
            }
        }
        // replaceLast receives the full sentence, which ends with "、" whenever at least one region
        // item was appended.
        dataMap.put("AbroadForPrivateHMTTotal", ConsDataHandler.replaceLast(goGAT.toString(), ""));
    }


    /**
     * Runs the four fill steps against counters already filled by process. fillAbroad and
     * fillAbroadHMT receive the same currentYearParam, which stays unchanged because each step
     * queries with its own copy.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        fillPassport(dataMap);
        fillAbroad(dataMap, currentYearParam);
        fillPassportHMT(dataMap);
        fillAbroadHMT(dataMap, currentYearParam);
    }
}
