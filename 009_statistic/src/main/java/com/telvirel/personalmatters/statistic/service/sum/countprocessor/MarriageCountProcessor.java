/*
 * Counts people by reported marriage state and by marriage changes dated within the statistic
 * year, then builds the marriage section's rows. process adds each record with a non-null state to
 * the total and to its state bucket. It also adds the record to a change bucket when both the
 * change code and the change date qualify. getResultSumRow nests each of the married, divorced and
 * widowed rows over that state's count and its change counts.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 本人婚姻状况的统计结果处理类
 * 行：合计、01 未婚、02 已婚（其下 02 结婚、03 再婚）、03 离异（其下 04 离婚）、04 丧偶（其下 05 丧偶）；
 * 有下级的行本身不带数据，其第一个下级（key 为空）是该状况的人数。
 * 本年度的变化按变化时间落在本年1月1日至报告日期之间计算。
 */
public class MarriageCountProcessor extends CountProcessor {

    /**
     * key: 合计、婚姻状况代码 01 未婚，02 已婚，03 离异，04 丧偶
     */
    private Map<String, Map<String, Map<String, Integer>>> statData = new HashMap<>();

    /**
     * key: 婚姻变化情况代码 02 结婚，03 再婚，04 离婚，05 丧偶（本年度）
     */
    private Map<String, Map<String, Map<String, Integer>>> changeStatData = new HashMap<>();

    /**
     * 本年1月1日
     */
    private Date currentYearFirstDay;

    public MarriageCountProcessor(String year) {
        // The year string gets 0101 appended and is parsed as yyyyMMdd, giving the first day of
        // that year as the start of the change period.
        this.currentYearFirstDay = DateUtils.parse(year + "0101", "yyyyMMdd");
        statData.put("合计", getEmptyStatData());
        statData.put("01", getEmptyStatData());
        statData.put("02", getEmptyStatData());
        statData.put("03", getEmptyStatData());
        statData.put("04", getEmptyStatData());
        changeStatData.put("02", getEmptyStatData());
        changeStatData.put("03", getEmptyStatData());
        changeStatData.put("04", getEmptyStatData());
        changeStatData.put("05", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        String marriageState = detail.getMarriageState();
        // 未报告婚姻状况的不计入
        if (marriageState == null) {
            return;
        }
        fillStateData(statData, "合计", detail);
        // A state code outside 01 to 04 still counts in the total but in no state row, so the
        // state rows can sum to less than the total.
        if (statData.containsKey(marriageState)) {
            fillStateData(statData, marriageState, detail);
        }
        // 婚姻变化情况 02：结婚，03：再婚，04：离婚，05：丧偶
        String change = detail.getMarriageChangeSituation();
        // containsKey rejects null or unknown change codes before the date check runs. The period
        // runs from the year's first day to this record's own report date, as DateUtils.inPeriod
        // judges it.
        if (changeStatData.containsKey(change)
                && DateUtils.inPeriod(detail.getMarriageChangeDate(), currentYearFirstDay, detail.getReportDate())) {
            fillStateData(changeStatData, change, detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        result.add(generateRow("all", "合计", statData.get("合计"), 0));
        result.add(generateRow("01", "未婚", statData.get("01"), 1));
        result.add(generateParentRow("02", "已婚", 2, "02", "上年度结婚", "03", "上年度再婚"));
        result.add(generateParentRow("03", "离异", 3, "04", "上年度离婚"));
        result.add(generateParentRow("04", "丧偶", 4, "05", "上年度丧偶"));
        return result;
    }

    /**
     * 婚姻状况行：不带数据，下级依次为该状况的人数（key 为空）和各本年度变化（changeKeyAndNames 成对给出 key、名称）。
     */
    private SumRow generateParentRow(String stateKey, String stateName, int orderIdx, String... changeKeyAndNames) {
        // Example for stateKey 02: child 0 holds the married count under an empty key. The pairs
        // (02, 上年度结婚) and (03, 上年度再婚) then become children 1 and 2, read from changeStatData.
        // changeKeyAndNames must have even length, or reading index i + 1 throws
        // ArrayIndexOutOfBoundsException.
        SumRow row = new SumRow();
        row.setKey(stateKey);
        row.setName(stateName);
        row.setOrderIdx(orderIdx);
        List<SumRow> child = new ArrayList<>();
        child.add(generateRow("", "", statData.get(stateKey), 0));
        for (int i = 0; i < changeKeyAndNames.length; i += 2) {
            child.add(generateRow(changeKeyAndNames[i], changeKeyAndNames[i + 1], changeStatData.get(changeKeyAndNames[i]), i / 2 + 1));
        }
        row.setChild(child);
        return row;
    }
}
