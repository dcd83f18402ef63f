/*
 * Tallies details with children married to foreign nationals or stateless persons into a total map
 * and two category maps held as instance state. It then emits a total row followed by the two
 * category rows.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description : 与境外人员通婚统计数据处理类
 */
public class InterMarryForeignCountProcessor extends CountProcessor {

    private Map<String, Map<String, Integer>> totalStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> foreignStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> statelessStatData = getEmptyStatData();

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        //与境外人士通婚的子女数量都为0时不统计
        if (isSameAsZero(detail.getChildForeignMarriageCount())
                && isSameAsZero(detail.getChildStatelessMarriageCount())) {
            return;
        }

        // 填充合计统计状态
        fillStateData(totalStatData, detail);

        // The checks are independent: foreign 1 and stateless 2 fill the total once and each
        // category once, so the category rows can add up to more than the total.
        if (isGreaterThan(detail.getChildStatelessMarriageCount(), 0)) {
            fillStateData(statelessStatData, detail);
        }

        if (isGreaterThan(detail.getChildForeignMarriageCount(), 0)) {
            fillStateData(foreignStatData, detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        // Rows come out in fixed order: "all", then "01" foreign, then "02" stateless.
        result.add(generateRow("all", "合计", totalStatData));
        result.add(generateRow("01", "与外国人通婚", foreignStatData));
        result.add(generateRow("02", "与无国籍人通婚", statelessStatData));
        return result;
    }
}
