package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import static org.assertj.core.api.Assertions.assertThat;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * How the statistic tables sort the middle-table rows of the received persons into their rows: the stock bands
 * and the house counts.
 */
class CountProcessorRulesTest {

    private static MiddleBasicInfoDetail person(Double stock, int houses) {
        MiddleBasicInfoDetail d = new MiddleBasicInfoDetail();
        d.setUnitType("1");
        d.setRank("1A");
        d.setPolitic("01");
        d.setOnJob("1");
        d.setInvestStockTotal(stock);
        d.setHouseCountTotal(houses);
        d.setHouseCountProduct(houses);
        d.setHouseCountWelfare(0);
        return d;
    }

    /** Row name to total, through the children. */
    private static Map<String, Integer> totals(List<SumRow> rows, Map<String, Integer> into) {
        for (SumRow r : rows) {
            if (r.getData() != null) {
                into.put(r.getName(), r.getData().getTotal());
            }
            if (r.getChild() != null) {
                totals(r.getChild(), into);
            }
        }
        return into;
    }

    @Test
    void stocksFallInTheBandOfTheirLowerBoundAndNoneCountsNowhere() {
        Stock2023CountProcessor p = new Stock2023CountProcessor();
        for (Double v : new Double[] {null, 0d, 8d, 9.99, 10d, 12.5, 50d, 999.9, 1000d}) {
            p.process(person(v, 0));
        }
        assertThat(totals(p.getResultSumRow(), new HashMap<>())).containsEntry("合计", 7).containsEntry("10万元以下", 2)
            .containsEntry("10万-50万元", 2).containsEntry("50万-100万元", 1).containsEntry("100万-1000万元", 1)
            .containsEntry("1000万元及以上", 1);
    }

    @Test
    void housesAreCountedOncePerPersonUnderTheirNumberAndOwnersOfNoneApart() {
        HouseCountProcessor p = new HouseCountProcessor();
        p.process(person(null, 2));
        p.process(person(null, 1));
        p.process(person(null, 0));
        List<SumRow> rows = p.getResultSumRow();
        assertThat(rows.get(0).getData().getTotal()).isEqualTo(1);
        assertThat(totals(rows.get(1).getChild(), new HashMap<>())).containsEntry("合计", 2).containsEntry("1处", 1)
            .containsEntry("2处", 1);
        assertThat(totals(rows.get(3).getChild(), new HashMap<>())).containsEntry("合计", 0);
    }
}
