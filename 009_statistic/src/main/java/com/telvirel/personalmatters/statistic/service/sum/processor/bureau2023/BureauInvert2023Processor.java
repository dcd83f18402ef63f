/*
 * Accumulates investment statistics for the 2023 personal-matters report. process is called once
 * per detail record and folds qualifying records into the counters and sums of one CommonStatData;
 * fillData then turns those accumulators into display values in dataMap. A record qualifies only
 * when its invest type is "1" to "4". Each qualifying record adds to the overall totals, a size
 * bucket, a running maximum, a unit-type breakdown, and either a central or a local per-unit
 * breakdown chosen by unit version. fillData also queries the mapper for last year's figures, the
 * top holder's unit and person details, and unit names for the local top-five list. State is never
 * reset, so every process call must come before fillData, and a second run on the same instance
 * adds to the first.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2023;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2023Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 个人有关事项报告 2023
 * 投资情况统计
 */
public class BureauInvert2023Processor extends Bureau2023Processor {
    /**
     * Per-instance accumulator that process writes and fillData reads; it starts with every
     * investData key seeded, so the first record can be added without any setup.
     */
    private CommonStatData commonStatData = new CommonStatData();
    private BureauSynthesis2023Mapper mapper;
    /**
     * Number of reports used as the denominator of InvestRatio in fillData.
     */
    private int rptTotal;
    /**
     * Only the "year" entry is read, as the year parameter for the unit, person and unit-name
     * lookups.
     */
    private Map<String, String> commonParam;
    /**
     * Units keyed by unit id; used to classify central units and to resolve unit names before
     * falling back to a database lookup.
     */
    private Map<String, SysUnit> sysUnitMap;

    /**
     * Leaves mapper, commonParam and sysUnitMap null, so an instance built this way cannot run
     * fillData, which dereferences all three.
     */
    public BureauInvert2023Processor() {
    }

    /**
     * The usual way to build the processor, since every dependency fillData needs is supplied
     * here.
     */
    public BureauInvert2023Processor(int rptTotal, BureauSynthesis2023Mapper mapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.rptTotal = rptTotal;
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }

    /**
     * Folds one detail into the running statistics; details whose invest type is null or outside
     * "1" to "4" change nothing.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        String investType = detail.getInvestType();//是否投资及变动
        // Null version and unit type become "" so the equals checks and the string switch below
        // never see null; "" then matches no branch.
        String version = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();//单位版本
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();//单位类型

        if (("4".equals(investType) || "1".equals(investType) || "2".equals(investType) || "3".equals(investType))) {
            StatDataHelper.increaseIntData(commonStatData.investData, "InvestCount", 1);

            // Missing amounts count as 0, so a record with no amounts still adds to InvestCount
            // and lands in the lowest bucket.
            Double investTotal = detail.getInvestTotal() == null ? 0d : detail.getInvestTotal().doubleValue();
            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotal", investTotal);
            Double investStockTotal = detail.getInvestStockTotal() == null ? 0d : detail.getInvestStockTotal().doubleValue();
            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnStock", investStockTotal);
            Double investFundTotal = detail.getInvestFundTotal() == null ? 0d : detail.getInvestFundTotal().doubleValue();
            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnFund", investFundTotal);
            Double investInsuranceTotal = detail.getInvestInsuranceTotal() == null ? 0d : detail.getInvestInsuranceTotal().doubleValue();
            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnInsurance", investInsuranceTotal);

            // Buckets are half-open ranges on the record's total, in the same unit as the amounts:
            // [below 50), [50,100), [100,1000), [1000,10000), and 10000 or more. For example, 75
            // goes to InvestCountGt50w and exactly 1000 goes to InvestCountGt10m. Negative totals
            // fall in the first bucket.
            if (investTotal < 50d) {
                StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountGt0", 1);
            } else if (investTotal >= 50d && investTotal < 100d) {
                StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountGt50w", 1);
            } else if (investTotal >= 100d && investTotal < 1000d) {
                StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountGt1m", 1);
            } else if (investTotal >= 1000d && investTotal < 10000d) {
                StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountGt10m", 1);
            } else {
                StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountGt100m", 1);
            }
            // Replaces the stored maximum only on a strictly greater total, so ties keep the
            // earlier record. Since the seed is "0", the maximum ids stay "" when no total is
            // above zero.
            String investMaximum = commonStatData.investData.get("InvestMaximum");
            if (investTotal > Double.parseDouble(investMaximum)) {
                StatDataHelper.saveData(commonStatData.investData, "InvestMaximum", investTotal + "");
                StatDataHelper.saveData(commonStatData.investData, "InvestMaxBasicinfoId", detail.getBasicInfoId());
                StatDataHelper.saveData(commonStatData.investData, "InvestMaxPUnitId", detail.getPUnitId());
                // Stock wins only when it is strictly above both others; otherwise fund wins if it
                // is above insurance. Any remaining tie goes to insurance: stock=fund=5 with
                // insurance=0 gives 基金, and all three equal gives 保险.
                if (investStockTotal > investFundTotal && investStockTotal > investInsuranceTotal) {
                    StatDataHelper.saveData(commonStatData.investData, "InvestMaxType", "股票");
                } else if (investFundTotal > investInsuranceTotal) {
                    StatDataHelper.saveData(commonStatData.investData, "InvestMaxType", "基金");
                } else {
                    StatDataHelper.saveData(commonStatData.investData, "InvestMaxType", "保险");
                }
            }
            //按单位类型统计
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnDZ", 1);
                    StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnDZ", investTotal);
                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnSY", 1);
                    StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnSY", investTotal);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnGX", 1);
                    StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnGX", investTotal);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnQY", 1);
                    StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnQY", investTotal);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnJR", 1);
                    StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnJR", investTotal);
                    break;
            }
            //按单位版本分别汇总到中央单位或地方单位
            if (!version.equals("04") && !version.equals("05") && !version.equals("06") && !version.equals("07") && !version.equals("08")) {
                if (version.equals("02") || version.equals("03")) { // 中央单位
                    // The category comes from the inherited lookup on the parent unit id. A string
                    // switch throws NullPointerException on null, so this lookup must return a
                    // non-null value; a category matching no case is skipped here but still
                    // counted per unit below.
                    String unitCategory = getUnitCategory(sysUnitMap, detail.getPUnitId());
                    switch (unitCategory) {
                        case "部委机关":
                        case "参公单位":
                            StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnZYBW", 1);
                            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnZYBW", investTotal);
                            break;
                        case "非参公事业单位":
                            StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnZYSY", 1);
                            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnZYSY", investTotal);
                            break;
                        case "中管金融企业":
                            StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnZYJR", 1);
                            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnZYJR", investTotal);
                            break;
                        case "中管企业":
                            StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnZYQY", 1);
                            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnZYQY", investTotal);
                            break;
                        case "中管高校":
                            StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnZGGX", 1);
                            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnZGGX", investTotal);
                            break;
                    }
                    // Per-unit central tallies, keyed by parent unit id, are kept alongside the
                    // category totals. The count and total maps are always updated together, so
                    // they hold the same keys.
                    increaseBureauIntData(commonStatData.investCountOnZYMap, detail.getPUnitId(), 1);
                    increaseBureauDoubleData(commonStatData.investTotalOnZYMap, detail.getPUnitId(), investTotal);
                }
            } else {// 地方单位
                // Local tallies are keyed by parent unit id. getPerCapitaMap relies on the count
                // and total maps having the same key set.
                increaseBureauIntData(commonStatData.investCountOnDFMap, detail.getPUnitId(), 1);
                increaseBureauDoubleData(commonStatData.investTotalOnDFMap, detail.getPUnitId(), investTotal);
            }
        }
    }

    /**
     * Adds by to the count stored under code, or starts it at by for a new code; a null code is
     * accepted as a HashMap key.
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        }
        else {
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * Same as the integer version for amounts. A new code stores by as given, so a null by on a
     * first occurrence would be stored and fail later in getPerCapitaMap.
     */
    private void increaseBureauDoubleData(Map<String, Double> statData, String code, Double by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        }
        else {
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * Converts the accumulated figures into report values in dataMap. It reads every seeded
     * investData key, calls the mapper for last year's figures and for the top holder, and needs
     * currentYearParam to hold a "year" value whose text parses as an integer.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {

        dataMap.put("InvestCount", ConsDataHandler.convertWRemoveZero(commonStatData.investData.get("InvestCount")));
        int investCount = Integer.parseInt(commonStatData.investData.get("InvestCount"));
        // InvestRatio relates the number of investors to rptTotal passed at construction.
        dataMap.put("InvestRatio", ConsDataHandler.getProportion100RemoveZero(investCount, rptTotal));
        BigDecimal investTotal = new BigDecimal(commonStatData.investData.get("InvestTotal"));
        dataMap.put("InvestTotal", ConsDataHandler.convertYiRemoveZero(commonStatData.investData.get("InvestTotal")));
        dataMap.put("InvestTotalOnStock", ConsDataHandler.convertYiRemoveZero(commonStatData.investData.get("InvestTotalOnStock")));
        dataMap.put("InvestTotalOnFund", ConsDataHandler.convertYiRemoveZero(commonStatData.investData.get("InvestTotalOnFund")));
        dataMap.put("InvestTotalOnInsurance", ConsDataHandler.convertYiRemoveZero(commonStatData.investData.get("InvestTotalOnInsurance")));
        // Per-capita investment is the overall total divided by the investor count through the
        // helper. Its string is parsed back as a BigDecimal below, so it has to be numeric.
        dataMap.put("InvestPerCapita", ConsDataHandler.getProportionRemoveZero(investTotal, investCount));
        Map<String, Object> lastYearParam = new HashMap<>();
        // Last year is the current year minus one, e.g. "2023" gives 2022.
        lastYearParam.put("year", Integer.valueOf(currentYearParam.get("year").toString()) - 1);
        Map<String, Object> lastYear = mapper.getInvestAverageByYear(lastYearParam);
        // Missing total or count from last year's row becomes 0 before the per-capita helper is
        // applied, so a year with no data still yields a comparable string.
        BigDecimal lastTotal = new BigDecimal((lastYear.get("total") == null ? 0 : lastYear.get("total")).toString());
        Integer lastCount = Integer.valueOf((lastYear.get("count") == null ? 0 : lastYear.get("count")).toString());
        String investPerCapitaPre = ConsDataHandler.getProportionRemoveZero(lastTotal, lastCount);
        BigDecimal investPerCapita = new BigDecimal(dataMap.get("InvestPerCapita").toString());
        // BigDecimal.compareTo ignores scale, so 5.0 against 5 reports 基本持平. A current 12.5
        // against a previous 10 yields "增加2.5万元", and 10 against 12.5 yields "减少2.5万元".
        if (investPerCapita.compareTo(new BigDecimal(investPerCapitaPre)) > 0){
            dataMap.put("InvestPerCapitaComparePre", "增加" + investPerCapita.subtract(new BigDecimal(investPerCapitaPre)) + "万元");
        }else if (investPerCapita.compareTo(new BigDecimal(investPerCapitaPre)) < 0){
            dataMap.put("InvestPerCapitaComparePre", "减少" + new BigDecimal(investPerCapitaPre).subtract(investPerCapita) + "万元");
        }else {
            dataMap.put("InvestPerCapitaComparePre", "基本持平");
        }
        dataMap.put("InvestCountGt0", ConsDataHandler.convertWRemoveZero(commonStatData.investData.get("InvestCountGt0")));
        dataMap.put("InvestCountGt50w", ConsDataHandler.convertWRemoveZero(commonStatData.investData.get("InvestCountGt50w")));
        dataMap.put("InvestCountGt1m", ConsDataHandler.convertWRemoveZero(commonStatData.investData.get("InvestCountGt1m")));
        // These two counts are put as the raw accumulated strings, without the conversion applied
        // to the lower buckets.
        dataMap.put("InvestCountGt10m", commonStatData.investData.get("InvestCountGt10m"));
        dataMap.put("InvestCountGt100m", commonStatData.investData.get("InvestCountGt100m"));
        String investMaximumBasicInfoId = commonStatData.investData.get("InvestMaxBasicinfoId");
        String investMaxPUnitId = commonStatData.investData.get("InvestMaxPUnitId");
        // The unit name comes from the in-memory unit map first; only when it is absent or empty
        // is the database queried with the report year and the stored unit id.
        String investMaxPUnitName = sysUnitMap.get(investMaxPUnitId) == null ? "" : sysUnitMap.get(investMaxPUnitId).getUnitName();
        if (StringUtils.isEmpty(investMaxPUnitName))
        {
            Map<String, String> param = new HashMap<>();
            param.put("year", commonParam.get("year"));
            param.put("unitId", investMaxPUnitId);
            Map<String, Object> unit = mapper.selectUnitByUnitId(param);
            // If the database row is missing or has no "name", the unit name stays "" and the
            // person text starts directly with the work unit.
            if (unit != null && unit.containsKey("name")) {
                investMaxPUnitName = unit.get("name").toString();
            }
        }
        Map<String, String> param = new HashMap<>();
        param.put("year", commonParam.get("year"));
        param.put("searchId", investMaximumBasicInfoId);
        // Loads the top holder's basic info by the stored id for the report year. When no record
        // reached a positive total, the stored id is "".
        Map<String, Object> stringObjectMap = mapper.selectBasicInfoById(param);
        if (stringObjectMap != null && stringObjectMap.get("name") != null) {
            String maxWorkUnit = stringObjectMap.get("workUnit") == null ? "" : stringObjectMap.get("workUnit").toString();
            String maxPost = stringObjectMap.get("post") == null ? "" : stringObjectMap.get("post").toString();
            // Concatenates unit name, work unit, post and person name in that order; missing work
            // unit or post contribute "".
            dataMap.put("InvestMaxPeople", investMaxPUnitName + maxWorkUnit + maxPost + stringObjectMap.get("name").toString());
        }
        else
        {
            // No person record, or one without a name, leaves the field empty rather than absent.
            dataMap.put("InvestMaxPeople",  "");
        }
        dataMap.put("InvestMaximum", ConsDataHandler.convertYiRemoveZero(commonStatData.investData.get("InvestMaximum")));
        dataMap.put("InvestMaxType", commonStatData.investData.get("InvestMaxType"));

        // Per-capita figures by unit type divide each type's total by its count. Every key was
        // seeded with "0", so parseInt and new BigDecimal always have a value to parse.
        Integer investCountOnDZ = Integer.parseInt(commonStatData.investData.get("InvestCountOnDZ"));
        BigDecimal investTotalOnDZ = new BigDecimal(commonStatData.investData.get("InvestTotalOnDZ"));
        dataMap.put("InvestPerCapitaOnDZ", ConsDataHandler.getProportionRemoveZero(investTotalOnDZ, investCountOnDZ));
        Integer investCountOnSY = Integer.parseInt(commonStatData.investData.get("InvestCountOnSY"));
        BigDecimal investTotalOnSY = new BigDecimal(commonStatData.investData.get("InvestTotalOnSY"));
        dataMap.put("InvestPerCapitaOnSY", ConsDataHandler.getProportionRemoveZero(investTotalOnSY, investCountOnSY));
        Integer investCountOnQY = Integer.parseInt(commonStatData.investData.get("InvestCountOnQY"));
        BigDecimal investTotalOnQY = new BigDecimal(commonStatData.investData.get("InvestTotalOnQY"));
        dataMap.put("InvestPerCapitaOnQY", ConsDataHandler.getProportionRemoveZero(investTotalOnQY, investCountOnQY));
        Integer investCountOnJR = Integer.parseInt(commonStatData.investData.get("InvestCountOnJR"));
        BigDecimal investTotalOnJR = new BigDecimal(commonStatData.investData.get("InvestTotalOnJR"));
        dataMap.put("InvestPerCapitaOnJR", ConsDataHandler.getProportionRemoveZero(investTotalOnJR, investCountOnJR));
        Integer investCountOnGX = Integer.parseInt(commonStatData.investData.get("InvestCountOnGX"));
        BigDecimal investTotalOnGX = new BigDecimal(commonStatData.investData.get("InvestTotalOnGX"));
        dataMap.put("InvestPerCapitaOnGX", ConsDataHandler.getProportionRemoveZero(investTotalOnGX, investCountOnGX));
        //地方单位：人均投资额最高的前五个单位
        Map<String, String> investPerCapitaOnDFMap = getPerCapitaMap(commonStatData.investCountOnDFMap,commonStatData.investTotalOnDFMap);
        dataMap.put("InvestMaximumOnDF5", getInvestText(investPerCapitaOnDFMap, 0, "df"));
        //中央单位
        getPerCapitaMap(commonStatData.investCountOnZYMap,commonStatData.investTotalOnZYMap);

        // Central category averages use the same seeded counters that process fills through
        // getUnitCategory.
        Integer investCountOnZYBW = Integer.parseInt(commonStatData.investData.get("InvestCountOnZYBW"));
        BigDecimal investTotalOnZYBW = new BigDecimal(commonStatData.investData.get("InvestTotalOnZYBW"));
        dataMap.put("InvestPerCapitaOnZYBW", ConsDataHandler.getProportionRemoveZero(investTotalOnZYBW, investCountOnZYBW));
        Integer investCountOnZYSY = Integer.parseInt(commonStatData.investData.get("InvestCountOnZYSY"));
        BigDecimal investTotalOnZYSY = new BigDecimal(commonStatData.investData.get("InvestTotalOnZYSY"));
        dataMap.put("InvestPerCapitaOnZYSY", ConsDataHandler.getProportionRemoveZero(investTotalOnZYSY, investCountOnZYSY));
        Integer investCountOnZYJR = Integer.parseInt(commonStatData.investData.get("InvestCountOnZYJR"));
        BigDecimal investTotalOnZYJR = new BigDecimal(commonStatData.investData.get("InvestTotalOnZYJR"));
        dataMap.put("InvestPerCapitaOnZYJR", ConsDataHandler.getProportionRemoveZero(investTotalOnZYJR, investCountOnZYJR));
        Integer investCountOnZYQY = Integer.parseInt(commonStatData.investData.get("InvestCountOnZYQY"));
        BigDecimal investTotalOnZYQY = new BigDecimal(commonStatData.investData.get("InvestTotalOnZYQY"));
        dataMap.put("InvestPerCapitaOnZYQY", ConsDataHandler.getProportionRemoveZero(investTotalOnZYQY, investCountOnZYQY));
        Integer investCountOnZGGX = Integer.parseInt(commonStatData.investData.get("InvestCountOnZGGX"));
        BigDecimal investTotalOnZGGX = new BigDecimal(commonStatData.investData.get("InvestTotalOnZGGX"));
        dataMap.put("InvestPerCapitaOnZGGX", ConsDataHandler.getProportionRemoveZero(investTotalOnZGGX, investCountOnZGGX));
    }

    /**
     * Maps each unit id to total divided by count, using the helper's formatted string. Only ids
     * in countMap are visited, and each must also be in totalMap, otherwise BigDecimal.valueOf
     * receives a null and fails.
     */
    private Map<String, String> getPerCapitaMap(Map<String, Integer> countMap, Map<String, Double> totalMap)
    {
        Map<String, String> perCapitaMap = new HashMap<>();
        for (Map.Entry<String, Integer> temp:countMap.entrySet())
        {
            int rs = temp.getValue();
            // BigDecimal.valueOf(double) goes through Double.toString, so a sum of 0.1 and 0.2
            // becomes 0.30000000000000004 rather than 0.3.
            BigDecimal fs = BigDecimal.valueOf(totalMap.get(temp.getKey()));
            perCapitaMap.put(temp.getKey(), ConsDataHandler.getProportionRemoveZero(fs, rs));
        }
        return perCapitaMap;
    }

    /**
     * Produces text such as "A12.3万元、B8万元" for the first up to five entries after sorting. An
     * empty map yields "". Each unit name is resolved through the inherited lookup with the report
     * year.
     */
    private String getInvestText(Map<String, String> map, int asc, String type){
        List<Map.Entry<String, String>> investCountList = sort(map, asc);
        int  start = 0 ;
        // Math.min keeps subList in range when fewer than five units exist, e.g. three entries
        // give the range 0 to 3.
        int end = Math.min(investCountList.size(), 5);
        List<Map.Entry<String, String>> dfTempList = investCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        dfTempList.forEach(e->{
            String name = getUnitName(mapper, sysUnitMap, e.getKey(), commonParam.get("year"));
            text.append(name).append(ConsDataHandler.handNumber(e.getValue())).append("万元、");
        });
        if ( text.length() == 0)
        {
            return text.toString();
        }
        // 去掉末尾的顿号
        return text.substring(0, text.length()-1);
    }
    /**
     * Returns a new list sorted by numeric value: ascending when asc is 1, descending for any
     * other value. Values must parse as BigDecimal. List.sort is stable, so equal values keep the
     * map's iteration order.
     */
    private List<Map.Entry<String, String>>  sort(Map<String, String> map, int asc)
    {
        // Copying the entries into an ArrayList lets them be sorted without touching the source
        // map.
        List<Map.Entry<String, String>> test =new ArrayList<>( map.entrySet());
        Comparator<Map.Entry<String, String>> valCmp = (o1, o2) -> {
            BigDecimal b1 = new BigDecimal(o1.getValue());
            BigDecimal b2 = new BigDecimal(o2.getValue());
            if ( asc ==1){
                return b1.compareTo(b2);
            }else{
                return b2.compareTo(b1);
            }
        };
        test.sort(valCmp);
        return test;
    }

    /**
     * Holds all running sums for one processing run, as strings in investData and as typed
     * per-unit maps for central and local units.
     */
    class CommonStatData {
        /**
         * String-valued counters and sums keyed by report field name. process increments them
         * through StatDataHelper, and fillData parses them back as numbers.
         */
        Map<String, String> investData = new HashMap<>();
        Map<String, Integer> investCountOnDFMap = new HashMap<>(); // 地方单位 人数统计
        Map<String, Integer> investCountOnZYMap = new HashMap<>(); // 中央单位 人数统计
        Map<String, Double> investTotalOnDFMap = new HashMap<>(); // 地方单位 金额统计
        Map<String, Double> investTotalOnZYMap = new HashMap<>(); // 中央单位 金额统计
        /**
         * Seeds every key that process or fillData reads with "0" for numbers or "" for ids and
         * type. This way Double.parseDouble on InvestMaximum and the parsing in fillData never
         * meet a missing key, even when no record qualifies.
         */
        public CommonStatData() {
            // 基础字段初始化
            investData.put("InvestCount", "0");
            investData.put("InvestTotal", "0");
            investData.put("InvestTotalOnStock", "0");
            investData.put("InvestTotalOnFund", "0");
            investData.put("InvestTotalOnInsurance", "0");
            investData.put("InvestCountGt0", "0");
            investData.put("InvestCountGt50w", "0");
            investData.put("InvestCountGt1m", "0");
            investData.put("InvestCountGt10m", "0");
            investData.put("InvestCountGt100m", "0");
            investData.put("InvestMaxBasicinfoId", "");
            investData.put("InvestMaxPUnitId", "");
            investData.put("InvestMaximum", "0");
            investData.put("InvestMaxType", "");
            investData.put("InvestCountOnDZ", "0");
            investData.put("InvestTotalOnDZ", "0");
            investData.put("InvestCountOnSY", "0");
            investData.put("InvestTotalOnSY", "0");
            investData.put("InvestCountOnQY", "0");
            investData.put("InvestTotalOnQY", "0");
            investData.put("InvestCountOnJR", "0");
            investData.put("InvestTotalOnJR", "0");
            investData.put("InvestCountOnGX", "0");
            investData.put("InvestTotalOnGX", "0");
            // 中央单位分类
            investData.put("InvestCountOnZYBW", "0");
            investData.put("InvestTotalOnZYBW", "0");
            investData.put("InvestCountOnZYSY", "0");
            investData.put("InvestTotalOnZYSY", "0");
            investData.put("InvestCountOnZYJR", "0");
            investData.put("InvestTotalOnZYJR", "0");
            investData.put("InvestCountOnZYQY", "0");
            investData.put("InvestTotalOnZYQY", "0");
            investData.put("InvestCountOnZGGX", "0");
            investData.put("InvestTotalOnZGGX", "0");
        }

    }
}
