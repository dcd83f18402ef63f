package com.telvirel.personalmatters.common.util.verification;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

/**
 * The condition texts that the verification results print for the configured thresholds.
 */
class DataProcessTest {

    @Test
    void conditionsFollowTheReportOrderAndEndWithAFullStop() {
        // values are read by each condition's index: 1 -> 0, 2 -> 1, 8 -> 3
        assertThat(DataProcess.joinCondition("2,3,,150", "8,1"))
                .isEqualTo("情形1（政策性住房情形）：2套以上且总面积超标；情形4（境内房产总面积情形）：150平方米以上。");
    }

    @Test
    void reportsBefore2025UseTheOldConditionsInInputOrder() {
        assertThat(DataProcess.joinCondition("2,3", "2,1", 2024))
                .isEqualTo("情形2（总房产情形）：3套及以上；情形1（政策性住房情形）：2套及以上");
        assertThat(DataProcess.joinCondition("2,3", "2,1", null)).startsWith("情形2（总房产情形）：3套及以上");
        assertThat(DataProcess.joinCondition("2,3", "2,1", 2025)).startsWith("情形1");
        assertThat(DataProcess.joinCondition("", "1", 2025)).isEmpty();
    }

    @Test
    void parallelJoinKeepsTheLongerTail() {
        assertThat(DataProcess.parallelJoin("x,y", "1")).isEqualTo("x1，y");
    }
}
