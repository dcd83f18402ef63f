/*
 * Counts people into overseas-fund bands of 万元 and reports them as summary rows. The constructor
 * seeds one empty statistics map per band and one for 合计. process adds each detail to its band and
 * also to 合计, skipping totals the inherited zero check accepts. getResultSumRow then builds rows
 * from the filled maps through the inherited row builder.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Buckets people by overseas fund total in 万元, using the same bands and labels as the insurance
 * processor.
 */
public class OverseasFund2023CountProcessor extends CountProcessor{
    //key: 合计   0-10，10-50   50-100  100-1000   1000及以上
    private Map<String, Map<String, Map<String, Integer> >> statData = new HashMap<>();

    /**
     * Every key used by process must be seeded here and named in getResultSumRow's keyNameMap, or
     * its counts have no slot or no row.
     */
    public OverseasFund2023CountProcessor() {
        statData.put("合计", getEmptyStatData());
        statData.put("0-10", getEmptyStatData());
        statData.put("10-50", getEmptyStatData());
        statData.put("50-100", getEmptyStatData());
        statData.put("100-1000", getEmptyStatData());
        statData.put("1000", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        Double total = detail.getOverseasFundTotal();

        if(isSameAsZero(total)) {
            return;
        }
        // Bands include their lower bound: 10 goes to 10-50, 99.9 to 50-100, and 1000 to the
        // "1000" band. A nonzero negative total lands in 0-10.
        if(total<10) {
            fillStateData(statData, "0-10", detail);
        }else if(total<50) {
            fillStateData(statData, "10-50", detail);
        }else if(total<100) {
            fillStateData(statData, "50-100", detail);
        }else if(total<1000) {
            fillStateData(statData, "100-1000", detail);
        }else {
            fillStateData(statData, "1000", detail);
        }
        // Each detail that passes the zero check is also added to 合计. So a total of 75 adds once
        // to 50-100 and once to 合计.
        fillStateData(statData, "合计", detail);

    }

    @Override
    public List<SumRow> getResultSumRow() {

        // Each band key maps to three strings for the row mapper, and the middle one is the row's
        // displayed label.
        Map<String,String[]> keyNameMap = new HashMap<>();
        keyNameMap.put("合计", new String[]{"all","合计","1"});
        keyNameMap.put("0-10", new String[]{"1","10万元以下","2"});
        keyNameMap.put("10-50", new String[]{"2","10万-50万元","3"});
        keyNameMap.put("50-100", new String[]{"3","50万-100万元","4"});
        keyNameMap.put("100-1000", new String[]{"4","100万-1000万元","5"});
        keyNameMap.put("1000", new String[]{"5","1000万元及以上","6"});

        SumRow sumRow = generateRowForStatData(
            "all",
            "all",
            statData,
            new EnumerableKeyRowKeyToRowNameMapper(keyNameMap)
        );
        // Only the children of the generated root row are returned, not the root row itself.
        return sumRow.getChild();

    }
}
