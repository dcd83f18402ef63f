/*
 * Counts every detail it is given, with no filtering, and reports the tally as one summary row
 * named by the counter value as text.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ReportAllCountProcessor extends CountProcessor{

    private Map<String, Map<String, Integer> > statData = getEmptyStatData();

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        fillStateData(statData, detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // This relies on the empty stat data holding a "counter" entry inside "counter". A null
        // count is shown as "0", and a count of 25 becomes "25".
        Integer count = statData.get("counter").get("counter");
        String rowName = count == null ? "0":count+"";
        return Collections.singletonList(generateRow("all", rowName, statData ));
    }
}
