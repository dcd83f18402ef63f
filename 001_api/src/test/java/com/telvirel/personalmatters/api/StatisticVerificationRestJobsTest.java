/*
 * Drives the remaining statistics and verification endpoints, each group of tests on its own years
 * and unit codes so that their stored data do not mix. A year-2111 package for one unit is
 * received once per class run and backs the confirm-list, declined-package and cell-export tests.
 * Timely-report and emigrated-family packages are made by entering records through the 006
 * endpoints and exporting them once. The bytes are cached in static fields and rewritten by asUnit
 * as though other units sent them. The 010 tests seed verification tables by SQL, and withHouses
 * and withCodeChange change settings only for the run of a job, putting them back in finally
 * blocks.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The rest of the 009 and 010 screens: a received year's cells, confirm list and declined package (2111), the business feedback
 * for NM (2115), timely reports received, re-coded and rostered (2112) and merged (2116, 2121), received emigrated-family records
 * (2113, 2122), and 010's store, candidates, result packages and settings (2114, 2123 to 2129).
 */
class StatisticVerificationRestJobsTest extends StatisticJobsTestBase {

    private static final int Y = 2111;
    private static final String UNIT = "111000001";
    /**
     * Static for the same reason as in the other statistics tests: JUnit creates a new instance
     * for each test, so an instance flag would cause the package to be received again.
     */
    private static boolean received;

    /**
     * The first person has two houses, a stock and a deformity record for matter 9, a wage report
     * of 2百万元 or more. The second has one house and a stock. The bytes are rebuilt on each call,
     * so aDeclinedPackageIsDropped can upload the very package received before and get the answer
     * for a package already held.
     */
    private static byte[] yearPackage() throws Exception {
        return yearPackage(Y, UNIT, "余表单位",
            person("余甲", "110101198011110001", "1A",
                "house", "<data source=\"01\" address=\"北京一号\" area=\"100.5\" nature=\"01\" tradePrice=\"300\"/>",
                "house", "<data source=\"02\" address=\"北京二号\" area=\"80\" nature=\"02\" tradePrice=\"200\"/>",
                "stock", "<data stockName=\"平安银行\" stockCode=\"000001\" quantity=\"1000\" marketValue=\"12.5\"/>",
                "deformity", "<data matter=\"第9项\" content=\"工资填报大于等于2百万元\" matterCode=\"9\"/>"),
            person("余乙", "110101198011110002", "1B",
                "house", "<data source=\"01\" address=\"上海三号\" area=\"60\" nature=\"01\" tradePrice=\"150\"/>",
                "stock", "<data stockName=\"万科A\" stockCode=\"000002\" quantity=\"500\" marketValue=\"8\"/>"));
    }

    @BeforeEach
    void receiveTheYearOnce() throws Exception {
        if (!received) {
            // The year's package is received here once per class run, guarded by the static flag.
            receive(yearPackage());
            received = true;
        }
    }

    /** A request on the unit's statistics of the year. */
    private MockHttpServletRequestBuilder query(String path) {
        // Same filters as the statistic tests plus the first page of ten rows, so the list
        // endpoints need no paging parameters of their own.
        return api(path).param("year", "" + Y).param("orgIds", UNIT).param("unitIds", UNIT).param("inclSubFlg", "1")
            .param("versions", "05").param("title", "余表单位").param("titles", "余表单位").param("page", "1").param("rows", "10");
    }

    /** A cell export of the year's statistics: the JSON body with the key and row of the cell. */
    private MockHttpServletRequestBuilder cell(String path, String key, String row) {
        // The JSON body is built by concatenation with orgIds as an array and total as a boolean.
        // key and row go into string values as they are, so they must contain no quote or
        // backslash.
        return api(path).contentType(MediaType.APPLICATION_JSON).content("{\"year\":\"" + Y + "\",\"orgIds\":[\"" + UNIT
            + "\"],\"inclSubFlg\":\"1\",\"versions\":\"05\",\"title\":\"余表单位\",\"total\":true,\"key\":\"" + key
            + "\",\"row\":\"" + row + "\"}");
    }

    /** DataVerfication getConfirmList: the person with a large amount is listed by name, id card and post, with his matter. */
    @Test
    void theConfirmListNamesThePersonWithALargeAmount() throws Exception {
        // Only the first person has a deformity record, so exactly one entry is listed.
        String list = call(query("/API/dataVerification/getConfirmList"));
        assertThat((Integer) JsonPath.read(list, "$.count")).isEqualTo(1);
        // One concatenated string checks name, id card, post a0192 and the content of the first
        // deformity record in a single assertion.
        assertThat(JsonPath.<String>read(list, "$.data[0].a0101") + JsonPath.read(list, "$.data[0].a0184")
            + JsonPath.read(list, "$.data[0].a0192") + JsonPath.read(list, "$.data[0].deformityList[0].content"))
            .isEqualTo("余甲110101198011110001处长工资填报大于等于2百万元");
    }

    /** StaDataMerging deleteTempFile: a package already received, which the user declines to overwrite, is dropped. */
    @Test
    void aDeclinedPackageIsDropped() throws Exception {
        // Checking a package already received answers code 2 and stages the upload, returning the
        // staged path.
        String check = call(upload("/API/staDataMerging/importCheckStaData", yearPackage()));
        assertThat((Integer) JsonPath.read(check, "$.data.code")).isEqualTo(2);
        File staged = new File((String) JsonPath.read(check, "$.data.filePath"));
        assertThat(staged).exists();
        // Declining deletes the staged file, which must then be gone.
        assertThat(call(api("/API/staDataMerging/deleteTempFile").param("filePath", staged.getPath()))).contains("\"status\":20");
        assertThat(staged).doesNotExist();
    }

    /** StaDataMerging deleteTempFile: a file outside the upload folder is left. */
    @Test
    void noFileOutsideTheUploadFolderIsDropped() throws Exception {
        // A temp file outside the upload folder. The call still answers success, but the file must
        // remain.
        File outside = File.createTempFile("keep", ".zzb");
        assertThat(call(api("/API/staDataMerging/deleteTempFile").param("filePath", outside.getPath()))).contains("\"status\":20");
        assertThat(outside).exists();
    }

    /** Search 2023/sumSearchFour: the houses of the owners of two houses, and the stocks of the holders of less than 10万. */
    @Test
    void the2023FourTableCellsListTheirRows() throws Exception {
        // House with row "02,2" lists the houses of the owners of two houses, which are only the
        // first person's two addresses.
        assertThat(JsonPath.<List<String>>read(call(query("/API/search/2023/sumSearchFour").param("total", "true").param("key", "House")
            .param("row", "02,2")), "$.data[*].address")).containsExactlyInAnyOrder("北京一号", "北京二号");
        // Stock row 1 lists holders below 10万, which is only the second person, holding a stock
        // worth 8.
        assertThat(JsonPath.<List<String>>read(call(query("/API/search/2023/sumSearchFour").param("total", "true").param("key", "Stock")
            .param("row", "1")), "$.data[*].a0101")).containsExactly("余乙");
    }

    /** Search 2023/sumSearchThreeExportExcel: the persons of a three-table cell, with their report type. */
    @Test
    void a2023ThreeTableCellIsExported() throws Exception {
        // Each exported person carries the report type 年度集中报告.
        assertThat(cells(file(call(cell("/API/search/2023/sumSearchThreeExportExcel", "reportAll", "all")))))
            .contains("余甲", "余乙", "年度集中报告");
    }

    /** Search sumSearchFourExportExcel and its 2023 form: the houses with their price and the stocks, with the report type. */
    @Test
    void fourTableCellsAreExportedWithPriceAndReportType() throws Exception {
        // Each expected string is one exported house row. Nature 01 appears as the label 商品房, and
        // area 100.5 keeps its decimal.
        assertThat(cells(file(call(cell("/API/search/sumSearchFourExportExcel", "11", "02,all")))))
            .contains("北京一号 100.5 商品房  300 年度集中报告 ", "上海三号 60 商品房  150 年度集中报告 ");
        // Stock rows carry the stock name, quantity, market value and report type.
        assertThat(cells(file(call(cell("/API/search/2023/sumSearchFourExportExcel", "Stock", "all")))))
            .contains("平安银行 1000 12.5 年度集中报告 ", "万科A 500 8 年度集中报告 ");
    }

    /** NM getFbBusinessData: a person's shareholding and legal-person post merge with the post's period, a management post keeps its own; a bad year is refused. */
    @Test
    void theBusinessFeedbackForNmCarriesThePostPeriods() throws Exception {
        // Seeds year 2115: a shareholding and a legal-person post of the first name in one
        // business, and a management post of the second name in another. Each row points at its
        // name-list row through fid.
        jdbc.update("INSERT INTO t_check_name_list (id, year, name, target) VALUES ('nmR1', 2115, '余丙', '01'), ('nmR2', 2115, '余丁', '01')");
        jdbc.update("INSERT INTO t_check_fb_shareholder (id, fid, name, business_name, register_code, register_capital, personal_capital, check_type)"
            + " VALUES ('nmG1', 'nmR1', '余丙', '余某贸易', '110000211501', '100', '10', '0')");
        jdbc.update("INSERT INTO t_check_fb_legal_person (id, fid, name, business_name, register_code, start_date, check_type)"
            + " VALUES ('nmF1', 'nmR1', '余丙', '余某贸易', '110000211501', '2016-01-01', '0')");
        jdbc.update("INSERT INTO t_check_fb_manage (id, fid, name, business_name, register_code, position, start_date, check_type)"
            + " VALUES ('nmM1', 'nmR2', '余丁', '余某咨询', '110000211502', '监事', '2020-02-01', '0')");
        // A fresh temp folder for the unpacked answer, so no earlier run's data.txt is read.
        File dir = Files.createTempDirectory("nm").toFile();
        // The endpoint answers a quoted file name relative to the class path folder. The quotes
        // are stripped and the zip is unpacked with its password.
        CompressUtils.unzip(new File(dataPath(), answer(api("/API/transferDataToNM/getFbBusinessData").param("year", "2115")).replace("\"", ""))
            .getPath(), dir.getPath(), "<zip-password>");
        String data = Files.readString(new File(dir, "data.txt").toPath());
        // For the first name the shareholding and the legal-person post of the same business merge
        // into one entry: invest mold GD, isFR 是 and the post's start date.
        assertThat(JsonPath.<List<Map<String, Object>>>read(data, "$[?(@.name == '余丙')]"))
            .extracting(x -> x.get("investMold") + "/" + x.get("isFR") + "/" + x.get("startDateFR")).containsExactly("GD/是/2016-01-01");
        // The management post keeps its own position and start date.
        assertThat(JsonPath.<List<Map<String, Object>>>read(data, "$[?(@.name == '余丁')]"))
            .extracting(x -> x.get("position") + "/" + x.get("startDateGL")).containsExactly("监事/2020-02-01");
        // A year that is not a number must not be answered with success.
        assertThat(answer(api("/API/transferDataToNM/getFbBusinessData").param("year", "x"))).doesNotContain("\"status\":20");
    }

    // ---- timely reports

    private static final int D = 2112;
    /**
     * Cached package bytes. Static so that entering and exporting happen once per class run, in
     * whichever test first asks for the package.
     */
    private static byte[] dulyPackage;

    /** A person's annual report of the year entered in 006, copied to a timely report of June; answers the timely report's id. */
    private String entered(String name, String idCard, int year) throws Exception {
        // Adds an annual report of the year through the 006 endpoint. year + 1 is added as numbers
        // before the string is joined: 2112 gives 2113/01/15.
        ok(api("/API/iBasicinfo/addIBasicinfo").param("a0101", name).param("a0184", idCard).param("year", "" + year).param("reportType", "01")
            .param("reportDate", year + 1 + "/01/15").param("a0104", "1").param("workUnit", "余报单位").param("a0192", "局长").param("onJob", "1")
            .param("unitType", "1").param("a0501B", "6221").param("a0141", "01").param("rank", "1A").param("a0111A", "北京"));
        // Copies the report into a timely report dated 1 June of the year and answers the new id.
        // The id card must match one row of t_i_basicinfo, because one() takes a single value.
        return JsonPath.read(ok(api("/API/dulyBasicInfo/inputCopyInfo").param("id", one("SELECT id FROM t_i_basicinfo WHERE a0184 = ?", idCard))
            .param("reportDate", year + "-06-01").param("flag", "1")), "$.data.newId");
    }

    /** This unit's export of the timely reports of 2112: 余戊, whose wife took a post abroad, and 余己. */
    private byte[] dulyPackage() throws Exception {
        // The first call enters the two reports and a foreign-employment matter for the first
        // person's wife, then exports year D. Later calls return the cached bytes.
        if (dulyPackage == null) {
            String d = entered("余戊", "110101198011120001", D);
            entered("余己", "110101198011120002", D);
            // dataType 2 with relation 02 records the spouse's post abroad. That matter's heading
            // is what the roster test looks for.
            ok(api("/API/dulyEmploy/excuteEmploy").param("basicinfoId", d).param("dataType", "2").param("name", "戊妻").param("relation", "02")
                .param("region", "US").param("workUnit", "苹果公司").param("position", "工程师").param("changeDate", D + "/05/01")
                .param("employSituation", "1"));
            // The export must succeed, and its file is read whole into memory.
            dulyPackage = Files.readAllBytes(file(ok(api("/API/dulyReportExport/export").param("type", "0").param("year", "" + D))).toPath());
        }
        return dulyPackage;
    }

    private void receiveDuly(byte[] zzb) throws Exception {
        // Receiving takes two steps: checkImport stages the upload and answers its filePath, which
        // import then takes. The import must answer success.
        ok(api("/API/dulyReportImport/import").param("file", (String) JsonPath.read(call(upload("/API/dulyReportImport/checkImport", zzb)),
            "$.data.filePath")));
    }

    /** DulyReportImport batchImportCheck, batchImport: two units' packages are received in one batch; a file that is no package is refused. */
    @Test
    void timelyReportPackagesAreReceivedInOneBatch() throws Exception {
        // Two copies of the package are rewritten as different sub units, and a third file is not
        // a zip at all. The check sorts them into success and errors by file name.
        String checked = call(apiMultipart("/API/dulyReportImport/batchImportCheck",
            new MockMultipartFile("files", "b2.zzb", null, asUnit(dulyPackage(), "12380User", "112000002", "余下甲")),
            new MockMultipartFile("files", "b3.zzb", null, asUnit(dulyPackage(), "12380User", "112000003", "余下乙")),
            new MockMultipartFile("files", "bad.zzb", null, "no package".getBytes())));
        assertThat(JsonPath.<List<String>>read(checked, "$.data.success[*].name")).containsExactly("b2.zzb", "b3.zzb");
        assertThat(JsonPath.<List<String>>read(checked, "$.data.errors[*].name")).containsExactly("bad.zzb");
        // The success list from the check is sent back unchanged as the JSON body of batchImport,
        // and both entries must come back as successes.
        assertThat(JsonPath.<List<?>>read(ok(api("/API/dulyReportImport/batchImport").contentType(MediaType.APPLICATION_JSON)
            .content(JSON.toJSONString(JsonPath.read(checked, "$.data.success")))), "$.data.success")).hasSize(2);
        // Count and names in one string: 2 reports per unit times 2 units gives 4, followed by the
        // two upload unit names in unit-id order.
        assertThat(one("SELECT CONCAT(COUNT(*), GROUP_CONCAT(DISTINCT upload_unit_name ORDER BY unit_id)) FROM t_sta_duly_basicinfo "
            + "WHERE unit_id IN ('112000002', '112000003')")).isEqualTo("4余下甲,余下乙");
    }

    /** DulyReportImport checkImport, checkNewUnitId, importModifyUnitId: a package under the code of a unit received before is received under a new code. */
    @Test
    void aTimelyReportPackageUnderAClashingCodeIsReceivedUnderANewCode() throws Exception {
        // The new-code endpoints act only while the switch is on, so every step runs inside
        // withCodeChange.
        withCodeChange(() -> {
            receiveDuly(asUnit(dulyPackage(), "12380User", "112000006", "余下丙"));
            // The same code under another name: the check answers status 4 and names the unit
            // already stored under that code.
            String check = call(upload("/API/dulyReportImport/checkImport", asUnit(dulyPackage(), "12380User", "112000006", "余下丁")));
            assertThat(JsonPath.read(check, "$.data.statusCode") + "/" + JsonPath.read(check, "$.data.errorUnit[0].inDbUnitName")).isEqualTo("4/余下丙");
            // Asking for the own unit's code as the new code is refused with that message.
            assertThat(newCode("/API/dulyReportImport/checkNewUnitId", check, OWN)).isEqualTo("该机构代码为本单位机构代码");
            // The import goes ahead under 112000007 instead of the clashing code.
            ok(api("/API/dulyReportImport/importModifyUnitId").param("file", (String) JsonPath.read(check, "$.data.filePath"))
                .param("unitIdList", "[{\"unitId\":\"112000006\",\"newUnitId\":\"112000007\"}]"));
        });
        // Both reports land under the new code, with the second package's unit name.
        assertThat(one("SELECT CONCAT(COUNT(*), MAX(upload_unit_name)) FROM t_sta_duly_basicinfo WHERE unit_id = '112000007'")).isEqualTo("2余下丁");
    }

    /** DulyReportImport import: a package received again, one of whose report files is cut short, is refused and the reports received before stay. */
    @Test
    void aTimelyReportPackageWithACutShortFileLeavesTheReportsReceivedBefore() throws Exception {
        // Rewritten under a code of its own, so the counts below see only this package.
        byte[] pkg = asUnit(dulyPackage(), "12380User", "112000009", "余下己");
        receiveDuly(pkg);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // asUnit returns a plain zip, so ZipInputStream reads it without a password. Every entry
        // is copied unchanged, then an entry whose XML stops after its opening tags is added.
        try (ZipOutputStream z = new ZipOutputStream(out); ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pkg))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                z.putNextEntry(new ZipEntry(e.getName()));
                // transferTo copies only the current entry, because ZipInputStream reports end of
                // stream at each entry's end.
                in.transferTo(z);
            }
            z.putNextEntry(new ZipEntry("cut.oxx"));
            z.write("<reports><report>".getBytes(StandardCharsets.UTF_8));
        }
        String check = call(upload("/API/dulyReportImport/checkImport", out.toByteArray()));
        // Status 2 here: this unit's reports are already stored.
        assertThat((String) JsonPath.read(check, "$.data.statusCode")).isEqualTo("2");
        // The import is refused with 数据异常 because of the cut-short entry.
        assertThat(msg(api("/API/dulyReportImport/import").param("file", (String) JsonPath.read(check, "$.data.filePath")))).isEqualTo("数据异常");
        // The two reports received before are still there.
        assertThat(one("SELECT COUNT(*) FROM t_sta_duly_basicinfo WHERE unit_id = '112000009'")).isEqualTo("2");
        // Checking the first package again still answers 2, so the refused import removed nothing.
        assertThat((String) JsonPath.read(call(upload("/API/dulyReportImport/checkImport", pkg)), "$.data.statusCode")).isEqualTo("2");
    }

    /** DulyReportExport export4Gd: the received timely reports of a period on the roster, each with the heading of the matter changed; a missing date is refused. */
    @Test
    void theReceivedTimelyReportsAreRosteredWithTheMattersChanged() throws Exception {
        // Received under a code of its own before the roster is exported.
        receiveDuly(asUnit(dulyPackage(), "12380User", "112000008", "余下戊"));
        // The period runs from 1 January to 31 December of year D.
        String roster = cells(file(ok(api("/API/dulyReportExport/export4Gd").param("startDate", D + "-01-01").param("endDate", D + "-12-31"))));
        // The row holds the first person's id card and his report date of 1 June. The changed
        // matter's heading is written out in two columns, and the raw code a6 does not appear.
        assertThat(roster).contains("110101198011120001 " + D + "-06-01 ", " 6.国境外从业 6.国境外从业 ").doesNotContain(" a6 ");
        // Without endDate the export answers 参数错误.
        assertThat(msg(api("/API/dulyReportExport/export4Gd").param("startDate", D + "-01-01"))).isEqualTo("参数错误");
    }

    /** DulyReportExport export4Merge: the unit's timely reports entered in 006, which have no signed PDF, are all in the package. */
    @Test
    void theUnitsTimelyReportsAreExportedForMerging() throws Exception {
        // Both reports of 2116 are entered without a signed PDF, and msg must count both as
        // exported.
        entered("余庚", "110101198011160001", 2116);
        entered("余辛", "110101198011160002", 2116);
        String answer = ok(api("/API/dulyReportExport/export4Merge").param("year", "2116"));
        assertThat((String) JsonPath.read(answer, "$.msg")).isEqualTo("成功导出上报数据2条。");
        File dir = Files.createTempDirectory("m").toFile();
        // Unpacked with the password into a temp folder. The text of all .oxx files is joined, so
        // each name is found whichever file holds it.
        CompressUtils.unZip4j(file(answer), dir.getPath(), "12380User");
        StringBuilder oxx = new StringBuilder();
        for (File f : dir.listFiles((d, n) -> n.endsWith(".oxx"))) {
            oxx.append(Files.readString(f.toPath()));
        }
        assertThat(oxx).contains("a0101=\"余庚\"", "a0101=\"余辛\"");
    }

    /** DulyReportImport checkImport4Merge, import4Merge: a merge package lists the report still here, replaces it as chosen and adds the one deleted. */
    @Test
    void aMergePackageReplacesTheChosenReportAndAddsTheOther() throws Exception {
        entered("余壬", "110101198011210001", 2121);
        // The second report's id is kept so that it can be deleted after the export.
        String gone = entered("余癸", "110101198011210002", 2121);
        // The package is exported while both reports exist, then the second is deleted.
        byte[] pkg = Files.readAllBytes(file(ok(api("/API/dulyReportExport/export4Merge").param("year", "2121"))).toPath());
        ok(api("/API/dulyReport/deleteDulyReport").param("id", gone));
        // The merge check lists as existing only the report still stored.
        String check = ok(apiMultipart("/API/dulyReportImport/checkImport4Merge", new MockMultipartFile("file", "m.zzb", null, pkg)));
        assertThat(JsonPath.<List<String>>read(check, "$.data.exists[*].basicInfo.a0101")).containsExactly("余壬");
        // import4Merge takes the staged temp name and the ids to replace. The first report's old
        // id is chosen, and the deleted report is added back.
        ok(api("/API/dulyReportImport/import4Merge").param("temp", (String) JsonPath.read(check, "$.data.temp"))
            .param("ids", (String) JsonPath.read(check, "$.data.exists[0].basicInfo.oldId")));
        // Both names exist again for 2121, ordered by id card.
        assertThat(one("SELECT GROUP_CONCAT(a0101 ORDER BY a0184) FROM t_i_duly_basicinfo WHERE year = 2121")).isEqualTo("余壬,余癸");
    }

    // ---- emigrated-family records

    private static final int F = 2113;
    /**
     * Cached export of year F, built on first use, static for the same reason as the timely
     * package.
     */
    private static byte[] familyPackage;

    /** An emigrated-family record of the year entered in 006: the reporter and his wife, moved abroad. */
    private void family(String name, String idCard, int year) throws Exception {
        // Adds a record with one relation, a spouse named after the reporter plus 妻, moved to 美国
        // by taking foreign nationality. The relations go in as one JSON string parameter.
        ok(api("/API/iFamilyMember/insertIFamilyMember").param("reporterName", name).param("reporterIdcardNo", idCard).param("fyear", "" + year)
            .param("year", "" + year).param("unit", "余家单位").param("unitZw", "局长").param("nakedNow", "1").param("emigrateType", "1")
            .param("stateCode", "3").param("state", "已维护").param("relationPojoString", "[{\"relation\":\"配偶\",\"relationCode\":\"02\","
                + "\"fmlymnbrName\":\"" + name + "妻\",\"moveCntry\":\"美国\",\"moveType\":\"加入外国国籍\",\"moveTypeCode\":\"1\"}]"));
    }

    /** This unit's export of the emigrated-family records of the year. */
    private byte[] familyExport(int year) throws Exception {
        // Export of typeNum 0 for the year, which must succeed, read whole into bytes.
        return Files.readAllBytes(file(ok(api("/API/iFamilyMemberUpload/exportByYear").param("typeNum", "0").param("year", "" + year))).toPath());
    }

    /** The export of 2113: 余子 and 余丑. */
    private byte[] familyPackage() throws Exception {
        // The first call enters two records of F and exports them. Later calls return the cached
        // bytes.
        if (familyPackage == null) {
            family("余子", "110101198011130001", F);
            family("余丑", "110101198011130002", F);
            familyPackage = familyExport(F);
        }
        return familyPackage;
    }

    private String checkFamily(byte[] zzb) throws Exception {
        // type 1 is sent to both the check and the import of these packages.
        return call(upload("/API/iFamilyMemberUpload/importCheckStaData", zzb).param("type", "1"));
    }

    private void receiveFamily(byte[] zzb) throws Exception {
        // The check stages the upload, and import takes the filePath it answers.
        ok(api("/API/iFamilyMemberUpload/importStaData").param("type", "1").param("file", (String) JsonPath.read(checkFamily(zzb), "$.data.filePath")));
    }

    /** IFamilyMemberUpload importCheckStaData, checkNewUnitId, importStaDataModifyUnitId: a package under a code received before is received under a new code. */
    @Test
    void aFamilyPackageUnderAClashingCodeIsReceivedUnderANewCode() throws Exception {
        withCodeChange(() -> {
            // The first unit receives the package under code 113000002 before the clash is
            // checked.
            receiveFamily(asUnit(familyPackage(), "12380User", "113000002", "余家甲"));
            String check = checkFamily(asUnit(familyPackage(), "12380User", "113000002", "余家丙"));
            // statusCode is compared through its string form, so a number 4 and a string "4" both
            // pass.
            assertThat((Object) JsonPath.read(check, "$.data.statusCode")).hasToString("4");
            // Asking for the own unit's code as the new code is refused with that message.
            assertThat(newCode("/API/iFamilyMemberUpload/checkNewUnitId", check, OWN)).isEqualTo("该机构代码为本单位机构代码");
            ok(api("/API/iFamilyMemberUpload/importStaDataModifyUnitId").param("file", (String) JsonPath.read(check, "$.data.filePath"))
                .param("type", "1").param("unitIdList", "[{\"unitId\":\"113000002\",\"newUnitId\":\"113000003\"}]"));
        });
        // Two records per package times two packages gives 4, then both unit names in
        // upload-unit-id order.
        assertThat(one("SELECT CONCAT(COUNT(*), GROUP_CONCAT(DISTINCT upload_unit_name ORDER BY upload_unit_id)) FROM t_i_family_member_upload "
            + "WHERE upload_unit_id IN ('113000002', '113000003')")).isEqualTo("4余家甲,余家丙");
    }

    /** IFamilyMemberUpload getPageIFamilyMemberUpload: the received records of the chosen unit only, or of all units below, by reporter name. */
    @Test
    void theReceivedFamilyRecordsAreListedByUnitAndName() throws Exception {
        // Two sub units receive the same two records.
        receiveFamily(asUnit(familyPackage(), "12380User", "113000004", "余家丁"));
        receiveFamily(asUnit(familyPackage(), "12380User", "113000005", "余家戊"));
        MockHttpServletRequestBuilder list = api("/API/iFamilyMemberUpload/getPageIFamilyMemberUpload").param("year", "" + F)
            .param("inclSubFlg", "1").param("versions", "05").param("page", "1").param("rows", "50");
        // Filtered to one unit's code, only that unit's two records are listed.
        assertThat(JsonPath.<List<String>>read(call(list.param("orgIds", "113000005")), "$.data[*].uploadUnitName")).containsExactly("余家戊", "余家戊");
        // From the own unit with inclSubFlg 1 and reporter name 余子, records of both units below it
        // are found.
        assertThat(JsonPath.<List<String>>read(call(api("/API/iFamilyMemberUpload/getPageIFamilyMemberUpload").param("year", "" + F)
            .param("orgIds", OWN).param("inclSubFlg", "1").param("reporterName", "余子").param("page", "1").param("rows", "50")),
            "$.data[*].uploadUnitName")).contains("余家丁", "余家戊");
    }

    /** IFamilyMemberUpload getIFamilyMemberUploadById: a received record with its family members; an unknown id is refused. */
    @Test
    void aReceivedFamilyRecordIsViewedWithItsMembers() throws Exception {
        receiveFamily(asUnit(familyPackage(), "12380User", "113000006", "余家己"));
        // The record id is looked up by unit and reporter name, one row only.
        String viewed = ok(api("/API/iFamilyMemberUpload/getIFamilyMemberUploadById").param("id",
            one("SELECT id FROM t_i_family_member_upload WHERE upload_unit_id = '113000006' AND reporter_name = '余丑'")));
        // Unit name, first member's name and country are checked in one concatenated string.
        assertThat(JsonPath.<String>read(viewed, "$.data.uploadUnitName") + JsonPath.read(viewed, "$.data.relationPojoList[0].fmlymnbrName")
            + JsonPath.read(viewed, "$.data.relationPojoList[0].moveCntry")).isEqualTo("余家己余丑妻美国");
        // An unknown id must not be answered with success.
        assertThat(answer(api("/API/iFamilyMemberUpload/getIFamilyMemberUploadById").param("id", "nosuch"))).doesNotContain("\"status\":20");
    }

    /** IFamilyMemberUpload getUnitCount, exporUnitUploadInfoByYear: the units that sent the year's records, counted and exported; an unknown module is refused. */
    @Test
    void theReportingFamilyUnitsAreCountedAndExported() throws Exception {
        // One record of 2122 is exported once and received by two units.
        family("余寅", "110101198011220001", 2122);
        byte[] pkg = familyExport(2122);
        receiveFamily(asUnit(pkg, "12380User", "122000002", "余报甲"));
        receiveFamily(asUnit(pkg, "12380User", "122000003", "余报乙"));
        assertThat((Integer) JsonPath.read(ok(api("/API/iFamilyMemberUpload/getUnitCount").param("year", "2121")), "$.data")).isEqualTo(2);
        // Each unit's row in the export reads 已上报.
        assertThat(cells(file(ok(api("/API/iFamilyMemberUpload/exporUnitUploadInfoByYear").param("startYear", "2014").param("endYear", "2122")
            .param("year", "2122").param("moduleType", "1"))))).contains("余报甲 已上报", "余报乙 已上报");
        // Module type 9 is refused with 参数不正确.
        assertThat(msg(api("/API/iFamilyMemberUpload/exporUnitUploadInfoByYear").param("year", "2122").param("moduleType", "9"))).isEqualTo("参数不正确");
    }

    // ---- 010

    /** The year's reports of two persons, the first with two unsold houses and the second with one. */
    private void reportsWithHouses(int year, String first, String second) {
        // Each report's id and name are the given name. The id card is a fixed prefix followed by
        // the year, so the first person of 2123 gets 110101196101012123, the card that result()
        // uses for him.
        jdbc.update("INSERT INTO t_i_basicinfo(id, report_date, a0184, a0101, year, work_unit, a0192, a0501B, report_type, create_date) VALUES "
            + "(?, ?, ?, ?, ?, '余验单位', '处长', '6211', '01', NOW()), (?, ?, ?, ?, ?, '余验单位', '科长', '6212', '01', NOW())",
            first, year + "-03-01", "11010119610101" + year, first, year, second, year + "-03-01", "11010119620202" + year, second, year);
        // Three houses with sale_id 0: two of the first person and one of the second, so a
        // threshold of 2 screens only the first.
        jdbc.update("INSERT INTO t_i_house(id, basicinfo_id, address, area, nature, sale_id, trade_price) VALUES (?, ?, '北京', 200, '01', '0', 100), "
            + "(?, ?, '上海', 300, '01', '0', 100), (?, ?, '天津', 90, '01', '0', 100)", first + "h1", first, first + "h2", first, second + "h1", second);
    }

    /** Runs the job under the second filter settings, screening by condition 2 (N houses or more), then puts the seeded settings back. */
    private void withHouses(String n, Job job) throws Exception {
        // The whole row is saved first, so that finally can write back every column the update may
        // touch.
        Map<String, Object> seeded = jdbc.queryForMap("SELECT * FROM t_validation_config WHERE id = '2'");
        try {
            // conditionStr 2 screens by house count alone, condition2 sets N, and condition1_1
            // carries quotas by code.
            ok(api("/API/config/updateValidationConfigInfo").param("id", "2").param("dataCalling", "0").param("conditionStr", "2")
                .param("condition2", n).param("condition1_1", "{\"6241\":\"130\",\"6242\":\"130\"}"));
            job.run();
        } finally {
            // Restores six columns, change_flag and selected included, even when the job throws.
            jdbc.update("UPDATE t_validation_config SET condition1_1 = ?, condition2 = ?, condition_str = ?, change_flag = ?, selected = ?, "
                + "data_calling = ? WHERE id = '2'", seeded.get("condition1_1"), seeded.get("condition2"), seeded.get("condition_str"),
                seeded.get("change_flag"), seeded.get("selected"), seeded.get("data_calling"));
        }
    }

    /** ValidationStore calculate, showValidationStore: the screened persons of the year with their situation; no check type is refused. */
    @Test
    void theScreenedPersonsOfTheYearAreShown() throws Exception {
        reportsWithHouses(2114, "余验甲", "余验乙");
        withHouses("2", () -> {
            // Screening runs for the year under the temporary settings.
            ok(api("/API/validationStore/calculate").param("checkType", "2").param("year", "2114"));
            String shown = call(api("/API/validationStore/showValidationStore").param("checkType", "2").param("year", "2114")
                .param("batchId", "2114").param("page", "1").param("rows", "10"));
            // With N = 2 only the first person is screened. One string checks his name, a count of
            // 1, the situation text with 2 houses, and the condition label 情形2.
            assertThat(JsonPath.<String>read(shown, "$.data[0].a0101") + JsonPath.read(shown, "$.count") + JsonPath.read(shown, "$.data[0].specificInfo")
                + JsonPath.read(shown, "$.data[0].conditionString")).startsWith("余验甲1该报告人总房产2套。").contains("情形2");
        });
        // Without checkType the show call is refused.
        assertThat(answer(api("/API/validationStore/showValidationStore").param("year", "2114"))).doesNotContain("\"status\":20");
    }

    /** ValidationStore checkHis: a screened person is warned of only once he has a result of the verification year. */
    @Test
    void aScreenedPersonAlreadyVerifiedThisYearIsWarnedOf() throws Exception {
        reportsWithHouses(2123, "余史甲", "余史乙");
        // Screens the first person of 2123 with N = 2 and keeps the settings only for that call.
        withHouses("2", () -> ok(api("/API/validationStore/calculate").param("checkType", "2").param("year", "2123")));
        MockHttpServletRequestBuilder his = api("/API/validationStore/checkHis").param("checkedIds",
            one("SELECT id FROM t_validation_store WHERE a0101 = '余史甲'"));
        // No result yet, so checkHis warns of nobody. The same builder is sent again after the
        // result is added.
        assertThat(JsonPath.<List<String>>read(ok(his), "$.data")).isEmpty();
        // A 2124 verification result under the card reportsWithHouses gave him: 11010119610101 +
        // 2123.
        result("余史甲", "110101196101012123", 2124);
        assertThat(JsonPath.<List<String>>read(ok(his), "$.data")).containsExactly("余史甲在2124年已查核验证（情形2）");
    }

    /** CandidateCrud automaticAddForCheck: once the settings are changed, an automatic add warns that it clears this year's automatic adds. */
    @Test
    void anAutomaticAddWarnsOnceTheSettingsChanged() throws Exception {
        // An automatic candidate (add_type 1) of the current calendar year, which an automatic add
        // would clear.
        jdbc.update("INSERT INTO t_validation_candidate(id, add_type, check_type, verification_year, unit_id, a0101, data_calling, create_date) "
            + "VALUES ('vrAuto', 1, 2, ?, '000000001', '余自', '0', NOW())", LocalDate.now().getYear());
        try {
            withHouses("3", () -> {
                // With change_flag 0 the settings count as unchanged, and the automatic add
                // answers no warning.
                jdbc.update("UPDATE t_validation_config SET change_flag = 0 WHERE id = '2'");
                assertThat((String) JsonPath.read(ok(api("/API/candidate/automaticAddForCheck")), "$.data")).isEmpty();
                // Changing condition2 from 3 to 4 through the endpoint makes the next automatic
                // add warn 参数有变动.
                ok(api("/API/config/updateValidationConfigInfo").param("id", "2").param("dataCalling", "0").param("conditionStr", "2").param("condition2", "4")
                    .param("condition1_1", "{\"6241\":\"130\",\"6242\":\"130\"}"));
                assertThat((String) JsonPath.read(ok(api("/API/candidate/automaticAddForCheck")), "$.data")).contains("参数有变动");
            });
        } finally {
            // The seeded candidate is removed even when a check fails. withHouses puts the
            // settings back.
            jdbc.update("DELETE FROM t_validation_candidate WHERE id = 'vrAuto'");
        }
    }

    /** CandidateCrud detectData: automatic add asks whether to preprocess again when data preprocessed under the set data calling exists. */
    @Test
    void automaticAddAsksWhetherToPreprocessAgain() throws Exception {
        // With the table emptied, detectData answers 0.
        jdbc.update("DELETE FROM t_validation_manual");
        assertThat((Integer) JsonPath.read(ok(api("/API/candidate/detectData")), "$.data")).isZero();
        // The inserted row copies data_calling from settings row 2, so it matches the set data
        // calling. The answer is then 1, with a message naming the preprocessed data.
        jdbc.update("INSERT INTO t_validation_manual(id, check_type, basicinfo_id, a0101, year, data_calling) SELECT 'vrPre', '2', 'vrPreB', '余预',"
            + " 2124, data_calling FROM t_validation_config WHERE id = '2'");
        String asked = ok(api("/API/candidate/detectData"));
        assertThat(JsonPath.<Integer>read(asked, "$.data") + JsonPath.<String>read(asked, "$.msg")).startsWith("1系统已对").contains("的源数据进行过预处理");
        // A data_calling that no longer matches the setting gives -1.
        jdbc.update("UPDATE t_validation_manual SET data_calling = 'x' WHERE id = 'vrPre'");
        assertThat((Integer) JsonPath.read(ok(api("/API/candidate/detectData")), "$.data")).isEqualTo(-1);
        jdbc.update("DELETE FROM t_validation_manual WHERE id = 'vrPre'");
    }

    /** CandidateCrud addCheckSchemeKey, getKeyPersonList, rollKey: a candidate and his wife go on a new key-check scheme. */
    @Test
    void aCandidateIsRolledToAKeyCheck() throws Exception {
        // An annual report of 2125, then a spouse with relation 02 tied to it by basicinfoId.
        ok(api("/API/iBasicinfo/addIBasicinfo").param("a0101", "余转").param("a0184", "110101198011250001").param("year", "2125").param("reportType", "01")
            .param("reportDate", "2126/01/15").param("a0104", "1").param("workUnit", "余转单位").param("a0192", "局长"));
        String b = one("SELECT id FROM t_i_basicinfo WHERE a0184 = '110101198011250001'");
        ok(api("/API/iSpouse/addISpouse").param("basicinfoId", b).param("relation", "02").param("name", "余转妻").param("sex", "2")
            .param("cardType", "01").param("idCard", "110101198111250002").param("liveToge", "1"));
        ok(api("/API/iSpouse/getPageISpouse").param("basicinfoId", b).param("page", "1").param("rows", "10"));
        // A candidate tied to the report, not rolled out (roll_out 0), of check type 2 for
        // verification year 2126.
        jdbc.update("INSERT INTO t_validation_candidate(id, add_type, check_type, verification_year, unit_id, roll_out, basicinfo_id, a0101, a0184, "
            + "year, data_calling, condition_str, intact_flag, create_date) VALUES ('vrKey', 2, 2, 2126, '000000001', '0', ?, '余转', "
            + "'110101198011250001', 2125, '0', '2', 1, NOW())", b);
        // Creates the key-check scheme and keeps its id from $.data.
        String scheme = ok(api("/API/candidate/addCheckSchemeKey").param("keyCheckType", "01").param("keyCheckDate", "2126/11/10")
            .param("number", "K212601").param("year", "2126"), "$.data");
        // The key-person list of the candidate holds both his card and his wife's.
        List<String> cards = JsonPath.read(ok(api("/API/candidate/getKeyPersonList").param("ids", "vrKey").param("keyCheckDate", "2126-11-10")),
            "$.data[*].checkNameList[*].idCard");
        assertThat(cards).containsExactlyInAnyOrder("110101198011250001", "110101198111250002");
        StringBuilder people = new StringBuilder();
        // Builds the peopleInfo JSON array by hand: "[" before the first entry, "," before each
        // later one, and "]" appended at the call. There is one entry per card, with current and
        // former region.
        for (String card : cards) {
            people.append(people.length() == 0 ? "[" : ",").append("{\"idCards\":\"").append(card).append("\",\"regionNow\":\"北京市\",\"regionEver\":\"北京市\"}");
        }
        ok(api("/API/candidate/rollKey").param("schemeKeyId", scheme).param("ids", "vrKey").param("checkType", "01")
            .param("optionMapStr", "{\"isHouse\":\"1\",\"isBusiness\":\"1\"}").param("peopleInfo", people + "]"));
        // Both go on the scheme's name list, the candidate as target 01 and his wife as 02.
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(name, target) ORDER BY target) FROM t_check_name_list_key WHERE scheme_key_id = ?", scheme))
            .isEqualTo("余转01,余转妻02");
        // After rolling, the candidate's check_type is 1.
        assertThat(one("SELECT check_type FROM t_validation_candidate WHERE id = 'vrKey'")).isEqualTo("1");
    }

    /** ValidationStore revertStore: a check batch's screening is withdrawn only once its feedback is, the rest of the batch kept. */
    @Test
    void aCheckBatchsScreeningIsWithdrawnOnlyOnceItsFeedbackIs() throws Exception {
        // One batch with store rows of check types 0 and 2, and feedback 1 recorded on the batch
        // for type 0.
        jdbc.update("INSERT INTO t_validation_store(id, batch_id, check_type, a0101) VALUES ('vrS0', 'vrBatch', '0', '余撤甲'), "
            + "('vrS2', 'vrBatch', '2', '余撤乙')");
        jdbc.update("INSERT INTO t_check_feedback(id, fid, type, feedback) VALUES ('vrFb', 'vrBatch', '0', '1')");
        MockHttpServletRequestBuilder revert = api("/API/validationStore/revertStore").param("batchId", "vrBatch").param("checkType", "0");
        // While the feedback is 1 the revert keeps both rows.
        ok(revert);
        assertThat(one("SELECT GROUP_CONCAT(id ORDER BY id) FROM t_validation_store WHERE batch_id = 'vrBatch'")).isEqualTo("vrS0,vrS2");
        jdbc.update("UPDATE t_check_feedback SET feedback = '0' WHERE id = 'vrFb'");
        // With the feedback set to 0 the same revert removes the type-0 row only, and the type-2
        // row stays.
        ok(revert);
        assertThat(one("SELECT GROUP_CONCAT(id ORDER BY id) FROM t_validation_store WHERE batch_id = 'vrBatch'")).isEqualTo("vrS2");
    }

    /**
     * Every problem and handling flag the add endpoint takes. result sends each of them as 0.
     */
    private static final String[] FLAGS = {"flffmczwt", "zfcfmczwt", "yxcsfcfmczwt", "gpjjhtzxbxfnczwt", "jsbqyfmczwt", "jwckhtzfmczwt",
        "ndzjbhfmczwt", "houseAreaProblem", "familyPropertyProblem", "zzclPpjy", "zzclZlzzjc", "zzclXqgz", "zzclTb", "zzclJm", "zzclQxkcdxzg",
        "zzclQxzgKcdx", "zzclQxzgYxnqgbrx", "zzclZhsyhwzrx", "zzclTzjc", "zzclDlgw", "zzclGrzj", "zzclGrfldzwhzj", "zzclYjcz", "zzclZlcz",
        "zzclMz", "zzclJz", "jlcfJg", "jlcfYzjg", "jlcfCxdnzw", "jlcfLdck", "jlcfKcdj", "zwcfWarning", "zwcfJg", "zwcfJdg", "zwcfJj", "zwcfCz",
        "zwcfKc", "transferFlag", "haveOther"};

    /** A result of the verification year, of situation 2 and with no problem. */
    private void result(String name, String idCard, int year) throws Exception {
        // The report year is one less than the verification year, so 2124 gives 2123. The result
        // is of situation 2, conditionStr 2, with noProblem 1.
        MockHttpServletRequestBuilder add = api("/API/validationResult/addValidationResult").param("a0101", name).param("a0184", idCard)
            .param("year", "" + (year - 1)).param("verificationYear", "" + year).param("verificationDate", year + "/06/01").param("dataCalling", "0")
            .param("checkType", "2").param("cresult", "1").param("conditionStr", "2").param("unitPosition", "余果单位局长").param("a0501b", "6221")
            .param("noProblem", "1");
        for (String flag : FLAGS) {
            add.param(flag, "0");
        }
        // The add must answer success.
        ok(add);
    }

    /** A result of the verification year and this unit's export of the year's results. */
    private byte[] resultPackage(String name, String idCard, int year) throws Exception {
        result(name, idCard, year);
        // file() reads $.data.filePath of the export answer, relative to the class path folder.
        return Files.readAllBytes(file(api("/API/resultUpload/exportByYear").param("year", "" + year).param("typeNum", "0"), "filePath").toPath());
    }

    private String checkResults(byte[] zzb) throws Exception {
        // Sent as a multipart part named file.
        return call(apiMultipart("/API/resultUpload/checkImportFile", new MockMultipartFile("file", "r.zzb", null, zzb)));
    }

    /** UploadAndReceive checkImportFile, checkNewUnitId, importResultDataModifyUnitId: a result package under a code received before is received under a new code. */
    @Test
    void aResultPackageUnderAClashingCodeIsReceivedUnderANewCode() throws Exception {
        // The result is added and exported once, then rewritten for each sending unit.
        byte[] pkg = resultPackage("余果", "110101198011270001", 2127);
        withCodeChange(() -> {
            // The first unit's package is received under 127000002.
            ok(api("/API/resultUpload/importResultData").param("filePath", (String) JsonPath.read(
                checkResults(asUnit(pkg, "<zip-password>", "127000002", "余果甲")), "$.data.filePath")));
            String check = checkResults(asUnit(pkg, "<zip-password>", "127000002", "余果丙"));
            // A second package under the same code answers status 4 and names the stored unit.
            assertThat(JsonPath.read(check, "$.data.statusCode") + "/" + JsonPath.read(check, "$.data.errorUnit[0].inDbUnitName")).isEqualTo("4/余果甲");
            assertThat(newCode("/API/resultUpload/checkNewUnitId", check, OWN)).isEqualTo("该机构代码为本单位机构代码");
            // The second package is received under 127000003 instead.
            ok(api("/API/resultUpload/importResultDataModifyUnitId").param("filePath", (String) JsonPath.read(check, "$.data.filePath"))
                .param("unitIdList", "[{\"unitId\":\"127000002\",\"newUnitId\":\"127000003\"}]"));
        });
        // One result row per code, each with its own unit name. The import-unit table lists both
        // units as well.
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(a0101, upload_unit_id, upload_unit_name) ORDER BY upload_unit_id) FROM t_validation_result_upload "
            + "WHERE verification_year = 2127")).isEqualTo("余果127000002余果甲,余果127000003余果丙");
        assertThat(one("SELECT GROUP_CONCAT(CONCAT(unitid, unitname) ORDER BY unitid) FROM t_validation_import_unit WHERE year = 2127"))
            .isEqualTo("127000002余果甲,127000003余果丙");
    }

    /** UploadAndReceive exportValUpload: the received results behind a statistics cell, under headings written out. */
    @Test
    void theReceivedResultsBehindACellAreExportedUnderTitledColumns() throws Exception {
        // A result of 2128 is exported and received before the cell export.
        ok(api("/API/resultUpload/importResultData").param("filePath", (String) JsonPath.read(
            checkResults(resultPackage("余出", "110101198011280001", 2128)), "$.data.filePath")));
        String sheet = cells(file(ok(api("/API/resultUpload/exportValUpload").param("year", "2128").param("typeNum", "1").param("unitIds", OWN)
            .param("unitName", "本单位").param("conditionField", "合计").param("checkKey", "total"))));
        // Flag columns appear under written headings, such as 批评教育 and 警告, and none of the raw
        // flag names does.
        assertThat(sheet).contains("余出 110101198011280001 余果单位局长", "组织处理 批评教育 责令作出检查", "纪律处分 警告", "政务处分 警告 记过")
            .doesNotContain("zzclPpjy", "jlcfJg", "zwcfWarning");
    }

    /** validationImporunit getUnitTree, getPageValidationImporunit, getUnitCount: the received units under the own unit; no year is refused. */
    @Test
    void theReceivedUnitsScreenShowsTheUnitsOfTheYear() throws Exception {
        for (String[] u : new String[][] {{"1", "余树甲"}, {"2", "余树乙"}}) {
            // Unit id is 12900000 plus the sub code, as in 129000001, and dParentAll lists the own
            // unit, then the unit.
            ok(api("/API/validationImporunit/addValidationImporunit").param("year", "2129").param("unitId", "12900000" + u[0])
                .param("unitCode", "12900000").param("unitCodeSub", u[0]).param("unitName", u[1]).param("parentCode", "00000000")
                .param("parentCodeSub", "1").param("version", "05").param("dParentAll", OWN + ",12900000" + u[0] + ","));
        }
        String tree = ok(api("/API/validationImporunit/getUnitTree").param("year", "2129"));
        // The tree's top holds the own unit alone, marked as having children.
        assertThat(JsonPath.<List<Object>>read(tree, "$.data[*].unitId")).containsExactly(OWN);
        assertThat(JsonPath.<List<Object>>read(tree, "$.data[*].childs")).containsExactly(true);
        assertThat(JsonPath.<List<String>>read(ok(api("/API/validationImporunit/getPageValidationImporunit").param("year", "2129").param("page", "1")
            .param("rows", "10")), "$.data[*].unitName")).containsExactlyInAnyOrder("余树甲", "余树乙");
        assertThat((Integer) JsonPath.read(ok(api("/API/validationImporunit/getUnitCount").param("year", "2129")), "$.data")).isEqualTo(2);
        // Without a year the tree call is refused.
        assertThat(answer(api("/API/validationImporunit/getUnitTree"))).doesNotContain("\"status\":20");
    }

    /** ValidationConfig updateValidationConfigAfterLogin: after login the policy-house quotas of 6242 and 6243 follow 6241. */
    @Test
    void afterLoginTheQuotasOf6242And6243Follow6241() throws Exception {
        String seeded = one("SELECT condition1_1 FROM t_validation_config WHERE id = '2'");
        // Only 6241 is set before login, and the saved value is written back in finally.
        jdbc.update("UPDATE t_validation_config SET condition1_1 = '{\"6241\":\"120\"}' WHERE id = '2'");
        try {
            ok(api("/API/config/updateValidationConfigAfterLogin"));
            // 6242 and 6243 take the value of 6241, 120 each.
            assertThat(one("SELECT condition1_1 FROM t_validation_config WHERE id = '2'")).isEqualTo("{\"6241\":\"120\",\"6242\":\"120\",\"6243\":\"120\"}");
        } finally {
            jdbc.update("UPDATE t_validation_config SET condition1_1 = ? WHERE id = '2'", seeded);
        }
    }

    // ---- helpers

    private interface Job {
        /**
         * A job that may throw checked exceptions, so lambdas can call the endpoints.
         */
        void run() throws Exception;
    }

    /** The answer, which must be a success. */
    private String ok(MockHttpServletRequestBuilder request) throws Exception {
        // Fails the test unless the answer carries status 20.
        String answer = call(request);
        assertThat(answer).contains("\"status\":20");
        return answer;
    }

    private <T> T ok(MockHttpServletRequestBuilder request, String jsonPath) throws Exception {
        // T is fixed by the caller's assignment or an explicit type witness, and the JSONPath is
        // read from a successful answer.
        return JsonPath.read(ok(request), jsonPath);
    }

    private File file(MockHttpServletRequestBuilder request, String key) throws Exception {
        // key names a field under $.data that holds a path relative to the class path folder.
        return new File(dataPath(), this.<String>ok(request, "$.data." + key));
    }

    private String msg(MockHttpServletRequestBuilder request) throws Exception {
        // Reads msg without checking status, so refused calls can be inspected.
        return JsonPath.read(call(request), "$.msg");
    }

    private String one(String sql, Object... args) {
        // queryForObject throws when the query finds no row or more than one, so each query must
        // match exactly one.
        return jdbc.queryForObject(sql, String.class, args);
    }

    private static String dataPath() {
        return PathUtils.getDecodedClassPath();
    }

    /** Runs the job with the switch on that lets a receiver give a clashing unit a new code (no seed row, no handler sets it). */
    private void withCodeChange(Job job) throws Exception {
        // Inserts the switch row, and finally deletes it so that later tests run with the switch
        // off.
        jdbc.update("INSERT INTO t_sys_config (id, conf_type, conf_name, conf_value, create_date) VALUES ('vrCode', 'STATISTICS_UNITID_MODIFY', "
            + "'统计机构代码修改', '1', NOW())");
        try {
            job.run();
        } finally {
            jdbc.update("DELETE FROM t_sys_config WHERE id = 'vrCode'");
        }
    }

    /** The message the check of a new code for the checked package's unit answers. */
    private String newCode(String path, String check, String code) throws Exception {
        // unitIdList pairs the first package unit with the asked code. The package units go as
        // JSON, and the year is turned into text whether it comes back as a number or a string.
        // Answers the first message.
        return JsonPath.read(call(api(path).param("unitIdList", "[{\"unitId\":\"" + JsonPath.read(check, "$.data.packageUnits[0].unitId")
            + "\",\"newUnitId\":\"" + code + "\"}]").param("packageList", JSON.toJSONString(JsonPath.read(check, "$.data.packageUnits")))
            .param("year", String.valueOf((Object) JsonPath.read(check, "$.data.year")))), "$.data[0].message");
    }

    /**
     * A package this unit exported (zipped with the password), as sub unit UNIT named NAME sends it: its unit in the heads and the unit
     * information, its records under ids of their own, as another unit's records have.
     */
    private static byte[] asUnit(byte[] zzb, String password, String unit, String name) throws Exception {
        // The bytes are written to a temp file and unpacked with the given password into a temp
        // folder.
        File zip = File.createTempFile("pkg", ".zzb");
        File dir = Files.createTempDirectory("pkg").toFile();
        Files.write(zip.toPath(), zzb);
        CompressUtils.unZip4j(zip, dir.getPath(), password);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            // Only plain files at the top level of the package are rewritten, each read as text.
            for (File f : dir.listFiles(File::isFile)) {
                // Replaces code 000000001 in unit-id attributes and in id attributes holding that
                // value, and replaces every unit-name attribute. It splits the code pair
                // 00000000/1 into the first eight digits and the rest, so 112000002 gives 11200000
                // and 2, and it rewrites dParentAll.
                String t = Files.readString(f.toPath())
                    .replaceAll("\\b(uploadUnitId|unitId|unitid|unitIds|id)=\"000000001\"", "$1=\"" + unit + "\"")
                    .replaceAll("\\b(uploadUnitName|unitName|unitname)=\"[^\"]*\"", "$1=\"" + name + "\"")
                    .replaceAll("\\b(unitCode|unitcode)=\"00000000\" (unitCodeSub|unitcodesub)=\"1\"",
                        "$1=\"" + unit.substring(0, 8) + "\" $2=\"" + unit.substring(8) + "\"")
                    .replace("dParentAll=\"000000001,\"", "dParentAll=\"" + unit + ",\"");
                // Every id-like value of 16 or more hex digits gets the name's hash in hex
                // appended. Packages for different names thus carry different record ids, while
                // links such as basicinfoId to id still match each other.
                t = Pattern.compile("\\b(id|stfId|basicinfoId|spouseId)=\"([0-9a-f]{16,})\"").matcher(t)
                    .replaceAll(m -> m.group(1) + "=\"" + m.group(2) + Integer.toHexString(name.hashCode()) + "\"");
                // Each entry is written back under its own name, without a password.
                z.putNextEntry(new ZipEntry(f.getName()));
                z.write(t.getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toByteArray();
    }
}
