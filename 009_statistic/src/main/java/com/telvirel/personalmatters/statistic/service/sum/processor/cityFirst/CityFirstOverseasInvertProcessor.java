/*
 * Collects overseas deposit and overseas investment figures (stocks, funds, investment insurance
 * and property abroad) for one report section and turns them into numbers and Chinese sentences.
 * process is called once per person's detail record and adds to the counters held in the shared
 * CommonStatData instance. fillData then reads those counters, runs mapper queries for per-country
 * totals, last year's deposit average, property figures and the top holders' basic info, and
 * writes keyed values into dataMap. All process calls must come before fillData, because fillData
 * only reads what process has gathered; nothing in this class resets the counters.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

// 国外资产（含出国房产）
public class CityFirstOverseasInvertProcessor extends CityFirstProcessor {

    /**
     * Running totals shared by every process call and read by fillData; one processor instance
     * therefore accumulates one statistics run.
     */
    private CommonStatData commonStatData = new CommonStatData();
    /**
     * Source of every database lookup in fillData: basic info of the top holders, per-country
     * money totals, last year's deposit average and the overseas property queries.
     */
    private CityFirstSynthesisMapper mapper;
    private SysCodeMapper sysCodeMapper;
    private int thisYearReporterCount;
    /**
     * Only its "year" entry is read, and it is passed to getUnitName when the top holder's unit
     * name is built.
     */
    private Map<String, String> commonParam;
    /**
     * Handed to getUnitName together with mapper to turn a pUnitId into a unit name.
     */
    private Map<String, SysUnit> sysUnitMap;

    public CityFirstOverseasInvertProcessor() {
    }

    /**
     * Only stores the collaborators. fillData later dereferences mapper and commonParam, so both
     * must be non-null before fillData runs.
     */
    public CityFirstOverseasInvertProcessor(int thisYearReporterCount,
                                            CityFirstSynthesisMapper mapper, SysCodeMapper sysCodeMapper,
                                            Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.mapper = mapper;
        this.sysCodeMapper = sysCodeMapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    /**
     * Adds one person's record to the counters: every record raises allTotal, and the investment
     * and deposit branches below run independently, so one person can count in both, either or
     * neither.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // 境外存款总额
        Double depTotal = detail.getAbroadDeposit();

        // Only decides whether the person is counted under the 不动产 type; the property value itself
        // enters invTotal through getOverseasHouseTotal.
        Integer overseasHouseCount = detail.getOverseasHouseCount();

        // 境外投资的总额及投资类型统计
        boolean noOverseasInv = detail.getOverseasHouseTotal() == null
                && detail.getOverseasStockTotal() == null
                && detail.getOverseasFundTotal() == null
                && detail.getOverseasInsuranceTotal() == null;
        // Missing parts count as zero so the sum is always defined; for example house 50, stock
        // null, fund 30 and insurance null give invTotal 80, while noOverseasInv stays false
        // because two parts were reported.
        Double overseasHouseTotal = detail.getOverseasHouseTotal() == null ? 0.0 : detail.getOverseasHouseTotal().doubleValue();
        Double overseasStockTotal = detail.getOverseasStockTotal() == null ? 0.0 : detail.getOverseasStockTotal().doubleValue();
        Double overseasFundTotal = detail.getOverseasFundTotal() == null ? 0.0 : detail.getOverseasFundTotal().doubleValue();
        Double overseasInsuranceTotal = detail.getOverseasInsuranceTotal() == null ? 0.0 : detail.getOverseasInsuranceTotal().doubleValue();
        Double invTotal = overseasHouseTotal + overseasStockTotal + overseasFundTotal + overseasInsuranceTotal;

        String unitType = detail.getUnitType();
        String version = detail.getUnitVersion();

        // Null codes become empty strings so the equals chains below cannot throw; an empty code
        // matches no unit type and no version group.
        if (unitType == null) unitType = "";
        if (version == null) version = "";

        // Counted before any filtering, so allTotal is the number of records seen and serves as
        // the denominator for both the investment and the deposit ratios.
        StatDataHelper.increaseIntData(commonStatData.depData, "allTotal", 1);
        // A person counts as an investor only if at least one of the four totals was reported and
        // their sum is not negative; a reported zero still counts.
        if (!noOverseasInv && invTotal >= 0) {
            StatDataHelper.increaseIntData(commonStatData.invData, "invCount", 1);
            StatDataHelper.increaseDoubleData(commonStatData.invData, "invTotal", invTotal);

            // Buckets use half-open ranges: 250 falls in inv1mTo10mCount, 1000 in
            // inv10mTo100mCount, 10000 or more in invMore100mCount, and anything under 100 in none
            // of them.
            if (invTotal >= 100 && invTotal < 1000) StatDataHelper.increaseIntData(commonStatData.invData, "inv1mTo10mCount", 1);
            else if (invTotal >= 1000 && invTotal < 10000) StatDataHelper.increaseIntData(commonStatData.invData, "inv10mTo100mCount", 1);
            else if (invTotal >= 10000) StatDataHelper.increaseIntData(commonStatData.invData, "invMore100mCount", 1);

            // Unit type codes map to five counters (1, 2, 5 → Dz; 3, 6 → Sy; 4 → Gx; 7 → Qy; 8 →
            // Jr); any other code is still in invCount but in no per-type counter.
            if (unitType.equals("1") || unitType.equals("2") || unitType.equals("5")) StatDataHelper.increaseIntData(commonStatData.invData, "invDzCount", 1);
            else if (unitType.equals("3") || unitType.equals("6")) StatDataHelper.increaseIntData(commonStatData.invData, "invSyCount", 1);
            else if (unitType.equals("4")) StatDataHelper.increaseIntData(commonStatData.invData, "invGxCount", 1);
            else if (unitType.equals("7")) StatDataHelper.increaseIntData(commonStatData.invData, "invQyCount", 1);
            else if (unitType.equals("8")) StatDataHelper.increaseIntData(commonStatData.invData, "invJrCount", 1);

            // 对省管正职、副职处级的机关部门、省属单位的补充统计
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08"))
                if (StringUtils.isNotBlank(detail.getPUnitId())) StatDataHelper.increaseIntData(commonStatData.invDFData, detail.getPUnitId(), 1);
            // Versions 04 to 08 and versions 02 to 03 feed separate per-unit maps keyed by
            // pUnitId; any other version, or a blank pUnitId, adds to neither.
            if (version.equals("02") || version.equals("03"))
                if (StringUtils.isNotBlank(detail.getPUnitId())) StatDataHelper.increaseIntData(commonStatData.invZYData, detail.getPUnitId(), 1);

            // Strictly greater, so on a tie the earlier record stays the top investor; because the
            // seed is "0", a person whose sum is exactly 0 never becomes the top one and
            // maxInvPeople can stay empty.
            if (invTotal > Double.parseDouble(commonStatData.invData.get("maxInvTotal"))) {
                commonStatData.invData.put("maxInvPeople", detail.getBasicInfoId());
                commonStatData.invData.put("maxInvPUnitId", detail.getPUnitId());
                commonStatData.invData.put("maxInvTotal", invTotal + "");
            }

            // 是否分省直，都需要统计
            StatDataHelper.increaseIntData(commonStatData.sumTypeData, "all", 1);

            // The "all" amount includes the property value, while the per-type amounts below cover
            // only stock, fund and insurance.
            StatDataHelper.increaseDoubleData(commonStatData.overseasInvestData, "all", invTotal);
            if (overseasHouseCount != null && overseasHouseCount > 0)
                StatDataHelper.increaseIntData(commonStatData.sumTypeData, "不动产", 1);
            // Added when any of the three non-property totals was reported, even as zero; being a
            // set keyed on basicInfoId, repeated records of one person count once in
            // OverseasInvText2.
            if (detail.getOverseasStockTotal() != null || detail.getOverseasFundTotal() != null
                    || detail.getOverseasInsuranceTotal() != null)
                commonStatData.overseasInvestDataNoHouse.add(detail.getBasicInfoId());
            // Type counts and amounts grow only for positive values, so a reported zero stock
            // total adds nothing here even though it put the person in overseasInvestDataNoHouse.
            if (overseasStockTotal > 0) {
                StatDataHelper.increaseIntData(commonStatData.sumTypeData, "股票", 1);
                StatDataHelper.increaseDoubleData(commonStatData.overseasInvestData, "股票", overseasStockTotal);
            }
            if (overseasFundTotal > 0) {
                StatDataHelper.increaseIntData(commonStatData.sumTypeData, "基金", 1);
                StatDataHelper.increaseDoubleData(commonStatData.overseasInvestData, "基金", overseasFundTotal);
            }
            if (overseasInsuranceTotal > 0) {
                StatDataHelper.increaseIntData(commonStatData.sumTypeData, "投资型保险", 1);
                StatDataHelper.increaseDoubleData(commonStatData.overseasInvestData, "投资型保险", overseasInsuranceTotal);
            }
        }

        // Deposits are counted on their own, independent of the investment branch; a null deposit
        // skips this block, while a reported 0 still raises depCount.
        if (depTotal != null && depTotal >= 0) {
            StatDataHelper.increaseIntData(commonStatData.depData, "depCount", 1);
            StatDataHelper.increaseDoubleData(commonStatData.depData, "depTotal", depTotal);

            // Two buckets only: 100 up to under 1000 goes to dep1mTo10mCount, and 1000 or more to
            // dep10mCount.
            if (depTotal >= 100 && depTotal < 1000) StatDataHelper.increaseIntData(commonStatData.depData, "dep1mTo10mCount", 1);
            else if (depTotal >= 1000) StatDataHelper.increaseIntData(commonStatData.depData, "dep10mCount", 1);

            if (unitType.equals("1") || unitType.equals("2") || unitType.equals("5")) StatDataHelper.increaseIntData(commonStatData.depData, "depDzCount", 1);
            else if (unitType.equals("3") || unitType.equals("6")) StatDataHelper.increaseIntData(commonStatData.depData, "depSyCount", 1);
            else if (unitType.equals("4")) StatDataHelper.increaseIntData(commonStatData.depData, "depGxCount", 1);
            else if (unitType.equals("7")) StatDataHelper.increaseIntData(commonStatData.depData, "depQyCount", 1);
            else if (unitType.equals("8")) StatDataHelper.increaseIntData(commonStatData.depData, "depJrCount", 1);

            // 对省管正职、副职处级的机关部门、省属单位的补充统计
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08"))
                if (StringUtils.isNotBlank(detail.getPUnitId())) StatDataHelper.increaseIntData(commonStatData.depDFData, detail.getPUnitId(), 1);
            if (version.equals("02") || version.equals("03"))
                if (StringUtils.isNotBlank(detail.getPUnitId())) StatDataHelper.increaseIntData(commonStatData.depZYData, detail.getPUnitId(), 1);

            // Greater-or-equal, unlike the investment check, so on a tie the later record wins; a
            // deposit of exactly 0 can also become the recorded maximum.
            if (depTotal >= Double.parseDouble(commonStatData.depData.get("maxDepTotal"))) {
                commonStatData.depData.put("maxDepPeople", detail.getBasicInfoId());
                commonStatData.depData.put("maxDepPUnitId", detail.getPUnitId());
                commonStatData.depData.put("maxDepTotal", depTotal + "");
            }

        }

    }

    /**
     * Turns the gathered counters into dataMap entries in a fixed order: investment figures, the
     * per-country investment list, deposit figures, the per-country deposit list, then the two
     * composed texts on property and on stocks, funds and insurance.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // A copy, so the removals and puts below do not change the caller's currentYearParam.
        Map<String, Object> t_queryParam = new HashMap<>(currentYearParam);
        // 以下生成境外投资相关数据

        // 境外投资人数
        //   境外投资人数 nov(x72_A5_24_25)
        dataMap.put("OverseasInvCount", ConsDataHandler.convertRemoveZero(commonStatData.invData.get("invCount")));
        //   境外投资人数占比 novr(x72_A5_24_25/reportTotal)
        String t_cadreRateInv = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.invData.get("invCount")), Integer.parseInt(commonStatData.depData.get("allTotal")));
        dataMap.put("OverseasInvRatio", t_cadreRateInv);
        // 投资类型前两位 xx  nov_t2(x72_A5_25)
        //   0. 重置map
        Map<String, Integer> tempTypeMap = new HashMap<>();
        // The type counters are stored as strings and are parsed here so they can be sorted by
        // number.
        commonStatData.sumTypeData.forEach((k, v) -> tempTypeMap.put(k, Integer.parseInt(v)));
        // "all" is the grand total and would always sort first, so it is dropped before choosing
        // the top two types.
        tempTypeMap.remove("all");

        // Highest count first; equal counts keep whatever order the HashMap iteration gives, which
        // is unspecified.
        List<Map.Entry<String, Integer>> invTypeList = tempTypeMap.entrySet().stream()
                .sorted(Map.Entry.comparingByValue(Comparator.reverseOrder())).collect(Collectors.toList());

        StringBuilder invTypeStr = new StringBuilder("");
        // The four type keys are always seeded, so the list holds four entries, get(0) and get(1)
        // cannot fail, and both names get a "、" after them.
        for (int i = 0; i < 2; i++) {// 取前两个
            String investTypeName = invTypeList.get(i).getKey();
            invTypeStr.append(investTypeName);
            if (i < invTypeList.size() - 1) {
                invTypeStr.append("、");
            }
        }
        // Passing "" makes replaceLast drop the trailing separator, giving "A、B".
        dataMap.put("OverseasInvTop2InvestType", ConsDataHandler.replaceLast(invTypeStr.toString(), ""));
        //    在驻豫单位境外投资人数 novd
        dataMap.put("OverseasInvCountOnDZ", ConsDataHandler.convertRemoveZero(commonStatData.invData.get("invDzCount")));
        //    在省属单位境外投资人数 novs
        dataMap.put("OverseasInvCountOnSY", ConsDataHandler.convertRemoveZero(commonStatData.invData.get("invSyCount")));
        //    在企业境外投资人数 novq
        dataMap.put("OverseasInvCountOnQY", ConsDataHandler.convertRemoveZero(commonStatData.invData.get("invQyCount")));
        //    在金融单位境外投资人数 novj
        dataMap.put("OverseasInvCountOnJR", ConsDataHandler.convertRemoveZero(commonStatData.invData.get("invJrCount")));
        //    在高校境外投资人数 novg
        dataMap.put("OverseasInvCountOnGX", ConsDataHandler.convertRemoveZero(commonStatData.invData.get("invGxCount")));
        // 境外投资总额 tov tov = （x72_A5_25_t1+x72_A5_25_t2+x72_A5_25_t3+x72_A5_25_t4）
        dataMap.put("OverseasInvTotal", ConsDataHandler.convertRemoveZero(commonStatData.invData.get("invTotal")));
        // 境外投资人均 x72-A5-26/x72-A5-23
        String avgInv = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.invData.get("invCount")), Double.parseDouble(commonStatData.invData.get("invTotal")));
        dataMap.put("OverseasInvPerCapita", avgInv);
        // 境外投资人均比上年 增长、增加、baseAgv  avgRatio(z42_A5_26,x72_A5_26)
        Map<String, Object> lastYearParam = new HashMap<>();
        // Holds only the previous year and is reused later for the deposit average query.
        lastYearParam.put("year", Integer.parseInt(currentYearParam.get("year").toString()) - 1);
        Map<String, Object> lastYear = new HashMap<>();
        BigDecimal lastTotal = new BigDecimal((lastYear.get("total") == null ? 0 : lastYear.get("total")).toString());
        Integer lastCount = Integer.valueOf((lastYear.get("count") == null ? 0 : lastYear.get("count")).toString());

        String overseasInvPerCapitaPre = ConsDataHandler.getProportionRemoveZero(lastTotal, lastCount);
        // Worked example: a current average of 12.5 against a previous 10 stores "增加2.5万元", and 8
        // against 10 stores "减少2万元".
        BigDecimal overseasInvPerCapita = new BigDecimal(dataMap.get("OverseasInvPerCapita").toString());
        if (overseasInvPerCapita.compareTo(new BigDecimal(overseasInvPerCapitaPre)) > 0) {
            dataMap.put("OverseasInvPerCapitaComparePre", "增加" + overseasInvPerCapita.subtract(new BigDecimal(overseasInvPerCapitaPre)) + "万元");
        } else if (overseasInvPerCapita.compareTo(new BigDecimal(overseasInvPerCapitaPre)) < 0) {
            dataMap.put("OverseasInvPerCapitaComparePre", "减少" + new BigDecimal(overseasInvPerCapitaPre).subtract(overseasInvPerCapita) + "万元");
        } else {
            dataMap.put("OverseasInvPerCapitaComparePre", "持平");
        }

        // >=100万元以上的人数 整数 nov_1m10m nov_10m100m nov_gt100m(x72_A5_44_45_46)
        dataMap.put("OverseasInv1mTo10mCount", Integer.parseInt(commonStatData.invData.get("inv1mTo10mCount")));
        dataMap.put("OverseasInv10mTo100mCount", Integer.parseInt(commonStatData.invData.get("inv10mTo100mCount")));
        dataMap.put("OverseasInvMore100mCount", Integer.parseInt(commonStatData.invData.get("invMore100mCount")));

        // 投资金额最高的人 nov(xx,xx,xx)
        Map<String, String> basic = new HashMap<>();
        // When no investor set a maximum, maxInvPeople is still the empty seed and that empty id
        // is what gets searched.
        basic.put("searchId", commonStatData.invData.get("maxInvPeople"));
        Map<String, Object> basicMap = mapper.selectBasicInfoById(basic);
        StringBuffer invMaxPersonStr = new StringBuffer("");
        if (basicMap != null) {
            // 单位字段使用中间库的p_unitid转换为单位名称
            String maxInvPUnitId = commonStatData.invData.get("maxInvPUnitId");
            // The unit part comes from the pUnitId recorded in process, not from the basic-info
            // row, resolved through getUnitName with the configured year.
            String maxInvPUnitName = getUnitName(mapper, sysUnitMap, maxInvPUnitId,
                    commonParam.get("year"));
            // Unit name, work unit, post and name are appended back to back with no separators,
            // and a null field is simply left out.
            invMaxPersonStr.append(maxInvPUnitName);

            if (basicMap.get("workUnit") != null) invMaxPersonStr.append(getWorkUnit(basicMap.get("workUnit").toString()));
            if (basicMap.get("post") != null) invMaxPersonStr.append(basicMap.get("post"));
            if (basicMap.get("name") != null) invMaxPersonStr.append(basicMap.get("name"));
        }
        // The StringBuffer itself is stored, not its string; a missing basic-info row leaves it
        // empty.
        dataMap.put("OverseasInvMaxPeople", invMaxPersonStr);
        // 投资最高金额数 nov
        dataMap.put("OverseasInvMaximum", ConsDataHandler.convertRemoveZero(commonStatData.invData.get("maxInvTotal")));
        // 主投类型 x72_A5_36_37_38_39
        dataMap.put("OverseasInvMainType", "xx");

        // 主投分布region top 5 编码 nov(earth1,earth2,earth3,earth4,earth5)
        t_queryParam.remove("basicinfoId");// 删除basicinfoId参数
        // Type "02" selects investment money for the per-country query; the deposit query further
        // down uses "01" with the same grouping.
        t_queryParam.remove("type");
        t_queryParam.put("type", "02");
        t_queryParam.put("groupBy","country");
        // Asks for the five countries with the highest totals; this "top" entry is never removed
        // from t_queryParam.
        t_queryParam.put("top",5);
        List<Map<String, Object>> invCountryList = mapper.getOverseasMoneyCount(t_queryParam);
        StringBuffer invCountryStr = new StringBuffer("");
        // Each row becomes "name, total, 万元, 、", and the last separator is dropped by replaceLast
        // below.
        for (Map<String, Object> invCountryMap : invCountryList) {
            String cName=invCountryMap.get("country")+"";
            String cTotal=ConsDataHandler.convertRemoveZero(invCountryMap.get("total") + "");
            invCountryStr.append(cName).append(cTotal).append("万元").append("、");
        }

        dataMap.put("OverseasInvTopCountry", ConsDataHandler.replaceLast(invCountryStr.toString(), ""));

        // Removing groupBy and type keeps them out of the later deposit and property queries,
        // while top stays set.
        t_queryParam.remove("groupBy");
        t_queryParam.remove("type");

        // 以下生成境外现金相关数据

        // 存款人数
        dataMap.put("OverseasDepCount", ConsDataHandler.convertRemoveZero(commonStatData.depData.get("depCount")));
        //   境外存款人数占比 novr(x72_A5_23/reportTotal*100)
        String t_cadreRateDep = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.depData.get("depCount")), Integer.parseInt(commonStatData.depData.get("allTotal")));
        dataMap.put("OverseasDepRatio", t_cadreRateDep);
        // 在驻豫单位境外存款人数 novd
        dataMap.put("OverseasDepCountOnDZ", ConsDataHandler.convertRemoveZero(commonStatData.depData.get("depDzCount")));
        // 在省属单位境外存款人数 novs
        dataMap.put("OverseasDepCountOnSY", ConsDataHandler.convertRemoveZero(commonStatData.depData.get("depSyCount")));
        // 在企业境外存款人数 novq
        dataMap.put("OverseasDepCountOnQY", ConsDataHandler.convertRemoveZero(commonStatData.depData.get("depQyCount")));
        // 在金融单位境外存款人数 novj
        dataMap.put("OverseasDepCountOnJR", ConsDataHandler.convertRemoveZero(commonStatData.depData.get("depJrCount")));
        // 在高校境外存款人数 novg
        dataMap.put("OverseasDepCountOnGX", ConsDataHandler.convertRemoveZero(commonStatData.depData.get("depGxCount")));
        // 境外存款总额 nov x72_A5_26
        dataMap.put("OverseasDepTotal", ConsDataHandler.convertRemoveZero(commonStatData.depData.get("depTotal")));
        // 境外存款人均 x72-A5-26/x72-A5-23
        String avgDep = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.depData.get("depCount")), Double.parseDouble(commonStatData.depData.get("depTotal")));
        dataMap.put("OverseasDepPerCapita", avgDep);
        // 境外存款人均比上年 基本持平、baseAgv  avgRatio(z42_A5_28,k44_A5_28)
        Map<String, Object> lastYearDep = mapper.getOverseasDepAverageByYear(lastYearParam);
        BigDecimal lastTotalDep = new BigDecimal((lastYearDep.get("total") == null ? 0 : lastYearDep.get("total")).toString());
        Integer lastCountDep = Integer.valueOf((lastYearDep.get("count") == null ? 0 : lastYearDep.get("count")).toString());

        String overseasDepPerCapitaPre = ConsDataHandler.getProportionRemoveZero(lastTotalDep, lastCountDep);
        BigDecimal overseasDepPerCapita = new BigDecimal(dataMap.get("OverseasDepPerCapita").toString());
        // Same three-way comparison as for investments, except that equality reads "基本持平".
        if (overseasDepPerCapita.compareTo(new BigDecimal(overseasDepPerCapitaPre)) > 0) {
            dataMap.put("OverseasDepPerCapitaComparePre", "增加" + overseasDepPerCapita.subtract(new BigDecimal(overseasDepPerCapitaPre)) + "万元");
        } else if (overseasDepPerCapita.compareTo(new BigDecimal(overseasDepPerCapitaPre)) < 0) {
            dataMap.put("OverseasDepPerCapitaComparePre", "减少" + new BigDecimal(overseasDepPerCapitaPre).subtract(overseasDepPerCapita) + "万元");
        } else {
            dataMap.put("OverseasDepPerCapitaComparePre", "基本持平");
        }

        // >=100万元以上的人数 整数 nov_1m10m  nov_gt10m
        dataMap.put("OverseasDep1mTo10mCount", Integer.parseInt(commonStatData.depData.get("dep1mTo10mCount")));
        dataMap.put("OverseasDep10mCount", Integer.parseInt(commonStatData.depData.get("dep10mCount")));

        // 存款最高的人 同上  nov(xx,xx,xx)
        basic.put("searchId", commonStatData.depData.get("maxDepPeople"));
        Map<String, Object> basicMapDep = mapper.selectBasicInfoById(basic);
        StringBuffer maxPersonStr = new StringBuffer("");
        if (basicMapDep != null) {
            // 单位字段使用中间库的p_unitid转换为单位名称
            String maxDepPUnitId = commonStatData.depData.get("maxDepPUnitId");
            String maxDepPUnitName = getUnitName(mapper, sysUnitMap, maxDepPUnitId,
                    commonParam.get("year"));
            maxPersonStr.append(maxDepPUnitName);

            if (basicMapDep.get("workUnit") != null) maxPersonStr.append(getWorkUnit(basicMapDep.get("workUnit").toString()));
            if (basicMapDep.get("post") != null) maxPersonStr.append(basicMapDep.get("post"));
            if (basicMapDep.get("name") != null) maxPersonStr.append(basicMapDep.get("name"));
        }
        dataMap.put("OverseasDepMaxPeople", maxPersonStr);

        // 最高银行 nov
        // TODO 没有传数据上来
        dataMap.put("OverseasDepMaxBank", "xx");
        // 最高银行存款人数 nov （存款最高金额）
        dataMap.put("OverseasDepMaximum", ConsDataHandler.handNumber(commonStatData.depData.get("maxDepTotal")));

        // 均存地分布 nov(earth1,earth2,earth3,earth4,earth5)
        t_queryParam.remove("basicinfoId");// 删除basicinfoId参数
        t_queryParam.remove("type");
        t_queryParam.put("type", "01");
        t_queryParam.put("groupBy","country");
        t_queryParam.put("top",5);
        List<Map<String, Object>> countryList = mapper.getOverseasMoneyCount(t_queryParam);
        StringBuffer countryStr = new StringBuffer("");
        for (Map<String, Object> countryMap : countryList) {
            String cName=countryMap.get("country")+"";
            String cTotal=ConsDataHandler.convertRemoveZero(countryMap.get("total") + "");
            countryStr.append(cName).append(cTotal).append("万元").append("、");
        }

        dataMap.put("OverseasDepTopCountry", ConsDataHandler.replaceLast(countryStr.toString(), ""));
        t_queryParam.remove("groupBy");
        t_queryParam.remove("type");

        // Runs with the copied year parameters plus the leftover top entry, since type and groupBy
        // were removed just before.
        Map<String, Object> overseasHouse = mapper.getOverseasHouse(t_queryParam);
        // Only count and area get a "0" default; num is passed to handNumber as it comes from the
        // query.
        String overseasHouseNum = ConsDataHandler.handNumber(overseasHouse.get("num"));
        String overseasHouseCount = ConsDataHandler.handNumber(overseasHouse.get("count") == null ? "0" : overseasHouse.get("count"));
        String overseasHouseArea = ConsDataHandler.handNumber(overseasHouse.get("area") == null ? "0" : overseasHouse.get("area"));

        // Per-person figures divide by the number of owners: 6 properties and 480 square metres
        // over 4 owners give 1.5 per person and 120 per person.
        String overseasHouseNumAvg = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(overseasHouseNum), Double.parseDouble(overseasHouseCount));
        String overseasHouseAreaAvg = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(overseasHouseNum), Double.parseDouble(overseasHouseArea));

        StringBuilder sbOverseasHouse = new StringBuilder();
        // Builds "N people, X properties, total area, per-person count and area, mainly located in
        // …", and the country names are appended afterwards.
        sbOverseasHouse.append("报告在国（境）外有不动产的").append(overseasHouseNum).append("人" +
                "，共拥有不动产").append(overseasHouseCount).append("处、总面积").append(overseasHouseArea).append("平米" +
                "，人均").append(overseasHouseNumAvg).append("处、人均面积").append(overseasHouseAreaAvg).append("平米，" +
                "主要分布在");
        List<Map<String, Object>> overseasHouseCountry = mapper.getOverseasHouseCountry(t_queryParam);
        if (overseasHouseCountry.size() > 0) {
            for (Map<String, Object> m : overseasHouseCountry) {
                if (m.get("country") == null) {
                    continue;
                }
                String country = m.get("country").toString();
                // A row without a count key adds 0, and rows with a null country were already
                // skipped above.
                int count = (!m.containsKey("count")) ? 0 : Integer.parseInt(m.get("count").toString());
                // Counts are merged into a field map, so duplicate country rows are summed, and a
                // second fillData call on the same instance would add to the first call's totals.
                if (!commonStatData.overseasHouseCountryData.containsKey(country))
                    commonStatData.overseasHouseCountryData.put(country, 0);
                int c = commonStatData.overseasHouseCountryData.get(country);
                commonStatData.overseasHouseCountryData.put(country, c + count);
            }
            List<Map.Entry<String, Integer>> overseasHouseCountryDataList = commonStatData.overseasHouseCountryData.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue(Comparator.reverseOrder())).collect(Collectors.toList());
            if (overseasHouseCountryDataList.size() > 0) {
                StringBuilder overseasHouseCountryDataStr = new StringBuilder("");
                // 取前5个统计地区，与第5名数值相同的也一并列出
                int num = 5;
                // Worked example: counts 9, 7, 5, 5, 3, 3, 3, 1 give minIndex 5 and minValue 3, so
                // seven countries are listed and the loop stops at 1; with only two countries both
                // are listed.
                int minIndex = Math.min(overseasHouseCountryDataList.size(), num);
                int minValue = overseasHouseCountryDataList.get(minIndex - 1).getValue();
                // The list is sorted descending, so the first value below the cut-off ends the
                // loop. A separator follows every listed name, and replaceLast turns the last one
                // into "。".
                for (int i = 0; overseasHouseCountryDataList.size() > i; i++) {
                    if (overseasHouseCountryDataList.get(i).getValue() < minValue) {
                        break;
                    }
                    String investTypeName = overseasHouseCountryDataList.get(i).getKey();
                    overseasHouseCountryDataStr.append(investTypeName);
                    overseasHouseCountryDataStr.append("、");
                }
                sbOverseasHouse.append(overseasHouseCountryDataStr);
            }
        }

        // The trailing separator becomes "。" to close the sentence.
        dataMap.put("OverseasInvText1", ConsDataHandler.replaceLast(sbOverseasHouse.toString(), "。"));

        // Number of distinct people with any reported stock, fund or insurance holding, taken from
        // the set built in process.
        String overseasInvestNum = String.valueOf(commonStatData.overseasInvestDataNoHouse.size());
        String overseasInvestGP = commonStatData.overseasInvestData.get("股票");
        String overseasInvestJJ = commonStatData.overseasInvestData.get("基金");
        String overseasInvestBX = commonStatData.overseasInvestData.get("投资型保险");
        // The three type amounts are stored as strings seeded with "0", so BigDecimal can parse
        // them even when no one reported that type.
        String overseasInvest = new BigDecimal(overseasInvestGP).add(new BigDecimal(overseasInvestJJ))
                .add(new BigDecimal(overseasInvestBX)).toPlainString();

        // 占比重新计算
        String overseasInvestRate = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(overseasInvestNum), Integer.parseInt(commonStatData.depData.get("allTotal")));
        // Average over the distinct holders, using the sum of the three types, which excludes
        // property.
        String overseasInvestAvg = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(overseasInvestNum), Double.parseDouble(overseasInvest));

        StringBuilder sbOverseasInvest = new StringBuilder();
        // Builds the sentence with the holder count, its share, the total and each type amount
        // formatted by handNumber, and the per-person amount.
        sbOverseasInvest.append("报告在国（境）外持有股票、基金、投资型保险的").append(overseasInvestNum).append("人，" +
                "占报告总人数的").append(overseasInvestRate).append("%。报告持有总金额为" +
                "").append(ConsDataHandler.handNumber(overseasInvest)).append("万元（人民币，下同），" +
                "其中股票").append(ConsDataHandler.handNumber(overseasInvestGP)).append("万元、" +
                "基金").append(ConsDataHandler.handNumber(overseasInvestJJ)).append("万元、" +
                "投资型保险").append(ConsDataHandler.handNumber(overseasInvestBX)).append("万元。" +
                "人均持有金额").append(overseasInvestAvg).append("万元。");

        dataMap.put("OverseasInvText2", sbOverseasInvest.toString());
    }

    // 本section通用 _数据
    class CommonStatData {
        /**
         * Counters are kept as strings and updated through StatDataHelper; fillData parses them
         * back with Integer.parseInt or Double.parseDouble.
         */
        Map<String, String> depData = new HashMap<>();// 存款总信息数据
        Map<String, String> depDFData = new HashMap<>();// 存款按单位统计（版本04-08）
        Map<String, String> depZYData = new HashMap<>();// 存款按单位统计（版本02、03）
        Map<String, String> invData = new HashMap<>();// 投资总信息数据
        Map<String, String> invDFData = new HashMap<>();// 投资按单位统计（版本04-08）
        Map<String, String> invZYData = new HashMap<>();// 投资按单位统计（版本02、03）
        Map<String, String> sumDFData = new HashMap<>();
        Map<String, String> sumZYData = new HashMap<>();
        /**
         * Number of people per investment type plus the "all" count, filled by process and ranked
         * for the top-two type text.
         */
        Map<String, String> sumTypeData;// 存款投资总信息:按类划分

        /**
         * Filled only in fillData, from the property-by-country query.
         */
        Map<String, Integer> overseasHouseCountryData;// 国外房产按国家/地区统计内容
        /**
         * Amounts per type; "all" also includes property values, while the three type entries do
         * not.
         */
        Map<String, String> overseasInvestData;// 按金融投资类型统计金额
        /**
         * Identified by basicInfoId, so its size is a count of distinct people.
         */
        Set<String> overseasInvestDataNoHouse;// 有投资信息的人

        // 对各统计字段进行初始化
        public CommonStatData() {
            // 分门别类统计
            depData.put("allTotal", "0");  // 总报告人数 k44_A3_37
            // Every key that fillData parses is seeded with "0" here, so parsing never meets a
            // missing key even when process never touched it.
            depData.put("depTotal", "0");  // 境外存款总额
            depData.put("depCount", "0");  // 报告有境外存款的人数
            depData.put("dep1mTo10mCount", "0");  // 100万元-1000万元的人数
            depData.put("dep10mCount", "0");  // 1000万元以上
            depData.put("dep10mTo100mCount", "0");  //1000万元-1亿元的人N1
            depData.put("depMore100mCount", "0");  //1亿元以上的人N2

            // 分单位类型统计
            depData.put("depDzCount", "0");
            depData.put("depSyCount", "0");
            depData.put("depQyCount", "0");
            depData.put("depJrCount", "0");
            depData.put("depGxCount", "0");

            // 存款最高信息
            depData.put("maxDepPeople", "");
            depData.put("maxDepPUnitId", "");
            // The "0" seed lets process parse the current maximum on the very first deposit
            // record.
            depData.put("maxDepTotal", "0");

            // 分门别类统计
            invData.put("invTotal", "0");  // 投资总额
            invData.put("invCount", "0");  // 投资的人数
            invData.put("inv1mTo10mCount", "0");  // 100万元-1000万元的人数
            invData.put("inv10mTo100mCount", "0");  // 1000万元-1亿元的人
            invData.put("invMore100mCount", "0");  // 1亿元以上的人
            // 分单位类型统计
            invData.put("invDzCount", "0");
            invData.put("invSyCount", "0");
            invData.put("invQyCount", "0");
            invData.put("invJrCount", "0");
            invData.put("invGxCount", "0");
            // 投资金额最高信息
            invData.put("maxInvPeople", "");
            invData.put("maxInvPUnitId", "");
            invData.put("maxInvTotal", "0");

            // 存款投资总信息:按类划分
            sumTypeData = new HashMap<>();
            // Seeding all four type keys fixes the size of the top-two type list at four.
            sumTypeData.put("all", "0");  // 境外投资共

            sumTypeData.put("不动产", "0");
            sumTypeData.put("股票", "0");
            sumTypeData.put("基金", "0");
            sumTypeData.put("投资型保险", "0");

            // 国外房产按国家/地区统计
            overseasHouseCountryData = new HashMap<>();

            // 按金融投资类型统计
            overseasInvestDataNoHouse = new HashSet<String>();
            overseasInvestData = new HashMap<>();
            overseasInvestData.put("all", "0");  // 境外投资共

            // Seeded so the BigDecimal sum in fillData always finds all three type amounts.
            overseasInvestData.put("股票", "0");
            overseasInvestData.put("基金", "0");
            overseasInvestData.put("投资型保险", "0");
        }
    }
}
