/*
 * Checks that DomUtils.formatData copies an element's attributes onto the same-named fields of the
 * target and returns that target, keeping a value unchanged even when it contains the word data.
 */
package com.telvirel.personalmatters.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;

/** DomUtils.formatData: the attributes of an exchanged record read back into its fields. */
class DomUtilsTest {

    /**
     * Only a private field with no setter, so the assertion depends on formatData writing such
     * fields directly.
     */
    static class Record {
        private String remark;
    }

    @Test
    void formatDataKeepsAPlainTextThatMentionsData() throws Exception {
        Element data = DocumentHelper.createElement("data");
        data.addAttribute("remark", "核对data: 2020年,2021年");

        Record record = DomUtils.formatData(data, new Record());

        assertThat(record.remark).isEqualTo("核对data: 2020年,2021年");
    }
}
