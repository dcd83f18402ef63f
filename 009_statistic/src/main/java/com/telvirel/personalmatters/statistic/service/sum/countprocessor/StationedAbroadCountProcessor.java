/*
 * Counts the details whose abroad job count is not zero and reports the tally as one summary row
 * named by the counter value.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StationedAbroadCountProcessor extends CountProcessor{

    private Map<String, Map<String, Integer> > statData = getEmptyStatData();


    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // Each passing detail is filled once, however large its count is, so the tally is per
        // detail, not per job.
        if(isSameAsZero(Integer.valueOf(detail.getAbroadJobCount()))) {
            return;
        }
        fillStateData(statData, detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // A missing counter value shows as "0" in the row name.
        Integer count = statData.get("counter").get("counter");
        String rowName = count == null ? "0":count+"";
        return Collections.singletonList(generateRow("all", rowName, statData ));
    }
}
