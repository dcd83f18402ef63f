/*
 * Tallies overseas deposits and investments over a series of personnel records, then turns the
 * tallies into named report values. Each process call takes one MiddleBasicInfoDetail and updates
 * the counters, sums, amount bands, unit-nature counts, per-area and per-parent-unit counts and
 * the running maximum. All of these are kept as strings in the maps of the one CommonStatData
 * instance. fillData reads that state, derives ratios, averages and ranked lists through
 * ConsDataHandler, and queries BureauSynthesisMapper and SysCodeMapper for names, banks, countries
 * and investment types. It writes the results into the caller's dataMap under Overseas* keys.
 * Because fillData only reads what process has stored, every record is meant to pass through
 * process first, and nothing here resets the tallies.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>Title: 海外存款和投资统计</p>
 *
 */
public class BureauOverseasInvertProcessor extends StatProcessor{

    /**
     * Source of the person, country and unit-name lookups made in fillData.
     */
    private BureauSynthesisMapper mapper;
    /**
     * Resolves investment type codes to their display names in fillData.
     */
    private SysCodeMapper sysCodeMapper;
    private int thisYearReporterCount;
    private int lastYearReporterCount;
    /**
     * Only its "year" entry is read, to scope the unit-name lookups for the parent-unit lists.
     */
    private Map<String,String> commonParam;

    /**
     * Holds every tally and is created once with the instance, so totals accumulate across all
     * process calls on it.
     */
    private CommonStatData commonStatData = new CommonStatData();

    /**
     * Leaves mapper, sysCodeMapper and commonParam null, and fillData dereferences all three, so
     * fillData depends on the five-argument constructor.
     */
    public BureauOverseasInvertProcessor(){}

    public BureauOverseasInvertProcessor(int thisYearReporterCount,
                                         int lastYearReporterCount, BureauSynthesisMapper mapper,
                                         SysCodeMapper sysCodeMapper, Map<String,String> commonParam) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.mapper = mapper;
        this.sysCodeMapper = sysCodeMapper;
        this.commonParam = commonParam;
    }

    /**
     * Folds one record into the tallies. The deposit side and the investment side are handled
     * independently, so a record with both amounts counts on both sides. allTotal and the area or
     * unit totals grow for every record, whatever its amounts.
     */
    @Override
    public void process(MiddleBasicInfoDetail middleBasicInfoDetail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {

        // Amounts are boxed Doubles. A null or negative amount skips its whole branch, while zero
        // passes the >= 0 test and is counted and summed even though it falls in no band.
        Double depTotal = middleBasicInfoDetail.getAbroadDeposit();
        Double invTotal = middleBasicInfoDetail.getAbroadInvestTotal();
        String unitType = middleBasicInfoDetail.getUnitType();
        String version = middleBasicInfoDetail.getUnitVersion();
        // Null unit type and version become empty strings so the equals chains below can run. An
        // empty value then matches no branch.
        if (unitType == null) {
            unitType = "";
        }

        if (version == null) {
            version = "";
        }

        // 各类人员总数
        StatDataHelper.increaseIntData(commonStatData.depData, "allTotal", 1);

        // 分单位汇总各类人员
        if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
           // Versions 04 to 08 are totalled by area and versions 02 and 03 by parent unit id, and
           // blank keys are skipped. These totals are the denominators of the per-area and
           // per-unit ratios in fillData. The deposit and investment branches use the same version
           // and key tests, so every key they count also exists here.
           if (StringUtils.isNotBlank(middleBasicInfoDetail.getArea())) {
               StatDataHelper.increaseIntData(commonStatData.sumDFData, middleBasicInfoDetail.getArea(), 1);
            }
        } else if (version.equals("02") || version.equals("03")) {
            if (StringUtils.isNotBlank(middleBasicInfoDetail.getPUnitId())) {
                StatDataHelper.increaseIntData(commonStatData.sumZYData, middleBasicInfoDetail.getPUnitId(), 1);
            }
        }

        // 存款
        if (depTotal != null && depTotal >= 0) {

            // 数量
            StatDataHelper.increaseIntData(commonStatData.depData, "depCount", 1);

            // 存款总额
            StatDataHelper.increaseDoubleData(commonStatData.depData, "depTotal", depTotal);
            
            //100-1000
            if (depTotal >= 100 && depTotal < 1000) {
                // Bands are half-open: 100 ≤ x < 1000, 1000 ≤ x < 10000 and x ≥ 10000. An amount
                // such as 50 lands in none of them, so the three band counts need not add up to
                // depCount.
                StatDataHelper.increaseIntData(commonStatData.depData, "dep1mTo10mCount", 1);
            }
            //1000-10000
            else if (depTotal >= 1000 && depTotal < 10000) {
                StatDataHelper.increaseIntData(commonStatData.depData, "dep10mTo100mCount", 1);
            }
            //10000以上
            else if (depTotal >= 10000) {
                StatDataHelper.increaseIntData(commonStatData.depData, "depMore100mCount", 1);
            }
            
            // 分单位性质汇总存款
            if (unitType.equals("1") || unitType.equals("2") || unitType.equals("5")) {
                // Unit nature 1, 2 or 5 counts as Dz, 3, 4 or 6 falls through to the else branch
                // as Sy, and 7 or 8 counts as Qy. Any other value, including the empty string, is
                // counted in none. For example, "4" fails the first test and also the negated
                // second test, so it reaches the else. "9" passes the second test but fails the
                // inner 7/8 check.
                StatDataHelper.increaseIntData(commonStatData.depData, "depDzCount", 1);
            } else if (!unitType.equals("3") && !unitType.equals("4") && !unitType.equals("6")) {
                if (unitType.equals("7") || unitType.equals("8")) {
                    StatDataHelper.increaseIntData(commonStatData.depData, "depQyCount", 1);
                }
            } else {
                StatDataHelper.increaseIntData(commonStatData.depData, "depSyCount", 1);
            }

            // 分单位汇总存款数
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                // Uses the same area and parent-unit split as the totals above, but counts only
                // records with a deposit. Keys with no deposits therefore never enter depDFData or
                // depZYData.
                if (StringUtils.isNotBlank(middleBasicInfoDetail.getArea())) {
                    StatDataHelper.increaseIntData(commonStatData.depDFData, middleBasicInfoDetail.getArea(), 1);
                }
            } else if (version.equals("02") || version.equals("03")) {
                if (StringUtils.isNotBlank(middleBasicInfoDetail.getPUnitId())) {
                    StatDataHelper.increaseIntData(commonStatData.depZYData, middleBasicInfoDetail.getPUnitId(), 1);
                }
            }

            // 最大存款
            if (depTotal >= Double.parseDouble(commonStatData.depData.get("maxDepTotal"))) {
                // The comparison is >=, so a later record with an equal amount replaces the
                // earlier holder. Because maxDepTotal starts at "0", the first record with a zero
                // deposit already sets maxDepPeople. The amount is stored as Double text, for
                // example 1500.0 becomes "1500.0", and parseDouble reads it back on the next call.
                commonStatData.depData.put("maxDepPeople", middleBasicInfoDetail.getBasicInfoId());
                commonStatData.depData.put("maxDepTotal", depTotal + "");
            }
        }
        // 投资
        if (invTotal != null && invTotal >= 0) {
            // Uses the same half-open bands as the deposits, applied to the investment amount.
            if(invTotal >= 100 && invTotal <1000){
                StatDataHelper.increaseIntData(commonStatData.invData, "inv1mTo10mCount", 1);
            }
            else if(invTotal >= 1000 && invTotal < 10000){
                StatDataHelper.increaseIntData(commonStatData.invData, "inv10mTo100mCount", 1);
            }
            else if(invTotal >= 10000){
                StatDataHelper.increaseIntData(commonStatData.invData, "invMore100mCount", 1);
            }
            // 分单位性质汇总投资
            if (unitType.equals("1") || unitType.equals("2") || unitType.equals("5")) {
                // Uses the same unit-nature mapping as the deposit branch: 1, 2 and 5 are Dz, 3, 4
                // and 6 are Sy, 7 and 8 are Qy, and any other value is counted in none.
                StatDataHelper.increaseIntData(commonStatData.invData, "invDzCount", 1);
            } else if (!unitType.equals("3") && !unitType.equals("4") && !unitType.equals("6")) {
                if (unitType.equals("7") || unitType.equals("8")) {
                    StatDataHelper.increaseIntData(commonStatData.invData, "invQyCount", 1);
                }
            } else {
                StatDataHelper.increaseIntData(commonStatData.invData, "invSyCount", 1);
            }

            // 分单位汇总投资数
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                // Investment holders per area or parent unit. These are the numerators for the
                // investment top-five lists in fillData.
                if (StringUtils.isNotBlank(middleBasicInfoDetail.getArea())) {
                    StatDataHelper.increaseIntData(commonStatData.invDFData, middleBasicInfoDetail.getArea(), 1);
                }
            } else if (version.equals("02") || version.equals("03")) {
                if (StringUtils.isNotBlank(middleBasicInfoDetail.getPUnitId())) {
                    StatDataHelper.increaseIntData(commonStatData.invZYData, middleBasicInfoDetail.getPUnitId(), 1);
                }
            }

            // 最大投资
            if (invTotal > Double.parseDouble(commonStatData.invData.get("maxInvTotal"))) {
                // Unlike the deposit maximum, this test uses a strict >. Ties keep the first
                // holder, and a zero investment never sets maxInvPeople, which then stays at its
                // initial empty string.
                commonStatData.invData.put("maxInvPeople", middleBasicInfoDetail.getBasicInfoId());
                commonStatData.invData.put("maxInvTotal", invTotal + "");
            }

            // 数量
            StatDataHelper.increaseIntData(commonStatData.invData, "invCount", 1);

            // 投资总额
            StatDataHelper.increaseDoubleData(commonStatData.invData, "invTotal", invTotal);
        }

    }

    /**
     * Converts the tallies into report values in dataMap. People counts go through
     * convertWRemoveZero and money totals through convertYiRemoveZero, while band counts are
     * stored as plain Integers. The parse calls succeed even if process never ran, because
     * CommonStatData seeds every scalar key they read.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // A copy of the caller's parameters, so the basicinfoId, type and groupBy keys added for
        // each query stay out of currentYearParam. Each group of keys is removed again before the
        // next query adds its own.
        Map<String,Object> t_queryParam = new HashMap<String,Object>();
        t_queryParam.putAll(currentYearParam);

        /******** 1、海外存款情况 ********/

        // 1、海外存款数
        dataMap.put("OverseasDepCount", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depCount")));

        // 2、占比
        String t_cadreRateDep = ConsDataHandler.getProportion100RemoveZero(
                Integer.valueOf(Integer.parseInt(commonStatData.depData.get("depCount"))),
                Integer.valueOf(Integer.parseInt(commonStatData.depData.get("allTotal"))));
        // Deposit holders as a share of allTotal, which counts every processed record, not only
        // those with amounts.
        dataMap.put("OverseasDepRatio", t_cadreRateDep);

        // 3、金额
        dataMap.put("OverseasDepTotal", ConsDataHandler.convertYiRemoveZero(commonStatData.depData.get("depTotal")));

        // 4、人均(计算所得)
        String avgDep = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.depData.get("depCount")),
                Double.parseDouble(commonStatData.depData.get("depTotal")));
        // Average per depositor, from depCount and the summed depTotal. depTotal is parsed as a
        // double because it accumulates Double amounts.
        dataMap.put("OverseasDepPerCapita", avgDep);

        // 5、单位性质为1、2、5的个数
        dataMap.put("OverseasDepCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depDzCount")));

        // 6、单位性质为3、4、6的个数
        dataMap.put("OverseasDepCountOnSY", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depSyCount")));

        // 7、单位性质为7、8的个数
        dataMap.put("OverseasDepCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depQyCount")));

        // 区间数量

        // 100至1000区间个数
        dataMap.put("OverseasDep1mTo10mCount",Integer.parseInt(commonStatData.depData.get("dep1mTo10mCount")));
        
        // 1000至10000区间个数
        dataMap.put("OverseasDep10mTo100mCount",Integer.parseInt(commonStatData.depData.get("dep10mTo100mCount")));
        
        // 10000以上的个数
        dataMap.put("OverseasDepMore100mCount",Integer.parseInt(commonStatData.depData.get("depMore100mCount")));
        // 海外总额大的领导
        // 1、点名姓名(查询)
        t_queryParam.put("basicinfoId", commonStatData.depData.get("maxDepPeople"));
        // Type "01" selects deposit rows for the single person held in maxDepPeople. That id is
        // still empty if no record had a non-negative deposit.
        t_queryParam.put("type", "01");
        List<Map<String, Object>> mapMaxList = mapper.getOverseasMoneyCount(t_queryParam);
        Map<String, String> mapMax = new HashMap<String, String>();
        String maxPersonStr = "";
        StringBuffer maxBank = new StringBuffer("");
        if (mapMaxList != null && mapMaxList.size() > 0) {
            for (int i = 0; i < mapMaxList.size(); i++) {
                // Each row overwrites maxPersonStr with its workUnit and name joined directly, so
                // the person text comes from the last row. Every row's bank name is appended, each
                // followed by 、.
                maxPersonStr = mapMaxList.get(i).get("workUnit") + "" + mapMaxList.get(i).get("name");
                maxBank.append(mapMaxList.get(i).get("bankname")).append("、");
            }
        }
        // The bank list is then finished with ConsDataHandler.replaceLast and an empty
        // replacement, the same step applied to every 、-joined list in this method.
        dataMap.put("OverseasDepMaxPeople", maxPersonStr);
        //全部银行名称
        dataMap.put("OverseasDepMaxBank", ConsDataHandler.replaceLast(maxBank.toString(), ""));
        
        // 2、最大那个人的金额
        dataMap.put("OverseasDepMaximum", ConsDataHandler.handNumber(commonStatData.depData.get("maxDepTotal")));

        // Removed here so the country query further down is not narrowed to one person.
        t_queryParam.remove("basicinfoId");
        t_queryParam.remove("type");
        // 分单位汇总层级
        // 1、前五
        Map<String, String> dfMap1 = new HashMap<String, String>();
        // The ratio per area is the deposit holders in that area over all records in that area,
        // for example 3 over 12. Every depDFData key also exists in sumDFData, because process
        // counts both under the same test. Areas with no deposit never enter this map, so they
        // cannot appear in the last-five list either.
        for (Map.Entry<String, String> entry : commonStatData.depDFData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.sumDFData.containsKey(mapKey)) {
                dfMap1.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.sumDFData.get(mapKey)));
            }
        }
        // getMaxMin is called with "max" and 5 here, and with "min" and 5 below. Each returned
        // entry is written as the area key, its ratio, "%" and 、.
        List<Map.Entry<String, String>> dfMaxList = ConsDataHandler.getMaxMin(dfMap1, "max", 5);
        Iterator<Map.Entry<String,String>> dfMaxIter = dfMaxList.iterator();
        Map.Entry<String,String> dfMaxEntry;
        StringBuffer dfMaxStr = new StringBuffer("");
        while(dfMaxIter.hasNext()){
            dfMaxEntry = dfMaxIter.next();
            dfMaxStr.append(dfMaxEntry.getKey()).append(dfMaxEntry.getValue()).append("%").append("、");
        }
        //拼接前5个地方名称
        dataMap.put("OverseasDepTop5Text", ConsDataHandler.replaceLast(dfMaxStr.toString(), ""));
        
        // 2、后五
        Map<String, String> dfMap2 = new HashMap<String, String>();
        // Built exactly like dfMap1 from the same data, as the input for the "min" selection.
        for (Map.Entry<String, String> entry : commonStatData.depDFData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.sumDFData.containsKey(mapKey)) {
                dfMap2.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.sumDFData.get(mapKey)));
            }
        }

        List<Map.Entry<String, String>> dfMinList = ConsDataHandler.getMaxMin(dfMap2, "min", 5);
        Iterator<Map.Entry<String,String>> dfMinIter = dfMinList.iterator();
        Map.Entry<String,String> dfMinEntry;
        StringBuffer dfMinStr = new StringBuffer("");
        while(dfMinIter.hasNext()){
            dfMinEntry = dfMinIter.next();
            dfMinStr.append(dfMinEntry.getKey()).append(dfMinEntry.getValue()).append("%").append("、");
        }
        dataMap.put("OverseasDepLast5Text", ConsDataHandler.replaceLast(dfMinStr.toString(), ""));
        
        // 分中央单位
        Map<String, String> param = new HashMap<String, String>();
        // The year from commonParam scopes selectUnitByUnitId. param is reused, and its unitId is
        // overwritten for each lookup below.
        param.put("year", commonParam.get("year"));
        // 1、前五(查询单位名称)
        Map<String, String> zyMap1 = new HashMap<String, String>();
        // Parent-unit ratios, built like the area ratios but from depZYData over sumZYData.
        for (Map.Entry<String, String> entry : commonStatData.depZYData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.sumZYData.containsKey(mapKey)) {
                zyMap1.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.sumZYData.get(mapKey)));
            }
        }
        List<Map.Entry<String, String>> zyMaxList = ConsDataHandler.getMaxMin(zyMap1, "max", 5);
        Iterator<Map.Entry<String,String>> zyMaxIter = zyMaxList.iterator();
        Map.Entry<String,String> zyMaxEntry;
        StringBuffer zyMaxStr = new StringBuffer("");
        while(zyMaxIter.hasNext()){
            zyMaxEntry = zyMaxIter.next();
            param.put("unitId",zyMaxEntry.getKey());
            // Unit ids are shown by name. If the lookup returns no row or no name, the name part
            // is empty but the ratio and % are still appended.
            Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
            String unitName = "";
            if(stringObjectMap != null) {
                if(stringObjectMap.get("name") != null){
                    unitName = stringObjectMap.get("name").toString();
                }
            }
            zyMaxStr.append(unitName).append(zyMaxEntry.getValue()).append("%").append("、");
        }
        dataMap.put("OverseasDepTop5TextZY", ConsDataHandler.replaceLast(zyMaxStr.toString(), ""));

        // 2、后五(查询单位名称)
        Map<String, String> zyMap2 = new HashMap<String, String>();
        // Same ratios as zyMap1, fed to the "min" selection for the bottom-five text.
        for (Map.Entry<String, String> entry : commonStatData.depZYData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.sumZYData.containsKey(mapKey)) {
                zyMap2.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.sumZYData.get(mapKey)));
            }
        }
        List<Map.Entry<String, String>> zyMinList = ConsDataHandler.getMaxMin(zyMap2, "min", 5);
        Iterator<Map.Entry<String,String>> zyMinIter = zyMinList.iterator();
        Map.Entry<String,String> zyMinEntry;
        StringBuffer zyMinStr = new StringBuffer("");
        while(zyMinIter.hasNext()){
            zyMinEntry = zyMinIter.next();
            param.put("unitId",zyMinEntry.getKey());
            Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
            String unitName = "";
            if(stringObjectMap != null) {
                if(stringObjectMap.get("name") != null){
                    unitName = stringObjectMap.get("name").toString();
                }
            }
            zyMinStr.append(unitName).append(zyMinEntry.getValue()).append("%").append("、");
        }
        dataMap.put("OverseasDepLast5TextZY", ConsDataHandler.replaceLast(zyMinStr.toString(), ""));
        
        // 分区域海外存款情况
        // 1、国家名称和金额(查询)
        t_queryParam.put("type", "01");
        // Type "01" grouped by country gives one row per country. Each row is written as the
        // country, its total through convertYiRemoveZero, and the 亿元 suffix.
        t_queryParam.put("groupBy", "country");
        List<Map<String, Object>> countryList = mapper.getOverseasMoneyCount(t_queryParam);
        StringBuffer countryStr = new StringBuffer("");
        for (Map<String, Object> countryMap : countryList) {
            String cName = countryMap.get("country") + "";
            String cTotal = ConsDataHandler.convertYiRemoveZero(countryMap.get("total") + "");
            countryStr.append(cName).append(cTotal).append("亿元").append("、");
        }
        dataMap.put("OverseasDepTop10Country", ConsDataHandler.replaceLast(countryStr.toString(), ""));

        // Cleared so the investment-type query below carries only its own groupBy and no type.
        t_queryParam.remove("groupBy");
        t_queryParam.remove("type");

        /** 2、人员在海外投资情况 **/

        // 1、海外投资人数
        dataMap.put("OverseasInvCount", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invCount")));

        // 2、占比(计算所得)
        String t_cadreRateInv = ConsDataHandler.getProportion100RemoveZero(
                Integer.valueOf(Integer.parseInt(commonStatData.invData.get("invCount"))),
                Integer.valueOf(Integer.parseInt(commonStatData.depData.get("allTotal"))));
        // The denominator is allTotal from depData, since allTotal is kept only there. Investors
        // are measured against every processed record.
        dataMap.put("OverseasInvRatio", t_cadreRateInv);

        // 3、投资金额
        dataMap.put("OverseasInvTotal", ConsDataHandler.convertYiRemoveZero(commonStatData.invData.get("invTotal")));

        // 4、人均(计算所得)
        String avgInv = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.invData.get("invCount")),
                Double.parseDouble(commonStatData.invData.get("invTotal")));
        dataMap.put("OverseasInvPerCapita", avgInv);

        // 5、按投资类型分组查询，类型名称取自sys_code
        t_queryParam.put("groupBy", "investType");
        // Returns one row per investment type. Each code is resolved to its name through
        // sysCodeMapper, and a null code is shown as 其他. Names are joined with 和 only between
        // entries, so a code A followed by a null gives A's code name followed by 和其他, and no
        // trailing separator needs stripping.
        List<Map<String, Object>> invTypeList = mapper.getOverseasInvestMoneyCount(t_queryParam);
        StringBuffer invTypeStr = new StringBuffer("");
        String investTypeName = "其他";
        for (int i = 0; i < invTypeList.size(); i++) {
            if(invTypeList.get(i).get("investType") != null){
                investTypeName = sysCodeMapper.getByTypeFlagAndCode("investType", invTypeList.get(i).get("investType") + "",null).getCodeName();
            }else{
                investTypeName = "其他";
            }
            invTypeStr.append(investTypeName);
            if(i < invTypeList.size() - 1){
                invTypeStr.append("和");
            }
        }
        dataMap.put("OverseasInvTop2InvestType", invTypeStr.toString());

        t_queryParam.remove("groupBy");

        // 6、单位性质为1、2、5的个数
        dataMap.put("OverseasInvCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invDzCount")));

        // 7、单位性质为3、4、6的个数
        dataMap.put("OverseasInvCountOnSY", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invSyCount")));

        // 8、单位性质为7、8的个数
        dataMap.put("OverseasInvCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invQyCount")));

        //100至1000区间个数
        dataMap.put("OverseasInv1mTo10mCount",Integer.parseInt(commonStatData.invData.get("inv1mTo10mCount")));
        //1000至10000区间个数
        dataMap.put("OverseasInv10mTo100mCount",Integer.parseInt(commonStatData.invData.get("inv10mTo100mCount")));
        //10000以上的个数
        dataMap.put("OverseasInvMore100mCount",Integer.parseInt(commonStatData.invData.get("invMore100mCount")));

        // 海外投资额最大的领导
        // 1、点名姓名(查询)
        t_queryParam.put("basicinfoId", commonStatData.invData.get("maxInvPeople"));
        // Type "02" selects investment rows for maxInvPeople. Unlike the deposit case, only the
        // first row is used and null workUnit or name parts are skipped. The StringBuffer object
        // itself is what goes into dataMap.
        t_queryParam.put("type", "02");
        List<Map<String, Object>> invMaxList = mapper.getOverseasMoneyCount(t_queryParam);
        
        StringBuffer invMaxPersonStr = new StringBuffer("");
        if (invMaxList != null && invMaxList.size() > 0) {
            if(invMaxList.get(0).get("workUnit") != null){
                invMaxPersonStr.append(invMaxList.get(0).get("workUnit"));
            }
            if(invMaxList.get(0).get("name") != null){
                invMaxPersonStr.append(invMaxList.get(0).get("name"));
            }
        }
        dataMap.put("OverseasInvMaxPeople", invMaxPersonStr);

        // 2、最大那个人的金额
        dataMap.put("OverseasInvMaximum", ConsDataHandler.handNumber(commonStatData.invData.get("maxInvTotal")));

        t_queryParam.remove("basicinfoId");
        t_queryParam.remove("type");

        // 分单位汇总层级
        // 1、前五
        Map<String, String> dfMap3 = new HashMap<String, String>();
        // Investment per-area ratios use the same sumDFData denominators as the deposit ones.
        // Investments get only a top-five list, with no last-five.
        for (Map.Entry<String, String> entry : commonStatData.invDFData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.sumDFData.containsKey(mapKey)) {
                dfMap3.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.sumDFData.get(mapKey)));
            }
        }

        List<Map.Entry<String, String>> dfInvMaxList = ConsDataHandler.getMaxMin(dfMap3, "max", 5);
        Iterator<Map.Entry<String,String>> dfInvMaxIter = dfInvMaxList.iterator();
        Map.Entry<String,String> dfInvMaxEntry;
        StringBuffer dfInvMaxStr = new StringBuffer("");
        while(dfInvMaxIter.hasNext()){
            dfInvMaxEntry = dfInvMaxIter.next();
            dfInvMaxStr.append(dfInvMaxEntry.getKey()).append(dfInvMaxEntry.getValue()).append("%").append("、");
        }
        dataMap.put("OverseasInvTop5Text", ConsDataHandler.replaceLast(dfInvMaxStr.toString(), ""));

        // 分中央单位
        // 前五(查询单位名称)
        Map<String, String> zyMap3 = new HashMap<String, String>();
        // Investment per-parent-unit ratios over sumZYData, ranked below for the top five only.
        for (Map.Entry<String, String> entry : commonStatData.invZYData.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (commonStatData.sumZYData.containsKey(mapKey)) {
                zyMap3.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.sumZYData.get(mapKey)));
            }
        }
        List<Map.Entry<String, String>> zyInvMaxList = ConsDataHandler.getMaxMin(zyMap3, "max", 5);
        Iterator<Map.Entry<String,String>> zyInvMaxIter = zyInvMaxList.iterator();
        Map.Entry<String,String> zyInvMaxEntry;
        StringBuffer zyInvMaxStr = new StringBuffer("");
        while(zyInvMaxIter.hasNext()){
            zyInvMaxEntry = zyInvMaxIter.next();
            param.put("unitId",zyInvMaxEntry.getKey());
            // Same name lookup as for deposits, reusing param with the year already set.
            Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
            String unitName = "";
            if(stringObjectMap != null) {
                if(stringObjectMap.get("name") != null){
                    unitName = stringObjectMap.get("name").toString();
                }
            }
            zyInvMaxStr.append(unitName).append(zyInvMaxEntry.getValue()).append("%").append("、");
        }
        dataMap.put("OverseasInvTop5TextZY", ConsDataHandler.replaceLast(zyInvMaxStr.toString(), ""));

        // 分区域海外投资情况
        // 1、投资国家名称和金额(查询)
        t_queryParam.put("type", "02");
        // Country breakdown for investments, in the same format as the deposit one but with type
        // "02".
        t_queryParam.put("groupBy", "country");
        List<Map<String, Object>> invCountryList = mapper.getOverseasMoneyCount(t_queryParam);
        StringBuffer invCountryStr = new StringBuffer("");
        for (Map<String, Object> invCountryMap : invCountryList) {
            String cName = invCountryMap.get("country") + "";
            String cTotal = ConsDataHandler.convertYiRemoveZero(invCountryMap.get("total") + "");
            invCountryStr.append(cName).append(cTotal).append("亿元").append("、");
        }
        dataMap.put("OverseasInvTop10Country", ConsDataHandler.replaceLast(invCountryStr.toString(), ""));

        t_queryParam.remove("groupBy");
        t_queryParam.remove("type");
    }
    /**
     * Holds all tallies as string maps. depData and invData hold scalars, the *DFData maps are
     * keyed by area, and the *ZYData maps are keyed by parent unit id. sumDFData and sumZYData
     * hold totals over all records for the ratio denominators.
     */
    class CommonStatData {
        // Dep
        Map<String, String> depData = new HashMap<String, String>();
        Map<String, String> depDFData = new HashMap<String, String>();
        Map<String, String> depZYData = new HashMap<String, String>();
        // Inv
        Map<String, String> invData = new HashMap<String, String>();
        Map<String, String> invDFData = new HashMap<String, String>();
        Map<String, String> invZYData = new HashMap<String, String>();
        // Sum
        Map<String, String> sumDFData = new HashMap<String, String>();
        Map<String, String> sumZYData = new HashMap<String, String>();

        /**
         * Seeds every scalar key with "0", or with "" for the maximum holders, so the parse calls
         * in process and fillData always find a value. The keyed maps start empty and gain keys
         * only as process meets them.
         */
        public CommonStatData(){
            // Dep
            depData.put("allTotal", "0");
            depData.put("depTotal", "0");
            depData.put("depCount", "0");
            depData.put("dep1mTo10mCount", "0");
            depData.put("dep10mTo100mCount", "0");
            depData.put("depMore100mCount", "0");
            depData.put("depDzCount", "0");
            depData.put("depSyCount", "0");
            depData.put("depQyCount", "0");
            depData.put("maxDepPeople", "");
            depData.put("maxDepTotal", "0");
            // Inv
            invData.put("invTotal", "0");
            invData.put("invCount", "0");
            invData.put("inv1mTo10mCount", "0");
            invData.put("inv10mTo100mCount", "0");
            invData.put("invMore100mCount", "0");
            invData.put("invDzCount", "0");
            invData.put("invSyCount", "0");
            invData.put("invQyCount", "0");
            invData.put("maxInvPeople", "");
            invData.put("maxInvTotal", "0");
        }
    }
}
