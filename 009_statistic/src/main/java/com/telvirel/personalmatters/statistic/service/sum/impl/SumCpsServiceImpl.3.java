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

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Builds the agency-business statistics: totals per relation, per-type and capital-range counts,
 * rates and group-by breakdowns, all written into dataMap under fixed keys.
 */
@Service
public class SumCpsServiceImpl implements SumCpsService {
    @Resource
    private SumCpsMapper sumCpsMapper;

    @Override
    public void consAgencyBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
        // Work on a copy, so the filters put and removed below never reach the caller's param,
        // which is read again for version and passed to the group-by helper.
        Map<String, Object> t_queryParam = new HashMap<>(param);
        //查询所有中间表，用来统计人员担任律师事务所合伙人或者财会顾问、法律顾问等劳务报酬等情况
        //所有的报酬类型列表数据
        List<StaMiddleTableForAgencyBussiness> staMiddleTableForAgencyBussinesses = sumCpsMapper.selectAgencyBussinessListForMiddle(t_queryParam);
        int busagencyLawyer = 0;//律师事务所数量
        int busagencyAccountant = 0;//会计师事务所数量
        int busagencyFinance = 0;//财会咨询公司数量
        int busagencyTax = 0;//税务师事务所数量
        int busagencyAppraisal = 0;//资产评估公司（事务所）数量
        int busagencyBrand = 0;//商标（专利）代理事务所数量
        int busagencyService = 0;//国(境)外有偿社会中介或者法律服务机构
        int busagencyOther = 0;//其他数量
        int onlyShareholderNum_all = 0;//仅持股人员数量
        int onlyManagerNum_all = 0;//仅兼任职务人员数量
        int onlyShareholderCount_all = 0;//仅持股的人次
        int onlyManagerCount_all = 0;//仅兼任职务的人次
        int economicNum_all = 0;//经济类数量大于0的记录数
        int onlyShareholderNum_spouse = 0;//配偶仅持股数量
        int onlyManagerNum_spouse = 0;//配偶仅兼任职务数量
        int onlyShareholderCount_spouse = 0;//配偶仅持股的人次
        int onlyManagerCount_spouse = 0;//配偶仅兼任职务的人次
        int economicNum_spouse = 0;//配偶经济类数量大于0的记录数
        int onlyShareholderNum_child = 0;//子女仅持股人员数量
        int onlyManagerNum_child = 0;//子女仅兼任职务人员数量
        int onlyShareholderCount_child = 0;//子女仅持股的人次
        int onlyManagerCount_child = 0;//子女仅兼任职务的人次
        int economicNum_child = 0;//子女经济类数量大于0的记录数
        int moneyNum0 = 0;//注册资本或者出资额<50的人数
        int moneyNum50 = 0;//注册资本或者出资额[50,100)的人数
        int moneyNum100 = 0;//注册资本或者出资额[100,1000)的人数
        int moneyNum1000 = 0;//注册资本或者出资额[1000,10000)的人数
        int moneyNum10000 = 0;//注册资本或者出资额≥10000的人数
        //1.查询担任法务中介等劳务报酬人数和人次（可能一对多关系）
        //1.1查询总人数和总人次

        StaBusinessWordDto businessCountAll= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int allNum  = businessCountAll.getNum();
        int allCount = businessCountAll.getCount();
        // The flag is set only for this query and removed before the relation filter is added, so
        // the spouse total is not limited to people with both shares and positions.
        t_queryParam.put("shareholderAndPosition","1");//既持股又任职
        StaBusinessWordDto businessCountAllAll= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_all  = businessCountAllAll.getNum();
        int shareholderManagerCount_all = businessCountAllAll.getCount();
        t_queryParam.remove("shareholderAndPosition");

        //1.2查询配偶总人数和总人次
        t_queryParam.put("relationType","spouse");
        StaBusinessWordDto businessCountSpouse= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int  allNum_spouse  = businessCountSpouse.getNum();
        int allCount_spouse = businessCountSpouse.getCount();

        // Each flagged query must run after its unflagged total, because the flag stays in the map
        // until removed.
        t_queryParam.put("shareholderAndPosition","1");//配偶既持股又任职
        StaBusinessWordDto businessCountSpouseAll= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_spouse  = businessCountSpouseAll.getNum();
        int shareholderManagerCount_spouse = businessCountSpouseAll.getCount();
        t_queryParam.remove("shareholderAndPosition");
        //1.3查询子女（含子女配偶）总人数和总人次
        t_queryParam.put("relationType","child");
        StaBusinessWordDto businessCountChild= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int  allNum_child  = businessCountChild.getNum();
        int allCount_child = businessCountChild.getCount();
        t_queryParam.put("shareholderAndPosition","1");//子女及其配偶既持股又任职
        StaBusinessWordDto businessCountChildAll= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_child  = businessCountChildAll.getNum();
        int shareholderManagerCount_child = businessCountChildAll.getCount();


        //去除查询条件，处理其他的数据
        t_queryParam.remove("relationType");
        t_queryParam.remove("shareholderAndPosition");

        for (StaMiddleTableForAgencyBussiness m:staMiddleTableForAgencyBussinesses) {
            //统计各类型的数量
            //判断持股、任职四项数据是否均为空，只要有一个不为零即参与统计
            if (!(m.getBusagencyShareholderNum() == null || m.getBusagencyShareholderNum() == 0)
                    || !(m.getBusagencyShareholderChildNum() == null || m.getBusagencyShareholderChildNum() == 0)
                    || !(m.getBusagencyManagerNum() == null || m.getBusagencyManagerNum() == 0)
                    || !(m.getBusagencyManagerChildNum() == null || m.getBusagencyManagerChildNum() == 0)) {
                //对是否兼任高管进行判断
                if ( m.getBusagencyManagerNum() ==0 && m.getBusagencyManagerChildNum()==0) {
                    // The combined only-shareholder case needs both position fields at zero. Count
                    // adds both share fields, so spouse 2 and child 1 give one person and three
                    // person-times.
                    if ((m.getBusagencyShareholderNum() > 0) || (m.getBusagencyShareholderChildNum() > 0)) {
                        onlyShareholderNum_all++;
                        onlyShareholderCount_all = onlyShareholderCount_all + m.getBusagencyShareholderNum() + m.getBusagencyShareholderChildNum();
                    }
                }
                // Spouse fields are checked on their own, unlike the combined rule above. A record
                // with spouse shares 1, spouse positions 0 and child positions 2 counts here as
                // spouse-only-shareholder, but not in onlyShareholderNum_all.
                if( m.getBusagencyShareholderNum() > 0 && m.getBusagencyManagerNum() ==0){
                    onlyShareholderNum_spouse++;
                    onlyShareholderCount_spouse = onlyShareholderCount_spouse + m.getBusagencyShareholderNum();
                }
                if( m.getBusagencyShareholderChildNum() > 0 && m.getBusagencyManagerChildNum() ==0){
                    onlyShareholderNum_child++;
                    onlyShareholderCount_child = onlyShareholderCount_child + m.getBusagencyShareholderChildNum();
                }

                // Mirror of the shareholder rule: positions only, with both share fields at zero.
                if (m.getBusagencyShareholderNum() == 0 && m.getBusagencyShareholderChildNum() == 0) {
                    if ((m.getBusagencyManagerNum() > 0) || (m.getBusagencyManagerChildNum() > 0)) {
                        onlyManagerNum_all++;
                        onlyManagerCount_all = onlyManagerCount_all + m.getBusagencyManagerNum() + m.getBusagencyManagerChildNum();
                    }
                }

                if(m.getBusagencyManagerNum() >0 && m.getBusagencyShareholderNum()==0) {
                    onlyManagerNum_spouse++;
                    onlyManagerCount_spouse= onlyManagerCount_spouse +m.getBusagencyManagerNum();
                }
                if(m.getBusagencyManagerChildNum() >0 && m.getBusagencyShareholderChildNum()==0) {
                    onlyManagerNum_child++;
                    onlyManagerCount_child= onlyManagerCount_child + m.getBusagencyManagerChildNum();
                }

                // economicNum_all counts the record once even when both spouse and child fields
                // are positive, so it can be less than spouse plus child.
                if ((m.getBusagencyEconomicNum() > 0) || (m.getBusagencyEconomicChildNum() > 0)) {
                    economicNum_all++;
                    if ((m.getBusagencyEconomicNum() > 0)) {
                        economicNum_spouse++;
                    }
                    if ((m.getBusagencyEconomicChildNum() > 0)) {
                        economicNum_child++;
                    }
                }

                //注册资本或者出资额区段人数统计
                Double busInvestTotal = m.getBusagencyInvestTotal();
                // Records with no invest total fall in no range, so the five range counts can add
                // up to less than allNum. Ranges are half-open: 49.99 goes to moneyNum0, 50 and
                // 99.9 to moneyNum50, 100 to moneyNum100, 10000 to moneyNum10000. A NaN matches no
                // branch.
                if(busInvestTotal!=null){
                    if (busInvestTotal<50) {
                        moneyNum0++;
                    } else if (busInvestTotal < 100) {
                        moneyNum50++;
                    } else if (busInvestTotal < 1000) {
                        moneyNum100++;
                    } else if (busInvestTotal < 10000) {
                        moneyNum1000++;
                    } else if (busInvestTotal >= 10000) {
                        moneyNum10000++;
                    }
                }
                // Only positive type counts are added. Zero or negative values leave the total
                // unchanged.
                if(m.getBusagencyLawyer()>0){
                    busagencyLawyer=busagencyLawyer+m.getBusagencyLawyer();
                }
                if(m.getBusagencyAccountant()>0){
                    busagencyAccountant = busagencyAccountant+m.getBusagencyAccountant();
                }
                if(m.getBusagencyFinance()>0){
                    busagencyFinance = busagencyFinance +m.getBusagencyFinance();
                }
                if(m.getBusagencyTax()>0){
                    busagencyTax = busagencyTax + m.getBusagencyTax();
                }
                if(m.getBusagencyAppraisal()>0){
                    busagencyAppraisal = busagencyAppraisal + m.getBusagencyAppraisal();
                }
                if(m.getBusagencyBrand()>0){
                    busagencyBrand = busagencyBrand + m.getBusagencyBrand();
                }
                if(m.getBusagencyService()>0){
                    busagencyService = busagencyService + m.getBusagencyService();
                }
                if(m.getBusagencyOther()>0){
                    busagencyOther = busagencyOther + m.getBusagencyOther();
                }
            }
        }

        //计算各条件的百分比
        String moneyRate0 = ConsDataHandler.getProportion100RemoveZero(moneyNum0, allNum);
        String moneyRate50 = ConsDataHandler.getProportion100RemoveZero(moneyNum50, allNum);
        String moneyRate100 = ConsDataHandler.getProportion100RemoveZero(moneyNum100, allNum);
        String moneyRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyNum1000, allNum);
        String moneyRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyNum10000, allNum);

        // Share of the overall total passed in by the caller.
        String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
        //所有人数
        dataMap.put("cadreNumAgencyBusiness", allNum);
        dataMap.put("cadreRateAgencyBusiness", t_cadreRateBusiness);
        // Also true when allNum is 0, so every key below is always written.
        if (allNum >= 0) {
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            List<Map<String, Object>> t_groupByVersions=null;
            // version is read from the original param, not the working copy.
            String version = param.get("version") != null ? param.get("version").toString() : null;
            // The version grouping runs only with a non-blank version and a versions entry.
            // Otherwise null is passed on.
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                //领取报酬人员中
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            }
            //按职级、政治面貌、单位类型、在职情况、标签等分组统计
            dataMap.put("cadreNumAgencyBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            //去除分组查询条件，处理其他的数据
            t_queryParam.remove("groupBy");
            // allNum is repeated under several keys, and all of them must hold the same value.
            dataMap.put("cadreNumAgencyBusiness0", allNum);
            dataMap.put("cadreNumAgencyBusinessBetween0And50", moneyNum0);
            dataMap.put("cadreRateAgencyBusinessBetween0And50", moneyRate0);
            dataMap.put("cadreNumAgencyBusinessBetween50And100", moneyNum50);
            dataMap.put("cadreRateAgencyBusinessBetween50And100", moneyRate50);
            dataMap.put("cadreNumAgencyBusinessBetween100And1000", moneyNum100);
            dataMap.put("cadreRateAgencyBusinessBetween100And1000", moneyRate100);
            dataMap.put("cadreNumAgencyBusinessBetween1000And10000", moneyNum1000);
            dataMap.put("cadreRateAgencyBusinessBetween1000And10000", moneyRate1000);
            dataMap.put("cadreNumAgencyBusinessMoreThan10000", moneyNum10000);
            dataMap.put("cadreRateAgencyBusinessMoreThan10000", moneyRate10000);

            dataMap.put("cadreNumAgencyBusiness1", allNum);
            dataMap.put("cadreAgencyBusinessCount", allCount);
            //判断是否有记录
            if(allNum==0){
                // The empty string keeps the key present when no one qualifies.
                dataMap.put("cadreAgencyBusinessTypeCount", "");
            }else{
                // Each present type ends in "户，", and the whole text then goes through replaceLast
                // with "。". With allNum above 0 but every type total at 0, the text is empty.
                StringBuffer bizTypeTemp = new StringBuffer();
                if (busagencyLawyer > 0) {
                    bizTypeTemp.append("律师事务所").append(busagencyLawyer).append("户，");
                }
                if (busagencyAccountant > 0) {
                    bizTypeTemp.append("会计师（审计师）事务所").append(busagencyAccountant).append("户，");
                }
                if (busagencyFinance > 0) {
                    bizTypeTemp.append("财会咨询公司").append(busagencyFinance).append("户，");
                }
                if (busagencyTax > 0) {
                    bizTypeTemp.append("税务师事务所").append(busagencyTax).append("户，");
                }
                if (busagencyAppraisal > 0) {
                    bizTypeTemp.append("资产评估公司（事务所）").append(busagencyAppraisal).append("户，");
                }
                if (busagencyBrand > 0) {
                    bizTypeTemp.append("商标（专利）代理事务所").append(busagencyBrand).append("户，");}
                if (busagencyService > 0) {
                    bizTypeTemp.append("国（境）外有偿社会中介或者法律服务机构").append(busagencyService).append("户，");
                }
                if (busagencyOther > 0) {
                    bizTypeTemp.append("其他").append(busagencyOther).append("户，");
                }

                String bizTypeText = addAmong(ConsDataHandler.replaceLast(bizTypeTemp.toString(), "。"));
                // Argument order is prefix, subject, only-shareholder num and count, only-position
                // num and count, both num and count, economic count. The "both" figures come from
                // the flagged query, the rest from the loop.
                String bizNewText  = ConsDataHandler.textFor13_2( "","配偶、子女及其配偶",onlyShareholderNum_all,
                        onlyShareholderCount_all,   onlyManagerNum_all, onlyManagerCount_all,shareholderManagerNum_all,shareholderManagerCount_all,economicNum_all );
                dataMap.put("cadreAgencyBusinessTypeCount", bizTypeText + bizNewText);
            }

            dataMap.put("cadreNumAgencyBusiness2", allNum);
            dataMap.put("cadreNumAgencyBusinessForSpouse", allNum_spouse);
            dataMap.put("cadreAgencyBusinessCountForSpouse", allCount_spouse);
            //判断是否有记录
            if(allNum_spouse==0){
                dataMap.put("cadreAgencyBusinessTypeCountForSpouse", "");
            }else{
                // Spouse and child texts start with "其中，", while the combined text has an empty
                // prefix.
                String bizNewTextSpouse  = ConsDataHandler.textFor13_2( "其中，","配偶",onlyShareholderNum_spouse,
                        onlyShareholderCount_spouse,  onlyManagerNum_spouse, onlyManagerCount_spouse,shareholderManagerNum_spouse,shareholderManagerCount_spouse ,economicNum_spouse );
                dataMap.put("cadreAgencyBusinessTypeCountForSpouse", bizNewTextSpouse);

            }
            dataMap.put("cadreNumAgencyBusiness3", allNum);
            dataMap.put("cadreNumAgencyBusinessForChildren", allNum_child);
            dataMap.put("cadreAgencyBusinessCountForChildren", allCount_child);

            //判断子女是否有记录（子女及其配偶）
            if(allNum_child==0){
                dataMap.put("cadreAgencyBusinessTypeCountForChildren", "");
            }else{
                String bizNewTextChild  = ConsDataHandler.textFor13_2( "其中，","子女及其配偶",onlyShareholderNum_child,
                        onlyShareholderCount_child,  onlyManagerNum_child, onlyManagerCount_child,shareholderManagerNum_child,shareholderManagerCount_child, economicNum_child );
                dataMap.put("cadreAgencyBusinessTypeCountForChildren",bizNewTextChild);
            }
            // groupBy and relation filters are gone by now, so this query runs on the base
            // conditions only.
            Map<String, Object> t_maxBusinessCadre = sumCpsMapper.getBasicinfoByAgencyBusiness(t_queryParam);
            // A null, empty or total-less result writes "0" and empty strings instead of leaving
            // the keys unset.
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

    }

}
