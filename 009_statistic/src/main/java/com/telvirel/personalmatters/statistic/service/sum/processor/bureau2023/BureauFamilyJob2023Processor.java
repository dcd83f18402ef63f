/*
 * Computes employment tallies for spouses and for sons or daughters, and writes them as strings
 * into the report data map. fillData first presets a fixed set of keys to "0". It then runs the
 * mapper's employment query once per relation and sums the returned count rows into buckets chosen
 * by a two-character unit-type code. Last, it runs the overseas count query for each relation.
 * process does no work, so all output comes from fillData, filtered by the constructor's common
 * parameters plus a searchEmployType key.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 就业情况：spouse、son
 */
public class BureauFamilyJob2023Processor extends StatProcessor {

    /**
     * Supplies both the per-unit-type employment rows and the overseas totals; fillData calls it
     * unguarded, so it must be set through the three-argument constructor.
     */
    private BureauSynthesis2023Mapper mapper;

    //通用参数
    private Map<String, String> commonParam;

    private Map<String, SysUnit> sysUnitMap;

    public BureauFamilyJob2023Processor() {
    }

    /**
     * Keeps the given maps by reference; fillData later puts searchEmployType into commonParam
     * itself, so the caller's map holds that key afterwards.
     */
    public BureauFamilyJob2023Processor(BureauSynthesis2023Mapper mapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Returns at once, so the detail records passed in add nothing to these tallies.
        return;
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // Runs first so the preset keys exist before the computed totals overwrite some of them.
        initDataMap(dataMap);

        Map<String, String> param;
        //配偶就业情况（区内）
        param = new HashMap<>(commonParam);
        // The spouse filter goes into a copy of commonParam, and this same copy is reused for both
        // overseas queries below.
        param.put("searchEmployType", "spouse");
        List<Map<String, Object>> employSituation = mapper.getEmploySituation(param);
        int employmentCount = 0;
        int employmentCountOnSYQY = 0;
        int employmentCountOnQT = 0;
        // Each row carries one unit type and its count; e.g. rows ("01", 3), ("08", 2) and ("12",
        // 5) give EmploymentCount 5 and EmploymentCountOnSYQY 5.
        for (Map<String, Object> e : employSituation) {
            // 任职单位单位性质
            String unitType = e.get("unitType") == null ? "" : e.get("unitType").toString();
            // 任职单位数量
            String count = e.get("count") == null ? "" : e.get("count").toString();
            // A missing or unlisted unit type falls to default and is dropped; a listed type whose
            // count is missing yields "", and Integer.parseInt then throws NumberFormatException.
            switch (unitType) {
                case "01":
                case "02":
                case "03":
                case "08":
                    employmentCount += Integer.parseInt(count);
                    break;
                case "04":
                case "07":
                case "12":
                case "13":
                case "14":
                case "15":
                case "16":
                case "17":
                case "18":
                    employmentCountOnSYQY += Integer.parseInt(count);
                    break;
                // For spouses, code 09 joins 10 and 19 in the other bucket, unlike the child
                // branch, which gives 09 its own XS total.
                case "09":
                case "10":
                case "19":
                    employmentCountOnQT += Integer.parseInt(count);
                    break;
                default:
                    break;
            }
        }
        // These writes overwrite the preset "0" only for EmploymentCountOnQT; EmploymentCount and
        // EmploymentCountOnSYQY are not preset and exist only from here on.
        dataMap.put("EmploymentCount", ConsDataHandler.convertWRemoveZero(employmentCount + ""));
        dataMap.put("EmploymentCountOnSYQY", ConsDataHandler.convertWRemoveZero(employmentCountOnSYQY + ""));
        dataMap.put("EmploymentCountOnQT", ConsDataHandler.convertWRemoveZero(employmentCountOnQT + ""));

        //儿子（女儿）就业情况(区内)
        commonParam.put("searchEmployType", "son");
        // This query reads commonParam directly, so it takes the "son" value just put there, not
        // the spouse copy.
        List<Map<String, Object>> employSituationForSon = mapper.getEmploySituation(commonParam);
        int employmentCountForSon = 0;
        int employmentCountOnSYQYForSon = 0;
        int employmentCountOnXSForSon = 0;
        int employmentCountOnQTForSon = 0;
        for (Map<String, Object> e : employSituationForSon) {
            // 任职单位单位性质
            String unitType = e.get("unitType") == null ? "" : e.get("unitType").toString();
            // 任职单位数量
            String count = e.get("count") == null ? "" : e.get("count").toString();
            switch (unitType) {
                case "01":
                case "02":
                case "03":
                case "08":
                    employmentCountForSon += Integer.parseInt(count);
                    break;
                case "04":
                case "07":
                case "12":
                case "13":
                case "14":
                case "15":
                case "16":
                case "17":
                case "18":
                    employmentCountOnSYQYForSon += Integer.parseInt(count);
                    break;
                // For children, code 09 is counted alone into the XS bucket, so the child other
                // total holds only 10 and 19.
                case "09":
                    employmentCountOnXSForSon += Integer.parseInt(count);
                    break;
                case "10":
                case "19":
                    employmentCountOnQTForSon += Integer.parseInt(count);
                    break;
                default:
                    break;
            }
        }
        dataMap.put("EmploymentSonCount", ConsDataHandler.convertWRemoveZero(employmentCountForSon + ""));
        dataMap.put("EmploymentSonCountOnSYQY", ConsDataHandler.convertWRemoveZero(employmentCountOnSYQYForSon + ""));
        dataMap.put("EmploymentSonCountOnXS", ConsDataHandler.convertWRemoveZero(employmentCountOnXSForSon + ""));
        dataMap.put("EmploymentSonCountOnQT", ConsDataHandler.convertWRemoveZero(employmentCountOnQTForSon + ""));
        dataMap.remove("searchEmployType");

        //配偶境外就业情况
        param.put("searchEmployType", "spouse");
        // The copy still holds "spouse" from the first query, so the put above keeps the same
        // filter; this query returns a single int total rather than rows.
        int employSituationForOverseas = mapper.getEmploySituationForOverseas(param);
        dataMap.put("EmploymentOverseasCount", ConsDataHandler.convertWRemoveZero(employSituationForOverseas + ""));
        // Switches the same copy to the child filter before the second overseas query.
        param.put("searchEmployType", "son");

        //儿子（女儿）境外就业情况
        int employSituationForOverseasForSon = mapper.getEmploySituationForOverseas(param);
        dataMap.put("EmploymentSonOverseasCount", ConsDataHandler.convertWRemoveZero(employSituationForOverseasForSon + ""));
        dataMap.remove("searchEmployType");
    }

    /**
     * 初始化数据项
     */
    private void initDataMap(Map<String, Object> dataMap) {
        // Of these presets, fillData later overwrites only EmploymentCountOnQT,
        // EmploymentSonCountOnXS and EmploymentSonCountOnQT; every other key here keeps "0".
        dataMap.put("EmploymentCountOnDZ", "0");
        dataMap.put("EmploymentCountOnSY", "0");
        dataMap.put("EmploymentCountOnGQ", "0");
        dataMap.put("EmploymentCountOnSQ", "0");
        dataMap.put("EmploymentCountOnFZF", "0");
        dataMap.put("EmploymentCountOnJD", "0");
        dataMap.put("EmploymentCountOnXS", "0");
        dataMap.put("EmploymentCountOnQT", "0");
        dataMap.put("EmploymentCountOnGT", "0");
        dataMap.put("EmploymentCountOnWS", "0");
        dataMap.put("EmploymentCountOnJW", "0");
        dataMap.put("EmploymentCountOnDB", "0");
        dataMap.put("EmploymentSonCountOnDZ", "0");
        dataMap.put("EmploymentSonCountOnSY", "0");
        dataMap.put("EmploymentSonCountOnGQ", "0");
        dataMap.put("EmploymentSonCountOnSQ", "0");
        dataMap.put("EmploymentSonCountOnFZF", "0");
        dataMap.put("EmploymentSonCountOnJD", "0");
        dataMap.put("EmploymentSonCountOnXS", "0");
        dataMap.put("EmploymentSonCountOnQT", "0");
        dataMap.put("EmploymentSonCountOnGT", "0");
        dataMap.put("EmploymentSonCountOnWS", "0");
        dataMap.put("EmploymentSonCountOnJW", "0");
        dataMap.put("EmploymentSonCountOnDB", "0");
    }

}
