/*
 * Tests three static SumSynthesisUtil helpers. packSum builds a summary row from per-group lists.
 * transientList merges politic codes. handleParamsByHouse rewrites the house query parameters.
 */
package com.telvirel.personalmatters.inputreport.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumDataSub;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

/**
 * The rows the summary tables are built of, and the house filters the summaries and their drill-downs share.
 */
class SumSynthesisUtilTest {

    /**
     * packSum is given only the party list, with null for the other six groups and 2 as the last
     * argument.
     */
    @Test
    void aRowWithoutPersonsInAColumnGroupCarriesAnEmptyList() {
        List<Map<String, Object>> party = Collections.singletonList(new HashMap<>(Map.of("code", "6221", "count", 2L)));
        SumDataSub cols = SumSynthesisUtil.packSum("2处", "2", party, null, null, null, null, null, null, 2).getData().getCols();
        // The party list is passed through as the same instance. Each null group comes back as an
        // empty list, not null.
        assertThat(cols.getParty()).isSameAs(party);
        assertThat(Arrays.asList(cols.getInstitution(), cols.getEnterprise(), cols.getBiaoqian(), cols.getOnJob(),
                cols.getUnitType(), cols.getPolitic())).allSatisfy(list -> assertThat(list).isEmpty());
    }

    @Test
    void partyMembersOfCode02AreCountedOnceUnderCode01() {
        // 3 rows under 01 and 2 under 02 become a single 01 row with count 5, and the 02 row is
        // removed.
        List<Map<String, Object>> politic = new ArrayList<>(Arrays.asList(new HashMap<>(Map.of("code", "01", "count", 3L)),
                new HashMap<>(Map.of("code", "02", "count", 2L))));
        assertThat(SumSynthesisUtil.transientList(politic)).singleElement().satisfies(row -> assertThat(row)
                .containsEntry("code", "01").containsEntry("count", 5L));
    }

    @Test
    void housesGoneElsewhereAlsoCoverThoseOwnedByAChildNotLivingWithTheReporter() {
        // Source 07 is widened to the list 07 and 08, and ftl is set to 0. Source 01 stays a plain
        // string, and no ftl key is added.
        Map<String, Object> other = new HashMap<>(Map.of("source", "07"));
        assertThat(SumSynthesisUtil.handleParamsByHouse(other)).containsEntry("source", Arrays.asList("07", "08"))
                .containsEntry("ftl", "0");
        Map<String, Object> bought = new HashMap<>(Map.of("source", "01"));
        assertThat(SumSynthesisUtil.handleParamsByHouse(bought)).containsEntry("source", "01").doesNotContainKey("ftl");
    }
}
