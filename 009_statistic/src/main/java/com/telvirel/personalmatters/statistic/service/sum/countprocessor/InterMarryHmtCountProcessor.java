/*
 * Tallies details with children married to Hong Kong, Macao or Taiwan residents into a total map
 * and two category maps held as instance state. It then emits a total row and one row per
 * category, with gaStatData backing the 港澳 row and twStatData the 台湾 row.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description : 与港澳台居民通婚统计数据处理类
 */
public class InterMarryHmtCountProcessor extends CountProcessor {

    private Map<String, Map<String, Integer>> totalStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> gaStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> twStatData = getEmptyStatData();

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // 与港澳台通婚的子女数量都为0时不统计
        if (isSameAsZero(detail.getChildGAMarriageCount())
                && isSameAsZero(detail.getChildTWMarriageCount())) {
            return;
        }

        // 填充合计统计状态
        fillStateData(totalStatData, detail);

        // Each category is filled once when its count exceeds 0; a detail with both counts
        // positive fills the total once and both categories, so the categories can exceed the
        // total.
        if (isGreaterThan(detail.getChildTWMarriageCount(), 0)) {
            fillStateData(twStatData, detail);
        }

        if (isGreaterThan(detail.getChildGAMarriageCount(), 0)) {
            fillStateData(gaStatData, detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        result.add(generateRow("all", "合计", totalStatData));
        result.add(generateRow("01", "与港澳居民结婚", gaStatData));
        result.add(generateRow("02", "与台湾居民结婚", twStatData));
        return result;
    }
}
