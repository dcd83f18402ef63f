/*
 * Aggregates investment statistics for a yearly report. process is called once per
 * MiddleBasicInfoDetail record and adds that record's invested amounts into counters held in one
 * CommonStatData. The counters are split by overall total, asset kind, amount band and unit type,
 * and, depending on the unit version, per local parent unit or by central-unit category. fillData
 * then turns those counters into formatted entries in the report's data map, adding per-capita
 * figures, a comparison with last year's per-capita amount from the mapper, the record with the
 * largest total and a top-five list of local units. Counters are never reset, so every process
 * call must come before fillData, and a reused instance carries its totals over.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class BureauInvert2022Processor extends StatProcessor {

    /**
     * Holds every running counter. It is built with the instance and its investData keys are
     * seeded at once, so process writes into it and fillData reads from it.
     */
    private CommonStatData commonStatData = new CommonStatData();

    private BureauSynthesis2022Mapper mapper;

    /**
     * Number of reporting records; fillData uses it as the denominator that InvestCount is
     * measured against for InvestRatio.
     */
    private int rptTotal;

    /**
     * Supplies the "year" entry sent with the unit and basic-info lookups made through the mapper.
     */
    private Map<String, String> commonParam;

    /**
     * Maps a unit id to its SysUnit. process reads the unit category from it, and fillData and
     * getInvestText read unit names, falling back to a database lookup when a name is missing.
     */
    private Map<String, SysUnit> sysUnitMap;

    /**
     * Leaves mapper, commonParam and sysUnitMap null, while rptTotal stays 0. fillData and the
     * version "02"/"03" branch of process read these fields, so those paths need the four-argument
     * constructor.
     */
    public BureauInvert2022Processor() {
    }

    public BureauInvert2022Processor(int rptTotal, BureauSynthesis2022Mapper mapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();

        this.rptTotal = rptTotal;
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;

    }

    /**
     * Adds one record to the counters. Only investType "1" to "4" counts; any other value,
     * including null, changes nothing because equals is called on the literals. A null unit
     * version or type becomes "", because a switch on a null String would throw; "" simply falls
     * to the default.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {

        String investType = detail.getInvestType();
        String version = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType();


        //填报本人有投资信息
        if ("4".equals(investType) || "1".equals(investType) || "2".equals(investType) || "3".equals(investType)) {
            // InvestCount rises by one per qualifying record, and the amounts below are summed
            // alongside it.
            StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCount", 1);
            //投资总金额
            Double investTotal = detail.getInvestTotal() == null ? 0 : detail.getInvestTotal().doubleValue();
            StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotal", investTotal);
            //股票总金额
            Double investStockTotal = detail.getInvestStockTotal() == null ? 0 : detail.getInvestStockTotal().doubleValue();
            StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnStock", investStockTotal);
            //基金总额
            Double investFundTotal = detail.getInvestFundTotal() == null ? 0 : detail.getInvestFundTotal().doubleValue();
            StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnFund", investFundTotal);
            //保险总金额
            Double investInsuranceTotal = detail.getInvestInsuranceTotal() == null ? 0 : detail.getInvestInsuranceTotal().doubleValue();
            StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnInsurance", investInsuranceTotal);

            //50万以内。50万-100万。100万-1000万。1000万-1个亿,上亿
            if (investTotal < 50) {
                StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountGt0", 1);
            } else if (investTotal >= 50 && investTotal < 100) {
                StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountGt50w", 1);
            } else if (investTotal >= 100 && investTotal < 1000) {
                StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountGt1m", 1);
            } else if (investTotal >= 1000 && investTotal < 10000) {
                StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountGt10m", 1);
            } else {
                StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountGt100m", 1);
            }

            //投资人员--最高投资
            String investMaximum = this.commonStatData.investData.get("InvestMaximum");
            // InvestMaximum is seeded as "0", so parseDouble always has a number. The strict
            // comparison means a total of 0 never becomes the maximum, and ties keep the earlier
            // record.
            if (investTotal > Double.parseDouble(investMaximum)) {
                StatDataHelper.saveData(this.commonStatData.investData, "InvestMaximum", investTotal + "");
                StatDataHelper.saveData(this.commonStatData.investData, "InvestMaxBasicinfoId", detail.getBasicInfoId());
                StatDataHelper.saveData(this.commonStatData.investData, "InvestMaxPUnitId", detail.getPUnitId());
                // Stock is chosen only when it is strictly above both other kinds. Otherwise fund
                // wins only if it is strictly above insurance: stock 10, fund 10, insurance 5
                // gives 基金, and all zeros give 保险.
                if (investStockTotal > investFundTotal && investStockTotal > investInsuranceTotal) {
                    //股票
                    StatDataHelper.saveData(this.commonStatData.investData, "InvestMaxType", "股票");
                } else if (investFundTotal > investInsuranceTotal) {
                    //基金
                    StatDataHelper.saveData(this.commonStatData.investData, "InvestMaxType", "基金");
                } else {
                    StatDataHelper.saveData(this.commonStatData.investData, "InvestMaxType", "保险");
                }
            }

            //按单位类型分组统计
            switch (unitType) {
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnDZ", 1);
                    StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnDZ", investTotal);
                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnSY", 1);
                    StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnSY", investTotal);
                    break;
                case "4":
                    StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnGX", 1);
                    StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnGX", investTotal);
                    break;
                case "7":
                    StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnQY", 1);
                    StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnQY", investTotal);
                    break;
                case "8":
                    StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnJR", 1);
                    StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnJR", investTotal);
                    break;
                default:
                    break;
            }

            // Versions "04" to "08" are tallied per parent unit id in the local maps. "02" and
            // "03" are tallied by central-unit category and also per parent unit. Any other
            // version skips both.
            if (version.equals("04")||version.equals("05")||version.equals("06")||version.equals("07")||version.equals("08")) {
                increaseBureauIntData(this.commonStatData.investCountOnDFMap, detail.getPUnitId(), 1);
                increaseBureauDoubleData(this.commonStatData.investTotalOnDFMap, detail.getPUnitId(), investTotal);
            } else if (version.equals("02") || version.equals("03")) {
                // A parent unit missing from sysUnitMap gives "", which takes the default branch.
                // Such a record joins no category but is still added to the per-unit central maps
                // below.
                String sysUnit = this.sysUnitMap.get(detail.getPUnitId()) == null ? "" : this.sysUnitMap.get(detail.getPUnitId()).getUnitCategory();
                switch (sysUnit) {
                    case "部委机关":
                    case "参公单位":
                        StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnZYBW", 1);
                        StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnZYBW", investTotal);
                        break;
                    case "非参公事业单位":
                        StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnZYSY", 1);
                        StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnZYSY", investTotal);
                        break;
                    case "中管金融企业":
                        StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnZYJR", 1);
                        StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnZYJR", investTotal);
                        break;
                    case "中管企业":
                        StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnZYQY", 1);
                        StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnZYQY", investTotal);
                        break;
                    case "中管高校":
                        StatDataHelper.increaseIntData(this.commonStatData.investData, "InvestCountOnZGGX", 1);
                        StatDataHelper.increaseDoubleData(this.commonStatData.investData, "InvestTotalOnZGGX", investTotal);
                        break;
                    default:
                        break;
                }

                // The count and total maps are always written together for the same key, which
                // getPerCapitaMap relies on when it reads a total for each counted unit.
                increaseBureauIntData(this.commonStatData.investCountOnZYMap, detail.getPUnitId(), 1);
                increaseBureauDoubleData(this.commonStatData.investTotalOnZYMap, detail.getPUnitId(), investTotal);
            }
        }


    }

    /**
     * Adds by to the count stored under code, starting at by when the key is new. A null code is
     * kept as its own HashMap key.
     */
    private void increaseBureauIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * The same accumulation for amounts; for example, adding 30.0 and then 20.5 for one unit
     * leaves 50.5.
     */
    private void increaseBureauDoubleData(Map<String, Double> statData, String code, Double by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * 獲取統計數據
     *
     * @param dataMap
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // Every key read in this method was seeded in CommonStatData, so each lookup finds a value
        // even if process matched no record.
        dataMap.put("InvestCount", ConsDataHandler.convertWRemoveZero(this.commonStatData.investData.get("InvestCount")));
        int investCount = Integer.parseInt(this.commonStatData.investData.get("InvestCount"));
        // InvestRatio sets investCount against rptTotal.
        dataMap.put("InvestRatio", ConsDataHandler.getProportion100RemoveZero(investCount, rptTotal));
        BigDecimal investTotal = new BigDecimal(this.commonStatData.investData.get("InvestTotal"));
        dataMap.put("InvestTotal", ConsDataHandler.convertYiRemoveZero(this.commonStatData.investData.get("InvestTotal")));
        dataMap.put("InvestTotalOnStock", ConsDataHandler.convertYiRemoveZero(this.commonStatData.investData.get("InvestTotalOnStock")));
        dataMap.put("InvestTotalOnFund", ConsDataHandler.convertYiRemoveZero(this.commonStatData.investData.get("InvestTotalOnFund")));
        dataMap.put("InvestTotalOnInsurance", ConsDataHandler.convertYiRemoveZero(this.commonStatData.investData.get("InvestTotalOnInsurance")));
        // Per capita is the accumulated total divided by investCount, both built up in process.
        dataMap.put("InvestPerCapita", ConsDataHandler.getProportionRemoveZero(investTotal, investCount));

        //获取上年投资人均
        Map<String, Object> lastYearParam = new HashMap<>();
        // The previous year is this report's "year" minus one. A null total or count from the
        // mapper is replaced by 0 before the per-capita division.
        lastYearParam.put("year", Integer.valueOf(currentYearParam.get("year").toString()) - 1);
        Map<String, Object> lastYear = this.mapper.getInvestAverageByYear(lastYearParam);
        BigDecimal lastTotal = new BigDecimal((lastYear.get("total") == null ? 0 : lastYear.get("total")).toString());
        Integer lastCount = Integer.valueOf((lastYear.get("count") == null ? 0 : lastYear.get("count")).toString());
        String investPerCapitaPre = ConsDataHandler.getProportionRemoveZero(lastTotal, lastCount);

        BigDecimal investPerCapita = new BigDecimal(dataMap.get("InvestPerCapita").toString());
        // BigDecimal.compareTo ignores scale, so "10" and "10.00" count as equal and give 基本持平.
        // For example, 12.5 now against 10 last year gives "增加2.5万元", and 8 against 10 gives
        // "减少2万元".
        if (investPerCapita.compareTo(new BigDecimal(investPerCapitaPre)) > 0) {
            dataMap.put("InvestPerCapitaComparePre", "增加" + investPerCapita.subtract(new BigDecimal(investPerCapitaPre)) + "万元");
        } else if (investPerCapita.compareTo(new BigDecimal(investPerCapitaPre)) < 0) {
            dataMap.put("InvestPerCapitaComparePre", "减少" + new BigDecimal(investPerCapitaPre).subtract(investPerCapita) + "万元");
        } else {
            dataMap.put("InvestPerCapitaComparePre", "基本持平");
        }

        dataMap.put("InvestCountGt0", ConsDataHandler.convertWRemoveZero(this.commonStatData.investData.get("InvestCountGt0")));
        dataMap.put("InvestCountGt50w", ConsDataHandler.convertWRemoveZero(this.commonStatData.investData.get("InvestCountGt50w")));
        dataMap.put("InvestCountGt1m", ConsDataHandler.convertWRemoveZero(this.commonStatData.investData.get("InvestCountGt1m")));
        dataMap.put("InvestCountGt10m", this.commonStatData.investData.get("InvestCountGt10m"));
        dataMap.put("InvestCountGt100m", this.commonStatData.investData.get("InvestCountGt100m"));
        // These are the id and parent unit of the record that set InvestMaximum; both stay "" when
        // no record went above 0.
        String investMaximumBasicInfoId = this.commonStatData.investData.get("InvestMaxBasicinfoId");
        String investMaxPUnitId = this.commonStatData.investData.get("InvestMaxPUnitId");
        // The unit name comes from sysUnitMap first, and from the database for the report year
        // only when that gives no name or an empty one.
        String investMaxPUnitName = this.sysUnitMap.get(investMaxPUnitId) == null ? "" : this.sysUnitMap.get(investMaxPUnitId).getUnitName();
        if (StringUtils.isEmpty(investMaxPUnitName)) {
            Map<String, String> param = new HashMap<>();
            param.put("year", this.commonParam.get("year"));
            param.put("unitId", investMaxPUnitId);
            Map<String, Object> unit = this.mapper.selectUnitByUnitId(param);
            if (unit != null && unit.containsKey("name")) {
                investMaxPUnitName = unit.get("name").toString();
            }
        }

        Map<String, String> param = new HashMap<>();
        param.put("year", this.commonParam.get("year"));
        param.put("searchId", investMaximumBasicInfoId);
        // The person text joins unit name, work unit, post and name with no separators. If no
        // record or no name is found, the text is left empty.
        Map<String, Object> lastUnit = this.mapper.selectBasicInfoById(param);

        if (lastUnit != null && lastUnit.get("name") != null) {
            String maxWorkUnit = lastUnit.get("workUnit") == null ? "" : lastUnit.get("workUnit").toString();
            String maxPost = lastUnit.get("post") == null ? "" : lastUnit.get("post").toString();
            dataMap.put("InvestMaxPeople", investMaxPUnitName + maxWorkUnit + maxPost + lastUnit.get("name").toString());
        } else {
            dataMap.put("InvestMaxPeople", "");
        }

        // The maximum and its asset kind are read back as process last saved them.
        dataMap.put("InvestMaximum", ConsDataHandler.convertYiRemoveZero(this.commonStatData.investData.get("InvestMaximum")));
        dataMap.put("InvestMaxType", this.commonStatData.investData.get("InvestMaxType"));

        // Per capita for each unit-type bucket, with the count and total both taken from that same
        // bucket.
        Integer investCountOnDZ = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnDZ"));
        BigDecimal investTotalOnDZ = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnDZ"));
        dataMap.put("InvestPerCapitaOnDZ", ConsDataHandler.getProportionRemoveZero(investTotalOnDZ, investCountOnDZ));

        Integer investCountOnSY = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnSY"));
        BigDecimal investTotalOnSY = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnSY"));
        dataMap.put("InvestPerCapitaOnSY", ConsDataHandler.getProportionRemoveZero(investTotalOnSY, investCountOnSY));

        Integer investCountOnQY = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnQY"));
        BigDecimal investTotalOnQY = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnQY"));
        dataMap.put("InvestPerCapitaOnQY", ConsDataHandler.getProportionRemoveZero(investTotalOnQY, investCountOnQY));

        Integer investCountOnJR = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnJR"));
        BigDecimal investTotalOnJR = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnJR"));
        dataMap.put("InvestPerCapitaOnJR", ConsDataHandler.getProportionRemoveZero(investTotalOnJR, investCountOnJR));

        Integer investCountOnGX = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnGX"));
        BigDecimal investTotalOnGX = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnGX"));
        dataMap.put("InvestPerCapitaOnGX", ConsDataHandler.getProportionRemoveZero(investTotalOnGX, investCountOnGX));

        // Ranks local units by per-capita amount, highest first because asc is 0, and renders the
        // leading ones as text.
        Map<String, String> investPerCapitaOnDFMap = this.getPerCapitaMap(this.commonStatData.investCountOnDFMap, this.commonStatData.investTotalOnDFMap);
        dataMap.put("InvestMaximumOnDF5", this.getInvestText(investPerCapitaOnDFMap, 0, "df"));

        this.getPerCapitaMap(this.commonStatData.investCountOnZYMap,
                this.commonStatData.investTotalOnZYMap);

        // Per capita for each central-unit category filled by the "02"/"03" branch of process.
        Integer investCountOnZYBW = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnZYBW"));
        BigDecimal investTotalOnZYBW = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnZYBW"));
        dataMap.put("InvestPerCapitaOnZYBW", ConsDataHandler.getProportionRemoveZero(investTotalOnZYBW, investCountOnZYBW));

        Integer investCountOnZYSY = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnZYSY"));
        BigDecimal investTotalOnZYSY = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnZYSY"));
        dataMap.put("InvestPerCapitaOnZYSY", ConsDataHandler.getProportionRemoveZero(investTotalOnZYSY, investCountOnZYSY));

        Integer investCountOnZYJR = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnZYJR"));
        BigDecimal investTotalOnZYJR = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnZYJR"));
        dataMap.put("InvestPerCapitaOnZYJR", ConsDataHandler.getProportionRemoveZero(investTotalOnZYJR, investCountOnZYJR));

        Integer investCountOnZYQY = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnZYQY"));
        BigDecimal investTotalOnZYQY = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnZYQY"));
        dataMap.put("InvestPerCapitaOnZYQY", ConsDataHandler.getProportionRemoveZero(investTotalOnZYQY, investCountOnZYQY));

        Integer investCountOnZGGX = Integer.parseInt(this.commonStatData.investData.get("InvestCountOnZGGX"));
        BigDecimal investTotalOnZGGX = new BigDecimal(this.commonStatData.investData.get("InvestTotalOnZGGX"));
        dataMap.put("InvestPerCapitaOnZGGX", ConsDataHandler.getProportionRemoveZero(investTotalOnZGGX, investCountOnZGGX));


    }

    /**
     * Builds a map from unit id to per-capita text by dividing each unit's total by its count.
     * Totals are looked up by the count map's keys, which process always writes in pairs with the
     * totals.
     */
    private Map<String, String> getPerCapitaMap(Map<String, Integer> countMap, Map<String, Double> totalMap) {
        Map<String, String> perCapitaMap = new HashMap<>();
        for (Map.Entry<String, Integer> temp : countMap.entrySet()) {
            int rs = temp.getValue();
            BigDecimal fs = BigDecimal.valueOf(totalMap.get(temp.getKey()));
            perCapitaMap.put(temp.getKey(), ConsDataHandler.getProportionRemoveZero(fs, rs));
        }

        return perCapitaMap;
    }

    /**
     * Sorts the entries, takes at most the first five, names each unit and appends name, formatted
     * amount and "万元、". The final substring drops the one-character trailing "、", and an empty map
     * yields "".
     */
    private String getInvestText(Map<String, String> map, int asc, String type) {
        List<Map.Entry<String, String>> investCountList = this.sort(map, asc);
        int start = 0;
        // Math.min keeps subList within bounds when there are fewer than five units.
        int end = Math.min(investCountList.size(), 5);
        List<Map.Entry<String, String>> dfTempList = investCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        // One parameter map serves every lookup: year stays fixed while unitId is overwritten for
        // each entry.
        Map<String, String> param = new HashMap<>();
        param.put("year", this.commonParam.get("year"));
        dfTempList.forEach(e -> {
            String name = "";
            // Name lookup mirrors fillData: sysUnitMap first, then the database when the name is
            // empty or the unit is absent.
            if (this.sysUnitMap.containsKey(e.getKey())) {
                name = this.sysUnitMap.get(e.getKey()).getUnitName();
            }
            if (StringUtils.isEmpty(name)) {
                param.put("unitId", e.getKey());
                Map<String, Object> unit = this.mapper.selectUnitByUnitId(param);
                if (unit != null && unit.containsKey("name")) {
                    name = unit.get("name").toString();
                }
            }
            text.append(name).append(ConsDataHandler.handNumber(e.getValue())).append("万元、");
        });

        if (text.length() == 0) {
            return text.toString();
        } else {
            return text.substring(0, text.length() - 1);
        }
    }

    /**
     * Orders entries by their values read as BigDecimal, ascending when asc is 1 and descending
     * for any other value, so every value must be numeric text. List.sort is stable, so equal
     * values keep the HashMap's iteration order.
     */
    private List<Map.Entry<String, String>> sort(Map<String, String> map, int asc) {
        List<Map.Entry<String, String>> test = new ArrayList<>(map.entrySet());
        Comparator<Map.Entry<String, String>> valCmp = (o1, o2) -> {
            BigDecimal b1 = new BigDecimal(o1.getValue());
            BigDecimal b2 = new BigDecimal(o2.getValue());

            if (asc == 1) {
                return b1.compareTo(b2);
            } else {
                return b2.compareTo(b1);
            }

        };

        test.sort(valCmp);

        return test;
    }

    /**
     * Counters for one report run. investData keeps counts and amounts as strings under fixed
     * keys, while the four per-unit maps keep numbers keyed by parent unit id.
     */
    class CommonStatData {
        /**
         * 投资情况
         */
        Map<String, String> investData = new HashMap<>();
        /**
         * 地方工作人员投资次数按照地方分组统计
         */
        Map<String, Integer> investCountOnDFMap = new HashMap<>();

        /**
         * 中央单位工作人员投资次数
         */
        Map<String, Integer> investCountOnZYMap = new HashMap<>();

        /**
         * 地方工作人员投资总额按照地方分组统计
         */
        Map<String, Double> investTotalOnDFMap = new HashMap<>();

        /**
         * 中央单位工作人员投资总额
         */
        Map<String, Double> investTotalOnZYMap = new HashMap<>();

        /**
         * Seeds every investData key read by process or fillData: "0" for counts and amounts, ""
         * for the id, unit and type fields. This keeps parsing from meeting a missing key when no
         * record qualifies.
         */
        public CommonStatData() {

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
