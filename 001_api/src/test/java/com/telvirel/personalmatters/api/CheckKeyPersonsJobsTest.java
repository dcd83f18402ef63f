/*
 * Checks, through the HTTP endpoints, the persons of a key check scheme, the drawn name lists of a
 * scheme and the check marks. Each test builds its own data with helper calls or direct SQL, then
 * changes it through the endpoints and reads the result back from the tables or the JSON answer.
 * keyScheme creates a scheme and returns its id, and keyPersons hangs a reporter and his relatives
 * under that id. keyRow finds the row of one person by name. Names, numbers and years differ from
 * test to test, so lookups by name or number find only that test's rows.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The persons of a key check (t_check_name_list_key), the drawn name lists (t_check_name_list) and the check marks:
 * CheckNameLiskeyController, CheckNameListController, CheckMarkController.
 */
class CheckKeyPersonsJobsTest extends LoggedInTestBase {

    /** A key scheme of the year with the given number; answers its id. */
    String keyScheme(String number, int year) throws Exception {
        // The scheme is created through the API. Its id is then looked up by the number, so each
        // caller needs a number no other scheme has: queryForObject throws when it finds zero rows
        // or several.
        mockMvc.perform(api("/API/checkSchemeKey/addCheckSchemeKey").param("keyCheckType", "01")
                .param("keyCheckDate", year + "/12/10").param("number", number).param("year", String.valueOf(year)));
        return jdbc.queryForObject("SELECT id FROM t_check_scheme_key WHERE number = ?", String.class, number);
    }

    /** A reporter (t_check_basicinfo) and the persons checked with him, each "name|idCard|sex|target". */
    void keyPersons(String schemeKeyId, String basicinfoId, String... persons) throws Exception {
        // The first entry is the reporter himself. Its name, id card and sex also fill the
        // t_check_basicinfo row that the key rows point at through basicinfoId. split takes a
        // regex, so the pipe has to be escaped.
        String[] own = persons[0].split("\\|");
        jdbc.update("INSERT INTO t_check_basicinfo (id, name, id_card, sex, work_unit, position, year, unit_id) "
                + "VALUES (?, ?, ?, ?, '键单位', '局长', 2030, '000000001')", basicinfoId, own[0], own[1], own[2]);
        // The loop starts again at the first entry, so the reporter gets a key row of his own next
        // to his relatives'. With two entries, one reporter ends up with two rows.
        for (String person : persons) {
            String[] p = person.split("\\|");
            mockMvc.perform(api("/API/checkNameLiskey/addCheckNameLiskey").param("schemeKeyId", schemeKeyId)
                    .param("basicinfoId", basicinfoId).param("name", p[0]).param("idCard", p[1]).param("sex", p[2])
                    .param("target", p[3]).param("checkType", "1").param("workUnit", "键单位").param("year", "2030")
                    .param("isHouse", "1").param("isPassport", "1")).andExpect(jsonPath("$.status").value(20));
        }
    }

    /**
     * The name has to match exactly one key row, or queryForObject throws.
     */
    String keyRow(String name) {
        return jdbc.queryForObject("SELECT id FROM t_check_name_list_key WHERE name = ?", String.class, name);
    }

    @Test
    void keyPersonsAreAddedEditedAndDeletedWithTheirObjects() throws Exception {
        String scheme = keyScheme("KP203101", 2031);
        keyPersons(scheme, "kpb1", "键甲|110101196001013101|1|01", "键甲妻|110101196201013102|2|02");
        keyPersons(scheme, "kpb2", "键乙|110101196502023103|2|01");

        mockMvc.perform(api("/API/checkNameLiskey/getCheckNameLiskeyById").param("id", keyRow("键甲")))
                .andExpect(jsonPath("$.data.idCard").value("110101196001013101"));
        // Only the spouse's row is edited here and only the reporter's row below, so the two
        // assertions further down can tell the two update endpoints apart.
        mockMvc.perform(api("/API/checkNameLiskey/modifyCheckNameLiskey").param("id", keyRow("键甲妻"))
                .param("schemeKeyId", scheme).param("name", "键甲妻").param("regionNow", "上海市").param("liveToge", "1"));
        mockMvc.perform(api("/API/checkNameLiskey/updateCheckNameListKey").param("id", keyRow("键甲"))
                .param("regionEver", "河北省"));
        // This removes kpb2's only person. Of the three key rows made above, two remain, which is
        // the count checked below.
        mockMvc.perform(api("/API/checkNameLiskey/removeCheckNameLiskeyById").param("schemeKeyId", scheme)
                .param("basicinfoId", "kpb2").param("idCard", "110101196502023103").param("condition", "0"));

        // Both columns are concatenated so one query checks both edits: "上海市" plus "1" gives
        // "上海市1".
        assertThat(jdbc.queryForObject("SELECT CONCAT(region_now, live_toge) FROM t_check_name_list_key WHERE name = '键甲妻'",
                String.class)).isEqualTo("上海市1");
        assertThat(jdbc.queryForObject("SELECT region_ever FROM t_check_name_list_key WHERE name = '键甲'", String.class))
                .isEqualTo("河北省");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_name_list_key WHERE scheme_key_id = ?", Integer.class,
                scheme)).isEqualTo(2);
        mockMvc.perform(api("/API/checkNameLiskey/getKeyPerson").param("schemeKeyId", scheme).param("basicinfoId", "kpb1"))
                .andExpect(jsonPath("$.data.length()").value(2));
        // Without basicinfoId and idCard the removal is expected to answer status 40. This runs
        // after the count check, so it cannot change that check.
        mockMvc.perform(api("/API/checkNameLiskey/removeCheckNameLiskeyById").param("schemeKeyId", scheme))
                .andExpect(jsonPath("$.status").value(40));
    }

    @Test
    void aSchemeListsItsReportersWithTheirRelativesUnderThem() throws Exception {
        String scheme = keyScheme("KP203201", 2032);
        keyPersons(scheme, "kpb3", "键丙|110101196001013201|1|01", "键丙妻|110101196201013202|2|02");
        keyPersons(scheme, "kpb4", "键丁|110101196502023203|2|01");

        // The list holds one entry per reporter, and the nested checkNameList holds the persons
        // under that reporter. For kpb3 that is the reporter himself and his wife.
        List<String> relatives = CheckJobFiles.read(mockMvc.perform(api("/API/checkNameLiskey/getCheckNameListkey")
                .param("id", scheme).param("keyCheckDate", "2032-12-10").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.data[*].name", containsInAnyOrder("键丙", "键丁"))),
                "$.data[?(@.name == '键丙')].checkNameList[*].name");
        assertThat(relatives).containsExactlyInAnyOrder("键丙", "键丙妻");
    }

    @Test
    void deletingAPersonWithImportedFeedbackAsksFirst() throws Exception {
        String scheme = keyScheme("KP203301", 2033);
        keyPersons(scheme, "kpb5", "键戊|110101196001013301|1|01", "键戊妻|110101196201013302|2|02");
        keyPersons(scheme, "kpb6", "键己|110101196502023303|2|01");
        // The feedback row's fid is the key row id of the wife. So only kpb5, whose relative has
        // feedback, is expected to come back with condition "1", and kpb6 with "0".
        jdbc.update("INSERT INTO t_check_fb_house (id, fid, name, id_card, address) VALUES ('kpfh1', ?, '键戊妻', "
                + "'110101196201013302', '北京市键路1号')", keyRow("键戊妻"));

        mockMvc.perform(api("/API/checkNameLiskey/removeCheckNameLiskeyValid").param("schemeKeyId", scheme)
                .param("basicinfoId", "kpb5").param("idCard", "110101196001013301"))
                .andExpect(jsonPath("$.data.condition").value("1"));
        mockMvc.perform(api("/API/checkNameLiskey/removeCheckNameLiskeyValid").param("schemeKeyId", scheme)
                .param("basicinfoId", "kpb6").param("idCard", "110101196502023303"))
                .andExpect(jsonPath("$.data.condition").value("0"));
    }

    @Test
    void aSchemeWithoutEntrustOrFeedbackSaysSoAndItsIdCardListIsExported() throws Exception {
        String scheme = keyScheme("KP203401", 2034);
        keyPersons(scheme, "kpb7", "键庚|110101196001013401|1|01", "键庚妻|110101196201013402|2|02");

        // No entrust or feedback rows were made for this scheme. Both calls therefore take the
        // branch for "none yet": status 20 from the first call and success false from the second.
        mockMvc.perform(api("/API/checkNameLiskey/checkIsEntrust").param("schemeKeyId", scheme))
                .andExpect(jsonPath("$.status").value(20));
        mockMvc.perform(api("/API/checkNameLiskey/getFeedback").param("fid", scheme).param("type", "1"))
                .andExpect(jsonPath("$.data.success").value(false));
        // The export answers with a file path. The file has to hold both persons checked with
        // kpb7.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkNameLiskey/exportPersonIdcard")
                .param("schemeKeyId", scheme).param("basicinfoId", "kpb7")), "$.data.path"), "键庚", "键庚妻");
    }

    @Test
    void drawnNameListRowsAreKeptAndTheirRegionsEdited() throws Exception {
        // The scheme row is inserted straight into the table. The two name list rows then point at
        // it and at entrust kpE1, which the page query below filters on.
        jdbc.update("INSERT INTO t_check_scheme (id, batch_id, name, year) VALUES ('kpS1', 'kpB1', '名单方案', 2035)");
        for (String p : new String[] {"名甲|110101197001013501|01", "名甲妻|110101197201013502|02"}) {
            String[] v = p.split("\\|");
            mockMvc.perform(api("/API/checkNameList/addCheckNameList").param("basicinfoId", "kpb8").param("name", v[0])
                    .param("idCard", v[1]).param("target", v[2]).param("checkType", "0").param("entrustId", "kpE1")
                    .param("schemeId", "kpS1").param("isContrast", "1").param("year", "2035"));
        }
        String own = jdbc.queryForObject("SELECT id FROM t_check_name_list WHERE name = '名甲'", String.class);
        String spouse = jdbc.queryForObject("SELECT id FROM t_check_name_list WHERE name = '名甲妻'", String.class);

        mockMvc.perform(api("/API/checkNameList/getPageCheckNameList").param("entrustId", "kpE1").param("page", "1")
                .param("rows", "10")).andExpect(jsonPath("$.count").value(2));
        mockMvc.perform(api("/API/checkNameList/modifyCheckNameList").param("id", spouse).param("checkInfo", "复核说明甲"));
        mockMvc.perform(api("/API/checkNameList/updateCheckName").param("id", own).param("regionNow", "北京市东城区")
                .param("extractType", "1"));
        mockMvc.perform(api("/API/checkNameList/getCheckNameList").param("id", "kpS1").param("extractType", "1"))
                .andExpect(jsonPath("$.data[*].checkNameList[*].name", hasItem("名甲")));
        // COALESCE keeps CONCAT from turning NULL when a row lacks one of the two edited columns.
        // "名甲" only got a region, and "名甲妻" only got a check note.
        assertThat(jdbc.queryForList("SELECT CONCAT(name, COALESCE(region_now, ''), COALESCE(check_info, '')) FROM "
                + "t_check_name_list WHERE scheme_id = 'kpS1'", String.class))
                .containsExactlyInAnyOrder("名甲北京市东城区", "名甲妻复核说明甲");
        // After removing the spouse, one of the two rows in scheme kpS1 is expected to remain.
        mockMvc.perform(api("/API/checkNameList/removeCheckNameListById").param("id", spouse));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_name_list WHERE scheme_id = 'kpS1'", Integer.class))
                .isEqualTo(1);
    }

    @Test
    void aKeyPersonsObjectsAndOptionsAreShown() throws Exception {
        String scheme = keyScheme("KP203601", 2036);
        keyPersons(scheme, "kpb9", "键辛|110101196001013601|1|01", "键辛妻|110101196201013602|2|02");

        // Both of kpb9's key rows, his own and his wife's, are expected in this list.
        mockMvc.perform(api("/API/checkNameList/getKeyPersonList").param("schemeKeyId", scheme).param("basicinfoId", "kpb9"))
                .andExpect(jsonPath("$.data.length()").value(2));
        mockMvc.perform(api("/API/checkNameList/getCheckOptions").param("schemeKeyId", scheme).param("basicinfoId", "kpb9"))
                .andExpect(jsonPath("$.data.name").value("键辛"));
    }

    @Test
    void checkMarksAreKept() throws Exception {
        // checkSign and checkNum both take the third field, so the first mark gets 0 for both and
        // the second gets 1 for both.
        for (String p : new String[] {"标甲|110101197001013701|0", "标乙|11010119750202370X|1"}) {
            String[] v = p.split("\\|");
            mockMvc.perform(api("/API/checkMark/addCheckMark").param("name", v[0]).param("idCard", v[1]).param("sex", "1")
                    .param("year", "2037").param("workUnit", "标单位").param("checkSign", v[2]).param("checkNum", v[2]));
        }
        String first = jdbc.queryForObject("SELECT id FROM t_check_mark WHERE name = '标甲'", String.class);
        String second = jdbc.queryForObject("SELECT id FROM t_check_mark WHERE name = '标乙'", String.class);

        mockMvc.perform(api("/API/checkMark/getCheckMarkById").param("id", first))
                .andExpect(jsonPath("$.data.idCard").value("110101197001013701"));
        mockMvc.perform(api("/API/checkMark/modifyCheckMark").param("id", second).param("checkInfo", "已核实").param("year", "2037"));
        mockMvc.perform(api("/API/checkMark/removeCheckMarkById").param("id", first));

        // Only the two marks of year 2037 are made here. After the first one is removed, only the
        // edited second one should be left.
        assertThat(jdbc.queryForList("SELECT CONCAT(name, COALESCE(check_info, '')) FROM t_check_mark WHERE year = 2037",
                String.class)).containsExactly("标乙已核实");
        // An empty id is expected to be refused with status 40.
        mockMvc.perform(api("/API/checkMark/modifyCheckMark").param("id", "")).andExpect(jsonPath("$.status").value(40));
    }
}
