/*
 * Drives the key-person and drawn-person comparison, result, audit, remark and export endpoints
 * through MockMvc against the test database, and checks the JSON answers, the rows left behind and
 * the exported files. Key persons come from keyScheme, which adds the scheme and both name-list
 * rows through the API and inserts only the basicinfo row with JDBC. Drawn persons come from
 * randomScheme, which inserts batch, scheme, basicinfo and name-list rows directly. Export answers
 * give a path that CheckJobFiles.read pulls out and CheckJobFiles.assertHas searches, in the file
 * or in its zip members. Two tests write a sheet with EasyExcel into a temp directory and call
 * private import methods of the results-import controller by reflection.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.excel.EasyExcel;
import com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsimport.CheckResultsImportController;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordJLPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseListDto;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Comparing what was reported with what the searches fed back, and the results, audit processes and feedback
 * exports of key and drawn persons (CheckKeyResultsCompareController, CheckCompareResulkeyController,
 * CheckCompareResultController, CheckRandomCompareResultController, CheckAuditProcessController,
 * CheckMatterRemarkController, CheckAllFbExportController, CheckRandomExportController).
 */
class CheckKeyCompareJobsTest extends LoggedInTestBase {

    /**
     * Only used through ReflectionTestUtils, so the private sheet imports can be run on a local
     * file without going through an upload.
     */
    @Autowired
    CheckResultsImportController resultsImport;

    /** A key scheme of 2038 with a reporter (basicinfo id b) and his spouse; answers the scheme's id. */
    String keyScheme(String number, String b, String name, String idCard) throws Exception {
        // The answer of the add is not checked; the scheme's id is then looked up by number, so
        // each caller needs a number no other row has, or queryForObject throws on more than one
        // row.
        mockMvc.perform(api("/API/checkSchemeKey/addCheckSchemeKey").param("keyCheckType", "01")
                .param("keyCheckDate", "2038/12/10").param("number", number).param("year", "2038"));
        String scheme = jdbc.queryForObject("SELECT id FROM t_check_scheme_key WHERE number = ?", String.class, number);
        // The basicinfo row is inserted directly under the caller's id b, and the later requests
        // pass that same id as basicId.
        jdbc.update("INSERT INTO t_check_basicinfo (id, name, id_card, sex, work_unit, position, year, unit_id, report_date) "
                + "VALUES (?, ?, ?, '1', '比对单位', '局长', 2037, '000000001', '2038-01-10')", b, name, idCard);
        // Each entry packs name, id card and target into one string that is split on the pipe,
        // which split must escape as a regex. The spouse gets the name plus 妻 and the first 17
        // characters of the id card plus 9, so 110101196001015101 becomes 110101196001015109, with
        // target 02 against 01 for the reporter.
        for (String p : new String[] {name + "|" + idCard + "|01", name + "妻|" + idCard.substring(0, 17) + "9|02"}) {
            String[] v = p.split("\\|");
            // Both rows point to the same scheme and basicinfo, and each add must answer status
            // 20.
            mockMvc.perform(api("/API/checkNameLiskey/addCheckNameLiskey").param("schemeKeyId", scheme).param("basicinfoId", b)
                    .param("name", v[0]).param("idCard", v[1]).param("target", v[2]).param("checkType", "1")
                    .param("workUnit", "比对单位").param("year", "2037").param("reportDate", "2038/01/10").param("isHouse", "1")
                    .param("isPassport", "1")).andExpect(jsonPath("$.status").value(20));
        }
        // Callers use the returned scheme id as sid, fid, schemeKeyId or batchId, depending on the
        // endpoint.
        return scheme;
    }

    /**
     * Names are distinct across tests, so one row comes back; a second row with the same name
     * would make queryForObject throw.
     */
    String keyRow(String name) {
        return jdbc.queryForObject("SELECT id FROM t_check_name_list_key WHERE name = ?", String.class, name);
    }

    /** A random scheme (of batch kcB) with drawn persons "id|name|idCard", each a check person of his own. */
    void randomScheme(String scheme, String... persons) {
        // Several tests call randomScheme, and INSERT IGNORE lets each of them reuse batch kcB
        // without a duplicate-key error.
        jdbc.update("INSERT IGNORE INTO t_check_batch (id, year, unit_id, number, type) VALUES ('kcB', 2039, 'kcU', 'KCB2039', '0')");
        // The scheme is named after its id plus 类, so kcS2 is listed as kcS2类 by
        // getSchemeComboData.
        jdbc.update("INSERT INTO t_check_scheme (id, batch_id, name, year, serial_num, create_date) VALUES (?, 'kcB', ?, 2039, 1, NOW())",
                scheme, scheme + "类");
        // Each person is "id|name|idCard", and the basicinfo id is b plus the id, so kcn1 gets
        // bkcn1, the value the tests pass as basicId.
        for (String person : persons) {
            String[] p = person.split("\\|");
            jdbc.update("INSERT INTO t_check_basicinfo (id, name, id_card, sex, work_unit, year, unit_id) VALUES (?, ?, ?, '1', "
                    + "'抽查单位', 2038, '000000001')", "b" + p[0], p[1], p[2]);
            // The name-list row takes the given id itself, which the random endpoints receive as
            // id, and hangs on the scheme through scheme_id.
            jdbc.update("INSERT INTO t_check_name_list (id, basicinfo_id, name, id_card, sex, target, check_type, scheme_id, "
                    + "work_unit, year, is_contrast) VALUES (?, ?, ?, ?, '1', '01', '0', ?, '抽查单位', 2038, '1')",
                    p[0], "b" + p[0], p[1], p[2], scheme);
        }
    }

    @Test
    void aKeyPersonsReportAndSearchesAreShownAndAnItemIsComparedAndSaved() throws Exception {
        keyScheme("KC203801", "kcb1", "比甲", "110101196001015101");
        String row = keyRow("比甲");

        mockMvc.perform(api("/API/CheckKeyResultsCompare/getCompareResults").param("id", row).param("basicId", "kcb1"))
                .andExpect(jsonPath("$.data.info.name").value("比甲"));
        mockMvc.perform(api("/API/CheckKeyResultsCompare/getReportPassportData").param("basicId", "kcb1"))
                .andExpect(jsonPath("$.status").value(20));
        mockMvc.perform(api("/API/CheckKeyResultsCompare/getSearchDataSeven").param("id", row).param("basicId", "kcb1"))
                .andExpect(jsonPath("$.status").value(20));
        // the enterprises found for the person's family are those fed back for its name-list rows
        jdbc.update("INSERT INTO t_check_fb_shareholder (id, fid, name, business_name) VALUES ('kcsh1', ?, '比甲妻', '比甲妻商贸')",
                keyRow("比甲妻"));
        // hasItem only needs the spouse's business name to appear among the returned rows.
        mockMvc.perform(api("/API/CheckKeyResultsCompare/getSearchDataNine").param("id", row).param("basicId", "kcb1"))
                .andExpect(jsonPath("$.data[*].businessName", hasItem("比甲妻商贸")));
        mockMvc.perform(api("/API/CheckKeyResultsCompare/compareOne").param("id", row).param("basicId", "kcb1")
                .param("again", "0")).andExpect(jsonPath("$.status").value(20));
        // Counting by the reporter's name-list id shows that compareOne left exactly one result
        // row for it.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_compare_result_key WHERE check_name_id = ?", Integer.class,
                row)).isEqualTo(1);
    }

    @Test
    void keySchemesAndTheirPersonsAreListedForComparing() throws Exception {
        String scheme = keyScheme("KC203802", "kcb2", "比乙", "110101196001015201");
        // Opened before compareOne, as in the other tests; its answer is not checked here.
        mockMvc.perform(api("/API/CheckKeyResultsCompare/getCompareResults").param("id", keyRow("比乙")).param("basicId", "kcb2"));
        mockMvc.perform(api("/API/CheckKeyResultsCompare/compareOne").param("id", keyRow("比乙")).param("basicId", "kcb2")
                .param("again", "0")).andExpect(jsonPath("$.status").value(20));
        // The result's id is read back from the database so getCheckCompareResulkeyById can be
        // called with it.
        String result = jdbc.queryForObject("SELECT id FROM t_check_compare_result_key WHERE check_name_id = ?", String.class,
                keyRow("比乙"));

        mockMvc.perform(api("/API/checkCompareResulkey/getCheckCompareResulkeyById").param("id", result))
                .andExpect(jsonPath("$.status").value(20));
        mockMvc.perform(api("/API/checkCompareResulkey/getKeySchemeList").param("page", "1").param("rows", "100"))
                .andExpect(jsonPath("$.data[*].id", hasItem(scheme)));
        mockMvc.perform(api("/API/checkCompareResulkey/getCompareNameKeyList").param("id", scheme).param("page", "1")
                .param("rows", "10")).andExpect(jsonPath("$.data[*].name", hasItem("比乙")));
        // This path comes without the static folder, so it is joined under the class path and
        // static, whereas the paths given to assertHas are used as they come.
        String pack = CheckJobFiles.read(mockMvc.perform(api("/API/checkCompareResulkey/exportZip").param("schemeKeyId", scheme)
                .param("type", "1").param("year", "2037")), "$.data.path");
        assertThat(Paths.get(PathUtils.getDecodedClassPath(), "static", pack)).isNotEmptyFile();
    }

    @Test
    void theIdCardChecksOfAKeyPersonAndOfADrawnPersonAreExported() throws Exception {
        String scheme = keyScheme("KC203803", "kcb3", "比丙", "110101196001015301");
        // The key export takes the scheme id as fid and flag 1, and its file must name both the
        // reporter and the spouse that keyScheme added.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkCompareResult/exportHomeIdcard")
                .param("fid", scheme).param("basicId", "kcb3").param("flag", "1")), "$.data.path"), "比丙", "比丙妻");

        randomScheme("kcS1", "kcn1|抽甲|110101197001015311", "kcn2|抽乙|110101197001015312");
        // The random export takes the scheme kcS1 as fid, bkcn1 (the basicinfo id derived for
        // kcn1) and flag 0; only 抽甲 is required.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomCompareResult/exportHomeIdcard")
                .param("fid", "kcS1").param("basicId", "bkcn1").param("flag", "0")), "$.data.path"), "抽甲");
    }

    @Test
    void drawnPersonsAreListedForComparingBySchemeAndByName() throws Exception {
        randomScheme("kcS2", "kcn3|抽丙|110101197001015321", "kcn4|抽丁|110101197001015322");

        // The combo is read by batch, and kcB is the batch that every randomScheme call shares.
        mockMvc.perform(api("/API/checkRandomCompareResult/getSchemeComboData").param("batchId", "kcB"))
                .andExpect(jsonPath("$.data[*].name", hasItem("kcS2类")));
        // A count of 2 matches the two persons given to kcS2.
        mockMvc.perform(api("/API/checkRandomCompareResult/getRandomCompareList").param("schemeId", "kcS2").param("page", "1")
                .param("rows", "10")).andExpect(jsonPath("$.count").value(2));
        // The name filter matches part of a name: 丁 picks out 抽丁 alone, and contains demands
        // exactly that one-element list.
        mockMvc.perform(api("/API/checkRandomCompareResult/getRandomCompareList").param("schemeId", "kcS2").param("name", "丁")
                .param("page", "1").param("rows", "10")).andExpect(jsonPath("$.count").value(1))
                .andExpect(jsonPath("$.data[*].name", contains("抽丁")));
    }

    @Test
    void theOverallResultsOfADrawnAndOfAKeyPersonAreSaved() throws Exception {
        randomScheme("kcS3", "kcn5|抽戊|110101197001015331");
        // Type 0 stores a drawn person's overall result in t_check_compare_result, keyed by the
        // name-list id kcn5.
        mockMvc.perform(api("/API/checkRandomCompareResult/saveTotalResult").param("id", "kcn5").param("totalResult", "1")
                .param("totalContent", "如实报告").param("type", "0")).andExpect(jsonPath("$.msg").value("保存成功"));
        assertThat(jdbc.queryForObject("SELECT total_result FROM t_check_compare_result WHERE check_name_id = 'kcn5'",
                String.class)).isEqualTo("1");

        keyScheme("KC203804", "kcb4", "比丁", "110101196001015401");
        // Type 1 stores a key person's result in t_check_compare_result_key; the answer is not
        // checked, and the row read next is the proof.
        mockMvc.perform(api("/API/CheckAuditProcess/saveAuditProcessTotalResult").param("id", keyRow("比丁"))
                .param("totalResult", "2").param("totalContent", "漏报").param("type", "1"));
        assertThat(jdbc.queryForObject("SELECT total_result FROM t_check_compare_result_key WHERE check_name_id = ?",
                String.class, keyRow("比丁"))).isEqualTo("2");
    }

    @Test
    void theAuditProcessOfADrawnAndOfAKeyPersonIsShownAndItsItemTablesExported() throws Exception {
        randomScheme("kcS4", "kcn6|抽己|110101197001015341");
        String scheme = keyScheme("KC203805", "kcb5", "比戊", "110101196001015501");
        String row = keyRow("比戊");
        // the compare page, opened first, makes the person's result row
        mockMvc.perform(api("/API/CheckRandomResultsCompare/getCompareResults").param("id", "kcn6").param("basicId", "bkcn6"));
        mockMvc.perform(api("/API/CheckKeyResultsCompare/getCompareResults").param("id", row).param("basicId", "kcb5"));

        // Type 0 goes with the drawn person kcn6 and his basicinfo bkcn6, type 1 with the key row
        // and kcb5.
        mockMvc.perform(api("/API/CheckAuditProcess/getAuditProcessData").param("id", "kcn6").param("basicId", "bkcn6")
                .param("type", "0")).andExpect(jsonPath("$.status").value(20));
        mockMvc.perform(api("/API/CheckAuditProcess/getAuditProcessData").param("id", row).param("basicId", "kcb5")
                .param("type", "1")).andExpect(jsonPath("$.status").value(20));
        for (String table : new String[] {"exportNine", "exportFive"}) {
            // the package is named for the key scheme (batchId); its path comes as the answer's message
            CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/CheckAuditProcess/" + table)
                    .param("idList", row).param("idBasicIds", "kcb5").param("type", "1").param("batchId", scheme)), "$.msg"));
        }
    }

    /** getAuditProcessData: a relative stationed abroad twice is shown once, the page does not fail. */
    @Test
    void theAuditProcessOfAPersonTwiceStationedAbroadIsShown() throws Exception {
        // The suffix is nanoTime modulo 100000000, so a nanoTime ending in 123456789 gives
        // kcsa23456789 and runs on the same database do not reuse ids.
        String n = "kcsa" + System.nanoTime() % 100000000;
        // The scheme is n plus S, and randomScheme gives the person the basicinfo id b plus n,
        // which the stationed-abroad rows point to.
        randomScheme(n + "S", n + "|抽驻|110101197001015361");
        // Both rows have the same relative name and basicinfo and differ only in region and
        // emigration date.
        jdbc.update("INSERT INTO t_check_stationed_abroad (id, basicinfo_id, a3601, a3604a, region, emig_date) VALUES "
                + "(?, ?, '抽驻子', '04', '美国', '2030-01-01'), (?, ?, '抽驻子', '04', '英国', '2035-01-01')", n + "a", "b" + n, n + "b", "b" + n);
        mockMvc.perform(api("/API/CheckRandomResultsCompare/getCompareResults").param("id", n).param("basicId", "b" + n));
        // The only check is that the audit page still answers status 20 with the two rows present.
        mockMvc.perform(api("/API/CheckAuditProcess/getAuditProcessData").param("id", n).param("basicId", "b" + n)
                .param("type", "0")).andExpect(jsonPath("$.status").value(20));
    }

    @Test
    void aPersonsMatterRemarkIsShownByMatter() throws Exception {
        // Two remarks of one basicinfo with matter flags 1 and 2; type 1 must return the flag-1
        // remark only, as contains demands a single element.
        jdbc.update("INSERT INTO t_check_matter_remark (id, basicinfo_id, matter_flag, remark) VALUES "
                + "('kcmr1', 'kcb9', '1', '房产另有说明'), ('kcmr2', 'kcb9', '2', '股票说明')");
        mockMvc.perform(api("/API/CheckMatterRemark/getRemark").param("basicId", "kcb9").param("type", "1"))
                .andExpect(jsonPath("$.data[*].remark", contains("房产另有说明")));
    }

    @Test
    void aNaturalResourcesHouseSheetIsImportedAndItsHousesAreTakenApartByUnitNumber() throws Exception {
        keyScheme("KC203807", "kcb7", "比庚", "110101196001015701");
        List<CheckRandomFbHouseListDto> houses = new ArrayList<>();
        // Two houses of the same person, city and area, differing only in number; the serial
        // number is the number without its U, so U1 gives 1.
        for (String no : new String[] {"U1", "U2"}) {
            CheckRandomFbHouseListDto house = new CheckRandomFbHouseListDto();
            house.setSerialNum(no.substring(1));
            house.setName("比庚");
            house.setIdCard("110101196001015701");
            house.setProvince("北京");
            house.setCity("北京市");
            house.setHouseNo(no);
            house.setAddress("朝阳区自然路" + no);
            house.setArea("50");
            houses.add(house);
        }
        // The sheet goes into a fresh temp directory under a name that carries the key scheme's
        // number KC203807.
        File sheet = Files.createTempDirectory("zr").resolve("FC-KC203807-ZR(1).xlsx").toFile();
        EasyExcel.write(sheet, CheckRandomFbHouseListDto.class).sheet("sheet1").doWrite(houses);
        // The private importFCData gets the sheet path and a map from the id card to the name-list
        // ids it belongs to, here only the reporter's row; the other arguments are passed as
        // given.
        ReflectionTestUtils.invokeMethod(resultsImport, "importFCData", sheet.getPath(),
                Map.of("110101196001015701", List.of(keyRow("比庚"))), "1", null, new ArrayList<String>(), "2");
        // CONCAT joins number, city and address, so each stored row must keep its own number and
        // address, ordered U1 then U2.
        assertThat(jdbc.queryForList("SELECT CONCAT(house_no, city, address) FROM t_check_fb_house WHERE fid = ? ORDER BY house_no",
                String.class, keyRow("比庚"))).containsExactly("U1北京市朝阳区自然路U1", "U2北京市朝阳区自然路U2");
        // two houses of other unit numbers are both compared: neither is marked as the same house
        mockMvc.perform(api("/API/CheckKeyResultsCompare/compareSeven").param("id", keyRow("比庚")).param("basicId", "kcb7")
                .param("again", "0")).andExpect(jsonPath("$.status").value(20));
        // containsExactly also shows that only the two imported houses exist under this fid.
        assertThat(jdbc.queryForList("SELECT is_same1 FROM t_check_fb_house WHERE fid = ?", String.class, keyRow("比庚")))
                .containsExactly("0", "0");
    }

    /** compareSeven marks the person's own houses only: another person's house of the same number keeps "不比对". */
    @Test
    void comparingOnePersonsHousesLeavesTheMarkOfAnothersHouse() throws Exception {
        keyScheme("KC203808", "kcb8", "比壬", "110101196001015801");
        // Two of the person's own rows share number H8 and the address with mark 0, and a row of
        // fid kcOther has the same name, address and number with mark 2.
        jdbc.update("INSERT INTO t_check_fb_house (id, fid, name, address, area, house_no, is_same1) VALUES ('kcfh8', ?, "
                + "'比壬', '壬路1号', '50', 'H8', '0'), ('kcfh9', ?, '比壬', '壬路1号', '50', 'H8', '0'), "
                + "('kcfh10', 'kcOther', '比壬', '壬路1号', '50', 'H8', '2')", keyRow("比壬"), keyRow("比壬"));
        mockMvc.perform(api("/API/CheckKeyResultsCompare/compareSeven").param("id", keyRow("比壬")).param("basicId", "kcb8")
                .param("again", "0")).andExpect(jsonPath("$.status").value(20));
        // Only the other fid's row is read; its mark must still be 2 after the person's compare.
        assertThat(jdbc.queryForObject("SELECT is_same1 FROM t_check_fb_house WHERE id = 'kcfh10'", String.class)).isEqualTo("2");
    }

    @Test
    void aJLSheetRowWithAnEmptyTimeIsImportedWithTheOtherTripOfItsDay() throws Exception {
        List<CheckFbRecordJLPojo> rows = new ArrayList<>();
        // Two rows on the same card and day: an exit with a time and an entry whose time is null.
        for (String[] v : new String[][] {{"1", "出境", "08:00"}, {"2", "入境", null}}) {
            CheckFbRecordJLPojo row = new CheckFbRecordJLPojo();
            row.setSerialNum(v[0]);
            row.setCategory(v[1]);
            row.setName("比辛");
            row.setCardNo("E8801");
            row.setEntryExitDate("2038-02-01");
            row.setEntryExitTime(v[2]);
            rows.add(row);
        }
        // The map key passed below is this file's stem with ZJ in front and the last "-1" dropped,
        // mapping card E8801 to fid kcjl1.
        File sheet = Files.createTempDirectory("jl").resolve("JLkc20380201001-1-1.xlsx").toFile();
        EasyExcel.write(sheet, CheckFbRecordJLPojo.class).sheet("sheet1").doWrite(rows);
        // The three other maps are empty and the last flag is false; both categories must end up
        // under kcjl1, so the row with no time is stored too.
        ReflectionTestUtils.invokeMethod(resultsImport, "importJLData", sheet.getPath(), "1",
                Map.of("ZJJLkc20380201001-1", Map.of("E8801", Set.of("kcjl1"))), Map.of(), Map.of(), Map.of(), false);
        assertThat(jdbc.queryForList("SELECT category FROM t_check_fb_record WHERE fid = 'kcjl1'", String.class))
                .containsExactlyInAnyOrder("出境", "入境");
    }

    @Test
    void theFeedbackSheetsOfAKeyAndOfADrawnPersonAreExported() throws Exception {
        String scheme = keyScheme("KC203806", "kcb6", "比己", "110101196001015601");
        // The houses are stored under the reporter's and the spouse's own name-list ids with
        // check_type 1, and both addresses must reach the export opened by the reporter's row and
        // the scheme.
        jdbc.update("INSERT INTO t_check_fb_house (id, fid, name, id_card, address, area, check_type) VALUES "
                + "('kcfh1', ?, '比己', '110101196001015601', '北京市朝阳区比对路1号', '88.5', '1'), "
                + "('kcfh2', ?, '比己妻', '110101196001015609', '北京市朝阳区比对路2号', '60', '1')", keyRow("比己"), keyRow("比己妻"));
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkAllFbExport/exportFbExcel")
                .param("bid", "kcb6").param("id", keyRow("比己")).param("sid", scheme)), "$.data.path"),
                "北京市朝阳区比对路1号", "北京市朝阳区比对路2号");

        randomScheme("kcS5", "kcn7|抽庚|110101197001015351");
        // The feedback row hangs on scheme kcS5 with type 0, matching the checkType 0 and batchid
        // the random export is called with.
        jdbc.update("INSERT INTO t_check_feedback (id, fid, type, feedback, house_date) VALUES ('kcfb1', 'kcS5', '0', '1', '2039-12-20')");
        jdbc.update("INSERT INTO t_check_fb_house (id, fid, name, id_card, address, area, check_type) VALUES "
                + "('kcfh3', 'kcn7', '抽庚', '110101197001015351', '天津市河西区抽查路2号', '66', '0')");
        // The random export finds the person by bkcn7 and his name.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkRandomExport/exportFbExcel")
                .param("bid", "bkcn7").param("name", "抽庚").param("batchid", "kcS5").param("checkType", "0")
                .param("year", "2038")), "$.data.path"), "天津市河西区抽查路2号");
    }
}
