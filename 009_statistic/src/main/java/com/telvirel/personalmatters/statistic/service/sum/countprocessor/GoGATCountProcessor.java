/*
 * Counts records with an exit flag of "1" in one map and reports them as a single row whose name
 * is the counted number.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GoGATCountProcessor extends CountProcessor {

    private Map<String, Map<String, Integer>> statData = getEmptyStatData();

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // Null or any other flag value leaves the record uncounted.
        if ("1".equals(detail.getHasExitFlag())) {
            fillStateData(this.statData, detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // Reads the nested "counter" entry; a null count is shown as "0".
        Integer count = statData.get("counter").get("counter");
        String rowName = count == null ? "0" : count + "";
        return Collections.singletonList(generateRow("all", rowName, this.statData));
    }
}
