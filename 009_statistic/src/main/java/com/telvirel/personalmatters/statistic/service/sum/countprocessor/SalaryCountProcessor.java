/*
 * Counts details into bands of their salary total and returns the banded counts as summary rows.
 * Details whose total isSameAsZero are skipped. Each other detail is filed into one band and into
 * 合计, and the tallies accumulate in statData until getResultSumRow maps the keys to codes and
 * labels.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalaryCountProcessor extends CountProcessor {


    /**
     * The keys are 合计, 0-10, 10-20, 20-50, 50-100 and 100, where the last one means 100 and above.
     */
    private Map<String, Map<String, Map<String, Integer> >> statData = new HashMap<>();

    public SalaryCountProcessor() {
        statData.put("合计", getEmptyStatData());
        statData.put("0-10", getEmptyStatData());
        statData.put("10-20", getEmptyStatData());
        statData.put("20-50", getEmptyStatData());
        statData.put("50-100", getEmptyStatData());
        statData.put("100", getEmptyStatData());

    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {

        Double income = detail.getSalaryTotal();

        if(isSameAsZero(income)) {
            return;
        }

        // Only upper bounds are tested, so 20 falls in 20-50 and 100 falls under the key 100.
        if(income<10) {
            fillStateData(statData, "0-10", detail);
        }else if(income<20) {
            fillStateData(statData, "10-20", detail);
        }else if(income<50) {
            fillStateData(statData, "20-50", detail);
        }else if(income<100) {
            fillStateData(statData, "50-100", detail);
        }else {
            fillStateData(statData, "100", detail);
        }
        fillStateData(statData, "合计", detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        Map<String,String[]> keyNameMap = new HashMap<>();
        keyNameMap.put("合计", new String[]{"all","合计","1"});
        keyNameMap.put("0-10", new String[]{"1","10万元以下","2"});
        keyNameMap.put("10-20", new String[]{"2","10万-20万元","3"});
        keyNameMap.put("20-50", new String[]{"3","20万-50万元","4"});
        keyNameMap.put("50-100", new String[]{"4","50万-100万元","5"});
        keyNameMap.put("100", new String[]{"5","100万元及以上","6"});

        // Only the children of the root row built under "all" are returned.
        SumRow sumRow = generateRowForStatData(
            "all",
            "all",
            statData,
            new EnumerableKeyRowKeyToRowNameMapper(keyNameMap)
        );
        return sumRow.getChild();
    }
}
