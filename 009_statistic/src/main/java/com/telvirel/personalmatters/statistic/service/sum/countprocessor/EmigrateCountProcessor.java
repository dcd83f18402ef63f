/*
 * Sorts records by family emigrate type into six category rows plus a total row. process adds each
 * record with a type code from 1 to 6 to its category map and to totalStatData. getResultSumRow
 * emits the total first, then the six categories in code order. The maps accumulate across process
 * calls on the same instance.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmigrateCountProcessor extends CountProcessor {

    private Map<String, Map<String, Integer>> totalStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> spouseAndAllChildStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> spouseAndPartOfChildStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> onlySpouseStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> allChildWithSpouseStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> allChildWithoutSpouseStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> partOfChildStatData = getEmptyStatData();

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // Any code outside 1 to 6, null included, returns before the total is touched, so every
        // record in the total is also in exactly one category.
        String type = detail.getFamilyEmigrateType();
        if ("1".equals(type)) {
            fillStateData(this.spouseAndAllChildStatData, detail);
        } else if ("2".equals(type)) {
            fillStateData(this.spouseAndPartOfChildStatData, detail);
        } else if ("3".equals(type)) {
            fillStateData(this.onlySpouseStatData, detail);
        } else if ("4".equals(type)) {
            // Code 4 goes to the without-spouse map and code 5 to the with-spouse map, matching
            // rows "4" and "5" below.
            fillStateData(this.allChildWithoutSpouseStatData, detail);
        } else if ("5".equals(type)) {
            fillStateData(this.allChildWithSpouseStatData, detail);
        } else if ("6".equals(type)) {
            fillStateData(this.partOfChildStatData, detail);
        } else {
            return;
        }
        fillStateData(this.totalStatData, detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        result.add(generateRow("all", "合计", this.totalStatData));
        result.add(generateRow("1", "配偶、子女均已移居国（境）外", this.spouseAndAllChildStatData));
        result.add(generateRow("2", "配偶及部分子女已移居国（境）外", this.spouseAndPartOfChildStatData));
        result.add(generateRow("3", "仅配偶已移居国（境）外", this.onlySpouseStatData));
        result.add(generateRow("4", "子女均已移居国（境）外（无配偶）", this.allChildWithoutSpouseStatData));
        result.add(generateRow("5", "子女均已移居国（境）外（有配偶）", this.allChildWithSpouseStatData));
        result.add(generateRow("6", "部分子女已移居国（境）外", this.partOfChildStatData));
        return result;
    }
}
