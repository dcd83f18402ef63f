package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

/**
 * Jobs that name a code of the shipped code tables (t_sys_code, t_c_country) in their answer or their operation
 * log.
 */
class CodeTableJobsTest extends LoggedInTestBase {

    /** Adds a person of the year 2031 with the given id card and answers his id. */
    private String addPerson(String name, String idCard) throws Exception {
        mockMvc.perform(api("/API/iBasicinfo/addIBasicinfo").param("a0101", name).param("a0184", idCard)
                .param("year", "2031").param("reportType", "01").param("reportDate", "2031/03/01").param("a0104", "01")
                .param("workUnit", "码表单位").param("a0192", "科长")).andExpect(jsonPath("$.status").value(20));
        return jdbc.queryForObject("SELECT id FROM t_i_basicinfo WHERE a0184 = ?", String.class, idCard);
    }

    @Test
    void aPersonWithAMarriageIsAddedAndLogged() throws Exception {
        String id = addPerson("码表甲", "110101199001011311");
        mockMvc.perform(api("/API/iMarriage/addIMarriage").param("basicinfoId", id).param("presentState", "02"))
                .andExpect(jsonPath("$.status").value(20));

        assertThat(jdbc.queryForObject("SELECT present_state FROM t_i_marriage WHERE basicinfo_id = ?", String.class, id))
                .isEqualTo("02");
        assertThat(jdbc.queryForList("SELECT log_detail FROM t_sys_loginfo WHERE log_detail LIKE ?", String.class,
                "%110101199001011311%")).anySatisfy(log -> assertThat(log).contains("【年度集中报告】：新增报告人基本信息成功"))
                .anySatisfy(log -> assertThat(log).contains("婚姻状况已婚"));
    }

    @Test
    void theHouseListNamesWhereEachHouseCameFromOrWentTo() throws Exception {
        String id = addPerson("码表乙", "110101199001011322");
        for (String source : new String[] {"01", "05"}) {
            mockMvc.perform(api("/API/iHouse/addIHouse").param("basicinfoId", id).param("source", source)
                    .param("nature", "01").param("address", "北京市码表路" + source + "号").param("area", "90"))
                    .andExpect(jsonPath("$.status").value(20));
        }

        mockMvc.perform(api("/API/iHouse/getPageIHouse").param("basicinfoId", id).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.data[*].source").value(org.hamcrest.Matchers.contains("购买", "出售")));
    }
}
