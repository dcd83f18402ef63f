/*
 * Tests that drive jobs moving reports between units and systems, each through MockMvc and checked
 * against the answer JSON (read with JsonPath) and the tables (read with jdbc). Most tests first
 * seed yearly reports with addPerson, then call an export endpoint. The "static/..." path in the
 * answer is read back with ReportFiles, either to inspect the file or to upload it to the
 * receiving check. The urls that check returns feed importClickOndata. Tests that call
 * exportByYear or exportByIdCard first open the progress socket, as the page does while an export
 * runs.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.within;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.jayway.jsonpath.JsonPath;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * Jobs that move reports between units and systems: the yearly data package and its receiving, transferring chosen
 * persons out and in, the supervision platform's pulls and the six-sheet export.
 */
class ReportPackageJobsTest extends JobsTestBase {

    /**
     * Adds one yearly report of type "01", dated March 1 of the given year, for a person in unit
     * 000000001, and returns the largest id stored under that id card. When a card has two
     * reports, as in the transfer test, each call's answer is taken as the report it just added.
     */
    private String addPerson(String name, String idCard, int year) throws Exception {
        // The year goes as text ("" + 2148 gives "2148"), and reportDate is built from it, e.g.
        // "2148/03/01".
        answer(api("/API/iBasicinfo/addIBasicinfo").param("a0101", name).param("a0184", idCard).param("year", "" + year)
                .param("reportType", "01").param("reportDate", year + "/03/01").param("a0104", "1")
                .param("workUnitId", "000000001").param("workUnit", "包单位").param("a0192", "处长").param("dataType", "1"));
        // The id comes back as a string, so callers can pass it straight into params and later
        // queries.
        return one("SELECT MAX(id) FROM t_i_basicinfo WHERE a0184 = ?", idCard);
    }

    /** Uploads an exported package to the receiving check and answers it. */
    private String receive(String path, String flag) throws Exception {
        // The flag goes both into the upload's file name and into the "flag" param; these tests
        // send "1" for a yearly package and "2" for a transfer package. The token header is the
        // one a logged-in request carries.
        return answer(multipart("/API/dataReceive/isImportSameUnitData")
                .file(new MockMultipartFile("file", "package" + flag + ".zzb", "application/zip", ReportFiles.bytes(path)))
                .param("flag", flag).header("token", ReportFiles.token(api("/"))));
    }

    /**
     * The rate check for a year looks one year back: reporting 2151 needs a rate of 2150, so it
     * fails until a USD rate for 2150 is added.
     */
    @Test
    void ratesOfThePreviousYearAreCheckedBeforeReporting() throws Exception {
        addPerson("包汇率", "110101198001011481", 2151);
        // The failing answer names the missing year, "2150年度汇率", which is the report year minus
        // one.
        assertThat(answer(api("/API/confirmation/getRateByYear").param("year", "2151")))
                .contains("\"success\":false").contains("2150年度汇率");
        answer(api("/API/cRate/addCRate").param("code", "USD").param("name", "美元").param("year", "2150").param("rate", "7"));
        assertThat(answer(api("/API/confirmation/getRateByYear").param("year", "2151"))).contains("\"success\":true");
    }

    /**
     * Three 2148 reports, one already stamped as transferred, give a package of the other two,
     * which the receiving check then flags as already present.
     */
    @Test
    void theYearsPackageCountsTransfersAndIsReceivedBack() throws Exception {
        String first = addPerson("包年甲", "110101198001011482", 2148);
        String second = addPerson("包年乙", "110101198001011483", 2148);
        String third = addPerson("包年丙", "110101198001011484", 2148);
        // Stamping is_transfer with the year itself marks the third person as transferred out in
        // 2148, so the export counts 3 entered, 1 transferred, and 3 - 1 = 2 reported.
        jdbc.update("UPDATE t_i_basicinfo SET is_transfer = 2148 WHERE id = ?", third);
        ReportFiles.openProgressSocket(mockMvc, api("/API/getLoginUser"));

        String exported = answer(api("/API/confirmation/exportByYear").param("typeNum", "1").param("year", "2148")
                .param("reportType", "01"));
        assertThat(exported).contains("共录入领导干部3人").contains("其中1人做过数据转出").contains("本次年度数据上报2人");

        // Flag "1" checks the upload as a yearly package; the two reported persons already exist
        // here, so they come back in repeatList.
        String checked = receive(JsonPath.read(exported, "$.data.path"), "1");
        assertThat((List<String>) JsonPath.read(checked, "$.data.repeatList[*].a0101")).contains("包年甲", "包年乙");
        // The first url the check returns is the file that the import reads from.
        String oxx = JsonPath.read(checked, "$.data.urlList[0]");
        String imported = answer(api("/API/dataReceive/importClickOndata").param("urlList", oxx)
                .param("ids", first, second));
        assertThat((Integer) JsonPath.read(imported, "$.data.sucNum")).isGreaterThanOrEqualTo(2);
        // After the import the two cards still have two rows in all, so taking the package back
        // did not add a second copy of either.
        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo WHERE a0184 IN ('110101198001011482', '110101198001011483')"))
                .isEqualTo(2);
    }

    @Test
    void aUnitWithoutASubCodeExportsItsConfirmedReport() throws Exception {
        addPerson("包确认", idCard("1101011980"), 2149);
        ReportFiles.openProgressSocket(mockMvc, api("/API/getLoginUser"));
        // The unit's sub code is saved first, so the finally block can put it back for the tests
        // that follow.
        String sub = one("SELECT unit_code_sub FROM t_sys_unitinfo WHERE id = '000000001'");
        jdbc.update("UPDATE t_sys_unitinfo SET unit_code_sub = NULL WHERE id = '000000001'");
        try {
            // With unit_code_sub NULL, the typeNum 3 export still answers and counts the one 2149
            // report.
            assertThat(answer(api("/API/confirmation/exportByYear").param("typeNum", "3").param("year", "2149")
                    .param("reportType", "01"))).contains("本次年度数据上报1人");
        } finally {
            jdbc.update("UPDATE t_sys_unitinfo SET unit_code_sub = ? WHERE id = '000000001'", sub);
        }
    }

    /**
     * Several .zzb files under the one part name "file" are checked in a single request. The
     * answer lists persons from every package and gives one url per package, hence two urls for
     * the years 2144 and 2143.
     */
    @Test
    void packagesUploadedTogetherAreAllChecked() throws Exception {
        addPerson("包多甲", idCard("1101011980"), 2144);
        addPerson("包多乙", idCard("1101011980"), 2143);
        ReportFiles.openProgressSocket(mockMvc, api("/API/getLoginUser"));
        MockMultipartHttpServletRequestBuilder upload = multipart("/API/dataReceive/isImportSameUnitData");
        // Each year is exported on its own, and each package is added under its own file name,
        // many2144.zzb and many2143.zzb.
        for (String year : new String[]{"2144", "2143"}) {
            String path = JsonPath.read(answer(api("/API/confirmation/exportByYear").param("typeNum", "1").param("year", year)
                    .param("reportType", "01")), "$.data.path");
            upload.file(new MockMultipartFile("file", "many" + year + ".zzb", "application/zip", ReportFiles.bytes(path)));
        }
        String checked = answer(upload.param("flag", "1").header("token", ReportFiles.token(api("/"))));
        assertThat((List<String>) JsonPath.read(checked, "$.data.repeatList[*].a0101")).contains("包多甲", "包多乙");
        assertThat((List<String>) JsonPath.read(checked, "$.data.urlList")).hasSize(2);
    }

    /**
     * A one-byte file that is no package fails the whole check, even though a valid package came
     * first in the same upload.
     */
    @Test
    void aBadPackageAfterAGoodOneFailsTheCheck() throws Exception {
        addPerson("包坏后", idCard("1101011980"), 2140);
        ReportFiles.openProgressSocket(mockMvc, api("/API/getLoginUser"));
        String path = JsonPath.read(answer(api("/API/confirmation/exportByYear").param("typeNum", "1").param("year", "2140")
                .param("reportType", "01")), "$.data.path");
        assertThat(answer(multipart("/API/dataReceive/isImportSameUnitData")
                .file(new MockMultipartFile("file", "good.zzb", "application/zip", ReportFiles.bytes(path)))
                .file(new MockMultipartFile("file", "bad.zzb", "application/zip", new byte[1]))
                .param("flag", "1").header("token", ReportFiles.token(api("/"))))).contains("\"success\":false");
    }

    /**
     * The transfer export of the 2141 report's card runs before the 2142 yearly export. Receiving
     * that yearly package yields a single url, so the transfer's file is not carried inside it.
     */
    @Test
    void theYearsPackageLeavesOutTheFileOfAnEarlierTransfer() throws Exception {
        // The card is kept so the same person can be chosen for the transfer export.
        String card = idCard("1101011980");
        addPerson("包旧转", card, 2141);
        addPerson("包旧年", idCard("1101011980"), 2142);
        ReportFiles.openProgressSocket(mockMvc, api("/API/getLoginUser"));
        answer(api("/API/dataExport/exportByIdCard").param("typeNum", "2").param("idCards", card));
        String exported = answer(api("/API/confirmation/exportByYear").param("typeNum", "1").param("year", "2142")
                .param("reportType", "01"));
        assertThat((List<String>) JsonPath.read(receive(JsonPath.read(exported, "$.data.path"), "1"), "$.data.urlList")).hasSize(1);
    }

    @Test
    void aYearWithoutReportsHasNoPackage() throws Exception {
        // No report is added for 2119, so the export answers with the "nothing to export" message
        // instead of a path.
        ReportFiles.openProgressSocket(mockMvc, api("/API/getLoginUser"));
        assertThat(answer(api("/API/confirmation/exportByYear").param("typeNum", "1").param("year", "2119")
                .param("reportType", "01"))).contains("本年度无上报信息，无数据可导出");
    }

    /**
     * Two of the three cards are chosen, and the first card has reports in both 2147 and 2148.
     * This checks how many transfer records and stamps result, and that the import only takes the
     * file the check wrote.
     */
    @Test
    void chosenPersonsAreTransferredOutAsAPackageAndReceived() throws Exception {
        String older = addPerson("包转甲", "110101198001011485", 2147);
        String first = addPerson("包转甲", "110101198001011485", 2148);
        addPerson("包转乙", "110101198001011486", 2148);
        String other = addPerson("包转丙", "110101198001011487", 2148);
        ReportFiles.openProgressSocket(mockMvc, api("/API/getLoginUser"));

        String exported = answer(api("/API/dataExport/exportByIdCard").param("typeNum", "2")
                .param("idCards", "110101198001011485", "110101198001011486"));
        // successCount counts chosen cards, not reports: 2 here, though 包转甲 has two reports.
        assertThat((Integer) JsonPath.read(exported, "$.data.successCount")).isEqualTo(2);
        // One transfer record a person, on his newest report; every report is exported and stamped.
        assertThat(jdbc.queryForList("SELECT name FROM t_i_merge_data WHERE name LIKE '包转%'", String.class))
                .containsExactlyInAnyOrder("包转甲", "包转乙");
        // Both reports of the first card carry a non-zero is_transfer after the export, the older
        // one included.
        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo WHERE id IN (?, ?) AND is_transfer <> 0", older, first)).isEqualTo(2);
        // COALESCE reads a NULL stamp as 0, so the unchosen person compares equal to "0" whether
        // the column was left NULL or zero.
        assertThat(one("SELECT COALESCE(is_transfer, 0) FROM t_i_basicinfo WHERE id = ?", other)).isEqualTo("0");
        String path = JsonPath.read(exported, "$.data.path");
        // The transfer package is a zip holding at least one .oxx member and at least one .xls
        // member.
        assertThat(ReportFiles.entries(path)).anyMatch(n -> n.endsWith(".oxx")).anyMatch(n -> n.endsWith(".xls"));

        String checked = receive(path, "2");
        // Among the urls the check returns, the .oxx one is the file the import takes.
        String oxx = ((List<String>) JsonPath.read(checked, "$.data.urlList")).stream().filter(u -> u.endsWith(".oxx"))
                .findFirst().get();
        // A copy of that same file, placed in a fresh temp folder, is expected to be refused by
        // the import.
        String outside = Files.copy(Paths.get(oxx), Files.createTempDirectory("received").resolve("pkg.oxx")).toString();
        assertThat(answer(api("/API/dataReceive/importClickOndata").param("urlList", outside).param("ids", first)))
                .contains("\"success\":false");
        String imported = answer(api("/API/dataReceive/importClickOndata").param("urlList", oxx).param("ids", first));
        assertThat((Integer) JsonPath.read(imported, "$.data.sucNum")).isGreaterThanOrEqualTo(1);
        // After importing from the check's own url, two rows of that card read as not transferred.
        assertThat(count("SELECT COUNT(*) FROM t_i_basicinfo WHERE a0184 = '110101198001011485' AND COALESCE(is_transfer, 0) = 0"))
                .isEqualTo(2);
    }

    @Test
    void aTransferNeedsIdCardsAndAReceiveAFile() throws Exception {
        // An empty idCards value is answered with "参数错误" rather than an empty package.
        assertThat(answer(api("/API/dataExport/exportByIdCard").param("typeNum", "2").param("idCards", ""))).contains("参数错误");
        // A plain request with no file part fails the receiving check.
        assertThat(answer(api("/API/dataReceive/isImportSameUnitData").param("flag", "2"))).contains("\"success\":false");
    }

    @Test
    void personsToTransferAreFoundByNameOrByIdCards() throws Exception {
        addPerson("包找甲", "110101198001011488", 2148);
        addPerson("包找乙", "110101198001011489", 2148);
        // With isOut "-1" the name search returns only 包找甲, though both names begin with 包找.
        String found = answer(api("/API/dataTurnout/getDataExportList").param("name", "包找甲").param("isOut", "-1")
                .param("page", "1").param("rows", "10"));
        assertThat((List<String>) JsonPath.read(found, "$.data[*].a0101")).containsExactly("包找甲");
        // With isOut "1" the shared prefix finds neither of the two persons just added, so the
        // count is 0.
        assertThat(answer(api("/API/dataTurnout/getDataExportList").param("name", "包找").param("isOut", "1")
                .param("page", "1").param("rows", "10"))).contains("\"count\":0");

        // The second card has no person stored.
        String byCards = answer(api("/API/dataTurnout/searchDataExportListByIdCard")
                .param("idCardList", "110101198001011489", "110101199909099981"));
        assertThat((List<String>) JsonPath.read(byCards, "$.data[*].a0101")).containsExactly("包找乙");
        // The unknown card still appears in the answer text, while the data rows hold only 包找乙.
        assertThat(byCards).contains("110101199909099981");
    }

    @Test
    void aPersonIsTransferredOutAndReceivedIn() throws Exception {
        String id = addPerson("包出入", "110101198001011490", 2148);
        // A turn out within the person's own unit is answered with status 20, and it writes a
        // t_i_merge_data row with source_type '1'.
        assertThat(answer(api("/API/dataTurnout/turnOutData").param("basicinfoId", id).param("unitId", "000000001")))
                .contains("\"status\":20");
        String merge = one("SELECT id FROM t_i_merge_data WHERE basicinfo_id = ? AND source_type = '1'", id);
        // Receiving the merge row with isReceive "1" is expected to store is_receive as "1".
        answer(api("/API/dataTurnout/turnInData").param("mergeDataId", merge).param("isReceive", "1"));
        assertThat(one("SELECT is_receive FROM t_i_merge_data WHERE id = ?", merge)).isEqualTo("1");
        // A turn out without basicinfoId does not give status 20.
        assertThat(answer(api("/API/dataTurnout/turnOutData").param("unitId", "000000001"))).doesNotContain("\"status\":20");
    }

    @Test
    void aPersonOfAnotherUnitIsNotTransferredOut() throws Exception {
        String id = addPerson("包他单位", idCard("1101011980"), 2148);
        // Moving the report to unit 000000002 makes the turn out under 000000001 a mismatch, so it
        // is refused and leaves no merge row.
        jdbc.update("UPDATE t_i_basicinfo SET unit_id = '000000002' WHERE id = ?", id);
        assertThat(answer(api("/API/dataTurnout/turnOutData").param("basicinfoId", id).param("unitId", "000000001")))
                .contains("参数错误");
        assertThat(count("SELECT COUNT(*) FROM t_i_merge_data WHERE basicinfo_id = ?", id)).isZero();
    }

    /** A transfer out recounts the yuan of a person's overseas deposits at the year's rate, which is quoted per 100 units. */
    @Test
    void aTransferOutRecountsOverseasDepositsPerHundredUnits() throws Exception {
        String id = addPerson("包汇出", idCard("1101011980"), 2146);
        // The rate is stored for 2146, the same year as the report, since the recount uses the
        // year's rate.
        answer(api("/API/cRate/addCRate").param("code", "USD").param("name", "美元").param("year", "2146").param("rate", "7"));
        ok("/API/iOverseasDeposit/addIOverseasDeposit", "basicinfoId=" + id + "&name=包汇出&relation=01&sumMoney=10&bank=花旗银行"
                + "&currency=USD&country=USA");
        assertThat(answer(api("/API/dataTurnout/turnOutData").param("basicinfoId", id).param("unitId", "000000001")))
                .contains("\"status\":20");
        // 10 units at a rate of 7 per 100 units gives 10 × 7 / 100 = 0.7 yuan.
        assertThat(Double.parseDouble(one("SELECT rmb FROM t_i_overseas_deposit WHERE basicinfo_id = ?", id))).isCloseTo(0.7, within(1e-9));
    }

    /** The platform asks for the yearly reports of the year before the one it names. */
    @Test
    void theSupervisionPlatformPullsReportersAndTheirReports() throws Exception {
        String id = addPerson("包平台甲", "110101198001011491", 2152);
        addPerson("包平台乙", "110101198001011492", 2152);
        answer(api("/API/iPassporno/addIPassportNo").param("basicinfoId", id).param("passType", "01").param("cardNo", "E52000001")
                .param("issueDate", "2149/01/01").param("validityDate", "2159/01/01").param("dataType", "1"));
        // The JDPT transfer switch is turned on before the pulls.
        answer(api("/API/sysconfig/updateTransferDataConfig").param("confType", "JDPT_TRANSFER_DATA").param("switchValue", "1")
                .param("period", "30").param("frequency", "0"));
        // Asking for 2153 returns the 2152 reports, which is the year both persons were added
        // under.
        MockHttpServletRequestBuilder pull = get("/API/transferData/getBasicinfo").header("token", ReportFiles.token(api("/")))
                .param("sysFlag", "JDPT").param("dataType", "1").param("type", "jzReport").param("year", "2153");
        assertThat(answer(pull)).contains("包平台甲", "包平台乙");
        // The pull for one card carries that person's passport number, E52000001, added above.
        assertThat(answer(get("/API/transferData/getTransferData").header("token", ReportFiles.token(api("/"))).param("sysFlag", "JDPT")
                .param("dataType", "1").param("type", "jzReport").param("year", "2153").param("cards", "110101198001011491")))
                .contains("E52000001");
    }

    /** A matter remark saved without text leaves the person's report in the platform's pull. */
    @Test
    void aRemarkWithoutTextDoesNotStopThePlatformsPull() throws Exception {
        String id = addPerson("包平台丙", "110101198001011497", 2155);
        // The remark is sent with only basicinfoId, matterFlag and dataType, and no text.
        answer(api("/API/iMatterRemark/addIMatterRemark").param("basicinfoId", id).param("matterFlag", "House").param("dataType", "1"));
        answer(api("/API/sysconfig/updateTransferDataConfig").param("confType", "JDPT_TRANSFER_DATA").param("switchValue", "1")
                .param("period", "30").param("frequency", "0"));
        // Asking for 2156 reaches the 2155 report, and the person is still in the answer.
        assertThat(answer(get("/API/transferData/getTransferData").header("token", ReportFiles.token(api("/"))).param("sysFlag", "JDPT")
                .param("dataType", "1").param("type", "jzReport").param("year", "2156").param("cards", "110101198001011497")))
                .contains("包平台丙");
    }

    @Test
    void theYearsBusinessDataIsPackedForTheSupervisionPlatform() throws Exception {
        addPerson("包经商甲", "110101198001011493", 2153);
        addPerson("包经商乙", "110101198001011494", 2153);
        // This answer is used as the file path itself, not read through JsonPath.
        String path = answer(api("/API/transferDataToNM/getReportBusinessData").param("year", "2153"));
        assertThat(ReportFiles.bytes(path)).isNotEmpty();
        // Two 2153 reports are expected to show up as "共2条" in the job's log line for that year.
        assertThat(jdbc.queryForList("SELECT log_detail FROM t_sys_loginfo WHERE log_detail LIKE '%2153年【年度集中经商办企业数据】%'",
                String.class)).anySatisfy(log -> assertThat(log).contains("共2条"));
    }

    @Test
    void theSixStatisticsSheetsAreExportedAsOneZip() throws Exception {
        addPerson("包六表甲", "110101198001011495", 2154);
        addPerson("包六表乙", "110101198001011496", 2154);
        // The export takes no year, so the check is only that the two names added here appear in
        // the sheets.
        String exported = answer(api("/API/excelExportInfo/exportExcelData"));
        assertThat(exported).contains("导出成功");
        String path = JsonPath.read(exported, "$.data");
        // The zip holds exactly six members, and their names include ones starting with excel2 and
        // excel3.
        assertThat(ReportFiles.entries(path)).hasSize(6).anyMatch(n -> n.startsWith("excel2")).anyMatch(n -> n.startsWith("excel3"));
        // ReportFiles.text reads every member as both UTF-8 and UTF-16LE, so the names are found
        // whether a sheet is an .xlsx or an .xls.
        assertThat(ReportFiles.text(path)).contains("包六表甲", "包六表乙");
    }
}
