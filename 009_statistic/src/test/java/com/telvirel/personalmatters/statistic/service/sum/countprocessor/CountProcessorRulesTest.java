/*
 * Pins the banding rules of several count processors. Each test builds MiddleBasicInfoDetail rows
 * with person() and passes them one by one to process(). It then reads getResultSumRow() and
 * checks the totals either by row name through totals() or by row position. The row indexes tie
 * these tests to each processor's row order.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import static org.assertj.core.api.Assertions.assertThat;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * How the statistic tables sort the middle-table rows of the received persons into their rows: the stock,
 * investment and overseas-house bands, the house counts and the marriage states with the year's changes.
 */
class CountProcessorRulesTest {

    /**
     * Unit type, rank, politic and on-job status stay fixed, so only the amounts vary. Every house
     * counts as product housing and none as welfare housing.
     */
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
        // Walks the tree depth first. A later row with the same name overwrites an earlier one,
        // and a row without data adds only its children.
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
        // Of the nine inputs, seven are counted, because null and 0 land in no band. 8 and 9.99
        // fall below 10, 10 and 12.5 fall in 10–50, 50 falls in 50–100, 999.9 falls in 100–1000,
        // and 1000 goes to the top band. So each band includes its lower bound.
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
        // The first row holds the one person who has no house. The second row's children count
        // persons, not houses, so its 合计 is 2 rather than 3.
        assertThat(rows.get(0).getData().getTotal()).isEqualTo(1);
        assertThat(totals(rows.get(1).getChild(), new HashMap<>())).containsEntry("合计", 2).containsEntry("1处", 1)
            .containsEntry("2处", 1);
        assertThat(totals(rows.get(3).getChild(), new HashMap<>())).containsEntry("合计", 0);
    }

    @Test
    void investmentsAndOverseasHousesTakeTheBandsOfTheirTables() {
        InvestmentCountProcessor invest = new InvestmentCountProcessor();
        OverseasHouse2023CountProcessor overseas = new OverseasHouse2023CountProcessor();
        // The values are in 万元, so 20000 passes the 1亿 (10000) bound. The investment bands put
        // both 1000 and 20000 at the top. The wider overseas bands put 8 and 12.5 together under
        // 50 and split 1000 from 20000.
        for (double v : new double[] {8, 12.5, 60, 1000, 20000}) {
            MiddleBasicInfoDetail d = person(v, 0);
            d.setInvestTotal(v);
            d.setOverseasHouseCount(1);
            d.setOverseasHouseTotal(v);
            invest.process(d);
            overseas.process(d);
        }
        assertThat(totals(invest.getResultSumRow(), new HashMap<>())).containsEntry("10万元以下", 1)
            .containsEntry("10万-50万元", 1).containsEntry("50万-100万元", 1).containsEntry("1000万元及以上", 2);
        assertThat(totals(overseas.getResultSumRow(), new HashMap<>())).containsEntry("50万元以下", 2)
            .containsEntry("50万-100万元", 1).containsEntry("1000万-1亿元", 1).containsEntry("1亿元及以上", 1);
    }

    @Test
    void eachMarriageStateCountsItsPersonsAndTheChangesOfTheYearUnderIt() {
        MarriageCountProcessor p = new MarriageCountProcessor("2024");
        // Each entry gives the marriage state, the change situation and the change date as
        // yyyyMMdd. The last person has no change.
        String[][] states = {{"02", "02", "20240301"}, {"02", "03", "20230301"}, {"03", "04", "20240501"}, {"01", null, null}};
        for (String[] s : states) {
            MiddleBasicInfoDetail d = person(null, 0);
            d.setMarriageState(s[0]);
            d.setMarriageChangeSituation(s[1]);
            d.setMarriageChangeDate(s[2] == null ? null : DateUtils.parse(s[2], "yyyyMMdd"));
            d.setReportDate(DateUtils.parse("20241231", "yyyyMMdd"));
            p.process(d);
        }
        List<SumRow> rows = p.getResultSumRow();
        // The two state-02 persons give the unkeyed first child a total of 2. Of their changes,
        // only the one dated in 2024 counts, so 02 is 1 and the 2023 change leaves 03 at 0.
        assertThat(rows.get(2).getChild()).extracting(r -> r.getKey() + ":" + r.getData().getTotal())
            .containsExactly(":2", "02:1", "03:0");
        // The single state-03 person changed in 2024, so 04 counts 1.
        assertThat(rows.get(3).getChild()).extracting(r -> r.getKey() + ":" + r.getData().getTotal())
            .containsExactly(":1", "04:1");
    }
}
