/*
 * Sorts detail records into bands by invested stock total and also counts each one in a grand
 * total; the accumulated counts are then turned into summary rows. process runs once per record
 * and adds to statData, and getResultSumRow reads statData, so every record should be processed
 * before the rows are built.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stock2023CountProcessor extends CountProcessor {
    /**
     * Band key to the counters made by getEmptyStatData; the keys here must match the ones process
     * fills and the ones keyNameMap labels.
     */
    private Map<String, Map<String, Map<String, Integer>>> statData;

    public Stock2023CountProcessor() {
        statData = new HashMap();

        statData.put("合计", getEmptyStatData());
        statData.put("0-10", getEmptyStatData());
        statData.put("10-50", getEmptyStatData());
        statData.put("50-100", getEmptyStatData());
        statData.put("100-1000", getEmptyStatData());
        statData.put("1000", getEmptyStatData());
    }


    @Override
    public void process(MiddleBasicInfoDetail detail) {
        Double total = detail.getInvestStockTotal();
        // A record whose total counts as zero is dropped completely: it enters no band and not the
        // 合计 total either.
        if(isSameAsZero(total)) {
            return;
        }
        // Each band includes its lower bound and excludes its upper bound: 9.99 goes to "0-10",
        // exactly 10 goes to "10-50", 75 goes to "50-100", and 1000 or more goes to "1000".
        if(total < 10) {
            fillStateData(statData, "0-10", detail);
        }else if(total < 50) {
            fillStateData(statData, "10-50", detail);
        }else if(total < 100) {
            fillStateData(statData, "50-100", detail);
        }else if(total < 1000) {
            fillStateData(statData, "100-1000", detail);
        }else {
            fillStateData(statData, "1000", detail);
        }
        // Each record that reaches here also adds to 合计, so the total equals the sum of the five
        // bands.
        fillStateData(statData, "合计", detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        Map<String, String[]> keyNameMap = new HashMap();

        keyNameMap.put("合计", new String[] {"all","合计","1"});
        // The labels give the bands in 万元, which matches the numeric thresholds used in process.
        keyNameMap.put("0-10", new String[] {"1","10万元以下","2"});
        keyNameMap.put("10-50", new String[] {"2","10万-50万元","3"});
        keyNameMap.put("50-100", new String[] {"3","50万-100万元","4"});
        keyNameMap.put("100-1000", new String[] {"4","100万-1000万元","5"});
        keyNameMap.put("1000", new String[] {"5","1000万元及以上","6"});

        // The "all" parent row only groups the band rows; getChild returns its children, the total
        // and the five bands.
        return generateRowForStatData("all", "all", statData, new EnumerableKeyRowKeyToRowNameMapper(keyNameMap) ).getChild();
    }

}
