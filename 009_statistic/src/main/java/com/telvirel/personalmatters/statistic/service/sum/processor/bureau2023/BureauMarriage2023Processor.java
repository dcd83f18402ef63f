/*
 * Accumulates marriage statistics for a yearly report from per-person detail records, then turns
 * them into report values. process is called once per record and adds to counters held in a shared
 * CommonStatData. fillData then reads those counters into the output map, computing proportions,
 * top-5 texts and a change against last year that asks the mapper for last year's count. Records
 * are split by unit version: "04" to "08" are tallied per parent unit id, and "02" and "03" per
 * unit category from the inherited getUnitCategory. The counters are never reset, so one instance
 * serves a single pass: every process call first, then fillData.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 婚姻综述指标处理类
 */
public class BureauMarriage2023Processor extends Bureau2023Processor {

    /**
     * Used by fillData for unit names through getUnitName and for the previous year's count of
     * people whose children married foreign or stateless persons.
     */
    private BureauSynthesis2023Mapper mapper;

    /**
     * Filled by process and read by fillData. It is created once in the constructor and never
     * cleared, so each instance covers one pass over the records.
     */
    private CommonStatData commonStatData;

    /**
     * Lower bound when deciding whether a marriage change happened this year.
     */
    private Date currentYearFirstDay;

    /**
     * Unit lookup passed to the inherited getUnitCategory and getUnitName helpers.
     */
    private Map<String, SysUnit> sysUnitMap;

    /**
     * Sent to the mapper as the "year" parameter when fetching last year's foreign-marriage count.
     */
    private String lastYear;
    private String currentYear;

    public BureauMarriage2023Processor(
            String lastYear,
            String currentYear,
            BureauSynthesis2023Mapper mapper,
            Map<String, SysUnit> sysUnitMap) {
        // currentYear must be a four-digit year for the "yyyyMMdd" pattern to give the first of
        // January; for example, "2023" is parsed from "20230101".
        this.currentYearFirstDay = DateUtils.parse(currentYear+"0101", "yyyyMMdd");
        this.mapper = mapper;
        this.sysUnitMap = sysUnitMap;
        this.commonStatData = new BureauMarriage2023Processor.CommonStatData();
        this.lastYear = lastYear;
        this.currentYear = currentYear;
    }

    /**
     * Adds one person record to the counters. "04" to "08" are counted by parent unit id, and "02"
     * and "03" by unit category. Any other version, including a missing one, reaches only the
     * totals that do not depend on the unit. Marriage changes are counted only when the marriage
     * state is present and the change date lies between the first day of the current year and the
     * record's report date, as DateUtils.inPeriod judges it.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {

        String marriageState = detail.getMarriageState();
        String version = detail.getUnitVersion();
        // Replacing null with "" lets the equals checks below run without null checks.
        if (version==null) version = "";
        // 获取单位分类
        String unitCategory = getUnitCategory(this.sysUnitMap, detail.getPUnitId(), true);

        // 版本04~08：按单位统计
        if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
            // Per-unit total, the denominator of the per-unit divorce ratio in fillData.
            StatDataHelper.increaseIntData(this.commonStatData.dfMarryData, detail.getPUnitId(), 1);
        }
        // 版本02、03：按单位分类统计
        else if (version.equals("02") || version.equals("03")) {
            // Per-category total, the denominator of the DivorcedZyProportion values.
            StatDataHelper.increaseIntData(this.commonStatData.zyMarryData, unitCategory, 1);
        }

        // 婚姻状况
        if (marriageState != null) {
            if ("01".equals(marriageState)) {
                StatDataHelper.increaseIntData(this.commonStatData.marryData, "notMarriedPersonCount", 1);
            } else if ("02".equals(marriageState)) {
                StatDataHelper.increaseIntData(this.commonStatData.marryData, "marriedPersonCount", 1);
            } else if ("03".equals(marriageState)) {
                // A divorced person also adds to the divorce numerator of their unit or category,
                // using the same version split as the totals above.
                StatDataHelper.increaseIntData(this.commonStatData.marryData, "divorcedPersonCount", 1);

                // 按单位的离异统计
                if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                    // Blank unit ids are left out of the divorce count. fillData ranks only unit
                    // ids that are present in both the divorce and total maps.
                    if (StringUtils.isNotBlank(detail.getPUnitId())) {
                        StatDataHelper.increaseIntData(this.commonStatData.dfMarryLYData, detail.getPUnitId(), 1);
                    }
                } else if (version.equals("02") || version.equals("03")) {
                    StatDataHelper.increaseIntData(this.commonStatData.zyMarryLYData, unitCategory, 1);
                }

            } else if ("04".equals(marriageState)) {
                StatDataHelper.increaseIntData(this.commonStatData.marryData, "widowedPersonCount", 1);
            }
            // 婚姻变化状况
            if ("02".equals(detail.getMarriageChangeSituation()) && DateUtils.inPeriod(detail.getMarriageChangeDate(), this.currentYearFirstDay, detail.getReportDate())) {
                // The branches are exclusive. A situation code outside "02" to "05", or a date
                // outside the period, adds to none of the four this-year counters.
                StatDataHelper.increaseIntData(this.commonStatData.marryData, "thisYearMarriedPersonCount", 1);
            } else if ("03".equals(detail.getMarriageChangeSituation()) && DateUtils.inPeriod(detail.getMarriageChangeDate(), this.currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(this.commonStatData.marryData, "thisYearReMarriedPersonCount", 1);
            } else if ("04".equals(detail.getMarriageChangeSituation()) && DateUtils.inPeriod(detail.getMarriageChangeDate(), this.currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(this.commonStatData.marryData, "thisYearDivorcedPersonCount", 1);
            } else if ("05".equals(detail.getMarriageChangeSituation()) && DateUtils.inPeriod(detail.getMarriageChangeDate(), this.currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(this.commonStatData.marryData, "thisYearWidowedPersonCount", 1);
            }
        }
        // 子女与外籍及港澳台婚配情况
        // 外国籍人、无国籍人
        if ((detail.getChildForeignMarriageCount() > 0) || (detail.getChildStatelessMarriageCount() > 0)) {
            // Counted once per person when either child count is positive; for example, counts of
            // 2 and 1 still add 1.
            StatDataHelper.increaseIntData(this.commonStatData.InterMarryData, "marriedInterCount", 1);
        }
        // 港澳台
        if ((detail.getChildGAMarriageCount() > 0) || (detail.getChildTWMarriageCount() > 0) || (detail.getChildAOMarriageCount() > 0)) {
            // Same per-person rule for the three counts under the 港澳台 heading.
            StatDataHelper.increaseIntData(this.commonStatData.GATMarryData, "MarryGATCount", 1);
        }
        // 按单位统计子女与外籍及港澳台婚配人数
        if ((detail.getChildForeignMarriageCount() > 0) || (detail.getChildStatelessMarriageCount() > 0) || (detail.getChildGAMarriageCount() > 0)
                || (detail.getChildTWMarriageCount() > 0) || (detail.getChildAOMarriageCount() > 0)) {
            // 版本04~08：按单位统计
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                // Persons with any matching child are also tallied by unit or category for the
                // MarryTop5 and MarryTop5ZY texts.
                StatDataHelper.increaseIntData(this.commonStatData.sumDFData, detail.getPUnitId(), 1);
            }
            // 版本02、03：按单位分类统计
            else if (version.equals("02") || version.equals("03")) {
                StatDataHelper.increaseIntData(this.commonStatData.sumZYData, unitCategory, 1);
            }
        }
    }

    /**
     * Writes the accumulated counters into dataMap and must run after every process call.
     * Proportions go through ConsDataHandler.getProportion100RemoveZero. Ranked texts come from
     * ConsDataHandler.getMaxMin with a limit of 5, with each entry followed by "、" before
     * replaceLast is applied. Beyond the counters, it reads only unit names and last year's
     * foreign count.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        Map<String, Object> t_queryParam = new HashMap<>();
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParam.putAll(currentYearParam);
        t_queryParamLastYear.putAll(t_queryParam);
        // The last-year copy differs only in "year", which is one less than the current value; for
        // example, "2023" gives "2022". The year value must parse as an integer.
        t_queryParamLastYear.put("year", (Integer.parseInt(t_queryParam.get("year") + "") - 1) + "");

        // 已婚数
        dataMap.put("MarriedCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.marryData.get("marriedPersonCount")));
        // 未婚数
        dataMap.put("NoMarriedCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.marryData.get("notMarriedPersonCount")));
        // 离异数
        dataMap.put("DivorcedCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.marryData.get("divorcedPersonCount")));
        // 丧偶数
        dataMap.put("WidowedCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.marryData.get("widowedPersonCount")));
        // 当年结婚数
        dataMap.put("MarriedCountInThisYear", this.commonStatData.marryData.get("thisYearMarriedPersonCount"));
        // 当年离异数
        dataMap.put("DivorcedCountInThisYear", this.commonStatData.marryData.get("thisYearDivorcedPersonCount"));
        // 当年丧偶数
        dataMap.put("WidowedCountInThisYear", this.commonStatData.marryData.get("thisYearWidowedPersonCount"));
        // 当年再婚数
        dataMap.put("RemarryCountInThisYear", this.commonStatData.marryData.get("thisYearReMarriedPersonCount"));
        // 当年婚变合计
        int thisYearMarriedTotal = this.parseInt(this.commonStatData.marryData.get("thisYearMarriedPersonCount"))
                + this.parseInt(this.commonStatData.marryData.get("thisYearDivorcedPersonCount"))
                + this.parseInt(this.commonStatData.marryData.get("thisYearWidowedPersonCount"))
                + this.parseInt(this.commonStatData.marryData.get("thisYearReMarriedPersonCount"));
        // Sum of the four this-year change counters; for example, 3 married, 1 divorced, 0 widowed
        // and 2 remarried give 6.
        dataMap.put("MarriedTotalInThisYear", thisYearMarriedTotal);

        int marriedPersonCount = this.parseInt(this.commonStatData.marryData.get("marriedPersonCount"));
        int notMarriedPersonCount = this.parseInt(this.commonStatData.marryData.get("notMarriedPersonCount"));
        int divorcedPersonCount = this.parseInt(this.commonStatData.marryData.get("divorcedPersonCount"));
        int widowedPersonCount = this.parseInt(this.commonStatData.marryData.get("widowedPersonCount"));
        // Only persons with state "01" to "04" are in t, so a person with no state or another code
        // is left out. For example, 5 divorced among 100 such persons gives
        // getProportion100RemoveZero(5, 100).
        int t = marriedPersonCount + notMarriedPersonCount + divorcedPersonCount + widowedPersonCount;
        // 离异比例：离异数占人员总数的比例
        dataMap.put("DivorcedProportion", ConsDataHandler.getProportion100RemoveZero(divorcedPersonCount, t));

        // 离异比例最高的5个单位及其占比
        Map dfMap = new HashMap();
        // Ratio per unit is the divorced count over the unit's total. Units with no divorced
        // person have no entry here and cannot rank.
        for (Map.Entry<String, String> entry : this.commonStatData.dfMarryLYData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            // Units with no total entry are skipped rather than divided.
            if (this.commonStatData.dfMarryData.containsKey(mapKey)) {
                dfMap.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, this.commonStatData.dfMarryData.get(mapKey)));
            }
        }
        // Keeps at most five entries, selected as "max" by ConsDataHandler.getMaxMin.
        List<Map.Entry<String, String>> dfMaxList = ConsDataHandler.getMaxMin(dfMap, "max", 5);
        Iterator<Map.Entry<String, String>> dfMaxIter = dfMaxList.iterator();
        StringBuffer dfMaxStr = new StringBuffer("");
        while (dfMaxIter.hasNext()) {
            Map.Entry<String, String> entry = dfMaxIter.next();
            // Unit names are looked up for the current report year held in t_queryParam.
            String name = getUnitName(mapper, sysUnitMap, entry.getKey(), t_queryParam.get("year").toString());
            dfMaxStr.append(name).append(entry.getValue()).append("%").append("、");
        }
        dataMap.put("DivorcedTop5Text", ConsDataHandler.replaceLast(dfMaxStr.toString(), ""));

        // Five fixed category labels. A category with no records yields null, which parseInt turns
        // into 0. Categories outside these labels are counted but not reported here.
        int zylyCnt1 = this.parseInt(this.commonStatData.zyMarryLYData.get("部委机关、参公单位"));
        int zylyCnt2 = this.parseInt(this.commonStatData.zyMarryLYData.get("非参公事业单位"));
        int zylyCnt3 = this.parseInt(this.commonStatData.zyMarryLYData.get("中管金融企业"));
        int zylyCnt4 = this.parseInt(this.commonStatData.zyMarryLYData.get("中管企业"));
        int zylyCnt5 = this.parseInt(this.commonStatData.zyMarryLYData.get("中管高校"));

        int zyCnt1 = this.parseInt(this.commonStatData.zyMarryData.get("部委机关、参公单位"));
        int zyCnt2 = this.parseInt(this.commonStatData.zyMarryData.get("非参公事业单位"));
        int zyCnt3 = this.parseInt(this.commonStatData.zyMarryData.get("中管金融企业"));
        int zyCnt4 = this.parseInt(this.commonStatData.zyMarryData.get("中管企业"));
        int zyCnt5 = this.parseInt(this.commonStatData.zyMarryData.get("中管高校"));

        dataMap.put("DivorcedZyProportion1", ConsDataHandler.getProportion100RemoveZero(zylyCnt1, zyCnt1));
        dataMap.put("DivorcedZyProportion2", ConsDataHandler.getProportion100RemoveZero(zylyCnt2, zyCnt2));
        dataMap.put("DivorcedZyProportion3", ConsDataHandler.getProportion100RemoveZero(zylyCnt3, zyCnt3));
        dataMap.put("DivorcedZyProportion4", ConsDataHandler.getProportion100RemoveZero(zylyCnt4, zyCnt4));
        dataMap.put("DivorcedZyProportion5", ConsDataHandler.getProportion100RemoveZero(zylyCnt5, zyCnt5));

        // 与外籍及港澳台婚配情况
        // 子女与外国籍人、无国籍人婚配人数
        dataMap.put("MarryForeignersCount", this.parseInt(this.commonStatData.InterMarryData.get("marriedInterCount")));

        Map<String, String> param = new HashMap<>();
        param.put("year", this.lastYear);
        // Uses the lastYear field, not the year in currentYearParam.
        int lastYearCount = mapper.getMarriedForeignersCount(param);
        int currentYearCount = this.parseInt(this.commonStatData.InterMarryData.get("marriedInterCount"));
        String MarryForeignersCountChange = "";
        // Equal counts give "增加0"; for example, 12 now and 15 last year give "减少3".
        if (currentYearCount >= lastYearCount) {
            MarryForeignersCountChange = "增加"+(currentYearCount - lastYearCount);
        } else {
            MarryForeignersCountChange = "减少"+(lastYearCount - currentYearCount);
        }
        // 与上年相比
        dataMap.put("MarryForeignersCountChange", MarryForeignersCountChange);

        // 港澳台
        dataMap.put("MarryGATCount", this.parseInt(this.commonStatData.GATMarryData.get("MarryGATCount")));

        // 按单位统计人数最多的5个单位
        List<Map.Entry<String, String>> dfSumMaxList = ConsDataHandler.getMaxMin(this.commonStatData.sumDFData, "max", 5);
        Iterator<Map.Entry<String, String>> dfSumMaxIter = dfSumMaxList.iterator();
        StringBuffer dfSumMaxStr = new StringBuffer("");
        while (dfSumMaxIter.hasNext()){
            Map.Entry<String, String> entry = dfSumMaxIter.next();
            // Same unit-name lookup, with each count followed by "人".
            String name = getUnitName(mapper, sysUnitMap, entry.getKey(), t_queryParam.get("year").toString());
            dfSumMaxStr.append(name).append(entry.getValue()).append("人").append("、");
        }
        dataMap.put("MarryTop5", ConsDataHandler.replaceLast(dfSumMaxStr.toString(), ""));

        // 按单位分类统计人数最多的5个分类
        List<Map.Entry<String, String>> zySumMaxList = ConsDataHandler.getMaxMin(this.commonStatData.sumZYData, "max", 5);
        Iterator<Map.Entry<String, String>> zySumMaxIter = zySumMaxList.iterator();
        StringBuffer zySumMaxStr = new StringBuffer("");
        while (zySumMaxIter.hasNext()) {
            Map.Entry<String, String> entry = zySumMaxIter.next();
            // Category labels are used as they are, with no name lookup.
            zySumMaxStr.append(entry.getKey()).append(entry.getValue()).append("人").append("、");
        }
        dataMap.put("MarryTop5ZY", ConsDataHandler.replaceLast(zySumMaxStr.toString(), ""));

    }

    /**
     * Reads a stored count. A null value, meaning the key was never set, becomes 0, and a
     * non-numeric string throws NumberFormatException.
     */
    private int parseInt(String s) {
        if (s == null) {
            return 0;
        }
        return Integer.parseInt(s);
    }

    /**
     * 婚姻综述统计用数据
     */
    class CommonStatData {

        /**
         * Person counts by marriage state and by this-year change, under fixed keys seeded with
         * "0".
         */
        Map<String, String> marryData;

        /**
         * Divorced persons per parent unit id, versions "04" to "08".
         */
        Map<String, String> dfMarryLYData;

        /**
         * All persons per parent unit id, versions "04" to "08".
         */
        Map<String, String> dfMarryData;

        /**
         * Divorced persons per unit category, versions "02" and "03".
         */
        Map<String, String> zyMarryLYData;

        /**
         * All persons per unit category, versions "02" and "03".
         */
        Map<String, String> zyMarryData;

        /**
         * Persons with a child married to a foreign or stateless person, under the key
         * "marriedInterCount".
         */
        Map<String, String> InterMarryData;

        /**
         * Persons with a child matched under the 港澳台 heading; process writes only the key
         * "MarryGATCount".
         */
        Map<String, String> GATMarryData;

        /**
         * Persons with any counted child marriage, per parent unit id.
         */
        Map<String, String> sumDFData;

        /**
         * Persons with any counted child marriage, per unit category.
         */
        Map<String, String> sumZYData;

        /**
         * Seeding "0" makes fillData's unparsed this-year values come out as "0" instead of null
         * when no record matched. "MarryGATCount" is not seeded, so it stays absent until a match;
         * fillData reads it through parseInt, which returns 0.
         */
        public CommonStatData() {
            this.marryData = new HashMap<>();
            this.dfMarryLYData = new HashMap<>();
            this.dfMarryData = new HashMap<>();
            this.zyMarryLYData = new HashMap<>();
            this.zyMarryData = new HashMap<>();
            this.InterMarryData = new HashMap<>();
            this.GATMarryData = new HashMap<>();
            this.sumDFData = new HashMap<>();
            this.sumZYData = new HashMap<>();
            this.marryData.put("marriedPersonCount", "0");
            this.marryData.put("notMarriedPersonCount", "0");
            this.marryData.put("divorcedPersonCount", "0");
            this.marryData.put("widowedPersonCount", "0");
            this.marryData.put("thisYearMarriedPersonCount", "0");
            this.marryData.put("thisYearReMarriedPersonCount", "0");
            this.marryData.put("thisYearDivorcedPersonCount", "0");
            this.marryData.put("thisYearWidowedPersonCount", "0");
            this.InterMarryData.put("marriedInterCount", "0");
            this.GATMarryData.put("MarryHKCount", "0");
            this.GATMarryData.put("MarryHKTotal", "0");
            this.GATMarryData.put("MarryMOCount", "0");
            this.GATMarryData.put("MarryMOTotal", "0");
            this.GATMarryData.put("MarryTWCount", "0");
            this.GATMarryData.put("MarryTWTotal", "0");
        }
    }
}
