/*
 * Fills report values on where spouses and children are employed, using mapper queries only;
 * process does nothing, so all the work happens in fillData. fillData seeds the per-unit-type keys
 * with "0". It then runs the same employment query twice, switching the searchEmployType entry of
 * the shared commonParam map between "spouse" and "son", and writes each unit type's count plus
 * two subtotals. Think-tank and overseas counts follow. commonParam is changed in place and is
 * left holding searchEmployType "son" when fillData returns.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;

import java.util.List;
import java.util.Map;

public class BureauFamilyJobProcessor extends StatProcessor {
    private BureauSynthesisMapper mapper;

    /**
     * Shared with the caller and written to by fillData, so it must be non-null and mutable.
     */
    private Map<String, String> commonParam;

    /**
     * Leaves mapper and commonParam null. fillData needs an instance built with the two-argument
     * constructor.
     */
    public BureauFamilyJobProcessor() {
    }

    public BureauFamilyJobProcessor(BureauSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
    }

    /**
     * Has no per-record work, since every figure here comes from queries in fillData.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
    }

    /**
     * Each block below depends on commonParam holding the right searchEmployType at the moment its
     * query runs, so the order of the puts and the remove matters.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // Seeding first means a unit type absent from the query result still shows as "0" instead
        // of being missing.
        initDataMap(dataMap);

        //配偶
        commonParam.put("searchEmployType", "spouse");
        // Each row carries unitType and count. For types that feed a subtotal, count must be an
        // integer string, because a null count becomes "" and Integer.parseInt rejects it.
        List<Map<String, Object>> employSituation = mapper.getEmploySituation(commonParam);
        int employmentCount = 0;
        int employmentCountOnSYQY = 0;
        for (Map<String, Object> e : employSituation){
            String unitType = e.get("unitType") == null?"":e.get("unitType").toString();
            String count = e.get("count") == null?"":e.get("count").toString();
            // Types 01, 02, 03 and 08 add to employmentCount, and 04, 07, 12, 13, 14 and 15 add to
            // employmentCountOnSYQY. Types 09 and 10 are written but join neither total, and any
            // other type is ignored. For example, rows 01 = 5, 04 = 2 and 09 = 1 give totals 5 and
            // 2.
            switch (unitType){
                case "01":
                    employmentCount += Integer.parseInt(count);
                    // If a unitType appears in two rows, the per-type value is overwritten but
                    // both counts add to the subtotal.
                    dataMap.put("EmploymentCountOnDZ",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "02":
                    employmentCount += Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnSY",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "03":
                    employmentCount += Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnGQ",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "04":
                    employmentCountOnSYQY += Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnSQ",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "07":
                    employmentCountOnSYQY += Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnFZF",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "08":
                    employmentCount += Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnJD",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "09":
                    dataMap.put("EmploymentCountOnXS",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "10":
                    dataMap.put("EmploymentCountOnQT",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "12":
                    employmentCountOnSYQY += Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnGT",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "13":
                    employmentCountOnSYQY += Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnWS",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "14":
                    employmentCountOnSYQY += Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnJW",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "15":
                    employmentCountOnSYQY += Integer.parseInt(count);
                    dataMap.put("EmploymentCountOnDB",ConsDataHandler.convertWRemoveZero(count));
                    break;
                default:
                    break;
            }
        }
        // The subtotals go through the same convertWRemoveZero formatting as the per-type values.
        dataMap.put("EmploymentCount", ConsDataHandler.convertWRemoveZero(employmentCount+""));
        dataMap.put("EmploymentCountOnSYQY", ConsDataHandler.convertWRemoveZero(employmentCountOnSYQY+""));

        //子女
        commonParam.put("searchEmployType","son");
        List<Map<String, Object>> employSituationForSon = mapper.getEmploySituation(commonParam);
        int employmentCountForSon = 0;
        int employmentCountOnSYQYForSon = 0;
        for (Map<String, Object> e : employSituationForSon){
            String unitType = e.get("unitType") == null?"":e.get("unitType").toString();
            String count = e.get("count") == null?"":e.get("count").toString();
            // Uses the same type-to-subtotal grouping as the spouse switch, so a change to one
            // grouping should be made to both.
            switch (unitType){
                case "01":
                    employmentCountForSon += Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnDZ",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "02":
                    employmentCountForSon += Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnSY",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "03":
                    employmentCountForSon += Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnGQ",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "04":
                    employmentCountOnSYQYForSon += Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnSQ",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "07":
                    employmentCountOnSYQYForSon += Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnFZF",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "08":
                    employmentCountForSon += Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnJD",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "09":
                    dataMap.put("EmploymentSonCountOnXS",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "10":
                    dataMap.put("EmploymentSonCountOnQT",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "12":
                    employmentCountOnSYQYForSon += Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnGT",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "13":
                    employmentCountOnSYQYForSon += Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnWS",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "14":
                    employmentCountOnSYQYForSon += Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnJW",ConsDataHandler.convertWRemoveZero(count));
                    break;
                case "15":
                    employmentCountOnSYQYForSon += Integer.parseInt(count);
                    dataMap.put("EmploymentSonCountOnDB",ConsDataHandler.convertWRemoveZero(count));
                    break;
                default:
                    break;
            }
        }
        // These child totals are computed separately from the spouse totals and never added to
        // them.
        dataMap.put("EmploymentSonCount", ConsDataHandler.convertWRemoveZero(employmentCountForSon+""));
        dataMap.put("EmploymentSonCountOnSYQY", ConsDataHandler.convertWRemoveZero(employmentCountOnSYQYForSon+""));

        // Removing the filter lets the think-tank query run without a spouse or child restriction.
        commonParam.remove("searchEmployType");
        //配偶子女就业在智库
        int employSituationForPst = mapper.getEmploySituationForPst(commonParam);
        // The mapper returns a plain int here, so no row handling is needed before formatting.
        dataMap.put("EmploymentExpertCount", ConsDataHandler.convertWRemoveZero(employSituationForPst+""));

        //配偶就业在国外
        commonParam.put("searchEmployType","spouse");
        // The filter is set back to "spouse" because the remove above cleared it.
        int employSituationForOverseas = mapper.getEmploySituationForOverseas(commonParam);
        dataMap.put("EmploymentOverseasCount", ConsDataHandler.convertWRemoveZero(employSituationForOverseas+""));

        //子女就业在国外
        commonParam.put("searchEmployType","son");
        // Switches the same map to "son" for the child overseas count. This is the value left in
        // commonParam afterwards.
        int employSituationForOverseasForSon = mapper.getEmploySituationForOverseas(commonParam);
        dataMap.put("EmploymentSonOverseasCount", ConsDataHandler.convertWRemoveZero(employSituationForOverseasForSon+""));

        dataMap.remove("searchEmployType");
    }

    /**
     * Seeds the twelve per-type keys for each group. The totals, think-tank and overseas keys are
     * not seeded because fillData writes them on every call.
     */
    private void initDataMap(Map<String,Object> dataMap){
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
