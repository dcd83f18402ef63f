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
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SynthesisServiceImpl implements SynthesisService {

    @Autowired
    private SynthesisMapper synthesisMapper;

    @Autowired
    private SysCodeMapper sysCodeMapper;

    @Override
    public void consBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
        // Work on a copy so the groupBy, state, relation and capital keys added below never touch
        // the caller's param.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        // The ungrouped query must return at least one row. An empty list throws here, before
        // anything is written to dataMap.
        int t_cadreNumBusiness = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);
        dataMap.put("cadreNumBusiness", t_cadreNumBusiness);
        dataMap.put("cadreRateBusiness", t_cadreRateBusiness);
        if (t_cadreNumBusiness >= 0) {
            // 按职级、政治面貌、单位类型、标签、在职状态、职务层次分组统计
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getBusinessSituation(t_queryParam);
            // Read from param, not from the copy. Grouping by version only happens when version is
            // non-blank and versions is present; otherwise null is passed on.
            String version = (param.get("version") != null) ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getBusinessSituation(t_queryParam);
            }
            dataMap.put("cadreNumBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B,
                    t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));

            // Dropped so the count queries that follow run ungrouped and return a single total
            // row.
            t_queryParam.remove("groupBy");

            // 查询字典
            List<SysCodeListDto> bizType = sysCodeMapper.getListSysCodeByTypeFlag("bizType");

            // 按“户”统计干部填报的因私报告事项
            int t_cadreBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCount", t_cadreBusinessCount);

            t_queryParam.put("groupBy", "business_type");
            List<Map<String, Object>> t_groupByBizType = synthesisMapper.getBusinessCount(t_queryParam);
            StringBuilder t_cadreBusinessTypeCount = new StringBuilder();
            List<Map<String, Object>> nBiz = new ArrayList<>();
            // Each row gets a sort key from the dictionary's codeSort. Codes missing from the
            // dictionary get 999, which places them after every code whose codeSort is below 999.
            for (Map<String, Object> t_data : t_groupByBizType) {
                String column =(String) t_data.get("column");
                // 匹配sort
                Optional<SysCodeListDto> first = bizType.stream().filter(k -> k.getCode().equals(column)).findFirst();
                if (first.isPresent()) {
                    t_data.put("sort", first.get().getCodeSort());
                } else {
                    t_data.put("sort", 999);
                }
                nBiz.add(t_data);
            }
            // 升序排列
            Collections.sort(nBiz, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> leftMap, Map<String, Object> rightMap) {
                    // sort goes through String.valueOf and parseInt, so a null codeSort becomes
                    // "null" and throws NumberFormatException.
                    Integer leftCode = Integer.parseInt(String.valueOf(leftMap.get("sort")));
                    Integer rightCode = Integer.parseInt(String.valueOf(rightMap.get("sort")));
                    return leftCode - rightCode;
                }
            });
            for (Map<String, Object> t_data : nBiz) {
                String flag = (String) t_data.get("column");
                // Blank columns and the literal text "null" are skipped. Every other row appends
                // "name + count + 户，", and the trailing comma is replaced afterwards.
                if (StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
                    t_cadreBusinessTypeCount.append(sysCodeMapper.getByTypeFlagAndCode("bizType", (String) t_data.get("column"), null).getCodeName()).append(t_data.get("count")).append("户，");
                }
            }
            // 把最后一个逗号替换为句号
            String strCadreBusinessTypeCount = addAmong(ConsDataHandler.replaceLast(t_cadreBusinessTypeCount.toString(), "。"));
            t_queryParam.remove("groupBy");
            // The shareholder, position and interest detail is added only when at least one record
            // exists. Otherwise the text is just the per-type summary.
            if (t_cadreBusinessCount > 0) {
                Map<String, Object> countMap = null;
                // Each state flag is put, queried and removed before the next one, so every query
                // carries exactly one of shareholderState, positionState or
                // shareholderAndPosition. interestState is left set and is only cleared further
                // down.
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                t_queryParam.put("interestState", "1");
                int interestCount = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
                // 转化数据
                String bizNewText = ConsDataHandler.textFor13_1("", "配偶、子女及其配偶", shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount, interestCount);
                strCadreBusinessTypeCount += bizNewText;
            }
            dataMap.put("cadreBusinessTypeCount", strCadreBusinessTypeCount);

            // Removed whether or not the block above ran, so the spouse queries start without
            // interestState.
            t_queryParam.remove("interestState");
            t_queryParam.put("relationPo", true);
            // The same query runs twice with identical parameters, once to read rowCnt and once to
            // read basicCnt.
            int cadreBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCountForSpouse", cadreBusinessCountForSpouse);
            int cadreNumBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumBusinessForSpouse", cadreNumBusinessForSpouse);
            String strCadreBusinessTypeCountPo = "";
            if (cadreBusinessCountForSpouse > 0) {
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                t_queryParam.put("interestState", "1");
                int interestCountPo = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
                // 转化数据
                String bizNewTextSpouse = ConsDataHandler.textFor13_1("其中，", "配偶", shareHolderBasicCountPo, shareHolderCountPo, positionBasicCountPo, positionCountPo, shareHolderAndPositionBasicCountPo, shareHolderAndPositionCountPo, interestCountPo);
                strCadreBusinessTypeCountPo += bizNewTextSpouse;
            }
            dataMap.put("cadreBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);
            t_queryParam.remove("interestState");
            // relationPo must go before relationZn is set; otherwise the children counts would
            // carry both relation filters.
            t_queryParam.remove("relationPo");
            t_queryParam.put("relationZn", true);
            int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumBusinessForChildren", cadreNumBusinessForChildren);
            int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCountForChildren", cadreBusinessCountForChildren);
            String strCadreBusinessTypeCountZn = "";
            // The children detail is gated on basicCnt, while the spouse detail at the matching
            // step is gated on rowCnt.
            if (cadreNumBusinessForChildren > 0) {
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                t_queryParam.put("interestState", "1");
                int interestCountZn = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
                // 转化数据
                String bizNewTextChild = ConsDataHandler.textFor13_1("其中，", "子女及其配偶", shareHolderBasicCountZn, shareHolderCountZn, positionBasicCountZn, positionCountZn, shareHolderAndPositionBasicCountZn, shareHolderAndPositionCountZn, interestCountZn);
                strCadreBusinessTypeCountZn += bizNewTextChild;
            }
            // From here on relationZn, and interestState when the children block ran, are still
            // set in t_queryParam, so the capital-band and top-cadre queries below run with those
            // filters.
            dataMap.put("cadreBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);

            // 按注册资本区间统计
            // 0-50万
            t_queryParam.put("condition", "capital");
            // capital is passed as a literal condition string. The bands are half-open: 50 falls
            // in the 50–100 band, not 0–50, so no value is counted twice.
            t_queryParam.put("capital", "capital >= 0 AND capital < 50");
            int t_cadreNumBusinessBetween0And50 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            // Band rates are taken against t_cadreNumBusiness, not total. For example, 3 of 12 is
            // measured against 12.
            String t_cadreRateBusinessBetween0And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween0And50", t_cadreNumBusinessBetween0And50);
            dataMap.put("cadreRateBusinessBetween0And50", t_cadreRateBusinessBetween0And50);
            // 50-100万
            t_queryParam.put("capital", "capital >= 50 AND capital < 100");
            int t_cadreNumBusinessBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween50And100", t_cadreNumBusinessBetween50And100);
            dataMap.put("cadreRateBusinessBetween50And100", t_cadreRateBusinessBetween50And100);
            // 100-1000万
            t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
            int t_cadreNumBusinessBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000);
            dataMap.put("cadreRateBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000);
            // 1000-10000万
            t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
            int t_cadreNumBusinessBetween1000And10000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000);
            dataMap.put("cadreRateBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000);
            // 10000万以上
            t_queryParam.put("capital", "capital >= 10000");
            int t_cadreNumBusinessMoreThan10000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000);
            dataMap.put("cadreRateBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000);
            t_queryParam.remove("capital");
            t_queryParam.remove("condition");

            // 填报因私报告事项最多的干部
            Map<String, Object> t_maxBusinessCadre = synthesisMapper.getBasicinfoByBusiness(t_queryParam);
            // When there is no row, an empty row or no total, the three maxBusiness keys still get
            // defaults ("0" and empty strings), so dataMap always holds them.
            if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total") != null) {
                dataMap.put("maxBusiness", handNumber(t_maxBusinessCadre.get("total")));
                dataMap.put("maxBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxBusinessJobLevel", jobLevelOrRankMax);
            }
            else {
                dataMap.put("maxBusiness", "0");
                dataMap.put("maxBusinessUnit", "");
                dataMap.put("maxBusinessJobLevel", "");
            }
        }
    }
}
