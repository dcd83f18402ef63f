/*
 * Walks the editor module's HTTP jobs through MockMvc: attachments, report units, managed persons,
 * belonged units and persons, received reports, key-bound exports and registration. Tests set up
 * data either through the helpers unit and managed, which post a form and read the new id back by
 * name or id card, or by inserting rows with jdbc under fixed ids such as edBu1. Downloads are
 * checked by resolving the answer's path to a file and, for zip packages, by listing entry names
 * through names. Results are checked in the JSON answers and with direct SQL, and each test keeps
 * its own names, id cards and years so the shared tables do not collide.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.telvirel.personalmatters.editor.service.IBelongedPersonReceiveService;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** The jobs of 005 (the editor): attachments, report units, managed and belonged persons, their packages and the key. */
class EditorJobsTest extends JobsTestBase {

    /**
     * Used only to find the folder where received report files of a belonged unit are stored, so a
     * report file can be placed there before exporting.
     */
    @Autowired
    private IBelongedPersonReceiveService belongedPersonReceiveService;

    /** The file an answer's data.path names, relative to the class path folder. */
    private File file(MockHttpServletRequestBuilder request) throws Exception {
        return file(request, "path");
    }

    private static List<String> names(File zip) throws Exception {
        // try-with-resources closes the zip on return; the entry names are collected into a list
        // first, so nothing reads the zip after it is closed.
        try (ZipFile z = new ZipFile(zip)) {
            return Collections.list(z.entries()).stream().map(ZipEntry::getName).collect(java.util.stream.Collectors.toList());
        }
    }

    /** A one-sheet workbook of the given rows. */
    private static MockMultipartFile workbook(String name, Object[]... rows) throws Exception {
        // The original file name is always x.xlsx whatever part name is given; the bytes come from
        // xlsx over the same rows.
        return new MockMultipartFile(name, "x.xlsx", null, xlsx(rows));
    }

    /** A report unit of the given name, answered with its id. */
    private String unit(String name, int sort) throws Exception {
        ok(api("/API/editor/unit/add").param("name", name).param("sort", String.valueOf(sort)), "$.status");
        // Only units with del_flag NULL count, so a removed unit of the same name does not match;
        // two live units sharing the name would make the lookup ambiguous, which is why each test
        // picks its own unit names.
        return one("SELECT id FROM t_i_unit WHERE name = ? AND del_flag IS NULL", name);
    }

    /** A managed person of the given year kept by hand, answered with its id. */
    private String managed(String unit, String unitName, String name, String idCard, int year) throws Exception {
        // Empty id and oldId make the save add a new person, which the lookup below then finds.
        ok(api("/API/editor/managedPerson/savePerson").param("id", "").param("oldId", "").param("sourceFrom", "3").param("unitId", unit)
                .param("unitName", unitName).param("a0101", name).param("a0184", idCard).param("a0192", "局长").param("remark", "")
                .param("year", String.valueOf(year)), "$.status");
        // The lookup uses id card and year together, so the same card kept in another year does
        // not clash.
        return one("SELECT id FROM t_editor_managed_person WHERE a0184 = ? AND year = ?", idCard, year);
    }

    @Test
    void attachmentsAreUploadedZippedAndRemoved() throws Exception {
        // Both files go under the one part name file in a single request, so the upload has to
        // take several at once.
        ok(apiMultipart("/API/editor/attachment/upload", new MockMultipartFile("file", "编附一.doc", null, "one".getBytes()),
                new MockMultipartFile("file", "编附二.pdf", null, "two".getBytes())), "$.status");
        assertThat(this.<List<String>>ok(api("/API/editor/attachment/getList"), "$.data[*].fileName")).contains("编附一.doc", "编附二.pdf");
        String first = one("SELECT id FROM t_editor_attachment WHERE file_name = '编附一.doc'");

        // With an id the download answers that single file's bytes; without one it answers a zip
        // of the attachments, checked by its entry names.
        assertThat(file(api("/API/editor/attachment/download").param("id", first))).hasContent("one");
        assertThat(names(file(api("/API/editor/attachment/download")))).contains("编附一.doc", "编附二.pdf");
        ok(api("/API/editor/attachment/remove").param("id", first), "$.status");
        assertThat(one("SELECT COUNT(*) FROM t_editor_attachment WHERE file_name LIKE '编附%'")).isEqualTo("1");
        // remove without an id clears the remaining attachments, after which a download with
        // nothing left is refused with status 40.
        ok(api("/API/editor/attachment/remove"), "$.status");
        mockMvc.perform(api("/API/editor/attachment/download")).andExpect(jsonPath("$.status").value(40));
    }

    @Test
    void reportUnitsAreKeptByName() throws Exception {
        unit("编单位甲", 101);
        String second = unit("编单位乙", 102);
        // A second add of a name already in use is refused with status 40 instead of making a
        // duplicate.
        mockMvc.perform(api("/API/editor/unit/add").param("name", "编单位甲")).andExpect(jsonPath("$.status").value(40));

        ok(api("/API/editor/unit/update").param("id", second).param("name", "编单位乙改").param("sort", "102"), "$.status");
        assertThat(this.<Boolean>ok(api("/API/editor/unit/remove/check").param("id", second), "$.data")).isTrue();
        ok(api("/API/editor/unit/remove").param("id", second), "$.status");

        // Removal is soft: the row stays with del_flag 1, so CONCAT yields the new name plus that
        // flag, which also proves the rename was saved.
        assertThat(one("SELECT CONCAT(name, del_flag) FROM t_i_unit WHERE id = ?", second)).isEqualTo("编单位乙改1");
    }

    @Test
    void duplicateUnitsAreMerged() throws Exception {
        unit("编合并甲", 111);
        unit("编合并乙", 112);
        // The duplicates are inserted directly because the add job refuses taken names; this
        // leaves two live rows for each of the two names.
        jdbc.update("INSERT INTO t_i_unit(id, name, sort) VALUES ('edDup1', '编合并甲', 113), ('edDup2', '编合并乙', 114)");

        assertThat(this.<Boolean>ok(api("/API/editor/unit/needMerge"), "$.data")).isTrue();
        ok(api("/API/editor/unit/merge"), "$.status");

        // Merging must mark both directly inserted copies as deleted, so GROUP_CONCAT of their
        // flags reads 1,1.
        assertThat(one("SELECT GROUP_CONCAT(del_flag) FROM t_i_unit WHERE id IN ('edDup1', 'edDup2')")).isEqualTo("1,1");
        // With one live row left per name, needMerge turns false.
        assertThat(this.<Boolean>ok(api("/API/editor/unit/needMerge"), "$.data")).isFalse();
    }

    @Test
    void importedUnitsAreAddedOrReSorted() throws Exception {
        String kept = unit("编导入甲", 121);

        // The sheet gives the existing unit sort 1 and a new unit sort 9999; the existing unit is
        // then checked to have been re-sorted to 1.
        mockMvc.perform(apiMultipart("/API/editor/unit/import", workbook("file", new Object[] {"序号", "单位"}, new Object[] {1, "编导入甲"},
                new Object[] {9999, "编导入乙"}))).andExpect(jsonPath("$.msg").value("导入单位信息成功"));

        assertThat(one("SELECT sort FROM t_i_unit WHERE id = ?", kept)).isEqualTo("1");
        // The new unit's sort is only checked to equal the highest sort among live units, which
        // holds however the shared table's other sorts stand.
        assertThat(one("SELECT sort FROM t_i_unit WHERE name = '编导入乙' AND del_flag IS NULL"))
                .isEqualTo(one("SELECT MAX(sort) FROM t_i_unit WHERE del_flag IS NULL"));
    }

    @Test
    void managedPersonsAreKeptSearchedMovedAndRemoved() throws Exception {
        String first = unit("编管理甲", 131);
        String second = unit("编管理乙", 132);
        MockHttpServletRequestBuilder check = api("/API/editor/managedPerson/savePersonCheck").param("sourceFrom", "3").param("unitId", first)
                .param("unitName", "编管理甲").param("a0101", "编孙一").param("a0184", "110101197001014211").param("year", "2042");
        // The check answers type 0 before this person is saved; the same check after saving
        // answers 1 once a person with that card exists in that year.
        assertThat(this.<String>ok(check, "$.data.type")).isEqualTo("0");
        String sun = managed(first, "编管理甲", "编孙一", "110101197001014211", 2042);
        String zhou = managed(second, "编管理乙", "编周二", "110101197202024222", 2042);
        assertThat(this.<String>ok(api("/API/editor/managedPerson/savePersonCheck").param("sourceFrom", "3").param("unitId", first)
                .param("unitName", "编管理甲").param("a0101", "编孙一").param("a0184", "110101197001014211").param("year", "2042"), "$.data.type"))
                .isEqualTo("1");

        // searchValue matches part of a name, so the prefix finds only the second person among
        // that year's rows.
        mockMvc.perform(api("/API/editor/managedPerson/getList").param("page", "1").param("rows", "10").param("year", "2042")
                .param("searchValue", "编周")).andExpect(jsonPath("$.count").value(1)).andExpect(jsonPath("$.data[0].a0101").value("编周二"));
        // edit changes only post and remark; the unit move below must leave them as they are, as
        // the later CONCAT check shows.
        ok(api("/API/editor/managedPerson/edit").param("id", sun).param("a0192", "巡视员").param("remark", "备注"), "$.status");
        // A move with empty unit id and name is refused with status 40.
        mockMvc.perform(api("/API/editor/managedPerson/changeUnit").param("ids", zhou).param("unitId", "").param("unitName", ""))
                .andExpect(jsonPath("$.status").value(40));
        // ids takes a comma-separated list, so both persons move in one call and GROUP_CONCAT
        // DISTINCT must collapse to the single new unit name.
        ok(api("/API/editor/managedPerson/changeUnit").param("ids", sun + "," + zhou).param("unitId", second).param("unitName", "编管理乙"),
                "$.status");
        assertThat(one("SELECT GROUP_CONCAT(DISTINCT work_unit) FROM t_editor_managed_person WHERE id IN (?, ?)", sun, zhou)).isEqualTo("编管理乙");
        assertThat(one("SELECT CONCAT(a0192, remark) FROM t_editor_managed_person WHERE id = ?", sun)).isEqualTo("巡视员备注");

        ok(api("/API/editor/managedPerson/remove").param("id", zhou), "$.status");
        // A person in another year is added so removeAll can be seen clearing a whole year, while
        // remove above took only one id.
        managed(first, "编管理甲", "编旧年", "110101196001014233", 2032);
        ok(api("/API/editor/managedPerson/removeAll").param("year", "2032"), "$.status");
        // The count covers both the singly removed person and the whole cleared year, so anything
        // left makes it non-zero.
        assertThat(one("SELECT COUNT(*) FROM t_editor_managed_person WHERE id = ? OR year = 2032", zhou)).isEqualTo("0");
    }

    @Test
    void aNewManagedPersonIsSavedWithoutAnId() throws Exception {
        // SEQ makes the unit name unique per run; the id card comes from the idCard helper over
        // the given prefix.
        String unitName = "编无号单位" + SEQ.incrementAndGet();
        String unit = unit(unitName, 185);
        String idCard = idCard("1101011976");
        // Unlike the managed helper, no id, oldId or remark parameters are sent at all, and the
        // save must still add the person.
        ok(api("/API/editor/managedPerson/savePerson").param("sourceFrom", "3").param("unitId", unit).param("unitName", unitName)
                .param("a0101", "编无号").param("a0184", idCard).param("a0192", "科员").param("year", "2050"), "$.status");
        assertThat(one("SELECT CONCAT(a0101, work_unit) FROM t_editor_managed_person WHERE a0184 = ? AND year = 2050", idCard))
                .isEqualTo("编无号" + unitName);
    }

    @Test
    void managedPersonsAreTakenFromTheYearlyReports() throws Exception {
        String first = unit("编初始甲", 141);
        String second = unit("编初始乙", 142);
        // The reports below are created by the admin user, whose id is read first.
        String admin = one("SELECT id FROM t_sys_user WHERE username = 'admin'");
        // Yearly reports are inserted directly, each bound to one of the two units through
        // work_unit_id.
        jdbc.update("INSERT INTO t_i_basicinfo(id, report_date, a0184, a0101, year, work_unit, work_unit_id, a0192, create_by, create_date) "
                + "VALUES ('edIb1', '2043-03-01', '110101196001014311', '编吴三', '2043', '编初始甲', ?, '处长', ?, NOW()), "
                + "('edIb2', '2043-03-01', '110101196101014322', '编郑四', '2043', '编初始乙', ?, '科长', ?, NOW())", first, admin, second, admin);

        // search looks in the yearly reports, and the name prefix picks only the first of them.
        assertThat(this.<List<String>>ok(api("/API/editor/managedPerson/search").param("year", "2043").param("name", "编吴"), "$.data[*].id"))
                .containsExactly("edIb1");
        // init is given only the first unit; the second report is brought over through savePerson
        // with its report id as both id and oldId, and both must end up linked by basicinfo_id.
        ok(api("/API/editor/managedPerson/init").param("year", "2043").param("unitId", first), "$.status");
        ok(api("/API/editor/managedPerson/savePerson").param("id", "edIb2").param("oldId", "edIb2").param("sourceFrom", "1")
                .param("unitId", second).param("unitName", "编初始乙").param("a0101", "编郑四").param("a0184", "110101196101014322")
                .param("a0192", "科长").param("remark", "").param("year", "2043"), "$.status");

        assertThat(one("SELECT GROUP_CONCAT(basicinfo_id ORDER BY basicinfo_id) FROM t_editor_managed_person WHERE year = 2043"))
                .isEqualTo("edIb1,edIb2");
    }

    @Test
    void managedPersonsAreImportedIntoKnownUnits() throws Exception {
        unit("编导人甲", 151);
        unit("编导人乙", 152);

        // The third row names a unit that does not exist: it is left out of the imported count,
        // and its unit name comes back in data.
        mockMvc.perform(apiMultipart("/API/editor/managedPerson/initImport", workbook("file", new Object[] {"姓名", "身份证号", "职务", "单位"},
                new Object[] {"编周三", "110101198808084411", "科员", "编导人甲"}, new Object[] {"编吴四", "110101198909094422", "干事", "编导人乙"},
                new Object[] {"编错单", "110101198707074433", "x", "编无此单位"})).param("year", "2044"))
                .andExpect(jsonPath("$.msg").value("成功导入2条数据")).andExpect(jsonPath("$.data[0]").value("编无此单位"));

        // Ordering by id card gives the two imported rows a fixed order.
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(a0101, work_unit, a0192) ORDER BY a0184) FROM t_editor_managed_person WHERE year = 2044"))
                .isEqualTo("编周三编导人甲科员,编吴四编导人乙干事");
    }

    @Test
    void thePersonListTemplateIsHandedOut() throws Exception {
        String unit = unit("编模板甲", 161);
        // Only the returned file's name is checked.
        assertThat(file(api("/API/editor/managedPerson/exportExcel").param("ids", unit).param("year", "2045")).getName())
                .isEqualTo("人员信息.xlsx");
    }

    @Test
    void theYearsCountIsWrittenWhenAPersonHasNoUnit() throws Exception {
        String idCard = idCard("1101011977");
        // The person is inserted without a work unit, so the summary must cope with a missing
        // unit; only the file name, which carries the year, is checked.
        jdbc.update("INSERT INTO t_editor_managed_person(id, a0101, a0184, a0192, year, source_from, create_date) "
                + "VALUES (?, '编无单位', ?, '科员', 2051, '3', NOW())", "mp" + idCard, idCard);
        assertThat(file(api("/API/editor/managedPerson/exportStat").param("year", "2051")).getName()).isEqualTo("2051年度报告人汇总表.xlsx");
    }

    @Test
    void dataPackagesOfPersonsUnitsPasswordsAndConfirmersAreWritten() throws Exception {
        // Two persons in one unit and a third in a second unit give the chosen-persons export and
        // the whole-year export different sets to package.
        String unit = unit("编包单位", 171);
        String sun = managed(unit, "编包单位", "编包一", "110101197101014511", 2046);
        String zhou = managed(unit, "编包单位", "编包二", "110101197302024522", 2046);
        managed(unit("编包单位二", 172), "编包单位二", "编包三", "110101197403034533", 2046);

        // Each package entry name contains characters 7 to 14 of the chosen person's id card
        // followed by .zzb, so each entry is matched on that part.
        assertThat(names(file(api("/API/editor/managedPerson/exportPerson").param("all", "0").param("year", "2046").param("unitId", unit)
                .param("unitName", "编包单位").param("ids", sun + "," + zhou)))).anyMatch(n -> n.contains("19710101.zzb"))
                .anyMatch(n -> n.contains("19730202.zzb"));
        // With all set to 1, unit and ids are sent empty and the whole year's zip must hold
        // exactly two entries.
        assertThat(names(file(api("/API/editor/managedPerson/exportPerson").param("all", "1").param("year", "2046").param("unitId", "")
                .param("unitName", "").param("ids", "")))).hasSize(2);
        // These exports are checked only for producing a file.
        file(api("/API/editor/managedPerson/exportUnits"));
        file(api("/API/editor/managedPerson/exportPwdFile").param("id", sun));
        file(api("/API/editor/managedPerson/exportPwdFileOld").param("id", sun));
        file(api("/API/editor/managedPerson/exportInternalRank"));

        // Marking the first person as confirmer for the unit stores the unit's name, and
        // hasConfirmer asked for the second person of that unit then answers the first.
        ok(api("/API/editor/managedPerson/updateConfirmer").param("id", sun).param("confirmerUnits", unit).param("isConfirmer", "1"),
                "$.status");
        assertThat(one("SELECT confirmer_units_name FROM t_editor_managed_person WHERE id = ?", sun)).isEqualTo("编包单位");
        assertThat(this.<String>ok(api("/API/editor/managedPerson/hasConfirmer").param("id", zhou), "$.data.a0101")).isEqualTo("编包一");
        file(api("/API/editor/managedPerson/exportConfirmer").param("id", sun).param("confirmerUnits", unit).param("isConfirmer", "1"));
    }

    @Test
    void theManagedPersonsKeyJobsEndAtTheNoKeyStandIn() throws Exception {
        // With no key present, both flags of the check answer 0.
        mockMvc.perform(api("/API/editor/managedPerson/checkUkey").param("type", "0"))
                .andExpect(jsonPath("$.data.adminOK").value("0")).andExpect(jsonPath("$.data.reportOK").value("0"));
        String person = managed(unit("编键单位", 181), "编键单位", "编键一", "110101197501014911", 2049);
        // Key-bound jobs answer status 41 with a message; the second one names the read that found
        // no key.
        mockMvc.perform(api("/API/editor/managedPerson/createReportUkey").param("id", person))
                .andExpect(jsonPath("$.status").value(41)).andExpect(jsonPath("$.msg").value("请插入填报人Ukey"));
        mockMvc.perform(api("/API/editor/managedPerson/getFileListUkey"))
                .andExpect(jsonPath("$.status").value(41)).andExpect(jsonPath("$.msg").value("readEncryptedFileList未找到ukey"));
        // The import check also answers 41 when no key is present.
        mockMvc.perform(apiMultipart("/API/editor/managedPerson/import/check", new MockMultipartFile("file", "x.doc", null, "x".getBytes()))
                .param("reportType", "1")).andExpect(jsonPath("$.status").value(41));
    }

    @Test
    void theKeyFileJobsEndAtTheNoKeyStandInWithTheCodesMessage() throws Exception {
        // Listing key files succeeds without a key, while every job in the loop needs one and
        // answers 41 with a message ending the same way.
        mockMvc.perform(api("/API/editor/ukey/file/list").param("type1", "1,2").param("type2", "1").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.status").value(20));
        for (String job : new String[] {"file/self", "exportConfirm", "exportConfirmed", "exportBackup", "file/selfCheck"}) {
            mockMvc.perform(api("/API/editor/ukey/" + job).param("pwdIn", "123")).andExpect(jsonPath("$.status").value(41))
                    .andExpect(jsonPath("$.msg", Matchers.endsWith("未找到ukey")));
        }
        // Downloading unknown ids is refused with its own message, while removing the same ids
        // still succeeds.
        mockMvc.perform(api("/API/editor/ukey/file/down").param("ids", "noFile1,noFile2")).andExpect(jsonPath("$.msg").value("待导出文件不存在"));
        mockMvc.perform(api("/API/editor/ukey/file/remove").param("ids", "noFile1,noFile2")).andExpect(jsonPath("$.status").value(20));
    }

    @Test
    void belongedReportersAreKeptWithOneConfirmerAUnit() throws Exception {
        // Belonged units are inserted directly, and the API here only reads them.
        jdbc.update("INSERT INTO t_editor_belonged_unit(id, name, sys_unit_managed, create_date) VALUES "
                + "('edBu1', '编上级甲', '000000091', NOW()), ('edBu2', '编上级乙', '000000092', NOW())");
        assertThat(this.<List<String>>ok(api("/API/editor/belongedUnit/get"), "$.data[*].id")).contains("edBu1", "edBu2");
        for (String[] p : new String[][] {{"编钱七", "110101198001014611"}, {"编冯八", "110101198102024622"}}) {
            // Both persons are added under edBu1 and then read back by name for their ids.
            ok(api("/API/editor/belongedPerson/add").param("a0101", p[0]).param("a0192", "干部").param("a0184", p[1]).param("workUnitId", "edBu1"),
                    "$.status");
        }
        String qian = one("SELECT id FROM t_editor_belonged_person WHERE a0101 = '编钱七'");
        String feng = one("SELECT id FROM t_editor_belonged_person WHERE a0101 = '编冯八'");
        // workUnit carries the unit's name though only its id was sent, so the list fills it from
        // the unit table.
        mockMvc.perform(api("/API/editor/belongedPerson/getList").param("workUnitId", "edBu1"))
                .andExpect(jsonPath("$.data[*].a0101", Matchers.containsInAnyOrder("编钱七", "编冯八")))
                .andExpect(jsonPath("$.data[0].workUnit").value("编上级甲"));

        // The update check answers the unit's current confirmers; an empty list means qian may
        // become one.
        assertThat(this.<List<?>>ok(api("/API/editor/belongedPerson/update/check").param("id", qian).param("isConfirmer", "1")
                .param("workUnitId", "edBu1"), "$.data")).isEmpty();
        ok(api("/API/editor/belongedPerson/update").param("id", qian).param("signature", "签名").param("isConfirmer", "1")
                .param("a0192", "干部改"), "$.status");
        // Once qian is confirmer, the same check for feng names qian, so a second confirmer in the
        // unit is reported before saving.
        assertThat(this.<String>ok(api("/API/editor/belongedPerson/update/check").param("id", feng).param("isConfirmer", "1")
                .param("workUnitId", "edBu1"), "$.data[0].a0101")).isEqualTo("编钱七");
        // A type 1 export of the unit is refused with status 40 at this point.
        mockMvc.perform(api("/API/editor/belongedPerson/export").param("type", "1").param("ids", "").param("workUnitId", "edBu1"))
                .andExpect(jsonPath("$.status").value(40));
        ok(api("/API/editor/belongedPerson/remove").param("id", feng), "$.status");

        // After feng's removal only qian is left, carrying the new signature and post.
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(a0101, signature, a0192)) FROM t_editor_belonged_person WHERE work_unit_id = 'edBu1'"))
                .isEqualTo("编钱七签名干部改");
    }

    @Test
    void belongedReportersPasswordSignatureAndUnitFilesAreWritten() throws Exception {
        // Rows are inserted with signature and confirmer flag already set, so the password,
        // signature and type 2 unit exports have data to write; each is checked only for producing
        // a file.
        jdbc.update("INSERT INTO t_editor_belonged_unit(id, name, sys_unit_managed, create_date) VALUES ('edBu3', '编上级丙', '000000093', NOW())");
        jdbc.update("INSERT INTO t_editor_belonged_person(id, a0101, a0184, a0192, work_unit_id, signature, is_confirmer) VALUES "
                + "('edBp1', '编签一', '110101198201014711', '干部', 'edBu3', '签一', '1'), "
                + "('edBp2', '编签二', '110101198302024722', '干事', 'edBu3', '签二', '0')");

        file(api("/API/editor/belongedPerson/exportPwdFile").param("id", "edBp1"));
        file(api("/API/editor/belongedPerson/exportSignFile").param("id", "edBp1"));
        file(api("/API/editor/belongedPerson/export").param("type", "2").param("ids", "").param("workUnitId", "edBu3"));
    }

    @Test
    void aBelongedReporterIsUpdatedWithoutASignature() throws Exception {
        // SEQ keeps the unit id unique across runs.
        String unit = "edBu" + SEQ.incrementAndGet();
        jdbc.update("INSERT INTO t_editor_belonged_unit(id, name, sys_unit_managed, create_date) VALUES (?, '编上级己', '000000096', NOW())", unit);
        String idCard = idCard("1101011984");
        ok(api("/API/editor/belongedPerson/add").param("a0101", "编无签").param("a0192", "干部").param("a0184", idCard).param("workUnitId", unit),
                "$.status");
        String id = one("SELECT id FROM t_editor_belonged_person WHERE a0184 = ?", idCard);

        // Only id and post are sent, so the update must work without a signature parameter and
        // still change the post.
        ok(api("/API/editor/belongedPerson/update").param("id", id).param("a0192", "干事"), "$.status");
        assertThat(one("SELECT a0192 FROM t_editor_belonged_person WHERE id = ?", id)).isEqualTo("干事");
    }

    @Test
    void aBelongedUnitIsRemovedWithItsPersons() throws Exception {
        jdbc.update("INSERT INTO t_editor_belonged_unit(id, name, sys_unit_managed, create_date) VALUES ('edBu4', '编上级丁', '000000094', NOW())");
        jdbc.update("INSERT INTO t_editor_belonged_person(id, a0101, work_unit_id) VALUES ('edBp4', '编丁一', 'edBu4'), ('edBp5', '编丁二', 'edBu4')");

        ok(api("/API/editor/belongedUnit/removeByUnit").param("workUnitId", "edBu4"), "$.status");

        // The two counts are added in one SELECT, so a leftover unit row or person row makes the
        // sum non-zero; removeByUnit must delete the unit and both persons.
        assertThat(one("SELECT (SELECT COUNT(*) FROM t_editor_belonged_unit WHERE id = 'edBu4') "
                + "+ (SELECT COUNT(*) FROM t_editor_belonged_person WHERE work_unit_id = 'edBu4')")).isEqualTo("0");
    }

    @Test
    void receivedReportsAreListedExportedAndRemovedAndAForeignFileIsRefused() throws Exception {
        jdbc.update("INSERT INTO t_editor_belonged_unit(id, name, sys_unit_managed, create_date) VALUES ('edBu5', '编上级戊', '000000095', NOW())");
        jdbc.update("INSERT INTO t_editor_belonged_person_receive(id, a0101, a0184, year, report_type, work_unit_id, create_date) VALUES "
                + "('edR1', '编收一', '110101198001014811', 2047, '01', 'edBu5', NOW()), "
                + "('edR2', '编收二', '110101198001014822', 2047, '01', 'edBu5', NOW())");
        // The export sends the stored report files; edR1's is kept under the year folder.
        File stored = new File(belongedPersonReceiveService.getStorePath("edBu5"), "2047");
        // The result of mkdirs is ignored because the folder may already exist.
        stored.mkdirs();
        // Only edR1 gets a stored file; edR2 has none.
        Files.write(new File(stored, "edR1.oxx").toPath(), "<report/>".getBytes());

        assertThat(this.<List<String>>ok(api("/API/editor/belongedPersonReceive/getList").param("year", "2047").param("reportType", "01")
                .param("workUnitId", "edBu5"), "$.data[*].id")).containsExactlyInAnyOrder("edR1", "edR2");
        // Exporting both ids works because edR1 has its file, while exporting edR2 alone finds
        // nothing to send and answers the empty-data message.
        file(api("/API/editor/belongedPersonReceive/export").param("type", "1").param("reportType", "01").param("year", "2047")
                .param("ids", "edR1,edR2").param("workUnitId", "edBu5"));
        mockMvc.perform(api("/API/editor/belongedPersonReceive/export").param("type", "1").param("reportType", "01").param("year", "2047")
                .param("ids", "edR2").param("workUnitId", "edBu5")).andExpect(jsonPath("$.msg").value("待报送数据为空"));
        // Removing edR2 leaves only edR1 in that year.
        ok(api("/API/editor/belongedPersonReceive/remove").param("id", "edR2"), "$.status");
        assertThat(one("SELECT GROUP_CONCAT(id) FROM t_editor_belonged_person_receive WHERE year = 2047")).isEqualTo("edR1");

        // A doc file sent to the import check is refused with the unsupported-type message.
        mockMvc.perform(apiMultipart("/API/editor/belongedPersonReceive/import/check", new MockMultipartFile("file", "外来.doc", null, "x".getBytes()))
                .param("reportType", "01").param("fileType", "1")).andExpect(jsonPath("$.msg").value("不支持的文件类型"));
    }

    @Test
    void registrationAppliesAndRefusesShortOrUndecodableCodes() throws Exception {
        // applyInfo answers the year as text and the count as a number under its own keys.
        mockMvc.perform(api("/API/editor/registerInfo/applyInfo").param("year", "2048").param("applyTotal", "30"))
                .andExpect(jsonPath("$.data.授权年份").value("2048")).andExpect(jsonPath("$.data.授权人数").value(30));
        // A code shorter than 16 characters is refused by length, while a 16-character code that
        // does not decode is refused with a different message.
        mockMvc.perform(api("/API/editor/registerInfo/register").param("registerCode", "123"))
                .andExpect(jsonPath("$.status").value(41)).andExpect(jsonPath("$.msg").value("激活码不满16位，请重新输入。"));
        mockMvc.perform(api("/API/editor/registerInfo/register").param("registerCode", "ABCDEFGHIJKLMNOP"))
                .andExpect(jsonPath("$.status").value(41)).andExpect(jsonPath("$.msg").value("激活码解析失败，请确认。"));
    }
}
