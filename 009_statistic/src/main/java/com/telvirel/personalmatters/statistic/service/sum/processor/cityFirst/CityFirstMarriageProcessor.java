/*
 * Builds the marriage section of a city-level summary. process is called once per person record
 * and tallies counts into string-valued maps held in a CommonStatData instance. fillData later
 * reads those tallies and puts totals, divorce proportions and top-five texts into the output map.
 * The tallies are instance state, so every process call must come before fillData. Records are
 * split by unit version code into a per-parent-unit group (codes 04 to 08) and a per-category
 * group (codes 02 and 03); other codes only feed the overall counts.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CityFirstMarriageProcessor extends CityFirstProcessor {

    private CityFirstSynthesisMapper mapper;
    private CommonStatData commonStatData;
    /**
     * Set to the first day of the constructor's year and used as the lower bound when counting
     * this year's marriage changes; the currentYear argument of process plays no part in it.
     */
    private Date currentYearFirstDay;
    private Map<String, SysUnit> sysUnitMap;
    private String lastYear;
    private String currentYear;

    public CityFirstMarriageProcessor(String lastYear, String currentYear, CityFirstSynthesisMapper mapper, Map<String, SysUnit> sysUnitMap) {
        // Appends 0101 and parses with yyyyMMdd, so a bare year string Y becomes the date Y0101.
        currentYearFirstDay = DateUtils.parse(currentYear + "0101", "yyyyMMdd");
        this.mapper = mapper;
        this.sysUnitMap = sysUnitMap;
        this.commonStatData = new CommonStatData();
        this.lastYear = lastYear;
        this.currentYear = currentYear;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        String marriageState = detail.getMarriageState();

        String version = detail.getUnitVersion();

        // A null version becomes empty so the equals calls below cannot throw; such a record then
        // joins neither group.
        if (version == null)
            version = "";

        // merge=true folds two categories into the combined key that fillData reads back.
        String unitCategory = getUnitCategory(sysUnitMap, detail.getPUnitId(), true);

        // Every record counts once toward its group's denominator, per parent unit id or per
        // category, whatever its marriage state.
        if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
            StatDataHelper.increaseIntData(commonStatData.dfMarryData, detail.getPUnitId(), 1);
        } else if (version.equals("02") || version.equals("03")) {
            StatDataHelper.increaseIntData(commonStatData.zyMarryData, unitCategory, 1);
        }

        // Records without a marriage state add nothing to the state or change counts, but still
        // count toward the group totals above and the cross-border checks below.
        if (marriageState != null) {
            // 婚姻状况
            if ("01".equals(marriageState)) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "notMarriedPersonCount", 1);
            } else if ("02".equals(marriageState)) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "marriedPersonCount", 1);
            } else if ("03".equals(marriageState)) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "divorcedPersonCount", 1);

                // Divorced records also feed the numerators matched against the denominators
                // above; the per-unit numerator skips a blank parent unit id, while the
                // denominator does not.
                if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                    if (StringUtils.isNotBlank(detail.getPUnitId())) {
                        StatDataHelper.increaseIntData(commonStatData.dfMarryLYData, detail.getPUnitId(), 1);
                    }
                } else if (version.equals("02") || version.equals("03")) {
                    StatDataHelper.increaseIntData(commonStatData.zyMarryLYData, unitCategory, 1);
                }
            } else if ("04".equals(marriageState)) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "widowedPersonCount", 1);
            }
            // 婚姻状况变更情况,01未发生变化 02结婚 03复婚 04离婚 05丧偶
            if ("02".equals(detail.getMarriageChangeSituation()) && DateUtils.inPeriod(detail.getMarriageChangeDate(), currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearMarriedPersonCount", 1);
            } else if ("03".equals(detail.getMarriageChangeSituation()) && DateUtils.inPeriod(detail.getMarriageChangeDate(), currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearReMarriedPersonCount", 1);
            } else if ("04".equals(detail.getMarriageChangeSituation()) && DateUtils.inPeriod(detail.getMarriageChangeDate(), currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearDivorcedPersonCount", 1);
            } else if ("05".equals(detail.getMarriageChangeSituation()) && DateUtils.inPeriod(detail.getMarriageChangeDate(), currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearWidowedPersonCount", 1);
            }
        }
        // 是指至少有一个配偶是外国国籍的国籍的婚姻数
        if ((detail.getChildForeignMarriageCount() > 0) || (detail.getChildStatelessMarriageCount() > 0)) {
            StatDataHelper.increaseIntData(commonStatData.InterMarryData, "marriedInterCount", 1);
        }
        // 港澳台
        if ((detail.getChildGAMarriageCount() > 0) || (detail.getChildTWMarriageCount() > 0) || (detail.getChildAOMarriageCount() > 0)) {
            StatDataHelper.increaseIntData(commonStatData.GATMarryData, "MarryGATCount", 1);
        }
        // Union of the two checks above, credited per parent unit or per category in the same way
        // as the denominators, for the top-five lists.
        if ((detail.getChildForeignMarriageCount() > 0) || (detail.getChildStatelessMarriageCount() > 0) || (detail.getChildGAMarriageCount() > 0)
                || (detail.getChildTWMarriageCount() > 0) || (detail.getChildAOMarriageCount() > 0)) {
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                StatDataHelper.increaseIntData(commonStatData.sumDFData, detail.getPUnitId(), 1);
            } else if (version.equals("02") || version.equals("03")) {
                StatDataHelper.increaseIntData(commonStatData.sumZYData, unitCategory, 1);
            }
        }

    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // Copies the caller's parameters so currentYearParam itself is never changed.
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        Map<String, Object> t_queryParamLastYear = new HashMap<String, Object>();
        t_queryParam.putAll(currentYearParam);
        t_queryParamLastYear.putAll(t_queryParam);
        // The year is parsed and decremented, so N becomes N-1 as a string; a non-integer year
        // throws NumberFormatException.
        t_queryParamLastYear.put("year", Integer.parseInt(t_queryParam.get("year") + "") - 1 + "");

        // State counts pass through convertRemoveZero, while the this-year counts below are put as
        // raw strings.
        dataMap.put("MarriedCount", ConsDataHandler.convertRemoveZero(commonStatData.marryData.get("marriedPersonCount")));
        dataMap.put("NoMarriedCount", ConsDataHandler.convertRemoveZero(commonStatData.marryData.get("notMarriedPersonCount")));
        dataMap.put("DivorcedCount", ConsDataHandler.convertRemoveZero(commonStatData.marryData.get("divorcedPersonCount")));
        dataMap.put("WidowedCount", ConsDataHandler.convertRemoveZero(commonStatData.marryData.get("widowedPersonCount")));
        dataMap.put("MarriedCountInThisYear", commonStatData.marryData.get("thisYearMarriedPersonCount"));

        dataMap.put("DivorcedCountInThisYear", commonStatData.marryData.get("thisYearDivorcedPersonCount"));
        dataMap.put("WidowedCountInThisYear", commonStatData.marryData.get("thisYearWidowedPersonCount"));
        dataMap.put("RemarryCountInThisYear", commonStatData.marryData.get("thisYearReMarriedPersonCount"));
        // Sum of all four this-year change counts, e.g. 3 marriages, 1 divorce, 0 widowed and 2
        // remarriages give 6.
        int thisYearMarriedTotal = parseInt(commonStatData.marryData.get("thisYearMarriedPersonCount"));
        thisYearMarriedTotal += parseInt(commonStatData.marryData.get("thisYearDivorcedPersonCount"));
        thisYearMarriedTotal += parseInt(commonStatData.marryData.get("thisYearWidowedPersonCount"));
        thisYearMarriedTotal += parseInt(commonStatData.marryData.get("thisYearReMarriedPersonCount"));
        dataMap.put("MarriedTotalInThisYear", thisYearMarriedTotal);

        int marriedPersonCount = parseInt(commonStatData.marryData.get("marriedPersonCount"));
        int notMarriedPersonCount = parseInt(commonStatData.marryData.get("notMarriedPersonCount"));
        int divorcedPersonCount = parseInt(commonStatData.marryData.get("divorcedPersonCount"));
        int widowedPersonCount = parseInt(commonStatData.marryData.get("widowedPersonCount"));
        // The base is the sum of the four state counts, so records with no state or an unknown
        // state are left out; e.g. 10 married, 5 unmarried, 3 divorced and 2 widowed give 3 out of
        // 20.
        int totalPersonCount = marriedPersonCount + notMarriedPersonCount + divorcedPersonCount + widowedPersonCount;
        dataMap.put("DivorcedProportion",
                ConsDataHandler.getProportion100RemoveZero(divorcedPersonCount, totalPersonCount));

        // 取离婚占比前五的工作单位
        Map dfMap = new HashMap();
        // Only units with at least one divorced person are visited, each paired with its total
        // record count; units absent from dfMarryData are skipped.
        for (Map.Entry<String, String> entry : commonStatData.dfMarryLYData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.dfMarryData.containsKey(mapKey)) {
                dfMap.put(mapKey,
                        ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfMarryData.get(mapKey)));
            }

        }

        // Takes the five largest proportions via getMaxMin and joins each as name, value, percent
        // sign and separator; replaceLast then receives the text with its trailing separator.
        List<Map.Entry<String, String>> dfMaxList = ConsDataHandler.getMaxMin(dfMap, "max", 5);
        Iterator<Map.Entry<String, String>> dfMaxIter = dfMaxList.iterator();
        StringBuffer dfMaxStr = new StringBuffer("");
        while (dfMaxIter.hasNext()) {
            Map.Entry<String, String> entry = dfMaxIter.next();
            // Names are resolved with the current year, falling back to a database lookup for
            // units not in sysUnitMap.
            String name = getUnitName(mapper, sysUnitMap,entry.getKey(), t_queryParam.get("year").toString()) ;
            dfMaxStr.append(name).append(entry.getValue()).append("%").append("、");
        }
        dataMap.put("DivorcedTop5Text", ConsDataHandler.replaceLast(dfMaxStr.toString(), ""));


        // 部委机关、参公单位合并统计
        int zylyCnt1 = parseInt(commonStatData.zyMarryLYData.get("部委机关、参公单位"));
        int zylyCnt2 = parseInt(commonStatData.zyMarryLYData.get("非参公事业单位"));
        int zylyCnt3 = parseInt(commonStatData.zyMarryLYData.get("中管金融企业"));
        int zylyCnt4 = parseInt(commonStatData.zyMarryLYData.get("中管企业"));
        int zylyCnt5 = parseInt(commonStatData.zyMarryLYData.get("中管高校"));

        int zyCnt1 = parseInt(commonStatData.zyMarryData.get("部委机关、参公单位"));
        int zyCnt2 = parseInt(commonStatData.zyMarryData.get("非参公事业单位"));
        int zyCnt3 = parseInt(commonStatData.zyMarryData.get("中管金融企业"));
        int zyCnt4 = parseInt(commonStatData.zyMarryData.get("中管企业"));
        int zyCnt5 = parseInt(commonStatData.zyMarryData.get("中管高校"));

        // Each proportion is the divorced count over all records in that category, e.g. 4 of 80.
        dataMap.put("DivorcedZyProportion1", ConsDataHandler.getProportion100RemoveZero(zylyCnt1, zyCnt1));
        dataMap.put("DivorcedZyProportion2", ConsDataHandler.getProportion100RemoveZero(zylyCnt2, zyCnt2));
        dataMap.put("DivorcedZyProportion3", ConsDataHandler.getProportion100RemoveZero(zylyCnt3, zyCnt3));
        dataMap.put("DivorcedZyProportion4", ConsDataHandler.getProportion100RemoveZero(zylyCnt4, zyCnt4));
        dataMap.put("DivorcedZyProportion5", ConsDataHandler.getProportion100RemoveZero(zylyCnt5, zyCnt5));

        dataMap.put("MarryForeignersCount", parseInt(commonStatData.InterMarryData.get("marriedInterCount")));

        Map<String, String> param = new HashMap<String, String>();
        param.put("year",lastYear);


        int lastYearCount = 0;
        int currentYearCount = parseInt(commonStatData.InterMarryData.get("marriedInterCount"));
        String MarryForeignersCountChange = "";
        // Worked case: with lastYearCount 0 and 7 current, the text is 增加7.
        if (currentYearCount >= lastYearCount) {
            MarryForeignersCountChange = "增加" + (currentYearCount - lastYearCount);
        } else {
            MarryForeignersCountChange = "减少" + (lastYearCount - currentYearCount);
        }
        dataMap.put("MarryForeignersCountChange", MarryForeignersCountChange);

        // MarryGATCount is not seeded in CommonStatData, so before any increment the lookup is
        // null and parseInt yields 0.
        dataMap.put("MarryGATCount", parseInt(commonStatData.GATMarryData.get("MarryGATCount")));


        // Top five parent units by number of persons with a cross-border marriage, named through
        // getUnitName and suffixed with the person marker.
        List<Map.Entry<String, String>> dfSumMaxList = ConsDataHandler.getMaxMin(commonStatData.sumDFData, "max", 5);
        Iterator<Map.Entry<String, String>> dfSumMaxIter = dfSumMaxList.iterator();
        StringBuffer dfSumMaxStr = new StringBuffer("");
        while (dfSumMaxIter.hasNext()) {
            Map.Entry<String, String> entry = dfSumMaxIter.next();
            String name = getUnitName(mapper, sysUnitMap,entry.getKey(), t_queryParam.get("year").toString()) ;
            dfSumMaxStr.append(name).append(entry.getValue()).append("人").append("、");
        }
        dataMap.put("MarryTop5", ConsDataHandler.replaceLast(dfSumMaxStr.toString(), ""));


        List<Map.Entry<String, String>> zySumMaxList = ConsDataHandler.getMaxMin(commonStatData.sumZYData, "max", 5);
        Iterator<Map.Entry<String, String>> zySumMaxIter = zySumMaxList.iterator();
        StringBuffer zySumMaxStr = new StringBuffer("");
        while (zySumMaxIter.hasNext()) {
            Map.Entry<String, String> entry = zySumMaxIter.next();
            // Category keys are already display text, so no name lookup is needed.
            zySumMaxStr.append(entry.getKey()).append(entry.getValue()).append("人").append("、");
        }
        dataMap.put("MarryTop5ZY", ConsDataHandler.replaceLast(zySumMaxStr.toString(), ""));
    }

    /**
     * Missing map entries count as 0; any non-numeric text throws NumberFormatException.
     */
    private int parseInt(String s) {
        if (s == null)
            return 0;
        return Integer.parseInt(s);
    }

    /**
     * Holds every running tally of one processor as string counts, keyed by a fixed label, a
     * parent unit id or a category; the LY maps hold divorced numerators and their partners hold
     * all-record denominators.
     */
    class CommonStatData {

        Map<String, String> marryData = new HashMap<String, String>();

        Map<String, String> dfMarryLYData = new HashMap<String, String>();
        Map<String, String> dfMarryData = new HashMap<String, String>();

        Map<String, String> zyMarryLYData = new HashMap<String, String>();
        Map<String, String> zyMarryData = new HashMap<String, String>();


        Map<String, String> InterMarryData = new HashMap<String, String>();
        Map<String, String> GATMarryData = new HashMap<String, String>();
        Map<String, String> sumDFData = new HashMap<String, String>();
        Map<String, String> sumZYData = new HashMap<String, String>();

        /**
         * Seeding the fixed labels with 0 lets fillData read these keys without getting null.
         */
        public CommonStatData() {

            marryData.put("marriedPersonCount", "0");
            marryData.put("notMarriedPersonCount", "0");
            marryData.put("divorcedPersonCount", "0");
            marryData.put("widowedPersonCount", "0");

            marryData.put("thisYearMarriedPersonCount", "0");
            marryData.put("thisYearReMarriedPersonCount", "0");
            marryData.put("thisYearDivorcedPersonCount", "0");
            marryData.put("thisYearWidowedPersonCount", "0");
            InterMarryData.put("marriedInterCount", "0");
            GATMarryData.put("MarryHKCount", "0");
            GATMarryData.put("MarryHKTotal", "0");
            GATMarryData.put("MarryMOCount", "0");
            GATMarryData.put("MarryMOTotal", "0");

            GATMarryData.put("MarryTWCount", "0");
            GATMarryData.put("MarryTWTotal", "0");

        }
    }


}
