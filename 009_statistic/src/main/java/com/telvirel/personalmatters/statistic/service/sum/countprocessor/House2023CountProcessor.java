/*
 * Accumulates housing statistics from MiddleBasicInfoDetail records and turns them into five
 * SumRow rows. Each process call updates nested maps held as instance state: a no-housing tally,
 * per-count tallies for total, product and welfare housing, and tallies by outgoing channel.
 * getResultSumRow only reads what earlier process calls built up, so it belongs after the last
 * detail. The three count-keyed series share one anonymous key mapper, while the outgoing series
 * uses a fixed key table.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 房产情况(2023版)的统计结果处理类
 */
public class House2023CountProcessor extends CountProcessor {

    /**
     * Each map goes from a stat key, such as "合计", a count string like "2" or a channel name, to a
     * nested map from getEmptyStatData.
     */
    private Map<String, Map<String, Map<String, Integer>>> noHouseStatData = new HashMap<>();
    private Map<String, Map<String, Map<String, Integer>>> totalHouseStatData = new HashMap<>();
    private Map<String, Map<String, Map<String, Integer>>> productHouseStatData = new HashMap<>();
    private Map<String, Map<String, Map<String, Integer>>> welfareHouseStatData = new HashMap<>();
    private Map<String, Map<String, Map<String, Integer>>> outHouseStatData = new HashMap<>();

    public House2023CountProcessor() {
        noHouseStatData.put("合计", getEmptyStatData());
        totalHouseStatData.put("合计", getEmptyStatData());
        productHouseStatData.put("合计", getEmptyStatData());
        welfareHouseStatData.put("合计", getEmptyStatData());
        outHouseStatData.put("合计", getEmptyStatData());
        outHouseStatData.put("出售", getEmptyStatData());
        outHouseStatData.put("赠与他人", getEmptyStatData());
        outHouseStatData.put("其他去向", getEmptyStatData());
    }

    /**
     * Called once per detail. A total of 0 is counted only as no housing, because
     * fillStateDataByCount skips zero counts; the outgoing block still runs for that person.
     */
    public void process(MiddleBasicInfoDetail detail) {
        //无房产的人数
        if (detail.getHouseCountTotal() == 0) {
            // This tally bypasses fillStateData: it bumps the "counter"/"counter" entry through
            // StatDataHelper and then hands the detail to setCategoryStatData.
            StatDataHelper.increaseStatDataByCategory(noHouseStatData.get("合计"), "counter", "counter");
            StatDataHelper.setCategoryStatData(noHouseStatData.get("合计"), detail);
        }

        // Example: total 3, product 2 and welfare 1 fill "合计" and "3" in the total map, "合计" and
        // "2" in the product map, and "合计" and "1" in the welfare map.
        fillStateDataByCount(totalHouseStatData, detail.getHouseCountTotal(), detail);
        fillStateDataByCount(productHouseStatData, detail.getHouseCountProduct(), detail);
        fillStateDataByCount(welfareHouseStatData, detail.getHouseCountWelfare(), detail);

        // 处理房产去向统计数据
        if (isSameAsZero(detail.getOutHouseCountBySell())
                && isSameAsZero(detail.getOutHouseCountByGiveOut())
                && isSameAsZero(detail.getOutHouseCountByOtherReason())) {
            return;
        }
        // The outgoing "合计" is filled once per person, then each channel with a nonzero count;
        // sell 1 and other 2 fill "出售" and "其他去向" once each.
        fillStateData(outHouseStatData, "合计", detail);
        fillStateDataByKeyAndCount(outHouseStatData, "出售",
                detail.getOutHouseCountBySell(), detail);
        fillStateDataByKeyAndCount(outHouseStatData, "赠与他人",
                detail.getOutHouseCountByGiveOut(), detail);
        fillStateDataByKeyAndCount(outHouseStatData, "其他去向",
                detail.getOutHouseCountByOtherReason(), detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        // 生成无房产的汇总数据
        result.add(generateRowForNoHouse());
        // 生成总房产统计数据
        result.add(generateRowForTotalHouse());
        // 生成商品房统计数据
        result.add(generateRowForProductHouse());
        // 生成福利房统计数据
        result.add(generateRowForWelfareHouse());
        // 生成房产去向数据
        result.add(generateRowForOutHouse());

        return result;
    }

    private SumRow generateRowForOutHouse() {
        Map<String, String[]> dataMap = new HashMap<>();
        // Each channel key maps to three strings: a child code, its label, and a number running 0
        // to 3 from "合计" through the three channels.
        dataMap.put("合计", new String[]{"all", "合计", "0"});
        dataMap.put("出售", new String[]{"05", "出售", "1"});
        dataMap.put("赠与他人", new String[]{"06", "赠与他人", "2"});
        dataMap.put("其他去向", new String[]{"07", "其他去向", "3"});
        return generateRowForStatData("05", "房产去向",
                outHouseStatData, new EnumerableKeyRowKeyToRowNameMapper(dataMap));
    }

    private SumRow generateRowForWelfareHouse() {
        return generateRowForStatData("03", "福利房", welfareHouseStatData);
    }

    private SumRow generateRowForProductHouse() {
        return generateRowForStatData("04", "商品房", productHouseStatData);
    }

    private SumRow generateRowForTotalHouse() {
        return generateRowForStatData("02", "总房产", totalHouseStatData);
    }

    /**
     * Count-keyed series use this mapper: key "2" becomes code "2", name "2处" and order 2, while
     * "合计" becomes code "all", keeps its name and takes order 0.
     */
    private SumRow generateRowForStatData(String rowKey, String rowName,
                                          Map<String, Map<String, Map<String, Integer>>> statData) {
        return generateRowForStatData(rowKey, rowName, statData,
                new RowKeyToRowNameMapper() {
                    @Override
                    public String getRowName(String key) {
                        if ("合计".equals(key)) {
                            return key;
                        }
                        return key + "处";
                    }

                    @Override
                    public String getKey(String key) {
                        if ("合计".equals(key)) {
                            return "all";
                        }
                        return key;
                    }

                    @Override
                    public int getOrderIdx(String key) {
                        if ("合计".equals(key)) {
                            return 0;
                        }
                        return Integer.parseInt(key);
                    }
                });
    }

    private SumRow generateRowForNoHouse() {
        // The no-housing series has only its "合计" entry, so that single nested map goes straight
        // to generateRow with no key mapper.
        return generateRow("01", "无房产", noHouseStatData.get("合计"));
    }

    private void fillStateDataByKeyAndCount(Map<String, Map<String, Map<String, Integer>>> statData, String statName,
                                            Integer count, MiddleBasicInfoDetail detail) {
        // A zero count fills nothing; otherwise the key is the channel name, and the count plays
        // no further part.
        if (isSameAsZero(count)) {
            return;
        }
        fillStateData(statData, statName, detail);
    }


    private void fillStateDataByCount(Map<String, Map<String, Map<String, Integer>>> statData,
                                      Integer count,
                                      MiddleBasicInfoDetail detail) {
        // A zero count fills nothing; otherwise the detail goes under "合计" and under its exact
        // count, so each detail lands in one count key of this map.
        if (isSameAsZero(count)) {
            return;
        }
        fillStateData(statData, "合计", detail);
        fillStateData(statData, count + "", detail);
    }
}
