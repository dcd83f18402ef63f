package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the agency-business section of the statistics: counts, rates and sentence text are
 * written into the caller's dataMap under fixed keys.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

    @Autowired
    private SynthesisMapper synthesisMapper;
    @Autowired
    private SysCodeMapper sysCodeMapper;

    @Override
    public void consAgencyBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
        // Work on a copy so the groupBy, state and relation keys set below never reach the
        // caller's param map.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        // Only when prefix is "t_i" is the copy replaced by what addVersion returns. The version
        // and versions keys checked below come from this map.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;
        //经商办企业情况人数
        List<Map<String, Object>> agencyBusinessSituation = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
        // Stays 0 when the query returns no rows, so the rate and the capital-bucket rates below
        // divide by 0.
        int t_cadreNumBusiness = 0;
        if (agencyBusinessSituation.size() > 0)
            // 经商办企业数量
            t_cadreNumBusiness = ConsDataHandler.objToInt(agencyBusinessSituation.get(0).get("count"));
        // 经商办企业比例
        String cadreRateAgencyBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);
        dataMap.put("cadreNumAgencyBusiness", t_cadreNumBusiness);
        dataMap.put("cadreRateAgencyBusiness", cadreRateAgencyBusiness);
        if (t_cadreNumBusiness >= 0) {
            // All these queries share the groupBy key. Each put must come right before its own
            // query, because the next put overwrites it.
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            // The version breakdown is queried only when version is non-blank and versions is
            // present. Otherwise null is passed in its place.
            String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version)) {
                if (t_queryParam.get("versions") != null) {
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersions = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
                }
            }
            dataMap.put("cadreNumAgencyBusinessJobLevelUnitTypePoliticOnJob", this.addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,false)));
            /*----------------------经商办企业家数---------------------*/
            t_queryParam.remove("groupBy");
            //查出数据字典的所有企业类别
            List<SysCodeListDto> agencyType = sysCodeMapper.getListSysCodeByTypeFlag("agencyType");
            //第13问相关
            int cadreAgencyBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            // Counting below relies on the state-count query always returning at least one row,
            // since get(0) is read without a size check.
            dataMap.put("cadreAgencyBusinessCount", cadreAgencyBusinessCount);

            //经商办企业家数
            t_queryParam.put("groupBy", "agency_type");
            List<Map<String, Object>> groupByAgencyType = synthesisMapper.getAgencyBusinessCount(t_queryParam);
            StringBuilder cadreAgencyBusinessTypeCount = new StringBuilder();
            //处理成具体的企业类型
            List<Map<String, Object>> nAgency = new ArrayList<>();
            // Tag each row with its dictionary codeSort so the sentence follows dictionary order.
            // Codes not in the dictionary get 999 and sort after any entry whose codeSort is below
            // that.
            for (Map<String, Object> t_data : groupByAgencyType) {
                //字典表的code
                String column = (String) t_data.get("column");
                //过滤出对应标志的数据字典
                Optional<SysCodeListDto> first = agencyType.stream().filter(k -> k.getCode().equals(column)).findFirst();
                if (first.isPresent()) {
                    SysCodeListDto sysCodeListDto = first.get();
                    // The comparator parses this value, so each dictionary entry matched here must
                    // carry a codeSort.
                    Integer codeSort = sysCodeListDto.getCodeSort();
                    t_data.put("sort", codeSort);
                } else {
                    t_data.put("sort", 999);
                }
                nAgency.add(t_data);
            }
            //根据排序字段，对返回对list进行排序
            Collections.sort(nAgency, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    // Ascending by sort, for example 2 and 5 give -3, so 2 comes first.
                    // Collections.sort is stable, so equal sort values keep the query order.
                    Integer type1 = Integer.parseInt(String.valueOf(o1.get("sort")));
                    Integer type2 = Integer.parseInt(String.valueOf(o2.get("sort")));
                    int i = type1 - type2;
                    return i;
                }
            });
            for (Map<String, Object> t_data : nAgency) {
                String flag = (String) t_data.get("column");
                // Rows whose column is blank or the literal text "null" are left out of the
                // sentence, and so are their counts.
                if (StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
                    // Each part reads as the dictionary name, then the count, then "家，". The
                    // trailing comma is later replaced with "。".
                    cadreAgencyBusinessTypeCount.append(sysCodeMapper.getByTypeFlagAndCode("agencyType", (String) t_data.get("column"), null).getCodeName()).append(t_data.get("count")).append("家，");
                }
            }

            //去掉最后一个逗号，加上句号
            String strCadreBusinessTypeCount = addAmong(ConsDataHandler.replaceLast(cadreAgencyBusinessTypeCount.toString(), "。"));
            // Clear groupBy so the state counts below return one aggregate row, not one row per
            // type.
            t_queryParam.remove("groupBy");
            //拼上入股等情况
            if (cadreAgencyBusinessCount > 0) {
                // Only one of shareholderState, positionState and shareholderAndPosition is set at
                // a time. Each is removed before the next, so every query applies exactly one
                // filter.
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                //组装文本
                String bizNewText = ConsDataHandler.textFor13_2_2023("", "配偶、子女及其配偶", shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount);
                // The shareholding and position text is appended after the type list, and only
                // when at least one row exists.
                strCadreBusinessTypeCount = strCadreBusinessTypeCount + bizNewText;
            }
            dataMap.put("cadreAgencyBusinessTypeCount", strCadreBusinessTypeCount);
            // Drops any interestState that came from the caller's param before the spouse queries.
            t_queryParam.remove("interestState");

            // relationPo limits the state counts to spouses. It must be removed before relationZn
            // is set, or both filters would apply.
            t_queryParam.put("relationPo", true);
            // 经商办企业人数
            int cadreAgencyBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreAgencyBusinessCountForSpouse", cadreAgencyBusinessCountForSpouse);
            // The same query as above, run again to read basicCnt instead of rowCnt.
            int cadreNumAgencyBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumAgencyBusinessForSpouse", cadreNumAgencyBusinessForSpouse);
            // Stays empty when no spouse rows exist, so the key is always present.
            String strCadreBusinessTypeCountPo = "";
            if (cadreAgencyBusinessCountForSpouse > 0) {
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int positionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                //组装文本
                String bizNewTextSpouse = ConsDataHandler.textFor13_2_2023("其中，", "配偶", shareHolderBasicCountPo,shareHolderCountPo,positionBasicCountPo,positionCountPo,shareHolderAndPositionBasicCountPo,shareHolderAndPositionCountPo);
                strCadreBusinessTypeCountPo =  strCadreBusinessTypeCountPo + bizNewTextSpouse ;
            }
            dataMap.put("cadreAgencyBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);
            t_queryParam.remove("interestState");
            t_queryParam.remove("relationPo");

            // relationZn limits the following counts to children and their spouses until it is
            // removed after the child text.
            t_queryParam.put("relationZn", true);
            int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumAgencyBusinessForChildren", cadreNumBusinessForChildren);
            int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreAgencyBusinessCountForChildren", cadreBusinessCountForChildren);

            /*----------------------经商办企业家数---------------------*/
            //经商办企业家数
            t_queryParam.put("groupBy", "agency_type");
            List<Map<String, Object>> groupByAgencyType2 = synthesisMapper.getAgencyBusinessCount(t_queryParam);
            StringBuilder cadreBusinessTypeCount = new StringBuilder();
            List<Map<String, Object>> nAgency2 = new ArrayList<>();
            for (Map<String, Object> t_data : groupByAgencyType2) {
                //字典表的code
                String column = (String) t_data.get("column");
                //过滤出对应标志的数据字典
                Optional<SysCodeListDto> first = agencyType.stream().filter(k -> k.getCode().equals(column)).findFirst();
                if (first.isPresent()) {
                    SysCodeListDto sysCodeListDto = first.get();
                    Integer codeSort = sysCodeListDto.getCodeSort();
                    t_data.put("sort", codeSort);
                } else {
                    t_data.put("sort", 999);
                }
                nAgency2.add(t_data);
            }
            //根据排序字段，对返回对list进行排序
            Collections.sort(nAgency2, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    Integer type1 = Integer.parseInt(String.valueOf(o1.get("sort")));
                    Integer type2 = Integer.parseInt(String.valueOf(o2.get("sort")));
                    int i = type1 - type2;
                    return i;
                }
            });
            for (Map<String, Object> t_data : nAgency2) {
                String flag = (String) t_data.get("column");
                if (StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
                    cadreBusinessTypeCount.append(sysCodeMapper.getByTypeFlagAndCode("agencyType", (String) t_data.get("column"), null).getCodeName()).append(t_data.get("count")).append("家，");
                }
            }
            String strCadreBusinessTypeCountZn = "";
            t_queryParam.remove("groupBy");
            // The child text is gated on the person count (basicCnt), while the spouse text is
            // gated on the row count.
            if (cadreNumBusinessForChildren > 0) {
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int positionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                //组装文本
                String bizNewTextChild = ConsDataHandler.textFor13_2_2023("其中，", "子女及其配偶", shareHolderBasicCountZn,shareHolderCountZn,positionBasicCountZn,positionCountZn,shareHolderAndPositionBasicCountZn,shareHolderAndPositionCountZn);
                strCadreBusinessTypeCountZn =  strCadreBusinessTypeCountZn + bizNewTextChild ;
            }

            dataMap.put("cadreAgencyBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);
            t_queryParam.remove("interestState");
            t_queryParam.remove("relationZn");

            /*----------------------经商办企业组成分类---------------------*/
            //0-50万
            t_queryParam.put("condition", "capital");
            t_queryParam.put("capital", "capital >= 0 AND capital < 50");
            int t_cadreNumBusinessBetween0And50 = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
            // Bucket rates are relative to the people with agency business, not to total. For
            // example, 3 of 12 is a quarter of the group.
            String t_cadreRateBusinessBetween0And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50, t_cadreNumBusiness);
            dataMap.put("cadreNumAgencyBusinessBetween0And50", t_cadreNumBusinessBetween0And50);
            dataMap.put("cadreRateAgencyBusinessBetween0And50", t_cadreRateBusinessBetween0And50);
            //50-100万
            t_queryParam.put("capital", "capital >= 50 AND capital < 100");
            int t_cadreNumBusinessBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100, t_cadreNumBusiness);
            dataMap.put("cadreNumAgencyBusinessBetween50And100", t_cadreNumBusinessBetween50And100);
            dataMap.put("cadreRateAgencyBusinessBetween50And100", t_cadreRateBusinessBetween50And100);
            //100-1000万
            t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
            int t_cadreNumBusinessBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000, t_cadreNumBusiness);
            dataMap.put("cadreNumAgencyBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000);
            dataMap.put("cadreRateAgencyBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000);
            //1000-10000万
            t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
            int t_cadreNumBusinessBetween1000And10000 = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000, t_cadreNumBusiness);
            dataMap.put("cadreNumAgencyBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000);
            dataMap.put("cadreRateAgencyBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000);
            //10000万以上
            t_queryParam.put("capital", "capital >= 10000");
            int t_cadreNumBusinessMoreThan10000 = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000, t_cadreNumBusiness);
            dataMap.put("cadreNumAgencyBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000);
            dataMap.put("cadreRateAgencyBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000);
            t_queryParam.remove("capital");
            t_queryParam.remove("condition");

            // Runs with groupBy, capital, state and relation keys all removed, so it applies only
            // the base filters.
            Map<String, Object> t_maxBusinessCadre = synthesisMapper.getBasicinfoByAgencyBusiness(t_queryParam);
            if (null != t_maxBusinessCadre&&!t_maxBusinessCadre.isEmpty()&&t_maxBusinessCadre.get("total")!=null) {
                dataMap.put("maxAgencyBusiness", handNumber(t_maxBusinessCadre.get("total")));
                // work_unit must be non-null here, since dataMap rejects null values.
                dataMap.put("maxAgencyBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxAgencyBusinessJobLevel",jobLevelOrRankMax);
            }else {
                // The defaults keep all three max keys present when no row or no total comes back.
                dataMap.put("maxAgencyBusiness", "0");
                dataMap.put("maxAgencyBusinessUnit", "");
                dataMap.put("maxAgencyBusinessJobLevel", "");
            }
        }
        //13.2
        this.handle132sa(t_queryParam, dataMap, "0", "AgencyBusinessGF1");
        this.handle132sa(t_queryParam, dataMap, "1", "AgencyBusinessGF2");
        this.handle132sa(t_queryParam, dataMap, "2", "AgencyBusinessGF3");
    }
}
