package com.telvirel.personalmatters.inputreport.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;

import org.junit.jupiter.api.Test;

/**
 * A family member of the listed rows (the rows a report's completeness is refreshed from) is complete with a
 * name, relation, id card and living-together answer, and a child's spouse also needs the child it belongs to.
 */
class ReportDataUtilTest {

    private static ISpouseListDto member(String relation, String idCard, String mateId) {
        ISpouseListDto member = new ISpouseListDto();
        member.setName("成员");
        member.setRelation(relation);
        member.setIdCard(idCard);
        member.setLiveToge("1");
        member.setMateId(mateId);
        return member;
    }

    @Test
    void aListedMemberIsCompleteWithAllHisAnswers() {
        assertThat(ReportDataUtil.getIncompleteSta("Spouse", member("02", "110101198001011234", null), "2024")).isEqualTo("1");
        assertThat(ReportDataUtil.getIncompleteSta("Spouse", member("02", "", null), "2024")).isEqualTo("0");
    }

    @Test
    void anInvestmentStatementIsNotDemandedWithoutAListedPostOrRank() {
        IBasicinfoPojo basic = new IBasicinfoPojo();
        basic.setRank("0303");
        assertThat(ReportDataUtil.getIncompleteStaByBasic("Business", new IBusinessPojo(), "2024", basic)).isEqualTo("1");
    }

    @Test
    void aChildsSpouseNeedsTheChildItBelongsTo() {
        assertThat(ReportDataUtil.getIncompleteSta("Spouse", member("06", "110101198001011234", null), "2024")).isEqualTo("0");
        assertThat(ReportDataUtil.getIncompleteSta("Spouse", member("06", "110101198001011234", "child"), "2024")).isEqualTo("1");
    }
}
