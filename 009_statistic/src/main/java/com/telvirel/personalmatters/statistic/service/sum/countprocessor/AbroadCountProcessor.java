/*
 * Counts records whose abroad flag equals "1", building up across process calls; a null or any
 * other flag is skipped because equals is called on the literal. getResultSumRow reports the tally
 * as one row keyed "all".
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AbroadCountProcessor extends CountProcessor {
    private Map<String, Map<String, Integer>> statData;

    public AbroadCountProcessor() {
        statData = getEmptyStatData();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        String flag = detail.getHasAbroadFlag();
        // 统计因私出国
        if ("1".equals(flag)) {
            fillStateData(statData, detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        Integer count = statData.get("counter").get("counter");
        // The counter becomes the row's display name, so a tally of 12 yields "12", and an absent
        // value yields "0" rather than "null".
        String rowName = count == null ? "0" : count + "";
        return Collections.singletonList(generateRow("all", rowName, statData));
    }
}
