package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Builds the overseas deposit and overseas investment parts of a statistics report by writing
 * counts, rates and text into the caller's dataMap. Both methods run the same mapper queries and
 * tell them apart only by the "source" value.
 */
@Service
public class SumCpsServiceImpl implements SumCpsService {
    @Resource
    private SumCpsMapper sumCpsMapper;
    @Resource
    private SysCodeMapper sysCodeMapper;

    @Override
    public void consOverseasDepositSituation(Map<String, Object> queryParam, Map<String, Object> dataMap, int cadreNum) {

        // Every query parameter is set on a copy, so the caller's queryParam never receives
        // "source", "groupBy", "condition" or "money". It can be reused for the next section.
        Map<String, Object> queryParamClone = new HashMap<>();
        queryParamClone.putAll(queryParam);

        //境外存款
        // 境外存款人数(占比)
        queryParamClone.put("source", "overseas_deposit");
        // Before any "groupBy" is set, the query returns a single total row, so get(0) reads the
        // number of depositors. An empty result list would throw here.
        int cadreNumOverseasDeposit = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
        // The headline rate is measured against cadreNum, the whole population passed in by the
        // caller.
        String cadreRateOverseasDeposit = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDeposit, cadreNum);
        dataMap.put("cadreNumOverseasDeposit", cadreNumOverseasDeposit);
        dataMap.put("cadreRateOverseasDeposit", cadreRateOverseasDeposit);
        if (cadreNumOverseasDeposit >= 0) {
            // 按职级、单位分类、政治面貌、是否在职、a0501B、标签分组
            queryParamClone.put("groupBy", "a.rank");
            List<Map<String, Object>> groupByJobLevel = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.unit_type");
            List<Map<String, Object>> groupByUnitType = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.a0141");
            List<Map<String, Object>> groupByPolictic = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.on_job");
            List<Map<String, Object>> groupByOnJob = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.a0501B");
            List<Map<String, Object>> groupByA0501B = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.class_label");
            List<Map<String, Object>> groupByBiaoQian = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            List<Map<String, Object>> groupByVersions = null;// 按版本分组
            // A version breakdown is added only when "version" is non-blank and "versions" is
            // present. Otherwise groupByVersions stays null when it is passed on.
            String version = queryParam.get("version") != null ? queryParam.get("version").toString() : null;
            if (StringUtils.isNotBlank(version) && queryParam.get("versions") != null) {
                queryParamClone.put("groupBy", "u.version");
                groupByVersions = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            }
            dataMap.put("cadreNumOverseasDepositJobLevelUnitTypePoliticOnJob",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(queryParam, groupByA0501B, groupByJobLevel, groupByUnitType, groupByVersions,
                            groupByPolictic, groupByOnJob, groupByBiaoQian, Boolean.FALSE)));

            // 按国家统计    某国 xx人	某国 xx人....
            queryParamClone.remove("groupBy");
            // Grouping by country uses getOverseasMoneyCount rather than
            // getOverseasMoneySituation, so these counts come from the per-item records.
            queryParamClone.put("groupBy", "m.country");
            List<Map<String, Object>> groupByCountry = sumCpsMapper.getOverseasMoneyCount(queryParamClone);
            dataMap.put("cadreCountOverseasDepositCountry",
                    addAmong(ConsDataHandler.getOverseasMoneyStat(groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.DEPOSIT)));
            // 总人次为按国家统计结果之和
            dataMap.put("cadreCountOverseasDeposit", groupByCountry.stream()
                    .mapToLong(e -> Long.valueOf(e.get("count") + "")).sum());

            // "groupBy" has to be cleared before the money bands run. Otherwise each band query
            // would be grouped, and get(0) would read only the first group instead of the band
            // total.
            queryParamClone.remove("groupBy");
            queryParamClone.put("condition", "money");

            // 0~50（包括0）		xx人(占比)
            queryParamClone.put("money", "a.abroad_deposit >= 0 AND a.abroad_deposit < 50");
            int cadreNumOverseasDepositBetween0And50 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            // Band rates are measured against the number of depositors, not cadreNum. For example,
            // 3 people in this band out of 12 depositors is taken as 3 of 12.
            String cadreRateOverseasDepositBetween0And50 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDepositBetween0And50, cadreNumOverseasDeposit);
            dataMap.put("cadreNumOverseasDepositBetween0And50", cadreNumOverseasDepositBetween0And50);
            dataMap.put("cadreRateOverseasDepositBetween0And50", cadreRateOverseasDepositBetween0And50);

            // 50~100（包括50）			xx人(占比)
            queryParamClone.put("money", "a.abroad_deposit >= 50 AND a.abroad_deposit < 100");
            int cadreNumOverseasDepositBetween50And100 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasDepositBetween50And100 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDepositBetween50And100, cadreNumOverseasDeposit);
            dataMap.put("cadreNumOverseasDepositBetween50And100", cadreNumOverseasDepositBetween50And100);
            dataMap.put("cadreRateOverseasDepositBetween50And100", cadreRateOverseasDepositBetween50And100);

            // 100~1000（包括100）		xx人(占比)
            queryParamClone.put("money", "a.abroad_deposit >= 100 AND a.abroad_deposit < 1000");
            int cadreNumOverseasDepositBetween100And1000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasDepositBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDepositBetween100And1000, cadreNumOverseasDeposit);
            dataMap.put("cadreNumOverseasDepositBetween100And1000", cadreNumOverseasDepositBetween100And1000);
            dataMap.put("cadreRateOverseasDepositBetween100And1000", cadreRateOverseasDepositBetween100And1000);

            // 1000~10000（包括1000）		xx人(占比)
            queryParamClone.put("money", "a.abroad_deposit >= 1000 AND a.abroad_deposit < 10000");
            int cadreNumOverseasDepositBetween1000And10000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasDepositBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDepositBetween1000And10000, cadreNumOverseasDeposit);
            dataMap.put("cadreNumOverseasDepositBetween1000And10000", cadreNumOverseasDepositBetween1000And10000);
            dataMap.put("cadreRateOverseasDepositBetween1000And10000", cadreRateOverseasDepositBetween1000And10000);

            // ≥10000		xx人(占比)
            queryParamClone.put("money", "a.abroad_deposit >= 10000");
            int cadreNumOverseasDepositMoreThan10000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasDepositMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDepositMoreThan10000, cadreNumOverseasDeposit);
            dataMap.put("cadreNumOverseasDepositMoreThan10000", cadreNumOverseasDepositMoreThan10000);
            dataMap.put("cadreRateOverseasDepositMoreThan10000", cadreRateOverseasDepositMoreThan10000);

            // Clear the band filter before the maximum query. Otherwise it would only search the
            // last band, which is ≥10000.
            queryParamClone.remove("money");
            queryParamClone.remove("condition");

            //境外存款额度最大值
            Map<String, Object> maxOverseasDeposit = sumCpsMapper.getBasicinfoByOverseasMoney(queryParamClone);
            // When no row comes back, placeholder values are still written, so these keys are
            // always present in dataMap.
            if (maxOverseasDeposit != null) {
                dataMap.put("maxOverseasDeposit", handNumber(maxOverseasDeposit.get("total")));
                dataMap.put("maxOverseasDepositUnit", maxOverseasDeposit.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) maxOverseasDeposit.get("a0501B"), (String) maxOverseasDeposit.get("rank"));
                dataMap.put("maxOverseasDepositJobLevel", jobLevelOrRankMax);
            } else {
                dataMap.put("maxOverseasDeposit", "0");
                dataMap.put("maxOverseasDepositUnit", "");
                dataMap.put("maxOverseasDepositJobLevel", "");
            }
        }
    }

    @Override
    public void consOverseasInvestSituation(Map<String, Object> queryParam, Map<String, Object> dataMap, int cadreNum) {

        Map<String, Object> queryParamClone = new HashMap<>();
        queryParamClone.putAll(queryParam);

        //境外投资
        // 境外投资人数(占比)
        queryParamClone.put("source", "overseas_invest");
        // Same single-row total as for deposits, now with source "overseas_invest". The query must
        // return at least one row for get(0).
        int cadreNumOverseasInvest = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
        // Rate is measured against the whole population, cadreNum.
        String cadreRateOverseasInvest = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvest, cadreNum);
        dataMap.put("cadreNumOverseasInvest", cadreNumOverseasInvest);
        dataMap.put("cadreRateOverseasInvest", cadreRateOverseasInvest);
        if (cadreNumOverseasInvest >= 0) {
            // 按职级、单位分类、政治面貌、是否在职、a0501B、标签分组
            queryParamClone.put("groupBy", "a.rank");
            List<Map<String, Object>> groupByJobLevel = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.unit_type");
            List<Map<String, Object>> groupByUnitType = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.a0141");
            List<Map<String, Object>> groupByPolictic = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.on_job");
            List<Map<String, Object>> groupByOnJob = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.a0501B");
            List<Map<String, Object>> groupByA0501B = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.class_label");
            List<Map<String, Object>> groupByBiaoQian = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            List<Map<String, Object>> groupByVersions = null;// 按版本分组
            // A version breakdown is added only when "version" is non-blank and "versions" is
            // present. Otherwise null is passed on.
            String version = queryParam.get("version") != null ? queryParam.get("version").toString() : null;
            if (StringUtils.isNotBlank(version) && queryParam.get("versions") != null) {
                queryParamClone.put("groupBy", "u.version");
                groupByVersions = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            }
            dataMap.put("cadreNumOverseasInvestJobLevelUnitTypePoliticOnJob",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(queryParam, groupByA0501B, groupByJobLevel, groupByUnitType, groupByVersions,
                            groupByPolictic, groupByOnJob, groupByBiaoQian, Boolean.FALSE)));

            // 按国家    xx统计
            queryParamClone.remove("groupBy");
            // The country rows come from the per-item query, and their counts are summed below
            // into the total.
            queryParamClone.put("groupBy", "m.country");
            List<Map<String, Object>> groupByCountry = sumCpsMapper.getOverseasMoneyCount(queryParamClone);
            dataMap.put("cadreCountOverseasInvestCountry",
                    addAmong(ConsDataHandler.getOverseasMoneyStat(groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.INVEST)));
            // 总人次为按国家统计结果之和
            dataMap.put("cadreCountOverseasInvest", groupByCountry.stream().mapToLong(e -> Long.valueOf(e.get("count") + "")).sum());

            // 按投资类型统计
            queryParamClone.remove("groupBy");
            // This reuses the per-item query grouped by investment type, and the type code is
            // returned in "column".
            queryParamClone.put("groupBy", "m.invest_type");
            List<Map<String, Object>> groupByInvestType = sumCpsMapper.getOverseasMoneyCount(queryParamClone);
            if (!CollectionUtils.isEmpty(groupByInvestType)) {
                StringBuilder groupByInvestTypeStr = new StringBuilder();
                for (Map<String, Object> t_data : groupByInvestType) {
                    // A null type is labelled 其他. Every non-null code must resolve under the
                    // "investType" code type, because getCodeName is called on the lookup result
                    // directly.
                    groupByInvestTypeStr.append(null == t_data.get("column") ? "其他" : sysCodeMapper.getByTypeFlagAndCode("investType", (String) t_data.get("column"), null).getCodeName())
                            .append("投资").append(t_data.get("count")).append("人次，");
                }
                // Every entry is appended with a trailing "，". The joined text is handed to
                // replaceLast with "。", so the sentence can end on the final entry.
                dataMap.put("cadreCountOverseasInvestType", addAmong(ConsDataHandler.replaceLast(groupByInvestTypeStr.toString(), "。")));
            } else {
                // With no invest-type rows, an empty string is written so the key is still
                // present.
                dataMap.put("cadreCountOverseasInvestType", "");
            }

            // "groupBy" must be gone before the money bands run, or get(0) would read a single
            // group instead of the band total.
            queryParamClone.remove("groupBy");
            queryParamClone.put("condition", "money");

            // 0~50（包括0）			xx人(占比)
            queryParamClone.put("money", "a.invest_total >= 0 AND a.invest_total < 50");
            int cadreNumOverseasInvestBetween0And50 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            // Band rates are measured against the number of investors, not cadreNum.
            String cadreRateOverseasInvestBetween0And50 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvestBetween0And50, cadreNumOverseasInvest);
            dataMap.put("cadreNumOverseasInvestBetween0And50", cadreNumOverseasInvestBetween0And50);
            dataMap.put("cadreRateOverseasInvestBetween0And50", cadreRateOverseasInvestBetween0And50);

            // 50~100（包括50）			xx人(占比)
            queryParamClone.put("money", "a.invest_total >= 50 AND a.invest_total < 100");
            int cadreNumOverseasInvestBetween50And100 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasInvestBetween50And100 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvestBetween50And100, cadreNumOverseasInvest);
            dataMap.put("cadreNumOverseasInvestBetween50And100", cadreNumOverseasInvestBetween50And100);
            dataMap.put("cadreRateOverseasInvestBetween50And100", cadreRateOverseasInvestBetween50And100);

            // 100~ < 1000（包括100）		xx人(占比)
            queryParamClone.put("money", "a.invest_total >= 100 AND a.invest_total < 1000");
            int cadreNumOverseasInvestBetween100And1000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasInvestBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvestBetween100And1000, cadreNumOverseasInvest);
            dataMap.put("cadreNumOverseasInvestBetween100And1000", cadreNumOverseasInvestBetween100And1000);
            dataMap.put("cadreRateOverseasInvestBetween100And1000", cadreRateOverseasInvestBetween100And1000);

            // 1000~ < 10000（包括1000）	xx人(占比)
            queryParamClone.put("money", "a.invest_total >= 1000 AND a.invest_total < 10000");
            int cadreNumOverseasInvestBetween1000And10000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasInvestBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvestBetween1000And10000, cadreNumOverseasInvest);
            dataMap.put("cadreNumOverseasInvestBetween1000And10000", cadreNumOverseasInvestBetween1000And10000);
            dataMap.put("cadreRateOverseasInvestBetween1000And10000", cadreRateOverseasInvestBetween1000And10000);

            // ≥10000	xx人(占比)
            queryParamClone.put("money", "a.invest_total >= 10000");
            int cadreNumOverseasInvestMoreThan10000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasInvestMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvestMoreThan10000, cadreNumOverseasInvest);
            dataMap.put("cadreNumOverseasInvestMoreThan10000", cadreNumOverseasInvestMoreThan10000);
            dataMap.put("cadreRateOverseasInvestMoreThan10000", cadreRateOverseasInvestMoreThan10000);

            // Drop the band filter so the maximum is taken over all investors rather than only the
            // ≥10000 band.
            queryParamClone.remove("money");
            queryParamClone.remove("condition");

            // 境外投资：每人境外投资额度最大值
            Map<String, Object> maxOverseasInvest = sumCpsMapper.getBasicinfoByOverseasMoney(queryParamClone);
            // A missing row still yields "0" and empty strings, so the report keys are always set.
            if (maxOverseasInvest != null) {
                dataMap.put("maxOverseasInvest", handNumber(maxOverseasInvest.get("total")));
                dataMap.put("maxOverseasInvestUnit", maxOverseasInvest.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) maxOverseasInvest.get("a0501B"), (String) maxOverseasInvest.get("rank"));
                dataMap.put("maxOverseasInvestJobLevel", jobLevelOrRankMax);
            } else {
                dataMap.put("maxOverseasInvest", "0");
                dataMap.put("maxOverseasInvestUnit", "");
                dataMap.put("maxOverseasInvestJobLevel", "");
            }
        }
    }
}
