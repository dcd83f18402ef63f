/*
 * Accumulates overseas deposit and investment figures for each record, then turns the totals into
 * per-person averages and adds summary text from mapper queries. Six result maps are taken from
 * initList and held in CommonStatData. process adds each record to at most one map chosen by
 * importantType, at most one chosen by tempType, and always to qtMap. fillData must run after
 * every process call, because it replaces the af1 sum with an average and fills ah1 and ai1 from
 * the database.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important0913;

import com.google.common.collect.ImmutableMap;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesis0913Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantOverseasInvertProcessor extends StatProcessor {

    private CommonStatData statData = new CommonStatData();
    private ImportantSynthesis0913Mapper mapper;
    private Map<String, String> commonParam;
    /**
     * Maps the two-digit investType codes returned by getOverseasInvestTopByType to the labels
     * joined into ai1.
     */
    private static final Map<String, String> investTypeMap = ImmutableMap.<String, String>builder()
            .put("01", "购置不动产")
            .put("02", "股票")
            .put("03", "基金")
            .put("04", "投资型保险")
            .put("05", "其他")
            .build();

    public ImportantOverseasInvertProcessor() {
    }

    /**
     * initList must hold at least six maps. init writes its default keys into those same map
     * objects, and all later results land in them, so the caller reads results from the maps it
     * supplied.
     */
    public ImportantOverseasInvertProcessor(List<Map<String, String>> initList, ImportantSynthesis0913Mapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        statData.init(initList);
    }

    /**
     * importantType 1, 2 and 3 select sqsMap, zydzMap and zgjrMap. tempType 1 and 2 select sdzmMap
     * and xqsMap. Any other value skips that switch, so one record can update up to three maps.
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", currentYear);
        switch (detail.getImportantType()) {
            case 1:
                param.put("type", 1);
                increaseBureauByParam(statData.sqsMap, "sqs", detail, param);
                break;
            case 2:
                param.put("type", 2);
                increaseBureauByParam(statData.zydzMap, "zydz", detail, param);
                break;
            case 3:
                param.put("type", 3);
                increaseBureauByParam(statData.zgjrMap, "zgjr", detail, param);
                break;
            default:
                break;
        }

        switch (detail.getTempType()) {
            case 1:
                param.put("type", 6);
                increaseBureauByParam(statData.sdzmMap, "sdzm", detail, param);
                break;
            case 2:
                param.put("type", 7);
                increaseBureauByParam(statData.xqsMap, "xqs", detail, param);
                break;
            default:
                break;
        }

        // qtMap receives every record, so it holds the overall totals.
        param.remove("type");
        increaseBureauByParam(statData.qtMap, "qt", detail, param);
    }

    /**
     * The type values 1, 2, 3, 6 and 7 sent to the mapper line up with the type values set in
     * process for the same maps.
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", currentYearParam.get("year"));
        param.put("hasClassLabel", commonParam.get("hasClassLabel"));

        param.put("type", 1);
        calOverseasInvert(statData.sqsMap, param);

        param.put("type", 2);
        calOverseasInvert(statData.zydzMap, param);

        param.put("type", 3);
        calOverseasInvert(statData.zgjrMap, param);

        param.put("type", 6);
        calOverseasInvert(statData.sdzmMap, param);

        param.put("type", 7);
        calOverseasInvert(statData.xqsMap, param);

        // The qtMap queries are filtered only by year and hasClassLabel.
        param.remove("type");
        calOverseasInvert(statData.qtMap, param);
        System.out.println("");
    }

    /**
     * af1 holds a sum until this runs and an average afterwards, so it must run only once per map.
     * Example: af1 "3400" with ac1 "2" becomes "1700.00", rounded half up to two decimals.
     */
    private void calOverseasInvert(Map<String, String> map, Map<String, Object> param) {

        BigDecimal count = new BigDecimal(map.get("ac1"));
        BigDecimal all = new BigDecimal(map.get("af1"));

        // A map that no record reached keeps ac1 at zero, and this avoids dividing by zero.
        if (BigDecimal.ZERO.equals(count)) {
            map.put("af1", "0");
        } else {
            map.put("af1", all.divide(count, 2, BigDecimal.ROUND_HALF_UP).toString());

        }

        //计算主要投资目的地
        List<Map<String, Object>> countryList = mapper.getOverseasInvestTopByCountry(param);
        // Builds one "country:total" entry per row, in the order the query returns them, separated
        // by CRLF, with no separator before the first entry.
        StringBuffer countryStr = new StringBuffer();
        for (Map<String, Object> countryMap : countryList) {
            String country = countryMap.get("country").toString();
            String total = ConsDataHandler.handNumber(countryMap.get("total").toString());
            countryStr.append(countryStr.length() == 0 ? "" : "\r\n")
                    .append(country)
                    .append(":")
                    .append(total);
        }
        map.put("ah1", countryStr.toString());


        //计算主要投资方向
        StringBuffer typeStr = new StringBuffer();
        // Row totals are read but not written. ai1 lists only the type labels, joined by "、".
        List<Map<String, Object>> typeList = mapper.getOverseasInvestTopByType(param);
        for (Map<String, Object> typeMap : typeList) {
            String type = investTypeMap.get(typeMap.get("investType").toString());
            String total = typeMap.get("total").toString();
            typeStr.append(typeStr.length() == 0 ? "" : "、")
                    .append(type);
        }
        map.put("ai1", typeStr.toString());

    }


    /**
     * ac1 counts records that have a deposit or an investment value. ad1 and ae1 count only
     * non-negative values. Example: deposit 200 and investment 1500 raise ac1, ad1 and ae1 by one,
     * add 1700 to af1, and raise ag1.
     */
    private void increaseBureauByParam(Map<String, String> map, String type, MiddleBasicInfoDetail detail, Map<String, Object> param) {
        BigDecimal invest = BigDecimal.ZERO;
        BigDecimal deposit = BigDecimal.ZERO;
        if (detail.getAbroadDeposit() != null || detail.getAbroadInvestTotal() != null) {
            StatDataHelper.increaseIntData(map, "ac1", 1);
            if (detail.getAbroadDeposit() != null && detail.getAbroadDeposit() >= 0) {
                StatDataHelper.increaseIntData(map, "ad1", 1);
                deposit = BigDecimal.valueOf(detail.getAbroadDeposit());
            }
            if (detail.getAbroadInvestTotal() != null && detail.getAbroadInvestTotal() >= 0) {
                StatDataHelper.increaseIntData(map, "ae1", 1);
                invest = BigDecimal.valueOf(detail.getAbroadInvestTotal());
            }

        }
        // When neither value is usable, this adds zero, so af1 stays a valid number even for
        // records that have no amounts.
        StatDataHelper.increaseStatData(map, "af1", invest.add(deposit));
        // ag1 counts records whose non-negative investment alone is at least 1000. The deposit
        // does not count toward this threshold.
        if (invest.compareTo(BigDecimal.valueOf(1000)) >= 0) {
            StatDataHelper.increaseIntData(map, "ag1", 1);
        }
    }

    /**
     * Holds the six result maps in the same order as initList.
     */
    class CommonStatData {

        Map<String, String> sqsMap;
        Map<String, String> zydzMap;
        Map<String, String> zgjrMap;
        Map<String, String> sdzmMap;
        Map<String, String> xqsMap;
        Map<String, String> qtMap;

        Map<String, Map<String, BigDecimal>> areaTotalData = new HashMap<>(16);
        Map<String, Map<String, BigDecimal>> typeTotalData = new HashMap<>(16);

        public CommonStatData() {}

        /**
         * putAll overwrites any keys the caller already put under these names.
         */
        public void init(List<Map<String, String>> initList) {
            sqsMap = initList.get(0);
            sqsMap.putAll(initMap());
            zydzMap = initList.get(1);
            zydzMap.putAll(initMap());
            zgjrMap = initList.get(2);
            zgjrMap.putAll(initMap());
            sdzmMap = initList.get(3);
            sdzmMap.putAll(initMap());
            xqsMap = initList.get(4);
            xqsMap.putAll(initMap());
            qtMap = initList.get(5);
            qtMap.putAll(initMap());
        }

        /**
         * The count and sum keys start at "0" so they can be parsed as BigDecimal in fillData. The
         * text keys start empty.
         */
        private Map<String, String> initMap() {
            Map<String, String> result = new HashMap<String, String>() {{
                put("ac1", "0");
                put("ad1", "0");
                put("ae1", "0");
                put("af1", "0");
                put("ag1", "0");
                put("ah1", "");
                put("ai1", "");
            }};
            return result;
        }
    }

}
