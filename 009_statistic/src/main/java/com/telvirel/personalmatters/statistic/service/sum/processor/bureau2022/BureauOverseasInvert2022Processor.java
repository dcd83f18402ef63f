/*
 * Accumulates overseas deposit and investment figures from one record per process call into
 * string-valued maps held in commonStatData, then fillData turns those totals into named entries
 * in dataMap. fillData also adds figures from mapper queries: the top investment types, the top
 * countries by amount, last year's averages and the details of the person with the largest amount.
 * Every record must be passed to process before fillData runs, because fillData only reads the
 * counters and never resets them, so one instance serves one run. Counters are stored as strings
 * and parsed back with Integer.parseInt or Double.parseDouble wherever they are read.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;

/**
 * 境外投资
 */
@NoArgsConstructor
public class BureauOverseasInvert2022Processor extends StatProcessor {
    private int thisYearReporterCount;
    /**
     * Source of every database query in fillData: type and country rankings, last year's averages,
     * person details and unit names.
     */
    private BureauSynthesis2022Mapper mapper;
    /**
     * Turns the investType codes returned by the ranking query into display names.
     */
    private SysCodeMapper sysCodeMapper;
    /**
     * Created with the instance; its constructor seeds every counter that fillData parses, so a
     * key that process never increments still parses as "0" instead of making parseInt fail on
     * null.
     */
    private CommonStatData commonStatData = new CommonStatData();

    /**
     * Read only for its "year" entry, which is used when a unit name has to be fetched from the
     * database.
     */
    private Map<String,String> commonParam;
    /**
     * Unit cache keyed by unit id, checked before the database when naming the unit of the person
     * with the largest amount.
     */
    private Map<String,SysUnit> sysUnitMap;

    /**
     * this() delegates to the Lombok no-arg constructor, and the commonStatData initializer runs
     * on either path, so both constructors give the same empty accumulator.
     */
    public BureauOverseasInvert2022Processor(int thisYearReporterCount, BureauSynthesis2022Mapper mapper,
                                             SysCodeMapper sysCodeMapper,Map<String,String> commonParam,Map<String,SysUnit> sysUnitMap) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.mapper = mapper;
        this.sysCodeMapper = sysCodeMapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    /**
     * Adds one record to the shared counters: one overall count, one group count by hierarchy,
     * then separate blocks for investment and deposit that run only when that amount is present
     * and not negative.
     */
    @Override
    public void process(MiddleBasicInfoDetail middleDetail, SumCpsServiceOptimizeImpl sumSvc, String currentReportDate) {
        // A null or negative amount skips its whole block, so such a record still counts in
        // allTotal but in no investment or deposit counter.
        Double depTotal = middleDetail.getAbroadDeposit();//个人境外存款情况表总金额
        Double invTotal = middleDetail.getAbroadInvestTotal();//个人境外投资情况表总金额
        String unitType = middleDetail.getUnitType();
        String unitHierarchy = middleDetail.getUnitVersion();
        // Null codes become empty strings so the equals checks below cannot throw; such records
        // then match no hierarchy or unit-type branch.
        if (unitType == null) {
            unitType = "";
        }
        if (unitHierarchy == null) {
            unitHierarchy = "";
        }

        //=================有境外存款/投资情况======================
        StatDataHelper.increaseIntData(commonStatData.depData, "allTotal", 1);
        //地方单位（版本04至08）按地区统计申报人数
        if (unitHierarchy.equals("04") ||
                unitHierarchy.equals("05") ||
                unitHierarchy.equals("06") ||
                unitHierarchy.equals("07") ||
                unitHierarchy.equals("08")
        ) {
            // allTotal, counted just above for every record, is the denominator of both ratios in
            // fillData. Here, hierarchy codes 04 to 08 are grouped by area, and only when the area
            // is not blank.
            if (StringUtils.isNotBlank(middleDetail.getArea())) {
                //区域上报人数
                StatDataHelper.increaseIntData(commonStatData.sumDFData, middleDetail.getArea(), 1);
            }
        }
        //中央单位（版本02、03）按所在单位id统计
        else if (unitHierarchy.equals("02") ||
                unitHierarchy.equals("03")) {
            // For hierarchy 02 and 03 the group key is the parent unit id instead of the area;
            // other codes are not grouped.
            if (StringUtils.isNotBlank(middleDetail.getPUnitId())) {
                //中央委汇总上报人数
                StatDataHelper.increaseIntData(commonStatData.sumZYData, middleDetail.getPUnitId(), 1);
            }
        }

        // Zero counts as having an investment: an amount of 0 raises invCount and adds 0 to
        // invTotal, but it falls into no amount band and cannot become the maximum.
        if (!(invTotal == null || invTotal < 0)) {
            // 有重大个人投资情况
            StatDataHelper.increaseIntData(commonStatData.invData, "invCount", 1);
            StatDataHelper.increaseDoubleData(commonStatData.invData, "invTotal", invTotal);
            //投资金额
            if (invTotal >= 100 && invTotal < 1000) {
                StatDataHelper.increaseIntData(commonStatData.invData, "inv1mTo10mCount", 1);
            } else if (invTotal >= 1000 && invTotal < 10000) {
                StatDataHelper.increaseIntData(commonStatData.invData, "inv10mTo100mCount", 1);
            } else if (invTotal >= 10000) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invMore100mCount", 1);
            }
            //按单位类型统计投资人数
            if (unitType.equals("1") ||
                    unitType.equals("2") ||
                    unitType.equals("5")) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invDzCount", 1);
            } else if (unitType.equals("3") ||
                    unitType.equals("6")) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invSyCount", 1);
            } else if (unitType.equals("4")) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invGxCount", 1);
            } else if (unitType.equals("7")) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invQyCount", 1);
            } else if (unitType.equals("8")) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invJrCount", 1);
            }
            // Unlike the overall hierarchy count above, which uses the area for codes 04 to 08,
            // local investors are keyed by parent unit id.
            if (unitHierarchy.equals("04") ||
                    unitHierarchy.equals("05") ||
                    unitHierarchy.equals("06") ||
                    unitHierarchy.equals("07") ||
                    unitHierarchy.equals("08")) {
                if (StringUtils.isNotBlank(middleDetail.getPUnitId())) {
                    //地方有重大投资情况上报人数
                    StatDataHelper.increaseIntData(commonStatData.invDFData, middleDetail.getPUnitId(), 1);
                }
            }
            //所在单位id
            else if (unitHierarchy.equals("02") ||
                    unitHierarchy.equals("03")) {
                if (StringUtils.isNotBlank(middleDetail.getPUnitId())) {
                    //中央委有重大投资情况上报人数
                    StatDataHelper.increaseIntData(commonStatData.invZYData, middleDetail.getPUnitId(), 1);
                }
            }
            // The maximum is stored as a string and parsed on each call. Strict > means that on a
            // tie the first record keeps the place, and because the seed is "0", only a positive
            // amount can set maxInvPeople, which otherwise stays "".
            if (invTotal > Double.parseDouble(commonStatData.invData.get("maxInvTotal"))) {
                commonStatData.invData.put("maxInvPeople", middleDetail.getBasicInfoId());
                commonStatData.invData.put("maxInvPUnitId", middleDetail.getPUnitId());
                commonStatData.invData.put("maxInvTotal", invTotal + "");
            }
        }
        //有境外存款情况

        if (!(depTotal == null || depTotal < 0)) {
            // Follows the same steps as the investment block, but with its own bands and a
            // different tie rule for the maximum.
            StatDataHelper.increaseIntData(commonStatData.depData, "depCount", 1);
            StatDataHelper.increaseDoubleData(commonStatData.depData, "depTotal", depTotal);
            //境外存款金额
            if (depTotal >= 100 && depTotal < 1000) {
                StatDataHelper.increaseIntData(commonStatData.depData, "dep1mTo10mCount", 1);
            } else if (depTotal >= 1000) {
                StatDataHelper.increaseIntData(commonStatData.depData, "dep10mCount", 1);
            }
            //按单位类型统计存款人数
            if (unitType.equals("1") ||
                    unitType.equals("2") ||
                    unitType.equals("5")) {
                StatDataHelper.increaseIntData(commonStatData.depData, "depDzCount", 1);
            } else if (unitType.equals("3") ||
                    unitType.equals("6")) {
                StatDataHelper.increaseIntData(commonStatData.depData, "depSyCount", 1);
            } else if (unitType.equals("4")) {
                StatDataHelper.increaseIntData(commonStatData.depData, "depGxCount", 1);
            } else if (unitType.equals("7")) {
                StatDataHelper.increaseIntData(commonStatData.depData, "depQyCount", 1);
            } else if (unitType.equals("8")) {
                StatDataHelper.increaseIntData(commonStatData.depData, "depJrCount", 1);
            }

            // As with investment, local deposit holders are keyed by parent unit id, not by area.
            if (unitHierarchy.equals("04") ||
                    unitHierarchy.equals("05") ||
                    unitHierarchy.equals("06") ||
                    unitHierarchy.equals("07") ||
                    unitHierarchy.equals("08")) {
                if (StringUtils.isNotBlank(middleDetail.getPUnitId())) {
                    //地方有境外存款情况上报人数
                    StatDataHelper.increaseIntData(commonStatData.depDFData, middleDetail.getPUnitId(), 1);
                }
            }
            //所在单位id
            else if (unitHierarchy.equals("02") ||
                    unitHierarchy.equals("03")) {
                if (StringUtils.isNotBlank(middleDetail.getPUnitId())) {
                    //中央委有境外存款情况上报人数
                    StatDataHelper.increaseIntData(commonStatData.depZYData, middleDetail.getPUnitId(), 1);
                }
            }
            // With >= a tie lets the later record win, and a zero deposit already matches the
            // seeded "0". So maxDepPeople is set by the first deposit that is not negative.
            if (depTotal >= Double.parseDouble(commonStatData.depData.get("maxDepTotal"))) {
                commonStatData.depData.put("maxDepPeople", middleDetail.getBasicInfoId());
                commonStatData.depData.put("maxDepPUnitId", middleDetail.getPUnitId());
                commonStatData.depData.put("maxDepTotal", depTotal + "");
            }
        }
    }

    /**
     * Builds report entries from the counters that process filled, adding database figures.
     * queryParam is a copy, so the groupBy, top and type keys set below never reach
     * currentYearParam.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.putAll(currentYearParam);

        // 有境外投资情况
        dataMap.put("OverseasInvCount", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invCount")));

        // Share of investors among all records counted in process, that is, invCount over
        // allTotal.
        String cadreRateInv = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.invData.get("invCount")) ,
                Integer.parseInt(commonStatData.depData.get("allTotal")));
        dataMap.put("OverseasInvRatio", cadreRateInv);

        // Ranks investment types and keeps the top two rows; groupBy and top are read by the
        // mapper query.
        queryParam.put("groupBy", "investType"); // 查询前两类投资类型
        queryParam.put("top", 2);

        List<Map<String,Object>> invTypeList = mapper.getOverseasInvestMoneyCount(queryParam);
        StringBuffer invTypeStr = new StringBuffer("");
        for (int i = 0; i < invTypeList.size();i++){
            // A row with a null type is shown as "其他"; any other code is looked up by type flag
            // "investType". Names are joined with "、" only between entries: two rows give "A、B",
            // one row gives "A", and no rows give "".
            String investTypeName ="其他";
            if (invTypeList.get(i).get("investType")!=null) {
                investTypeName = sysCodeMapper.getByTypeFlagAndCode("investType", invTypeList.get(i).get("investType") + "", null).getCodeName();
            }
            invTypeStr.append(investTypeName);
            if (i<(invTypeList.size()-1)){
                invTypeStr.append("、");
            }
        }
        dataMap.put("OverseasInvTop2InvestType", invTypeStr.toString());

        // groupBy is removed so later queries do not inherit it; top stays 2 until it is set to 5
        // further down.
        queryParam.remove("groupBy");
        dataMap.put("OverseasInvCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invDzCount")));
        dataMap.put("OverseasInvCountOnSY", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invSyCount")));
        dataMap.put("OverseasInvCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invQyCount")));
        dataMap.put("OverseasInvCountOnJR", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invJrCount")));
        dataMap.put("OverseasInvCountOnGX", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invGxCount")));


        dataMap.put("OverseasInvTotal", ConsDataHandler.convertYiRemoveZero(commonStatData.invData.get("invTotal")));
        // Per-capita investment is built from invCount and the summed invTotal, both parsed from
        // their stored strings.
        String avgInv =ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.invData.get("invCount")),Double.parseDouble(commonStatData.invData.get("invTotal")));
        dataMap.put("OverseasInvPerCapita", avgInv);

        // Last year is the current "year" minus one, so 2022 becomes 2021. The value must parse as
        // an Integer, or this line throws.
        Map<String, Object> lastYearParam = new HashMap<>();
        lastYearParam.put("year", Integer.valueOf(currentYearParam.get("year").toString()) - 1);
        Map<String,Object> lastYear = mapper.getOverseasInvAverageByYear(lastYearParam);
        // A missing total or count becomes 0 before conversion, so a year with no data still
        // yields numbers for getProportionRemoveZero.
        BigDecimal lastTotal = new BigDecimal((lastYear.get("total")==null?0:lastYear.get("total")).toString());
        Integer lastCount = Integer.valueOf((lastYear.get("count")==null?0:lastYear.get("count")).toString());
        String overseasInvPerCapitaPre=ConsDataHandler.getProportionRemoveZero(lastTotal,lastCount);
        new BigDecimal(overseasInvPerCapitaPre);
        // The per-capita string just stored is read back from dataMap, so it must parse as a
        // BigDecimal.
        BigDecimal overseasInvPerCapita = new BigDecimal(dataMap.get("OverseasInvPerCapita").toString());

        // compareTo ignores scale, so "10.0" against "10" counts as equal. Otherwise the
        // difference is put into the text; for example, 12.5 against 10 gives "增加2.5万元".
        if (overseasInvPerCapita.compareTo(new BigDecimal(overseasInvPerCapitaPre))>0){//本年平均投资金额大于上年平均投资金额
            dataMap.put("OverseasInvPerCapitaComparePre","增加"+overseasInvPerCapita.subtract(new BigDecimal(overseasInvPerCapitaPre))+"万元");
        }else if (overseasInvPerCapita.compareTo(new BigDecimal(overseasInvPerCapitaPre))<0){//本年小于上年
            dataMap.put("OverseasInvPerCapitaComparePre","减少"+(new BigDecimal(overseasInvPerCapitaPre).subtract(overseasInvPerCapita))+"万元");
        }else{
            dataMap.put("OverseasInvPerCapitaComparePre","持平");
        }

        // The band counts are stored as Integer values, not as formatted strings like the other
        // counts.
        dataMap.put("OverseasInv1mTo10mCount", Integer.parseInt(commonStatData.invData.get("inv1mTo10mCount")));
        dataMap.put("OverseasInv10mTo100mCount", Integer.parseInt(commonStatData.invData.get("inv10mTo100mCount")));
        dataMap.put("OverseasInvMore100mCount", Integer.parseInt(commonStatData.invData.get("invMore100mCount")));


        // The same parameter map is reused for the deposit person below, with searchId
        // overwritten.
        Map<String, String> basic = new HashMap<>();//查询人员详情
        basic.put("searchId",commonStatData.invData.get("maxInvPeople"));
        Map<String, Object> basicMap  = mapper.selectBasicInfoById(basic);
        StringBuffer invMaxPersonStr = new StringBuffer("");
        if (basicMap != null) {
            String maxInvPUnitId = commonStatData.invData.get("maxInvPUnitId");
            // The cache is tried first; if there is no entry, the name is "", which triggers the
            // database lookup below.
            String maxInvPUnitName = sysUnitMap.get(maxInvPUnitId)==null?"":sysUnitMap.get(maxInvPUnitId).getUnitName();

            // This lookup takes its year from commonParam, not from currentYearParam, and leaves
            // the name empty if the row has no "name" column.
            if (StringUtils.isEmpty(maxInvPUnitName)){//单位缓存中没有时按单位id查询

                Map<String,String> param = new HashMap<>();
                param.put("year",commonParam.get("year"));
                param.put("unitId",maxInvPUnitId);
                Map<String, Object> unit = mapper.selectUnitByUnitId(param);
                if (unit!=null && unit.containsKey("name") ){
                    maxInvPUnitName = unit.get("name").toString();
                }
            }
            // Unit name, work unit, post and name are joined with no separator, and null fields
            // are skipped. If no person row is found, an empty StringBuffer is stored.
            invMaxPersonStr.append(maxInvPUnitName);
            if (basicMap.get("workUnit") != null) {
                invMaxPersonStr.append(basicMap.get("workUnit"));
            }
            if (basicMap.get("post") != null) {
                invMaxPersonStr.append(basicMap.get("post"));
            }
            if (basicMap.get("name") != null) {
                invMaxPersonStr.append(basicMap.get("name"));
            }
        }
        dataMap.put("OverseasInvMaxPeople", invMaxPersonStr);
        dataMap.put("OverseasInvMaximum", ConsDataHandler.convertYiRemoveZero(commonStatData.invData.get("maxInvTotal")));
        dataMap.put("OverseasInvMainType", "xx");

        // Clears keys the copy may have taken from currentYearParam before the country query; the
        // type code "02" marks investment, as its comment says.
        queryParam.remove("basicinfoId");
        queryParam.remove("type");
        queryParam.put("type", "02"); //投资
        queryParam.put("groupBy", "country"); // 查询 Top5国家，按境外投资总金额
        queryParam.put("top", 5);
        List<Map<String,Object>> invCountryList = mapper.getOverseasMoneyCount(queryParam); //按国家地区统计投资金额
        StringBuffer invCountryStr = new StringBuffer("");
        for (Map<String,Object> invCountryMap:invCountryList){
            String cName = invCountryMap.get("country")+"";//名称
            String cTotal = ConsDataHandler.convertYiRemoveZero(invCountryMap.get("total")+"");//金额
            // Each country adds its name, its amount, "亿元" and a "、", the last one included. The
            // built string is then passed to replaceLast before it is stored.
            invCountryStr.append(cName).append(cTotal).append("亿元").append("、");
        }
        dataMap.put("OverseasInvTopCountry", ConsDataHandler.replaceLast(invCountryStr.toString(), ""));
        // groupBy and type are removed again so the deposit section starts from the same key set.
        queryParam.remove("groupBy");
        queryParam.remove("type");


        // 个人境外存款情况
        dataMap.put("OverseasDepCount", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depCount")));

        // Share of deposit holders among all records, using the same allTotal denominator as the
        // investment ratio.
        String cadreRateDep = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.depData.get("depCount")) ,
                Integer.parseInt(commonStatData.depData.get("allTotal")));
        dataMap.put("OverseasDepRatio", cadreRateDep);

        dataMap.put("OverseasDepCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depDzCount")));
        dataMap.put("OverseasDepCountOnSY", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depSyCount")));
        dataMap.put("OverseasDepCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depQyCount")));
        dataMap.put("OverseasDepCountOnJR", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depJrCount")));
        dataMap.put("OverseasDepCountOnGX", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depGxCount")));

        dataMap.put("OverseasDepTotal", ConsDataHandler.convertYiRemoveZero(commonStatData.depData.get("depTotal")));
        // Per-capita deposit comes from depCount and depTotal, calculated the same way as the
        // investment average.
        String avgDep = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.depData.get("depCount")),Double.parseDouble(commonStatData.depData.get("depTotal")));
        dataMap.put("OverseasDepPerCapita", avgDep);

        // Reuses lastYearParam, so deposits are compared against the same previous year as
        // investments.
        Map<String,Object> lastYearDep = mapper.getOverseasDepAverageByYear(lastYearParam);
        BigDecimal lastTotalDep = new BigDecimal((lastYearDep.get("total")==null?0:lastYearDep.get("total")).toString());
        Integer lastCountDep = Integer.valueOf((lastYearDep.get("count")==null?0:lastYearDep.get("count")).toString());
        String overseasDepPerCapitaPre=ConsDataHandler.getProportionRemoveZero(lastTotalDep,lastCountDep);
        BigDecimal overseasDepPerCapita = new BigDecimal(dataMap.get("OverseasDepPerCapita").toString());

        // Same comparison as for investment, but an equal result is written as "基本持平" instead of
        // "持平".
        if (overseasDepPerCapita.compareTo(new BigDecimal(overseasDepPerCapitaPre))>0){//本年平均存款金额大于上年平均存款金额
            dataMap.put("OverseasDepPerCapitaComparePre","增加"+overseasDepPerCapita.subtract(new BigDecimal(overseasDepPerCapitaPre))+"万元");
        }else if (overseasDepPerCapita.compareTo(new BigDecimal(overseasDepPerCapitaPre))<0){//本年小于上年
            dataMap.put("OverseasDepPerCapitaComparePre","减少"+(new BigDecimal(overseasDepPerCapitaPre).subtract(overseasDepPerCapita))+"万元");
        }else{
            dataMap.put("OverseasDepPerCapitaComparePre","基本持平");
        }



        // Only the two deposit bands that process fills are written here.
        dataMap.put("OverseasDep1mTo10mCount", Integer.parseInt(commonStatData.depData.get("dep1mTo10mCount")));
        dataMap.put("OverseasDep10mCount", Integer.parseInt(commonStatData.depData.get("dep10mCount")));

        // Reuses the person query map with the largest depositor's id; this id is set as soon as
        // any deposit that is not negative was processed.
        basic.put("searchId",commonStatData.depData.get("maxDepPeople"));
        Map<String, Object> basicMapDep  = mapper.selectBasicInfoById(basic);
        StringBuffer maxPersonStr = new StringBuffer("");
        if (basicMapDep != null) {
            String maxDepPUnitId = commonStatData.depData.get("maxDepPUnitId");
            String maxDepPUnitName = sysUnitMap.get(maxDepPUnitId)==null?"":sysUnitMap.get(maxDepPUnitId).getUnitName();

            if (StringUtils.isEmpty(maxDepPUnitName)){//单位缓存中没有时按单位id查询

                Map<String,String> param = new HashMap<>();
                param.put("year",commonParam.get("year"));
                param.put("unitId",maxDepPUnitId);
                Map<String, Object> unit = mapper.selectUnitByUnitId(param);
                if (unit!=null && unit.containsKey("name") ){
                    maxDepPUnitName = unit.get("name").toString();
                }
            }
            maxPersonStr.append(maxDepPUnitName);
            if (basicMapDep.get("workUnit") != null) {
                maxPersonStr.append(basicMapDep.get("workUnit"));
            }
            if (basicMapDep.get("post") != null) {
                maxPersonStr.append(basicMapDep.get("post"));
            }
            if (basicMapDep.get("name") != null) {
                maxPersonStr.append(basicMapDep.get("name"));
            }
        }
        dataMap.put("OverseasDepMaxPeople", maxPersonStr);
        dataMap.put("OverseasDepMaxBank", "xx");
        // The largest deposit is formatted with handNumber, while the largest investment above
        // uses convertYiRemoveZero.
        dataMap.put("OverseasDepMaximum", ConsDataHandler.handNumber(commonStatData.depData.get("maxDepTotal")));

        queryParam.remove("basicinfoId");
        queryParam.remove("type");
        // Deposit country ranking, type "01", top five by total, built the same way as the
        // investment ranking.
        queryParam.put("type", "01"); //存款
        queryParam.put("groupBy", "country"); // 查询 Top5国家，按境外存款总金额
        queryParam.put("top", 5);
        List<Map<String,Object>> countryList = mapper.getOverseasMoneyCount(queryParam);
        StringBuffer countryStr = new StringBuffer("");
        for (Map<String,Object> countryMap:countryList){
            String cName = countryMap.get("country")+"";//名称
            String cTotal = ConsDataHandler.convertYiRemoveZero(countryMap.get("total")+"");//金额
            countryStr.append(cName).append(cTotal).append("亿元").append("、");
        }
        dataMap.put("OverseasDepTopCountry", ConsDataHandler.replaceLast(countryStr.toString(), ""));
        queryParam.remove("groupBy");
        queryParam.remove("type");
    }

    /**
     * Holds the per-run counters that process writes and fillData reads. depData also holds
     * allTotal, the count of all records. The DF, ZY and sum maps get their keys from record data
     * (area or parent unit id) and are not seeded.
     */
    class CommonStatData {
        Map<String, String> depData = new HashMap<String, String>();
        Map<String, String> depDFData = new HashMap<String, String>();
        Map<String, String> depZYData = new HashMap<String, String>();
        Map<String, String> invData = new HashMap<String, String>();
        Map<String, String> invDFData = new HashMap<String, String>();
        Map<String, String> invZYData = new HashMap<String, String>();
        Map<String, String> sumDFData = new HashMap<String, String>();
        Map<String, String> sumZYData = new HashMap<String, String>();

        /**
         * Seeds every fixed key that fillData parses: counters and maxima with "0", and the person
         * and unit ids of the maxima with "".
         */
        public CommonStatData() {
            depData.put("allTotal", "0");
            depData.put("depTotal", "0");
            depData.put("depCount", "0");
            depData.put("dep1mTo10mCount", "0");
            depData.put("dep10mCount", "0");
            depData.put("dep10mTo100mCount", "0");
            depData.put("depMore100mCount", "0");
            depData.put("depDzCount", "0");
            depData.put("depSyCount", "0");
            depData.put("depQyCount", "0");
            depData.put("depJrCount", "0");
            depData.put("depGxCount", "0");
            depData.put("maxDepPeople", "");
            depData.put("maxDepPUnitId", "");
            depData.put("maxDepTotal", "0");

            invData.put("invTotal", "0");
            invData.put("invCount", "0");
            invData.put("inv1mTo10mCount", "0");
            invData.put("inv10mTo100mCount", "0");
            invData.put("invMore100mCount", "0");
            invData.put("invDzCount", "0");
            invData.put("invSyCount", "0");
            invData.put("invQyCount", "0");
            invData.put("invJrCount", "0");
            invData.put("invGxCount", "0");
            invData.put("maxInvPeople", "");
            invData.put("maxInvPUnitId", "");
            invData.put("maxInvTotal", "0");
        }
    }
}
