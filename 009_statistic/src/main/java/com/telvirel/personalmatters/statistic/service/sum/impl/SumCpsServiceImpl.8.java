package com.telvirel.personalmatters.statistic.service.sum.impl;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessWordDto;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTableForBussiness;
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
 * Fills the data map with the business-situation figures that the statistics text is built from.
 */
@Service
public class SumCpsServiceImpl implements SumCpsService {

    @Resource
    private SumCpsMapper sumCpsMapper;

    /**
     * Builds the business-situation statistics (shareholder and manager counts, investment amount bands
     * and business types) and writes the results into the data map.
     */
    @Override
    public void consBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
        List<StaMiddleTableForBussiness> staMiddleTableForBussinesses = null;
        {
            // Works on a copy so that the keys added and removed below never reach the caller's
            // map.
            Map<String, Object> t_queryParamForBussinss = new HashMap<>(param);
            int busShares = 0;
            int busRespon =0;
            int busCircle = 0;
            int busPropriet = 0;
            int busPartner = 0;
            int busExit = 0;
            int busOther = 0;
            int onlyShareholderNum_all = 0;
            int onlyManagerNum_all = 0;
            int onlyShareholderCount_all = 0;
            int onlyManagerCount_all = 0;
            int onlyShareholderNum_spouse = 0;
            int onlyManagerNum_spouse = 0;
            int onlyShareholderCount_spouse = 0;
            int onlyManagerCount_spouse = 0;
            int onlyShareholderNum_child = 0;
            int onlyManagerNum_child = 0;
            int onlyShareholderCount_child = 0;
            int onlyManagerCount_child = 0;
            int moneyNum0 = 0;
            int moneyNum50 = 0;
            int moneyNum100 = 0;
            int moneyNum1000 = 0;
            int moneyNum10000 = 0;
            int onlyShareholderNum_other = 0;
            int onlyManagerNum_other=  0;
            int onlyShareholderCount_other = 0;
            int onlyManagerCount_other = 0;
            int sa01 = 0;
            int sa02 = 0;
            int sa03 = 0;
            int sa01C = 0;
            int sa02C = 0;
            int sa03C = 0;

            // Runs before any filter key is added, so the records cover every relation.
            staMiddleTableForBussinesses = this.sumCpsMapper.selectBussinessListForMiddle(t_queryParamForBussinss);

            //全部
            StaBusinessWordDto businessCountAll = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int allNum = businessCountAll.getNum();
            int allCount = businessCountAll.getCount();
            //双重
            t_queryParamForBussinss.put("shareholderAndPosition","1");
            StaBusinessWordDto businessCountAllAll = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int shareholderManagerNum_all = businessCountAllAll.getNum();
            int shareholderManagerCount_all = businessCountAllAll.getCount();
            t_queryParamForBussinss.remove("shareholderAndPosition");


            //配偶
            t_queryParamForBussinss.put("relationType","spouse");
            StaBusinessWordDto businessCountSpouse = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int allNum_spouse = businessCountSpouse.getNum();
            int allCount_spouse = businessCountSpouse.getCount();
            //双重
            t_queryParamForBussinss.put("shareholderAndPosition","1");
            StaBusinessWordDto businessCountSpouseAll = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int shareholderManagerNum_spouse = businessCountSpouseAll.getNum();
            int shareholderManagerCount_spouse = businessCountSpouseAll.getCount();
            t_queryParamForBussinss.remove("shareholderAndPosition");

            //子女及其配偶
            t_queryParamForBussinss.put("relationType","child");
            StaBusinessWordDto businessCountChild = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int allNum_child = businessCountChild.getNum();
            int allCount_child = businessCountChild.getCount();
            //双重
            t_queryParamForBussinss.put("shareholderAndPosition","1");
            StaBusinessWordDto businessCountChildAll = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int shareholderManagerNum_child = businessCountChildAll.getNum();
            int shareholderManagerCount_child = businessCountChildAll.getCount();
            t_queryParamForBussinss.remove("shareholderAndPosition");

            //其他人员
            t_queryParamForBussinss.put("relationType","other");
            StaBusinessWordDto businessCountOther = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int allNum_other = businessCountOther.getNum();
            int allCount_other= businessCountOther.getCount();
            //双重
            t_queryParamForBussinss.put("shareholderAndPosition","1");
            StaBusinessWordDto businessCountOtherAll = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int shareholderManagerNum_other = businessCountOtherAll.getNum();
            int shareholderManagerCount_other = businessCountOtherAll.getCount();
            t_queryParamForBussinss.remove("shareholderAndPosition");


            for (StaMiddleTableForBussiness t_sta : staMiddleTableForBussinesses) {
                // Only records with at least one non-null, non-zero shareholder or manager count
                // for any relation are tallied. The others add nothing to any counter below.
                if (t_sta.getBuscompanyShareholderNum() != null && t_sta.getBuscompanyShareholderNum() != 0
                        || t_sta.getBuscompanyShareholderChildNum() != null && t_sta.getBuscompanyShareholderChildNum() != 0
                        || t_sta.getBuscompanyManagerNum() != null && t_sta.getBuscompanyManagerNum() != 0
                        || t_sta.getBuscompanyManagerChildNum() != null && t_sta.getBuscompanyManagerChildNum() != 0
                        || t_sta.getBuscompanyShareholderOtherNum() != null && t_sta.getBuscompanyShareholderOtherNum() != 0
                        || t_sta.getBuscompanyManagerOtherNum() != null && t_sta.getBuscompanyManagerOtherNum() != 0) {// 存在公司任职情况
                    //仅为股东
                    if (t_sta.getBuscompanyManagerNum() == 0 && t_sta.getBuscompanyManagerChildNum() == 0 && t_sta.getBuscompanyManagerOtherNum() == 0
                            && (t_sta.getBuscompanyShareholderNum() > 0 || t_sta.getBuscompanyShareholderChildNum() > 0 || t_sta.getBuscompanyShareholderOtherNum() > 0)) {
                        onlyShareholderNum_all++;
                        onlyShareholderCount_all += t_sta.getBuscompanyShareholderNum() + t_sta.getBuscompanyShareholderChildNum() + t_sta.getBuscompanyShareholderOtherNum();
                    }

                    //仅为股东配偶
                    if (t_sta.getBuscompanyShareholderNum() > 0 && t_sta.getBuscompanyManagerNum() == 0) {
                        onlyShareholderNum_spouse++;
                        onlyShareholderCount_spouse += t_sta.getBuscompanyShareholderNum();
                    }
                    //仅为股东子女
                    if (t_sta.getBuscompanyShareholderChildNum() > 0 && t_sta.getBuscompanyManagerChildNum() == 0) {
                        onlyShareholderNum_child++;
                        onlyShareholderCount_child += t_sta.getBuscompanyShareholderChildNum();
                    }
                    //仅为股东其他人员
                    if (t_sta.getBuscompanyShareholderOtherNum() > 0 && t_sta.getBuscompanyManagerOtherNum() == 0) {
                        onlyShareholderNum_other++;
                        onlyShareholderCount_other += t_sta.getBuscompanyShareholderOtherNum();
                    }
                    //仅为管理人员
                    if (t_sta.getBuscompanyShareholderNum() == 0 && t_sta.getBuscompanyShareholderChildNum() == 0 && t_sta.getBuscompanyShareholderOtherNum() == 0 &&
                            (t_sta.getBuscompanyManagerNum() > 0 || t_sta.getBuscompanyManagerChildNum() > 0 || t_sta.getBuscompanyManagerOtherNum() > 0)
                            && (t_sta.getBuscompanyManagerNum() > 0 || t_sta.getBuscompanyManagerChildNum() > 0 || t_sta.getBuscompanyManagerOtherNum() > 0)) {
                        onlyManagerNum_all++;
                        onlyManagerCount_all += t_sta.getBuscompanyManagerNum() + t_sta.getBuscompanyManagerChildNum() + t_sta.getBuscompanyManagerOtherNum();
                    }


                    //仅为管理人员配偶
                    if (t_sta.getBuscompanyManagerNum() > 0 && t_sta.getBuscompanyShareholderNum() == 0) {
                        onlyManagerNum_spouse++;
                        onlyManagerCount_spouse += t_sta.getBuscompanyManagerNum();
                    }
                    //仅为管理人员子女
                    if (t_sta.getBuscompanyManagerChildNum() > 0 && t_sta.getBuscompanyShareholderChildNum() == 0) {
                        onlyManagerNum_child++;
                        onlyManagerCount_child += t_sta.getBuscompanyManagerChildNum();
                    }
                    //仅为管理人员其他人员
                    if (t_sta.getBuscompanyManagerOtherNum() > 0 && t_sta.getBuscompanyShareholderOtherNum() == 0) {
                        onlyManagerNum_other++;
                        onlyManagerCount_other += t_sta.getBuscompanyManagerOtherNum();
                    }
                    //领导干部经商办企业事项认定情况
                    if (t_sta.getSa01() > 0) {
                        sa01 ++;
                        sa01C += t_sta.getSa01();
                    }
                    if (t_sta.getSa02() > 0) {
                        sa02 ++;
                        sa02C += t_sta.getSa02();
                    }
                    if (t_sta.getSa03() > 0) {
                        sa03 ++;
                        sa03C += t_sta.getSa03();
                    }

                    //按投入本金分段计数
                    Double t_limit = t_sta.getBusInvestTotal();
                    if (t_limit != null) {
                        if (t_limit < 50) {
                            moneyNum0 ++;
                        } else if (t_limit < 100) {
                            moneyNum50 ++;
                        } else if (t_limit < 1000) {
                            moneyNum100 ++;
                        } else if (t_limit < 10000) {
                            moneyNum1000 ++;
                        } else if (t_limit >= 10000) {
                            moneyNum10000 ++;
                        }
                    }

                    // Only positive type counts are added, so zero or negative values never reduce
                    // a total.
                    if (t_sta.getBusShares() > 0) { busShares += t_sta.getBusShares(); }
                    if (t_sta.getBusRespon() > 0) { busRespon += t_sta.getBusRespon(); }
                    if (t_sta.getBusCircle() > 0) { busCircle += t_sta.getBusCircle(); }
                    if (t_sta.getBusPropriet() > 0) { busPropriet += t_sta.getBusPropriet(); }
                    if (t_sta.getBusPartner() > 0) { busPartner += t_sta.getBusPartner(); }
                    if (t_sta.getBusExit() > 0) { busExit += t_sta.getBusExit(); }
                    if (t_sta.getBusOther() > 0) { busOther += t_sta.getBusOther(); }
                }
            }
            // The band rates are divided by allNum from the count query, not by the number of
            // records seen in the loop.
            String moneyRate0 = ConsDataHandler.getProportion100RemoveZero(moneyNum0, allNum);
            String moneyRate50 = ConsDataHandler.getProportion100RemoveZero(moneyNum50, allNum);
            String moneyRate100 = ConsDataHandler.getProportion100RemoveZero(moneyNum100, allNum);
            String moneyRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyNum1000, allNum);
            String moneyRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyNum10000, allNum);

            // Share of the business cadres in the total passed in by the caller.
            String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
            dataMap.put("cadreNumBusiness", allNum);
            dataMap.put("cadreRateBusiness", t_cadreRateBusiness);

            if (allNum >= 0) {
                List<Map<String, Object>> t_groupByJobLevel, t_groupByPolitic, t_groupByUnitType, t_groupByOnJob, t_groupByA0501B, t_groupByBiaoQian, t_groupByVersions;

                // The groupBy value is a column expression handed to the mapper. Each put replaces
                // the previous one, and the key is removed after the last grouped query so the
                // queries that follow run ungrouped. relationType is still "other" from the last
                // count block during these queries and those that follow.
                t_queryParamForBussinss.put("groupBy", "a.rank");
                t_groupByJobLevel = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                t_queryParamForBussinss.put("groupBy", "a.a0141");
                t_groupByPolitic = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                t_queryParamForBussinss.put("groupBy", "a.unit_type");
                t_groupByUnitType = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                t_queryParamForBussinss.put("groupBy", "a.on_job");
                t_groupByOnJob = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                t_queryParamForBussinss.put("groupBy", "a.a0501B");
                t_groupByA0501B = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                t_queryParamForBussinss.put("groupBy","a.class_label");
                t_groupByBiaoQian = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                String version = t_queryParamForBussinss.get("version") != null ? t_queryParamForBussinss.get("version").toString() : null;
                t_groupByVersions = null;
                // Grouping by version runs only when "version" is non-blank and "versions" is
                // present. Otherwise null is passed on for the version groups.
                if (StringUtils.isNotBlank(version) && t_queryParamForBussinss.get("versions") != null) {
                    t_queryParamForBussinss.put("groupBy", "u.version");
                    t_groupByVersions = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                }
                String tmp = ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParamForBussinss, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE);
                dataMap.put("cadreNumBusinessJobLevelUnitTypePoliticOnJob", addAmong(tmp));
                t_queryParamForBussinss.remove("groupBy");

                //企业经商主体总体情况
                dataMap.put("cadreNumBusiness0", allNum);

                //投入本金分段的数量与占比
                dataMap.put("cadreNumBusinessBetween0And50", moneyNum0);
                dataMap.put("cadreRateBusinessBetween0And50", moneyRate0);
                dataMap.put("cadreNumBusinessBetween50And100", moneyNum50);
                dataMap.put("cadreRateBusinessBetween50And100", moneyRate50);
                dataMap.put("cadreNumBusinessBetween100And1000", moneyNum100);
                dataMap.put("cadreRateBusinessBetween100And1000", moneyRate100);
                dataMap.put("cadreNumBusinessBetween1000And10000", moneyNum1000);
                dataMap.put("cadreRateBusinessBetween1000And10000", moneyRate1000);
                dataMap.put("cadreNumBusinessMoreThan10000", moneyNum10000);
                dataMap.put("cadreRateBusinessMoreThan10000", moneyRate10000);

                //企业类型统计
                dataMap.put("cadreNumBusiness1", allNum);
                dataMap.put("cadreBusinessCount", allCount);
                // With no business records the type text is an empty string and not a sentence
                // with no entries.
                if (allNum == 0) {
                    dataMap.put("cadreBusinessTypeCount", "");
                } else {
                    StringBuffer bizTypeTemp = new StringBuffer();
                    // Each company type with a positive count adds an entry ending in "，", in this
                    // fixed order. Types with a zero count are left out.
                    if (busShares > 0) { bizTypeTemp.append("股份有限公司").append(busShares).append("家，"); }
                    if (busRespon > 0) { bizTypeTemp.append("有限责任公司").append(busRespon).append("家，"); }
                    if (busCircle > 0) { bizTypeTemp.append("个体工商户").append(busCircle).append("家，"); }
                    if (busPropriet > 0) { bizTypeTemp.append("个人独资企业").append(busPropriet).append("家，"); }
                    if (busPartner > 0) { bizTypeTemp.append("合伙企业").append(busPartner).append("家，"); }
                    if (busExit > 0) { bizTypeTemp.append("国（境）外企业").append(busExit).append("家，");}
                    if (busOther > 0) { bizTypeTemp.append("其他").append(busOther).append("家，"); }
                    String t_value = addAmong(ConsDataHandler.replaceLast(bizTypeTemp.toString(), "。"));
                    // An empty prefix is used for the overall text, while the per-relation texts
                    // below start with "其中，".
                    String bizNewText = ConsDataHandler.textFor13_1_2023("", "配偶、子女及其配偶",
                            onlyShareholderNum_all, onlyShareholderCount_all, onlyManagerNum_all, onlyManagerCount_all, shareholderManagerNum_all, shareholderManagerCount_all);
                    dataMap.put("cadreBusinessTypeCount", t_value + bizNewText);
                }

                //配偶
                dataMap.put("cadreNumBusiness2", allNum);
                dataMap.put("cadreNumBusinessForSpouse", allNum_spouse);
                dataMap.put("cadreBusinessCountForSpouse", allCount_spouse);
                // A relation with no records gets an empty text, so its sentence is dropped.
                if (allNum_spouse == 0) {
                    dataMap.put("cadreBusinessTypeCountForSpouse", "");
                } else {
                    String bizNewTextSpouse = ConsDataHandler.textFor13_1_2023("其中，", "配偶",
                            onlyShareholderNum_spouse, onlyShareholderCount_spouse, onlyManagerNum_spouse, onlyManagerCount_spouse, shareholderManagerNum_spouse, shareholderManagerCount_spouse);
                    dataMap.put("cadreBusinessTypeCountForSpouse", bizNewTextSpouse);
                }

                //子女及其配偶
                dataMap.put("cadreNumBusiness3", allNum);
                dataMap.put("cadreNumBusinessForChildren", allNum_child);
                dataMap.put("cadreBusinessCountForChildren", allCount_child);
                if (allNum_child == 0) {
                    dataMap.put("cadreBusinessTypeCountForChildren", "");
                } else {
                    String bizNewTextChild = ConsDataHandler.textFor13_1_2023("其中，", "子女及其配偶",
                            onlyShareholderNum_child, onlyShareholderCount_child, onlyManagerNum_child, onlyManagerCount_child, shareholderManagerNum_child, shareholderManagerCount_child);
                    dataMap.put("cadreBusinessTypeCountForChildren", bizNewTextChild);
                }

                //其他人员
                dataMap.put("cadreNumBusinessOther", allNum);
                dataMap.put("cadreNumBusinessForOther", allNum_other);
                dataMap.put("cadreBusinessCountForOther", allCount_other);
                if (allNum_other == 0) {
                    dataMap.put("cadreBusinessTypeCountForOther", "");
                } else {
                    String bizNewTextOther = ConsDataHandler.textFor13_1_2023("其中，", "其他人员",
                            onlyShareholderNum_other, onlyShareholderCount_other, onlyManagerNum_other, onlyManagerCount_other, shareholderManagerNum_other, shareholderManagerCount_other);
                    dataMap.put("cadreBusinessTypeCountForOther", bizNewTextOther);
                }

                //投资额度最大的干部
                Map<String, Object> t_maxBusinessCadre = this.sumCpsMapper.getBasicinfoByBusiness(t_queryParamForBussinss);
                // The fallback applies when the query returns nothing or has no "total". The
                // amount then reads "0" and unit and job level are empty.
                if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total") != null) {
                    dataMap.put("maxBusiness", handNumber(t_maxBusinessCadre.get("total")));
                    dataMap.put("maxBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                    String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank(((String) t_maxBusinessCadre.get("a0501B")), ((String) t_maxBusinessCadre.get("rank")));
                    dataMap.put("maxBusinessJobLevel", jobLevelOrRankMax);
                } else {
                    dataMap.put("maxBusiness", "0");
                    dataMap.put("maxBusinessUnit", "");
                    dataMap.put("maxBusinessJobLevel", "");
                }

                //认定规范情况
                String saText = ConsDataHandler.textFor13StandardAffirm("报告按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
                dataMap.put("BusinessGFText1", saText);

                // Types "1" to "3" each write their own text key, BusinessGFText2 to
                // BusinessGFText4.
                this.handle131sa(t_queryParamForBussinss, dataMap, "1", "BusinessGFText2");
                this.handle131sa(t_queryParamForBussinss, dataMap, "2", "BusinessGFText3");
                this.handle131sa(t_queryParamForBussinss, dataMap, "3", "BusinessGFText4");

            }
        }
    }

    /**
     * Counts records of one saA3604aType for each of the standardAffirm values 0, 1 and 2. It
     * writes the resulting text under key t1.
     */
    private void handle131sa(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, String saA3604aType, String t1) {
        // A fresh copy, so saA3604aType and standardAffirm never leak into the caller's
        // parameters.
        Map<String, Object> param1 = new HashMap<>();
        param1.putAll(param);
        param1.put("saA3604aType", saA3604aType);

        // standardAffirm 0, 1 and 2 map to sa01, sa02 and sa03 in that order. Changing the order
        // would swap the figures in the text.
        param1.put("standardAffirm", "0");
        Map<String, Object> map1 = this.sumCpsMapper.countStandardAffirm131(param1);

        param1.put("standardAffirm", "1");
        Map<String, Object> map2 = this.sumCpsMapper.countStandardAffirm131(param1);

        param1.put("standardAffirm", "2");
        Map<String, Object> map3 = this.sumCpsMapper.countStandardAffirm131(param1);

        //各认定类型的数量
        int sa01 = toInt(map1.get("count"));
        int sa02 = toInt(map2.get("count"));
        int sa03 = toInt(map3.get("count"));

        //各认定类型的金额
        int sa01C = toInt(map1.get("total"));
        int sa02C = toInt(map2.get("total"));
        int sa03C = toInt(map3.get("total"));

        String saText = ConsDataHandler.textFor13StandardAffirm("报告按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
        dataMap.put(t1, saText);
    }
}
