/*
 * Provides the shared machinery for count processors: category stat data buckets, ways to fill
 * them from a MiddleBasicInfoDetail, and converters that turn filled buckets into SumRow trees. A
 * bucket is a map from category name to a code→count map, created by getEmptyStatData with an
 * extra "counter" category. fillStateData increments the "counter" entry and hands the detail to
 * StatDataHelper for the per-category counts. generateRow reads the counter as the row total and
 * exposes each category as code/count pairs. generateRowForStatData builds a parent row whose
 * children come from a map of buckets, named and ordered by a RowKeyToRowNameMapper.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumData;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumDataSub;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class CountProcessor {
    public abstract void process(MiddleBasicInfoDetail detail);

    public abstract List<SumRow> getResultSumRow();

    /**
     * The "counter" category is what generateRow reads the total from, so any bucket passed to
     * generateRow must come from here.
     */
    protected Map<String, Map<String, Integer>> getEmptyStatData() {
        Map<String, Map<String, Integer>> statData = StatDataHelper.initPersonStatData();
        statData.put("counter", new HashMap<>());
        return statData;
    }

    /**
     * Buckets are created lazily on first use, so callers may fill names that were never
     * pre-seeded.
     */
    protected void fillStateData(Map<String, Map<String, Map<String, Integer>>> statData, String statName,
            MiddleBasicInfoDetail detail) {
        if (!statData.containsKey(statName))
            statData.put(statName, getEmptyStatData());

        fillStateData(statData.get(statName), detail);
    }

    /**
     * Same as the variant above, but passes the weight c on to both the counter and the category
     * increments instead of using the helper's default step.
     */
    protected void fillStateData(Map<String, Map<String, Map<String, Integer>>> statData, String statName,
            MiddleBasicInfoDetail detail, int c) {
        if (!statData.containsKey(statName))
            statData.put(statName, getEmptyStatData());

        fillStateData(statData.get(statName), detail, c);
    }

    /**
     * Always bumps the bucket's own "counter" entry, then lets StatDataHelper update the category
     * counts from the detail's fields.
     */
    protected void fillStateData(Map<String, Map<String, Integer>> statData, MiddleBasicInfoDetail detail) {
        StatDataHelper.increaseStatDataByCategory(statData, "counter", "counter");
        StatDataHelper.setCategoryStatData(statData, detail);
    }

    protected void fillStateData(Map<String, Map<String, Integer>> statData, MiddleBasicInfoDetail detail, int c) {
        StatDataHelper.increaseStatDataByCategory(statData, "counter", "counter", c);
        StatDataHelper.setCategoryStatData(statData, detail, c);
    }

    /**
     * A missing category gives an empty list rather than null. Counts are turned into strings, so
     * 3 becomes "3".
     */
    private List<Map<String, Object>> generateCodeAndCountMap(Map<String, Integer> countMap) {
        if (countMap == null)
            return Collections.emptyList();

        List<Map<String, Object>> result = new ArrayList<>();

        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", entry.getKey());
            map.put("count", entry.getValue() + "");
            result.add(map);
        }

        return result;
    }

    /**
     * A purely numeric key doubles as the sort position, so "3" gives orderIdx 3, while "all" or
     * "shareholder" give 0.
     */
    protected SumRow generateRow(String rowKey, String rowName, Map<String, Map<String, Integer>> statData) {
        int orderIdx = StringUtils.isNumeric(rowKey) ? (int) Double.parseDouble(rowKey) : 0;
        return generateRow(rowKey, rowName, statData, orderIdx);
    }

    /**
     * The total comes only from counter.counter and becomes 0 if no detail was ever filled. The
     * category columns are filled independently, so a category the helper never created shows up
     * as an empty list.
     */
    protected SumRow generateRow(String rowKey, String rowName, Map<String, Map<String, Integer>> statData,
            int orderIdx) {
        SumRow row = new SumRow();

        row.setKey(rowKey);
        row.setName(rowName);
        row.setOrderIdx(orderIdx);

        SumData data = new SumData();
        Integer total = statData.get("counter").get("counter");

        SumDataSub subData = new SumDataSub();
        subData.setOnJob(generateCodeAndCountMap(statData.get("onJob")));
        subData.setPolitic(generateCodeAndCountMap(statData.get("politic")));

        subData.setUnitType(generateCodeAndCountMap(statData.get("unitType")));
        subData.setParty(generateCodeAndCountMap(statData.get("party")));
        subData.setInstitution(generateCodeAndCountMap(statData.get("institution")));
        subData.setEnterprise(generateCodeAndCountMap(statData.get("enterprise")));

        subData.setBiaoqian(generateCodeAndCountMap(statData.get("Biaoqian")));
        data.setCols(subData);

        data.setTotal(total == null ? 0 : total);
        row.setData(data);
        return row;
    }

    /**
     * Each array in dataMap is read as [row key, row name, sort position]. Unknown keys get an
     * empty key and name and sort position 100, which puts them after the mapped rows.
     */
    class EnumerableKeyRowKeyToRowNameMapper implements RowKeyToRowNameMapper {

        private Map<String, String[]> dataMap;

        public EnumerableKeyRowKeyToRowNameMapper(Map<String, String[]> dataMap) {
            this.dataMap = dataMap;
        }

        @Override
        public String getRowName(String key) {
            if (!dataMap.containsKey(key))
                return "";
            return dataMap.get(key)[1];
        }

        @Override
        public String getKey(String key) {
            if (!dataMap.containsKey(key))
                return "";
            return dataMap.get(key)[0];
        }

        @Override
        public int getOrderIdx(String key) {
            if (!dataMap.containsKey(key))
                return 100;
            // The third array element must be an integer string, or parseInt throws
            // NumberFormatException.
            return Integer.parseInt(dataMap.get(key)[2]);
        }

    }

    interface RowKeyToRowNameMapper {
        String getRowName(String key);

        String getKey(String key);

        int getOrderIdx(String key);
    }

    protected boolean isMoreThanZero(Integer i) {
        return i != null && i > 0;
    }

    /**
     * Treats null the same as 0, so an unreported count counts as zero.
     */
    protected boolean isSameAsZero(Integer i) {
        return i == null || i == 0;
    }

    protected boolean isSameAsZero(Double i) {
        return i == null || i == 0;
    }

    /**
     * A null value never wins, while a null comparison bound is beaten by any non-null value.
     */
    protected boolean isGreaterThan(Integer value, Integer comparedValue) {
        if (value == null)
            return false;
        if (comparedValue == null)
            return true;
        return value > comparedValue;
    }

    protected boolean isGreaterThanOrEqual(Double value, Double comparedValue) {
        if (value == null)
            return false;
        if (comparedValue == null)
            return true;
        return value >= comparedValue;
    }

    protected boolean isEmpty(Number i) {
        return i == null;
    }

    protected SumRow generateRowForStatData(String rowKey, String rowName,
            Map<String, Map<String, Map<String, Integer>>> statData,
            RowKeyToRowNameMapper rowNameMapper) {
        return generateRowForStatData(rowKey, rowName, statData, rowNameMapper, true);
    }

    /**
     * When includeSum is false, a "合计" bucket is left out of the children. Because statData is
     * iterated in its map's own order, the children are sorted by the mapper's sort position
     * before being attached.
     */
    protected SumRow generateRowForStatData(String rowKey, String rowName,
            Map<String, Map<String, Map<String, Integer>>> statData,
            RowKeyToRowNameMapper rowNameMapper,
            boolean includeSum) {
        SumRow row = new SumRow();
        row.setKey(rowKey);
        row.setName(rowName);

        List<SumRow> childList = new ArrayList<>();
        for (String key : statData.keySet()) {
            if ("合计".equals(key) && !includeSum)
                continue;
            childList.add(generateRow(rowNameMapper.getKey(key), rowNameMapper.getRowName(key),
                    statData.get(key),
                    rowNameMapper.getOrderIdx(key)));
        }

        childList.sort(sumRowComparer);
        row.setChild(childList);
        return row;
    }

    private Comparator<SumRow> sumRowComparer = Comparator.comparingInt(o -> o.getOrderIdx());
}
