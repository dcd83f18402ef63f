/*
 * Checks the problem text that DataProcess.pjProblem builds from a ValidationResult's flags. The
 * helper sets every Integer field to 0 by reflection and then sets the named fields to 1, so each
 * case controls exactly which problems are raised. The results show problems joined by commas in a
 * fixed order, the clear-result text only when no problem is raised, and a wording for yearly
 * change that depends on the year.
 */
package com.telvirel.personalmatters.common.util.verification;

import static org.assertj.core.api.Assertions.assertThat;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/** The problem text of a verification result (DataProcess.pjProblem), as the result list and export show it. */
class DataProcessTest {

    /** A result of the verification year with every flag 0 but the named ones 1. */
    private static ValidationResult result(int year, int noProblem, String... problems) throws Exception {
        ValidationResult r = new ValidationResult();
        // Zeroing every Integer field, verificationYear and noProblem included, leaves no nulls;
        // those two are then set explicitly.
        for (Field f : ValidationResult.class.getDeclaredFields()) {
            if (f.getType() == Integer.class) {
                f.setAccessible(true);
                f.set(r, 0);
            }
        }
        for (String p : problems) {
            // A misspelled field name throws NoSuchFieldException, so a typo fails the test
            // instead of leaving a flag unset.
            Field f = ValidationResult.class.getDeclaredField(p);
            f.setAccessible(true);
            f.set(r, 1);
        }
        r.setVerificationYear(year);
        r.setNoProblem(noProblem);
        return r;
    }

    @Test
    void aResultWithoutProblemsIsClearOnlyWhenSaidSo() throws Exception {
        assertThat(DataProcess.pjProblem(result(2025, 1))).isEqualTo("说明基本清楚，未发现问题");
        assertThat(DataProcess.pjProblem(result(2025, 0))).isEmpty();
    }

    @Test
    void problemsAreListedInOrderAndOutweighTheClearMark() throws Exception {
        // The flags are given as family property first, but policy housing comes first in the
        // text, so the order comes from pjProblem itself; noProblem of 1 is ignored once any
        // problem is raised.
        assertThat(DataProcess.pjProblem(result(2025, 1, "familyPropertyProblem", "flffmczwt")))
                .isEqualTo("政策性住房方面存在问题,家庭财产总额方面存在问题");
    }

    @Test
    void theYearlyChangeIsWordedAsAnIncreaseAfter2024() throws Exception {
        assertThat(DataProcess.pjProblem(result(2024, 0, "ndzjbhfmczwt"))).isEqualTo("年度之间变化方面存在问题");
        // The same flag gives the general wording for 2024 and the increase wording for 2025.
        assertThat(DataProcess.pjProblem(result(2025, 0, "ndzjbhfmczwt"))).isEqualTo("年度之间数额增加方面存在问题");
    }
}
