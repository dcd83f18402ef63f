/*
 * Tests the static getEmigrateType, which takes a list of emigration records and the reporter's
 * family members and returns a type code string, or null where no type applies. Two helpers build
 * the inputs: one makes a member with an id and relation code, the other makes a record pointing
 * at a member id.
 */
package com.telvirel.personalmatters.inputreport.service.personData.impl;

import static org.assertj.core.api.Assertions.assertThat;

import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The emigration type a person's data gets from his family members' emigration records: 1 the spouse emigrated,
 * 3 the spouse stayed and a child emigrated, 2 no spouse and every child emigrated.
 */
class IPersonDataServiceImplTest {

    private static ISpousePojo member(String id, String relation) {
        ISpousePojo member = new ISpousePojo();
        member.setId(id);
        member.setRelation(relation);
        return member;
    }

    /**
     * The record links to its member through the spouse id field, and the member's relation code
     * is repeated in A3604a.
     */
    private static IEmigratePojo emigration(String memberId, String relation) {
        IEmigratePojo emigration = new IEmigratePojo();
        emigration.setSpouseId(memberId);
        emigration.setA3604a(relation);
        return emigration;
    }

    @Test
    void anEmigratedSpouseComesFirst() {
        List<ISpousePojo> family = Arrays.asList(member("w", "02"), member("s", "04"));
        assertThat(IPersonDataServiceImpl.getEmigrateType(Arrays.asList(emigration("w", "02")), family)).isEqualTo("1");
        // In the same family, only the 04 member emigrated while the 02 member stays, so the
        // result is 3 instead of 1.
        assertThat(IPersonDataServiceImpl.getEmigrateType(Arrays.asList(emigration("s", "04")), family)).isEqualTo("3");
    }

    @Test
    void withoutASpouseEveryChildMustHaveEmigrated() {
        List<ISpousePojo> children = Arrays.asList(member("s", "04"), member("d", "05"));
        assertThat(IPersonDataServiceImpl.getEmigrateType(Arrays.asList(emigration("s", "04"), emigration("d", "05")), children))
                .isEqualTo("2");
        // One of the two children did not emigrate, so no type applies and the result is null; an
        // empty record list gives null too.
        assertThat(IPersonDataServiceImpl.getEmigrateType(Arrays.asList(emigration("s", "04")), children)).isNull();
        assertThat(IPersonDataServiceImpl.getEmigrateType(Collections.emptyList(), children)).isNull();
    }
}
