/*
 * Tests the receiving side of the statistics jobs against the database: each test builds a year
 * package for a unit below the own unit, receives it through the check-then-import pair of
 * requests, and then reads the HTTP answers and the tables (t_sta_basicinfo, the matter tables,
 * the yearly t_sta_middle_ table, t_sta_import_unit, t_i_merge_recording) directly. The tests
 * share one database, so most use a unit id of their own under year 2041, and any whole-year
 * totals are counted at run time rather than fixed. Besides plain receiving, they cover the
 * overwrite prompt, batch replacement, listing, the unit tree, unit editing and export, person
 * export and transfer, house edits with middle counts, deletion, re-coded receiving and refused
 * requests.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Receiving the year packages of the units below (StaDataImport/Merging/Export, StaImportUnit) and keeping the
 * received persons (StaBasicinfo, StaAnnualAdd/Query/Modify/Delete), on the year 2041.
 */
class StatisticReceiveJobsTest extends StatisticJobsTestBase {

    /**
     * The year every package here is built for, unless a test needs another year of its own.
     */
    private static final int Y = 2041;

    /** A package of two persons of the unit: 甲 with two houses and a stock, 乙 with one house. */
    private static byte[] twoPersons(String unit, String cardPrefix) throws Exception {
        // The card prefix is fourteen digits, so appending "1111" and "2222" gives two
        // 18-character id cards, e.g. "11010119800101" becomes "110101198001011111" for 甲.
        return yearPackage(Y, unit, "单位" + unit,
            person("甲" + unit, cardPrefix + "1111", "1A",
                "house", "<data source=\"01\" address=\"北京一号\" area=\"100\" nature=\"01\"/>",
                "house", "<data source=\"02\" address=\"北京二号\" area=\"80\" nature=\"02\"/>",
                "stock", "<data stockName=\"平安银行\" stockCode=\"000001\" quantity=\"1000\" marketValue=\"12.5\"/>"),
            person("乙" + unit, cardPrefix + "2222", "1B",
                "house", "<data source=\"01\" address=\"上海三号\" area=\"60\" nature=\"01\"/>"));
    }

    private String persons(String unit) {
        // The unit id is written straight into the SQL; callers pass only the fixed ids of these
        // tests.
        return "SELECT COUNT(*) FROM t_sta_basicinfo WHERE unit_id = '" + unit + "' AND year = " + Y;
    }

    @Test
    void aPackageIsReceivedWithItsPersonsMattersMiddleRowsAndUnit() throws Exception {
        // A .txt file whose bytes are not a package is refused by the check before any import.
        mockMvc.perform(upload("/API/staDataMerging/importCheckStaData", "no package".getBytes(), "bad.txt"))
            .andExpect(jsonPath("$.data.success").value(false)).andExpect(jsonPath("$.msg").value("文件不符合要求!"));

        String answer = receive(twoPersons("041000011", "11010119800101"));

        // sucNum counts persons, so 甲 and 乙 give 2.
        assertThat((Integer) JsonPath.read(answer, "$.data.sucNum")).isEqualTo(2);
        assertThat(count(persons("041000011"))).isEqualTo(2);
        // 甲 brings two houses and 乙 one, so three house rows hang off the unit's persons.
        assertThat(count("SELECT COUNT(*) FROM t_sta_house h JOIN t_sta_basicinfo b ON b.id = h.basicinfo_id WHERE b.unit_id = ?",
            "041000011")).isEqualTo(3);
        // The middle table is named per year, here t_sta_middle_2041, and holds one row per
        // received person, hence n = 2.
        assertThat(jdbc.queryForMap("SELECT COUNT(*) n, SUM(house_total) h, MAX(year) y FROM t_sta_middle_" + Y
            + " WHERE unit_id = ?", "041000011")).containsEntry("n", 2L).containsEntry("y", Y);
        // Receiving the package also records the unit once for the year, with type "1".
        assertThat(jdbc.queryForList("SELECT type FROM t_sta_import_unit WHERE unit_id = ? AND year = ?", String.class,
            "041000011", Y)).containsExactly("1");
    }

    @Test
    void aPersonWhoseSectionsFailIsCountedFailedAndLeavesNoRows() throws Exception {
        // Only 乙 carries a stock whose quantity is written with a thousands comma; the test
        // expects exactly that person to fail while 甲 is kept.
        String answer = receive(yearPackage(Y, "041000024", "单位041000024",
            person("甲041000024", "110101198001141111", "1A", "house", "<data source=\"01\" address=\"北京八号\" area=\"90\" nature=\"01\"/>"),
            person("乙041000024", "110101198001142222", "1B", "house", "<data source=\"01\" address=\"北京九号\" area=\"70\" nature=\"01\"/>",
                "stock", "<data stockName=\"平安银行\" stockCode=\"000001\" quantity=\"1,000\" marketValue=\"12.5\"/>")));
        // One of two persons fails, so failNum is 1 and the surviving person stays counted.
        assertThat((Integer) JsonPath.read(answer, "$.data.failNum")).isEqualTo(1);
        assertThat(count(persons("041000024"))).isEqualTo(1);
        // The failed person's house leaves no row behind, even though the house itself was well
        // formed.
        assertThat(count("SELECT COUNT(*) FROM t_sta_house WHERE address = '北京九号'")).isZero();
        assertThat(count("SELECT COUNT(*) FROM t_sta_middle_" + Y + " WHERE unit_id = '041000024'")).isEqualTo(1);
    }

    @Test
    void receivingTheSameUnitAgainAsksToOverwrite() throws Exception {
        byte[] zzb = twoPersons("041000012", "11010119800102");
        receive(zzb);
        // The same bytes checked again after a receive answer code 2 with the overwrite question
        // naming the unit.
        mockMvc.perform(upload("/API/staDataMerging/importCheckStaData", zzb)).andExpect(jsonPath("$.data.code").value(2))
            .andExpect(jsonPath("$.data.msg").value("单位041000012上报的数据已存在，是否覆盖？"));
        // A multi-file check also answers code 2 when just one of its files, here a.zzb, repeats
        // an already received unit.
        mockMvc.perform(apiMultipart("/API/staDataMerging/importCheckStaData", new MockMultipartFile("file", "a.zzb", null, zzb),
                new MockMultipartFile("file", "b.zzb", null, twoPersons("041000024", "11010119800115"))))
            .andExpect(jsonPath("$.data.code").value(2));
    }

    @Test
    void aBatchReceiveReplacesTheUnitsPersons() throws Exception {
        byte[] zzb = twoPersons("041000013", "11010119800103");
        receive(zzb);
        // The batch path uploads through importFile and hands the returned zipPath, not the
        // check's filePath, to importMultiStaData.
        String file = call(upload("/API/staDataMerging/importFile", zzb));
        mockMvc.perform(api("/API/staDataMerging/importMultiStaData").param("filePath", (String) JsonPath.read(file, "$.data.zipPath")))
            .andExpect(jsonPath("$.status").value(20));
        // Still 2 persons after receiving twice, so the batch replaces the unit's persons rather
        // than adding a second copy.
        assertThat(count(persons("041000013"))).isEqualTo(2);
    }

    @Test
    void theReceivedPackagesAreListedWithTheirUnit() throws Exception {
        receive(twoPersons("041000014", "11010119800104"));
        // isReceive "0" with page 1 and 50 rows; the JSONPath filter then keeps only this test's
        // unit out of whatever other tests received.
        String list = call(api("/API/staDataMerging/getList").param("year", "" + Y).param("isReceive", "0")
            .param("page", "1").param("rows", "50"));
        // The listed reportUnit is the unitName that yearPackage wrote into the package, "单位" plus
        // the unit id.
        assertThat((java.util.List<String>) JsonPath.read(list, "$.data[?(@.unitId == '041000014')].reportUnit"))
            .isNotEmpty().containsOnly("单位041000014");
    }

    @Test
    void theYearIsReportedUpwardOnceAUnitBelowWasReceived() throws Exception {
        receive(twoPersons("041000015", "11010119800105"));
        // Counted across all units of 2041 received by any test so far, because the export reports
        // the whole year.
        int all = count("SELECT COUNT(*) FROM t_sta_basicinfo WHERE year = " + Y);

        String upward = call(api("/API/staDataExport/exportByYear").param("year", "" + Y));
        // The success message embeds both the year and that run-time count.
        assertThat((String) JsonPath.read(upward, "$.msg")).isEqualTo("年度数据上报成功，" + Y + "年度共上报" + all + "人。");
        assertThat(file(upward)).exists();
        String analysis = call(api("/API/staDataExport/exportForAnalysis").param("year", "" + Y));
        // The analysis export counts the same persons as the upward report.
        assertThat((Integer) JsonPath.read(analysis, "$.data.count")).isEqualTo(all);
        assertThat(file(analysis)).exists();
        // Rows with is_receive '0' are the ones the upward export writes; the count must be
        // positive and unchanged after a second export.
        String reported = "SELECT COUNT(*) FROM t_i_merge_recording WHERE is_receive = '0' AND year = " + Y;
        int once = count(reported);
        call(api("/API/staDataExport/exportByYear").param("year", "" + Y));
        assertThat(count(reported)).as("a repeat export copies no report rows again").isEqualTo(once).isPositive();
    }

    @Test
    void theYearReportedUpwardCopiesNoMergeRecordOfAnotherFileCode() throws Exception {
        // A 2042 package is received (its head carries fileCode "2"), then a merge record of
        // file_code '1' for another unit is inserted by hand.
        receive(yearPackage(2042, "042000001", "单位042000001", person("甲042000001", "110101198001161111", "1A")));
        jdbc.update("INSERT INTO t_i_merge_recording (id, year, report_unit, report_person, receive_person, is_receive, source_type,"
            + " file_code, target_unit) VALUES ('mr-input-2042', '2042', '042000002', 'u-input', 'u-admin', '1', '0', '1', ?)", OWN);
        call(api("/API/staDataExport/exportByYear").param("year", "2042"));
        // After exporting 2042, only the received unit appears among the is_receive '0' rows, so
        // the hand-made record of file code '1' was not copied.
        assertThat(jdbc.queryForList("SELECT report_unit FROM t_i_merge_recording WHERE year = '2042' AND is_receive = '0'",
            String.class)).containsExactly("042000001");
    }

    @Test
    void theUnitTreeListsTheReceivedUnitUnderTheOwnUnit() throws Exception {
        receive(twoPersons("041000016", "11010119800106"));
        // The own unit's code and sub-code are read from t_sys_unitinfo instead of being cut from
        // OWN.
        Map<String, Object> own = jdbc.queryForMap("SELECT unit_code, unit_code_sub FROM t_sys_unitinfo WHERE id = ?", OWN);
        String tree = call(api("/API/staImporunit/getUnitStaTreeNewChilds").param("year", "" + Y).param("type", "1")
            .param("unitCode", (String) own.get("unit_code")).param("unitCodeSub", (String) own.get("unit_code_sub")));
        // The received unit appears among the own unit's children under the name its package gave
        // it.
        assertThat((java.util.List<String>) JsonPath.read(tree, "$.data[?(@.unitId == '041000016')].unitName"))
            .containsExactly("单位041000016");
    }

    @Test
    void aReceivedUnitsContactIsEditedAndItsListAndLogExported() throws Exception {
        receive(twoPersons("041000017", "11010119800107"));
        // The import-unit row's id is needed by modifyStaImporunit to pick the row to edit.
        String id = jdbc.queryForObject("SELECT id FROM t_sta_import_unit WHERE unit_id = '041000017' AND year = ?", String.class, Y);
        mockMvc.perform(api("/API/staImporunit/modifyStaImporunit").param("id", id).param("unitId", "041000017")
            .param("year", "" + Y).param("contact", "赵六").param("phone", "010-1")).andExpect(jsonPath("$.status").value(20));
        assertThat(jdbc.queryForObject("SELECT contact FROM t_sta_import_unit WHERE id = ?", String.class, id)).isEqualTo("赵六");

        String log = call(api("/API/staImporunit/exportOperLog").param("year", "" + Y).param("unitId", "041000017")
            .param("unitName", "单位041000017"));
        assertThat(file(log)).exists();
        Map<String, Object> own = jdbc.queryForMap("SELECT unit_code, unit_code_sub FROM t_sys_unitinfo WHERE id = ?", OWN);
        String units = call(api("/API/staImporunit/importUnitExcel").param("year", "" + Y).param("type", "1").param("version", "05")
            .param("parentCode", (String) own.get("unit_code")).param("parentCodeSub", (String) own.get("unit_code_sub")));
        // The codes are split as yearPackage split them, the first eight characters and the rest,
        // so 041000017 shows as "04100001-7" before the unit name.
        assertThat(cells(file(units))).contains("04100001-7 单位041000017 2");
    }

    @Test
    void theReceivedPersonsAreListedAndExported() throws Exception {
        receive(twoPersons("041000018", "11010119800108"));
        // versions "05" matches the version the package head carries, and inclSubFlg "1" takes in
        // units below the given orgIds.
        mockMvc.perform(api("/API/staBasicinfo/getPageStaBasicinfo").param("page", "1").param("rows", "10")
                .param("year", "" + Y).param("orgIds", "041000018").param("inclSubFlg", "1").param("versions", "05"))
            .andExpect(jsonPath("$.count").value(2))
            .andExpect(jsonPath("$.data[*].a0101").value(Matchers.containsInAnyOrder("甲041000018", "乙041000018")));
        String export = call(api("/API/staBasicinfo/export").param("year", "" + Y).param("orgIds", "041000018")
            .param("inclSubFlg", "1").param("versions", "05"));
        // The export must hold both names and 甲's id card, the prefix plus "1111".
        assertThat(cells(file(export))).contains("甲041000018", "乙041000018", "110101198001081111");
        try (Workbook wb = WorkbookFactory.create(file(export))) {
            // Row 1 is the first row under the header, so its first cell should hold the year.
            assertThat(new DataFormatter().formatCellValue(wb.getSheetAt(0).getRow(1).getCell(0))).as("the year under 年度")
                .isEqualTo("" + Y);
        }
    }

    @Test
    void aPersonFoundByIdCardIsTransferredOut() throws Exception {
        receive(twoPersons("041000019", "11010119800109"));
        // Two cards are searched: 乙's is found, and "x" comes back in the not-found message
        // upper-cased as "X".
        mockMvc.perform(api("/API/staBasicinfo/searchDataExportListByIdCard").param("idCardList", "110101198001092222", "x"))
            .andExpect(jsonPath("$.count").value(1)).andExpect(jsonPath("$.data[0].a0101").value("乙041000019"))
            .andExpect(jsonPath("$.msg").value("以下为未搜索到的身份证信息：<br/>X"));
        mockMvc.perform(api("/API/staBasicinfo/exportByIdCard").param("typeNum", "2").param("idCards", "110101198001092222"))
            .andExpect(jsonPath("$.status").value(20));
        // Transferring out with typeNum "2" stamps a turnout date on the person.
        assertThat(jdbc.queryForObject("SELECT turnout_date IS NOT NULL FROM t_sta_basicinfo WHERE a0184 = ?", Boolean.class,
            "110101198001092222")).isTrue();
    }

    @Test
    void aTransferredPersonsOtherMattersKeepTheirLineBreakEscaped() throws Exception {
        // The Java literal holds a backslash followed by n, so the attribute carries those two
        // characters, not a line break.
        receive(yearPackage(Y, "041000023", "单位041000023", person("丙041000023", "110101198001133333", "1A",
            "matters", "<data otherMatters=\"兼任理事\\n兼任顾问\"/>")));
        String out = call(api("/API/staBasicinfo/exportByIdCard").param("typeNum", "2").param("idCards", "110101198001133333"));
        // The exported .oxx is looked for next to the returned file, and exactly one must be
        // there.
        File[] oxx = file(out).getParentFile().listFiles((dir, name) -> name.endsWith(".oxx"));
        assertThat(oxx).hasSize(1);
        // The backslash and n must still be two characters in the written XML.
        assertThat(new String(Files.readAllBytes(oxx[0].toPath()), StandardCharsets.UTF_8))
            .contains("otherMatters=\"兼任理事\\n兼任顾问\"");
    }

    @Test
    void aReceivedPersonsHouseIsAddedEditedAndDeletedWithTheMiddleCount() throws Exception {
        receive(twoPersons("041000020", "11010119800110"));
        String b = jdbc.queryForObject("SELECT id FROM t_sta_basicinfo WHERE a0184 = '110101198001102222'", String.class);
        // The middle row is looked up by the person's id, so the middle row shares that id.
        String middleHouses = "SELECT house_total FROM t_sta_middle_" + Y + " WHERE id = ?";

        mockMvc.perform(api("/API/staAnnualAdd/addHouse").param("basicinfoId", b).param("name", "乙041000020")
            .param("source", "03").param("address", "杭州四号").param("area", "50").param("nature", "01")
            .param("relation", "01").param("saleId", "0")).andExpect(jsonPath("$.status").value(20));
        // 乙 arrived with one house; adding one raises the middle count to 2.
        assertThat(count(middleHouses, b)).isEqualTo(2);
        mockMvc.perform(api("/API/staAnnualQuery/getHouse").param("basicinfoId", b))
            .andExpect(jsonPath("$.data.data[*].address").value(Matchers.containsInAnyOrder("上海三号", "杭州四号")));

        String h = jdbc.queryForObject("SELECT id FROM t_sta_house WHERE basicinfo_id = ? AND address = '杭州四号'", String.class, b);
        mockMvc.perform(api("/API/staAnnualModify/modifyHouse").param("id", h).param("basicinfoId", b).param("name", "乙041000020")
            .param("source", "03").param("address", "杭州五号").param("area", "55").param("nature", "01").param("relation", "01")
            .param("saleId", "0")).andExpect(jsonPath("$.status").value(20));
        assertThat(jdbc.queryForObject("SELECT address FROM t_sta_house WHERE id = ?", String.class, h)).isEqualTo("杭州五号");

        // Deleting an id that does not exist must not answer the success status 20.
        mockMvc.perform(api("/API/staAnnualDelete/delHouse").param("id", "nosuch")).andExpect(jsonPath("$.status").value(Matchers.not(20)));
        mockMvc.perform(api("/API/staAnnualDelete/delHouse").param("id", h)).andExpect(jsonPath("$.status").value(20));
        // Deleting the added house brings the middle count back to 1.
        assertThat(count(middleHouses, b)).isEqualTo(1);
    }

    @Test
    void anEarlierYearsHousesWithoutTheirCounterpartStayWithThePerson() throws Exception {
        // A 2017 package whose person has two houses, one with source "01" and one with source
        // "05".
        receive(yearPackage(2017, "041000023", "单位041000023", person("丙041000023", "110101198001131111", "1A",
            "house", "<data source=\"01\" address=\"广州六号\" area=\"70\" nature=\"01\"/>",
            "house", "<data source=\"05\" address=\"广州七号\" area=\"90\" nature=\"01\"/>")));
        // Both houses stay with the person as rows.
        assertThat(count("SELECT COUNT(*) FROM t_sta_house h JOIN t_sta_basicinfo b ON b.id = h.basicinfo_id WHERE b.unit_id = ?",
            "041000023")).isEqualTo(2);
        // Yet the 2017 middle row counts only one of them.
        assertThat(count("SELECT house_total FROM t_sta_middle_2017 WHERE unit_id = ?", "041000023")).isEqualTo(1);
    }

    @Test
    void aReceivedUnitIsDeletedWithItsPersons() throws Exception {
        receive(twoPersons("041000021", "11010119800111"));
        // The import-unit id is read back so the delete can name the row.
        String id = jdbc.queryForObject("SELECT id FROM t_sta_import_unit WHERE unit_id = '041000021' AND year = ?", String.class, Y);
        mockMvc.perform(api("/API/staImporunit/deleteStaImporunit").param("year", "" + Y).param("id", id)
            .param("unitId", "041000021").param("type", "1").param("subchildren", "0")).andExpect(jsonPath("$.status").value(20));
        // With subchildren "0" the unit goes with its persons and their middle rows.
        assertThat(count(persons("041000021"))).isZero();
        assertThat(count("SELECT COUNT(*) FROM t_sta_middle_" + Y + " WHERE unit_id = '041000021'")).isZero();
    }

    @Test
    void aPackageIsReceivedUnderCodesGivenAnew() throws Exception {
        String check = call(upload("/API/staDataMerging/importCheckStaData", twoPersons("041000022", "11010119800112")));
        // An empty unitIdList gives no new codes, so the two persons are received under the
        // package's own unit id.
        mockMvc.perform(api("/API/staDataMerging/importStaDataModifyUnitId").param("isLast", "0").param("unitIdList", "[]")
            .param("files", (String) JsonPath.read(check, "$.data.filePath"))).andExpect(jsonPath("$.data.sucNum").value(2));
        assertThat(count(persons("041000022"))).isEqualTo(2);
    }

    @Test
    void jobsWithoutTheirKeysOrDataAreRefused() throws Exception {
        // Each request lacks a key: the delete has no id, the tree has an empty unitCodeSub, and
        // getUnitCountNew has no parameters at all.
        for (MockHttpServletRequestBuilder refused : new MockHttpServletRequestBuilder[] {
            api("/API/staImporunit/deleteStaImporunit").param("year", "" + Y).param("unitId", "041000011").param("type", "1")
                .param("subchildren", "0"),
            api("/API/staImporunit/getUnitStaTreeNewChilds").param("year", "" + Y).param("unitCode", "000000001")
                .param("unitCodeSub", "").param("type", "1"),
            api("/API/synthesis/getUnitCountNew")}) {
            assertThat((String) JsonPath.read(call(refused), "$.msg")).isEqualTo("参数错误");
        }
        // A year with nothing received is refused rather than exported empty.
        assertThat((String) JsonPath.read(call(api("/API/staDataExport/exportByYear").param("year", "2098")), "$.msg"))
            .isEqualTo("尚未接收本单位上报数据，无法导出！");
        // A year with no middle table answers data 0.
        assertThat(call(api("/API/synthesis/judgeMiddleTable").param("year", "2097"))).contains("\"data\":0");
    }
}
