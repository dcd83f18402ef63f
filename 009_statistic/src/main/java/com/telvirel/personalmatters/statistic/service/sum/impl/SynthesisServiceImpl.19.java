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
 * Builds the business-situation part of the statistics from mapper queries and system codes.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {


    @Autowired
    private SynthesisMapper synthesisMapper;


    @Autowired
    private SysCodeMapper sysCodeMapper;


    /**
     * Fills dataMap with business-situation counts, shares, grouped stats and text for the cadres
     * matched by param. total is the denominator only for the overall share. dataMap is a
     * ConcurrentHashMap, which rejects null values, so everything put here must be non-null.
     */
    @Override
    public void consBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
        // Works on a copy, so the groupBy, relation and capital keys set below never reach the
        // caller's param map.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        // Only the "t_i" prefix goes through addVersion; any other prefix queries with the plain
        // copy.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;
        //计算经商办企业人数、经商办企业占比
        List<Map<String, Object>> businessSituation = synthesisMapper.getBusinessSituation(t_queryParam);
        int t_cadreNumBusiness = 0;
        if (businessSituation.size() > 0) {
            t_cadreNumBusiness = ConsDataHandler.objToInt(businessSituation.get(0).get("count"));
        }
        String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);
        dataMap.put("cadreNumBusiness", t_cadreNumBusiness);
        dataMap.put("cadreRateBusiness", t_cadreRateBusiness);
        if (t_cadreNumBusiness >= 0) {
            // One map serves every grouping and each call reads whatever groupBy is set at that
            // moment, so each put must stay directly before its query.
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
            String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            // Grouping by version runs only when version is non-blank and versions is present;
            // otherwise null is passed for that grouping.
            if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getBusinessSituation(t_queryParam);
            }
            dataMap.put("cadreNumBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(
                    t_queryParam,
                    t_groupByA0501B,
                    t_groupByJobLevel,
                    t_groupByUnitType,
                    t_groupByVersions,
                    t_groupByPolitic,
                    t_groupByOnJob,
                    t_groupByBiaoQian,
                    false)));
            // Cleared so the count below comes back as one ungrouped row.
            t_queryParam.remove("groupBy");
            List<SysCodeListDto> bizType = sysCodeMapper.getListSysCodeByTypeFlag("bizType");
            // get(0) expects the count query to return at least one row; an empty list throws
            // IndexOutOfBoundsException. The same holds for every get(0) below.
            int t_cadreBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCount", t_cadreBusinessCount);
            t_queryParam.put("groupBy", "business_type");
            List<Map<String, Object>> t_groupByBizType = synthesisMapper.getBusinessCount(t_queryParam);
            StringBuilder t_cadreBusinessTypeCount = new StringBuilder();
            List<Map<String, Object>> nBiz = new ArrayList<>();
            for (Map<String, Object> t_data : t_groupByBizType) {
                String column = (String) t_data.get("column");
                // The sort key is the codeSort of the bizType code equal to the column. Columns
                // with no match get 999, so they land after listed codes with a lower sort.
                Optional<SysCodeListDto> first = bizType.stream().filter(k -> k.getCode().equals(column)).findFirst();
                if (first.isPresent()) {
                    t_data.put("sort", first.get().getCodeSort());
                } else {
                    t_data.put("sort", 999);
                }
                nBiz.add(t_data);
            }
            // Ascending by sort. Collections.sort is stable, so entries with equal sort keep query
            // order. Each sort value must print as an integer or parseInt throws.
            Collections.sort(nBiz, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> arg0, Map<String, Object> arg1) {
                    Integer arg0Code = Integer.parseInt(String.valueOf(arg0.get("sort")));
                    Integer arg1Code = Integer.parseInt(String.valueOf(arg1.get("sort")));
                    return arg0Code - arg1Code;
                }
            });
            for (Map<String, Object> t_data : nBiz) {
                String flag = (String) t_data.get("column");
                // Blank columns and the literal text "null" are skipped, so enterprises without a
                // business type add nothing. Each kept entry does one more code lookup and appends
                // name, count and "家，". A type with 3 enterprises adds its name then "3家，".
                if (StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
                    t_cadreBusinessTypeCount.append(sysCodeMapper.getByTypeFlagAndCode("bizType", (String) t_data.get("column"), null).getCodeName())
                            .append(t_data.get("count")).append("家，");
                }
            }
            String strCadreBusinessTypeCount = addAmong(ConsDataHandler.replaceLast(t_cadreBusinessTypeCount.toString(), "。"));
            // Cleared because getBusinessCount above ran grouped by business_type.
            t_queryParam.remove("groupBy");
            // Holding and position detail is appended only when at least one enterprise is
            // counted; otherwise the text is the type list alone.
            if (t_cadreBusinessCount > 0) {
                //占股
                Map<String, Object> countMap = null;
                // Each state flag is put, queried and removed before the next, so the three
                // filters never combine in one query. A flag left in place would narrow every
                // later count, including the spouse and children ones.
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");
                //在任
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");
                //既占股又在职
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                // The overall sentence has no lead-in. The spouse, children and other-person
                // sentences start with "其中，" so they read as parts of it.
                String bizNewText = ConsDataHandler.textFor13_1_2023("", "配偶、子女及其配偶", shareHolderBasicCount, shareHolderCount,
                        positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount);
                strCadreBusinessTypeCount += bizNewText;
            }
            dataMap.put("cadreBusinessTypeCount", strCadreBusinessTypeCount);
            //配偶
            t_queryParam.remove("interestState");
            t_queryParam.put("relationPo", true);
            // The same filtered query runs twice, once for enterprise rows (rowCnt) and once for
            // people (basicCnt).
            int cadreBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCountForSpouse", cadreBusinessCountForSpouse);
            int cadreNumBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumBusinessForSpouse", cadreNumBusinessForSpouse);
            // An empty string rather than null keeps the key present when there is nothing to
            // report.
            String strCadreBusinessTypeCountPo = "";
            // The spouse detail is gated on the enterprise count (rowCnt), while the children and
            // other-person details below are gated on the person count (basicCnt).
            if (cadreBusinessCountForSpouse > 0) {
                //配偶占股
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                //配偶在任
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                //配偶既占股又在职
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                String bizNewTextSpouse = ConsDataHandler.textFor13_1_2023("其中，", "配偶", shareHolderBasicCountPo, shareHolderCountPo,
                        positionBasicCountPo, positionCountPo, shareHolderAndPositionBasicCountPo, shareHolderAndPositionCountPo);
                strCadreBusinessTypeCountPo += bizNewTextSpouse;
            }
            dataMap.put("cadreBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);
            //子女
            t_queryParam.remove("interestState");
            // Each relation flag is removed before the next is set, so the spouse, children and
            // other-person filters never apply together.
            t_queryParam.remove("relationPo");
            t_queryParam.put("relationZn", true);
            int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumBusinessForChildren", cadreNumBusinessForChildren);
            int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCountForChildren", cadreBusinessCountForChildren);
            String strCadreBusinessTypeCountZn = "";
            if (cadreNumBusinessForChildren > 0) {
                //子女及其配偶占股
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                //子女及其配偶在任
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                //子女及其配偶既占股又在职
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");

                String bizNewTextChild = ConsDataHandler.textFor13_1_2023("其中，", "子女及其配偶", shareHolderBasicCountZn, shareHolderCountZn,
                        positionBasicCountZn, positionCountZn, shareHolderAndPositionBasicCountZn, shareHolderAndPositionCountZn);
                strCadreBusinessTypeCountZn += bizNewTextChild;
            }
            dataMap.put("cadreBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);

            //其他人员
            t_queryParam.remove("interestState");
            t_queryParam.remove("relationZn");
            t_queryParam.put("relationOther", true);
            int cadreNumBusinessForOther = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumBusinessForOther", cadreNumBusinessForOther);
            int cadreBusinessCountForOther = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCountForOther", cadreBusinessCountForOther);
            String strCadreBusinessTypeCountOther = "";
            if (cadreNumBusinessForOther > 0) {
                //其他人员占股
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountOther = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountOther = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                //其他人员在任
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCountOther = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountOther = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                //其他人员既占股又在职
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountOther = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountOther = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");

                String bizNewTextChild = ConsDataHandler.textFor13_1_2023("其中，", "其他人员", shareHolderBasicCountOther, shareHolderCountOther,
                        positionBasicCountOther, positionCountOther, shareHolderAndPositionBasicCountOther, shareHolderAndPositionCountOther);
                strCadreBusinessTypeCountOther += bizNewTextChild;
            }
            dataMap.put("cadreBusinessTypeCountForOther", strCadreBusinessTypeCountOther);
            //按出资额分段统计
            t_queryParam.remove("interestState");
            t_queryParam.remove("relationOther");
            // condition marks the band query and capital carries the band text; both are removed
            // before the top-capital query.
            t_queryParam.put("condition", "capital");
            //0-50
            t_queryParam.put("capital", "capital >= 0 AND capital < 50");
            int t_cadreNumBusinessBetween0And50 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            // Shares here are taken against the number of people with business, not against total
            // as at the top. For example, 3 in this band means 3 of those 12 people, not 3 of all
            // cadres.
            String t_cadreRateBusinessBetween0And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween0And50", t_cadreNumBusinessBetween0And50);
            dataMap.put("cadreRateBusinessBetween0And50", t_cadreRateBusinessBetween0And50);
            //50-100
            t_queryParam.put("capital", "capital >= 50 AND capital < 100");
            int t_cadreNumBusinessBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween50And100", t_cadreNumBusinessBetween50And100);
            dataMap.put("cadreRateBusinessBetween50And100", t_cadreRateBusinessBetween50And100);
            //100-1000
            t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
            int t_cadreNumBusinessBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000);
            dataMap.put("cadreRateBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000);
            //1000-10000
            t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
            int t_cadreNumBusinessBetween1000And10000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000);
            dataMap.put("cadreRateBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000);
            //10000以上
            t_queryParam.put("capital", "capital >= 10000");
            int t_cadreNumBusinessMoreThan10000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000);
            dataMap.put("cadreRateBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000);
            t_queryParam.remove("capital");
            //最高出资额及其单位、职级
            t_queryParam.remove("condition");
            Map<String, Object> t_maxBusinessCadre =  synthesisMapper.getBasicinfoByBusiness(t_queryParam);
            // With no row or no total, "0" and empty strings are stored so these keys are always
            // present.
            if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total") != null) {
                dataMap.put("maxBusiness", handNumber(t_maxBusinessCadre.get("total")));
                dataMap.put("maxBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxBusinessJobLevel", jobLevelOrRankMax);
            } else {
                dataMap.put("maxBusiness", "0");
                dataMap.put("maxBusinessUnit", "");
                dataMap.put("maxBusinessJobLevel", "");
            }
        }
        // Runs whether or not the branch above ran, once for each code "0" to "3", each writing
        // its own BusinessGFText key. It gets the query map after the temporary keys above have
        // been removed.
        handle131sa(t_queryParam, dataMap, "0", "BusinessGFText1");
        handle131sa(t_queryParam, dataMap, "1", "BusinessGFText2");
        handle131sa(t_queryParam, dataMap, "2", "BusinessGFText3");
        handle131sa(t_queryParam, dataMap, "3", "BusinessGFText4");
    }

    /**
     * Returns 0 for null. Any other value must print as a plain integer, or parseInt throws
     * NumberFormatException.
     */
    private int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        return Integer.parseInt(obj.toString());
    }


}
