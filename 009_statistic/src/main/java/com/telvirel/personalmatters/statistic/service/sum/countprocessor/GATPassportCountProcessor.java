/*
 * Counts records by which travel permit type they hold, into three rows and a total. process adds
 * a record with type code 1, 2 or 3 to its map and to the total, and drops other codes.
 * getResultSumRow emits the total first.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GATPassportCountProcessor extends CountProcessor {

    private Map<String, Map<String, Integer>> totalStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> gaStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> twStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> bothStatData = getEmptyStatData();


    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // Type codes 1, 2 and 3 feed rows keyed "0", "1" and "2", so each row key is one less than
        // its code.
        String type = detail.getGATPassportType();
        if ("1".equals(type)) {
            fillStateData(this.gaStatData, detail);
        } else if ("2".equals(type)) {
            fillStateData(this.twStatData, detail);
        } else if ("3".equals(type)) {
            fillStateData(this.bothStatData, detail);
        } else {
            // Unmatched codes, null included, stay out of the total too.
            return;
        }
        fillStateData(this.totalStatData, detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        result.add(generateRow("all", "合计", this.totalStatData));
        result.add(generateRow("0", "仅持有往来港澳通行证", this.gaStatData));
        result.add(generateRow("1", "仅持有大陆居民往来台湾通行证", this.twStatData));
        result.add(generateRow("2", "同时持有两种证件", this.bothStatData));
        return result;
    }
}
