/*
 * Drives the normative-business handlers end to end through MockMvc as the logged-in admin,
 * checking both the JSON answers and the rows the handlers leave in the test database. Most tests
 * first build persons through the private person helper, which chains four add calls and one
 * modify and reads each new id back by SQL, because the add answers are checked only for their
 * status. Each test works in years no other test here uses, so counts and concatenations filtered
 * by year meet only that test's rows. Packages from the export handlers are read back as bytes and
 * uploaded again, so export and receive are checked against each other.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.List;

import javax.websocket.Session;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/** The jobs of 008: normative-business persons, their statistics, packages, sync, import and the received units. */
class NormativeJobsTest extends JobsTestBase {

    /** A person of the year with a spouse, the spouse's business and its situation, at job level 6211; answered with its id. */
    private String person(String name, String idCard, int year, String business) throws Exception {
        // The ok overload with a JSON path asserts status 20 and answers the value at the path;
        // here the status is read only for that assertion.
        ok(api("/API/norm/business/addNormBusinessBasicinfo").param("a0101", name).param("a0104", "1").param("a0184", idCard)
                .param("workUnit", "规范测单位").param("position", "处长").param("normalYear", String.valueOf(year)), "$.status");
        // queryForObject expects exactly one row, so this lookup, like the three after it, needs
        // the id card to be unique within the year.
        String id = one("SELECT id FROM t_norm_business_basicinfo WHERE a0184 = ? AND normal_year = ?", idCard, year);
        // Builds the spouse's card from the person's: for 110101197505055111 the tail from index
        // 10 is 05055111, giving 110101197705055111, still 18 characters.
        ok(api("/API/norm/business/addNormBusinessSpouse").param("basicinfoId", id).param("name", name + "妻").param("relation", "02")
                .param("idCard", "1101011977" + idCard.substring(10)).param("cardType", "01").param("sex", "2"), "$.status");
        // Relation 02 is the spouse's relation here; the same filter finds the spouse again in
        // aBusinessWithoutCreditCodeIsAdded.
        String spouse = one("SELECT id FROM t_norm_business_spouse WHERE basicinfo_id = ? AND relation = '02'", id);
        // The credit code joins 9111 with the card from index 8: 110101197505055111 gives
        // 91117505055111, which personsFamiliesBusinessesAndSituationsAreKept expects back.
        ok(api("/API/norm/business/addNormBusinessInfo").param("basicinfoId", id).param("spouseId", spouse).param("businessName", business)
                .param("creditCode", "9111" + idCard.substring(8)), "$.status");
        // Only one business exists for the person at this point, so the single-row lookup holds;
        // extra businesses are added only after the helper returns.
        String info = one("SELECT id FROM t_norm_business_info WHERE basicinfo_id = ?", id);
        // The situation ties person, spouse and business together and carries the register capital
        // of 100 that aDataPackageIsExportedAndReceivedBack filters on.
        ok(api("/API/norm/business/addNormBusinessSituation").param("basicinfoId", id).param("spouseId", spouse).param("infoId", info)
                .param("businessName", business).param("registerCapital", "100").param("personalCapital", "30").param("proportion", "30")
                .param("position", "股东").param("identifyDate", year + "-05-01").param("identifyOpinion", "01").param("quitType", "01")
                .param("workUnit", "规范测单位").param("a0192", "处长"), "$.status");
        // Runs last to set job level 6211, which the add call did not send; the other fields are
        // sent again with their earlier values, and the statistics test counts the persons under
        // zhiwu6211.
        ok(api("/API/norm/business/modifyNormBusinessBasicinfo").param("id", id).param("a0101", name).param("a0104", "1").param("a0184", idCard)
                .param("normalYear", String.valueOf(year)).param("workUnit", "规范测单位").param("position", "处长").param("a0501B", "6211"), "$.status");
        return id;
    }

    /**
     * Covers adding, the duplicate check, modifying, reading back the person's three child lists,
     * paging and removal, all within 2051.
     */
    @Test
    void personsFamiliesBusinessesAndSituationsAreKept() throws Exception {
        String chen = person("规测陈一", "110101197505055111", 2051, "规测贸易公司");
        // A second person with no family or business, used for the duplicate check, the modify and
        // the removal.
        ok(api("/API/norm/business/addNormBusinessBasicinfo").param("a0101", "规测林二").param("a0104", "2").param("a0184", "110101197606065122")
                .param("normalYear", "2051"), "$.status");
        // The same id card in the same year must be refused with status 40, even under another
        // name.
        mockMvc.perform(api("/API/norm/business/addNormBusinessBasicinfo").param("a0101", "规测重").param("a0184", "110101197606065122")
                .param("normalYear", "2051")).andExpect(jsonPath("$.status").value(40));
        String lin = one("SELECT id FROM t_norm_business_basicinfo WHERE a0184 = '110101197606065122'");
        ok(api("/API/norm/business/modifyNormBusinessBasicinfo").param("id", lin).param("a0101", "规测林二改").param("a0184", "110101197606065122")
                .param("normalYear", "2051").param("workUnit", "规范测单位二"), "$.status");

        // The type witness fixes T as String, so assertThat takes its String overload rather than
        // one for Object.
        assertThat(this.<String>ok(api("/API/norm/business/getNormBusinessBasicinfoById").param("id", lin), "$.data.a0101")).isEqualTo("规测林二改");
        // one answers every column as text, so flags and counts are compared as strings such as
        // "1".
        assertThat(one("SELECT data_state FROM t_norm_business_basicinfo WHERE id = ?", chen)).isEqualTo("1");
        mockMvc.perform(api("/API/norm/business/getNormBusinessSpouseList").param("basicinfoId", chen))
                .andExpect(jsonPath("$.data[*].name", Matchers.hasItem("规测陈一妻")));
        mockMvc.perform(api("/API/norm/business/getNormBusinessInfoList").param("basicinfoId", chen))
                .andExpect(jsonPath("$.data[0].creditCode").value("91117505055111"));
        mockMvc.perform(api("/API/norm/business/getNormBusinessSituationList").param("basicinfoId", chen))
                .andExpect(jsonPath("$.data[0].businessName").value("规测贸易公司"));
        // Both persons of 2051 count, and the situation column of the page row is expected to
        // carry the business name.
        mockMvc.perform(api("/API/norm/business/getPageNormBusinessBasicinfo").param("page", "1").param("rows", "10").param("normalYear", "2051"))
                .andExpect(jsonPath("$.count").value(2)).andExpect(jsonPath("$.data[*].situation", Matchers.hasItem(Matchers.containsString("规测贸易公司"))));

        ok(api("/API/norm/business/removeNormBusinessBasicinfoById").param("id", lin), "$.status");
        // Only chen remains after the removal.
        assertThat(one("SELECT COUNT(*) FROM t_norm_business_basicinfo WHERE normal_year = 2051")).isEqualTo("1");
    }

    /**
     * A second business for the same person and spouse is added with no creditCode at all.
     */
    @Test
    void aBusinessWithoutCreditCodeIsAdded() throws Exception {
        String id = person("规测无码", "110101197707075133", 2071, "规测有码公司");
        String spouse = one("SELECT id FROM t_norm_business_spouse WHERE basicinfo_id = ? AND relation = '02'", id);
        ok(api("/API/norm/business/addNormBusinessInfo").param("basicinfoId", id).param("spouseId", spouse).param("businessName", "规测无码公司"), "$.status");
        // Two rows: the one person() added with a code and this one without.
        assertThat(one("SELECT COUNT(*) FROM t_norm_business_info WHERE basicinfo_id = ?", id)).isEqualTo("2");
    }

    /**
     * Two persons at level 6211, each with a spouse's business, so each of the three counters
     * checked comes to 2.
     */
    @Test
    void theYearIsCountedAndBackQueried() throws Exception {
        person("规统甲", "110101197505055211", 2052, "规统甲公司");
        person("规统乙", "110101197606065222", 2052, "规统乙公司");

        mockMvc.perform(api("/API/norm/business/startStatistics").param("normYear", "2052")).andExpect(jsonPath("$.data[0].reporterCount").value(2))
                .andExpect(jsonPath("$.data[0].zhiwu6211").value(2)).andExpect(jsonPath("$.data[0].businessSpouseCount").value(2));
        // Asks for the persons behind the reporterCount figure; both names come back in any order.
        mockMvc.perform(api("/API/norm/business/getDetails").param("year", "2052").param("page", "1").param("startLine", "0").param("rows", "10")
                .param("conditionField", "reporterCount")).andExpect(jsonPath("$.count").value(2))
                .andExpect(jsonPath("$.data[*].a0101", Matchers.containsInAnyOrder("规统甲", "规统乙")));
    }

    /**
     * Round trip: export a year's package, check it, remove a person, then receive the package
     * back over the remaining one.
     */
    @Test
    void aDataPackageIsExportedAndReceivedBack() throws Exception {
        String first = person("规包甲", "110101197505055311", 2053, "规包甲公司");
        person("规包乙", "110101197606065322", 2053, "规包乙公司");
        // file() asserts the answered path names a non-empty file under the class path before its
        // bytes are read.
        byte[] pack = Files.readAllBytes(file(api("/API/norm/business/dataExport").param("normalYear", "2053"), "path").toPath());
        // Part name file, original name nb.zzb, no content type.
        MockMultipartFile file = new MockMultipartFile("file", "nb.zzb", null, pack);
        // While both persons still exist, the check answers cover "1".
        assertThat(this.<String>ok(apiMultipart("/API/norm/business/dataReceiveCheck", file), "$.data.cover")).isEqualTo("1");

        // After the removal, only the second person's card is listed for covering.
        ok(api("/API/norm/business/removeNormBusinessBasicinfoById").param("id", first), "$.status");
        String check = answer(apiMultipart("/API/norm/business/dataReceiveCheck", file));
        assertThat(JsonPath.<List<String>>read(check, "$.data.coverList")).containsExactly("110101197606065322");
        // The staged urlList from the check is passed back as repeated parameters, with covering
        // asked for the one listed card.
        ok(api("/API/norm/business/dataReceive").param("urlList", JsonPath.<List<String>>read(check, "$.data.urlList").toArray(new String[0]))
                .param("cover", "1").param("coverList", "110101197606065322"), "$.status");

        // Ordered by card, 5311 before 6322, so both persons carry register capital 100 again
        // after the receive.
        assertThat(one("SELECT GROUP_CONCAT(b.a0101 ORDER BY b.a0184) FROM t_norm_business_situation s JOIN t_norm_business_basicinfo b "
                + "ON b.id = s.basicinfo_id WHERE b.normal_year = 2053 AND s.register_capital = 100")).isEqualTo("规包甲,规包乙");
    }

    /**
     * Two yearly reports of 2055 are inserted with their businesses straight into the tables;
     * syncing year 2054 must turn them into situations.
     */
    @Test
    void businessesAreSyncedFromTheNextYearsReports() throws Exception {
        // The admin's id fills create_by of the inserted report rows.
        String admin = one("SELECT id FROM t_sys_user WHERE username = 'admin'");
        jdbc.update("INSERT INTO t_i_basicinfo(id, report_date, a0184, a0101, year, work_unit, a0192, a0501B, report_type, create_by, create_date) "
                + "VALUES ('nsIb1', '2055-03-01', '110101196505055411', '规同许五', '2055', '规同单位', '副厅', '6212', '01', ?, NOW()), "
                + "('nsIb2', '2055-03-01', '110101196606065422', '规同何六', '2055', '规同单位', '处长', '6211', '01', ?, NOW())", admin, admin);
        jdbc.update("INSERT INTO t_i_business(id, basicinfo_id, a3601, a3604a, business_name, credit_code, register_capital, personal_capital, "
                + "proportion, position, create_date) VALUES ('nsBz1', 'nsIb1', '规同许妻', '03', '规同许氏公司', '91000000NS1', '500', '100', '20', "
                + "'股东', NOW()), ('nsBz2', 'nsIb2', '规同何子', '04', '规同何氏公司', '91000000NS2', '80', '8', '10', '监事', NOW())");

        ok(api("/API/norm/business/synchronousData").param("year", "2054"), "$.status");

        // Filtered by card rather than year, the two business names come back sorted.
        assertThat(one("SELECT GROUP_CONCAT(s.business_name ORDER BY s.business_name) FROM t_norm_business_situation s "
                + "JOIN t_norm_business_basicinfo b ON b.id = s.basicinfo_id WHERE b.a0184 IN ('110101196505055411', '110101196606065422')"))
                .isEqualTo("规同何氏公司,规同许氏公司");
        // Year 2090 has no report rows inserted here, and that call answers 40.
        mockMvc.perform(api("/API/norm/business/synchronousData").param("year", "2090")).andExpect(jsonPath("$.status").value(40));
    }

    /**
     * Copies one report of 2062 into the normative table, then checks a second copy is refused.
     */
    @Test
    void aReporterIsCopiedFromTheYearlyReportsOnce() throws Exception {
        String admin = one("SELECT id FROM t_sys_user WHERE username = 'admin'");
        jdbc.update("INSERT INTO t_i_basicinfo(id, report_date, a0184, a0101, year, work_unit, a0192, a0501B, report_type, create_by, create_date) "
                + "VALUES ('ncIb1', '2062-03-01', '110101196505055811', '规套许五', '2062', '规套单位', '副厅', '6212', '01', ?, NOW())", admin);
        jdbc.update("INSERT INTO t_i_business(id, basicinfo_id, a3601, a3604a, business_name, credit_code, register_capital, personal_capital, "
                + "proportion, position, create_date) VALUES ('ncBz1', 'ncIb1', '规套许妻', '03', '规套许氏公司', '91000000NC1', '500', '100', '20', "
                + "'股东', NOW())");

        // The copy answers the new person's id in $.data, used to find its situations.
        String copy = ok(api("/API/norm/business/copyNormBusinessBasicinfo").param("basicId", "ncIb1").param("year", "2062"), "$.data");
        assertThat(one("SELECT GROUP_CONCAT(business_name) FROM t_norm_business_situation WHERE basicinfo_id = ?", copy)).isEqualTo("规套许氏公司");
        // The second copy's message must contain 已存在, and the count below confirms no row was
        // added.
        assertThat(msg(api("/API/norm/business/copyNormBusinessBasicinfo").param("basicId", "ncIb1").param("year", "2062"))).contains("已存在");
        assertThat(one("SELECT COUNT(*) FROM t_norm_business_basicinfo WHERE a0184 = '110101196505055811'")).isEqualTo("1");
    }

    /**
     * Builds a workbook by hand: five header rows holding one cell each, then the two data rows,
     * which the import of type 01 reads into year 2056.
     */
    @Test
    void personsAndBusinessesAreImportedFromAWorkbookByType() throws Exception {
        // Rows are indexed by column; null entries leave their cells out, and each row carries
        // name, family member, business name, credit code, capitals and position in the columns
        // given.
        Object[][] rows = {
            {"1", "规导黄一", "规导单位", "处长", null, null, "规导黄妻", "妻子", "110101198003035511", "无", null, null, null, "规导黄氏公司", null,
                null, null, null, null, null, null, null, null, "91610000NI1", "200", null, "50", null, null, "监事"},
            {"2", "规导何二", "规导单位", "科长", null, null, "规导何子", "儿子", "110101200004045522", "学生", null, null, null, "规导何氏公司", null,
                null, null, null, null, null, null, null, null, "91610000NI2", "80", null, "8", null, null, "股东"}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            Sheet sheet = wb.createSheet();
            // r runs from 0 to 6: rows 0 to 4 are header rows, rows 5 and 6 take rows[0] and
            // rows[1].
            for (int r = 0; r < 5 + rows.length; r++) {
                Row row = sheet.createRow(r);
                // The r >= 5 test in the loop guard keeps rows[r - 5] from a negative index on
                // header rows, whose inner loop therefore never runs.
                for (int c = 0; r >= 5 && c < rows[r - 5].length; c++) {
                    if (rows[r - 5][c] != null) {
                        row.createCell(c).setCellValue((String) rows[r - 5][c]);
                    }
                }
                if (r < 5) {
                    row.createCell(0).setCellValue("表头");
                }
            }
            wb.write(out);
        }

        // The form parameters go with the upload; typeNum 01 picks the layout read above.
        ok(apiMultipart("/API/norm/business/importExcelByType", new MockMultipartFile("file", "nb.xlsx", null, out.toByteArray()))
                .param("typeNum", "01").param("year", "2056"), "$.status");

        // Each imported person has one situation with their own business, listed in a0101 order.
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(b.a0101, s.business_name) ORDER BY b.a0101) FROM t_norm_business_situation s "
                + "JOIN t_norm_business_basicinfo b ON b.id = s.basicinfo_id WHERE b.normal_year = 2056")).isEqualTo("规导何二规导何氏公司,规导黄一规导黄氏公司");
    }

    /**
     * exportByYear must answer a .zzb file and exportAll a .zip, each under $.data.filePath.
     */
    @Test
    void theUpwardPackageIsDownloadableAtTheAnsweredPath() throws Exception {
        person("规上甲", "110101197505055611", 2057, "规上甲公司");
        person("规上乙", "110101197606065622", 2057, "规上乙公司");

        assertThat(file(api("/API/norm/businessupload/exportByYear").param("normYear", "2057").param("typeNum", "0"), "filePath")).hasExtension("zzb");
        assertThat(file(api("/API/norm/businessupload/exportAll").param("normYear", "2057").param("typeNum", "0"), "filePath")).hasExtension("zip");
    }

    /**
     * An exported package is staged, received into the upload tables, queried several ways and
     * removed by unit.
     */
    @Test
    void aReceivedPackageIsViewedCountedBackQueriedAndDeleted() throws Exception {
        person("规收甲", "110101197505055711", 2058, "规收甲公司");
        person("规收乙", "110101197606065722", 2058, "规收乙公司");
        byte[] pack = Files.readAllBytes(file(api("/API/norm/businessupload/exportByYear").param("normYear", "2058").param("typeNum", "0"),
                "filePath").toPath());
        // checkImportFile stages the upload and answers its path; importResultData then takes that
        // path.
        String staged = ok(apiMultipart("/API/norm/businessupload/checkImportFile", new MockMultipartFile("file", "up.zzb", null, pack)),
                "$.data.filePath");
        ok(api("/API/norm/businessupload/importResultData").param("filePath", staged), "$.status");

        // Both persons are found under unit 000000001, the same unit code used by the statistics,
        // details and deletion calls below.
        mockMvc.perform(api("/API/norm/businessupload/getPageNormBusinessBasicinfo").param("normalYear", "2058").param("unitId", "000000001")
                .param("page", "1").param("rows", "10").param("startLine", "0")).andExpect(jsonPath("$.count").value(2));
        String received = one("SELECT id FROM t_norm_business_basicinfo_upload WHERE a0101 = '规收甲'");
        mockMvc.perform(api("/API/norm/businessupload/getNormBusinessInfoList").param("basicinfoId", received))
                .andExpect(jsonPath("$.data[0].businessName").value("规收甲公司"));
        mockMvc.perform(api("/API/norm/businessupload/getNormBusinessSituationList").param("basicinfoId", received))
                .andExpect(jsonPath("$.data.length()").value(1));
        mockMvc.perform(api("/API/norm/businessupload/startStatistics").param("normYear", "2058").param("unitCode", "000000001")
                .param("includeSubFlag", "1")).andExpect(jsonPath("$.data[0].reporterCount").value(2));
        mockMvc.perform(api("/API/norm/businessupload/getDetails").param("year", "2058").param("unitId", "000000001")
                .param("conditionField", "reporterCount").param("page", "1").param("startLine", "0").param("rows", "10"))
                .andExpect(jsonPath("$.count").value(2));

        // Deleting the unit's year must remove every received person of 2058.
        ok(api("/API/norm/businessupload/deleteUnitAndData").param("year", "2058").param("unitId", "000000001").param("unitName", "x"), "$.status");
        assertThat(one("SELECT COUNT(*) FROM t_norm_business_basicinfo_upload WHERE normal_year = 2058")).isEqualTo("0");
    }

    @Test
    void severalPackagesAreReceivedInOneBatch() throws Exception {
        person("规批甲", "110101197505055911", 2063, "规批甲公司");
        person("规批乙", "110101197606065922", 2064, "规批乙公司");
        // Two good packages, for 2063 and 2064, fill indexes 0 and 1 (y - 2063); index 2 holds
        // bytes that are no package, all under the part name files.
        MockMultipartFile[] files = new MockMultipartFile[3];
        for (int y = 2063; y <= 2064; y++) {
            files[y - 2063] = new MockMultipartFile("files", y + ".zzb", null, Files.readAllBytes(file(api("/API/norm/businessupload/exportByYear")
                    .param("normYear", String.valueOf(y)).param("typeNum", "0"), "filePath").toPath()));
        }
        files[2] = new MockMultipartFile("files", "bad.zzb", null, "not a package".getBytes());
        String checked = ok(apiMultipart("/API/norm/businessupload/batchImportCheck", files));
        // Only the bad file is reported as an error.
        assertThat(JsonPath.<List<?>>read(checked, "$.data.errors")).hasSize(1);

        // The success part of the check is written back to JSON and posted as the batch body.
        String success = new ObjectMapper().writeValueAsString(JsonPath.read(checked, "$.data.success"));
        // Registers a socket session under the admin's token, as the page keeps one open for
        // progress; RETURNS_DEEP_STUBS makes chained calls on the mock Session answer mocks rather
        // than null.
        new WebSocketServer().onOpen(token(), mock(Session.class, RETURNS_DEEP_STUBS));
        mockMvc.perform(api("/API/norm/businessupload/batchImport").contentType("application/json").content(success))
                .andExpect(jsonPath("$.data.success.length()").value(2));
        // Each person arrives under the year of their own package.
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(a0101, normal_year) ORDER BY normal_year) FROM t_norm_business_basicinfo_upload "
                + "WHERE normal_year IN (2063, 2064)")).isEqualTo("规批甲2063,规批乙2064");
    }

    /**
     * Received persons are inserted straight into the upload table, so the export is checked apart
     * from any package.
     */
    @Test
    void theReceivedPersonsAreExported() throws Exception {
        jdbc.update("INSERT INTO t_norm_business_basicinfo_upload(id, a0101, normal_year, unit_code, data_state) VALUES "
                + "('nuX1', '规出一', 2059, '000000001', '1'), ('nuX2', '规出二', 2059, '000000001', '1')");

        // The answered path and both inserted names are passed to CheckJobFiles.assertHas.
        CheckJobFiles.assertHas(this.<String>ok(api("/API/norm/businessupload/exportNormBusinessBasicinfo").param("normalYear", "2059")
                .param("unitId", "000000001").param("typeNum", "1"), "$.data.path"), "规出一", "规出二");
    }

    /**
     * Three reporting units of 2060 are added under parent 000000001, one renamed, looked up
     * through the tree, paged and removed.
     */
    @Test
    void reportingUnitsAreKeptAndFoundInTheOwnUnitsTree() throws Exception {
        // For u[0] of 4, unitid becomes 0000000040 and unitcode 000000004; the third unit has a
        // different dParentAll.
        for (String[] u : new String[][] {{"4", "规树丁", "000000001"}, {"5", "规树戊", "000000001"}, {"6", "规树他丁", "0000000990"}}) {
            ok(api("/API/normBusinessImporunit/addNormBusinessImporunit").param("year", "2060").param("unitid", "00000000" + u[0] + "0")
                    .param("unitcode", "00000000" + u[0]).param("unitcodesub", "0").param("unitname", u[1]).param("parentcode", "000000001")
                    .param("parentcodesub", "0").param("version", "05").param("dParentAll", u[2]), "$.status");
        }
        String wu = one("SELECT id FROM t_norm_business_import_unit WHERE unitname = '规树戊'");
        // The modify sends every field again, with unitid and unitcode as the add gave them for 5;
        // only the name changes.
        ok(api("/API/normBusinessImporunit/modifyNormBusinessImporunit").param("id", wu).param("unitname", "规树戊改").param("year", "2060")
                .param("unitid", "0000000050").param("unitcode", "000000005").param("unitcodesub", "0").param("parentcode", "000000001")
                .param("parentcodesub", "0").param("version", "05").param("dParentAll", "000000001"), "$.status");

        assertThat(this.<String>ok(api("/API/normBusinessImporunit/getNormBusinessImporunitById").param("id", wu), "$.data.unitname"))
                .isEqualTo("规树戊改");
        // All three units come back as children of 000000001, including the one with the other
        // dParentAll.
        assertThat(this.<List<String>>ok(api("/API/normBusinessImporunit/getUnitTreeChilds").param("year", "2060").param("unitCode", "000000001")
                .param("unitCodeSub", "0").param("version", "05").param("versionId", "05"), "$.data[*].title"))
                .containsExactlyInAnyOrder("规树丁", "规树戊改", "规树他丁");
        // Both 规树丁 and 规树他丁 contain the keyword, yet exactly the first is expected.
        assertThat(this.<List<String>>ok(api("/API/normBusinessImporunit/getUnitTreeLocate").param("year", "2060").param("keyWord", "丁"),
                "$.data[*].unitName")).containsExactly("规树丁");
        mockMvc.perform(api("/API/normBusinessImporunit/getPageNormBusinessImporunit").param("page", "1").param("rows", "10").param("year", "2060"))
                .andExpect(jsonPath("$.count").value(3));

        ok(api("/API/normBusinessImporunit/removeNormBusinessImporunitById").param("id", wu), "$.status");
        assertThat(one("SELECT COUNT(*) FROM t_norm_business_import_unit WHERE id = ?", wu)).isEqualTo("0");
        // An empty id must be refused with status 40.
        mockMvc.perform(api("/API/normBusinessImporunit/removeNormBusinessImporunitById").param("id", "")).andExpect(jsonPath("$.status").value(40));
    }
}
