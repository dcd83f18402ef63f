/*
 * Checks ValidationConfigPojo's equals and hashCode on the cases that separate a real settings
 * change from a re-sent copy, plus the date text fastjson writes. Every test starts from the
 * stored() baseline and alters one field, so a failure points at that field's comparison.
 */
package com.telvirel.personalmatters.verification.domain.config.pojo;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;

import com.alibaba.fastjson.JSON;

import org.junit.jupiter.api.Test;

/** Whether a saved filter setting changed (ValidationConfigPojo.equals), which marks the auto-added candidates stale. */
class ValidationConfigPojoTest {

    /** A stored setting as read from the database: integer conditions 0, decimals of scale 4 where given. */
    private static ValidationConfigPojo stored(BigDecimal condition4) {
        ValidationConfigPojo pojo = new ValidationConfigPojo();
        pojo.setCondition1(0);
        pojo.setCondition2(2);
        pojo.setCondition3(0);
        pojo.setCondition71(0);
        pojo.setCondition72(0);
        pojo.setCondition73(0);
        pojo.setConditionStr("2");
        pojo.setCondition1_1("{\"6242\":\"130\"}");
        pojo.setCondition4(condition4);
        return pojo;
    }

    @Test
    void unsetDecimalsOnBothSidesAreNoChange() {
        assertThat(stored(null)).isEqualTo(stored(null));
    }

    @Test
    void aDecimalIsComparedAtFourPlacesAndSetOrUnsetIsAChange() {
        // Trace: 100.0000 and 100 match once both are taken to four places, while 100.5 becomes
        // 100.5000 and differs. null against any value counts as a change.
        assertThat(stored(new BigDecimal("100.0000"))).isEqualTo(stored(new BigDecimal("100")))
                .isNotEqualTo(stored(new BigDecimal("100.5"))).isNotEqualTo(stored(null));
        assertThat(stored(null)).isNotEqualTo(stored(new BigDecimal("100")));
        // Equal objects must hash alike under the equals/hashCode contract; otherwise a hash-based
        // set would keep both.
        assertThat(stored(new BigDecimal("100.0000"))).hasSameHashCodeAs(stored(new BigDecimal("100")));
    }

    @Test
    void theSameLimitsInOtherJsonTextAreNoChange() {
        ValidationConfigPojo sent = stored(null);
        // Extra whitespace and 130.0 against 130 still compare equal, so the JSON is expected to
        // compare by parsed content and number value, not by text.
        sent.setCondition1_1("{\"6242\": \"130.0\"}");
        assertThat(stored(null)).isEqualTo(sent).hasSameHashCodeAs(sent);
        // Changing an integer condition afterwards must still count as a change, so the JSON
        // leniency masks no other field.
        sent.setCondition2(3);
        assertThat(stored(null)).isNotEqualTo(sent);
    }

    @Test
    void anAfternoonDateKeepsItsHourInJson() {
        ValidationConfigPojo pojo = stored(null);
        pojo.setCreateDate(new GregorianCalendar(2024, Calendar.MARCH, 1, 13, 5, 0).getTime());
        // The hour must stay 13 rather than 01, which a 12-hour hh pattern would give.
        assertThat(JSON.toJSONString(pojo)).contains("\"createDate\":\"2024-03-01 13:05:00\"");
    }
}
