/*
 * Fills a report data map with family employment statistics, first for the "spouse" group and then
 * for the "son" group, each broken down by unit-type code, plus one overseas count per group.
 * fillData does all the work: it resets the per-code keys, then runs each mapper query with
 * commonParam's searchEmployType set to the group wanted. Each breakdown row adds its count to one
 * of two running totals, or to neither. The totals are written after each loop. The mapper and
 * commonParam come from the three-argument constructor, so fillData needs that constructor rather
 * than the no-argument one.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.util.List;
import java.util.Map;

/**
 * 2022 局级-家属从业情况统计
 */
public class BureauFamilyJob2022Processor extends StatProcessor {

    /**
     * Source of the grouped rows and the overseas totals; each query reads the search filter from
     * commonParam.
     */
    private BureauSynthesis2022Mapper mapper;
    /**
     * Filter map passed to every mapper call; fillData writes searchEmployType into it in place,
     * so the caller's map is changed too.
     */
    private Map<String, String> commonParam;
    private Map<String, SysUnit> sysUnitMap;

    public BureauFamilyJob2022Processor(){}

    /**
     * Keeps the references it is given; nothing is copied, so later changes to these maps by the
     * caller are seen here.
     */
    public BureauFamilyJob2022Processor(BureauSynthesis2022Mapper mapper,
                                        Map<String, String> commonParam,
                                        Map<String, SysUnit> sysUnitMap){
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
    }

    /**
     * Runs six steps in a fixed order: reset keys, spouse breakdown, son breakdown, spouse
     * overseas, son overseas. Each query depends on the searchEmployType written just before it,
     * so moving a put changes which group a query counts.
     */
    @Override
    public void fillData(Map<String,Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // Preloads "0" for every per-code key, so codes that return no row still appear in the
        // map; the two total keys are set later and are not preloaded.
        initDataMap(dataMap);
        commonParam.put("searchEmployType", "spouse");
        List<Map<String, Object>> employSituation = mapper.getEmploySituation(commonParam);
        // Running total for codes 01, 02, 03 and 08, written as EmploymentCount.
        int employmentCount = 0;
        // Separate running total for codes 04, 07, 12, 13, 14 and 15, written as
        // EmploymentCountOnSYQY.
        int employmentCountOnSYQY = 0;
        for (Map<String,Object> e : employSituation) {
            // Null columns become empty strings. For the summed codes, count must parse as an int;
            // an empty or non-numeric value makes Integer.parseInt throw NumberFormatException and
            // stops the whole fill.
            String unitType = e.get("unitType") == null ? "" : e.get("unitType").toString();
            String count = e.get("count") == null ? "" : e.get("count").toString();
            // Each code writes its own key. If two rows share a code, both add to the total, but
            // the per-code key keeps only the last row's count. Codes with no case are skipped:
            // they add nothing and write no key.
            switch (unitType) {
                case "01":
                    employmentCount = employmentCount + Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnDZ", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "02":
                    employmentCount = employmentCount + Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnSY", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "03":
                    employmentCount = employmentCount + Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnGQ", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "04":
                    employmentCountOnSYQY = employmentCountOnSYQY + Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnSQ", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "07":
                    employmentCountOnSYQY = employmentCountOnSYQY + Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnFZF", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "08":
                    employmentCount = employmentCount + Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnJD", ConsDataHandler.convertWRemoveZero(count));
                    break;
                // Codes 09 and 10 get their own keys but are added to neither total. Worked
                // example: rows 01→3, 04→2 and 09→5 give EmploymentCount from 3 and
                // EmploymentCountOnSYQY from 2, and the 5 shows only under EmploymentCountOnXS.
                case "09":
                    dataMap.put("EmploymentCountOnXS", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "10":
                    dataMap.put("EmploymentCountOnQT", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "12":
                    employmentCountOnSYQY = employmentCountOnSYQY + Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnGT", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "13":
                    employmentCountOnSYQY = employmentCountOnSYQY + Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnWS", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "14":
                    employmentCountOnSYQY = employmentCountOnSYQY + Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnJW", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "15":
                    employmentCountOnSYQY = employmentCountOnSYQY + Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnDB", ConsDataHandler.convertWRemoveZero(count));
                    break;
            }
        }
        // Both totals are written even when the query returned no rows, so a total of 0 is still
        // passed through the same conversion as the per-code values.
        dataMap.put("EmploymentCount", ConsDataHandler.convertWRemoveZero(employmentCount+""));
        dataMap.put("EmploymentCountOnSYQY", ConsDataHandler.convertWRemoveZero(employmentCountOnSYQY+""));

        // Same breakdown for the son group, using the same code-to-total mapping and writing to
        // the EmploymentSon* keys instead.
        commonParam.put("searchEmployType", "son");
        List<Map<String, Object>> employSituationForSon = mapper.getEmploySituation(commonParam);
        // Fresh accumulators keep the son totals apart from the spouse totals computed above.
        int employmentCountForSon = 0;
        int employmentCountOnSYQYForSon = 0;
        for (Map<String,Object> e : employSituationForSon) {
            String unitType = e.get("unitType") == null ? "" : e.get("unitType").toString();
            String count = e.get("count") == null ? "" : e.get("count").toString();
            switch (unitType) {
                case "01":
                    employmentCountForSon = employmentCountForSon + Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnDZ", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "02":
                    employmentCountForSon = employmentCountForSon + Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnSY", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "03":
                    employmentCountForSon = employmentCountForSon + Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnGQ", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "04":
                    employmentCountOnSYQYForSon = employmentCountOnSYQYForSon + Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnSQ", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "07":
                    employmentCountOnSYQYForSon = employmentCountOnSYQYForSon + Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnFZF", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "08":
                    employmentCountForSon = employmentCountForSon + Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnJD", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "09":
                    dataMap.put("EmploymentSonCountOnXS", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "10":
                    dataMap.put("EmploymentSonCountOnQT", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "12":
                    employmentCountOnSYQYForSon = employmentCountOnSYQYForSon + Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnGT", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "13":
                    employmentCountOnSYQYForSon = employmentCountOnSYQYForSon + Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnWS", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "14":
                    employmentCountOnSYQYForSon = employmentCountOnSYQYForSon + Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnJW", ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "15":
                    employmentCountOnSYQYForSon = employmentCountOnSYQYForSon + Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnDB", ConsDataHandler.convertWRemoveZero(count));
                    break;
            }
        }
        // The son totals are written the same way as the spouse totals. The two groups stay
        // separate, so nothing here combines spouse and son counts.
        dataMap.put("EmploymentSonCount", ConsDataHandler.convertWRemoveZero(employmentCountForSon+""));
        dataMap.put("EmploymentSonCountOnSYQY", ConsDataHandler.convertWRemoveZero(employmentCountOnSYQYForSon+""));

        dataMap.remove("searchEmployType");
        // The filter still holds "son" from the breakdown query, so it must be set back to
        // "spouse" before the first overseas query.
        commonParam.put("searchEmployType", "spouse");
        // Returns one int for the group rather than rows, so there is no code breakdown; the value
        // is converted through the same helper as the other figures.
        int employSituationForOverseas = mapper.getEmploySituationForOverseas(commonParam);
        dataMap.put("EmploymentOverseasCount",ConsDataHandler.convertWRemoveZero(employSituationForOverseas+""));
        // Switched to "son" for the second overseas query; that value is what remains in
        // commonParam once fillData returns.
        commonParam.put("searchEmployType", "son");
        int employSituationForOverseasForSon = mapper.getEmploySituationForOverseas(commonParam);
        dataMap.put("EmploymentSonOverseasCount",ConsDataHandler.convertWRemoveZero(employSituationForOverseasForSon+""));
        dataMap.remove("searchEmployType");
    }

    /**
     * Sets the twenty-four per-code keys, twelve for each group, to "0" before any query runs.
     * Overseas and total keys are left out because fillData always writes them.
     */
    private void initDataMap(Map<String, Object> dataMap){
        dataMap.put("EmploymentCountOnDZ","0");
        dataMap.put("EmploymentCountOnSY","0");
        dataMap.put("EmploymentCountOnGQ","0");
        dataMap.put("EmploymentCountOnSQ","0");
        dataMap.put("EmploymentCountOnFZF","0");
        dataMap.put("EmploymentCountOnJD","0");
        dataMap.put("EmploymentCountOnXS","0");
        dataMap.put("EmploymentCountOnQT","0");
        dataMap.put("EmploymentCountOnGT","0");
        dataMap.put("EmploymentCountOnWS","0");
        dataMap.put("EmploymentCountOnJW","0");
        dataMap.put("EmploymentCountOnDB","0");

        dataMap.put("EmploymentSonCountOnDZ","0");
        dataMap.put("EmploymentSonCountOnSY","0");
        dataMap.put("EmploymentSonCountOnGQ","0");
        dataMap.put("EmploymentSonCountOnSQ","0");
        dataMap.put("EmploymentSonCountOnFZF","0");
        dataMap.put("EmploymentSonCountOnJD","0");
        dataMap.put("EmploymentSonCountOnXS","0");
        dataMap.put("EmploymentSonCountOnQT","0");
        dataMap.put("EmploymentSonCountOnGT","0");
        dataMap.put("EmploymentSonCountOnWS","0");
        dataMap.put("EmploymentSonCountOnJW","0");
        dataMap.put("EmploymentSonCountOnDB","0");
    }


}
