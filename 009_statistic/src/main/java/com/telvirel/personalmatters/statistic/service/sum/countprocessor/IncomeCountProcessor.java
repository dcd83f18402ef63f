/*
 * Sorts each detail's total income into one of five ranges plus a "合计" total, then returns one
 * SumRow per key. The bounds 10, 20, 50 and 100 line up with the 万元 labels in getResultSumRow.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeCountProcessor extends CountProcessor {

    private Map<String, Map<String, Map<String, Integer>>> statData = new HashMap<>();

    public IncomeCountProcessor() {
        // 合计数据
        statData.put("合计", getEmptyStatData());
        // 0-10
        statData.put("0-10", getEmptyStatData());
        // 10-20
        statData.put("10-20", getEmptyStatData());
        // 20-50
        statData.put("20-50", getEmptyStatData());
        // 50-100
        statData.put("50-100", getEmptyStatData());
        // 100
        statData.put("100", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        Double income = detail.getIncomeTotal();

        // Incomes that isSameAsZero treats as zero fill no range and are not added to "合计" either.
        if (isSameAsZero(income)) {
            return;
        }

        //设置收入范围
        if (income < 10) {
            // Upper bounds are exclusive: income 10 goes to "10-20", 99.9 to "50-100", and
            // anything from 100 up to "100". Each nonzero income fills exactly one range and then
            // "合计".
            fillStateData(statData, "0-10", detail);
        } else if (income < 20) {
            fillStateData(statData, "10-20", detail);
        } else if (income < 50) {
            fillStateData(statData, "20-50", detail);
        } else if (income < 100) {
            fillStateData(statData, "50-100", detail);
        } else {
            fillStateData(statData, "100", detail);
        }
        //设置合计
        fillStateData(statData, "合计", detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        Map<String, String[]> keyNameMap = new HashMap<>();
        // "合计" takes order "1", ahead of the ranges at "2" to "6".
        keyNameMap.put("合计", new String[]{"all", "合计", "1"});
        keyNameMap.put("0-10", new String[]{"1", "10万元以下", "2"});
        keyNameMap.put("10-20", new String[]{"2", "10万-20万元", "3"});
        keyNameMap.put("20-50", new String[]{"3", "20万-50万元", "4"});
        keyNameMap.put("50-100", new String[]{"4", "50万-100万元", "5"});
        keyNameMap.put("100", new String[]{"5", "100万元及以上", "6"});
        // The "all" parent row only wraps the keyed rows; getChild returns them, so callers get
        // "合计" and the ranges without a parent.
        return generateRowForStatData("all",
                "all",
                statData,
                new EnumerableKeyRowKeyToRowNameMapper(keyNameMap))
                .getChild();
    }
}
