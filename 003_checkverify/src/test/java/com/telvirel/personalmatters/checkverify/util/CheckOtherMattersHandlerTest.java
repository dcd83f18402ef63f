/*
 * Feeds CheckOtherMattersHandler.toJson reports in newest-first order and compares its JSON. The
 * output has five yearly slots ending at the year of the first report. Each slot holds the first
 * text that lands in it and is empty otherwise.
 */
package com.telvirel.personalmatters.checkverify.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckOtherMattersPojo;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The other matters of a drawn person's reports, folded into five report years, as the draw and the key
 * checks store them.
 */
class CheckOtherMattersHandlerTest {

    private static CheckOtherMattersPojo report(String type, String date, String matters) {
        CheckOtherMattersPojo pojo = new CheckOtherMattersPojo();
        pojo.setReportType(type);
        pojo.setReportDate(date);
        pojo.setOtherMatters(matters);
        return pojo;
    }

    @Test
    void aYearlyReportCountsForTheYearBeforeAndTheNewestOfAYearWins() {
        // Trace: the 01 report of 2025-01-15 lands in 2024. The 03 report of 2024-06-01 finds 2024
        // already taken and is dropped. The 01 reports of 2024 and 2023 fill 2023 and 2022, and
        // 2020 and 2021 stay empty.
        String json = CheckOtherMattersHandler.toJson(List.of(report("01", "2025-01-15", "新"),
                report("03", "2024-06-01", "事"), report("01", "2024-01-10", "旧"), report("01", "2023-01-10", "更旧")));
        assertThat(json).isEqualTo("[{\"data\":\"\",\"year\":\"2020\"},{\"data\":\"\",\"year\":\"2021\"},"
                + "{\"data\":\"更旧\",\"year\":\"2022\"},{\"data\":\"旧\",\"year\":\"2023\"},{\"data\":\"新\",\"year\":\"2024\"}]");
    }

    @Test
    void aReportOutsideTheFiveYearsEndsTheFold() {
        // The 04 report counts in its own year, 2025. The 01 report of 2019 maps to 2018, outside
        // 2021 to 2025, so the 03 report after it is never read.
        String json = CheckOtherMattersHandler.toJson(List.of(report("04", "2025-03-01", "新"),
                report("01", "2019-01-10", "太旧"), report("03", "2024-03-01", "不再读")));
        assertThat(json).contains("{\"data\":\"新\",\"year\":\"2025\"}").doesNotContain("太旧").doesNotContain("不再读");
    }

    @Test
    void aReportFiledUnderALaterYearIsSkippedAndTheOlderOnesStillCount() {
        // Here the window ends at 2024, set by the first report. The 03 report of 2025-01-20 falls
        // after it and is passed over, and reading continues with the next report.
        String json = CheckOtherMattersHandler.toJson(List.of(report("01", "2025-02-01", "新"),
                report("03", "2025-01-20", "事"), report("01", "2024-01-10", "旧")));
        assertThat(json).contains("{\"data\":\"旧\",\"year\":\"2023\"}").doesNotContain("事");
    }
}
