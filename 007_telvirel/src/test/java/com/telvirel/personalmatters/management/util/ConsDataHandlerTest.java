/*
 * Pins how ConsDataHandler formats report figures: percentages to two decimals, amounts scaled by
 * 10,000, and averages, all without trailing zeros.
 */
package com.telvirel.personalmatters.management.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * The figures the statistics and summary reports print: percentages, amounts in 万 and 亿, averages.
 */
class ConsDataHandlerTest {

    @Test
    void percentagesKeepTwoDecimalsAndTreatAZeroDenominatorAsOne() {
        // 1/3 gives 33.333… and prints 33.33; 1/8 gives 12.50 and drops the trailing zero.
        assertThat(ConsDataHandler.getProportion100RemoveZero(1, 3)).isEqualTo("33.33");
        assertThat(ConsDataHandler.getProportion100RemoveZero(1, 8)).isEqualTo("12.5");
        // A zero denominator, even written "0.00", counts as 1, so 5/0 gives 500 and 1/0 gives
        // 100.
        assertThat(ConsDataHandler.getProportion100RemoveZero(5, 0)).isEqualTo("500");
        assertThat(ConsDataHandler.getProportion100RemoveZero("1", "0.00")).isEqualTo("100");
        // A null numerator counts as zero.
        assertThat(ConsDataHandler.getProportion100RemoveZero((BigDecimal) null, BigDecimal.TEN)).isEqualTo("0");
    }

    @Test
    void amountsAreScaledWithoutTrailingZeros() {
        // Both divide 123456 by 10,000. The 亿 form rounds to two decimals (12.35) and the 万 form
        // keeps all four (12.3456).
        assertThat(ConsDataHandler.convertYiRemoveZero(new BigDecimal("123456"))).isEqualTo("12.35");
        assertThat(ConsDataHandler.convertWRemoveZero(new BigDecimal("123456"))).isEqualTo("12.3456");
        // 10000 gives exactly 1, printed without decimals, and a null string reads as 0.
        assertThat(ConsDataHandler.convertWRemoveZero(10000)).isEqualTo("1");
        assertThat(ConsDataHandler.convertWRemoveZero((String) null)).isEqualTo("0");
        // 100 stays 100 rather than an exponent form, so removing zeros never reaches the integer
        // part.
        assertThat(ConsDataHandler.convertRemoveZero(new BigDecimal("100"))).isEqualTo("100");
        assertThat(ConsDataHandler.convertRemoveZero("3.10")).isEqualTo("3.1");
    }

    @Test
    void anAverageOverNoneIsTheTotal() {
        // With a count of 0 the total itself is returned; 7 over 2 gives 3.5.
        assertThat(ConsDataHandler.getAvgRemoveZero(0, 7.5)).isEqualTo("7.5");
        assertThat(ConsDataHandler.getAvgRemoveZero(2, 7)).isEqualTo("3.5");
    }
}
