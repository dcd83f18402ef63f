/*
 * Counts details into bands of their combined overseas holdings and returns the banded counts as
 * summary rows. process adds up the stock, fund, insurance and house totals and skips the detail
 * when that sum is judged empty. Otherwise it files the detail into one band and into 合计.
 * getResultSumRow maps each key to a code and label. Tallies accumulate in statData across calls
 * on the same instance.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverseasInvest2023CountProcessor extends CountProcessor {

    //key: 合计   0-50   50-100  100-1000   1000-10000   10000及以上
    private Map<String, Map<String, Map<String, Integer> >> statData = new HashMap<>();

    public OverseasInvest2023CountProcessor() {
        statData.put("合计", getEmptyStatData());
        statData.put("0-50", getEmptyStatData());
        statData.put("50-100", getEmptyStatData());
        statData.put("100-1000", getEmptyStatData());
        statData.put("1000-10000", getEmptyStatData());
        statData.put("10000", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // fk stays null unless at least one of the four totals is present, so a detail with none
        // of them reaches isEmpty with null rather than with zero.
        BigDecimal fk = null;
        if(detail.getOverseasStockTotal() != null) {
            if(fk == null) {
                fk = BigDecimal.ZERO;
            }
            // Each Double is turned into a BigDecimal from its exact binary value, and the sum
            // goes back to double before banding. For example, stock 30 plus fund 25 gives 55,
            // which lands in 50-100.
            fk = fk.add(new BigDecimal(detail.getOverseasStockTotal().doubleValue()));
        }
        if(detail.getOverseasFundTotal() != null) {

            if(fk == null) {
                fk = BigDecimal.ZERO;
            }
            fk = fk.add(new BigDecimal(detail.getOverseasFundTotal().doubleValue()));
        }
        if(detail.getOverseasInsuranceTotal() != null) {
            if(fk == null) {
                fk = BigDecimal.ZERO;
            }
            fk = fk.add(new BigDecimal(detail.getOverseasInsuranceTotal().doubleValue()));
        }
        if(detail.getOverseasHouseTotal() != null) {
            if(fk == null) {
                fk = BigDecimal.ZERO;
            }
            fk = fk.add(new BigDecimal(detail.getOverseasHouseTotal().doubleValue()));
        }
        if(isEmpty(fk)) {
            return;
        }

        double total = fk.doubleValue();
        // Lower edges are inclusive: 100 goes to 100-1000, and anything from 10000 up goes to the
        // key 10000.
        if(total<50) {
            fillStateData(statData, "0-50", detail);
        }else if(total<100) {
            fillStateData(statData, "50-100", detail);
        }else if(total<1000) {
            fillStateData(statData, "100-1000", detail);
        }else if(total<10000) {
            fillStateData(statData, "1000-10000", detail);
        }else {
            fillStateData(statData, "10000", detail);
        }

        fillStateData(statData, "合计", detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        Map<String,String[]> keyNameMap = new HashMap<>();
        // Each array holds a code, the display label and a third string that rises with the listed
        // order; the labels read the thresholds as 万元.
        keyNameMap.put("合计", new String[]{"all","合计","1"});
        keyNameMap.put("0-50", new String[]{"1","50万元以下","2"});
        keyNameMap.put("50-100", new String[]{"2","50万-100万元","3"});
        keyNameMap.put("100-1000", new String[]{"3","100万-1000万元","4"});
        keyNameMap.put("1000-10000", new String[]{"4","1000万-1亿元","5"});
        keyNameMap.put("10000", new String[]{"5","1亿元及以上","6"});

        SumRow sumRow = generateRowForStatData(
            "all",
            "all",
            statData,
            new EnumerableKeyRowKeyToRowNameMapper(keyNameMap)
        );
        return sumRow.getChild();
    }
}
