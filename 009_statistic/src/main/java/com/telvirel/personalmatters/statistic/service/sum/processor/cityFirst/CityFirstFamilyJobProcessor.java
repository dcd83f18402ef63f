/*
 * Produces employment figures for cadres' spouses and children entirely in fillData. process does
 * nothing, so the figures come from mapper queries rather than from the per-person detail stream.
 * fillData first zero-fills a fixed set of keys, then runs the employment query for spouses and
 * for children, folding each row's unit-type code into a few summed buckets. Finally it asks for
 * overseas employment counts for each group. Each computed figure is written to the data map as
 * text from ConsDataHandler.convertRemoveZero.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityFirstFamilyJobProcessor extends StatProcessor {

    private CityFirstSynthesisMapper mapper;

    private Map<String, String> commonParam;

    private Map<String, SysUnit> sysUnitMap;

    public CityFirstFamilyJobProcessor() {
    }
    public CityFirstFamilyJobProcessor(CityFirstSynthesisMapper mapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    /**
     * Nothing is accumulated per person; all the work is done in fillData.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {

    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // Defaults are written first, so the later puts replace EmploymentCountOnQT,
        // EmploymentSonCountOnXS and EmploymentSonCountOnQT, while the other defaulted keys stay
        // "0".
        initDataMap(dataMap);
        // A copy, so setting searchEmployType for the spouse queries does not write into
        // commonParam.
        Map<String, String> param=new HashMap<String,String>(commonParam);
        param.put("searchEmployType", "spouse");
        List<Map<String, Object>> employSituation = mapper.getEmploySituation(param);
        int employmentCount = 0,employmentCountOnSYQY = 0,employmentCountOnQT = 0;
        // Each row holds a unit-type code and a count. A missing unitType becomes an empty string
        // and matches no case. A missing count also becomes an empty string, which parseInt
        // rejects with NumberFormatException when the type does match a case.
        for(Map<String, Object> e : employSituation){
            String unitType = e.get("unitType") == null ? "" : e.get("unitType").toString();
            String count = e.get("count") == null ? "" : e.get("count").toString();
            // Codes 01, 02, 03 and 08 add to EmploymentCount; 04, 07 and 12 to 18 add to
            // EmploymentCountOnSYQY; 09, 10 and 19 add to EmploymentCountOnQT. Any other code is
            // dropped. Example: rows (01, 3), (04, 2), (19, 1) give 3, 2 and 1.
            switch (unitType){
                case "01" : employmentCount += Integer.parseInt(count);break;
                case "02" : employmentCount += Integer.parseInt(count);break;
                case "03" : employmentCount += Integer.parseInt(count);break;
                case "08" : employmentCount += Integer.parseInt(count);break;

                case "04" : employmentCountOnSYQY += Integer.parseInt(count);break;
                case "07" : employmentCountOnSYQY += Integer.parseInt(count);break;
                case "12" : employmentCountOnSYQY += Integer.parseInt(count);break;
                case "13" : employmentCountOnSYQY += Integer.parseInt(count);break;
                case "14" : employmentCountOnSYQY += Integer.parseInt(count);break;
                case "15" : employmentCountOnSYQY += Integer.parseInt(count);break;
                case "16" : employmentCountOnSYQY += Integer.parseInt(count);break;
                case "17" : employmentCountOnSYQY += Integer.parseInt(count);break;
                case "18" : employmentCountOnSYQY += Integer.parseInt(count);break;

                case "09" : employmentCountOnQT += Integer.parseInt(count);break;
                case "10" : employmentCountOnQT += Integer.parseInt(count);break;
                case "19" : employmentCountOnQT += Integer.parseInt(count);break;
            }
        }
        // The int totals are turned into strings before convertRemoveZero formats them.
        dataMap.put("EmploymentCount", ConsDataHandler.convertRemoveZero(employmentCount+""));
        dataMap.put("EmploymentCountOnSYQY", ConsDataHandler.convertRemoveZero(employmentCountOnSYQY+""));
        dataMap.put("EmploymentCountOnQT", ConsDataHandler.convertRemoveZero(employmentCountOnQT+""));

        // The child query is given commonParam itself, with searchEmployType set to son, so that
        // key stays in the shared map after this method returns.
        commonParam.put("searchEmployType", "son");
        List<Map<String, Object>> employSituationForSon = mapper.getEmploySituation(commonParam);
        int employmentCountForSon = 0,employmentCountOnSYQYForSon = 0,employmentCountOnXSForSon = 0,employmentCountOnQTForSon = 0;
        for(Map<String, Object> e : employSituationForSon){
            String unitType = e.get("unitType") == null ? "" : e.get("unitType").toString();
            String count = e.get("count") == null ? "" : e.get("count").toString();
            // Same buckets as for spouses, except that 09 gets its own EmploymentSonCountOnXS
            // total, leaving only 10 and 19 in EmploymentSonCountOnQT.
            switch (unitType){
                case "01" : employmentCountForSon += Integer.parseInt(count);break;
                case "02" : employmentCountForSon += Integer.parseInt(count);break;
                case "03" : employmentCountForSon += Integer.parseInt(count);break;
                case "08" : employmentCountForSon += Integer.parseInt(count);break;

                case "04" : employmentCountOnSYQYForSon += Integer.parseInt(count);break;
                case "07" : employmentCountOnSYQYForSon += Integer.parseInt(count);break;
                case "12" : employmentCountOnSYQYForSon += Integer.parseInt(count);break;
                case "13" : employmentCountOnSYQYForSon += Integer.parseInt(count);break;
                case "14" : employmentCountOnSYQYForSon += Integer.parseInt(count);break;
                case "15" : employmentCountOnSYQYForSon += Integer.parseInt(count);break;
                case "16" : employmentCountOnSYQYForSon += Integer.parseInt(count);break;
                case "17" : employmentCountOnSYQYForSon += Integer.parseInt(count);break;
                case "18" : employmentCountOnSYQYForSon += Integer.parseInt(count);break;

                case "09" : employmentCountOnXSForSon += Integer.parseInt(count);break;

                case "10" : employmentCountOnQTForSon += Integer.parseInt(count);break;
                case "19" : employmentCountOnQTForSon += Integer.parseInt(count);break;
            }
        }
        dataMap.put("EmploymentSonCount", ConsDataHandler.convertRemoveZero(employmentCountForSon+""));
        dataMap.put("EmploymentSonCountOnSYQY", ConsDataHandler.convertRemoveZero(employmentCountOnSYQYForSon+""));
        dataMap.put("EmploymentSonCountOnXS", ConsDataHandler.convertRemoveZero(employmentCountOnXSForSon+""));
        dataMap.put("EmploymentSonCountOnQT", ConsDataHandler.convertRemoveZero(employmentCountOnQTForSon+""));
        dataMap.remove("searchEmployType");

        // Overseas employment comes from a separate query that returns one number per group,
        // selected by searchEmployType on the copied map.
        param.put("searchEmployType", "spouse");
        int employSituationForOverseas = mapper.getEmploySituationForOverseas(param);
        dataMap.put("EmploymentOverseasCount", ConsDataHandler.convertRemoveZero(employSituationForOverseas+""));

        param.put("searchEmployType", "son");
        int employSituationForOverseasForSon = mapper.getEmploySituationForOverseas(param);
        dataMap.put("EmploymentSonOverseasCount", ConsDataHandler.convertRemoveZero(employSituationForOverseasForSon+""));
        dataMap.remove("searchEmployType");

    }

    /**
     * Sets each listed key to "0" so the output always carries it, including keys that fillData
     * never computes, such as EmploymentCountOnDZ.
     */
    private void initDataMap(Map<String, Object> dataMap){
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
