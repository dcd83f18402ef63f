/*
 * Tallies two independent sets of statistics from each detail record passed to process: one for
 * records whose passport count is not treated as zero, and one for records whose abroad flag is
 * exactly "1". A record can feed both tables, or neither. Totals build up over successive process
 * calls, and getResultSumRow turns them into two rows, passport holders first and private trips
 * abroad second.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 2023 年的出国境情况
 */
public class Abroad2023CountProcessor extends CountProcessor {
    private Map<String, Map<String, Integer>> abroadNoStatData;

    private Map<String, Map<String, Integer>> abroadStatData;

    public Abroad2023CountProcessor() {
        abroadNoStatData = getEmptyStatData();
        abroadStatData = getEmptyStatData();
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        if (!isSameAsZero(detail.getPassportCount())) {
            fillStateData(abroadNoStatData, detail);
        }
        if ("1".equals(detail.getHasAbroadFlag())) {
            fillStateData(abroadStatData, detail);
        }
    }

    @Override
    public List<SumRow> getResultSumRow() {
        List<SumRow> result = new ArrayList<>();
        result.add(generateRow("abroadNo", "持有普通护照的情况", abroadNoStatData));
        result.add(generateRow("abroad", "因私出国的情况", abroadStatData));
        return result;
    }

}
