package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesis2023Service;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

// Overseas-emigration summary: groups emigration records into numbered
// categories and packs each group into a summary row.
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Builds the overseas-emigration summary: nine rows, the total first and then categories 1 to
     * 8. An empty record set still yields all nine rows, each with a count of 0.
     */
    @Override
    public List<SumRow> getEmigrateHmtSum(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> list = Lists.newArrayList();
        Map<String, Object> paramMap = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null);
        // addVersion's result replaces the map, so the query below runs with the map it returns.
        paramMap = SumSynthesisUtil.addVersion(paramMap);
        // 获取记录集
        List<Map<String, Object>> emigrateList = sumSynthesisMapper.getEmigrateList(paramMap);
        // 总计
        List<Map<String, Object>> emigrateJobLevelAll4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevelAll4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevelAll4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQianAll = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitTypeAll = new LinkedList<>();
        List<Map<String, Object>> emigratePoliticAll = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJobAll = new LinkedList<>();
        int sumAll = 0;
        // 配偶、子女均已移居国（境）外
        List<Map<String, Object>> emigrateJobLevel1_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel1_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel1_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian1 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType1 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic1 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob1 = new LinkedList<>();
        int sum1 = 0;
        //配偶及部分子女已移居国（境）外
        List<Map<String, Object>> emigrateJobLevel2_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel2_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel2_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian2 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType2 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic2 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob2 = new LinkedList<>();
        int sum2 = 0;
        // 仅配偶已移居国（境）外（含子女的配偶同时移居的情况）
        List<Map<String, Object>> emigrateJobLevel3_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel3_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel3_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian3 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType3 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic3 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob3 = new LinkedList<>();
        int sum3 = 0;
        // 子女均已移居国（境）外（无配偶）
        List<Map<String, Object>> emigrateJobLevel4_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel4_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel4_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian4 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType4 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic4 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob4 = new LinkedList<>();
        int sum4 = 0;
        // 子女均已移居国（境）外（有配偶）
        List<Map<String, Object>> emigrateJobLevel5_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel5_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel5_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian5 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType5 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic5 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob5 = new LinkedList<>();
        int sum5 = 0;
        // 部分子女已移居国（境）外
        List<Map<String, Object>> emigrateJobLevel6_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel6_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel6_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian6 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType6 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic6 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob6 = new LinkedList<>();
        int sum6 = 0;
        // 仅子女的配偶移居国（境）外
        List<Map<String, Object>> emigrateJobLevel7_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel7_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel7_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian7 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType7 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic7 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob7 = new LinkedList<>();
        int sum7 = 0;
        // 其中，报告子女的配偶移居国（境）外的
        List<Map<String, Object>> emigrateJobLevel8_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel8_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel8_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian8 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType8 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic8 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob8 = new LinkedList<>();
        int sum8 = 0;
        // The category tests below are independent ifs, not else-ifs, so one record can be counted
        // in several rows. Only the total row counts each record exactly once, and the category
        // sums need not add up to sumAll.
        for (int i = 0; i < emigrateList.size(); i++) {

            // Concatenating with "" turns a null column into the text "null" instead of throwing.
            // Every test below is a substring check on these texts, so a null po and a null parent
            // still count as one containing the other.
            String parent = emigrateList.get(i).get("parent") + "";
            String po = emigrateList.get(i).get("po") + "";
            String yjparent = emigrateList.get(i).get("yjparent") + "";
            String gnparent = emigrateList.get(i).get("gnparent") + "";
            // After the loop sumAll equals emigrateList.size(); the category counters count
            // records, not bucket entries.
            sumAll++;
            //总计
            SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevelAll4Party, emigrateJobLevelAll4Institution, emigrateJobLevelAll4Enterprise, emigrateBiaoQianAll, emigrateUnitTypeAll, emigratePoliticAll, emigrateOnJobAll, i);
            //配偶、子女均已移居国（境）外
            if (parent.indexOf(po) > -1 && (parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0 && gnparent.indexOf("05") < 0 && gnparent.indexOf(po) < 0
            ) {
                sum1++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel1_4Party, emigrateJobLevel1_4Institution, emigrateJobLevel1_4Enterprise, emigrateBiaoQian1, emigrateUnitType1, emigratePolitic1, emigrateOnJob1, i);
            }
            //配偶及部分子女已移居国（境）外
            if (parent.indexOf(po) > -1 && (yjparent.indexOf("04") > -1 || yjparent.indexOf("05") > -1)
                    && (gnparent.indexOf("04") > -1 || gnparent.indexOf("05") > -1)
                    && yjparent.indexOf(po) > -1
            ) {
                sum2++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel2_4Party, emigrateJobLevel2_4Institution, emigrateJobLevel2_4Enterprise, emigrateBiaoQian2, emigrateUnitType2, emigratePolitic2, emigrateOnJob2, i);
            }
            //仅配偶已移居国（境）外（含子女的配偶同时移居的情况）
            if (yjparent.indexOf("04") < 0 && yjparent.indexOf("05") < 0
                    && (yjparent.indexOf("02") > -1 || yjparent.indexOf("03") > -1)
            ) {
                sum3++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel3_4Party, emigrateJobLevel3_4Institution, emigrateJobLevel3_4Enterprise, emigrateBiaoQian3, emigrateUnitType3, emigratePolitic3, emigrateOnJob3, i);
            }
            //子女均已移居国（境）外（无配偶）
            if (parent.indexOf(po) < 0 && (parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0 && gnparent.indexOf("05") < 0 && gnparent.indexOf(po) < 0
            ) {
                sum4++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel4_4Party, emigrateJobLevel4_4Institution, emigrateJobLevel4_4Enterprise, emigrateBiaoQian4, emigrateUnitType4, emigratePolitic4, emigrateOnJob4, i);
            }
            //子女均已移居国（境）外（有配偶）
            if ((parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0 && gnparent.indexOf("05") < 0 && gnparent.indexOf(po) > -1
            ) {
                sum5++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel5_4Party, emigrateJobLevel5_4Institution, emigrateJobLevel5_4Enterprise, emigrateBiaoQian5, emigrateUnitType5, emigratePolitic5, emigrateOnJob5, i);
            }
            //部分子女已移居国（境）外
            if ((yjparent.indexOf(po) < 0 || parent.indexOf(po) < 0)
                    && (yjparent.indexOf("04") > -1 || yjparent.indexOf("05") > -1)
                    && (gnparent.indexOf("04") > -1 || gnparent.indexOf("05") > -1)
            ) {
                sum6++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel6_4Party, emigrateJobLevel6_4Institution, emigrateJobLevel6_4Enterprise, emigrateBiaoQian6, emigrateUnitType6, emigratePolitic6, emigrateOnJob6, i);
            }
            //仅子女的配偶移居国（境）外
            if ((yjparent.indexOf("06") > -1 || yjparent.indexOf("07") > -1)
                    && yjparent.indexOf("02") < 0 && yjparent.indexOf("03") < 0
                    && yjparent.indexOf("04") < 0 && yjparent.indexOf("05") < 0
            ) {
                sum7++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel7_4Party, emigrateJobLevel7_4Institution, emigrateJobLevel7_4Enterprise, emigrateBiaoQian7, emigrateUnitType7, emigratePolitic7, emigrateOnJob7, i);
            }
            //其中，报告子女的配偶移居国（境）外的
            if (yjparent.indexOf("06") > -1 || yjparent.indexOf("07") > -1
            ) {
                sum8++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel8_4Party, emigrateJobLevel8_4Institution, emigrateJobLevel8_4Enterprise, emigrateBiaoQian8, emigrateUnitType8, emigratePolitic8, emigrateOnJob8, i);
            }
        }
        //总计性质聚合
        SumSynthesisUtil.mergeData(emigrateJobLevelAll4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevelAll4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevelAll4Enterprise);
        emigratePoliticAll = SumSynthesisUtil.transientList(emigratePoliticAll);
        //配偶、子女均已移居国（境）外
        SumSynthesisUtil.mergeData(emigrateJobLevel1_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel1_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel1_4Enterprise);
        emigratePolitic1 = SumSynthesisUtil.transientList(emigratePolitic1);
        //配偶及部分子女已移居国（境）外
        SumSynthesisUtil.mergeData(emigrateJobLevel2_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel2_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel2_4Enterprise);
        emigratePolitic2 = SumSynthesisUtil.transientList(emigratePolitic2);
        //仅配偶已移居国（境）外（含子女的配偶同时移居的情况）
        SumSynthesisUtil.mergeData(emigrateJobLevel3_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel3_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel3_4Enterprise);
        emigratePolitic3 = SumSynthesisUtil.transientList(emigratePolitic3);
        //子女均已移居国（境）外（无配偶）
        SumSynthesisUtil.mergeData(emigrateJobLevel4_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel4_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel4_4Enterprise);
        emigratePolitic4 = SumSynthesisUtil.transientList(emigratePolitic4);
        //子女均已移居国（境）外（有配偶）
        SumSynthesisUtil.mergeData(emigrateJobLevel5_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel5_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel5_4Enterprise);
        emigratePolitic5 = SumSynthesisUtil.transientList(emigratePolitic5);
        //部分子女已移居国（境）外
        SumSynthesisUtil.mergeData(emigrateJobLevel6_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel6_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel6_4Enterprise);
        emigratePolitic6 = SumSynthesisUtil.transientList(emigratePolitic6);
        //仅子女的配偶移居国（境）外
        SumSynthesisUtil.mergeData(emigrateJobLevel7_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel7_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel7_4Enterprise);
        emigratePolitic7 = SumSynthesisUtil.transientList(emigratePolitic7);
        //其中，报告子女的配偶移居国（境）外的
        SumSynthesisUtil.mergeData(emigrateJobLevel8_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel8_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel8_4Enterprise);
        emigratePolitic8 = SumSynthesisUtil.transientList(emigratePolitic8);

        //总计
        list.add(SumSynthesisUtil.packSum("合计", "all", emigrateJobLevelAll4Party, emigrateJobLevelAll4Institution, emigrateJobLevelAll4Enterprise, emigrateBiaoQianAll, emigrateOnJobAll, emigrateUnitTypeAll, emigratePoliticAll, sumAll));
        //配偶、子女均已移居国（境）外
        list.add(SumSynthesisUtil.packSum("配偶、子女均已移居国（境）外", "1", emigrateJobLevel1_4Party, emigrateJobLevel1_4Institution, emigrateJobLevel1_4Enterprise, emigrateBiaoQian1, emigrateOnJob1, emigrateUnitType1, emigratePolitic1, sum1));
        //配偶及部分子女已移居国（境）外
        list.add(SumSynthesisUtil.packSum("配偶及部分子女已移居国（境）外", "2", emigrateJobLevel2_4Party, emigrateJobLevel2_4Institution, emigrateJobLevel2_4Enterprise, emigrateBiaoQian2, emigrateOnJob2, emigrateUnitType2, emigratePolitic2, sum2));
        //仅配偶已移居国（境）外（含子女的配偶同时移居的情况）
        list.add(SumSynthesisUtil.packSum("仅配偶已移居国（境）外（含子女的配偶同时移居的情况）", "3", emigrateJobLevel3_4Party, emigrateJobLevel3_4Institution, emigrateJobLevel3_4Enterprise, emigrateBiaoQian3, emigrateOnJob3, emigrateUnitType3, emigratePolitic3, sum3));
        //子女均已移居国（境）外（无配偶）
        list.add(SumSynthesisUtil.packSum("子女均已移居国（境）外（无配偶）", "4", emigrateJobLevel4_4Party, emigrateJobLevel4_4Institution, emigrateJobLevel4_4Enterprise, emigrateBiaoQian4, emigrateOnJob4, emigrateUnitType4, emigratePolitic4, sum4));
        //子女均已移居国（境）外（有配偶）
        list.add(SumSynthesisUtil.packSum("子女均已移居国（境）外（有配偶）", "5", emigrateJobLevel5_4Party, emigrateJobLevel5_4Institution, emigrateJobLevel5_4Enterprise, emigrateBiaoQian5, emigrateOnJob5, emigrateUnitType5, emigratePolitic5, sum5));
        //部分子女已移居国（境）外
        list.add(SumSynthesisUtil.packSum("部分子女已移居国（境）外", "6", emigrateJobLevel6_4Party, emigrateJobLevel6_4Institution, emigrateJobLevel6_4Enterprise, emigrateBiaoQian6, emigrateOnJob6, emigrateUnitType6, emigratePolitic6, sum6));
        //仅子女的配偶移居国（境）外
        list.add(SumSynthesisUtil.packSum("仅子女的配偶移居国（境）外", "7", emigrateJobLevel7_4Party, emigrateJobLevel7_4Institution, emigrateJobLevel7_4Enterprise, emigrateBiaoQian7, emigrateOnJob7, emigrateUnitType7, emigratePolitic7, sum7));
        //其中，报告子女的配偶移居国（境）外的
        list.add(SumSynthesisUtil.packSum("其中，报告子女的配偶移居国（境）外的", "8", emigrateJobLevel8_4Party, emigrateJobLevel8_4Institution, emigrateJobLevel8_4Enterprise, emigrateBiaoQian8, emigrateOnJob8, emigrateUnitType8, emigratePolitic8, sum8));

        // Rows are returned in the order added: "all" first, then "1" to "8". packSum takes tag,
        // on-job, unit-type, political, unlike dataStatistics, which takes tag, unit-type,
        // political, on-job. The calls above follow that difference, so swapping arguments to
        // match the loop would put data in the wrong columns.
        return list;
    }
}
