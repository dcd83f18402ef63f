/*
 * Counts people by their overseas deposit total in 万元 bands, plus a total bucket. A record whose
 * deposit isSameAsZero treats as zero is skipped entirely.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 本人、配偶、共同生活的子女在国（境）外的存款情况
 * 按国（境）外存款总额（万元）分档，另有合计行。没有存款的不计入。
 */
public class OverseasDepositCountProcessor extends CountProcessor {

    //key: 合计   0-50   50-100  100-1000   1000-10000   10000及以上
    private Map<String, Map<String, Map<String, Integer>>> statData = new HashMap<>();

    public OverseasDepositCountProcessor() {
        statData.put("合计", getEmptyStatData());
        statData.put("0-50", getEmptyStatData());
        statData.put("50-100", getEmptyStatData());
        statData.put("100-1000", getEmptyStatData());
        statData.put("1000-10000", getEmptyStatData());
        statData.put("10000", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        Double deposit = detail.getAbroadDeposit();
        if (isSameAsZero(deposit)) {
            return;
        }
        // Lower bounds are inclusive, so 50 goes to 50-100 and 10000 to the top band. For example,
        // a deposit of 250 lands in 100-1000.
        if (deposit < 50) {
            fillStateData(statData, "0-50", detail);
        } else if (deposit < 100) {
            fillStateData(statData, "50-100", detail);
        } else if (deposit < 1000) {
            fillStateData(statData, "100-1000", detail);
        } else if (deposit < 10000) {
            fillStateData(statData, "1000-10000", detail);
        } else {
            fillStateData(statData, "10000", detail);
        }
        // The total is filled after the band, so it counts exactly the records that reached a
        // band.
        fillStateData(statData, "合计", detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        Map<String, String[]> keyNameMap = new HashMap<>();
        keyNameMap.put("合计", new String[]{"all", "合计", "0"});
        keyNameMap.put("0-50", new String[]{"01", "50万元以下", "1"});
        keyNameMap.put("50-100", new String[]{"02", "50万-100万元", "2"});
        keyNameMap.put("100-1000", new String[]{"03", "100万-1000万元", "3"});
        keyNameMap.put("1000-10000", new String[]{"04", "1000万-1亿元", "4"});
        keyNameMap.put("10000", new String[]{"05", "1亿元及以上", "5"});
        // Builds a wrapper row over statData with key and name all, then returns only its
        // children. Callers therefore get the band and total rows with no enclosing row.
        return generateRowForStatData("all", "all", statData,
                new EnumerableKeyRowKeyToRowNameMapper(keyNameMap)).getChild();
    }
}
