/*
 * Counts records whose spouse, children or children's spouses have emigrated, into a total row and
 * eight category rows. process first drops records with no emigration. It then adds each remaining
 * record to statData0, to at most one row chosen by its family emigrate type code, and to rows 3,
 * 7 and 8 according to the raw counts, so one record can land in several rows. getResultSumRow
 * turns the nine maps into rows in a fixed order.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Emigrate2023CountProcessor extends CountProcessor {

    private Map<String, Map<String, Integer>> statData0 = getEmptyStatData();
    private Map<String, Map<String, Integer>> statData1 = getEmptyStatData();
    private Map<String, Map<String, Integer>> statData2 = getEmptyStatData();
    private Map<String, Map<String, Integer>> statData3 = getEmptyStatData();
    private Map<String, Map<String, Integer>> statData4 = getEmptyStatData();
    private Map<String, Map<String, Integer>> statData5 = getEmptyStatData();
    private Map<String, Map<String, Integer>> statData6 = getEmptyStatData();
    private Map<String, Map<String, Integer>> statData7 = getEmptyStatData();
    private Map<String, Map<String, Integer>> statData8 = getEmptyStatData();

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // Missing counts are read as zero, so a record whose emigrate counts are all null is
        // skipped by the check below.
        int spouseCount = detail.getSpouseCount() == null ? 0 : detail.getSpouseCount();
        int childCount = detail.getChildCount() == null ? 0 : detail.getChildCount();
        int childSpouseCount = detail.getChildSpouseCount() == null ? 0 : detail.getChildSpouseCount();
        int spouseEmigrateCount = detail.getSpouseEmigrateCount() == null ? 0 : detail.getSpouseEmigrateCount();
        int childEmigrateCount = detail.getChildEmigrateCount() == null ? 0 : detail.getChildEmigrateCount();
        int childSpouseEmigrateCount = detail.getChildSpouseEmigrateCount() == null ? 0 : detail.getChildSpouseEmigrateCount();
        if (spouseEmigrateCount == 0 && childEmigrateCount == 0 && childSpouseEmigrateCount == 0) {
            return;
        }

        fillStateData(this.statData0, detail);

        // Codes 1, 2, 4, 5 and 6 pick a row; any other code, including 3 and null, adds nothing
        // here.
        String type = detail.getFamilyEmigrateType();
        if ("1".equals(type)) {
            fillStateData(this.statData1, detail);
        } else if ("2".equals(type)) {
            fillStateData(this.statData2, detail);
        } else if ("4".equals(type)) {
            fillStateData(this.statData4, detail);
        } else if ("5".equals(type)) {
            fillStateData(this.statData5, detail);
        } else if ("6".equals(type)) {
            fillStateData(this.statData6, detail);
        }

        // Row 3 comes from the counts rather than the type code: every spouse emigrated and no
        // child did. With spouseCount 1, spouseEmigrateCount 1, childEmigrateCount 0 and
        // childSpouseEmigrateCount 1, the record lands in the total, row 3 and row 8, but not row
        // 7, which needs spouseEmigrateCount 0.
        if (spouseCount > 0 && spouseEmigrateCount == spouseCount && childEmigrateCount == 0) {
            fillStateData(this.statData3, detail);
        }

        // Only children's spouses emigrated, in a family with at least one child.
        if (childSpouseEmigrateCount > 0 && childCount > 0 && childEmigrateCount == 0 && spouseEmigrateCount == 0) {
            fillStateData(this.statData7, detail);
        }

        // A subset row that counts every record with an emigrated child's spouse, whatever other
        // rows it also fills.
        if (childSpouseEmigrateCount > 0) {
            fillStateData(this.statData8, detail);
        }

    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        result.add(generateRow("all", "合计", this.statData0));
        result.add(generateRow("1", "配偶、子女均已移居国（境）外", this.statData1));
        result.add(generateRow("2", "配偶及部分子女已移居国（境）外", this.statData2));
        result.add(generateRow("3", "仅配偶已移居国（境）外（含子女的配偶同时移居的情况）", this.statData3));
        result.add(generateRow("4", "子女均已移居国（境）外（无配偶）", this.statData4));
        result.add(generateRow("5", "子女均已移居国（境）外（有配偶）", this.statData5));
        result.add(generateRow("6", "部分子女已移居国（境）外", this.statData6));
        result.add(generateRow("7", "仅子女的配偶移居国（境）外", this.statData7));
        result.add(generateRow("8", "其中，报告子女的配偶移居国（境）外的", this.statData8));
        return result;
    }
}
