/*
 * Drives the code-table endpoints through MockMvc and checks each effect twice, once in the JSON
 * answer and once in the table itself through jdbc. Each test adds rows with tst names and 915 or
 * TST codes, then reads them back through list, page, by-id or search calls, edits one row and
 * removes one. It ends by deleting its own rows with plain SQL, so a rerun starts from the same
 * state. Row ids are looked up by code in the table rather than read from the answers, so each
 * code must be unique in its table while a test runs. Funds and stocks share one routine that
 * builds every URL from the type name.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Jobs of 007 on its code tables: codes, cities, funds, stocks, countries and the country picker.
 */
class TelvirelCodeJobsTest extends JobsTestBase {

    @Test
    void codesAreAddedListedInOrderFoundByNameEditedAndRemoved() throws Exception {
        // Code 01 gets sort 2 and code 02 gets sort 1, so the list below comes back as 02 then 01.
        // That order shows the list is sorted by codeSort and not by code.
        ok(api("/API/sysCode/addSysCode").param("typeFlag", "tsttype").param("code", "01").param("codeName", "tst甲码").param("codeSort", "2").param("version", "05"));
        ok(api("/API/sysCode/addSysCode").param("typeFlag", "tsttype").param("code", "02").param("codeName", "tst乙码").param("codeSort", "1").param("version", "05"));
        assertThat((List<String>) JsonPath.read(ok(api("/API/sysCode/getListSysCode").param("typeFlag", "tsttype")), "$.data[*].code"))
                .containsExactly("02", "01");
        // A type with no rows answers with status 40, not an empty list.
        assertThat(status(api("/API/sysCode/getListSysCode").param("typeFlag", "tstnone"))).isEqualTo(40);
        String id = jdbc.queryForObject("SELECT id FROM t_sys_code WHERE type_flag = 'tsttype' AND code = '01'", String.class);
        assertThat((String) JsonPath.read(ok(api("/API/sysCode/getSysCodeById").param("id", id)), "$.data.codeName")).isEqualTo("tst甲码");
        ok(api("/API/sysCode/modifySysCode").param("id", id).param("codeName", "tst甲码改"));
        // This lookup takes lowercase parameter names, codename and typeflag, and its data is the
        // bare code string, here 01, rather than a row.
        assertThat((String) JsonPath.read(ok(api("/API/sysCode/getSysCodeNodeByName").param("codename", "tst甲码改").param("typeflag", "tsttype")),
                "$.data")).isEqualTo("01");
        ok(api("/API/sysCode/removeSysCodeById").param("id", id));
        // The query has no del_flag filter, so removing a code takes its row out of the table.
        assertThat(jdbc.queryForList("SELECT code FROM t_sys_code WHERE type_flag = 'tsttype'", String.class)).containsExactly("02");
    }

    @Test
    void aCodeWithoutAVersionIsLeftOutOfAVersionedList() throws Exception {
        // The row without a version is inserted by SQL with version NULL, because the add call in
        // the test above always sets one.
        jdbc.update("INSERT INTO t_sys_code (type_flag, code, code_name, code_sort, version) VALUES"
                + " ('g4vtype', '01', 'g4有版本', 1, '05'), ('g4vtype', '02', 'g4无版本', 2, NULL)");
        // The finally block deletes the g4vtype rows even when the assertion fails, so a failed
        // run leaves no rows for the next one.
        try {
            assertThat((List<String>) JsonPath.read(ok(api("/API/sysCode/getListSysCode").param("typeFlag", "g4vtype")), "$.data[*].code"))
                    .containsExactly("01");
        } finally {
            jdbc.update("DELETE FROM t_sys_code WHERE type_flag = 'g4vtype'");
        }
    }

    @Test
    void citiesAreAddedListedByLevelEditedAndRemoved() throws Exception {
        ok(api("/API/cCity/addCCity").param("code", "915000").param("fullName", "tst省").param("cfullName", "tst省").param("areaType", "0").param("level", "1"));
        String p = jdbc.queryForObject("SELECT id FROM t_c_city WHERE code = '915000'", String.class);
        // The city hangs under the province by its id p and sits one level below it, level 2
        // against level 1.
        ok(api("/API/cCity/addCCity").param("code", "915100").param("fullName", "tst市").param("cfullName", "tst省tst市").param("parentId", p)
                .param("areaType", "0").param("level", "2"));
        assertThat((List<String>) JsonPath.read(ok(api("/API/cCity/getCityList")), "$.data[*].code")).contains("915000", "915100");
        // The level in the path filters the list: level 2 holds 915100 but not the level-1
        // province 915000.
        assertThat((List<String>) JsonPath.read(ok(api("/API/cCity/getCityList/2")), "$.data[*].code")).contains("915100").doesNotContain("915000");
        // Only a lower bound is checked here, because the code filter may match other rows.
        assertThat((Integer) JsonPath.read(ok(api("/API/cCity/getPageCCity").param("page", "1").param("rows", "10").param("code", "915100")), "$.count"))
                .isGreaterThanOrEqualTo(1);
        String c = jdbc.queryForObject("SELECT id FROM t_c_city WHERE code = '915100'", String.class);
        ok(api("/API/cCity/modifyCCity").param("id", c).param("fullName", "tst市改"));
        assertThat((String) JsonPath.read(ok(api("/API/cCity/getCCityById").param("id", c)), "$.data.fullName")).isEqualTo("tst市改");
        ok(api("/API/cCity/removeCCityById").param("id", c));
        // An empty id answers with status 40.
        assertThat(status(api("/API/cCity/removeCCityById").param("id", ""))).isEqualTo(40);
        // The province is never removed through the API, so the LIKE cleanup on the next line
        // deletes it.
        assertThat(jdbc.queryForList("SELECT code FROM t_c_city WHERE code LIKE '915%'", String.class)).containsExactly("915000");
        jdbc.update("DELETE FROM t_c_city WHERE code LIKE '915%'");
    }

    /** Funds and stocks keep the same screens over tables of their own. */
    private void codeTable(String type, String table) throws Exception {
        // The type name fills every URL: with "Fund" the calls are /API/cFund/addCFund,
        // getPageCFund, modifyCFund, getCFundById and removeCFundById.
        String base = "/API/c" + type + "/";
        ok(api(base + "addC" + type).param("code", "915001").param("name", "tst" + type + "甲"));
        ok(api(base + "addC" + type).param("code", "915002").param("name", "tst" + type + "乙"));
        String page = ok(api(base + "getPageC" + type).param("page", "1").param("rows", "10").param("keyword", "tst" + type + "乙"));
        // The keyword matches the name of the second row only, so the page holds 915002 alone.
        assertThat((List<String>) JsonPath.read(page, "$.data[*].code")).containsExactly("915002");
        String a = jdbc.queryForObject("SELECT id FROM " + table + " WHERE code = '915001'", String.class);
        String b = jdbc.queryForObject("SELECT id FROM " + table + " WHERE code = '915002'", String.class);
        ok(api(base + "modifyC" + type).param("id", a).param("name", "tst" + type + "甲改"));
        assertThat((String) JsonPath.read(ok(api(base + "getC" + type + "ById").param("id", a)), "$.data.name")).isEqualTo("tst" + type + "甲改");
        ok(api(base + "removeC" + type + "ById").param("id", b));
        assertThat(status(api(base + "removeC" + type + "ById").param("id", ""))).isEqualTo(40);
        // The pattern 9150% covers both 915001 and 915002; after the removal only the edited row
        // is left.
        assertThat(jdbc.queryForList("SELECT code FROM " + table + " WHERE code LIKE '9150%'", String.class)).containsExactly("915001");
        jdbc.update("DELETE FROM " + table + " WHERE code LIKE '9150%'");
    }

    @Test
    void fundCodesAreAddedSearchedEditedAndRemoved() throws Exception {
        codeTable("Fund", "t_c_fund");
    }

    @Test
    void stockCodesAreAddedSearchedEditedAndRemoved() throws Exception {
        codeTable("Stock", "t_c_stock");
    }

    /**
     * An empty parent makes a top-level entry. The new id is read back by code through a bound
     * parameter.
     */
    private String addCountry(String code, String name, String parent) throws Exception {
        ok(api("/API/cCountry/addCCountry").param("code", code).param("name", name).param("parentId", parent));
        return jdbc.queryForObject("SELECT id FROM t_c_country WHERE code = ?", String.class, code);
    }

    @Test
    void countriesAreAddedCountedByClicksEditedAndRemoved() throws Exception {
        String continent = addCountry("TSTA", "tst洲", "");
        String a = addCountry("TSTX", "tst甲国", continent);
        String b = addCountry("TSTY", "tst乙国", continent);
        // Paging by parentId counts only the two countries under the continent, not the continent
        // itself.
        assertThat((Integer) JsonPath.read(ok(api("/API/cCountry/getPageCCountry").param("page", "1").param("rows", "10").param("parentId", continent)),
                "$.count")).isEqualTo(2);
        // The click is recorded by label, not by id. The common list then holds the clicked
        // country but not the one that was never clicked.
        ok(api("/API/cCountry/updateClickTimes").param("label", "tst甲国"));
        assertThat((List<String>) JsonPath.read(ok(api("/API/cCountry/getCommonCountryList")), "$.data[*].label")).contains("tst甲国")
                .doesNotContain("tst乙国");
        ok(api("/API/cCountry/modifyCCountry").param("id", b).param("name", "tst乙国改"));
        assertThat((String) JsonPath.read(ok(api("/API/cCountry/getCCountryById").param("id", b)), "$.data.name")).isEqualTo("tst乙国改");
        ok(api("/API/cCountry/removeCCountryById").param("id", b));
        // This query keeps rows whose del_flag is NULL or '0', so it holds whether the removal
        // marks the row or deletes it.
        assertThat(jdbc.queryForList("SELECT id FROM t_c_country WHERE code LIKE 'TST%' AND (del_flag IS NULL OR del_flag = '0')", String.class))
                .containsExactlyInAnyOrder(continent, a);
        // The cleanup pattern TST% also takes out any rows that were only marked as removed.
        jdbc.update("DELETE FROM t_c_country WHERE code LIKE 'TST%'");
    }

    @Test
    void thePickerMarksContinentsWithCountriesAndSearchesThem() throws Exception {
        String full = addCountry("TSTP", "tst有国洲", "");
        addCountry("TSTQ", "tst空洲", "");
        addCountry("TSTR", "tst丙国", full);
        addCountry("TSTS", "tst丁国", full);
        // With china set to 1, the tree starts with the fixed entry asserted on the next line.
        String tree = ok(api("/API/cCountry/getCountryList/v200106").param("china", "1"));
        assertThat((String) JsonPath.read(tree, "$.data[0].label")).isEqualTo("中国");
        // Here children is a flag string and not a list: "1" for a continent with countries and
        // "0" for an empty one. The JsonPath filter returns one match per label, hence the
        // one-item lists.
        assertThat((List<String>) JsonPath.read(tree, "$.data[?(@.label == 'tst有国洲')].children")).containsExactly("1");
        assertThat((List<String>) JsonPath.read(tree, "$.data[?(@.label == 'tst空洲')].children")).containsExactly("0");
        assertThat((List<String>) JsonPath.read(ok(api("/API/cCountry/getCountryChildrenList/v200106").param("id", full)), "$.data[*].label"))
                .containsExactlyInAnyOrder("tst丙国", "tst丁国");
        // The keyword tst丙 matches only tst丙国 among the test rows.
        assertThat((List<String>) JsonPath.read(ok(api("/API/cCountry/searchCountryList/v200106").param("china", "1").param("keyword", "tst丙")),
                "$.data[*].label")).containsExactly("tst丙国");
        jdbc.update("DELETE FROM t_c_country WHERE code LIKE 'TST%'");
    }
}
