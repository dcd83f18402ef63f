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

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SumCpsServiceImpl implements SumCpsService
{

    @Resource
    private SumCpsMapper sumCpsMapper;

    /**
     * 领导干部配偶、子女及其配偶经商办企业情况
     */
    @Override
    public void consBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int total)
    {
        // Works on a copy so the filter keys put and removed below never reach the caller's map.
        // param itself is still read later for version and versions.
        Map<String, Object> t_queryParam = new HashMap<String, Object>(param);
        List<StaMiddleTableForBussiness> staMiddleTableForBussinesses = sumCpsMapper.selectBussinessListForMiddle(t_queryParam);

        //经营实体
        int busShares = 0;
        int busRespon = 0;
        int busCircle = 0;
        int busPropriet = 0;
        int busPartner = 0;
        int busExit = 0;
        int busOther = 0;

        int onlyShareholderNum_all = 0;
        int onlyManagerNum_all = 0;
        int onlyShareholderCount_all = 0;
        int onlyManagerCount_all = 0;
        int economicNum_all = 0;
        int onlyShareholderNum_spouse = 0;
        int onlyManagerNum_spouse = 0;
        int onlyShareholderCount_spouse = 0;
        int onlyManagerCount_spouse = 0;
        int economicNum_spouse = 0;
        int onlyShareholderNum_child = 0;
        int onlyManagerNum_child = 0;
        int onlyShareholderCount_child = 0;
        int onlyManagerCount_child = 0;
        int economicNum_child = 0;

        //投资金额区间
        int moneyNum0 = 0;
        int moneyNum50 = 0;
        int moneyNum100 = 0;
        int moneyNum1000 = 0;
        int moneyNum10000 = 0;

        StaBusinessWordDto businessCountAll = sumCpsMapper.getBusinessCount(t_queryParam);
        int allNum = businessCountAll.getNum();
        int allCount = businessCountAll.getCount();
        // shareholderAndPosition is added for one query and removed at once, so the next plain
        // count for a relation is not narrowed by it.
        t_queryParam.put("shareholderAndPosition", "1");
        StaBusinessWordDto businessCountAllAll = sumCpsMapper.getBusinessCount(t_queryParam);
        int shareholderManagerNum_all = businessCountAllAll.getNum();
        int shareholderManagerCount_all = businessCountAllAll.getCount();
        t_queryParam.remove("shareholderAndPosition");

        // relationType stays set through both spouse queries and is overwritten, not removed, for
        // the child queries. It is removed only after the child queries, before the unfiltered
        // loop and grouping.
        t_queryParam.put("relationType", "spouse");
        StaBusinessWordDto businessCountSpouse = sumCpsMapper.getBusinessCount(t_queryParam);
        int allNum_spouse = businessCountSpouse.getNum();
        int allCount_spouse = businessCountSpouse.getCount();
        t_queryParam.put("shareholderAndPosition", "1");
        StaBusinessWordDto businessCountSpouseAll = sumCpsMapper.getBusinessCount(t_queryParam);
        int shareholderManagerNum_spouse = businessCountSpouseAll.getNum();
        int shareholderManagerCount_spouse = businessCountSpouseAll.getCount();
        t_queryParam.remove("shareholderAndPosition");

        t_queryParam.put("relationType", "child");
        StaBusinessWordDto businessCountChild = sumCpsMapper.getBusinessCount(t_queryParam);
        int allNum_child = businessCountChild.getNum();
        int allCount_child = businessCountChild.getCount();
        t_queryParam.put("shareholderAndPosition", "1");
        StaBusinessWordDto businessCountChildAll = sumCpsMapper.getBusinessCount(t_queryParam);
        int shareholderManagerNum_child = businessCountChildAll.getNum();
        int shareholderManagerCount_child = businessCountChildAll.getCount();
        t_queryParam.remove("shareholderAndPosition");

        // relationType must be gone before the group-by and most-business queries, or they would
        // cover children only.
        t_queryParam.remove("relationType");
        for (StaMiddleTableForBussiness m : staMiddleTableForBussinesses)
        {
            // Only rows with a non-null, nonzero shareholder or manager number on either side take
            // part in any tally below, including the investment bands and entity types.
            if ((m.getBuscompanyShareholderNum() != null && m.getBuscompanyShareholderNum() != 0)
                || (m.getBuscompanyShareholderChildNum() != null && m.getBuscompanyShareholderChildNum() != 0)
                || (m.getBuscompanyManagerNum() != null && m.getBuscompanyManagerNum() != 0)
                || (m.getBuscompanyManagerChildNum() != null && m.getBuscompanyManagerChildNum() != 0)
            )
            {

                // Combined "only shareholder" test: neither relation holds a manager role and at
                // least one holds shares. The count adds both shareholder numbers, so spouse 2
                // plus child 1 with no managers adds 1 to the number and 3 to the count.
                if (m.getBuscompanyManagerNum() == 0
                    && m.getBuscompanyManagerChildNum() == 0
                    && (m.getBuscompanyShareholderNum() > 0 || m.getBuscompanyShareholderChildNum() > 0)
                )
                {
                    onlyShareholderNum_all++;
                    onlyShareholderCount_all = onlyShareholderCount_all + m.getBuscompanyShareholderNum() + m.getBuscompanyShareholderChildNum();
                }
                // Counted per relation on its own: a spouse shareholder with no spouse manager
                // role counts here even when the child side holds a manager role. Such a row is
                // missed by the combined test above, so the _all figures are not the spouse
                // figures plus the child figures.
                if (m.getBuscompanyShareholderNum() > 0 && m.getBuscompanyManagerNum() == 0)
                {
                    onlyShareholderNum_spouse++;
                    onlyShareholderCount_spouse += m.getBuscompanyShareholderNum();
                }
                if (m.getBuscompanyShareholderChildNum() > 0 && m.getBuscompanyManagerChildNum() == 0)
                {
                    onlyShareholderNum_child++;
                    onlyShareholderCount_child += m.getBuscompanyShareholderChildNum();
                }
                if (m.getBuscompanyShareholderNum() == 0
                    && m.getBuscompanyShareholderChildNum() == 0
                    && (m.getBuscompanyManagerNum() > 0 || m.getBuscompanyManagerChildNum() > 0)
                    && (m.getBuscompanyManagerNum() > 0 || m.getBuscompanyManagerChildNum() > 0)
                )
                {
                    onlyManagerNum_all++;
                    onlyManagerCount_all = onlyManagerCount_all + m.getBuscompanyManagerNum() + m.getBuscompanyManagerChildNum();
                }
                if (m.getBuscompanyManagerNum() > 0 && m.getBuscompanyShareholderNum() == 0)
                {
                    onlyManagerNum_spouse++;
                    onlyManagerCount_spouse += m.getBuscompanyManagerNum();
                }
                if (m.getBuscompanyManagerChildNum() > 0 && m.getBuscompanyShareholderChildNum() == 0)
                {
                    onlyManagerNum_child++;
                    onlyManagerCount_child += m.getBuscompanyManagerChildNum();
                }
                // A row with economic activity on both sides adds 1 to economicNum_all but 1 to
                // each of the spouse and child counters, so the total can be lower than their sum.
                if (m.getBuscompanyEconomicNum() > 0 || m.getBuscompanyEconomicChildNum() > 0)
                {
                    economicNum_all++;
                    if (m.getBuscompanyEconomicNum() > 0)
                    {
                        economicNum_spouse++;
                    }
                    if (m.getBuscompanyEconomicChildNum() > 0)
                    {
                        economicNum_child++;
                    }
                }
                // Bands are half-open: under 50, 50 to under 100, 100 to under 1000, 1000 to under
                // 10000, then 10000 and up. For example, 50.0 lands in moneyNum50 and 9999.9 in
                // moneyNum1000. A null total is not banded, and a negative one falls in the first
                // band.
                Double busInvestTotal = m.getBusInvestTotal();
                if (busInvestTotal != null)
                {
                    if (busInvestTotal < 50.0D)
                    {
                        moneyNum0++;
                    }
                    else if (busInvestTotal < 100.0D)
                    {
                        moneyNum50++;
                    }
                    else if (busInvestTotal < 1000D)
                    {
                        moneyNum100++;
                    }
                    else if (busInvestTotal < 10000D)
                    {
                        moneyNum1000++;
                    }
                    else if (busInvestTotal >= 10000D)
                    {
                        moneyNum10000++;
                    }
                }


                // Only positive entity-type counts are added, and one row may add to several
                // types.
                if (m.getBusShares() > 0)
                {
                    busShares += m.getBusShares();
                }
                if (m.getBusRespon() > 0)
                {
                    busRespon += m.getBusRespon();
                }
                if (m.getBusCircle() > 0)
                {
                    busCircle += m.getBusCircle();
                }
                if (m.getBusPropriet() > 0)
                {
                    busPropriet += m.getBusPropriet();
                }
                if (m.getBusPartner() > 0)
                {
                    busPartner += m.getBusPartner();
                }
                if (m.getBusExit() > 0)
                {
                    busExit += m.getBusExit();
                }
                if (m.getBusOther() > 0)
                {
                    busOther += m.getBusOther();
                }
            }
        }
        // Every band rate divides by allNum from getBusinessCount, not by the number of rows
        // looped over above.
        String moneyRate0 = ConsDataHandler.getProportion100RemoveZero(moneyNum0, allNum);
        String moneyRate50 = ConsDataHandler.getProportion100RemoveZero(moneyNum50, allNum);
        String moneyRate100 = ConsDataHandler.getProportion100RemoveZero(moneyNum100, allNum);
        String moneyRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyNum1000, allNum);
        String moneyRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyNum10000, allNum);

        // The share of cadres with business is taken against the total supplied by the caller.
        String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
        dataMap.put("cadreNumBusiness", allNum);
        dataMap.put("cadreRateBusiness", t_cadreRateBusiness);
        if (allNum >= 0)
        {
            // Each put replaces the previous groupBy, so every getBusinessSituation call sees
            // exactly one grouping.
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getBusinessSituation(t_queryParam);
            String version = param.get("version") == null ? null : param.get("version").toString();
            List<Map<String, Object>> t_groupByVersions = null;
            // Grouping by version runs only when version is non-blank and versions is present;
            // otherwise null is passed on in its place.
            if (StringUtils.isNotBlank(version) && param.get("versions") != null)
            {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getBusinessSituation(t_queryParam);
            }

            dataMap.put("cadreNumBusinessJobLevelUnitTypePoliticOnJob", this.addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));
            // groupBy is cleared so the most-business query below runs without it.
            t_queryParam.remove("groupBy");

            dataMap.put("cadreNumBusiness0", allNum);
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

            dataMap.put("cadreNumBusiness1", allNum);
            dataMap.put("cadreBusinessCount", allCount);
            // An empty string is written rather than omitting the key, so cadreBusinessTypeCount
            // is always present.
            if (allNum == 0)
            {
                dataMap.put("cadreBusinessTypeCount", "");
            }
            else
            {
                // Types are listed in this fixed order, each followed by its number of 户. Types
                // with a zero total are left out, so the text can be empty even when allNum is
                // positive.
                StringBuffer bizTypeTemp = new StringBuffer();
                if (busShares > 0)
                {
                    bizTypeTemp.append("股份有限公司").append(busShares).append("户，");
                }
                if (busRespon > 0)
                {
                    bizTypeTemp.append("有限责任公司").append(busRespon).append("户，");
                }
                if (busCircle > 0)
                {
                    bizTypeTemp.append("个体工商户").append(busCircle).append("户，");
                }
                if (busPropriet > 0)
                {
                    bizTypeTemp.append("个人独资企业").append(busPropriet).append("户，");
                }
                if (busPartner > 0)
                {
                    bizTypeTemp.append("合伙企业").append(busPartner).append("户，");
                }
                if (busExit > 0)
                {
                    bizTypeTemp.append("国（境）外企业").append(busExit).append("户，");
                }
                if (busOther > 0)
                {
                    bizTypeTemp.append("其他").append(busOther).append("户，");
                }
                // The type list and the combined roles sentence are joined into one value.
                String bizTypeText = this.addAmong(ConsDataHandler.replaceLast(bizTypeTemp.toString(), "。"));
                String bizNewText = ConsDataHandler.textFor13_1("", "配偶、子女及其配偶", onlyShareholderNum_all, onlyShareholderCount_all, onlyManagerNum_all, onlyManagerCount_all, shareholderManagerNum_all, shareholderManagerCount_all, economicNum_all);
                dataMap.put("cadreBusinessTypeCount", bizTypeText + bizNewText);
            }
            dataMap.put("cadreNumBusiness2", allNum);
            dataMap.put("cadreNumBusinessForSpouse", allNum_spouse);
            dataMap.put("cadreBusinessCountForSpouse", allCount_spouse);
            if (allNum_spouse == 0)
            {
                dataMap.put("cadreBusinessTypeCountForSpouse", "");
            }
            else
            {
                // The spouse and child sentences start with 其中， because they follow the combined
                // sentence. The combined one passes an empty prefix.
                String bizNewTextSpouse = ConsDataHandler.textFor13_1("其中，", "配偶", onlyShareholderNum_spouse, onlyShareholderCount_spouse, onlyManagerNum_spouse, onlyManagerCount_spouse, shareholderManagerNum_spouse, shareholderManagerCount_spouse, economicNum_spouse);
                dataMap.put("cadreBusinessTypeCountForSpouse", bizNewTextSpouse);
            }

            dataMap.put("cadreNumBusiness3", allNum);
            dataMap.put("cadreNumBusinessForChildren", allNum_child);
            dataMap.put("cadreBusinessCountForChildren", allCount_child);
            if (allNum_child == 0)
            {
                dataMap.put("cadreBusinessTypeCountForChildren", "");
            }
            else
            {
                String bizNewTextChild = ConsDataHandler.textFor13_1("其中，", "子女及其配偶", onlyShareholderNum_child, onlyShareholderCount_child, onlyManagerNum_child, onlyManagerCount_child, shareholderManagerNum_child, shareholderManagerCount_child, economicNum_child);
                dataMap.put("cadreBusinessTypeCountForChildren", bizNewTextChild);
            }

            // With no row, an empty row or no total, the defaults are "0" for the count and empty
            // strings for the unit and job level.
            Map<String, Object> t_maxBusinessCadre = sumCpsMapper.getBasicinfoByBusiness(t_queryParam);
            if (null == t_maxBusinessCadre
                || true == t_maxBusinessCadre.isEmpty()
                || t_maxBusinessCadre.get("total") == null
            )
            {
                dataMap.put("maxBusiness", "0");
                dataMap.put("maxBusinessUnit", "");
                dataMap.put("maxBusinessJobLevel", "");
            }
            else
            {
                dataMap.put("maxBusiness", this.handNumber(t_maxBusinessCadre.get("total")));
                dataMap.put("maxBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                // Job level and rank are both read as strings from the row and combined into a
                // single label.
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxBusinessJobLevel", jobLevelOrRankMax);
            }

        }
    }

}
