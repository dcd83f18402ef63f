/*
 * Checks four static helpers of CheckCompareUtils against fixed inputs. They cover a timeliness
 * code from two dates and a date string, two marriage-code-to-text mappings, a month-dated change
 * text, and a garage or storeroom match on a house nature text.
 */
package com.telvirel.personalmatters.checkverify.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/**
 * The comparison rules of the check results: report timeliness, marriage code texts, and which
 * houses count as garages or storerooms.
 */
class CheckCompareUtilsTest {

    /**
     * Takes a 1-based month and subtracts one because GregorianCalendar months start at 0. The
     * time is midnight in the default time zone.
     */
    private static Date day(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    @Test
    void timelinessLooksAtTheAccountOpeningFirstAndThenThirtyDaysAfterResigning() {
        // The first date falls one day after the given string date, and the result is "0" whatever
        // the second date is.
        assertThat(CheckCompareUtils.isNoTimely(day(2024, 3, 2), day(2024, 3, 5), "2024-03-01")).isEqualTo("0");
        // Only the second date differs from the next case. 31 days after 1 March gives "1" and 30
        // days gives "2", so the boundary lies between them.
        assertThat(CheckCompareUtils.isNoTimely(day(2024, 3, 1), day(2024, 4, 1), "2024-03-01")).isEqualTo("1");
        assertThat(CheckCompareUtils.isNoTimely(day(2024, 3, 1), day(2024, 3, 31), "2024-03-01")).isEqualTo("2");
    }

    @Test
    void theCurrentStateAndTheReportTextReadMarriageCodesDifferently() {
        assertThat(CheckCompareUtils.toPresentState1("03")).isEqualTo("已婚");
        assertThat(CheckCompareUtils.toPresentState1("04")).isEqualTo("离异");
        assertThat(CheckCompareUtils.toPresentState1("05")).isEqualTo("丧偶");
        assertThat(CheckCompareUtils.toPresentState1("09")).isEqualTo("未婚");
        // The same code "03" reads as married through toPresentState1 but as divorced through
        // toPresentState2, so callers must pick the right mapping.
        assertThat(CheckCompareUtils.toPresentState2("03")).isEqualTo("离异");
        assertThat(CheckCompareUtils.toPresentState2("04")).isEqualTo("丧偶");
        assertThat(CheckCompareUtils.toPresentState2(null)).isEmpty();
    }

    @Test
    void aMarriageChangeIsDatedToTheMonth() {
        // The month is written without a leading zero: 3, not 03.
        assertThat(CheckCompareUtils.toChangeSituationAndChangeDate("04", day(2023, 3, 5))).isEqualTo("2023年3月离婚");
        assertThat(CheckCompareUtils.toChangeSituationAndChangeDate("03", day(2022, 11, 30))).isEqualTo("2022年11月再婚");
        assertThat(CheckCompareUtils.toChangeSituationAndChangeDate("01", day(2023, 3, 5))).isEqualTo("上一年度无变化");
        assertThat(CheckCompareUtils.toChangeSituationAndChangeDate(null, null)).isEqualTo("上一年度无变化");
    }

    @Test
    void garagesAndStoreroomsAreFoundInsideTheNature() {
        // The match works on part of the text: the bracketed suffix does not stop "地下车位" from
        // counting, while blank text does not count.
        assertThat(CheckCompareUtils.isNature06("地下车位（产权）")).isTrue();
        assertThat(CheckCompareUtils.isNature06("储藏间")).isTrue();
        assertThat(CheckCompareUtils.isNature06("商品房")).isFalse();
        assertThat(CheckCompareUtils.isNature06(" ")).isFalse();
    }
}
