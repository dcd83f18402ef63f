/*
 * Exercises the unit endpoints against the database through the shared test base: saving and
 * recoding the own unit and how the new name or code reaches family-member, validation-import,
 * user and welfare-limit rows, organisation units under a parent, report type and year rows, and
 * the address book with its spreadsheet import. keepTheUnits snapshots every t_sys_unitinfo row
 * before each test, and putTheUnitsBack empties that table and reinserts the snapshot afterwards,
 * so renames, new codes and added units do not outlive a test. Other tables are outside that
 * snapshot, so each test deletes its own tst-prefixed rows or writes back the values it changed,
 * mostly in finally blocks.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Jobs of 007 on units: the own unit (name, code, its welfare-area limits), organisation units, report types and
 * years, the address book. The own unit's rows are put back after each test for the other tests.
 */
class TelvirelUnitJobsTest extends JobsTestBase {

    /**
     * Snapshot of all unit rows as column-to-value maps in id order; its size is also the base for
     * the page count expected after three units are added.
     */
    private List<Map<String, Object>> units;
    /**
     * The first row by id stands for the own unit; get(0) throws if the table is empty, so every
     * test needs at least one seeded unit.
     */
    private Map<String, Object> own;
    private String ownId;

    @BeforeEach
    void keepTheUnits() {
        // ORDER BY id keeps the choice of own unit the same from test to test.
        units = jdbc.queryForList("SELECT * FROM t_sys_unitinfo ORDER BY id");
        own = units.get(0);
        ownId = (String) own.get("id");
    }

    @AfterEach
    void putTheUnitsBack() {
        // Deleting everything first also drops rows a test created or re-keyed, such as id
        // 9115001507 after a code change, before the snapshot rows go back in under their original
        // ids.
        jdbc.update("DELETE FROM t_sys_unitinfo");
        for (Map<String, Object> row : units) {
            // keySet and values come from the same row map, so names and values line up; a row of
            // three columns gives "INSERT INTO t_sys_unitinfo (id, unit_code, unit_name) VALUES
            // (?, ?, ?)" with its three values bound in that order.
            jdbc.update("INSERT INTO t_sys_unitinfo (" + String.join(", ", row.keySet()) + ") VALUES ("
                    + String.join(", ", Collections.nCopies(row.size(), "?")) + ")", row.values().toArray());
        }
    }

    /**
     * Sends the own unit's id and codes from the snapshot with the given name and version and a
     * fixed contact, and returns the raw answer so callers can read its msg; the finally blocks
     * use it to save the old name and version back.
     */
    private String saveOwnUnit(String name, String version) throws Exception {
        return answer(api("/sysUnitinfo/saveSysUnitinfo").param("id", ownId)
                .param("unitCode", (String) own.get("unit_code")).param("unitCodeSub", (String) own.get("unit_code_sub"))
                .param("unitName", name).param("version", version).param("contact", "tst联系人"));
    }

    @Test
    void renamingTheOwnUnitRenamesItInTheFamilyAndValidationRows() throws Exception {
        String oldName = (String) own.get("unit_name");
        // Two family-member rows and one validation-import row carry the old name, so the test can
        // see the save carry the new name into both tables.
        jdbc.update("INSERT INTO t_i_family_member (id, unit_id, unit_name) VALUES ('tst-fm-1', ?, ?), ('tst-fm-2', ?, ?)",
                ownId, oldName, ownId, oldName);
        jdbc.update("INSERT INTO t_validation_import_unit (id, unitid, unitname) VALUES ('tst-vu-1', ?, ?)", ownId, oldName);
        try {
            assertThat((String) JsonPath.read(saveOwnUnit("tst改名单位", "05"), "$.msg")).isEqualTo("保存成功");
            ok(api("/sysUnitinfo/getSysUnitinfo"));
            assertThat(jdbc.queryForList("SELECT unit_name FROM t_i_family_member WHERE id LIKE 'tst-fm-%'", String.class))
                    .containsExactly("tst改名单位", "tst改名单位");
            // The validation-import row gets the saved contact along with the name; joining both
            // with a slash checks them in one query.
            assertThat(jdbc.queryForObject("SELECT CONCAT(unitname, '/', contact) FROM t_validation_import_unit WHERE id = 'tst-vu-1'",
                    String.class)).isEqualTo("tst改名单位/tst联系人");
            // queryForObject needs exactly one row here, so this check holds only while the own
            // unit is the table's sole row.
            assertThat(jdbc.queryForObject("SELECT unit_name FROM t_sys_unitinfo", String.class)).isEqualTo("tst改名单位");
        } finally {
            saveOwnUnit(oldName, (String) own.get("version"));
            jdbc.update("DELETE FROM t_i_family_member WHERE id LIKE 'tst-fm-%'");
            jdbc.update("DELETE FROM t_validation_import_unit WHERE id = 'tst-vu-1'");
        }
    }

    @Test
    void aNewVersionKeepsTheWelfareAreaLimitsOfTheJobLevelsItShares() throws Exception {
        String limits = jdbc.queryForObject("SELECT condition1_1 FROM t_validation_config WHERE id = '2'", String.class);
        // Seeds limits for two job levels, 6221 and 6501, of which only 6221 appears among the
        // keys expected after saving version 01.
        jdbc.update("UPDATE t_validation_config SET condition1_1 = '{\"6221\":\"5\",\"6501\":\"9\"}' WHERE id = '2'");
        try {
            saveOwnUnit((String) own.get("unit_name"), "01");
            // Saving as version 01 rebuilds the JSON with that version's job levels in this order:
            // 6221 keeps its "5", the others come back empty and 6501 is dropped, so
            // {"6221":"5","6501":"9"} becomes the string below.
            assertThat(jdbc.queryForObject("SELECT condition1_1 FROM t_validation_config WHERE id = '2'", String.class))
                    .isEqualTo("{\"6211\":\"\",\"6212\":\"\",\"6221\":\"5\",\"6222\":\"\",\"6301\":\"\",\"6302\":\"\"}");
        } finally {
            // The save comes first because saving a version rewrites condition1_1; only after it
            // is the original text written back.
            saveOwnUnit((String) own.get("unit_name"), (String) own.get("version"));
            jdbc.update("UPDATE t_validation_config SET condition1_1 = ? WHERE id = '2'", limits);
        }
    }

    @Test
    void theOwnUnitIsSavedWithoutAVersion() throws Exception {
        // No version is sent, and the save still answers the same success message.
        assertThat(msg(api("/sysUnitinfo/saveSysUnitinfo").param("id", ownId).param("unitCode", (String) own.get("unit_code"))
                .param("unitCodeSub", (String) own.get("unit_code_sub")).param("unitName", (String) own.get("unit_name")))).isEqualTo("保存成功");
    }

    /**
     * Splits an old id into its first eight characters as the code and the rest as the sub-code,
     * so "9115001507" becomes "91150015" and "07"; the version is always "05".
     */
    private String changeCode(String oldId, String newCode, String newSub, String parentCode, String parentSub) throws Exception {
        return answer(api("/sysUnitinfo/updatedwcode").param("oldUnitCode", oldId.substring(0, 8)).param("oldUnitCodeSub", oldId.substring(8))
                .param("unitCode", newCode).param("unitCodeSub", newSub).param("parentCode", parentCode)
                .param("parentCodeSub", parentSub).param("version", "05"));
    }

    @Test
    void aNewUnitCodeReachesTheUnitItsUsersAndItsRows() throws Exception {
        jdbc.update("INSERT INTO t_i_family_member (id, unit_id) VALUES ('tst-code-fm', ?)", ownId);
        jdbc.update("INSERT INTO t_validation_import_unit (id, unitid, unitcode) VALUES ('tst-code-vu', ?, ?)", ownId, own.get("unit_code"));
        String users = "SELECT COUNT(*) FROM t_sys_user WHERE unit_id = ?";
        // Users of the own unit are counted before the change so the same count can be looked for
        // under the new id and again after the change back.
        int ownUsers = jdbc.queryForObject(users, Integer.class, ownId);
        try {
            assertThat((String) JsonPath.read(changeCode(ownId, "91150015", "07", "11110000", "00"), "$.msg")).isEqualTo("更新成功");
            // The new id is the code followed by the sub-code: "91150015" + "07" gives
            // "9115001507".
            assertThat(jdbc.queryForObject("SELECT CONCAT(id, '/', unit_code, '/', unit_code_sub) FROM t_sys_unitinfo WHERE unit_code = '91150015'",
                    String.class)).isEqualTo("9115001507/91150015/07");
            // isPositive makes the check meaningful only when the own unit has users; with none it
            // fails instead of passing on 0 = 0.
            assertThat(jdbc.queryForObject(users, Integer.class, "9115001507")).isEqualTo(ownUsers).isPositive();
            assertThat(jdbc.queryForObject("SELECT unit_id FROM t_i_family_member WHERE id = 'tst-code-fm'", String.class)).isEqualTo("9115001507");
            assertThat(jdbc.queryForObject("SELECT CONCAT(unitid, '/', unitcode) FROM t_validation_import_unit WHERE id = 'tst-code-vu'",
                    String.class)).isEqualTo("9115001507/91150015");
        } finally {
            // putTheUnitsBack restores the unit row but not t_sys_user, so the code is changed
            // back through the endpoint and the user count checked again under the old id.
            changeCode("9115001507", (String) own.get("unit_code"), (String) own.get("unit_code_sub"), "11110000", "00");
            assertThat(jdbc.queryForObject(users, Integer.class, ownId)).isEqualTo(ownUsers);
            jdbc.update("DELETE FROM t_i_family_member WHERE id = 'tst-code-fm'");
            jdbc.update("DELETE FROM t_validation_import_unit WHERE id = 'tst-code-vu'");
        }
    }

    @Test
    void aUnitCodeIsRefusedWhenTheParentOrAnImportedUnitHoldsIt() throws Exception {
        // Resending the current code with an empty parent answers "成功" rather than "更新成功".
        assertThat((String) JsonPath.read(changeCode(ownId, (String) own.get("unit_code"), (String) own.get("unit_code_sub"), "", ""),
                "$.msg")).isEqualTo("成功");
        // A code equal to the parent's code is refused with its own message.
        assertThat((String) JsonPath.read(changeCode(ownId, "92150015", "01", "92150015", "01"), "$.msg"))
                .isEqualTo("您的“机构代码”和“所属机构代码”重复，无法保存");
        // Both import tables get a row with id 9215001501, which is 92150015 followed by 01, the
        // id the next change would produce.
        jdbc.update("INSERT INTO t_sta_import_unit (id, unit_id, unit_name) VALUES ('tst-dup-sta', '9215001501', 'tst汇总单位')");
        jdbc.update("INSERT INTO t_norm_business_import_unit (id, unitid, unitname) VALUES ('tst-dup-norm', '9215001501', 'tst规范单位')");
        try {
            // The refusal names the clashing unit of each table, and the own unit keeps its old
            // id.
            assertThat((String) JsonPath.read(changeCode(ownId, "92150015", "01", "11110000", "00"), "$.msg"))
                    .isEqualTo("您所修改的机构代码与【汇总统计：tst汇总单位】，【规范情况：tst规范单位】机构代码重复，无法保存");
            assertThat(jdbc.queryForObject("SELECT id FROM t_sys_unitinfo WHERE id = ?", String.class, ownId)).isEqualTo(ownId);
        } finally {
            jdbc.update("DELETE FROM t_sta_import_unit WHERE id = 'tst-dup-sta'");
            jdbc.update("DELETE FROM t_norm_business_import_unit WHERE id = 'tst-dup-norm'");
        }
    }

    @Test
    void organisationUnitsAreAddedListedUnderTheirParentEditedAndRemoved() throws Exception {
        // Two units go under 93150000 and a third under the first of them, giving two levels below
        // the parent.
        for (String[] u : new String[][] {{"93150015", "tst下级甲", "93150000"}, {"93150016", "tst下级乙", "93150000"},
                {"93150017", "tst再下级", "93150015"}}) {
            ok(api("/API/sysUnitinfo/addSysUnitinfo").param("unitCode", u[0]).param("unitCodeSub", "01").param("unitName", u[1])
                    .param("parentCode", u[2]).param("parentCodeSub", "01").param("version", "05"));
        }
        // Only the direct children come back; the third unit sits one level lower and shows only
        // through its parent's branch.
        String children = ok(api("/API/sysUnitinfo/findUnitsByParentCode").param("parentCode", "93150000").param("parentCodeSub", "01"));
        assertThat((List<String>) JsonPath.read(children, "$.data[*].title")).containsExactlyInAnyOrder("tst下级甲", "tst下级乙");
        // only a unit with units under it opens as a branch
        assertThat((List<String>) JsonPath.read(children, "$.data[?(@.children)].title")).containsExactly("tst下级甲");
        String x = jdbc.queryForObject("SELECT id FROM t_sys_unitinfo WHERE unit_code = '93150015'", String.class);
        String y = jdbc.queryForObject("SELECT id FROM t_sys_unitinfo WHERE unit_code = '93150016'", String.class);
        assertThat((String) JsonPath.read(ok(api("/API/sysUnitinfo/getSysUnitinfoById").param("id", x)), "$.data.unitName")).isEqualTo("tst下级甲");
        // The total counts the snapshot rows plus the three added here.
        assertThat((Integer) JsonPath.read(ok(api("/API/sysUnitinfo/getPageSysUnitinfo").param("page", "1").param("rows", "50")), "$.count"))
                .isEqualTo(units.size() + 3);
        ok(api("/API/sysUnitinfo/modifySysUnitinfo").param("id", x).param("unitName", "tst下级甲改"));
        assertThat(jdbc.queryForObject("SELECT unit_name FROM t_sys_unitinfo WHERE id = ?", String.class, x)).isEqualTo("tst下级甲改");
        // Modifying without an id answers status 40.
        assertThat((Integer) JsonPath.read(answer(api("/API/sysUnitinfo/modifySysUnitinfo").param("unitName", "x")), "$.status")).isEqualTo(40);
        String z = jdbc.queryForObject("SELECT id FROM t_sys_unitinfo WHERE unit_code = '93150017'", String.class);
        // One call removes all three units, with the ids sent as repeated values of one parameter.
        ok(api("/API/sysUnitinfo/removeSysUnitinfoById").param("ids", x, y, z));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_sys_unitinfo WHERE unit_code IN ('93150015', '93150016', '93150017')",
                Integer.class)).isZero();
    }

    @Test
    void reportTypesAndYearsAreAddedEditedAndRemoved() throws Exception {
        // Years past 2070 are used because the closing count over year > '2070' expects none left,
        // which holds only if no other rows have such years.
        ok(api("/API/sysUnitinfoExtend/addSysUnitinfoExtend").param("reportType", "01").param("year", "2071"));
        ok(api("/API/sysUnitinfoExtend/addSysUnitinfoExtend").param("reportType", "03").param("year", "2072"));
        String year = "SELECT report_type FROM t_sys_unitinfo_extend WHERE year = ?";
        assertThat(jdbc.queryForObject(year, String.class, "2072")).isEqualTo("03");
        ok(api("/API/sysUnitinfoExtend/getSysUnitinfoExtend"));
        String id = jdbc.queryForObject("SELECT id FROM t_sys_unitinfo_extend WHERE year = '2071'", String.class);
        // The 2071 row moves to type 02 and year 2073, so the test's rows are now those of 2072
        // and 2073.
        ok(api("/API/sysUnitinfoExtend/modifySysUnitinfoExtend").param("id", id).param("reportType", "02").param("year", "2073"));
        assertThat(jdbc.queryForObject(year, String.class, "2073")).isEqualTo("02");
        // An empty id is refused with status 40.
        assertThat((Integer) JsonPath.read(answer(api("/API/sysUnitinfoExtend/removeSysUnitinfoExtendById").param("id", "")), "$.status"))
                .isEqualTo(40);
        for (String e : jdbc.queryForList("SELECT id FROM t_sys_unitinfo_extend WHERE year IN ('2072', '2073')", String.class)) {
            ok(api("/API/sysUnitinfoExtend/removeSysUnitinfoExtendById").param("id", e));
        }
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_sys_unitinfo_extend WHERE year > '2070'", Integer.class)).isZero();
    }

    @Test
    void addressBookUnitsAreSavedOnceByFullNameEditedAndDeleted() throws Exception {
        ok(api("/API/sysunit/save").param("fullName", "tst北京甲单位").param("unitName", "tst甲").param("unitId", "TSTA01").param("unitSort", "301"));
        ok(api("/API/sysunit/save").param("fullName", "tst上海乙单位").param("unitName", "tst乙").param("unitId", "TSTB02").param("unitSort", "302"));
        // The same full name is refused with "单位全称重复" even with another short name and unitId.
        assertThat((String) JsonPath.read(answer(api("/API/sysunit/save").param("fullName", "tst北京甲单位").param("unitName", "tst丙")
                .param("unitId", "TSTC03")), "$.msg")).isEqualTo("单位全称重复");
        String a = jdbc.queryForObject("SELECT id FROM t_sys_unit WHERE unit_id = 'TSTA01'", String.class);
        String b = jdbc.queryForObject("SELECT id FROM t_sys_unit WHERE unit_id = 'TSTB02'", String.class);
        // Saving with an id edits that row; the new sort 399 is then expected as the maximum, so
        // no other address-book row may sort higher.
        ok(api("/API/sysunit/save").param("id", a).param("fullName", "tst北京甲单位改").param("unitName", "tst甲").param("unitId", "TSTA01")
                .param("unitSort", "399").param("contact", "王五"));
        String got = ok(api("/API/sysunit/getById").param("id", a));
        assertThat((String) JsonPath.read(got, "$.data.fullName")).isEqualTo("tst北京甲单位改");
        assertThat((Integer) JsonPath.read(ok(api("/API/sysunit/getMaxSort")), "$.data")).isEqualTo(399);
        // The page of 500 reports the table's full row count.
        assertThat((Integer) JsonPath.read(ok(api("/API/sysunit/getList").param("page", "1").param("rows", "500")), "$.count"))
                .isEqualTo(jdbc.queryForObject("SELECT COUNT(*) FROM t_sys_unit", Integer.class));
        ok(api("/API/sysunit/delete").param("id", b));
        assertThat((Integer) JsonPath.read(answer(api("/API/sysunit/delete").param("id", "")), "$.status")).isEqualTo(40);
        // After the delete only TSTA01 is left among the TST rows.
        assertThat(jdbc.queryForList("SELECT unit_id FROM t_sys_unit WHERE unit_id LIKE 'TST%'", String.class)).containsExactly("TSTA01");
        jdbc.update("DELETE FROM t_sys_unit WHERE unit_id LIKE 'TST%'");
    }

    @Test
    void anImportedUnitKeepsItsNumericMobilePastAnEmptyRow() throws Exception {
        // The sheet has a header in row 0, no row 1 at all and the unit in row 2, so the import
        // has to step past the missing row.
        ByteArrayOutputStream sheet = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            Sheet s = wb.createSheet();
            s.createRow(0).createCell(0).setCellValue("排序");
            Row row = s.createRow(2);
            String[] cells = {"312", "tst导入戊单位", "tst戊", "TSTE0005"};
            for (int c = 0; c < cells.length; c++) {
                row.createCell(c).setCellValue(cells[c]);
            }
            // The mobile is a numeric cell; it must be stored as "13912345678", with no decimal
            // part or exponent.
            row.createCell(9).setCellValue(13912345678d);
            wb.write(sheet);
        }
        // The part is named "file" and has no content type.
        ok(apiMultipart("/API/sysunit/import", new MockMultipartFile("file", "units.xlsx", null, sheet.toByteArray())));
        assertThat(jdbc.queryForObject("SELECT mobile FROM t_sys_unit WHERE unit_id = 'TSTE0005'", String.class)).isEqualTo("13912345678");
        jdbc.update("DELETE FROM t_sys_unit WHERE unit_id LIKE 'TST%'");
    }

    @Test
    void addressBookUnitsAreImportedFromASheet() throws Exception {
        ByteArrayOutputStream sheet = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            // One header row and two data rows of eleven columns; the sort values 310 and 311 fix
            // the order of the checked list.
            String[][] rows = {{"排序", "全称", "简称", "代码", "类别", "部门", "处室", "联系人", "电话", "手机", "备注"},
                    {"310", "tst导入丙单位", "tst丙", "TSTC0003", "类1", "部1", "处1", "赵六", "010-1", "139", "r1"},
                    {"311", "tst导入丁单位", "tst丁", "TSTD0004", "类2", "部2", "处2", "钱七", "010-2", "138", "r2"}};
            Sheet s = wb.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = s.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            wb.write(sheet);
        }
        ok(apiMultipart("/API/sysunit/import", new MockMultipartFile("file", "units.xlsx", null, sheet.toByteArray())));
        // Name and contact joined by a colon check two columns of each imported row in one query.
        assertThat(jdbc.queryForList("SELECT CONCAT(unit_name, ':', contact) FROM t_sys_unit WHERE unit_id IN ('TSTC0003', 'TSTD0004')"
                + " ORDER BY unit_sort", String.class)).containsExactly("tst丙:赵六", "tst丁:钱七");
        jdbc.update("DELETE FROM t_sys_unit WHERE unit_id LIKE 'TST%'");
    }
}
