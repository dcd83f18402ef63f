/*
 * Counts records by which family members' employment was reported, into four category rows and a
 * total, plus two subset rows for employment abroad. process picks the category from the family
 * job report type, adds the record to the total, then checks the two abroad counts.
 * getResultSumRow emits the total, the four categories, then the two abroad rows.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmployCountProcessor extends CountProcessor {

    private Map<String, Map<String, Integer>> totalStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> spouseAndChildStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> spouseStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> childStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> noneStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> spouseAbroadStatData = getEmptyStatData();
    private Map<String, Map<String, Integer>> childAbroadStatData = getEmptyStatData();

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // Codes 1 to 4 select a category; any other code, null included, returns at once, so that
        // record reaches neither the total nor the abroad rows.
        String reportType = detail.getFamilyJobReportType();
        if ("1".equals(reportType)) {
            fillStateData(this.spouseAndChildStatData, detail);
        } else if ("2".equals(reportType)) {
            fillStateData(this.spouseStatData, detail);
        } else if ("3".equals(reportType)) {
            fillStateData(this.childStatData, detail);
        } else if ("4".equals(reportType)) {
            fillStateData(this.noneStatData, detail);
        } else {
            return;
        }
        fillStateData(this.totalStatData, detail);
        // The abroad rows are not exclusive: a record with both counts above zero lands in both,
        // on top of its category. They are filled child-first here but emitted spouse-first as
        // rows 5 and 6.
        if (detail.getChildAbroadJobCount() > 0){
            fillStateData(this.childAbroadStatData, detail);
        }
        if (detail.getSpouseAbroadJobCount() > 0){
            fillStateData(this.spouseAbroadStatData, detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        result.add(generateRow("all", "合计", this.totalStatData));
        result.add(generateRow("1", "报告配偶、子女及其配偶从业情况的", this.spouseAndChildStatData));
        result.add(generateRow("2", "仅报告配偶从业情况的", this.spouseStatData));
        result.add(generateRow("3", "仅报告子女及其配偶从业情况的", this.childStatData));
        result.add(generateRow("4", "未报告配偶、子女及其配偶从业情况的", this.noneStatData));
        result.add(generateRow("5", "其中，报告配偶在国（境）外从业情况的", this.spouseAbroadStatData));
        result.add(generateRow("6", "其中，报告子女及其配偶在国（境）外从业情况的", this.childAbroadStatData));
        return result;
    }
}
