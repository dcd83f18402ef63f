package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesisService;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the emigration summary: one total row plus six family-situation groups, each broken down
 * by job level, label, unit type, political status and current post.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * 移居国（境）外汇总
     */
    @Override
    public List<SumRow> getEmigrateSum(final SynthesisQueryDTO synthesisQueryDTO) {
        //最终结果
        List<SumRow> list = Lists.newArrayList();
        // Each returned map is read below under the keys parent, po, yjparent, gnparent, a0501B,
        // rank, unit_type, class_label, a0141 and on_job.
        List<Map<String, Object>> mapList = sumSynthesisMapper.getEmigrateList(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)));

        //合计
        List<Map<String, Object>> jobLevelAll4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevelAll4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevelAll4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQianAll = new LinkedList<>();//标签
        List<Map<String, Object>> unitTypeAll = new LinkedList<>();//单位性质
        List<Map<String, Object>> politicAll = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJobAll = new LinkedList<>();//现任职务
        int sumAll = 0;//数量

        //配偶、子女均已移居国（境）外
        List<Map<String, Object>> jobLevel1_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel1_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel1_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian1 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType1 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic1 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob1 = new LinkedList<>();//现任职务
        int sum1 = 0;//数量

        //配偶及部分子女已移居国（境）外
        List<Map<String, Object>> jobLevel2_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel2_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel2_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian2 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType2 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic2 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob2 = new LinkedList<>();//现任职务
        int sum2 = 0;//数量

        //仅配偶已移居国（境）外
        List<Map<String, Object>> jobLevel3_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel3_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel3_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian3 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType3 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic3 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob3 = new LinkedList<>();//现任职务
        int sum3 = 0;//数量

        //子女均已移居国（境）外（无配偶）
        List<Map<String, Object>> jobLevel4_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel4_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel4_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian4 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType4 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic4 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob4 = new LinkedList<>();//现任职务
        int sum4 = 0;//数量

        //子女均已移居国（境）外（有配偶）
        List<Map<String, Object>> jobLevel5_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel5_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel5_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian5 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType5 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic5 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob5 = new LinkedList<>();//现任职务
        int sum5 = 0;//数量

        //部分子女已移居国（境）外
        List<Map<String, Object>> jobLevel6_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel6_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel6_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian6 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType6 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic6 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob6 = new LinkedList<>();//现任职务
        int sum6 = 0;//数量

        // The six group tests are independent ifs, not else-ifs. A row can land in several groups
        // or in none, so sum1..sum6 need not add up to sumAll.
        for (int i = 0; i < mapList.size(); i++) {
            // A missing value becomes the text "null" here, not an empty string. So when parent
            // and po are both missing, "null".indexOf("null") matches. When po is empty,
            // indexOf("") returns 0 and every containment test on po succeeds.
            String parent = mapList.get(i).get("parent") + "";
            String po = mapList.get(i).get("po") + "";
            String yjparent = mapList.get(i).get("yjparent") + "";
            String gnparent = mapList.get(i).get("gnparent") + "";
            // Every returned row counts toward the total row, whichever groups it falls in.
            sumAll++;
            dataStatistics(mapList, jobLevelAll4Party, jobLevelAll4Institution, jobLevelAll4Enterprise, biaoQianAll, unitTypeAll, politicAll, onJobAll, i);

            // All tests here are substring checks on the raw strings, so "04" and po match
            // anywhere inside the value. For example, parent "01,04" with po "01" and an empty
            // gnparent passes every clause and is counted in group 1.
            if (parent.indexOf(po) > -1
                    && (parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0
                    && gnparent.indexOf("05") < 0
                    && gnparent.indexOf(po) < 0
            ) {
                sum1++;
                dataStatistics(mapList, jobLevel1_4Party, jobLevel1_4Institution, jobLevel1_4Enterprise, biaoQian1, unitType1, politic1, onJob1, i);
            }
            if (parent.indexOf(po) > -1
                    && (yjparent.indexOf("04") > -1 || yjparent.indexOf("05") > -1)
                    && (gnparent.indexOf("04") > -1 || gnparent.indexOf("05") > -1)
                    && yjparent.indexOf(po) > -1
                ) {
                sum2++;
                dataStatistics(mapList, jobLevel2_4Party, jobLevel2_4Institution, jobLevel2_4Enterprise, biaoQian2, unitType2, politic2, onJob2, i);
            }
            // Unlike the other groups, this one needs yjparent to equal po exactly, not just
            // contain it.
            if (yjparent.equals(po)
            ) {
                sum3++;
                dataStatistics(mapList, jobLevel3_4Party, jobLevel3_4Institution, jobLevel3_4Enterprise, biaoQian3, unitType3, politic3, onJob3, i);
            }
            // This test differs from group 1 only in requiring parent not to contain po, so groups
            // 1 and 4 never share a row.
            if (parent.indexOf(po) < 0
                    && (parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0
                    && gnparent.indexOf("05") < 0
                    && gnparent.indexOf(po) < 0
                ) {
                sum4++;
                dataStatistics(mapList, jobLevel4_4Party, jobLevel4_4Institution, jobLevel4_4Enterprise, biaoQian4, unitType4, politic4, onJob4, i);
            }
            // This test is the same as group 1 except that gnparent must contain po. Groups 1 and
            // 5 therefore never share a row.
            if ((parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0
                    && gnparent.indexOf("05") < 0
                    && gnparent.indexOf(po) > -1
                ) {
                sum5++;
                dataStatistics(mapList, jobLevel5_4Party, jobLevel5_4Institution, jobLevel5_4Enterprise, biaoQian5, unitType5, politic5, onJob5, i);
            }
            // This test is the negation of group 2's po clauses with the same 04/05 clauses, so
            // groups 2 and 6 never share a row.
            if ((yjparent.indexOf(po) < 0 || parent.indexOf(po) < 0)
                    && (yjparent.indexOf("04") > -1 || yjparent.indexOf("05") > -1)
                    && (gnparent.indexOf("04") > -1 || gnparent.indexOf("05") > -1)
                ) {
                sum6++;
                dataStatistics(mapList, jobLevel6_4Party, jobLevel6_4Institution, jobLevel6_4Enterprise, biaoQian6, unitType6, politic6, onJob6, i);
            }
        }

        // The merge and transient steps must run only after every row has been counted. mergeData
        // is called for its effect on the passed list. transientList's result is assigned back, so
        // dropping the assignment would leave the unconverted list in the output.
        SumSynthesisUtil.mergeData(jobLevelAll4Party);
        SumSynthesisUtil.mergeData(jobLevelAll4Institution);
        SumSynthesisUtil.mergeData(jobLevelAll4Enterprise);
        politicAll = SumSynthesisUtil.transientList(politicAll);

        SumSynthesisUtil.mergeData(jobLevel1_4Party);
        SumSynthesisUtil.mergeData(jobLevel1_4Institution);
        SumSynthesisUtil.mergeData(jobLevel1_4Enterprise);
        politic1 = SumSynthesisUtil.transientList(politic1);

        SumSynthesisUtil.mergeData(jobLevel2_4Party);
        SumSynthesisUtil.mergeData(jobLevel2_4Institution);
        SumSynthesisUtil.mergeData(jobLevel2_4Enterprise);
        politic2 = SumSynthesisUtil.transientList(politic2);

        SumSynthesisUtil.mergeData(jobLevel3_4Party);
        SumSynthesisUtil.mergeData(jobLevel3_4Institution);
        SumSynthesisUtil.mergeData(jobLevel3_4Enterprise);
        politic3 = SumSynthesisUtil.transientList(politic3);

        SumSynthesisUtil.mergeData(jobLevel4_4Party);
        SumSynthesisUtil.mergeData(jobLevel4_4Institution);
        SumSynthesisUtil.mergeData(jobLevel4_4Enterprise);
        politic4 = SumSynthesisUtil.transientList(politic4);

        SumSynthesisUtil.mergeData(jobLevel5_4Party);
        SumSynthesisUtil.mergeData(jobLevel5_4Institution);
        SumSynthesisUtil.mergeData(jobLevel5_4Enterprise);
        politic5 = SumSynthesisUtil.transientList(politic5);

        SumSynthesisUtil.mergeData(jobLevel6_4Party);
        SumSynthesisUtil.mergeData(jobLevel6_4Institution);
        SumSynthesisUtil.mergeData(jobLevel6_4Enterprise);
        politic6 = SumSynthesisUtil.transientList(politic6);

        // packSum takes onJob before unitType and politic, which is a different order from
        // dataStatistics. Keep the arguments in this order, or the dimensions will be swapped in
        // the output.
        list.add(SumSynthesisUtil.packSum("合计", "all", jobLevelAll4Party, jobLevelAll4Institution, jobLevelAll4Enterprise, biaoQianAll, onJobAll, unitTypeAll, politicAll, sumAll));
        list.add(SumSynthesisUtil.packSum("配偶、子女均已移居国（境）外", "1", jobLevel1_4Party, jobLevel1_4Institution, jobLevel1_4Enterprise, biaoQian1, onJob1, unitType1, politic1, sum1));
        list.add(SumSynthesisUtil.packSum("配偶及部分子女已移居国（境）外", "2", jobLevel2_4Party, jobLevel2_4Institution, jobLevel2_4Enterprise, biaoQian2, onJob2, unitType2, politic2, sum2));
        list.add(SumSynthesisUtil.packSum("仅配偶已移居国（境）外", "3", jobLevel3_4Party, jobLevel3_4Institution, jobLevel3_4Enterprise, biaoQian3, onJob3, unitType3, politic3, sum3));
        list.add(SumSynthesisUtil.packSum("子女均已移居国（境）外（无配偶）", "4", jobLevel4_4Party, jobLevel4_4Institution, jobLevel4_4Enterprise, biaoQian4, onJob4, unitType4, politic4, sum4));
        list.add(SumSynthesisUtil.packSum("子女均已移居国（境）外（有配偶）", "5", jobLevel5_4Party, jobLevel5_4Institution, jobLevel5_4Enterprise, biaoQian5, onJob5, unitType5, politic5, sum5));
        list.add(SumSynthesisUtil.packSum("部分子女已移居国（境）外", "6", jobLevel6_4Party, jobLevel6_4Institution, jobLevel6_4Enterprise, biaoQian6, onJob6, unitType6, politic6, sum6));
        return list;
    }

    //将第i行数据按各维度的代码累计到对应的统计列表中
    private void dataStatistics(List<Map<String, Object>> mapList, List<Map<String, Object>> jobLevel4Party, List<Map<String, Object>> jobLevel4Institution, List<Map<String, Object>> jobLevel4Enterprise, List<Map<String, Object>> biaoQian, List<Map<String, Object>> unitType, List<Map<String, Object>> politic, List<Map<String, Object>> onJob, int i) {
        if (mapList.get(i).get("a0501B") != null && !"".equals(mapList.get(i).get("a0501B") + "")) {
            // unit_type is dereferenced without a null check, so it must be present whenever
            // a0501B is set.
            String unitTypeValue = mapList.get(i).get("unit_type").toString();
            // The unit type is matched as a substring of the literal list. Any fragment such as
            // "1,2" or "," also matches, and a value outside all three lists is left out of every
            // job-level list.
            if ("1,2,5".contains(unitTypeValue)) {
                Boolean isexsit = false;
                for (int i1 = 0; i1 < jobLevel4Party.size(); i1++) {
                    if (jobLevel4Party.get(i1).get("code").toString().equals(mapList.get(i).get("a0501B").toString())) {
                        isexsit = true;
                        // The count is read back through its string form and reparsed, so any
                        // numeric type stored under "count" is accepted.
                        jobLevel4Party.get(i1).put("count", Integer.parseInt(jobLevel4Party.get(i1).get("count") + "") + 1);
                    }
                }
                if (!isexsit) {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("code", mapList.get(i).get("a0501B").toString());
                    dataMap.put("count", 1);
                    jobLevel4Party.add(dataMap);
                }
            } else if ("3,4,6".contains(unitTypeValue)) {
                Boolean isexsit = false;
                for (int i1 = 0; i1 < jobLevel4Institution.size(); i1++) {
                    if (jobLevel4Institution.get(i1).get("code").toString().equals(mapList.get(i).get("a0501B").toString())) {
                        isexsit = true;
                        jobLevel4Institution.get(i1).put("count", Integer.parseInt(jobLevel4Institution.get(i1).get("count") + "") + 1);
                    }
                }
                if (!isexsit) {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("code", mapList.get(i).get("a0501B").toString());
                    dataMap.put("count", 1);
                    jobLevel4Institution.add(dataMap);
                }
            } else if ("7,8".contains(unitTypeValue)) {
                Boolean isexsit = false;
                for (int i1 = 0; i1 < jobLevel4Enterprise.size(); i1++) {
                    if (jobLevel4Enterprise.get(i1).get("code").toString().equals(mapList.get(i).get("a0501B").toString())) {
                        isexsit = true;
                        jobLevel4Enterprise.get(i1).put("count", Integer.parseInt(jobLevel4Enterprise.get(i1).get("count") + "") + 1);
                    }
                }
                if (!isexsit) {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("code", mapList.get(i).get("a0501B").toString());
                    dataMap.put("count", 1);
                    jobLevel4Enterprise.add(dataMap);
                }
            }
        }
        // When a0501B is "6250", the row's rank is counted as a second code in the party list
        // only. Such a row adds two entries to that list: its a0501B code and its rank.
        if (mapList.get(i).get("rank") != null && mapList.get(i).get("a0501B") != null && "6250".equals(mapList.get(i).get("a0501B") + "") && !"".equals(mapList.get(i).get("rank") + "")) {
            String unitTypeValue = mapList.get(i).get("unit_type").toString();
            if ("1,2,5".contains(unitTypeValue)) {
                Boolean isexsit = false;
                for (int i1 = 0; i1 < jobLevel4Party.size(); i1++) {
                    if (jobLevel4Party.get(i1).get("code").toString().equals(mapList.get(i).get("rank").toString())) {
                        isexsit = true;
                        jobLevel4Party.get(i1).put("count", Integer.parseInt(jobLevel4Party.get(i1).get("count") + "") + 1);
                    }
                }
                if (!isexsit) {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("code", mapList.get(i).get("rank").toString());
                    dataMap.put("count", 1);
                    jobLevel4Party.add(dataMap);
                }
            }
        }
        // Each dimension is skipped when its field is null or empty, so a row can add to some
        // dimension lists and not others. The sum counters are kept by the caller, not here.
        if (mapList.get(i).get("class_label") != null && !"".equals(mapList.get(i).get("class_label") + "")) {
            Boolean isexsit = false;
            for (int i1 = 0; i1 < biaoQian.size(); i1++) {
                if (biaoQian.get(i1).get("code").toString().equals(mapList.get(i).get("class_label").toString())) {
                    isexsit = true;
                    biaoQian.get(i1).put("count", Integer.parseInt(biaoQian.get(i1).get("count") + "") + 1);
                }
            }
            if (!isexsit) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("code", mapList.get(i).get("class_label").toString());
                dataMap.put("count", 1);
                biaoQian.add(dataMap);
            }
        }
        if (mapList.get(i).get("unit_type") != null && !"".equals(mapList.get(i).get("unit_type") + "")) {
            Boolean isexsit = false;
            for (int i1 = 0; i1 < unitType.size(); i1++) {
                if (unitType.get(i1).get("code").toString().equals(mapList.get(i).get("unit_type").toString())) {
                    isexsit = true;
                    unitType.get(i1).put("count", Integer.parseInt(unitType.get(i1).get("count") + "") + 1);
                }
            }
            if (!isexsit) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("code", mapList.get(i).get("unit_type").toString());
                dataMap.put("count", 1);
                unitType.add(dataMap);
            }
        }
        if (mapList.get(i).get("a0141") != null && !"".equals(mapList.get(i).get("a0141") + "")) {
            Boolean isexsit = false;
            for (int i1 = 0; i1 < politic.size(); i1++) {
                if (politic.get(i1).get("code").toString().equals(mapList.get(i).get("a0141").toString())) {
                    isexsit = true;
                    politic.get(i1).put("count", Integer.parseInt(politic.get(i1).get("count") + "") + 1);
                }
            }
            if (!isexsit) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("code", mapList.get(i).get("a0141").toString());
                dataMap.put("count", 1);
                politic.add(dataMap);
            }
        }
        if (mapList.get(i).get("on_job") != null && !"".equals(mapList.get(i).get("on_job") + "")) {
            Boolean isexsit = false;
            for (int i1 = 0; i1 < onJob.size(); i1++) {
                if (onJob.get(i1).get("code").toString().equals(mapList.get(i).get("on_job").toString())) {
                    isexsit = true;
                    onJob.get(i1).put("count", Integer.parseInt(onJob.get(i1).get("count") + "") + 1);
                }
            }
            if (!isexsit) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("code", mapList.get(i).get("on_job").toString());
                dataMap.put("count", 1);
                onJob.add(dataMap);
            }
        }
    }

}
