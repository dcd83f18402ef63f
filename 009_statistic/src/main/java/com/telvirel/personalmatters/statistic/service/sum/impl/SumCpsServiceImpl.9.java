package com.telvirel.personalmatters.statistic.service.sum.impl;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessWordDto;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTableForAgencyBussiness;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Builds report figures and sentences on cadres' relatives running agency businesses and writes
 * them into dataMap under template keys.
 */
@Service
public class SumCpsServiceImpl implements SumCpsService {

    @Resource
    private SumCpsMapper sumCpsMapper;

    /**
     *  处理报告按经商办企业管理规定认定规范情况
     * @param param
     * @param dataMap
     * @param saA3604aType
     * @param t1
     */
    private void handle132sa(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, String saA3604aType, String t1) {
        // Works on a copy so that saA3604aType and standardAffirm never reach the caller's map,
        // which the caller passes again for the next call.
        Map<String, Object> param1 = new HashMap<>();
        param1.putAll(param);
        param1.put("saA3604aType", saA3604aType);

        // The same copy is reused and standardAffirm is overwritten before each query, so map1,
        // map2 and map3 hold the figures for 0, 1 and 2.
        param1.put("standardAffirm", "0");
        Map<String, Object> map1 = sumCpsMapper.countStandardAffirm132(param1);
        param1.put("standardAffirm", "1");
        Map<String, Object> map2 = sumCpsMapper.countStandardAffirm132(param1);
        param1.put("standardAffirm", "2");
        Map<String, Object> map3 = sumCpsMapper.countStandardAffirm132(param1);

        int sa01 = toInt(map1.get("count"));
        int sa02 = toInt(map2.get("count"));
        int sa03 = toInt(map3.get("count"));

        int sa01C = toInt(map1.get("total"));
        int sa02C = toInt(map2.get("total"));
        int sa03C = toInt(map3.get("total"));

        String saText = ConsDataHandler.textFor13StandardAffirm("报告按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
        dataMap.put(t1, saText);
    }

    /**
     *  处理报告投资私募股权基金及其管理人按经商办企业管理规定认定规范情况
     * @param param
     * @param dataMap
     * @param saA3604aType
     * @param t1
     * @param t2
     */
    private void handle133sa(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, String saA3604aType, String t1, String t2) {
        Map<String, Object> param1 = new HashMap<>();
        param1.putAll(param);
        param1.put("saA3604aType", saA3604aType);

        // The 133 and 134 queries of each pair run under the same standardAffirm value, so each
        // pair must stay between its put and the next one.
        param1.put("standardAffirm", "0");
        Map<String, Object> map1 = sumCpsMapper.countStandardAffirm133(param1);
        Map<String, Object> map11 = sumCpsMapper.countStandardAffirm134(param1);
        param1.put("standardAffirm", "1");
        Map<String, Object> map2 = sumCpsMapper.countStandardAffirm133(param1);
        Map<String, Object> map22 = sumCpsMapper.countStandardAffirm134(param1);
        param1.put("standardAffirm", "2");
        Map<String, Object> map3 = sumCpsMapper.countStandardAffirm133(param1);
        Map<String, Object> map33 = sumCpsMapper.countStandardAffirm134(param1);

        int sa01 = toInt(map1.get("count"));
        int sa02 = toInt(map2.get("count"));
        int sa03 = toInt(map3.get("count"));

        int sa01C = toInt(map1.get("total"));
        int sa02C = toInt(map2.get("total"));
        int sa03C = toInt(map3.get("total"));


        int msa01 = toInt(map11.get("count"));
        int msa02 = toInt(map22.get("count"));
        int msa03 = toInt(map33.get("count"));

        int msa01C = toInt(map11.get("total"));
        int msa02C = toInt(map22.get("total"));
        int msa03C = toInt(map33.get("total"));


        // The fund figures and the fund-manager figures come from separate queries and are stored
        // under t1 and t2.
        String saText1 = ConsDataHandler.textFor13StandardAffirm("报告投资私募股权基金按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
        String saText2 = ConsDataHandler.textFor13StandardAffirm("报告投资私募股权基金管理人按经商办企业管理规定认定规范情况，", msa01, msa02, msa03, msa01C, msa02C, msa03C);

        dataMap.put(t1, saText1);
        dataMap.put(t2, saText2);

    }


    /**
     * Fills dataMap for the agency-business section in this order: head counts from count queries,
     * per-person breakdowns from the middle table, grouped statistics, then the conformity
     * sentences.
     */
    @Override
    public void consAgencyBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
        // 查询条件
        Map<String, Object> t_queryParam = new HashMap<>(param);

        // 中间表数据
        List<StaMiddleTableForAgencyBussiness> staMiddleTableForAgencyBussinesses = sumCpsMapper.selectAgencyBussinessListForMiddle(t_queryParam);


        // 经商办企业单位类型【用于后续拼接描述】
        int busagencyLawyer = 0;
        int busagencyAccountant = 0;
        int busagencyFinance = 0;
        int busagencyTax = 0;
        int busagencyAppraisal = 0;
        int busagencyBrand = 0;
        int busagencyService = 0;
        int busagencyOther = 0;

        // 仅担任股东、仅担任总经理的人数、人次（配偶及子女合计）
        int onlyShareholderNum_all = 0;
        int onlyManagerNum_all = 0;
        int onlyShareholderCount_all = 0;
        int onlyManagerCount_all = 0;

        // 配偶相关
        int onlyShareholderNum_spouse = 0;
        int onlyManagerNum_spouse = 0;
        int onlyShareholderCount_spouse = 0;
        int onlyManagerCount_spouse = 0;
        // 子女相关
        int onlyShareholderNum_child = 0;
        int onlyManagerNum_child = 0;
        int onlyShareholderCount_child = 0;
        int onlyManagerCount_child = 0;

        //投资金额（万元）
        int moneyNum0 = 0;
        int moneyNum50 = 0;
        int moneyNum100 = 0;
        int moneyNum1000 = 0;
        int moneyNum10000 = 0;

        // 认定规则
        int sa01 = 0;
        int sa02 = 0;
        int sa03 = 0;
        int sa01C = 0;
        int sa02C = 0;
        int sa03C = 0;

        // 干部数量
        StaBusinessWordDto businessCountAll = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        // Num is people and Count is entries. allNum is the denominator for all investment shares
        // below.
        int allNum = businessCountAll.getNum();
        int allCount = businessCountAll.getCount();

        // 股东兼任职务
        t_queryParam.put("shareholderAndPosition", "1");
        // Same count with the extra filter: people who both hold shares and hold a post. These
        // figures go into textFor13_2_2023 next to the only-shareholder and only-manager counts.
        StaBusinessWordDto businessCountAllAll = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_all = businessCountAllAll.getNum();
        int shareholderManagerCount_all = businessCountAllAll.getCount();

        // 配偶
        t_queryParam.remove("shareholderAndPosition");
        t_queryParam.put("relationType", "spouse");
        StaBusinessWordDto businessCountSpouse = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int allNum_spouse = businessCountSpouse.getNum();
        int allCount_spouse = businessCountSpouse.getCount();

        // 配偶 股东兼任职务
        t_queryParam.put("shareholderAndPosition", "1");
        StaBusinessWordDto businessCountSpouseAll = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_spouse = businessCountSpouseAll.getNum();
        int shareholderManagerCount_spouse = businessCountSpouseAll.getCount();

        // 子女
        t_queryParam.remove("shareholderAndPosition");
        // relationType is overwritten rather than combined, so the child figures never include
        // spouse rows.
        t_queryParam.put("relationType", "child");
        StaBusinessWordDto businessCountChild = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int allNum_child = businessCountChild.getNum();
        int allCount_child = businessCountChild.getCount();

        // 子女 股东兼任职务
        t_queryParam.put("shareholderAndPosition", "1");
        StaBusinessWordDto businessCountChildAll = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_child = businessCountChildAll.getNum();
        int shareholderManagerCount_child = businessCountChildAll.getCount();

        // 清空查询条件
        t_queryParam.remove("shareholderAndPosition");
        t_queryParam.remove("relationType");
        for (StaMiddleTableForAgencyBussiness m : staMiddleTableForAgencyBussinesses) {
            // 经商办企业人数
            if (
                    (m.getBusagencyShareholderNum() != null && m.getBusagencyShareholderNum() != 0)
                            || (m.getBusagencyShareholderChildNum() != null && m.getBusagencyShareholderChildNum() != 0)
                            || (m.getBusagencyManagerNum() != null && m.getBusagencyManagerNum() != 0)
                            || (m.getBusagencyManagerChildNum() != null && m.getBusagencyManagerChildNum() != 0)

            ) {

                // 担任股东但不是总经理
                if (
                        m.getBusagencyManagerNum() == 0
                                && m.getBusagencyManagerChildNum() == 0
                                && (m.getBusagencyShareholderNum() > 0 || m.getBusagencyShareholderChildNum() > 0)
                ) {
                    // Counted only when neither the spouse side nor the child side holds a manager
                    // post and at least one side holds shares. The person counts once, but the
                    // count adds both sides: shareholder 2, child shareholder 1 and no managers
                    // gives Num +1 and Count +3.
                    onlyShareholderNum_all++;
                    onlyShareholderCount_all += (m.getBusagencyShareholderNum() + m.getBusagencyShareholderChildNum());
                }
                // 配偶 自己是股东,但不是总经理
                if (m.getBusagencyShareholderNum() > 0 && m.getBusagencyManagerNum() == 0) {
                    // Spouse and child sides are judged on their own. A person whose child is a
                    // manager but whose spouse only holds shares counts here, yet not in the
                    // combined group above.
                    onlyShareholderNum_spouse++;
                    onlyShareholderCount_spouse += m.getBusagencyShareholderNum();
                }
                // 子女 自己是股东,但不是总经理
                if (m.getBusagencyShareholderChildNum() > 0 && m.getBusagencyManagerChildNum() == 0) {
                    onlyShareholderNum_child++;
                    onlyShareholderCount_child += m.getBusagencyShareholderChildNum();
                }

                // 担任总经理但不是股东
                if (
                        m.getBusagencyShareholderNum() == 0
                                && m.getBusagencyShareholderChildNum() == 0
                                && (m.getBusagencyManagerNum() > 0 || m.getBusagencyManagerChildNum() > 0)
                ) {
                    // Mirror of the shareholder rule: no shares on either side and a manager post
                    // on at least one, with Count adding both sides.
                    onlyManagerNum_all++;
                    onlyManagerCount_all += (m.getBusagencyManagerNum() + m.getBusagencyManagerChildNum());
                }
                // 配偶 自己是总经理,但不是股东
                if (m.getBusagencyManagerNum() > 0 && m.getBusagencyShareholderNum() == 0) {
                    onlyManagerNum_spouse++;
                    onlyManagerCount_spouse += m.getBusagencyManagerNum();
                }
                // 子女 自己是总经理,但不是股东
                if (m.getBusagencyManagerChildNum() > 0 && m.getBusagencyShareholderChildNum() == 0) {
                    onlyManagerNum_child++;
                    onlyManagerCount_child += m.getBusagencyManagerChildNum();
                }


                // 认定规则
                if (m.getSa01() > 0) {
                    // sa01 counts rows with a positive value and sa01C sums those values: rows
                    // with 2, 0 and 3 give sa01 2 and sa01C 5.
                    sa01++;
                    sa01C += m.getSa01();
                }
                if (m.getSa02() > 0) {
                    sa02++;
                    sa02C += m.getSa02();
                }
                if (m.getSa03() > 0) {
                    sa03++;
                    sa03C += m.getSa03();
                }

                // 投资金额
                Double businessInvestTotal = m.getBusagencyInvestTotal();
                // A null investment lands in no band, so the five band counts can add up to less
                // than allNum.
                if (null != businessInvestTotal) {
                    // Half-open bands in 万元: 49.9 goes to moneyNum0, 50 to moneyNum50 and 10000 to
                    // moneyNum10000. A negative amount falls in the first band, and NaN fails
                    // every comparison and lands in none.
                    if (businessInvestTotal < 50) {
                        moneyNum0++;
                    } else if (businessInvestTotal < 100) {
                        moneyNum50++;
                    } else if (businessInvestTotal < 1000) {
                        moneyNum100++;
                    } else if (businessInvestTotal < 10000) {
                        moneyNum1000++;
                    } else if (businessInvestTotal >= 10000) {
                        moneyNum10000++;
                    }
                }

                // 经商办企业单位类型【用于后续拼接描述】
                if (m.getBusagencyLawyer() > 0) {
                    busagencyLawyer += m.getBusagencyLawyer();
                }
                if (m.getBusagencyAccountant() > 0) {
                    busagencyAccountant += m.getBusagencyAccountant();
                }
                if (m.getBusagencyFinance() > 0) {
                    busagencyFinance += m.getBusagencyFinance();
                }
                if (m.getBusagencyTax() > 0) {
                    busagencyTax += m.getBusagencyTax();
                }
                if (m.getBusagencyAppraisal() > 0) {
                    busagencyAppraisal += m.getBusagencyAppraisal();
                }
                if (m.getBusagencyBrand() > 0) {
                    busagencyBrand += m.getBusagencyBrand();
                }
                if (m.getBusagencyService() > 0) {
                    busagencyService += m.getBusagencyService();
                }
                if (m.getBusagencyOther() > 0) {
                    busagencyOther += m.getBusagencyOther();
                }

            }
        }

        // 计算投资占比
        String moneyRate0 = ConsDataHandler.getProportion100RemoveZero(moneyNum0, allNum);
        String moneyRate50 = ConsDataHandler.getProportion100RemoveZero(moneyNum50, allNum);
        String moneyRate100 = ConsDataHandler.getProportion100RemoveZero(moneyNum100, allNum);
        String moneyRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyNum1000, allNum);
        String moneyRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyNum10000, allNum);

        // 占比
        String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
        // dataMap is a ConcurrentHashMap, which throws on null values, so every value put into it
        // must be non-null. Absent text is stored as "" for this reason.
        dataMap.put("cadreNumAgencyBusiness", allNum);
        dataMap.put("cadreRateAgencyBusiness", t_cadreRateBusiness);


        if (allNum >= 0) {

            // All the grouping queries share one map, and each groupBy overwrites the previous
            // one. The key is removed after the last query so the later lookups are not grouped.
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            String version = (t_queryParam.get("version") != null) ? t_queryParam.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            // Version grouping runs only when both a non-blank version and a versions entry are
            // present. Otherwise null is passed for that dimension.
            if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            }
            dataMap.put("cadreNumAgencyBusinessJobLevelUnitTypePoliticOnJob",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam,
                            t_groupByA0501B,
                            t_groupByJobLevel,
                            t_groupByUnitType,
                            t_groupByVersions,
                            t_groupByPolitic,
                            t_groupByOnJob,
                            t_groupByBiaoQian,
                            Boolean.FALSE)));
            t_queryParam.remove("groupBy");

            // 有投资申报经商办企业管理人员数0<= X <50
            dataMap.put("cadreNumAgencyBusiness0", allNum);

            dataMap.put("cadreNumAgencyBusinessBetween0And50", moneyNum0);
            dataMap.put("cadreRateAgencyBusinessBetween0And50", moneyRate0);

            // 有投资申报经商办企业管理人员数50<= X <100
            dataMap.put("cadreNumAgencyBusinessBetween50And100", moneyNum50);
            dataMap.put("cadreRateAgencyBusinessBetween50And100", moneyRate50);

            // 有投资申报经商办企业管理人员数100<= X <1000
            dataMap.put("cadreNumAgencyBusinessBetween100And1000", moneyNum100);
            dataMap.put("cadreRateAgencyBusinessBetween100And1000", moneyRate100);

            // 有投资申报经商办企业管理人员数1000<= X <10000
            dataMap.put("cadreNumAgencyBusinessBetween1000And10000", moneyNum1000);
            dataMap.put("cadreRateAgencyBusinessBetween1000And10000", moneyRate1000);

            // 有投资申报经商办企业管理人员数X>=10000
            dataMap.put("cadreNumAgencyBusinessMoreThan10000", moneyNum10000);
            dataMap.put("cadreRateAgencyBusinessMoreThan10000", moneyRate10000);

            dataMap.put("cadreNumAgencyBusiness1", allNum);
            dataMap.put("cadreAgencyBusinessCount", allCount);

            // 经商办企业单位类型【用于后续拼接描述】
            if (allNum == 0) {
                dataMap.put("cadreAgencyBusinessTypeCount", "");
            } else {
                // If allNum is positive but every type counter is zero, the list part is empty and
                // only the shareholder and manager text remains.
                StringBuffer bizTypeTemp = new StringBuffer();
                if (busagencyLawyer > 0) {
                    bizTypeTemp.append("律师事务所").append(busagencyLawyer).append("家，");
                }
                if (busagencyAccountant > 0) {
                    bizTypeTemp.append("会计师事务所").append(busagencyAccountant).append("家，");
                }
                if (busagencyFinance > 0) {
                    bizTypeTemp.append("财会咨询公司").append(busagencyFinance).append("家，");
                }
                if (busagencyTax > 0) {
                    bizTypeTemp.append("税务师事务所").append(busagencyTax).append("家，");
                }
                if (busagencyAppraisal > 0) {
                    bizTypeTemp.append("资产评估机构").append(busagencyAppraisal).append("家，");
                }
                if (busagencyBrand > 0) {
                    bizTypeTemp.append("商标（专利）代理事务所").append(busagencyBrand).append("家，");
                }
                if (busagencyService > 0) {
                    bizTypeTemp.append("国（境）外有偿社会中介或者法律服务机构").append(busagencyService).append("家，");
                }
                if (busagencyOther > 0) {
                    bizTypeTemp.append("其他").append(busagencyOther).append("家，");
                }
                String bizTypeText = addAmong(ConsDataHandler.replaceLast(bizTypeTemp.toString(), "。"));
                String bizNewText = ConsDataHandler.textFor13_2_2023("", "配偶、子女及其配偶",
                        onlyShareholderNum_all, onlyShareholderCount_all, onlyManagerNum_all, onlyManagerCount_all,
                        shareholderManagerNum_all, shareholderManagerCount_all
                );
                dataMap.put("cadreAgencyBusinessTypeCount", bizTypeText + bizNewText);
            }

            // 经商办企业数量（配偶）
            dataMap.put("cadreNumAgencyBusiness2", allNum);
            dataMap.put("cadreNumAgencyBusinessForSpouse", allNum_spouse);
            dataMap.put("cadreAgencyBusinessCountForSpouse", allCount_spouse);
            // The spouse and child sentences depend on their own totals, not on allNum, so either
            // can be empty while the overall sentence is not.
            if (allNum_spouse == 0) {
                dataMap.put("cadreAgencyBusinessTypeCountForSpouse", "");
            } else {
                String bizNewTextSpouse = ConsDataHandler.textFor13_2_2023("其中，", "配偶",
                        onlyShareholderNum_spouse, onlyShareholderCount_spouse, onlyManagerNum_spouse, onlyManagerCount_spouse,
                        shareholderManagerNum_spouse, shareholderManagerCount_spouse
                );
                dataMap.put("cadreAgencyBusinessTypeCountForSpouse", bizNewTextSpouse);
            }

            // 经商办企业数量（子女）
            dataMap.put("cadreNumAgencyBusiness3", allNum);
            dataMap.put("cadreNumAgencyBusinessForChildren", allNum_child);
            dataMap.put("cadreAgencyBusinessCountForChildren", allCount_child);
            if (allNum_child == 0) {
                dataMap.put("cadreAgencyBusinessTypeCountForChildren", "");
            } else {
                String bizNewTextChild = ConsDataHandler.textFor13_2_2023("其中，", "子女及其配偶",
                        onlyShareholderNum_child, onlyShareholderCount_child, onlyManagerNum_child, onlyManagerCount_child,
                        shareholderManagerNum_child, shareholderManagerCount_child
                );
                dataMap.put("cadreAgencyBusinessTypeCountForChildren", bizNewTextChild);
            }

            //经商办企业管理最多的干部情况
            Map<String,Object> t_maxBusinessCadre = sumCpsMapper.getBasicinfoByAgencyBusiness(t_queryParam);
            // A missing row, an empty row or a null total all mean there is no such cadre. The
            // keys are still written, with "0" and empty strings.
            if (null == t_maxBusinessCadre || t_maxBusinessCadre.isEmpty() || t_maxBusinessCadre.get("total") == null) {
                dataMap.put("maxAgencyBusiness", "0");
                dataMap.put("maxAgencyBusinessUnit", "");
                dataMap.put("maxAgencyBusinessJobLevel", "");
            } else {
                dataMap.put("maxAgencyBusiness", handNumber(t_maxBusinessCadre.get("total")));
                dataMap.put("maxAgencyBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxAgencyBusinessJobLevel", jobLevelOrRankMax);
            }
        }

        // GF1 comes from the middle-table counters. GF2 and GF3 are queried through handle132sa
        // with saA3604aType "1" and "2", each call on its own copy of the query map.
        String saText = ConsDataHandler.textFor13StandardAffirm("报告按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
        dataMap.put("AgencyBusinessGF1", saText);
        handle132sa(t_queryParam, dataMap, "1", "AgencyBusinessGF2");
        handle132sa(t_queryParam, dataMap, "2", "AgencyBusinessGF3");
    }
}
