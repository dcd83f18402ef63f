/*
 * Tallies emigration and overseas-posting figures from detail records and turns them into report
 * values in dataMap. Each process call adds one record to the counters in commonStatData. fillData
 * then reads those counters and combines them with mapper queries: prior-year totals, emigration
 * category counts, unit names for the top central units and regional counts. All process calls
 * must finish before fillData runs, because fillData only reads what the counters hold at that
 * moment. Counts are stored as numeric strings and raised through StatDataHelper.increaseIntData.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * One instance collects counters through process and reports them once through fillData.
 */
public class BureauEmigrateProcessor extends StatProcessor {
    // 统计数据结构：
    // map key : 亲属移居类型
    // map val : 统计数值
    private Map<String, CommonStatData> statData;

    // 统计数据结构
    private CommonStatData commonStatData;

    /**
     * Used only by fillData. The no-arg constructor leaves it null, so fillData needs an instance
     * built with the four-argument constructor.
     */
    private BureauSynthesisMapper mapper;

    // 用于：获取本年报告人的个数
    private int thisYearReporterCount;

    // 用于：获取上年报告人的个数
    private int lastYearReporterCount;

    /**
     * Only its "year" entry is read, as the year for the unit-name lookups in fillData.
     */
    private Map<String, String> commonParam;

    // 移居类型：全部
    private final String FAMILY_EMIGRATE_TYPE_ALL = "1";
    // 移居类型：含配偶
    private final String FAMILY_EMIGRATE_TYPE_CONTAIN_SPOUSE = "2";
    // 移居类型：只有配偶
    private final String FAMILY_EMIGRATE_TYPE_ONLY_SPOUSE = "3";
    // 子女：只有未婚子女
    private final String FAMILY_EMIGRATE_TYPE_NOT_MARRIED_CHILD = "4";
    // 子女：只有已婚子女
    private final String FAMILY_EMIGRATE_TYPE_MARRIED_CHILD = "5";
    // 子女：带随机子女
    private final String FAMILY_EMIGRATE_TYPE_SOME_CHILD = "6";

    /**
     * Creates one counter set per emigrate type code, plus the shared counter set that process and
     * fillData use.
     */
    public BureauEmigrateProcessor() {
        // 初始化统计数据结构
        this.statData = new HashMap<>();
        for (String type : new String[]{FAMILY_EMIGRATE_TYPE_ALL, FAMILY_EMIGRATE_TYPE_CONTAIN_SPOUSE, FAMILY_EMIGRATE_TYPE_ONLY_SPOUSE, FAMILY_EMIGRATE_TYPE_NOT_MARRIED_CHILD, FAMILY_EMIGRATE_TYPE_MARRIED_CHILD, FAMILY_EMIGRATE_TYPE_SOME_CHILD}) {
            statData.put(type, new CommonStatData());
        }
        this.commonStatData = new CommonStatData();
    }

    /**
     * Chains to the no-arg constructor first, so the counter maps exist before the injected values
     * are set.
     */
    public BureauEmigrateProcessor(int thisYearReporterCount, int lastYearReporterCount, BureauSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.mapper = mapper;
        this.commonParam = commonParam;
    }

    /**
     * Called once per detail record. Every call raises allCount, so allCount ends as the number of
     * records seen, and fillData uses it as the denominator of the posted-abroad ratio.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        //1.param 亲属移居类型
        String emigrateType = detail.getFamilyEmigrateType();

        //2.param 驻外任职人数
        int stationedCount = detail.getAbroadJobCount();

        //3.param 当前单位版本
        String version = detail.getUnitVersion();
        // A null version becomes empty so the equals checks below can run. An empty version
        // matches no branch, so the record still counts toward NudeCount but adds no area or unit
        // tally.
        if (version == null) {
            version = "";
        }

        //4.统计如下两块
        //4.1 随迁
        StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "allCount", 1);

        // A blank type means only allCount moves. Any non-blank value, even one outside codes 1 to
        // 6, counts toward emigrateCount.
        if (StringUtils.isNotBlank(emigrateType)) {
            StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "emigrateCount", 1);

            // 4.1.1 赤裸&随配偶
            if (FAMILY_EMIGRATE_TYPE_ALL.equals(emigrateType) || FAMILY_EMIGRATE_TYPE_CONTAIN_SPOUSE.equals(emigrateType) || FAMILY_EMIGRATE_TYPE_ONLY_SPOUSE.equals(emigrateType) || FAMILY_EMIGRATE_TYPE_NOT_MARRIED_CHILD.equals(emigrateType)) {
                // Codes 1 to 4 count here. For example, type "2" with version "05" and area "X"
                // adds one to NudeCount and one to nudeDFData under key "X".
                StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "NudeCount", 1);

                // Versions 04 to 08 tally by area and 02 to 03 by parent unit id. Other versions,
                // or a blank area or unit id, add nothing to either map.
                if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                    if (StringUtils.isNotBlank(detail.getArea())) {
                        StatDataHelper.increaseIntData(this.commonStatData.nudeDFData, detail.getArea(), 1);
                    }
                } else if (version.equals("02") || version.equals("03")) {
                    if (StringUtils.isNotBlank(detail.getPUnitId())) {
                        StatDataHelper.increaseIntData(this.commonStatData.nudeZYData, detail.getPUnitId(), 1);
                    }
                }
            }

            // 4.1.2 只带子女：带已婚子女或带随机子女
            if (FAMILY_EMIGRATE_TYPE_MARRIED_CHILD.equals(emigrateType) || FAMILY_EMIGRATE_TYPE_SOME_CHILD.equals(emigrateType)) {
                // Codes 5 and 6 do not overlap codes 1 to 4, so a record adds to at most one of
                // NudeCount and MigrateCountOnlySon.
                StatDataHelper.increaseIntData(this.commonStatData.emigrateData, "MigrateCountOnlySon", 1);
            }
        }

        //4.2 驻外
        if (stationedCount > 0) {
            // The first counter counts records that have any posting. The second adds each
            // record's own number, so records with 2 and 1 postings give 2 and 3.
            StatDataHelper.increaseIntData(this.commonStatData.stationedAbroadData, "stationedAbroadCount", 1);
            StatDataHelper.increaseIntData(this.commonStatData.stationedAbroadData, "stationedAbroadSpouseCount", stationedCount);
        }
    }

    /**
     * Writes fixed keys into dataMap from the counters and mapper results. currentYearParam must
     * hold "year" as an integer string, because the prior year is derived by parsing it.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // The caller's map is copied rather than changed. The last-year copy is built from it and
        // then given year minus one, so "2023" becomes "2022".
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        Map<String, Object> t_queryParamLastYear = new HashMap<String, Object>();
        t_queryParam.putAll(currentYearParam);
        t_queryParamLastYear.putAll(t_queryParam);
        t_queryParamLastYear.put("year", Integer.parseInt(t_queryParam.get("year") + "") - 1 + "");

        //1.	报告范围内随迁共 X 万人
        dataMap.put("MigrateCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.emigrateData.get("emigrateCount")));

        //2.	随迁方式：按类别 01、02、03 分别统计人数
        t_queryParam.put("type", "01");
        // Only rows with category 01, 02 or 03 are read. A category that is absent stays "0", and
        // when two rows share a category the later row wins.
        List<Map<String, Object>> mapMaxList = mapper.getEmigrateCtgCount(t_queryParam);
        Map<String, String> t_result = new HashMap<String, String>();
        String countType1 = "0";
        String countType2 = "0";
        String countType3 = "0";
        StringBuffer t_retTypeBF = new StringBuffer("");
        if (mapMaxList != null && mapMaxList.size() > 0) {
            for (int i = 0; i < mapMaxList.size(); i++) {
                if ("01".equals(mapMaxList.get(i).get("emigctg"))) {
                    countType1 = mapMaxList.get(i).get("count") + "";
                } else if ("02".equals(mapMaxList.get(i).get("emigctg"))) {
                    countType2 = mapMaxList.get(i).get("count") + "";
                } else if ("03".equals(mapMaxList.get(i).get("emigctg"))) {
                    countType3 = mapMaxList.get(i).get("count") + "";
                }
            }
        }
        dataMap.put("MigrateType1Count", ConsDataHandler.convertWRemoveZero(countType1));
        dataMap.put("MigrateType2Count", ConsDataHandler.convertWRemoveZero(countType2));
        dataMap.put("MigrateType3Count", ConsDataHandler.convertWRemoveZero(countType3));

        //3.	本次报告较上次报告（增加/减少）了 X 人
        List<Map<String, Object>> mapList = mapper.getEmigrateYearCount(t_queryParamLastYear);
        String lastYearCount = "0";
        if (mapList != null && mapList.size() > 0) {
            lastYearCount = mapList.get(0).get("count") + "";
        }
        // This pass's emigrateCount is set against the prior-year query result. diffCount is
        // parsed with BigDecimal, so it must come back as a numeric string.
        String diffCount = ConsDataHandler.getDifferenceRemoveZero(this.commonStatData.emigrateData.get("emigrateCount"), lastYearCount);
        dataMap.put("MigrateIncreaseCount", ConsDataHandler.getTextCm(new BigDecimal(diffCount).doubleValue(),
                ConsDataHandler.TextTypeEnum.VALUE));

        //4.	有 XX 人带配偶赤裸且在国内
        dataMap.put("NudeCount", Integer.parseInt(this.commonStatData.emigrateData.get("NudeCount")));

        //6.赤裸人员较上一年增加/减少人数
        t_queryParamLastYear.put("type", "nude");
        // Repeats the prior-year query with type "nude" added. The key is removed again before
        // this map is reused for the posted-abroad query.
        List<Map<String, Object>> nudeMapList = mapper.getEmigrateYearCount(t_queryParamLastYear);
        String nudelastYearCount = "0";
        if (nudeMapList != null && nudeMapList.size() > 0) {
            nudelastYearCount = nudeMapList.get(0).get("count") + "";
        }
        String nudeDiffCount = ConsDataHandler.getDifferenceRemoveZero(this.commonStatData.emigrateData.get("NudeCount"), nudelastYearCount);
        dataMap.put("NudeIncreaseCount", ConsDataHandler.getTextCm(new BigDecimal(nudeDiffCount).doubleValue(),
                ConsDataHandler.TextTypeEnum.VALUE));

        //7.只带子女随迁（已婚子女或随机子女）
        t_queryParamLastYear.remove("type");
        // This value comes from the counter filled in process for codes 5 and 6, with no
        // prior-year comparison.
        dataMap.put("MigrateCountOnlySon", ConsDataHandler.convertWRemoveZero(this.commonStatData.emigrateData.get("MigrateCountOnlySon")));

        //5.  赤裸配偶较多的单位有A ,B,C（赤裸人员排名前五的地方）-地方
        List<Map.Entry<String, String>> dfMaxList = ConsDataHandler.getMaxMin(this.commonStatData.nudeDFData, "max", 5);
        Iterator<Map.Entry<String, String>> dfMaxIter = dfMaxList.iterator();
        StringBuffer dfMaxStr = new StringBuffer("");
        while (dfMaxIter.hasNext()) {
            Map.Entry<String, String> entry = dfMaxIter.next();
            dfMaxStr.append(entry.getKey()).append(entry.getValue()).append("人").append("、");
        }
        dataMap.put("NudeCountTop5", ConsDataHandler.replaceLast(dfMaxStr.toString(), ""));

        //5.  赤裸配偶较多的单位有A ,B,C（赤裸人员排名前五的地方）-中央单位
        Map<String, String> param = new HashMap<>();
        // Unit lookups take their year from commonParam, not from currentYearParam.
        param.put("year", commonParam.get("year"));
        List<Map.Entry<String, String>> zyMaxList = ConsDataHandler.getMaxMin(this.commonStatData.nudeZYData, "max", 5);
        Iterator<Map.Entry<String, String>> zyMaxIter = zyMaxList.iterator();
        StringBuffer zyMaxStr = new StringBuffer("");
        while (zyMaxIter.hasNext()) {
            Map.Entry<String, String> entry = zyMaxIter.next();
            param.put("unitId", entry.getKey());
            // Runs one query per listed unit, at most five. A missing row or name gives an empty
            // name, but the count is still appended.
            Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
            String unitName = (stringObjectMap != null && stringObjectMap.get("name") != null) ? stringObjectMap.get("name").toString() : "";
            zyMaxStr.append(unitName).append(entry.getValue()).append("人").append("、");
        }
        dataMap.put("NudeCountTop5ZY", ConsDataHandler.replaceLast(zyMaxStr.toString(), ""));

        //8.报告范围内共有 XXX 人驻外任职
        dataMap.put("AbroadLivingCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.stationedAbroadData.get("stationedAbroadCount")));

        //9.驻外占比
        String t_cadreRateAbroad = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(this.commonStatData.stationedAbroadData.get("stationedAbroadCount")),
                Integer.parseInt(this.commonStatData.emigrateData.get("allCount")));
        // The ratio divides records with a posting by allCount, which covers every processed
        // record and not only emigrating ones; for example, 3 and 60.
        dataMap.put("AbroadLivingRatio", t_cadreRateAbroad);

        //10.报告范围内驻外任职人数较上次报告（增加/减少）了 XX 人
        List<Map<String, Object>> mapList1 = mapper.getStationAbroadYearCount(t_queryParamLastYear);
        String lastYearCount1 = "0";
        if (mapList1 != null && mapList1.size() > 0) {
            lastYearCount1 = mapList1.get(0).get("count") + "";
        }
        String diffCount1 = ConsDataHandler.getDifferenceRemoveZero(this.commonStatData.stationedAbroadData.get("stationedAbroadCount"), lastYearCount1);
        dataMap.put("AbroadLivingCountLast", ConsDataHandler.getTextCm(new BigDecimal(diffCount1).doubleValue(),
                ConsDataHandler.TextTypeEnum.VALUE));

        //11.驻外任职人员配偶人数
        dataMap.put("AbroadSpouseCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.stationedAbroadData.get("stationedAbroadSpouseCount")));

        //12.分布较多的地区（前十）
        t_queryParam.put("groupBy", "e.region");
        // Region rows may hold a comma-separated list in "column", and each listed region is
        // credited with the row's full count.
        StringBuilder regionStr = new StringBuilder();
        List<Map<String, Object>> t_dataList = mapper.getEmigrateChildrenCount(t_queryParam);
        Map<String, Integer> areaMap = Maps.newHashMap();
        Integer value = null;
        if (CollectionUtils.isNotEmpty(t_dataList)) {
            for (Map<String, Object> t_data : t_dataList) {
                if (t_data.get("column") != null) {
                    String str = t_data.get("column").toString();
                    if (str.contains(",")) {
                        for (String s : str.split(",")) {
                            // For example, rows ("A,B", 3) and ("A", 2) give A = 5 and B = 3. The
                            // count must be an integer string.
                            value = areaMap.get(s) == null ? 0 : Integer.parseInt(areaMap.get(s).toString());
                            areaMap.put(s, value + Integer.parseInt(t_data.get("count").toString()));
                        }
                    } else {
                        value = areaMap.get(str) == null ? 0 : Integer.parseInt(areaMap.get(str).toString());
                        areaMap.put(str, value + Integer.parseInt(t_data.get("count").toString()));
                    }
                }
            }
            // 按数值降序排序
            List<Map.Entry<String, Integer>> entryList = Lists.newArrayList(areaMap.entrySet());
            // Sorts in descending order of total. Collections.sort is stable, so ties keep the
            // HashMap iteration order, and that order is unspecified.
            Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> entry1, Map.Entry<String, Integer> entry2) {
                    return entry2.getValue() - entry1.getValue();
                }
            });
            Iterator<Map.Entry<String, Integer>> items = entryList.iterator();
            int i = 0;
            while (items.hasNext()) {
                Map.Entry<String, Integer> entry = items.next();
                // Only the first ten entries are appended. The loop still walks the remaining
                // entries without effect.
                if (i < 10) {
                    i++;
                    regionStr.append(entry.getKey()).append(ConsDataHandler.convertWRemoveZero(entry.getValue() + "")).append("万人").append("、");
                }
            }
            dataMap.put("AbroadLivingTop10Text", ConsDataHandler.replaceLast(regionStr.toString(), ""));
        } else {
            // When the query returns no rows, the key is set to an empty string rather than left
            // absent.
            dataMap.put("AbroadLivingTop10Text", "");
        }
    }

    /**
     * Counters are strings seeded to "0", so fillData can call Integer.parseInt on them even if
     * process never ran. The area and unit maps start empty and gain a key on the first increment.
     */
    class CommonStatData {
        // 亲属随迁部分统计
        Map<String, String> emigrateData;

        // 驻外任职部分统计
        Map<String, String> stationedAbroadData;

        // 赤裸随配偶地方统计
        Map<String, String> nudeDFData;

        // 赤裸随配偶中央单位统计
        Map<String, String> nudeZYData;

        public CommonStatData() {
            this.emigrateData = new HashMap<>();
            this.stationedAbroadData = new HashMap<>();
            this.nudeDFData = new HashMap<>();
            this.nudeZYData = new HashMap<>();

            this.emigrateData.put("allCount", "0");
            this.emigrateData.put("emigrateCount", "0");
            this.emigrateData.put("NudeCount", "0");
            this.emigrateData.put("MigrateCountOnlySon", "0");
            this.stationedAbroadData.put("stationedAbroadCount", "0");
            this.stationedAbroadData.put("stationedAbroadSpouseCount", "0");
        }
    }
}
