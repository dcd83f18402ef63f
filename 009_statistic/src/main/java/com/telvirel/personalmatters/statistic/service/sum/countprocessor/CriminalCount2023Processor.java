/*
 * Splits details into three exclusive groups by the detail's getFamilyCriminalType code ("1", "2"
 * or "3") and keeps a combined total. Any other code, including null, is ignored and is missing
 * from every row. Each counted detail is filled twice: once into its group and once into the
 * total. The "合计" row therefore equals the sum of the three group rows.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CriminalCount2023Processor extends CountProcessor {

    private Map<String, Map<String, Integer>> totalStatData = getEmptyStatData(),
            spouseAndChildStatData = getEmptyStatData(),
            spouseStatData = getEmptyStatData(),
            childStatData = getEmptyStatData();

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // "1".equals(type) is null-tolerant, so a missing type falls through to the return and is
        // not counted.
        String type = detail.getFamilyCriminalType();
        if ("1".equals(type)) {
            fillStateData(spouseAndChildStatData, detail);
        } else if ("2".equals(type)) {
            fillStateData(spouseStatData, detail);
        } else if ("3".equals(type)) {
            fillStateData(childStatData, detail);
        } else {
            return;
        }

        fillStateData(totalStatData, detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // The numeric keys "1" to "3" also become orderIdx 1 to 3 in generateRow, while "all" gets
        // 0.
        List<SumRow> result = new ArrayList<>();
        result.add(generateRow("all", "合计", totalStatData));
        result.add(generateRow("1", "配偶、子女及其配偶被留置或者追究刑事责任的", spouseAndChildStatData));
        result.add(generateRow("2", "仅配偶被留置或者追究刑事责任的", spouseStatData));
        result.add(generateRow("3", "仅子女及其配偶被留置或者追究刑事责任的", childStatData));
        return result;
    }

}
