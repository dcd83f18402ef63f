/*
 * Tallies details into three overseas-house statistics and returns them as three rows. A detail
 * for which isSameAsZero holds on its house count goes only into the no-house tally. Any other
 * detail is counted under 合计 and under its exact house count. Unless isSameAsZero also holds on
 * its house total, it is then counted under the money 合计 and one of five value bands in 万元.
 * getResultSumRow reads tallies built up across all process calls, so it belongs after the last
 * one.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 本人、配偶、共同生活的子女在国（境）外的房产等不动产情况(2023版)的统计结果处理类
 * 三行，与统计反查的行参数对应：overseasHouseNo（无国（境）外房产），
 * overseasHouseCount（按房产数量：合计、1处、2处…），
 * overseasHouseMoney（按房产金额，万元：合计、01…05）。
 */
public class OverseasHouse2023CountProcessor extends CountProcessor {

    private Map<String, Map<String, Integer>> noHouseStatData;
    /**
     * Only 合计 is seeded here. The other keys are house counts that process writes as decimal text,
     * so which count rows exist depends on the data.
     */
    private Map<String, Map<String, Map<String, Integer>>> countStatData = new HashMap<>();
    private Map<String, Map<String, Map<String, Integer>>> moneyStatData = new HashMap<>();

    public OverseasHouse2023CountProcessor() {
        noHouseStatData = getEmptyStatData();
        countStatData.put("合计", getEmptyStatData());
        moneyStatData.put("合计", getEmptyStatData());
        // These band keys must match both the strings used in process and the keys of keyNameMap
        // in generateMoneyRow.
        moneyStatData.put("0-50", getEmptyStatData());
        moneyStatData.put("50-100", getEmptyStatData());
        moneyStatData.put("100-1000", getEmptyStatData());
        moneyStatData.put("1000-10000", getEmptyStatData());
        moneyStatData.put("10000", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        Integer count = detail.getOverseasHouseCount();
        if (isSameAsZero(count)) {
            // 无国（境）外房产的人数
            fillStateData(noHouseStatData, detail);
            return;
        }
        fillStateData(countStatData, "合计", detail);
        // The key is the count's decimal text, and getOrderIdx in generateCountRow parses it back,
        // so every key besides 合计 must stay numeric.
        fillStateData(countStatData, count + "", detail);

        Double total = detail.getOverseasHouseTotal();
        // A detail with houses but a total that isSameAsZero matches is counted by number only, so
        // the money 合计 can be smaller than the count 合计.
        if (isSameAsZero(total)) {
            return;
        }
        // Upper bounds are exclusive. A total of exactly 50 lands in 50-100, and exactly 10000
        // lands in the top band.
        if (total < 50) {
            fillStateData(moneyStatData, "0-50", detail);
        } else if (total < 100) {
            fillStateData(moneyStatData, "50-100", detail);
        } else if (total < 1000) {
            fillStateData(moneyStatData, "100-1000", detail);
        } else if (total < 10000) {
            fillStateData(moneyStatData, "1000-10000", detail);
        } else {
            fillStateData(moneyStatData, "10000", detail);
        }
        fillStateData(moneyStatData, "合计", detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // The rows are added in a fixed order: no-house first, then by count, then by money.
        List<SumRow> result = new ArrayList<>();
        result.add(generateRow("overseasHouseNo", "无国（境）外房产", noHouseStatData, 0));
        result.add(generateCountRow());
        result.add(generateMoneyRow());
        return result;
    }

    private SumRow generateCountRow() {
        // key "3" 行名 "3处"，顺序 3；合计为 all，排在最前
        return generateRowForStatData("overseasHouseCount", "按房产数量", countStatData,
                new RowKeyToRowNameMapper() {
                    @Override
                    public String getRowName(String key) {
                        return "合计".equals(key) ? key : key + "处";
                    }

                    @Override
                    public String getKey(String key) {
                        return "合计".equals(key) ? "all" : key;
                    }

                    @Override
                    public int getOrderIdx(String key) {
                        return "合计".equals(key) ? 0 : Integer.parseInt(key);
                    }
                });
    }

    private SumRow generateMoneyRow() {
        Map<String, String[]> keyNameMap = new HashMap<>();
        // Each array parallels the anonymous mapper in generateCountRow, giving the output key,
        // the row name and the order. So 合计 again becomes all, with order 0.
        keyNameMap.put("合计", new String[]{"all", "合计", "0"});
        keyNameMap.put("0-50", new String[]{"01", "50万元以下", "1"});
        keyNameMap.put("50-100", new String[]{"02", "50万-100万元", "2"});
        keyNameMap.put("100-1000", new String[]{"03", "100万-1000万元", "3"});
        keyNameMap.put("1000-10000", new String[]{"04", "1000万-1亿元", "4"});
        keyNameMap.put("10000", new String[]{"05", "1亿元及以上", "5"});
        return generateRowForStatData("overseasHouseMoney", "按房产金额", moneyStatData,
                new EnumerableKeyRowKeyToRowNameMapper(keyNameMap));
    }
}
