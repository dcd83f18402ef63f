/*
 * Buckets records by fund investment total into five ranges and a 合计 bucket, then builds summary
 * rows from them. The bucketing and row layout match the domestic-investment processor but use
 * only the fund total. statData holds all six buckets from construction and grows with each
 * process call.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fund2023CountProcessor extends CountProcessor {


    private Map<String, Map<String, Map<String, Integer>>> statData = new HashMap<>();

    public Fund2023CountProcessor() {
        this.statData.put("合计", getEmptyStatData());
        this.statData.put("0-10", getEmptyStatData());
        this.statData.put("10-50", getEmptyStatData());
        this.statData.put("50-100", getEmptyStatData());
        this.statData.put("100-1000", getEmptyStatData());
        this.statData.put("1000", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        Double total = detail.getInvestFundTotal();
        // Records whose fund total isSameAsZero accepts are skipped before any bucket is touched.
        if (isSameAsZero(total)) {
            return;
        }
        // Lower bounds are inclusive: a total of 50 goes to "50-100", 999.5 to "100-1000" and 1000
        // to "1000"; the record then also counts toward 合计.
        if (total < 10) {
            fillStateData(this.statData, "0-10", detail);
        } else if (total < 50) {
            fillStateData(this.statData, "10-50", detail);
        } else if (total < 100) {
            fillStateData(this.statData, "50-100", detail);
        } else if (total < 1000) {
            fillStateData(this.statData, "100-1000", detail);
        } else {
            fillStateData(this.statData, "1000", detail);
        }
        fillStateData(this.statData, "合计", detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // Next to the row key and label, the third element runs from 1 to 6 in the listed order.
        Map<String, String[]> keyNameMap = new HashMap<>();
        keyNameMap.put("合计", new String[]{"all", "合计", "1"});
        keyNameMap.put("0-10", new String[]{"1", "10万元以下", "2"});
        keyNameMap.put("10-50", new String[]{"2", "10万-50万元", "3"});
        keyNameMap.put("50-100", new String[]{"3", "50万-100万元", "4"});
        keyNameMap.put("100-1000", new String[]{"4", "100万-1000万元", "5"});
        keyNameMap.put("1000", new String[]{"5", "1000万元及以上", "6"});
        return generateRowForStatData("all", "all", this.statData, new EnumerableKeyRowKeyToRowNameMapper(keyNameMap)).getChild();
    }
}
