/*
 * Accumulates overseas deposit and investment figures per person across eight group maps, then
 * finalizes them. process routes one record into at most one important-type map, at most one
 * temp-type map, and always into qtMap, each through increaseBureauByParam, which counts filers
 * and adds deposit plus investment into af1. fillData must run after the last process call and
 * only once, since it replaces the af1 sum with an average over ac1. It also fills ah1 and ai1
 * with ranking strings built from two mapper queries keyed by year and a group type code 1 to 7,
 * with no type for the other group.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.important;

import com.google.common.collect.ImmutableMap;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.ImportantSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计处理类-海外存款及投资
 */
public class ImportantOverseasInvertProcessor extends StatProcessor {

    /**
     * 内部类-公共统计数据
     */
    private CommonStatData statData = new CommonStatData();

    /**
     * mapper
     */
    private ImportantSynthesisMapper mapper;

    /**
     * 参数
     */
    private Map<String, String> commonParam;

    /**
     * Translates investment type codes returned by getOverseasInvestTopByType into labels for ai1;
     * a code missing here yields null, which StringBuffer appends as the text "null".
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

    public ImportantOverseasInvertProcessor(List<Map<String, String>> initList,
            ImportantSynthesisMapper mapper, Map<String, String> commonParam) {
        this();
        this.mapper = mapper;
        this.commonParam = commonParam;
        // Binds the eight group maps from initList indices 0 to 7 and adds zeroed ac1 to ai1
        // entries, overwriting existing keys with those names.
        statData.init(initList);
    }

    /**
     * 单条记录统计处理
     *
     * @param detail     详细信息
     * @param sumSvc     统计服务对象
     * @param currentYear 当前年份
     */
    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        Map<String, Object> param = new HashMap<>();
        param.put("year", currentYear);

        // Type codes 1 to 5 follow importantType and 6 to 7 follow tempType, matching the codes
        // fillData uses for the same group maps.
        switch(detail.getImportantType()) {
            case 1:
                // 属区属
                param.put("type", 1);
                increaseBureauByParam(statData.sqsMap, "sqs", detail, param);
                break;
            case 2:
                // 属直属单位
                param.put("type", 2);
                increaseBureauByParam(statData.zydzMap, "zydz", detail, param);
                break;
            case 3:
                // 属中管金融
                param.put("type", 3);
                increaseBureauByParam(statData.zgjrMap, "zgjr", detail, param);
                break;
            case 4:
                // 属中管企业
                param.put("type", 4);
                increaseBureauByParam(statData.zgqyMap, "zgqy", detail, param);
                break;
            case 5:
                // 属中央单位
                param.put("type", 5);
                increaseBureauByParam(statData.zydwMap, "zydw", detail, param);
                break;
            default:
                break;
        }

        switch(detail.getTempType()) {
            case 1:
                // 属地专门
                param.put("type", 6);
                increaseBureauByParam(statData.sdzmMap, "sdzm", detail, param);
                break;
            case 2:
                // 属县千室
                param.put("type", 7);
                increaseBureauByParam(statData.xqsMap, "xqs", detail, param);
                break;
            default:
                break;
        }

        // 其它
        param.remove("type");
        // qtMap receives every record regardless of both switches, so it holds totals across all
        // groups.
        increaseBureauByParam(statData.qtMap, "qt", detail, param);
    }

    /**
     * 填充数据
     *
     * @param dataMap          数据容器
     * @param currentYearParam 当前统计年份
     * @param sumSvc           统计服务对象
     */
    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // 计算海外投资
        Map<String, Object> param = new HashMap<>();
        // The year comes from currentYearParam, not from the year passed to process; the same
        // param map is reused, with type overwritten before each group.
        param.put("year", currentYearParam.get("year"));

        // 属区属
        param.put("type", 1);
        calOverseasInvert(statData.sqsMap, param);

        // 属直属单位
        param.put("type", 2);
        calOverseasInvert(statData.zydzMap, param);

        // 属中管金融
        param.put("type", 3);
        calOverseasInvert(statData.zgjrMap, param);

        // 属中管企业
        param.put("type", 4);
        calOverseasInvert(statData.zgqyMap, param);

        // 属中央单位
        param.put("type", 5);
        calOverseasInvert(statData.zydwMap, param);

        // 属地专门
        param.put("type", 6);
        calOverseasInvert(statData.sdzmMap, param);

        // 属县千室
        param.put("type", 7);
        calOverseasInvert(statData.xqsMap, param);

        // 其它
        param.remove("type");
        // With type removed, the other group's queries receive only the year.
        calOverseasInvert(statData.qtMap, param);

        System.out.println("");
    }

    /**
     * Example: ac1 "3" and af1 "1000" give 1000 / 3 rounded half-up to two decimals, "333.33";
     * when ac1 is zero, af1 is set to "0" instead of dividing.
     */
    private void calOverseasInvert(Map<String, String> map, Map<String, Object> param) {
        // 平均值计算
        BigDecimal count = new BigDecimal(map.get("ac1"));
        // Before this step af1 holds the raw sum added by increaseBureauByParam, including zero
        // amounts from records that counted in ac1 with negative values.
        BigDecimal all = new BigDecimal(map.get("af1"));
        // ac1 is parsed from an integer string, so its scale is 0 and equals matches ZERO; a
        // scaled value such as "0.0" would not match.
        if(BigDecimal.ZERO.equals(count)) {
            map.put("af1", "0");
        } else {
            map.put("af1", all.divide(count, 2, BigDecimal.ROUND_HALF_UP).toString());
        }

        // 投资地区排行
        List<Map<String, Object>> countryList = mapper.getOverseasInvestTopByCountry(param);
        StringBuffer countryStr = new StringBuffer();
        for(Map<String, Object> countryMap : countryList) {
            String country = countryMap.get("country").toString();
            String total = ConsDataHandler.handNumber(countryMap.get("total").toString());
            // Entries are joined with CRLF and no leading separator, so two rows give
            // "A:x\r\nB:y"; each total passes through ConsDataHandler.handNumber first.
            countryStr.append(countryStr.length() == 0 ? "" : "\r\n").append(country).append(":").append(total);
        }
        // An empty result list leaves ah1 as the empty string set by initMap.
        map.put("ah1", countryStr.toString());

        // 投资类型排行
        StringBuffer typeStr = new StringBuffer();
        List<Map<String, Object>> typeList = mapper.getOverseasInvestTopByType(param);
        for(Map<String, Object> typeMap : typeList) {
            String type = investTypeMap.get(typeMap.get("investType").toString());
            String total = typeMap.get("total").toString();
            // Only the type labels are joined, separated by "、", in the order the mapper returns
            // them.
            typeStr.append(typeStr.length() == 0 ? "" : "、").append(type);
        }
        map.put("ai1", typeStr.toString());
    }

    /**
     * 根据参数加一
     * @param map
     * @param type
     * @param detail
     * @param param
     */
    private void increaseBureauByParam(Map<String, String> map, String type, MiddleBasicInfoDetail detail, Map<String, Object> param) {
        // 投资总额
        BigDecimal invest = BigDecimal.ZERO;
        // 存款
        BigDecimal deposit = BigDecimal.ZERO;

        // ac1 counts a person when either field is non-null, even if negative; ad1 and ae1 also
        // need a non-negative value, and only those values enter the sums.
        if(detail.getAbroadDeposit() != null || detail.getAbroadInvestTotal() != null) {
            StatDataHelper.increaseIntData(map, "ac1", 1);

            if(detail.getAbroadDeposit() != null && detail.getAbroadDeposit() >= 0) {
                StatDataHelper.increaseIntData(map, "ad1", 1);
                // A null or negative deposit leaves deposit at zero, so it adds nothing to af1.
                deposit = BigDecimal.valueOf(detail.getAbroadDeposit());
            }

            if(detail.getAbroadInvestTotal() != null && detail.getAbroadInvestTotal() >= 0) {
                StatDataHelper.increaseIntData(map, "ae1", 1);
                // As with deposit, a null or negative investment stays zero and cannot reach the
                // threshold check below.
                invest = BigDecimal.valueOf(detail.getAbroadInvestTotal());
            }
        }

        // 投资和存款总额
        StatDataHelper.increaseStatData(map, "af1", invest.add(deposit));

        // 投资额1000W元以上
        if(invest.compareTo(BigDecimal.valueOf(1000L)) >= 0) {
            // Only investment is compared, not deposit: invest 1500 increments ag1, while deposit
            // 5000 with invest 0 does not.
            StatDataHelper.increaseIntData(map, "ag1", 1);
        }
    }

    /**
     * 内部类-定义公共的统计结果数据容器
     */
    class CommonStatData {
        // 属区属
        Map<String, String> sqsMap;
        // 属直属单位
        Map<String, String> zydzMap;
        // 属中管金融
        Map<String, String> zgjrMap;
        // 属中管企业
        Map<String, String> zgqyMap;
        // 属中央单位
        Map<String, String> zydwMap;
        // 属地专门
        Map<String, String> sdzmMap;
        // 省县千室
        Map<String, String> xqsMap;
        // 其它
        Map<String, String> qtMap;

        Map<String, Map<String, BigDecimal>> areaTotalData = new HashMap<>(16);
        Map<String, Map<String, BigDecimal>> typeTotalData = new HashMap<>(16);

        public CommonStatData() {
        }

        public void init(List<Map<String, String>> initList) {
            sqsMap = initList.get(0);
            sqsMap.putAll(initMap());

            zydzMap = initList.get(1);
            zydzMap.putAll(initMap());

            zgjrMap = initList.get(2);
            zgjrMap.putAll(initMap());

            zgqyMap = initList.get(3);
            zgqyMap.putAll(initMap());

            zydwMap = initList.get(4);
            zydwMap.putAll(initMap());

            sdzmMap = initList.get(5);
            sdzmMap.putAll(initMap());

            xqsMap = initList.get(6);
            xqsMap.putAll(initMap());

            qtMap = initList.get(7);
            qtMap.putAll(initMap());
        }

        private Map<String, String> initMap() {
            // ah1 and ai1 start as empty strings and are only filled by fillData; the numeric keys
            // start at "0" so the increments and the average have a base value.
            Map<String, String> result = new HashMap<String, String>() {{
                // 存款/投资总额填报率 分母
                put("ac1", "0");

                // 存款填报率 分子
                put("ad1", "0");

                // 投资总额填报率 分子
                put("ae1", "0");

                // 投资总额平均值
                put("af1", "0");

                // 投资额1000W以上
                put("ag1", "0");

                // 投资地区
                put("ah1", "");

                // 投资类型
                put("ai1", "");
            }};
            return result;
        }
    }
}
