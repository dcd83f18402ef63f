/*
 * Checks the yearly random check: its batch, reporters synced into it and sorted into classes, and
 * the exports of its schemes and of key schemes. The logged-in unit's batch for the current year
 * is shared with the other tests. batch() reuses that batch or creates it, scheme() inserts a
 * scheme with its drawn persons straight into the tables, and dropSchemes removes those rows after
 * each test. keyScheme creates a key scheme with one reporter through the API. The drawn persons
 * are stored under the previous year, while the marks and the batch use the current year.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Calendar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The year's random check as the key-check screens share it: its batch, the reporters synced into it and their
 * classes, and the exports of its schemes and of key schemes (CheckRandomBatchController,
 * CheckRandomBasicinfoController, CheckRandomExportMajorController).
 */
class CheckKeyRandomPlanJobsTest extends LoggedInTestBase {

    /**
     * The year is read once when the class loads. batch() and scheme() use it as the batch year,
     * and YEAR - 1 as the year the drawn persons report for.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** The unit the admin is logged in for. */
    String unit() throws Exception {
        // The unit id comes from the login answer, so the batch and the basicinfo rows belong to
        // whichever unit the test user is in.
        return CheckJobFiles.read(mockMvc.perform(api("/API/getLoginUser")), "$.data.orgId");
    }

    /** The unit's batch of this year, made when there is none. */
    String batch() throws Exception {
        String unit = unit();
        // MAX always returns one row, and COALESCE turns "no batch" into an empty string. That
        // lets isEmpty decide whether to create the batch, and the same query then reads the new
        // id.
        String sql = "SELECT COALESCE(MAX(id), '') FROM t_check_batch WHERE unit_id = ? AND year = ?";
        if (jdbc.queryForObject(sql, String.class, unit, YEAR).isEmpty()) {
            mockMvc.perform(api("/API/checkRandomBatch/addCheckBatch").param("year", String.valueOf(YEAR))
                    .param("unitId", unit).param("type", "0").param("isSealUp", "0").param("unsealTimes", "1").param("regulatePer", "15")
                    .param("number", "RP" + YEAR).param("dataCalling", "0").param("termDate", "2020-01-01"));
        }
        return jdbc.queryForObject(sql, String.class, unit, YEAR);
    }

    /** A scheme of this year's batch with drawn persons "id|name|idCard". */
    String scheme(String id, String... persons) throws Exception {
        // The scheme row needs the batch id, so every call to scheme() runs batch() first. The
        // condition text and the code_map name the same work unit, "抽取单位", which the reporters
        // below are given.
        jdbc.update("INSERT INTO t_check_scheme (id, batch_id, name, year, serial_num, create_date, report_num, check_total, "
                + "check_num, check_per, extract_per, `condition`, code_map) VALUES (?, ?, ?, ?, 5, NOW(), 1, 1, 1, 100, 100, "
                + "'单位:抽取单位;', '{\"work_unit\":[\"抽取单位\"]}')", id, batch(), id + "类", YEAR);
        for (String person : persons) {
            String[] p = person.split("\\|");
            // Each id is derived from the person id. For "rpn1" the basicinfo id is "brpn1" and
            // the mark id is "mrpn1". These are the prefixes dropSchemes deletes by.
            jdbc.update("INSERT INTO t_check_basicinfo (id, name, id_card, sex, work_unit, position, year, unit_id, check_id, "
                    + "check_type) VALUES (?, ?, ?, '1', '抽取单位', '主任', ?, ?, ?, '0')", "b" + p[0], p[1], p[2], YEAR - 1, unit(), id);
            // The name list row points at the basicinfo row through "b" + id and at the scheme
            // through id. The report date falls in the current year, January 10th.
            jdbc.update("INSERT INTO t_check_name_list (id, basicinfo_id, name, id_card, sex, target, check_type, scheme_id, "
                    + "work_unit, position, year, is_contrast, report_date, card_type) VALUES (?, ?, ?, ?, '1', '01', '0', ?, '抽取单位', "
                    + "'主任', ?, '1', ?, '1')", p[0], "b" + p[0], p[1], p[2], id, YEAR - 1, YEAR + "-01-10");
            jdbc.update("INSERT INTO t_check_mark (id, name, id_card, work_unit, check_id, year) VALUES (?, ?, ?, '抽取单位', ?, ?)",
                    "m" + p[0], p[1], p[2], id, YEAR);
        }
        return id;
    }

    /** The unit's batch of the year is shared with the other tests: the schemes and drawn persons made here leave it. */
    @AfterEach
    void dropSchemes() {
        // The LIKE patterns cover the prefixes scheme() builds: scheme ids start with rpS, name
        // list rows with rpn, basicinfo rows with brpn and marks with mrpn. The batch itself
        // stays.
        for (String table : new String[] {"t_check_scheme", "t_check_name_list", "t_check_basicinfo", "t_check_mark"}) {
            jdbc.update("DELETE FROM " + table + " WHERE id LIKE 'rpS%' OR id LIKE 'rpn%' OR id LIKE 'brpn%' OR id LIKE 'mrpn%'");
        }
    }

    /** A key scheme with one reporter; answers its id. */
    String keyScheme(String number, String b, String name, String idCard) throws Exception {
        // The key scheme is dated December 10th of the current year. Its one reporter reports for
        // the previous year, like the drawn persons of scheme().
        mockMvc.perform(api("/API/checkSchemeKey/addCheckSchemeKey").param("keyCheckType", "01")
                .param("keyCheckDate", YEAR + "/12/10").param("number", number).param("year", String.valueOf(YEAR)));
        String scheme = jdbc.queryForObject("SELECT id FROM t_check_scheme_key WHERE number = ?", String.class, number);
        mockMvc.perform(api("/API/checkNameLiskey/addCheckNameLiskey").param("schemeKeyId", scheme).param("basicinfoId", b)
                .param("name", name).param("idCard", idCard).param("target", "01").param("checkType", "1")
                .param("workUnit", "键单位").param("year", String.valueOf(YEAR - 1)).param("reportDate", YEAR + "/01/10"));
        return scheme;
    }

    @Test
    void batchesAreKeptByYear() throws Exception {
        // These batches use a made-up unit and years of their own, so they don't touch the shared
        // batch of the logged-in unit.
        for (String year : new String[] {"2045", "2046"}) {
            mockMvc.perform(api("/API/checkRandomBatch/addCheckBatch").param("year", year).param("unitId", "rpU")
                    .param("type", "0").param("regulatePer", "10").param("number", "RPB" + year));
        }
        String first = jdbc.queryForObject("SELECT id FROM t_check_batch WHERE number = 'RPB2045'", String.class);
        String second = jdbc.queryForObject("SELECT id FROM t_check_batch WHERE number = 'RPB2046'", String.class);

        mockMvc.perform(api("/API/checkRandomBatch/getCheckBatchById").param("id", first))
                .andExpect(jsonPath("$.data.number").value("RPB2045"));
        mockMvc.perform(api("/API/checkRandomBatch/getPageCheckBatch").param("page", "1").param("rows", "100"))
                .andExpect(jsonPath("$.data[*].number", hasItems("RPB2045", "RPB2046")));
        mockMvc.perform(api("/API/checkRandomBatch/modifyCheckBatch").param("id", second).param("regulatePer", "20"));
        // The database returns the stored value as a string. After the edit it is expected to read
        // "20".
        assertThat(jdbc.queryForObject("SELECT regulate_per FROM t_check_batch WHERE id = ?", String.class, second)).isEqualTo("20");
        mockMvc.perform(api("/API/checkRandomBatch/removeCheckBatchById").param("id", second));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_batch WHERE id = ?", Integer.class, second)).isZero();
        // An empty id is expected to be refused with status 40.
        mockMvc.perform(api("/API/checkRandomBatch/getCheckBatchById").param("id", "")).andExpect(jsonPath("$.status").value(40));
    }

    @Test
    void fullCoverageMakesItsOwnSchemeAndTheDrawIsSealedAndUnsealed() throws Exception {
        String batch = batch();
        // Switching to type 0 first means the switch to type 3 starts from a plain draw. Only then
        // is the full-coverage scheme expected to be the batch's single scheme.
        mockMvc.perform(api("/API/checkRandomBatch/changeType").param("type", "0"));
        mockMvc.perform(api("/API/checkRandomBatch/changeType").param("type", "3")).andExpect(jsonPath("$.status").value(20));
        assertThat(jdbc.queryForList("SELECT name FROM t_check_scheme WHERE batch_id = ?", String.class, batch))
                .containsExactly("全覆盖查核");

        // Sealing sets is_seal_up to "1", and unsealing with a reason is expected to set it back
        // to "0".
        mockMvc.perform(api("/API/checkRandomBatch/sealUp").param("batchId", batch));
        assertThat(jdbc.queryForObject("SELECT is_seal_up FROM t_check_batch WHERE id = ?", String.class, batch)).isEqualTo("1");
        mockMvc.perform(api("/API/checkRandomBatch/unseal").param("id", batch).param("unsealReason", "1").param("detaile", "复查")
                .param("unsealUserName", "管理员")).andExpect(jsonPath("$.msg").value("解封成功"));
        assertThat(jdbc.queryForObject("SELECT is_seal_up FROM t_check_batch WHERE id = ?", String.class, batch)).isEqualTo("0");
        // the unit's batch is shared with the other tests: back to the plain draw (drops the full-coverage scheme)
        mockMvc.perform(api("/API/checkRandomBatch/changeType").param("type", "0"));
    }

    @Test
    void theYearsReportersAreSyncedAndClassified() throws Exception {
        batch();
        for (String[] p : new String[][] {{"同甲", "110101198001017101", "1"}, {"同乙", "110101198502027102", "2"}}) {
            // The two reporters are entered for the previous year with a report date in the
            // current one, so the sync of the current batch should pick them up.
            mockMvc.perform(api("/API/iBasicinfo/addIBasicinfo").param("a0101", p[0]).param("a0184", p[1]).param("a0104", p[2])
                    .param("reportDate", YEAR + "/01/15").param("reportType", "01").param("year", String.valueOf(YEAR - 1))
                    .param("workUnit", "同步单位").param("a0192", "处长").param("dataType", "1"));
        }
        mockMvc.perform(api("/API/checkRandomBasicinfo/synchronousData").param("token", "x").param("termDate", "2020-01-01"))
                .andExpect(jsonPath("$.status").value(20));
        // The rows are counted by id card and need only reach two, since the two reporters are
        // what must be there.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_basicinfo WHERE id_card IN ('110101198001017101', "
                + "'110101198502027102')", Integer.class)).isGreaterThanOrEqualTo(2);

        // The expected count is read from the table first. That way the check holds whatever other
        // men of the unit and year earlier tests left behind.
        Integer men = jdbc.queryForObject("SELECT COUNT(*) FROM t_check_basicinfo WHERE unit_id = ? AND year = ? "
                + "AND sex = '1'", Integer.class, unit(), YEAR - 1);
        // An empty checkId with a code map of sex "1" asks for every man of the unit. That is the
        // same set the query above counts.
        mockMvc.perform(api("/API/checkRandomBasicinfo/getCheckNum").param("codeMap", "{\"sex\":[\"1\"]}").param("checkId", ""))
                .andExpect(jsonPath("$.data.count").value(men));
        mockMvc.perform(api("/API/checkRandomBasicinfo/getUnclassifiedList").param("page", "1").param("rows", "500"))
                .andExpect(jsonPath("$.data[*].name", hasItems("同甲", "同乙")));
        mockMvc.perform(api("/API/checkRandomBasicinfo/getUnclassifiedWorkUnit"))
                .andExpect(jsonPath("$.data.workUnitList", hasItem("同步单位")));
    }

    @Test
    void checkPersonsAreKept() throws Exception {
        for (String[] p : new String[][] {{"查甲", "110101197001017201", "1"}, {"查乙", "11010119750202720X", "2"}}) {
            mockMvc.perform(api("/API/checkRandomBasicinfo/addCheckBasicinfo").param("name", p[0]).param("idCard", p[1])
                    .param("sex", p[2]).param("workUnit", "查单位").param("position", "主任").param("year", "2047"))
                    .andExpect(jsonPath("$.status").value(20));
        }
        // the page lists the rows it counts: those of the name asked for
        mockMvc.perform(api("/API/checkRandomBasicinfo/getPageCheckBasicinfo").param("year", "2047").param("name", "查乙")
                .param("page", "1").param("rows", "10")).andExpect(jsonPath("$.count").value(1))
                .andExpect(jsonPath("$.data[*].name", contains("查乙")));
        String second = jdbc.queryForObject("SELECT id FROM t_check_basicinfo WHERE name = '查乙'", String.class);
        mockMvc.perform(api("/API/checkRandomBasicinfo/getCheckBasicinfoById").param("id", second))
                .andExpect(jsonPath("$.data.name").value("查乙"));
        mockMvc.perform(api("/API/checkRandomBasicinfo/modifyCheckBasicinfo").param("id", second).param("position", "处长"));
        assertThat(jdbc.queryForObject("SELECT position FROM t_check_basicinfo WHERE id = ?", String.class, second))
                .isEqualTo("处长");
    }

    @Test
    void wrongIdCardsOfRelativesAreListedAndExported() throws Exception {
        String batch = batch();
        jdbc.update("UPDATE t_check_batch SET data_calling = '0' WHERE id = ?", batch);
        // scheme() gives the reporter the basicinfo id "brpn1", which is the id the spouse row
        // below points at.
        scheme("rpS1", "rpn1|错甲|110101197001017301");
        // The spouse's id card has 17 digits, one fewer than the other cards here. The stored
        // check result marks it as wrong, so the list and the export should show it.
        jdbc.update("INSERT INTO t_check_spouse (id, basicinfo_id, name, relation, sex, id_card, is_legal, check_result, check_info) "
                + "VALUES ('rpsp1', 'brpn1', '错甲妻', '01', '2', '11010119720101731', '1', '位数错误', '待复核')");

        mockMvc.perform(api("/API/checkRandomBasicinfo/selectCardIdAbnormal").param("page", "1").param("rows", "500"))
                .andExpect(jsonPath("$.data[*].name2", hasItem("错甲妻")));
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomBasicinfo/exportCardIdAbnormalData")),
                "$.data.path"), "错甲妻", "11010119720101731");
    }

    @Test
    void aSchemesPersonsAreListedByClassAndItsDrawIsPreparedAfterAllAreClassified() throws Exception {
        String batch = batch();
        scheme("rpS2", "rpn2|类甲|110101197001017401", "rpn3|类乙|110101197001017402");

        // Both persons of rpS2 have their basicinfo check_id set to the scheme, so the classified
        // list of that scheme is expected to count two.
        mockMvc.perform(api("/API/checkRandomBasicinfo/getClassifiedList").param("checkId", "rpS2").param("page", "1")
                .param("rows", "10")).andExpect(jsonPath("$.count").value(2));
        // When no superior has checked this batch's scheme, the answer is expected to carry the
        // message that lets the draw go on.
        mockMvc.perform(api("/API/checkRandomBasicinfo/isCheckedBySuperior").param("id", "rpS2").param("batchId", batch)
                .param("checkType", "2")).andExpect(jsonPath("$.msg").value("继续执行抽取操作"));
    }

    @Test
    void theChecksBeforeExportingFindTheUnitAndTheBatch() throws Exception {
        scheme("rpS3", "rpn4|前甲|110101197001017501");
        keyScheme("RPK" + YEAR + "1", "rpb1", "前乙", "110101196001017502");

        // Only the logged-in unit is expected in the unit list, so num is 1.
        mockMvc.perform(api("/API/checkRandomCompareExportMajor/getUnitList")).andExpect(jsonPath("$.data.num").value(1));
        // rpS3's only person has a full 18-digit id card, so the id card check is expected to pass
        // with status 20.
        mockMvc.perform(api("/API/checkRandomCompareExportMajor/idCardCheck").param("schemeIds", "rpS3"))
                .andExpect(jsonPath("$.status").value(20));
        // The key scheme is found by its number, the same number keyScheme was given.
        mockMvc.perform(api("/API/checkRandomCompareExportMajor/getByNumber").param("batch", "RPK" + YEAR + "1"))
                .andExpect(jsonPath("$.status").value(20));
    }

    @Test
    void aKeySchemesPersonListAndItsAssistQueryPackageAreExported() throws Exception {
        String key = keyScheme("RPK" + YEAR + "2", "rpb2", "导甲", "110101196001017601");
        // Both exports use the key scheme made just above and are expected to write a file that
        // holds its one reporter.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomCompareExportMajor/exportPersonList")
                .param("id", key)), "$.data.path"), "导甲");
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomCompareExportMajor/exportWorkList")
                .param("id", key).param("letterNumber", "18").param("oldLetterNumber", "")), "$.data.path"), "导甲");
    }

    @Test
    void theClassesTheirPersonsTheYearsDrawnPersonsAndTheSchemeAreExported() throws Exception {
        scheme("rpS4", "rpn5|类丙|110101197001017701");

        // both sheets carry the headings and columns of the key check's own sheets, not the row class's field names
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomCompareExportMajor/exportClassData")),
                "$.data.path"), "分类分级名称", "分类分级条件", "rpS4类", "单位:抽取单位");
        // The class export lists every scheme of the batch, with rpS4's name and condition among
        // them. The scheme export takes one class and lists its persons with their id cards.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomCompareExportMajor/exportSchemeData")
                .param("checkId", "rpS4").param("className", "rpS4类")), "$.data.path"), "身份证号", "类丙", "110101197001017701");
        // The drawn persons of scheme() carry the previous year, so they appear in the export for
        // YEAR - 1.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomCompareExportMajor/exportPersonByYear")
                .param("year", String.valueOf(YEAR - 1))), "$.data.path"), "类丙");
        // The scheme export is expected to write a readable file, but no text inside it is
        // checked.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomCompareExportMajor/exportScheme")),
                "$.data.path"));
    }

    @Test
    void aSchemesWorkPackageIsExportedAndItsPersonsPassedOnAsAnEntrust() throws Exception {
        String batch = batch();
        scheme("rpS5", "rpn6|委甲|110101197001017801", "rpn7|委乙|110101197001017802");

        // The entrust number embeds the current year. The work package is expected to hold the
        // scheme's persons, with "委甲" among them.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomCompareExportMajor/exportWorkBySchemeId")
                .param("entrustNum", "某机关【" + YEAR + "】7号").param("schemeId", "rpS5").param("batchId", batch)
                .param("year", String.valueOf(YEAR - 1))), "$.data.path"), "委甲");
        // Copying passes the scheme's persons on as an entrust whose batch is the given letter
        // number. The query below finds that entrust by letter number and counts its two mapped
        // persons.
        mockMvc.perform(api("/API/checkRandomCompareExportMajor/copySchemeDataForRandomBySchemeId").param("schemeId", "rpS5")
                .param("letterNumber", "RPW" + YEAR)).andExpect(jsonPath("$.msg").value("数据转出成功!"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_name_list_entrust_map m JOIN t_check_entrust e ON "
                + "e.id = m.entrust_id WHERE e.batch = ?", Integer.class, "RPW" + YEAR)).isEqualTo(2);
    }
}
