/*
 * Tallies leaders' declared marital status into four categories and counts divorces and
 * bereavements that fall within the current year. It then renders both as Chinese summary and
 * detail text. process is called once per declaration detail and accumulates into one shared
 * CommonStatData. fillData is called afterwards and writes two text entries into dataMap. Counters
 * are never reset, so one instance serves one statistics run.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Date;
import java.util.Map;

public class MarriageProcessor extends StatProcessor{
    /**
     * Accumulator that every process call updates and fillData reads; it is created once, in the
     * constructor.
     */
    private CommonStatData commonStatData ;

    /**
     * 当前年份的第一天，用于对比年份
     */
    private Date currentYearFirstDay;

    /**
     * currentYear must be a four-digit year string. Appending "0101" gives a yyyyMMdd string for
     * January 1 of that year, which is the lower bound of the in-year change check.
     */
    public MarriageProcessor(String currentYear) {
        /**
         *     本年1月1日
         */
        this.currentYearFirstDay = DateUtils.parse(currentYear + "0101", "yyyyMMdd");
        commonStatData = new CommonStatData();
    }

    /**
     * 01 未婚，02 已婚，03 离异，04 丧偶
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // 结婚情况，01 未婚，02 已婚，03 离异，04 丧偶
        String marriageState = detail.getMarriageState();
        // A null state skips the whole detail, including the in-year change check below. Unknown
        // codes instead fall to default and still reach that check.
        if (marriageState == null) {
            return;
        }
        switch (marriageState) {
            case "01": // 未婚
                commonStatData.notMarriedPersonCount ++;
                // Each category's count and its breakdown map are updated together, so fillData
                // builds a category's text from the same records.
                sumSvc.setCategoryStatData(commonStatData.notMarriedPersonStatData, detail);
                break;
            case "02": // 已婚
                commonStatData.marriedPersonCount ++;
                sumSvc.setCategoryStatData(commonStatData.marriedPersonStatData, detail);
                break;
            case "03": // 离异
                commonStatData.divorcedPersonCount ++;
                sumSvc.setCategoryStatData(commonStatData.divorcedPersonStatData, detail);
                break;
            case "04": // 丧偶
                commonStatData.widowedPersonCount ++;
                sumSvc.setCategoryStatData(commonStatData.widowedPersonStatData, detail);
                break;
            default:
                break;
        }
        // 婚姻变化情况 04：离婚，05：丧偶
        if ("04".equals(detail.getMarriageChangeSituation())
                && DateUtils.inPeriod(detail.getMarriageChangeDate(), currentYearFirstDay, detail.getReportDate())) {
            // Change codes are numbered differently from state codes: change "04" is a divorce,
            // while state "04" is widowed. A change counts only when inPeriod accepts its date
            // against currentYearFirstDay and the report date. The check does not depend on
            // marriageState, so a person now in state "02" with an in-year divorce still counts.
            commonStatData.thisYearDivorcedPersonCount ++;
        } else if("05".equals(detail.getMarriageChangeSituation())
                && DateUtils.inPeriod(detail.getMarriageChangeDate(), currentYearFirstDay, detail.getReportDate())) {
            // The else-if makes the two in-year counts exclusive for each detail.
            commonStatData.thisYearWidowedPersonCount ++;
        }
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // The summary always lists all four categories, zeros included; counts 3, 10, 1, 0 give
        // 未婚3人，已婚10人，离异1人，丧偶0人。
        StringBuilder summary = new StringBuilder(); //总体情况
        summary.append( "未婚").append(commonStatData.notMarriedPersonCount).append("人，");
        summary.append( "已婚").append(commonStatData.marriedPersonCount).append("人，");
        summary.append( "离异").append(commonStatData.divorcedPersonCount ).append("人，");
        summary.append( "丧偶").append(commonStatData.widowedPersonCount).append("人。");

        StringBuilder detail = new StringBuilder(); //明细拼接
        // Detail paragraphs are added only for non-empty categories, in the order unmarried,
        // married, divorced, widowed.
        if (commonStatData.notMarriedPersonCount > 0) {
            detail.append( "在报告未婚的").append(commonStatData.notMarriedPersonCount).append("名领导干部中，")
                .append(ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.notMarriedPersonStatData,false));
        }

        if (commonStatData.marriedPersonCount > 0) {
            detail.append("在报告已婚的").append(commonStatData.marriedPersonCount).append("名领导干部中，").
                    append(ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.marriedPersonStatData,false));
        }

        if (commonStatData.divorcedPersonCount > 0) {
            detail.append("在报告离异的").append(commonStatData.divorcedPersonCount ).append("名领导干部中，").
                    append(ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.divorcedPersonStatData,false));
            // The in-year divorce count is printed only inside the divorced block, so it is
            // omitted when no detail has state "03", even if the count is above zero. The year
            // label comes from dataMap's "year" entry.
            detail.append( "其中，报告").append(dataMap.get("year")).append("年度离婚的领导干部").append(commonStatData.thisYearDivorcedPersonCount).append("人。");

        }
        if (commonStatData.widowedPersonCount > 0) {
            detail.append( "在报告丧偶的").append(commonStatData.widowedPersonCount).append("名领导干部中，").
                    append(ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.widowedPersonStatData,false));
            // Same rule as the divorced block: the in-year widowed count appears only when some
            // detail has state "04".
            detail.append( "其中，报告").append(dataMap.get("year")).append("年度丧偶的领导干部").append(commonStatData.thisYearWidowedPersonCount).append("人。");
        }

        // Both keys are always written; cadreMrgDetail is an empty string when every category is
        // empty.
        dataMap.put("cadreNumMrgSta", summary.toString());
        if (detail.length() > 0) {
            dataMap.put("cadreMrgDetail", detail.toString());
        } else {
            dataMap.put("cadreMrgDetail", "");
        }
    }

    /**
     * Within this class it hides StatProcessor's CommonStatData. Its four breakdown maps are built
     * by StatDataHelper.initPersonStatData when the holder is constructed.
     */
    class CommonStatData {
        /**
         * 已婚人数
         */
        private int marriedPersonCount;
        /**
         * 未婚人数
         */
        private int notMarriedPersonCount;
        /**
         * 离异人数
         */
        private int divorcedPersonCount;
        /**
         * 丧偶人数
         */
        private int widowedPersonCount;

        /**
         * 本年度增加的离异人数
         */
        private int thisYearDivorcedPersonCount;
        /**
         * 本年度增加的丧偶人数
         */
        private int thisYearWidowedPersonCount;

        /**
         * 已婚人数统计(性别、职务等)
         */
        Map<String, Map<String, Integer>> marriedPersonStatData = StatDataHelper.initPersonStatData();
        /**
         * 未婚人数统计（性别、职务等）
         */
        Map<String, Map<String, Integer>> notMarriedPersonStatData = StatDataHelper.initPersonStatData();
        /**
         * 离异人数统计（性别、职务等）
         */
        Map<String, Map<String, Integer>> divorcedPersonStatData = StatDataHelper.initPersonStatData();
        /**
         * 丧偶人数统计（性别、职务等）
         */
        Map<String, Map<String, Integer>> widowedPersonStatData = StatDataHelper.initPersonStatData();

        public CommonStatData() {
        }
    }

}
