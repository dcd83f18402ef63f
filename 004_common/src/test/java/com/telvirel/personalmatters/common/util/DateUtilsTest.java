/*
 * Pins how DateUtils.daysBetween counts days between two text dates, given in either the compact
 * or the dashed form, and its rule of returning zero rather than failing when either side is
 * empty, null or not a date.
 */
package com.telvirel.personalmatters.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

/** DateUtils.daysBetween on text dates, as the trip and marriage-record texts call it. */
class DateUtilsTest {

    @Test
    void daysBetweenTextDatesCountsDaysAndIsZeroForAnEmptyDate() {
        assertThat(DateUtils.daysBetween("20200101", "20200105")).isEqualTo(4);
        // The count is signed, end minus start, so 5 March to 1 March gives -4.
        assertThat(DateUtils.daysBetween("2020-03-05", "2020-03-01")).isEqualTo(-4);
        assertThat(DateUtils.daysBetween("", "20200105")).isZero();
        assertThat(DateUtils.daysBetween("20200101", "")).isZero();
        assertThat(DateUtils.daysBetween(null, "2020-01-05")).isZero();
    }

    @Test
    void daysBetweenTextDatesIsZeroForADateThatIsNoDate() {
        // Words that do not parse as a date count as zero days instead of throwing.
        assertThat(DateUtils.daysBetween("不详", "20200105")).isZero();
        assertThat(DateUtils.daysBetween("20200101", "至今")).isZero();
    }
}
