package com.telvirel.personalmatters.statistic.service.sum.impl;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SumCpsServiceImpl implements SumCpsService {

    @Resource
    private SumCpsMapper sumCpsMapper;

    /**
     * Fills OIText1 to OIText5 in dataMap with the overseas investment summary text.
     */
    @Override
    public void consOverseasInvestSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum) {
        //上报情况
        Map<String, Object> t_queryParam = new HashMap<>();
        // Copy into a new map so the source, groupBy and moneyType keys set below never reach the
        // caller's param.
        t_queryParam.putAll(param);
        t_queryParam.put("source", "overseas_invest");
        int count = sumCpsMapper.countOverseasInvest(t_queryParam);
        StringBuffer sb = new StringBuffer();
        String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
        sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%。");
        // The breakdowns are built only when someone reported. With zero reporters, OIText1 holds
        // just the total sentence.
        if (count > 0) {
            //职级
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            //政治面貌
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            //单位类别
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            //在职退二线
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            //标签
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            //版本
            String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            // The version breakdown needs both a non-blank version and a versions entry. Otherwise
            // null is passed for it.
            if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            }
            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));
            t_queryParam.remove("groupBy");
        }
        dataMap.put("OIText1", sb.toString());
        //国家
        t_queryParam.put("groupBy", "m.country");
        List<Map<String, Object>> t_groupByCountry = sumCpsMapper.countryOverseasInvest(t_queryParam);
        // Every row needs a numeric count. A leader with investments in several countries adds one
        // person-time per country.
        long count1 = t_groupByCountry.stream().mapToLong(e -> Long.valueOf(e.get("count") + "")).sum();
        String countryText = addAmong(ConsDataHandler.getOverseasMoneyStat(t_groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.INVEST));
        StringBuffer sb2 = new StringBuffer();
        sb2.append("这").append(count).append("名领导干部共报告本人、配偶、共同生活的子女在国（境）外投资的国家（地区）").append(count1).append("人次。");
        sb2.append(countryText);
        dataMap.put("OIText2", sb2.toString());
        //类型
        t_queryParam.put("groupBy", "m.type");
        StringBuffer sb3 = new StringBuffer();
        long count2 = t_groupByCountry.stream().mapToLong(e -> Long.valueOf(e.get("count") + "")).sum();
        List<Map<String, Object>> t_groupByInvestType = sumCpsMapper.countryOverseasInvest(t_queryParam);
        sb3.append("这").append(count).append("名领导干部共报告本人、配偶、共同生活的子女在国（境）外投资的类型").append(count2).append("人次。");
        // With no type rows, OIText3 is only the header sentence.
        if (!CollectionUtils.isEmpty(t_groupByInvestType)) {
            StringBuffer sb31 = new StringBuffer();
            for (Map<String, Object> t_data : t_groupByInvestType) {
                sb31.append(t_data.get("column")).append("投资").append(t_data.get("count")).append("人次，");
            }
            // The loop ends every entry with "，", for example rows (A,2),(B,3) give
            // "A投资2人次，B投资3人次，". replaceLast is given "。" to close the sentence.
            dataMap.put("OIText3", sb3.toString() + addAmong(ConsDataHandler.replaceLast(sb31.toString(), "。")));
        } else {
            dataMap.put("OIText3", sb3.toString());
        }

        // Drop the m.type grouping so it is not passed on to the bracket counts and the maximum
        // query.
        t_queryParam.remove("groupBy");
        //金额区间情况
        dataMap.put("OIText4", jointOverseasInvest(t_queryParam, count));
        //最高值

        dataMap.put("OIText5", jointOverseasInvestMax(t_queryParam, "报告本人、配偶、共同生活的子女在国（境）外投资数额最高为"));
    }

    /**
     * 国外投资最高值
     */
    private String jointOverseasInvestMax(Map<String, Object> param, String moneyText) {
        Map<String, Object> max = sumCpsMapper.maxOverseasInvest(param);
        StringBuffer sb = new StringBuffer();
        if (max != null) {
            // The max row must carry total, jobLevel and workUnit. With no row, the text reports
            // 0万元.
            BigDecimal total = new BigDecimal(max.get("total").toString());
            String jobLevel = max.get("jobLevel").toString();
            String workUnit = max.get("workUnit").toString();
            sb.append(moneyText).append(handNumber(total.toPlainString())).append("万元，系").append(workUnit).append("某").append(jobLevel).append("领导干部。");
        } else {
            sb.append(moneyText).append("0").append("万元。");
        }
        return sb.toString();
    }

    /**
     * 国外投资
     */
    private String jointOverseasInvest(Map<String, Object> param, int count) {
        StringBuffer sb = new StringBuffer();
        // Each moneyType value selects the bracket named in its sentence below. The map is left
        // holding "8", and jointOverseasInvestMax then receives that map.
        param.put("moneyType", "6");
        //50万以下
        int count1 = sumCpsMapper.countOverseasInvest(param);
        // Each bracket rate is a share of the reporting leaders (count), not of all reports.
        String rate1 = ConsDataHandler.getProportion100RemoveZero(count1, count);
        param.put("moneyType", "3");
        //50万－100万
        int count2 = sumCpsMapper.countOverseasInvest(param);
        String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
        param.put("moneyType", "4");
        //100万－1000万
        int count3 = sumCpsMapper.countOverseasInvest(param);
        String rate3 = ConsDataHandler.getProportion100RemoveZero(count3, count);
        param.put("moneyType", "7");
        //1000万－1亿
        int count4 = sumCpsMapper.countOverseasInvest(param);
        String rate4 = ConsDataHandler.getProportion100RemoveZero(count4, count);
        param.put("moneyType", "8");
        //1亿及以上
        int count5 = sumCpsMapper.countOverseasInvest(param);
        String rate5 = ConsDataHandler.getProportion100RemoveZero(count5, count);
        sb.append("这").append(count).append("名领导干部中，报告国（境）外投资为50万元以下的").append(count1).append("人，占比").append(rate1).append("%。");
        sb.append("报告国（境）外投资为50万元-100万元的").append(count2).append("人，占比").append(rate2).append("%。");
        sb.append("报告国（境）外投资为100万元-1000万元的").append(count3).append("人，占比").append(rate3).append("%。");
        sb.append("报告国（境）外投资为1000万元-1亿元的").append(count4).append("人，占比").append(rate4).append("%。");
        sb.append("报告国（境）外投资为1亿元及以上的").append(count5).append("人，占比").append(rate5).append("%。");
        return sb.toString();
    }

    /**
     * Blank input is returned unchanged. Otherwise "其中，" is put in front.
     */
    private String addAmong(String str) {
        if (StringUtils.isNotBlank(str)) {
            str = "其中，" + str;
        }
        return str;
    }

    /**
     * A null value gives 0. Non-integer text throws NumberFormatException.
     */
    private int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        return Integer.parseInt(obj.toString());
    }

    /**
     * Rounds half-up to two decimals, then strips trailing zeros. For example, 1234.5678 gives
     * "1234.57" and 100.00 gives "100". Unparseable input gives "".
     */
    private String handNumber(Object obj) {
        if (obj == null) {
            return "";
        }
        String result = "";
        try {
            BigDecimal decimal = new BigDecimal(String.valueOf(obj));
            result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
