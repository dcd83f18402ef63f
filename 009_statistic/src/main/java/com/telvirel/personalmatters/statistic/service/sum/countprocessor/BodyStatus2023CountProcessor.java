/*
 * Counts details by serious-illness status, with one bucket for each of five conditions plus an
 * overall bucket. process checks each status field of a MiddleBasicInfoDetail and passes the
 * detail to fillStateData for every condition above zero. getResultSumRow then emits the overall
 * row followed by the five condition rows.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BodyStatus2023CountProcessor extends CountProcessor {
    /**
     * Index 00 is the overall "any condition" bucket. Indexes 01–05 match getBodyStatus01–05.
     */
    private Map<String, Map<String, Integer>> bodyStatus00StatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> bodyStatus01StatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> bodyStatus02StatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> bodyStatus03StatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> bodyStatus04StatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> bodyStatus05StatData = getEmptyStatData();

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // 包含任意一项，该行都计数
        boolean all = false;
        // A null status counts the same as zero, so a missing field is skipped instead of being
        // unboxed.
        if (detail.getBodyStatus01() != null && detail.getBodyStatus01() > 0) {
            fillStateData(bodyStatus01StatData, detail);
            all = true;
        }
        if (detail.getBodyStatus02() != null && detail.getBodyStatus02() > 0) {
            fillStateData(bodyStatus02StatData, detail);
            all = true;
        }
        if (detail.getBodyStatus03() != null && detail.getBodyStatus03() > 0) {
            fillStateData(bodyStatus03StatData, detail);
            all = true;
        }
        if (detail.getBodyStatus04() != null && detail.getBodyStatus04() > 0) {
            fillStateData(bodyStatus04StatData, detail);
            all = true;
        }
        if (detail.getBodyStatus05() != null && detail.getBodyStatus05() > 0) {
            fillStateData(bodyStatus05StatData, detail);
            all = true;
        }
        // The overall bucket is filled at most once per detail. A detail with statuses 01 and 03
        // both set adds to rows 01, 03 and "all" once, so the condition rows can add up to more
        // than the overall row.
        if (all) {
            fillStateData(bodyStatus00StatData, detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        // Row keys "01"–"05" mirror the bucket numbering. The overall row comes first under the
        // key "all".
        result.add(generateRow("all", "身患重大疾病", bodyStatus00StatData));
        result.add(generateRow("01", "恶性肿瘤", bodyStatus01StatData));
        result.add(generateRow("02", "严重心脑血管疾病", bodyStatus02StatData));
        result.add(generateRow("03", "终末期肾病", bodyStatus03StatData));
        result.add(generateRow("04", "重性精神疾病", bodyStatus04StatData));
        result.add(generateRow("05", "其他", bodyStatus05StatData));
        return result;
    }
}
