/*
 * Counts records whose passport count is not treated as zero, building up across process calls,
 * and reports one row keyed "all" whose name is the final count as text.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AbroadPassportCountProcessor extends CountProcessor {
    private Map<String, Map<String, Integer>> statData;

    public AbroadPassportCountProcessor() {
        statData = getEmptyStatData();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // 统计普通护照
        Integer passportCount = detail.getPassportCount();
        if (!isSameAsZero(passportCount)) {
            fillStateData(statData, detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        Integer count = statData.get("counter").get("counter");
        // A counter of 7 gives the name "7"; when no counter value was stored, "0" is used instead
        // of "null".
        String rowName = count == null ? "0" : count + "";
        return Collections.singletonList(generateRow("all", rowName, statData));
    }
}
