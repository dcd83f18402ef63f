/*
 * Tallies marriage statistics over a series of per-person details and turns them into report
 * fields. Each process call adds one person to string-valued counters held in a CommonStatData.
 * Those counters are split by marriage state, by marriage changes this year, by foreign,
 * stateless, GA or TW marriage counts, and by area or parent unit according to the unit version
 * code. fillData then reads the counters, adds mapper queries for nationality groups, Hong Kong
 * and Macau figures and unit names, and writes everything into the caller's map. Counters are
 * never reset, so every process call must come before fillData and one instance serves one run.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesisMapper;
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
 * Accumulates state across process calls on this instance; the tallies live only in memory until
 * fillData reads them.
 */
public class BureauMarriageProcessor extends StatProcessor {

    /**
     * Holds every counter as a decimal string keyed either by a fixed name or by an area or
     * parent-unit id; StatDataHelper.increaseIntData is the only writer used on them.
     */
    class CommonStatData {

        /**
         * Seeds the fixed-name counters with "0" so fillData can read them with Integer.parseInt
         * or convertWRemoveZero even if no person ever hit that branch; the keyed maps start
         * empty.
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

        /**
         * Fixed keys: current state counts plus changes dated between January 1 and the report
         * date.
         */
        Map<String, String> marryData = new HashMap<String, String>();
        /**
         * LY maps count divorced persons per key, while the maps without LY count every person
         * under the same version and key rules, so each LY key is also present in its partner map.
         */
        Map<String, String> dfMarryLYData = new HashMap<String, String>();
        Map<String, String> dfMarryData = new HashMap<String, String>();
        Map<String, String> zyMarryLYData = new HashMap<String, String>();
        Map<String, String> zyMarryData = new HashMap<String, String>();
        Map<String, String> InterMarryData = new HashMap<String, String>();
        Map<String, String> GATMarryData = new HashMap<String, String>();
        /**
         * Per-area (DF) and per-parent-unit (ZY) counts of persons with at least one foreign,
         * stateless, GA or TW marriage count above zero.
         */
        Map<String, String> sumDFData = new HashMap<String, String>();
        Map<String, String> sumZYData = new HashMap<String, String>();

    }

    private BureauSynthesisMapper mapper;
    private CommonStatData commonStatData;
    /**
     * Start of the this-year window used by the marriage-change checks in process.
     */
    private Date currentYearFirstDay;


    public BureauMarriageProcessor(String currentYear, BureauSynthesisMapper mapper) {
        // Appending "0101" to a four-digit year and parsing with yyyyMMdd gives January 1 of that
        // year.
        this.currentYearFirstDay = DateUtils.parse(currentYear + "0101", "yyyyMMdd");
        this.mapper = mapper;
        this.commonStatData = new CommonStatData();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        String marriageState = detail.getMarriageState();
        String version = detail.getUnitVersion();
        // A null version becomes empty so the equals chains below cannot throw; an empty or
        // unlisted version then falls into no per-area or per-unit branch.
        version = version == null ? "" : version;

        // Versions 04 to 08 are tallied by area, and 02 and 03 by parent unit id; a blank key
        // skips the tally instead of creating an empty-string entry.
        if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version
                .equals("08")) {
            if (StringUtils.isNotBlank(detail.getArea())) {
                StatDataHelper.increaseIntData(commonStatData.dfMarryData, detail.getArea(), 1);
            }
        } else if (version.equals("02") || version.equals("03")) {
            if (StringUtils.isNotBlank(detail.getPUnitId())) {
                StatDataHelper.increaseIntData(commonStatData.zyMarryData, detail.getPUnitId(), 1);
            }
        }

        // With a null state the person is counted in none of the state or this-year change
        // counters, though the international and GA/TW checks below still run.
        if (marriageState != null) {
            if ("01".equals(marriageState)) {
                //未婚
                StatDataHelper.increaseIntData(commonStatData.marryData, "notMarriedPersonCount", 1);
            } else if ("02".equals(marriageState)) {
                //已婚
                StatDataHelper.increaseIntData(commonStatData.marryData, "marriedPersonCount", 1);
            } else if ("03".equals(marriageState)) {
                //离异
                StatDataHelper.increaseIntData(commonStatData.marryData, "divorcedPersonCount", 1);
                // The divorced tally repeats the version and key rules of the total tally above,
                // which is what keeps divorce ratios in fillData matched key for key.
                if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                    if (StringUtils.isNotBlank(detail.getArea())) {
                        StatDataHelper.increaseIntData(commonStatData.dfMarryLYData, detail.getArea(), 1);
                    }
                } else if (version.equals("02") || version.equals("03")) {
                    if (StringUtils.isNotBlank(detail.getPUnitId())) {
                        StatDataHelper.increaseIntData(commonStatData.zyMarryLYData, detail.getPUnitId(), 1);
                    }

                }
            } else if ("04".equals(marriageState)) {
                //丧偶
                StatDataHelper.increaseIntData(commonStatData.marryData, "widowedPersonCount", 1);
            }

            // Only one change type can match, and only if its date falls between January 1 of the
            // configured year and the person's report date.
            if ("02".equals(detail.getMarriageChangeSituation()) && DateUtils
                    .inPeriod(detail.getMarriageChangeDate(), this.currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearMarriedPersonCount", 1);
            } else if ("03".equals(detail.getMarriageChangeSituation()) && DateUtils
                    .inPeriod(detail.getMarriageChangeDate(), this.currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearReMarriedPersonCount", 1);
            } else if ("04".equals(detail.getMarriageChangeSituation()) && DateUtils
                    .inPeriod(detail.getMarriageChangeDate(), this.currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearDivorcedPersonCount", 1);
            } else if ("05".equals(detail.getMarriageChangeSituation()) && DateUtils
                    .inPeriod(detail.getMarriageChangeDate(), this.currentYearFirstDay, detail.getReportDate())) {
                StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearWidowedPersonCount", 1);
            }

        }
        // One person counts once here however many foreign or stateless marriages are recorded.
        if (detail.getChildForeignMarriageCount() > 0 || detail.getChildStatelessMarriageCount() > 0) {
            //国际婚姻
            StatDataHelper.increaseIntData(commonStatData.InterMarryData, "marriedInterCount", 1);
        }

        // MarryTWCount counts persons, while MarryTWTotal adds the marriage count itself; a person
        // with 3 such marriages adds 1 and 3.
        if (detail.getChildTWMarriageCount() > 0) {
            //涉台
            StatDataHelper.increaseIntData(commonStatData.GATMarryData, "MarryTWCount", 1);
            StatDataHelper.increaseIntData(commonStatData.GATMarryData, "MarryTWTotal", detail.getChildTWMarriageCount());
        }

        //重点人口
        if (detail.getChildForeignMarriageCount() > 0 || detail.getChildStatelessMarriageCount() > 0 || detail
                .getChildGAMarriageCount() > 0 || detail.getChildTWMarriageCount() > 0) {
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                if (StringUtils.isNotBlank(detail.getArea())) {
                    StatDataHelper.increaseIntData(commonStatData.sumDFData, detail.getArea(), 1);
                }
            } else if (version.equals("02") || version.equals("03")) {
                if (StringUtils.isNotBlank(detail.getPUnitId())) {
                    StatDataHelper.increaseIntData(commonStatData.sumZYData, detail.getPUnitId(), 1);
                }
            }

        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // Working copies keep the "type" and "groupBy" keys added below out of the caller's
        // currentYearParam.
        Map<String, Object> queryParam = new HashMap<String, Object>();
        Map<String, Object> queryParamLastYear = new HashMap<String, Object>();
        queryParam.putAll(currentYearParam);
        queryParamLastYear.putAll(queryParam);
        // Requires a numeric "year" in currentYearParam; a missing year becomes the text "null"
        // and Integer.parseInt throws NumberFormatException.
        queryParamLastYear.put("year", Integer.parseInt(queryParam.get("year") + "") - 1 + "");

        //region --------------婚姻总体情况-------------
        dataMap.put("MarriedCount", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("marriedPersonCount")));
        // convertWRemoveZero receives the raw counter string; these keys always exist thanks to
        // the CommonStatData constructor.
        dataMap.put("NoMarriedCount", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("notMarriedPersonCount")));
        dataMap.put("DivorcedCount", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("divorcedPersonCount")));
        dataMap.put("WidowedCount", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("widowedPersonCount")));
        //本年初婚
        dataMap.put("MarriedCountInThisYear", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("thisYearMarriedPersonCount")));
        //本年离异
        dataMap.put("DivorcedCountInThisYear", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("thisYearDivorcedPersonCount")));
        //本年丧偶
        dataMap.put("WidowedCountInThisYear", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("thisYearWidowedPersonCount")));
        //本年再婚
        dataMap.put("RemarryCountInThisYear", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("thisYearReMarriedPersonCount")));

        //离异率最高的前5个地区
        Map dfMap = new HashMap();
        // Builds area to divorce percentage from divorced count over total count. With 4 divorced
        // among 80 persons, getProportion100RemoveZero gets "4" and "80" for that area.
        Iterator<Map.Entry<String, String>> ite1 = commonStatData.dfMarryLYData.entrySet().iterator();
        while (ite1.hasNext()) {
            Map.Entry<String, String> entry = ite1.next();
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.dfMarryData.containsKey(mapKey)) {
                dfMap.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfMarryData.get(mapKey)));
            }
        }
        // getMaxMin is asked for the "max" side with a limit of 5 over the percentage map.
        List<Map.Entry<String, String>> dfMaxList = ConsDataHandler.getMaxMin(dfMap, "max", 5);
        Iterator<Map.Entry<String, String>> dfMaxIter = dfMaxList.iterator();
        StringBuffer str1 = new StringBuffer("");
        while (dfMaxIter.hasNext()) {
            Map.Entry<String, String> entry = dfMaxIter.next();
            // Produces text such as "A5%、B3%、", and replaceLast receives it with the trailing 、
            // still on.
            str1.append(entry.getKey()).append(entry.getValue()).append("%").append("、");
        }
        dataMap.put("DivorcedTop5Text", ConsDataHandler.replaceLast(str1.toString(), ""));

        //离异率最高的前五个中央单位
        Map<String, String> param = new HashMap<String, String>();
        // The unit lookup map carries the current year as a string; unitId is overwritten for each
        // listed entry.
        param.put("year", queryParam.get("year") + "");
        Map zyMap = new HashMap();
        Iterator<Map.Entry<String, String>> ite2 = commonStatData.zyMarryLYData.entrySet().iterator();
        while (ite2.hasNext()) {
            Map.Entry<String, String> entry = ite2.next();
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            // Same ratio as for areas, but keyed by parent unit id so each id must be turned into
            // a name afterwards.
            if (commonStatData.zyMarryData.containsKey(mapKey)) {
                zyMap.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zyMarryData.get(mapKey)));
            }
        }
        List<Map.Entry<String, String>> zyMaxList = ConsDataHandler.getMaxMin(zyMap, "max", 5);
        Iterator<Map.Entry<String, String>> zyMaxIter = zyMaxList.iterator();
        StringBuffer str2 = new StringBuffer("");
        while (zyMaxIter.hasNext()) {
            Map.Entry<String, String> entry = zyMaxIter.next();
            param.put("unitId", entry.getKey());
            // One mapper query per listed unit; a missing row or name yields an empty name while
            // the percentage is still appended.
            Map<String, Object> unitInfo = mapper.selectUnitByUnitId(param);
            String unitName = unitInfo != null && unitInfo.get("name") != null ? unitInfo.get("name").toString() : "";
            str2.append(unitName).append(entry.getValue()).append("%").append("、");
        }
        dataMap.put("DivorcedTop5TextZY", ConsDataHandler.replaceLast(str2.toString(), ""));
        //endregion

        //region --------------公职人员婚恋状况-------------
        //国际婚姻的人数
        dataMap.put("MarryForeignersCount", Integer.parseInt(commonStatData.InterMarryData.get("marriedInterCount")));
        //国际婚姻按国籍分组
        queryParam.put("type", "01");
        queryParam.put("groupBy", "region");
        // Type 01 grouped by region; every returned row is joined in the order the mapper gives,
        // with no limit applied here.
        List<Map<String, Object>> countryList = mapper.getIntermarryCount(queryParam);
        StringBuffer str3 = new StringBuffer("");
        for (Map<String, Object> countryMap : countryList) {
            // Concatenating with "" turns a null column into the text "null", so the null and
            // "null" checks both map to the stateless label.
            String cRegion = countryMap.get("column") + "";
            if (cRegion == null || "null".equalsIgnoreCase(cRegion) || "".equals(cRegion)) {
                cRegion = "无国籍";
            }
            // ASCII commas inside a region name become full-width "，" before the 、 separator is
            // added.
            str3.append(cRegion.replaceAll(",", "，")).append("、");
        }
        dataMap.put("MarryForeignersTop10", ConsDataHandler.replaceLast(str3.toString(), ""));

        //与港澳台人士结婚的人数
        queryParam.put("type", "02");
        queryParam.put("groupBy", "region");
        List<Map<String, Object>> mapList = mapper.getIntermarryCount(queryParam);
        // Defaults of "0" stand when the query returns no row for a code; rows whose column is not
        // exactly the string "01", "02" or "03" are ignored.
        String countType1 = "0", totalType1 = "0", countType2 = "0", totalType2 = "0", countType3 = "0", totalType3 = "0";
        if (mapList != null && mapList.size() > 0) {
            for (int i = 0; i < mapList.size(); i++) {

                if ("01".equals(mapList.get(i).get("column"))) {
                    // count and total are turned into strings by concatenation, so a null value
                    // would come out as "null".
                    countType1 = mapList.get(i).get("count") + "";
                    totalType1 = mapList.get(i).get("total") + "";
                } else if ("02".equals(mapList.get(i).get("column"))) {
                    countType2 = mapList.get(i).get("count") + "";
                    totalType2 = mapList.get(i).get("total") + "";
                } else if ("03".equals(mapList.get(i).get("column"))) {
                    countType3 = mapList.get(i).get("count") + "";
                    totalType3 = mapList.get(i).get("total") + "";
                }
            }
        }
        //港澳台结婚的人数 香港
        dataMap.put("MarryHKCount", countType1);
        dataMap.put("MarryHKTotal", totalType1);
        //港澳台结婚的人数 澳门
        dataMap.put("MarryMOCount", countType2);
        dataMap.put("MarryMOTotal", totalType2);
        //港澳台结婚的人数 台湾
        dataMap.put("MarryTWCount", Integer.parseInt(commonStatData.GATMarryData.get("MarryTWCount")));
        dataMap.put("MarryTWTotal", Integer.parseInt(commonStatData.GATMarryData.get("MarryTWTotal")));


        //涉外及港澳台婚姻人数最多的前五个地区
        List<Map.Entry<String, String>> dfSumMaxList = ConsDataHandler.getMaxMin(commonStatData.sumDFData, "max", 5);
        Iterator<Map.Entry<String, String>> dfSumMaxIter = dfSumMaxList.iterator();
        StringBuffer str4 = new StringBuffer("");
        while (dfSumMaxIter.hasNext()) {
            Map.Entry<String, String> entry = dfSumMaxIter.next();
            str4.append(entry.getKey()).append(entry.getValue()).append("人").append("、");
        }
        dataMap.put("MarryTop5", ConsDataHandler.replaceLast(str4.toString(), ""));

        //涉外及港澳台婚姻人数最多的前五个中央单位
        List<Map.Entry<String, String>> zySumMaxList = ConsDataHandler.getMaxMin(commonStatData.sumZYData, "max", 5);
        Iterator<Map.Entry<String, String>> zySumMaxIter = zySumMaxList.iterator();
        StringBuffer str5 = new StringBuffer("");
        while (zySumMaxIter.hasNext()) {
            Map.Entry<String, String> entry = zySumMaxIter.next();
            param.put("unitId", entry.getKey());
            Map<String, Object> unitInfo = mapper.selectUnitByUnitId(param);
            // An unknown unit still contributes its count, just with an empty name.
            String unitName = unitInfo != null && unitInfo.get("name") != null ? unitInfo.get("name").toString() : "";
            str5.append(unitName).append(entry.getValue()).append("人").append("、");
        }
        dataMap.put("MarryTop5ZY", ConsDataHandler.replaceLast(str5.toString(), ""));
        //endregion
    }
}
