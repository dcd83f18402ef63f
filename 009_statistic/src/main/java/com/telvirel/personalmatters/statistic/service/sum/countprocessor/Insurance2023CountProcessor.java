/*
 * Sorts each detail's investment-insurance total into one of five ranges plus "合计" and returns the
 * per-key SumRow rows. The bounds 10, 50, 100 and 1000 match the 万元 labels built in
 * getResultSumRow.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 投资型保险(2023版)的数据统计处理类
 */
public class Insurance2023CountProcessor extends CountProcessor {

    private Map<String, Map<String, Map<String, Integer>>> statData = new HashMap<>();

    public Insurance2023CountProcessor() {
        //合计数据
        statData.put("合计", getEmptyStatData());
        //0-10
        statData.put("0-10", getEmptyStatData());
        //10-50
        statData.put("10-50", getEmptyStatData());
        //50-100
        statData.put("50-100", getEmptyStatData());
        //100-1000
        statData.put("100-1000", getEmptyStatData());
        //1000
        statData.put("1000", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        Double total = detail.getInvestInsuranceTotal();

        // A total for which isEmpty holds fills nothing, so it is missing from "合计" as well.
        if (isEmpty(total)) {
            return;
        }

        // Upper bounds are exclusive: 50 falls into "50-100", 999.9 into "100-1000", and 1000 or
        // more into "1000".
        if (total < 10) {
            fillStateData(statData, "0-10", detail);
        } else if (total < 50) {
            fillStateData(statData, "10-50", detail);
        } else if (total < 100) {
            fillStateData(statData, "50-100", detail);
        } else if (total < 1000) {
            fillStateData(statData, "100-1000", detail);
        } else {
            fillStateData(statData, "1000", detail);
        }
        // Reached for every non-empty total, so "合计" counts each such detail once, alongside
        // exactly one range.
        fillStateData(statData, "合计", detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        Map<String, String[]> keyNameMap = new HashMap<>();
        // Codes "1" to "5" name the ranges; the third string orders "合计" at "1" and the ranges
        // after it.
        keyNameMap.put("合计", new String[]{"all", "合计", "1"});
        keyNameMap.put("0-10", new String[]{"1", "10万元以下", "2"});
        keyNameMap.put("10-50", new String[]{"2", "10万-50万元", "3"});
        keyNameMap.put("50-100", new String[]{"3", "50万-100万元", "4"});
        keyNameMap.put("100-1000", new String[]{"4", "100万-1000万元", "5"});
        keyNameMap.put("1000", new String[]{"5", "1000万元及以上", "6"});
        // getChild drops the "all" wrapper row and returns its child rows.
        return generateRowForStatData("all",
                "all",
                statData,
                new EnumerableKeyRowKeyToRowNameMapper(keyNameMap))
                .getChild();
    }
}
