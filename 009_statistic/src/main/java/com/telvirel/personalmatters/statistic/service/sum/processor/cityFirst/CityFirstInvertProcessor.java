/*
 * Accumulates investment statistics from person records one call at a time, then turns them into
 * report fields. Each call to process with investType "1" to "4" updates a shared CommonStatData:
 * overall sums, five size bands, the running top holder, totals per unit-nature code,
 * central-category totals for versions "02"/"03", and per-parent-unit maps. fillData must run
 * after all records are processed. It reads those accumulated strings and maps and asks the mapper
 * for last year's figures and the top holder's details. It then writes formatted values into the
 * caller's dataMap.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.cityFirst;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.CityFirstSynthesisMapper;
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

public class CityFirstInvertProcessor extends CityFirstProcessor {
    /**
     * Holds every running figure for this processor. It is created with the instance and nothing
     * in this class resets it, so each process call adds to what earlier calls stored.
     */
    private CommonStatData commonStatData = new CommonStatData();

    private CityFirstSynthesisMapper mapper;
    /**
     * Divisor for InvestRatio in fillData, where it is passed with the invest record count to
     * getProportion100RemoveZero.
     */
    private int rptTotal;
    /**
     * Only its "year" entry is read, as the year for the unit and person lookups in fillData and
     * for getUnitName in getInvestText.
     */
    private Map<String, String> commonParam;
    /**
     * Unit id to unit, used for the top holder's unit name, for getUnitCategory in process and for
     * getUnitName in getInvestText.
     */
    private Map<String, SysUnit> sysUnitMap;

    /**
     * Leaves mapper, commonParam and sysUnitMap null. fillData dereferences all three, so it needs
     * an instance built with the four-argument constructor.
     */
    public CityFirstInvertProcessor() {
    }

    /**
     * The maps are kept as the same references the caller passed, so later changes the caller
     * makes to them are seen here.
     */
    public CityFirstInvertProcessor(int rptTotal, CityFirstSynthesisMapper mapper, Map<String, String> commonParam, Map<String, SysUnit> sysUnitMap) {
        this();
        this.rptTotal = rptTotal;
        this.mapper = mapper;
        this.commonParam = commonParam;
        this.sysUnitMap = sysUnitMap;
    }


    /**
     * Only records whose investType is "1", "2", "3" or "4" count. Any other value, null included,
     * leaves all state untouched. A counted record's total amount drives the band, the maximum,
     * the unit-nature groups and the version-based groups.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        String investType = detail.getInvestType();
        // Null version and unitType become "" because the equals chain and the String switch below
        // would throw on null. Since "" matches no case, such records skip those groupings but
        // still count in the overall figures.
        String version = detail.getUnitVersion() == null ? "" : detail.getUnitVersion();
        String unitType = detail.getUnitType() == null ? "" : detail.getUnitType(); //人员所在单位类型
        if ("4".equals(investType) || "1".equals(investType) || "2".equals(investType) || "3".equals(investType) ) {
            StatDataHelper.increaseIntData(commonStatData.investData, "InvestCount", 1);
            // Each null amount counts as 0.0, so a record with no amounts still raises InvestCount
            // and lands in the lowest band.
            Double investTotal = detail.getInvestTotal() == null ? 0.0 : detail.getInvestTotal().doubleValue();//检查可能的null
            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotal", investTotal);
            Double investStockTotal = detail.getInvestStockTotal() == null ? 0.0 : detail.getInvestStockTotal().doubleValue();
            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnStock", investStockTotal);
            Double investFundTotal = detail.getInvestFundTotal() == null ? 0.0 : detail.getInvestFundTotal().doubleValue();
            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnFund", investFundTotal);
            Double investInsuranceTotal = detail.getInvestInsuranceTotal() == null ? 0.0 : detail.getInvestInsuranceTotal().doubleValue();
            StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnInsurance", investInsuranceTotal);

            // The bands are half-open with bounds 50, 100, 1000 and 10000, so 75 goes to
            // InvestCountGt50w and exactly 100 to InvestCountGt1m. Zero or negative totals fall in
            // InvestCountGt0, and anything from 10000 up falls in InvestCountGt100m.
            if (investTotal < 50) {
                //小于50万
                StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountGt0", 1);
            } else if (investTotal >= 50 && investTotal < 100) {
                //大于50万,小于100万
                StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountGt50w", 1);
            } else if (investTotal >= 100 && investTotal < 1000) {
                //大于100万,小于1000万
                StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountGt1m", 1);
            } else if (investTotal >= 1000 && investTotal < 10000) {
                //大于1000万,小于1亿
                StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountGt10m", 1);
            } else {
                //大于1亿
                StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountGt100m", 1);
            }
            //处理投资最大值
            String investMaximum = commonStatData.investData.get("InvestMaximum");
            // The stored maximum starts at "0" and is replaced only by a strictly larger total. A
            // zero total therefore never becomes the maximum, and on ties the earliest record
            // keeps it along with its id and unit id.
            if (investTotal > Double.parseDouble(investMaximum)) {
                StatDataHelper.saveData(commonStatData.investData, "InvestMaximum", investTotal + "");
                //投资最高人物ID
                StatDataHelper.saveData(commonStatData.investData, "InvestMaxBasicinfoId", detail.getBasicInfoId());
                StatDataHelper.saveData(commonStatData.investData, "InvestMaxPUnitId", detail.getPUnitId());
                // Stock wins only if it is strictly above both others; otherwise fund wins if it
                // is above insurance, else insurance. Stock 10, fund 10, insurance 5 gives fund,
                // and three equal amounts give insurance.
                if (investStockTotal > investFundTotal && investStockTotal > investInsuranceTotal) {
                    StatDataHelper.saveData(commonStatData.investData, "InvestMaxType", "股票");
                } else if (investFundTotal > investInsuranceTotal) {
                    StatDataHelper.saveData(commonStatData.investData, "InvestMaxType", "基金");
                } else {
                    StatDataHelper.saveData(commonStatData.investData, "InvestMaxType", "保险");
                }
            }
            //按单位性质分类
            switch (unitType) {
                // Unit-nature codes fall into five groups: 1, 2 and 5; 3 and 6; 4; 7; 8. Any other
                // code, "" included, joins no group, so the group counts can add up to less than
                // InvestCount.
                case "1":
                case "2":
                case "5":
                    StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnDZ", 1);//地方属性代表
                    StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnDZ", investTotal);//代表属性总投资额

                    break;
                case "3":
                case "6":
                    StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnSY", 1);//事业属性代表
                    StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnSY", investTotal);//代表属性投资总额
                    break;
                case "4": //高校
                    StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnGX", 1);//高校属性代表
                    StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnGX", investTotal);//代表属性投资总额

                    break;
                case "7": //企业
                    StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnQY", 1);//企业属性代表
                    StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnQY", investTotal);//企业代表总投资额
                    break;
                case "8": //金融
                    StatDataHelper.increaseIntData(commonStatData.investData, "InvestCountOnJR", 1);//金融属性代表
                    StatDataHelper.increaseDoubleData(commonStatData.investData, "InvestTotalOnJR", investTotal);//金融属性代表总投资额
                    break;
                default:
                    break;
            }

            //处理符合条件的人数：地方
            if(version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
                // Versions "04" to "08" are tallied per parent unit id. The count map and the
                // total map get the same key on every call, which getPerCapitaMap relies on.
                increaseIntData(commonStatData.investCountOnDFMap, detail.getPUnitId(), 1);
                increaseDoubleData(commonStatData.investTotalOnDFMap, detail.getPUnitId(), investTotal);
            }else if (version.equals("02") || version.equals("03")) {
                // For versions "02" and "03", the parent unit's category from getUnitCategory
                // picks one of five central groups. A category matching none of them adds to no
                // group but still reaches the per-unit maps below.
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
                    default:
                        //未知单位类别
                        break;
                }

                // Every "02"/"03" record lands here whatever its category, so these per-unit maps
                // can hold units that no central group counted.
                increaseIntData(commonStatData.investCountOnZYMap, detail.getPUnitId(), 1);
                increaseDoubleData(commonStatData.investTotalOnZYMap, detail.getPUnitId(), investTotal);
            }
        }
    }

    /**
     * Puts by for a key not yet present, otherwise stores the old value plus by. Unlike the
     * StatDataHelper calls on investData, it works on maps holding Integer values rather than
     * strings.
     */
    private void increaseIntData(Map<String, Integer> statData, String code, int by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * Uses the same rule for Double totals: 30.0 and then 20.0 for one unit leaves 50.0 under that
     * unit id.
     */
    private void increaseDoubleData(Map<String, Double> statData, String code, Double by) {
        if (!statData.containsKey(code)) {
            statData.put(code, by);
        } else {
            statData.put(code, statData.get(code) + by);
        }
    }

    /**
     * Only reads what process accumulated, so it belongs after the last process call. Every key it
     * parses was seeded by CommonStatData, so parseInt and new BigDecimal get "0" for groups no
     * record reached.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        dataMap.put("InvestCount", ConsDataHandler.convertRemoveZero(commonStatData.investData.get("InvestCount")));
        // The count is read back from its stored string. It serves as the divisor both for
        // InvestRatio against rptTotal and for InvestPerCapita against the summed total.
        int investCount = Integer.parseInt(commonStatData.investData.get("InvestCount"));
        dataMap.put("InvestRatio", ConsDataHandler.getProportion100RemoveZero(investCount, rptTotal));

        BigDecimal investTotal = new BigDecimal(commonStatData.investData.get("InvestTotal"));
        dataMap.put("InvestTotal", ConsDataHandler.convertYiRemoveZero(commonStatData.investData.get("InvestTotal")));
        dataMap.put("InvestTotalOnStock", ConsDataHandler.convertYiRemoveZero(commonStatData.investData.get("InvestTotalOnStock")));
        dataMap.put("InvestTotalOnFund", ConsDataHandler.convertYiRemoveZero(commonStatData.investData.get("InvestTotalOnFund")));
        dataMap.put("InvestTotalOnInsurance", ConsDataHandler.convertYiRemoveZero(commonStatData.investData.get("InvestTotalOnInsurance")));
        dataMap.put("InvestPerCapita", ConsDataHandler.getProportionRemoveZero(investTotal, investCount));
        //上一年投资人均
        Map<String, Object> lastYearParam = new HashMap<>();
        // Last year is the year in currentYearParam minus one. A null total or count from the
        // mapper is read as 0 before the average is formed with the same helper as this year's.
        lastYearParam.put("year", Integer.valueOf(currentYearParam.get("year").toString()) - 1);
        Map<String, Object> lastYear = mapper.getInvestAverageByYear(lastYearParam);
        BigDecimal lastTotal = new BigDecimal((lastYear.get("total") == null ? 0 : lastYear.get("total")).toString());
        Integer lastCount = Integer.valueOf((lastYear.get("count") == null ? 0 : lastYear.get("count")).toString());
        String investPerCapitaPre = ConsDataHandler.getProportionRemoveZero(lastTotal, lastCount);
        // The formatted InvestPerCapita is parsed back into a BigDecimal, so that helper's output
        // must be a plain number. compareTo ignores scale, so 10.0 against 10 yields 基本持平, while
        // 12.5 now against 10 before gives 增加2.5万元.
        BigDecimal investPerCapita = new BigDecimal(dataMap.get("InvestPerCapita").toString());
        if (investPerCapita.compareTo(new BigDecimal(investPerCapitaPre)) > 0) {
            //增加
            dataMap.put("InvestPerCapitaComparePre", "增加" + investPerCapita.subtract(new BigDecimal(investPerCapitaPre)) + "万元");
        } else if (investPerCapita.compareTo(new BigDecimal(investPerCapitaPre)) < 0) {
            //减少
            dataMap.put("InvestPerCapitaComparePre", "减少" + new BigDecimal(investPerCapitaPre).subtract(investPerCapita) + "万元");
        } else {
            dataMap.put("InvestPerCapitaComparePre", "基本持平");
        }


        dataMap.put("InvestCountGt0", ConsDataHandler.convertRemoveZero(commonStatData.investData.get("InvestCountGt0")));
        dataMap.put("InvestCountGt50w", ConsDataHandler.convertRemoveZero(commonStatData.investData.get("InvestCountGt50w")));
        dataMap.put("InvestCountGt1m", ConsDataHandler.convertRemoveZero(commonStatData.investData.get("InvestCountGt1m")));
        dataMap.put("InvestCountGt10m", commonStatData.investData.get("InvestCountGt10m"));
        dataMap.put("InvestCountGt100m", commonStatData.investData.get("InvestCountGt100m"));

        //投资最大值
        String investMaximumBasicInfoId = commonStatData.investData.get("InvestMaxBasicinfoId");
        String investMaxPUnitId = commonStatData.investData.get("InvestMaxPUnitId");
        // The top holder's unit name comes from sysUnitMap first. Only when that gives no name is
        // the mapper asked for the unit by id and year, and a result without "name" leaves it "".
        String investMaxPUnitName = sysUnitMap.get(investMaxPUnitId) == null ? "" : sysUnitMap.get(investMaxPUnitId).getUnitName();
        if (StringUtils.isEmpty(investMaxPUnitName)) {
            Map<String, String> param = new HashMap<>();
            param.put("year", commonParam.get("year"));
            param.put("unitId", investMaxPUnitId);
            Map<String, Object> unit = mapper.selectUnitByUnitId(param);
            if (unit != null && unit.containsKey("name")) {
                investMaxPUnitName = unit.get("name").toString();
            }
        }
        // The person is found by the stored basic info id and used only when the result has a
        // name. Unit name, work unit, post and name are joined with no separator, and a missing
        // work unit or post adds "" rather than "null".
        Map<String, String> param = new HashMap<>();
        param.put("year", commonParam.get("year"));
        param.put("searchId", investMaximumBasicInfoId);
        Map<String, Object> stringObjectMap = mapper.selectBasicInfoById(param);
        if (stringObjectMap != null && stringObjectMap.get("name") != null) {
            String maxWorkUnit = stringObjectMap.get("workUnit") == null ? "" : stringObjectMap.get("workUnit").toString();
            String maxPost = stringObjectMap.get("post") == null ? "" : stringObjectMap.get("post").toString();
            dataMap.put("InvestMaxPeople", investMaxPUnitName + maxWorkUnit + maxPost + stringObjectMap.get("name").toString());
        } else {
            dataMap.put("InvestMaxPeople", "");
        }
        dataMap.put("InvestMaximum", ConsDataHandler.convertRemoveZero(commonStatData.investData.get("InvestMaximum")));
        dataMap.put("InvestMaxType", commonStatData.investData.get("InvestMaxType"));
        //****************代表属性*********************
        Integer investCountOnDZ = Integer.parseInt(commonStatData.investData.get("InvestCountOnDZ"));//地方属性代表人数
        BigDecimal investTotalOnDZ = new BigDecimal(commonStatData.investData.get("InvestTotalOnDZ"));//地方属性代表总投资额
        dataMap.put("InvestPerCapitaOnDZ", ConsDataHandler.getProportionRemoveZero(investTotalOnDZ, investCountOnDZ));

        Integer investCountOnSY = Integer.parseInt(commonStatData.investData.get("InvestCountOnSY"));//事业属性代表人数
        BigDecimal investTotalOnSY = new BigDecimal(commonStatData.investData.get("InvestTotalOnSY"));//事业属性代表总投资额
        dataMap.put("InvestPerCapitaOnSY", ConsDataHandler.getProportionRemoveZero(investTotalOnSY, investCountOnSY));

        Integer investCountOnQY = Integer.parseInt(commonStatData.investData.get("InvestCountOnQY"));//企业属性代表人数
        BigDecimal investTotalOnQY = new BigDecimal(commonStatData.investData.get("InvestTotalOnQY"));//企业属性代表总投资额
        dataMap.put("InvestPerCapitaOnQY", ConsDataHandler.getProportionRemoveZero(investTotalOnQY, investCountOnQY));

        Integer investCountOnJR = Integer.parseInt(commonStatData.investData.get("InvestCountOnJR"));//金融属性代表人数
        BigDecimal investTotalOnJR = new BigDecimal(commonStatData.investData.get("InvestTotalOnJR"));//金融属性代表总投资额
        dataMap.put("InvestPerCapitaOnJR", ConsDataHandler.getProportionRemoveZero(investTotalOnJR, investCountOnJR));

        Integer investCountOnGX = Integer.parseInt(commonStatData.investData.get("InvestCountOnGX"));//高校属性代表人数
        BigDecimal investTotalOnGX = new BigDecimal(commonStatData.investData.get("InvestTotalOnGX"));//高校属性代表总投资额
        dataMap.put("InvestPerCapitaOnGX", ConsDataHandler.getProportionRemoveZero(investTotalOnGX, investCountOnGX));
        //************************全部属性*********************************
        //地方各单位人均金额
        Map<String, String> investPerCapitaOnDFMap = getPerCapitaMap(commonStatData.investCountOnDFMap, commonStatData.investTotalOnDFMap);
        dataMap.put("InvestMaximumOnDF5", getInvestText(investPerCapitaOnDFMap, 0, "df"));
        //中央金额
        getPerCapitaMap(commonStatData.investCountOnZYMap, commonStatData.investTotalOnZYMap);
        //************************中央属性*********************************
        Integer investCountOnZYBW = Integer.parseInt(commonStatData.investData.get("InvestCountOnZYBW"));//中央部委代表人数
        BigDecimal investTotalOnZYBW = new BigDecimal(commonStatData.investData.get("InvestTotalOnZYBW"));//中央部委代表总投资额
        dataMap.put("InvestPerCapitaOnZYBW", ConsDataHandler.getProportionRemoveZero(investTotalOnZYBW, investCountOnZYBW));

        Integer investCountOnZYSY = Integer.parseInt(commonStatData.investData.get("InvestCountOnZYSY"));//中央事业代表人数
        BigDecimal investTotalOnZYSY = new BigDecimal(commonStatData.investData.get("InvestTotalOnZYSY"));//中央事业代表总投资额
        dataMap.put("InvestPerCapitaOnZYSY", ConsDataHandler.getProportionRemoveZero(investTotalOnZYSY, investCountOnZYSY));

        Integer investCountOnZYJR = Integer.parseInt(commonStatData.investData.get("InvestCountOnZYJR"));//中央金融代表人数
        BigDecimal investTotalOnZYJR = new BigDecimal(commonStatData.investData.get("InvestTotalOnZYJR"));//中央金融代表总投资额
        dataMap.put("InvestPerCapitaOnZYJR", ConsDataHandler.getProportionRemoveZero(investTotalOnZYJR, investCountOnZYJR));

        Integer investCountOnZYQY = Integer.parseInt(commonStatData.investData.get("InvestCountOnZYQY"));//中央企业代表人数
        BigDecimal investTotalOnZYQY = new BigDecimal(commonStatData.investData.get("InvestTotalOnZYQY"));//中央企业代表总投资额
        dataMap.put("InvestPerCapitaOnZYQY", ConsDataHandler.getProportionRemoveZero(investTotalOnZYQY, investCountOnZYQY));

        Integer investCountOnZGGX = Integer.parseInt(commonStatData.investData.get("InvestCountOnZGGX"));//中管高校代表人数
        BigDecimal investTotalOnZGGX = new BigDecimal(commonStatData.investData.get("InvestTotalOnZGGX"));//中管高校代表总投资额
        dataMap.put("InvestPerCapitaOnZGGX", ConsDataHandler.getProportionRemoveZero(investTotalOnZGGX, investCountOnZGGX));
    }

    /**
     * Builds a map from unit id to average by dividing each unit's total by its count. Every key
     * of countMap has a total because process writes both maps under the same key together. A key
     * missing from totalMap would throw NullPointerException when the null Double is unboxed.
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

    private String getInvestText(Map<String, String> map, int asc, String type) {
        // Entries are sorted by numeric value, then at most the first five are kept. Three entries
        // keep all three, and an empty map yields "".
        List<Map.Entry<String, String>> investCountList = sort(map, asc);
        //取前5个
        int start = 0;
        int end = Math.min(investCountList.size(), 5);
        List<Map.Entry<String, String>> dfTempList = investCountList.subList(start, end);
        StringBuffer text = new StringBuffer();
        // Each entry adds its unit name, formatted value and 万元、 in that order. The trailing 、 is
        // cut off afterwards, so two units read as name, value, 万元, 、, name, value, 万元.
        dfTempList.forEach(e -> {
            String name = getUnitName(mapper, sysUnitMap, e.getKey(), commonParam.get("year"));
            text.append(name).append(ConsDataHandler.handNumber(e.getValue())).append("万元、");
        });
        // An empty buffer returns early, because cutting the last character with substring(0, -1)
        // would throw.
        if (text.length() == 0) {
            return text.toString();
        }
        return text.substring(0, text.length() - 1);
    }

    /**
     * Values are parsed as BigDecimal, so each must be a numeric string. asc equal to 1 sorts
     * ascending and any other value descending. List.sort is stable, so equal values keep the
     * HashMap's iteration order, which is unspecified.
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
     * Non-static inner holder of the running figures. investData keeps scalar counts, totals and
     * the top holder as strings. The four typed maps key the local (DF) and central (ZY) counts
     * and totals by parent unit id.
     */
    class CommonStatData {
        Map<String, String> investData = new HashMap<String, String>();
        Map<String, Integer> investCountOnDFMap = new HashMap<>();
        Map<String, Integer> investCountOnZYMap = new HashMap<>();
        Map<String, Double> investTotalOnDFMap = new HashMap<>();
        Map<String, Double> investTotalOnZYMap = new HashMap<>();

        public CommonStatData() {
            // Seeds numeric keys with "0" and the id and type keys with "". This lets process
            // parse InvestMaximum on the first record and lets fillData parse every count and
            // total even when no record touched it.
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
