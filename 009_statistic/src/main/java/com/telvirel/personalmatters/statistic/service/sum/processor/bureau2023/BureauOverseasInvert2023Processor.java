/*
 * Aggregates one year's overseas deposit and overseas investment figures across many personal
 * reports and turns them into the values and Chinese sentences of a statistics report. process
 * runs once per report detail and adds to counters in a single CommonStatData owned by the
 * processor. fillData then reads those counters, queries the mapper for last year's averages, top
 * countries, property figures and the people with the largest amounts, and writes everything into
 * dataMap. Counters are kept as numeric text in string maps, and nothing here resets them, so all
 * process calls for a run must come before fillData and an instance serves one run.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Report-section processor for overseas holdings: state is gathered in process and emitted in
 * fillData, with the mapper supplying year-level queries and the inherited getUnitName and
 * getWorkUnit shaping unit text.
 */
public class BureauOverseasInvert2023Processor extends Bureau2023Processor {
    /**
     * Running totals shared by process and fillData; created with the processor, so they live
     * exactly as long as the instance.
     */
    private CommonStatData commonStatData = new CommonStatData();
    /**
     * Used only by fillData for last-year averages, country rankings, property figures and
     * per-person lookups; process never touches it.
     */
    private BureauSynthesis2023Mapper mapper;
    private SysCodeMapper sysCodeMapper;

    /**
     * Holds every counter as text; counts are parsed with Integer.parseInt and amounts with
     * Double.parseDouble or BigDecimal when read, so the values must stay numeric text.
     */
    class CommonStatData {
        Map<String, String> depData = new HashMap<>(); // 存款数据
        Map<String, String> depDFData = new HashMap<String, String>(); // 存款人数（按所属单位，版本04至08）
        Map<String, String> depZYData = new HashMap<String, String>(); // 存款人数（按所属单位，版本02、03）
        Map<String, String> invData = new HashMap<>(); // 理财数据
        Map<String, String> invDFData = new HashMap<String, String>(); // 理财人数（按所属单位，版本04至08）
        Map<String, String> invZYData = new HashMap<String, String>(); // 理财人数（按所属单位，版本02、03）
        Map<String, String> sumDFData = new HashMap<String, String>();
        Map<String, String> sumZYData = new HashMap<String, String>();
        Map<String, String> sumTypeData = null; // 	汇总投资类型数据
        /**
         * Country to number of overseas properties, filled only in fillData from
         * getOverseasHouseCountry rows and ranked there.
         */
        Map<String, Integer> overseasHouseCountryData = null;
        /**
         * Summed money per investment type plus the overall sum under all; unlike sumTypeData it
         * holds amounts, not headcounts.
         */
        Map<String, String> overseasInvestData = null;
        /**
         * Report ids having any stock, fund or insurance value present, even 0; its size is the
         * headcount of the second investment paragraph, and being a set a repeated id counts once.
         */
        Set<String> overseasInvestDataNoHouse = null;

        /**
         * Seeds the keys that process and fillData parse, since a missing key would hand null to
         * the parser; the max slots start at 0 with empty ids.
         */
        public CommonStatData(){
            this.depData.put("allTotal", "0"); // 总数
            this.depData.put("depTotal", "0"); // 存款总额
            this.depData.put("depCount", "0"); // 有存款的人数
            this.depData.put("dep1mTo10mCount", "0"); // 存款100万1000万的有多少人
            this.depData.put("dep10mCount", "0"); // 1000万以上的有多少人
            this.depData.put("dep10mTo100mCount", "0"); // 1000万1亿的有多少人
            this.depData.put("depMore100mCount", "0"); // 1亿以上的有多少人
            this.depData.put("depDzCount", "0"); // 党政机关
            this.depData.put("depSyCount", "0"); // 事业单位
            this.depData.put("depQyCount", "0"); // 企业
            this.depData.put("depJrCount", "0"); // 金融
            this.depData.put("depGxCount", "0"); // 高校
            this.depData.put("maxDepPeople", ""); // 最多人的人员ID
            this.depData.put("maxDepPUnitId", ""); // 最多人的所属单位代码
            this.depData.put("maxDepTotal", "0"); // 最多人的数值
            this.invData.put("invTotal", "0"); // 理财金额总额
            this.invData.put("invCount", "0"); // 有理财的人数
            this.invData.put("inv1mTo10mCount", "0"); // 理财100万1000万的有多少人
            this.invData.put("inv10mTo100mCount", "0"); // 1000万1亿有多少人
            this.invData.put("invMore100mCount", "0"); // 1亿以上的有多少人
            this.invData.put("invDzCount", "0"); // 党政机关有多少人
            this.invData.put("invSyCount", "0"); // 事业单位有多少人
            this.invData.put("invQyCount", "0"); // 企业有多少人
            this.invData.put("invJrCount", "0"); // 金融有多少人
            this.invData.put("invGxCount", "0"); // 高校有多少人
            this.invData.put("maxInvPeople", ""); // 最多人的人员ID
            this.invData.put("maxInvPUnitId", ""); // 最多人的所属单位代码
            this.invData.put("maxInvTotal", "0"); // 最多人的数值

            // Headcount per investment type; all counts every investor and is dropped before
            // ranking in fillData, leaving four types to rank.
            this.sumTypeData = new HashMap<String, String>();
            this.sumTypeData.put("all", "0");
            this.sumTypeData.put("不动产", "0");
            this.sumTypeData.put("股票", "0");
            this.sumTypeData.put("基金", "0");
            this.sumTypeData.put("投资型保险", "0");
            this.overseasHouseCountryData  = new HashMap<>();
            this.overseasInvestDataNoHouse = new HashSet<>();;
            this.overseasInvestData = new HashMap<>();;
            this.overseasInvestData.put("all", "0");
            this.overseasInvestData.put("股票", "0");
            this.overseasInvestData.put("基金", "0");
            this.overseasInvestData.put("投资型保险", "0");
        }
    }

    private int thisYearReporterCount; // 本年度报告总数
    /**
     * Read only for its year entry, passed to getUnitName when naming the largest holders' units.
     */
    private Map<String, String> commonParam;
    /**
     * Passed through to getUnitName together with the mapper.
     */
    private Map<String, SysUnit> sysUnitMap;

    /**
     * Leaves mapper, commonParam and sysUnitMap null, so an instance built this way can run
     * process but fillData needs the five-argument constructor.
     */
    public BureauOverseasInvert2023Processor() {
    }

    /**
     * Supplies the mapper and lookup maps that fillData depends on.
     */
    public BureauOverseasInvert2023Processor(int thisYearReporterCount, BureauSynthesis2023Mapper mapper, SysCodeMapper sysCodeMapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.mapper = mapper;
        this.sysCodeMapper = sysCodeMapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    /**
     * Adds one report's overseas figures to the shared counters. Each call raises allTotal, the
     * denominator for all three ratios in fillData. The investment block runs when at least one of
     * the four investment totals is present and their sum is not negative; the deposit block runs
     * independently when a deposit value is present and not negative, so one person may count in
     * both, either or neither.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // 统计海外存款及投资信息
        Double depTotal = detail.getAbroadDeposit();
        Integer overseasHouseCount = detail.getOverseasHouseCount();

        // True only when all four totals are null; a report listing a total of 0 still counts as
        // an investor below.
        boolean noOverseasInv = detail.getOverseasHouseTotal() == null && detail.getOverseasStockTotal() == null
                && detail.getOverseasFundTotal() == null && detail.getOverseasInsuranceTotal() == null;

        // Nulls become 0.0 so the sum and the per-type > 0 tests work; where presence matters the
        // code checks detail's original values again.
        Double overseasHouseTotal = detail.getOverseasHouseTotal() == null ? 0.0 : detail.getOverseasHouseTotal().doubleValue();
        Double overseasStockTotal = detail.getOverseasStockTotal() == null ? 0.0 : detail.getOverseasStockTotal().doubleValue();
        Double overseasFundTotal = detail.getOverseasFundTotal() == null ? 0.0 : detail.getOverseasFundTotal().doubleValue();
        Double overseasInsuranceTotal = detail.getOverseasInsuranceTotal() == null ? 0.0 : detail.getOverseasInsuranceTotal().doubleValue();

        // Example: house 50, stock null, fund 30, insurance null gives 80, which counts in
        // invCount and invTotal but in no size band, since 80 is below 100.
        Double invTotal = overseasHouseTotal + overseasStockTotal + overseasFundTotal + overseasInsuranceTotal;

        String unitType = detail.getUnitType();
        String version = detail.getUnitVersion();
        // Empty defaults let the equals chains run without null checks; an empty type or version
        // matches no branch, so such a report adds to the totals but to no unit-type or per-unit
        // count.
        if (unitType == null) {
            unitType = "";
        }
        if (version == null) {
            version = "";
        }

        // Counted before any filtering, so allTotal equals the number of process calls.
        StatDataHelper.increaseIntData(commonStatData.depData, "allTotal", 1);

        // 处理海外投资信息
        if (!noOverseasInv && invTotal >= 0) {
            // 理财人数、理财总金额
            StatDataHelper.increaseIntData(commonStatData.invData, "invCount", 1);
            StatDataHelper.increaseDoubleData(commonStatData.invData, "invTotal", invTotal);
            // With amounts in 万元, the unit the output text uses, 100 to below 1000 is the
            // 100万–1000万 band, 1000 to below 10000 the 1000万–1亿 band and 10000 or more 1亿 and
            // above; below 100 counts in no band. Example: exactly 1000 lands in
            // inv10mTo100mCount.
            if (invTotal >= 100 && invTotal < 1000) {
                StatDataHelper.increaseIntData(commonStatData.invData, "inv1mTo10mCount", 1);
            } else if (invTotal >= 1000 && invTotal < 10000) {
                StatDataHelper.increaseIntData(commonStatData.invData, "inv10mTo100mCount", 1);
            } else if (invTotal >= 10000) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invMore100mCount", 1);
            }

            // 按单位类型统计人数
            if (unitType.equals("1") || unitType.equals("2") || unitType.equals("5")) {
                // Unit types 1, 2 and 5 count as party and government bodies, 3 and 6 as public
                // institutions, 4 as universities, 7 as enterprises and 8 as finance; any other
                // code joins no group.
                StatDataHelper.increaseIntData(commonStatData.invData, "invDzCount", 1);

            } else if (unitType.equals("3") || unitType.equals("6")) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invSyCount", 1);
            } else if (unitType.equals("4")) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invGxCount", 1);
            } else if (unitType.equals("7")) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invQyCount", 1);
            } else if (unitType.equals("8")) {
                StatDataHelper.increaseIntData(commonStatData.invData, "invJrCount", 1);
            }

            // Versions 04 to 08 are tallied per owning unit id in invDFData, 02 and 03 in
            // invZYData; a blank unit id or any other version touches neither map, and each id's
            // value counts people.
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                if (StringUtils.isNotBlank(detail.getPUnitId())) {
                    StatDataHelper.increaseIntData(commonStatData.invDFData, detail.getPUnitId(), 1);
                }
            } else if (version.equals("02") || version.equals("03")) {
                if (StringUtils.isNotBlank(detail.getPUnitId())) {
                    StatDataHelper.increaseIntData(commonStatData.invZYData, detail.getPUnitId(), 1);
                }
            }

            // Strict comparison against a start of 0 means a sum of 0 never becomes the maximum
            // and on equal sums the earliest report keeps the slot. Example: sums 80, 120, 120
            // leave the first 120 report as maxInvPeople.
            if (invTotal > Double.parseDouble(commonStatData.invData.get("maxInvTotal"))) {
                commonStatData.invData.put("maxInvPeople", detail.getBasicInfoId());
                commonStatData.invData.put("maxInvPUnitId", detail.getPUnitId());
                commonStatData.invData.put("maxInvTotal", invTotal + "");
            }

            // sumTypeData.all counts every investor while overseasInvestData.all sums their money,
            // house value included.
            StatDataHelper.increaseIntData(commonStatData.sumTypeData, "all", 1);
            StatDataHelper.increaseDoubleData(commonStatData.overseasInvestData, "all", invTotal);

            // Property headcount follows the number of properties, not their value, so a house
            // total without a positive count adds nothing here.
            if (overseasHouseCount != null && overseasHouseCount > 0) {
                StatDataHelper.increaseIntData(commonStatData.sumTypeData, "不动产", 1);
            }
            // Presence, not amount, puts a report in this set, so a stock total of 0 adds the id
            // while the stock counters below stay unchanged.
            if (detail.getOverseasStockTotal() != null || detail.getOverseasFundTotal() != null || detail.getOverseasInsuranceTotal() != null) {
                commonStatData.overseasInvestDataNoHouse.add(detail.getBasicInfoId());
            }
            // Each type raises its headcount and amount only when positive; house value has no
            // per-type amount and reaches only the overall sum.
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

        // 处理海外存款信息
        if (depTotal != null && depTotal >= 0) {
            // 存款人数、存款总金额
            StatDataHelper.increaseIntData(commonStatData.depData, "depCount", 1);
            StatDataHelper.increaseDoubleData(commonStatData.depData, "depTotal", depTotal);
            // Deposits split only at 100 and 1000: 100 to below 1000, and 1000 or more. Example:
            // 2500 counts in dep10mCount, 50 in neither.
            if (depTotal >= 100 && depTotal < 1000) {
                StatDataHelper.increaseIntData(commonStatData.depData, "dep1mTo10mCount", 1);
            } else if (depTotal >= 1000) {
                StatDataHelper.increaseIntData(commonStatData.depData, "dep10mCount", 1);
            }

            // 按单位类型统计人数
            if (unitType.equals("1") || unitType.equals("2") || unitType.equals("5")) {
                // Same unit-type grouping as the investment block, counted against depositors.
                StatDataHelper.increaseIntData(commonStatData.depData, "depDzCount", 1);
            } else if (unitType.equals("3") || unitType.equals("6")) {
                StatDataHelper.increaseIntData(commonStatData.depData, "depSyCount", 1);
            } else if (unitType.equals("4")) {
                StatDataHelper.increaseIntData(commonStatData.depData, "depGxCount", 1);
            } else if (unitType.equals("7")) {
                StatDataHelper.increaseIntData(commonStatData.depData, "depQyCount", 1);
            } else if (unitType.equals("8")) {
                StatDataHelper.increaseIntData(commonStatData.depData, "depJrCount", 1);
            }

            // Per-unit depositor counts, split by version exactly as for investors.
            if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                if (StringUtils.isNotBlank(detail.getPUnitId())) {
                    StatDataHelper.increaseIntData(commonStatData.depDFData, detail.getPUnitId(), 1);
                }
            } else if (version.equals("02") || version.equals("03")) {
                if (StringUtils.isNotBlank(detail.getPUnitId())) {
                    StatDataHelper.increaseIntData(commonStatData.depZYData, detail.getPUnitId(), 1);
                }
            }

            // Unlike the investment maximum this uses >=, so a deposit of 0 fills the slot and on
            // ties the latest report wins. Example: deposits 300, 500, 500 leave the third report
            // as maxDepPeople.
            if (depTotal >= Double.parseDouble(commonStatData.depData.get("maxDepTotal"))) {
                commonStatData.depData.put("maxDepPeople", detail.getBasicInfoId());
                commonStatData.depData.put("maxDepPUnitId", detail.getPUnitId());
                commonStatData.depData.put("maxDepTotal", depTotal + "");
            }
        }

    }

    /**
     * Turns the accumulated counters into values keyed by template names plus two prose
     * paragraphs. It must run after every process call for the year and needs an integer year in
     * currentYearParam. One copied parameter map is reused for the investment country query, the
     * deposit country query and both property queries, so the order of its edits matters.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {

        // A copy, so the removals and puts below never change the caller's currentYearParam.
        Map<String, Object> t_queryParam = new HashMap<String, Object>(currentYearParam);

        dataMap.put("OverseasInvCount", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invCount")));
        // Investors as a percentage of all processed reports; both counters are parsed, which is
        // why the constructor seeds them.
        String t_cadreRateInv = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.invData.get("invCount")),
                Integer.parseInt(commonStatData.depData.get("allTotal")));
        dataMap.put("OverseasInvRatio", t_cadreRateInv);

        Map<String, Integer> tempTypeMap = new HashMap<>();
        // Headcounts become integers so they sort numerically; sorting the text would put 10
        // before 9.
        commonStatData.sumTypeData.forEach((k, v) -> tempTypeMap.put(k, Integer.parseInt(v)));
        tempTypeMap.remove("all");
        // Descending by headcount; types with equal counts come out in no defined order.
        List<Map.Entry<String, Integer>> invTypeList = tempTypeMap.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).collect(Collectors.toList());

        StringBuilder invTypeStr = new StringBuilder("");
        // 人数最多的前两种投资类型
        for (int i = 0; i < 2; i++) {
            // Reads positions 0 and 1 of the four ranked types, so two names always appear even
            // when their counts are 0. Both indices are below size - 1, so each gets a separator:
            // with 股票 5 and 基金 3 the text is 股票、基金、 before replaceLast.
            String investTypeName = invTypeList.get(i).getKey();
            invTypeStr.append(investTypeName);
            if (i < invTypeList.size() - 1) {
                invTypeStr.append("、");
            }
        }
        dataMap.put("OverseasInvTop2InvestType", ConsDataHandler.replaceLast(invTypeStr.toString(), ""));

        dataMap.put("OverseasInvCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invDzCount")));
        dataMap.put("OverseasInvCountOnSY", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invSyCount")));
        dataMap.put("OverseasInvCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invQyCount")));
        dataMap.put("OverseasInvCountOnJR", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invJrCount")));
        dataMap.put("OverseasInvCountOnGX", ConsDataHandler.convertWRemoveZero(commonStatData.invData.get("invGxCount")));
        dataMap.put("OverseasInvTotal", ConsDataHandler.convertYiRemoveZero(commonStatData.invData.get("invTotal")));

        // Average investment per investor from invCount and invTotal; its text is parsed again as
        // a BigDecimal below.
        String avgInv = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.invData.get("invCount")), Double.parseDouble(commonStatData.invData.get("invTotal")));
        dataMap.put("OverseasInvPerCapita", avgInv);

        //FlagOverseasInvIncrease
        Map<String, Object> lastYearParam = new HashMap<>();
        // Previous year is the current year minus one, e.g. 2023 gives 2022; this map is reused
        // for the deposit comparison later.
        lastYearParam.put("year", Integer.parseInt(currentYearParam.get("year").toString()) - 1);

        Map<String, Object> lastYear = mapper.getOverseasInvAverageByYear(lastYearParam);
        // A missing total or count becomes 0 before parsing.
        BigDecimal lastTotal = new BigDecimal((lastYear.get("total") == null ? 0 : lastYear.get("total")).toString());
        Integer lastCount = Integer.valueOf((lastYear.get("count") == null ? 0 : lastYear.get("count")).toString());
        // Last year's per-capita value is total over count through getProportionRemoveZero and is
        // parsed as a BigDecimal next, so both helpers must return plain numeric text.
        String overseasInvPerCapitaPre = ConsDataHandler.getProportionRemoveZero(lastTotal, lastCount);

        BigDecimal overseasInvPerCapita = new BigDecimal(dataMap.get("OverseasInvPerCapita").toString());

        // The gap comes from BigDecimal.subtract, so its scale is the larger input scale: 12.5
        // against 10 gives 增加2.5万元, and values equal by compareTo, such as 10 and 10.0, give 持平.
        if (overseasInvPerCapita.compareTo(new BigDecimal(overseasInvPerCapitaPre)) > 0) {
            dataMap.put("OverseasInvPerCapitaComparePre",
                    "增加" + overseasInvPerCapita.subtract(new BigDecimal(overseasInvPerCapitaPre)) + "万元");
        } else if (overseasInvPerCapita.compareTo(new BigDecimal(overseasInvPerCapitaPre)) < 0) {
            dataMap.put("OverseasInvPerCapitaComparePre",
                    "减少" + new BigDecimal(overseasInvPerCapitaPre).subtract(overseasInvPerCapita) + "万元");
        } else {
            dataMap.put("OverseasInvPerCapitaComparePre", "持平");
        }

        // 理财100万1000万的有多少人
        dataMap.put("OverseasInv1mTo10mCount", Integer.parseInt(commonStatData.invData.get("inv1mTo10mCount")));
        // 1000万1亿有多少人
        dataMap.put("OverseasInv10mTo100mCount", Integer.parseInt(commonStatData.invData.get("inv10mTo100mCount")));
        // 1亿以上有多少人
        dataMap.put("OverseasInvMore100mCount", Integer.parseInt(commonStatData.invData.get("invMore100mCount")));

        //海外投资理财人数报告最多人的所属单位、职务及姓名
        Map<String, String> basic = new HashMap<>();
        // Looks up the largest investor; when no investment sum exceeded 0 the id is still the
        // seeded empty string.
        basic.put("searchId", commonStatData.invData.get("maxInvPeople"));
        Map<String, Object> basicMap = this.mapper.selectBasicInfoById(basic);
        StringBuffer invMaxPersonStr = new StringBuffer("");
        // Text is unit name, work unit, post and name joined with no separators; a null lookup
        // leaves it empty and any null field is skipped.
        if (basicMap != null) {
            String maxInvPUnitId = commonStatData.invData.get("maxInvPUnitId");
            String maxInvPUnitName = getUnitName(this.mapper, this.sysUnitMap, maxInvPUnitId, commonParam.get("year"));
            invMaxPersonStr.append(maxInvPUnitName);
            if (basicMap.get("workUnit") != null) {
                invMaxPersonStr.append(getWorkUnit(basicMap.get("workUnit").toString()));
            }
            if (basicMap.get("post") != null) {
                invMaxPersonStr.append(basicMap.get("post"));
            }
            if (basicMap.get("name") != null) {
                invMaxPersonStr.append(basicMap.get("name"));
            }
        }
        // The buffer itself is stored, not a String; it is not changed after this point.
        dataMap.put("OverseasInvMaxPeople", invMaxPersonStr);

        // 海外投资理财人数报告最多人的金额
        dataMap.put("OverseasInvMaximum", ConsDataHandler.convertYiRemoveZero(commonStatData.invData.get("maxInvTotal")));

        // 海外投资理财主要币种 TODO
        dataMap.put("OverseasInvMainType", "xx");

        //FlagOverseasInvTop5Country Begin
        t_queryParam.remove("basicinfoId");
        t_queryParam.remove("type");
        // Type 02 selects investment amounts grouped by country, at most five rows by the top
        // setting; basicinfoId and any earlier type are removed first.
        t_queryParam.put("type", "02");
        t_queryParam.put("groupBy", "country");
        t_queryParam.put("top", 5);
        List<Map<String, Object>> invCountryList = mapper.getOverseasMoneyCount(t_queryParam);

        StringBuffer invCountryStr = new StringBuffer("");

        for (Map<String, Object> invCountryMap : invCountryList) {
            // Each row becomes country, amount via convertYiRemoveZero, 亿元 and 、; string
            // concatenation prints a null country or total as null.
            String cName = invCountryMap.get("country") + "";
            String cTotal = ConsDataHandler.convertYiRemoveZero(invCountryMap.get("total") + "");
            invCountryStr.append(cName).append(cTotal).append("亿元").append("、");
        }
        dataMap.put("OverseasInvTopCountry", ConsDataHandler.replaceLast(invCountryStr.toString(), ""));

        //FlagOverseasInvTop5Country END;

        t_queryParam.remove("groupBy");
        // Drops the grouping keys before the deposit figures so the next query sets its own.
        t_queryParam.remove("type");

        //FlagOverseasDepCount
        dataMap.put("OverseasDepCount", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depCount")));

        // 存款人数占报告总人数比率
        String t_cadreRateDep = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(commonStatData.depData.get("depCount")),
                Integer.parseInt(commonStatData.depData.get("allTotal")));

        dataMap.put("OverseasDepRatio", t_cadreRateDep);

        // 党政机关
        dataMap.put("OverseasDepCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depDzCount")));
        // 事业单位
        dataMap.put("OverseasDepCountOnSY", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depSyCount")));
        // 企业
        dataMap.put("OverseasDepCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depQyCount")));
        // 金融
        dataMap.put("OverseasDepCountOnJR", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depJrCount")));
        // 高校
        dataMap.put("OverseasDepCountOnGX", ConsDataHandler.convertWRemoveZero(commonStatData.depData.get("depGxCount")));
        //FlagOverseasDepTotal
        dataMap.put("OverseasDepTotal", ConsDataHandler.convertYiRemoveZero(commonStatData.depData.get("depTotal")));
        //FlagOverseasDepPerCapita
        String avgDep = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(commonStatData.depData.get("depCount")), Double.parseDouble(commonStatData.depData.get("depTotal")));
        dataMap.put("OverseasDepPerCapita", avgDep);

        // Same previous-year query shape, reusing lastYearParam, for deposits.
        Map<String, Object> lastYearDep = mapper.getOverseasDepAverageByYear(lastYearParam);
        BigDecimal lastTotalDep = new BigDecimal((lastYearDep.get("total") == null ? 0 : lastYearDep.get("total")).toString());
        Integer lastCountDep = Integer.valueOf((lastYearDep.get("count") == null ? 0 : lastYearDep.get("count")).toString());
        String overseasDepPerCapitaPre = ConsDataHandler.getProportionRemoveZero(lastTotalDep, lastCountDep);

        BigDecimal overseasDepPerCapita = new BigDecimal(dataMap.get("OverseasDepPerCapita").toString());

        if (overseasDepPerCapita.compareTo(new BigDecimal(overseasDepPerCapitaPre)) > 0) {
            dataMap.put("OverseasDepPerCapitaComparePre",
                    "增加" + overseasDepPerCapita.subtract(new BigDecimal(overseasDepPerCapitaPre)) + "万元");
        } else if (overseasDepPerCapita.compareTo(new BigDecimal(overseasDepPerCapitaPre)) < 0) {
            dataMap.put("OverseasDepPerCapitaComparePre",
                    "减少" + new BigDecimal(overseasDepPerCapitaPre).subtract(overseasDepPerCapita) + "万元");
        } else {
            // The equal case reads 基本持平 here, not 持平 as for investment.
            dataMap.put("OverseasDepPerCapitaComparePre", "基本持平");
        }

        // 存款100万1000
        //FlagOverseasDep1mTo10mCount
        dataMap.put("OverseasDep1mTo10mCount", Integer.parseInt(commonStatData.depData.get("dep1mTo10mCount")));
        // 1千万以上
        //FlagOverseasDep10mCount
        dataMap.put("OverseasDep10mCount", Integer.parseInt(commonStatData.depData.get("dep10mCount")));

        //FlagOverseasDepMaxPeople
        basic.put("searchId", commonStatData.depData.get("maxDepPeople"));
        // basic is reused: its searchId now holds the largest depositor's id, and the result
        // replaces the investor lookup.
        basicMap = this.mapper.selectBasicInfoById(basic);
        StringBuffer maxPersonStr = new StringBuffer("");
        if (basicMap != null) {
            String maxDepPUnitId = commonStatData.depData.get("maxDepPUnitId");
            String maxDepPUnitName = getUnitName(this.mapper, this.sysUnitMap, maxDepPUnitId, commonParam.get("year"));
            maxPersonStr.append(maxDepPUnitName);
            if (basicMap.get("workUnit") != null) {
                maxPersonStr.append(getWorkUnit(basicMap.get("workUnit").toString()));
            }
            if (basicMap.get("post") != null) {
                maxPersonStr.append(basicMap.get("post"));
            }
            if (basicMap.get("name") != null) {
                maxPersonStr.append(basicMap.get("name"));
            }
        }
        dataMap.put("OverseasDepMaxPeople", maxPersonStr);

        //FlagOverseasDepMaxBank
        dataMap.put("OverseasDepMaxBank", "xx");

        //FlagOverseasDepMaximum
        dataMap.put("OverseasDepMaximum", ConsDataHandler.handNumber(commonStatData.depData.get("maxDepTotal")));

        //FlagOverseasDepTop5Country Begin
        t_queryParam.remove("basicinfoId");
        t_queryParam.remove("type");
        // Type 01 selects deposit amounts by country, five rows at most.
        t_queryParam.put("type", "01");
        t_queryParam.put("groupBy", "country");
        t_queryParam.put("top", 5);
        List<Map<String, Object>> countryList = mapper.getOverseasMoneyCount(t_queryParam);

        StringBuffer countryStr = new StringBuffer("");

        for (Map<String, Object> countryMap : countryList) {
            String cName = countryMap.get("country") + "";
            String cTotal = ConsDataHandler.convertYiRemoveZero(countryMap.get("total") + "");
            countryStr.append(cName).append(cTotal).append("亿元").append("、");
        }
        dataMap.put("OverseasDepTopCountry", ConsDataHandler.replaceLast(countryStr.toString(), ""));

        //FlagOverseasDepTop5Country END;

        t_queryParam.remove("groupBy");
        // Both property queries below see the copy without type or groupBy but still carrying top
        // 5 from the last country query.
        t_queryParam.remove("type");

        //FlagOverseasHousePartOne
        Map<String, Object> overseasHouse = this.mapper.getOverseasHouse(t_queryParam);
        // num is people with property, count the properties and area the total area; count and
        // area default to 0 text, while num is passed as returned.
        String overseasHouseNum = ConsDataHandler.handNumber(overseasHouse.get("num"));
        String overseasHouseCount = ConsDataHandler.handNumber(overseasHouse.get("count") == null ? "0" : overseasHouse.get("count"));
        String overseasHouseArea = ConsDataHandler.handNumber(overseasHouse.get("area") == null ? "0" : overseasHouse.get("area"));
        // Per-person property count and area both divide by num parsed as an integer. Example: 4
        // people, 10 properties and 600 m² give averages of 10/4 and 600/4.
        String overseasHouseNumAvg = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(overseasHouseNum), Double.parseDouble(overseasHouseCount));
        String overseasHouseAreaAvg = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(overseasHouseNum), Double.parseDouble(overseasHouseArea));
//        报告在国（境）外有不动产的X人，共拥有不动产X处、总面积X平米，人均X处、人均面积X平米。
        StringBuilder sbOverseasHouse = new StringBuilder();
        // Sentence built up to 主要分布在; country names each followed by 、 are appended when there are
        // any.
        sbOverseasHouse.append("报告在国（境）外有不动产的").append(overseasHouseNum).append("人，")
                .append("共拥有不动产").append(overseasHouseCount).append("处、总面积")
                .append(overseasHouseArea).append("平米，人均").append(overseasHouseNumAvg)
                .append("处、人均面积").append(overseasHouseAreaAvg).append("平米，主要分布在");

        List<Map<String, Object>> overseasHouseCountry = this.mapper.getOverseasHouseCountry(t_queryParam);

        if (overseasHouseCountry.size() > 0) {
            for (Map<String, Object> m : overseasHouseCountry) {
                if (m.get("country") == null) continue;
                String country = m.get("country").toString();
                // A row without a count key adds 0, but the country still gets an entry.
                int count = !m.containsKey("count") ? 0 : Integer.parseInt(m.get("count").toString());
                // The map lives in commonStatData, so rows for the same country add together, and
                // a second fillData call would add onto the first.
                if (!commonStatData.overseasHouseCountryData.containsKey(country)) {
                    commonStatData.overseasHouseCountryData.put(country, 0);
                }
                int c = commonStatData.overseasHouseCountryData.get(country);
                commonStatData.overseasHouseCountryData.put(country, c + count);
            }

            // Descending by property count.
            List<Map.Entry<String, Integer>> overseasHouseCountryDataList = commonStatData.overseasHouseCountryData.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).collect(Collectors.toList());
            if (overseasHouseCountryDataList.size() > 0) {
                StringBuilder overseasHouseCountryDataStr = new StringBuilder("");

                // 取前5名，与第5名并列的也列出
                int minIndex = Math.min(overseasHouseCountryDataList.size(), 5);
                // Cut-off is the fifth value, or the last if fewer than five countries. Example:
                // counts 9, 7, 7, 5, 4, 4, 3 give cut-off 4, so six countries are listed; with
                // three countries all are listed.
                int minValue = overseasHouseCountryDataList.get(minIndex - 1).getValue();

                for (int i = 0; overseasHouseCountryDataList.size() > i; i++) {
                    if (overseasHouseCountryDataList.get(i).getValue() < minValue) {
                        break;
                    }
                    String investTypeName = overseasHouseCountryDataList.get(i).getKey();
                    overseasHouseCountryDataStr.append(investTypeName);
                    // Every entry ends with "、", so the text always ends with "、" before the
                    // final replaceLast.
                    overseasHouseCountryDataStr.append("、");
                }

                sbOverseasHouse.append(overseasHouseCountryDataStr);
            }
        }
        // The property sentence is closed through replaceLast with 。 as the replacement.
        dataMap.put("OverseasInvText1", ConsDataHandler.replaceLast(sbOverseasHouse.toString(), "。"));

        //FlagOverseasInvestPartTwo
//        报告在国（境）外持有股票、基金、投资型保险的X人，占报告总人数的X%。报告持有总金额为X万元（人民币，下同），其中股票X万元、基金X万元、投资型保险X万元。人均持有金额X万元。

        String overseasInvestNum = String.valueOf(commonStatData.overseasInvestDataNoHouse.size());

        // Per-type amounts summed in process; their BigDecimal sum leaves out property value, and
        // toPlainString keeps exponent notation out of the text.
        String overseasInvestGP = commonStatData.overseasInvestData.get("股票");
        String overseasInvestJJ = commonStatData.overseasInvestData.get("基金");
        String overseasInvestBX = commonStatData.overseasInvestData.get("投资型保险");
        String overseasInvest = new BigDecimal(overseasInvestGP).add(new BigDecimal(overseasInvestJJ)).add(new BigDecimal(overseasInvestBX)).toPlainString();
        // Holders of stock, funds or insurance as a percentage of all processed reports; the
        // headcount comes from the set, so it includes holders whose amounts were all 0.
        String overseasInvestRate = ConsDataHandler.getProportion100RemoveZero(Integer.parseInt(overseasInvestNum),
                Integer.parseInt(commonStatData.depData.get("allTotal")));

        // Average amount per such holder, dividing the three-type sum by the set size.
        String overseasInvestAvg = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(overseasInvestNum), Double.parseDouble(overseasInvest));

        StringBuilder sbOverseasInvest = new StringBuilder();
        // Second paragraph: headcount, ratio, total, the three type amounts through handNumber,
        // and the per-holder average.
        sbOverseasInvest.append("报告在国（境）外持有股票、基金、投资型保险的").append(overseasInvestNum)
                .append("人，占报告总人数的").append(overseasInvestRate).append("%。")
                .append("报告持有总金额为").append(ConsDataHandler.handNumber(overseasInvest))
                .append("万元（人民币，下同），其中股票")
                .append(ConsDataHandler.handNumber(overseasInvestGP)).append("万元、")
                .append("基金").append(ConsDataHandler.handNumber(overseasInvestJJ)).append("万元、")
                .append("投资型保险").append(ConsDataHandler.handNumber(overseasInvestBX)).append("万元。")
                .append("人均持有金额").append(overseasInvestAvg).append("万元。");

        dataMap.put("OverseasInvText2",sbOverseasInvest.toString());
    }

}
