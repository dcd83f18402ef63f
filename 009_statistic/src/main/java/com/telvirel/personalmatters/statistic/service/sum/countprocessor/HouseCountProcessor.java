/*
 * Tallies housing data from MiddleBasicInfoDetail records into five mutable nested maps and
 * converts them into SumRow rows. process runs per detail: people with a zero total go to the
 * no-housing tally, each nonzero total, product or welfare count is filed under "合计" and its exact
 * count, and nonzero outgoing channels are filed separately. getResultSumRow then reads the
 * accumulated maps, so it reflects only details processed before it.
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
 * @Description : 房产情况的统计结果处理类
 */
public class HouseCountProcessor extends CountProcessor{

    /**
     * Only the "合计" entry of this map is ever used; it feeds the single no-housing row.
     */
    private Map<String, Map<String, Map<String, Integer>>> noHouseStatData = new HashMap<>();

    private Map<String, Map<String, Map<String, Integer>>> totalHouseStatData = new HashMap<>();

    private Map<String, Map<String, Map<String, Integer>>> productHouseStatData = new HashMap<>();

    private Map<String, Map<String, Map<String, Integer>>> welfareHouseStatData = new HashMap<>();

    private Map<String, Map<String, Map<String, Integer>>> outHouseStatData = new HashMap<>();

    public HouseCountProcessor() {
        noHouseStatData.put("合计", getEmptyStatData());

        totalHouseStatData.put("合计", getEmptyStatData());

        productHouseStatData.put("合计", getEmptyStatData());

        welfareHouseStatData.put("合计", getEmptyStatData());

        // The outgoing map alone gets its channel keys up front, so all four entries exist before
        // any detail arrives; the count-keyed maps start with "合计" only.
        outHouseStatData.put("合计", getEmptyStatData());
        outHouseStatData.put("出售", getEmptyStatData());
        outHouseStatData.put("赠与他人", getEmptyStatData());
        outHouseStatData.put("其他去向", getEmptyStatData());
    }

    public void process(MiddleBasicInfoDetail detail) {
        //设置无房产的人数
        if (detail.getHouseCountTotal() == 0) {
            // Bumps the "counter"/"counter" entry and then passes the detail to
            // setCategoryStatData via StatDataHelper, instead of going through fillStateData.
            StatDataHelper.increaseStatDataByCategory(noHouseStatData.get("合计"), "counter", "counter");
            StatDataHelper.setCategoryStatData(noHouseStatData.get("合计"), detail);
        }

        // A zero count makes fillStateDataByCount return early; product 2 with welfare 0 touches
        // the product map only.
        fillStateDataByCount(totalHouseStatData,
                detail.getHouseCountTotal(),
                detail);
        fillStateDataByCount(productHouseStatData,
                detail.getHouseCountProduct(),
                detail);
        fillStateDataByCount(welfareHouseStatData,
                detail.getHouseCountWelfare(),
                detail);

        //处理房产去向统计数据
        if (isSameAsZero(detail.getOutHouseCountBySell())
                && isSameAsZero(detail.getOutHouseCountByGiveOut())
                && isSameAsZero(detail.getOutHouseCountByOtherReason())) {
            //如果房产去向都为0
            return;
        }
        // Reached only when at least one channel count is nonzero; "合计" is filled once per person,
        // however many properties left.
        fillStateData(outHouseStatData, "合计", detail);
        // Each channel is filled at most once per detail; a sell count of 2 fills "出售" once, just
        // like a count of 1.
        fillStateDataByKeyAndCount(outHouseStatData,
                "出售",
                detail.getOutHouseCountBySell(),
                detail);
        fillStateDataByKeyAndCount(outHouseStatData,
                "赠与他人",
                detail.getOutHouseCountByGiveOut(),
                detail);
        fillStateDataByKeyAndCount(outHouseStatData,
                "其他去向",
                detail.getOutHouseCountByOtherReason(),
                detail);
    }

    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();

        // Rows are appended in call order, so product (key "04") precedes welfare (key "03") in
        // the list.
        SumRow noHouseRow = generateRowForNoHouse();
        result.add(noHouseRow);

        SumRow totalHouseRow = generateRowForTotalHouse();
        result.add(totalHouseRow);

        SumRow productHouseRow = generateRowForProductHouse();
        result.add(productHouseRow);

        SumRow welfareHouseRow = generateRowForWelfareHouse();
        result.add(welfareHouseRow);

        //生成房产去向的row
        SumRow outHouseRow = generateRowForOutHouse();
        result.add(outHouseRow);

        return result;
    }

    private SumRow generateRowForOutHouse() {
        Map<String, String[]> dataMap = new HashMap<>();
        // Keys map to a child code ("all", then "05" to "07"), the label, and an order string from
        // "0" to "3".
        dataMap.put("合计", new String[]{"all", "合计", "0"});
        dataMap.put("出售", new String[]{"05", "出售", "1"});
        dataMap.put("赠与他人", new String[]{"06", "赠与他人", "2"});
        dataMap.put("其他去向", new String[]{"07", "其他去向", "3"});

        return generateRowForStatData("05", "房产去向",
                outHouseStatData,
                new EnumerableKeyRowKeyToRowNameMapper(dataMap));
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
     * The mapper turns count key "3" into code "3", name "3处" and order 3; "合计" maps to code
     * "all", keeps its name and takes order 0.
     */
    private SumRow generateRowForStatData(String rowKey, String rowName, Map<String, Map<String, Map<String, Integer>>> statData) {
        return generateRowForStatData(rowKey, rowName, statData, new RowKeyToRowNameMapper() {
            @Override
            public String getRowName(String key) {
                if ("合计".equals(key)) {
                    return key;
                } else {
                    return key + "处";
                }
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
        // The single "合计" entry goes to generateRow directly, with no key mapper involved.
        return generateRow("01", "无房产", noHouseStatData.get("合计"));
    }

    private void fillStateDataByKeyAndCount(Map<String, Map<String, Map<String, Integer>>> statData,
                                       String statName,
                                       Integer count,
                                       MiddleBasicInfoDetail detail) {
        // A zero count leaves the channel unfilled; otherwise the channel name, not the count, is
        // the key.
        if (isSameAsZero(count)) {
            return;
        }

        fillStateData(statData, statName, detail);
    }

    private void fillStateDataByCount(Map<String, Map<String, Map<String, Integer>>> statData,
                                       Integer count,
                                       MiddleBasicInfoDetail detail) {
        if (isSameAsZero(count)) {
            return;
        }

        // The same detail is filed twice: once in "合计" and once under its exact count, e.g. count
        // 2 under "2".
        fillStateData(statData, "合计", detail);
        fillStateData(statData, count + "", detail);
    }
}
