/*
 * Integration tests for the settings behind the entry screens, driving the HTTP endpoints through
 * the inherited helpers and checking the JSON answers and the database tables directly. A run
 * mark, RUN, and a year, YEAR, are computed once from the clock and appended to codes, names, id
 * cards and years, so that repeated runs on one database meet fresh rows. Files returned by export
 * endpoints are read back with text(), which tries a workbook first, then a zip, then the raw
 * bytes. Some exported packages are sent back through upload() to an import endpoint to show that
 * a deleted row is restored. The tests expect a status of 40 for refused input and 20 for a
 * successful upload.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The settings the entry screens rest on (006): attribution units, exchange rates, internal ranks, filter
 * templates, work units and their files, scan paths, report originals and received-person records.
 */
class EntrySetupJobsTest extends JobsTestBase {

    /**
     * A mark and years of this run, so that a run again on the same database meets none of its earlier inputs; the years
     * (up to YEAR + 10) stay between 2300 and 2999, where no other test class has any.
     */
    private static final long SECONDS = System.currentTimeMillis() / 1000;
    /**
     * Seconds modulo 100000, without zero padding, so the mark has up to five digits; e.g. SECONDS
     * 1700000123 gives "123".
     */
    private static final String RUN = String.valueOf(SECONDS % 100000);
    /**
     * SECONDS % 340 lies in 0..339 and is doubled, so YEAR is an even year from 2300 to 2978, and
     * YEAR + 10 is at most 2988; e.g. 1700000123 % 340 = 123, so YEAR = 2546.
     */
    private static final int YEAR = 2300 + (int) (SECONDS % 340) * 2;

    /** Uploads the bytes as the form's "file" and answers the body. */
    private String upload(String path, String fileName, byte[] content) throws Exception {
        // The status is not asserted here, so callers can read $.status from the body themselves;
        // decoding as UTF-8 keeps the Chinese messages intact.
        return mockMvc.perform(apiMultipart(path, new MockMultipartFile("file", fileName, null, content))).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
    }

    /** The text of a file: the cells of a workbook, the entries of a zip, else its bytes. */
    private static String text(File file) throws Exception {
        // The bytes are read once so the same content can be tried as a workbook, then as a zip,
        // then as plain text.
        byte[] bytes = Files.readAllBytes(file.toPath());
        StringBuilder text = new StringBuilder();
        // A workbook is tried first because an xlsx is itself a zip; read the other way round, it
        // would come back as its raw XML parts.
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(bytes))) {
            for (Sheet sheet : workbook) {
                for (Row row : sheet) {
                    // Every cell is written as displayed and followed by '|', with rows and sheets
                    // joined without any other separator; a header row 年度, 姓名 gives "年度|姓名|",
                    // which the startsWith check on the originals export relies on.
                    row.forEach(cell -> text.append(new DataFormatter().formatCellValue(cell)).append('|'));
                }
            }
            return text.toString();
        } catch (Exception notAWorkbook) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                // Each entry's content is decoded as UTF-8 and appended in order; the entry names
                // are not included.
                for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                    text.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            // Bytes that are not a zip, or a zip with no content, yield no text, so the whole file
            // is returned decoded as UTF-8.
            return text.length() > 0 ? text.toString() : new String(bytes, StandardCharsets.UTF_8);
        }
    }

    @Test
    void attributionUnitsKeepTheirCodesAndNamesUnique() throws Exception {
        // Code B is added before A so that the list order checked below cannot simply be insertion
        // order.
        String codeA = "A" + RUN;
        String codeB = "B" + RUN;
        ok("/API/iAttirtube/addIAttirtube", "attirtubeCode=" + codeB + "&attirtubeValue=归口乙" + RUN);
        ok("/API/iAttirtube/addIAttirtube", "attirtubeCode=" + codeA + "&attirtubeValue=归口甲" + RUN);
        // A second unit with an existing code is refused with status 40, as is a unit with no
        // code.
        assertThat(status("/API/iAttirtube/addIAttirtube", "attirtubeCode=" + codeA + "&attirtubeValue=重复" + RUN)).isEqualTo(40);
        assertThat(status("/API/iAttirtube/addIAttirtube", "attirtubeValue=无码" + RUN)).isEqualTo(40);
        List<String> codes = JsonPath.read(ok("/API/iAttirtube/getPageIAttirtube", "page=1&rows=1000"), "$.data[*].attirtubeCode");
        // The page lists A ahead of B although B was stored first.
        assertThat(codes.indexOf(codeA)).isNotNegative().isLessThan(codes.indexOf(codeB));

        String a = one("SELECT id FROM t_i_attirtube WHERE attirtube_code = ?", codeA);
        String b = one("SELECT id FROM t_i_attirtube WHERE attirtube_code = ?", codeB);
        assertThat(ok("/API/iAttirtube/getIAttirtubeById", "id=" + a)).contains("归口甲" + RUN);
        ok("/API/iAttirtube/modifyIAttirtube", "id=" + a + "&attirtubeCode=" + codeA + "&attirtubeValue=归口甲改" + RUN);
        assertThat(one("SELECT attirtube_value FROM t_i_attirtube WHERE id = ?", a)).isEqualTo("归口甲改" + RUN);
        // Renaming A's code to B's, which already exists, is refused with the duplicate-code
        // message.
        assertThat(call("/API/iAttirtube/modifyIAttirtube", "id=" + a + "&attirtubeCode=" + codeB + "&attirtubeValue=归口丙" + RUN))
                .contains("该归口代码已经重复");
        ok("/API/iAttirtube/removeIAttirtubeById", "id=" + b);
        // After B is removed, only one of the two codes is left.
        assertThat(count("SELECT COUNT(*) FROM t_i_attirtube WHERE attirtube_code IN (?, ?)", codeA, codeB)).isOne();
    }

    @Test
    void currencyRatesAreKept() throws Exception {
        // These rates use YEAR + 10 so they stay apart from the YEAR and YEAR + 1 rows of the next
        // test.
        ok("/API/cRate/addCRate", "code=USD&name=美元&year=" + (YEAR + 10) + "&rate=7.1");
        ok("/API/cRate/addCRate", "code=JPY&name=日元&year=" + (YEAR + 10) + "&rate=0.05");
        String usd = one("SELECT id FROM t_c_rate WHERE code = 'USD' AND year = ?", YEAR + 10);
        String jpy = one("SELECT id FROM t_c_rate WHERE code = 'JPY' AND year = ?", YEAR + 10);
        assertThat(ok("/API/cRate/getPageCRate", "page=1&rows=10000")).contains(usd, jpy);
        // The rate comes back as the string "7.1".
        assertThat(JsonPath.<String>read(ok("/API/cRate/getCRateById", "id=" + usd), "$.data.rate")).isEqualTo("7.1");

        ok("/API/cRate/modifyCRate", "id=" + usd + "&rate=7.2");
        assertThat(one("SELECT rate FROM t_c_rate WHERE id = ?", usd)).isEqualTo("7.2");
        ok("/API/cRate/removeCRateById", "id=" + jpy);
        assertThat(count("SELECT COUNT(*) FROM t_c_rate WHERE id IN (?, ?)", usd, jpy)).isOne();
        // A removal with an empty id is refused.
        assertThat(status("/API/cRate/removeCRateById", "id=")).isEqualTo(40);
    }

    @Test
    void aYearsRatesAreTakenFromThePreviousYearAndServeTheReportsOfTheNext() throws Exception {
        ok("/API/cRate/addCRate", "code=USD&name=美元&year=" + YEAR + "&rate=7.1");
        ok("/API/cRate/addCRate", "code=EUR&name=欧元&year=" + YEAR + "&rate=7.9");
        // The answer is 1 for a year that has rates (here two of them) and 0 for a year without
        // any, so it is a flag rather than a count.
        assertThat(JsonPath.<Integer>read(ok("/API/cRate/queryRateList", "year=" + YEAR), "$.data")).isOne();
        assertThat(JsonPath.<Integer>read(ok("/API/cRate/queryRateList", "year=" + (YEAR + 1)), "$.data")).isZero();
        // The keyword filters on the currency name, so "欧" keeps the euro and drops the dollar.
        assertThat(ok("/API/cRate/getExchangeRateList", "year=" + YEAR + "&keyword=欧")).contains("欧元").doesNotContain("美元");

        // Initialising YEAR + 1 copies YEAR's rates; alreadyInit is false because that year had
        // none yet, and the euro's 7.9 carries over.
        assertThat(JsonPath.<Boolean>read(ok("/API/cRate/initExchangeRate", "year=" + (YEAR + 1)), "$.data.alreadyInit")).isFalse();
        assertThat(one("SELECT rate FROM t_c_rate WHERE year = ? AND code = 'EUR'", YEAR + 1)).isEqualTo("7.9");
        ok("/API/cRate/updateExchangeRate", "id=" + one("SELECT id FROM t_c_rate WHERE year = ? AND code = 'USD'", YEAR + 1)
                + "&code=USD&year=" + (YEAR + 1) + "&rate=7.3");
        assertThat(one("SELECT rate FROM t_c_rate WHERE year = ? AND code = 'USD'", YEAR + 1)).isEqualTo("7.3");

        // The report belongs to YEAR + 1, yet the lookup below answers 7.1, YEAR's rate, and not
        // the 7.3 just set for YEAR + 1.
        String report = JsonPath.read(ok("/API/iBasicinfo/addIBasicinfo", "a0101=汇率人&a0184=3202042072" + RUN + "&year=" + (YEAR + 1)
                + "&reportType=01&reportDate=" + (YEAR + 1) + "/03/01&a0104=1&workUnit=汇率单位"), "$.data.id");
        assertThat(JsonPath.<Double>read(ok("/API/cRate/queryRateByParam", "code=USD&basicinfoId=" + report), "$.data")).isEqualTo(7.1);
    }

    /** The codes of the internal ranks in the order the list shows them. */
    private List<String> rankCodes() throws Exception {
        return JsonPath.read(ok("/API/internalrank/list", ""), "$.data[*].code");
    }

    private String rank(String code) {
        // Rows soft-deleted with del_flag '1' are skipped; a null flag counts as live.
        return one("SELECT id FROM t_i_internalrank WHERE code = ? AND (del_flag IS NULL OR del_flag <> '1')", code);
    }

    @Test
    void internalRanksAreAddedOrderedEditedAndDeleted() throws Exception {
        String a = "NA" + RUN;
        String b = "NB" + RUN;
        ok("/API/internalrank/save", "code=" + a + "&name=一级主任科员" + RUN + "&remark=a");
        ok("/API/internalrank/save", "code=" + b + "&name=二级主任科员" + RUN + "&remark=b");
        // A second rank with an existing code is refused.
        assertThat(status("/API/internalrank/save", "code=" + a + "&name=重复" + RUN)).isEqualTo(40);
        // The rank saved first, a, is listed ahead of b.
        assertThat(rankCodes().indexOf(a)).isLessThan(rankCodes().indexOf(b));

        // Moving b up puts it ahead of a.
        ok("/API/internalrank/moveUp", "id=" + rank(b));
        assertThat(rankCodes().indexOf(b)).isLessThan(rankCodes().indexOf(a));
        // A save that carries an id edits that rank rather than adding a new one.
        ok("/API/internalrank/save", "id=" + rank(a) + "&code=" + a + "&name=一级主任科员改" + RUN);
        assertThat(one("SELECT name FROM t_i_internalrank WHERE id = ?", rank(a))).isEqualTo("一级主任科员改" + RUN);
        ok("/API/internalrank/delete", "id=" + rank(a));
        assertThat(rankCodes()).contains(b).doesNotContain(a);
    }

    @Test
    void aDeletedRankMovedDownFromAStaleListLeavesTheOrderAlone() throws Exception {
        String a = "DA" + RUN;
        String b = "DB" + RUN;
        String c = "DC" + RUN;
        // The negative sorts put a and b at the head of the list, which the check at the end
        // relies on; c gets no sort.
        ok("/API/internalrank/save", "code=" + a + "&name=下移甲" + RUN + "&sort=-2");
        ok("/API/internalrank/save", "code=" + b + "&name=下移乙" + RUN + "&sort=-1");
        ok("/API/internalrank/save", "code=" + c + "&name=下移丙" + RUN);
        // The id is taken before the delete, so moveDown is sent an id the list no longer shows.
        String stale = rank(c);
        ok("/API/internalrank/delete", "id=" + stale);

        // call is used instead of ok because the answer may be a refusal; only the resulting order
        // is checked.
        call("/API/internalrank/moveDown", "id=" + stale);
        assertThat(rankCodes().subList(0, 2)).containsExactly(a, b);
    }

    @Test
    void internalRanksAreSwitchedOnAndOff() throws Exception {
        // Type 1 switches the ranks on and 0 switches them off; both enabled and info report the
        // switch, and any other type is refused.
        ok("/API/internalrank/enable", "type=1");
        assertThat(JsonPath.<Boolean>read(ok("/API/internalrank/enabled", ""), "$.data")).isTrue();
        ok("/API/internalrank/enable", "type=0");
        assertThat(JsonPath.<Boolean>read(ok("/API/internalrank/info", ""), "$.data.enabled")).isFalse();
        assertThat(status("/API/internalrank/enable", "type=9")).isEqualTo(40);
    }

    @Test
    void theRanksFileBringsDeletedRanksBack() throws Exception {
        String a = "FA" + RUN;
        String b = "FB" + RUN;
        ok("/API/internalrank/save", "code=" + a + "&name=文件职级甲" + RUN + "&sort=901");
        ok("/API/internalrank/save", "code=" + b + "&name=文件职级乙" + RUN + "&sort=902");
        // The export answer is resolved to a file, and both a code and a name must appear in its
        // text.
        File exported = file(ok("/API/internalrank/export", ""));
        assertThat(text(exported)).contains(a, "文件职级乙" + RUN);
        // The bytes are kept before b is deleted so that importing them can bring b back.
        byte[] content = Files.readAllBytes(exported.toPath());

        ok("/API/internalrank/delete", "id=" + rank(b));
        assertThat(JsonPath.<Integer>read(upload("/API/internalrank/import", "ranks.zzb", content), "$.status")).isEqualTo(20);
        assertThat(rankCodes()).contains(a, b);
    }

    @Test
    void filterTemplatesAreKept() throws Exception {
        String a = "模板甲" + RUN;
        String b = "模板乙" + RUN;
        // The condition is stored as a JSON string and echoed back exactly; a save without a
        // condition is refused.
        ok("/API/filterCondition/save", "templateName=" + a + "&condition={\"year\":\"2025\"}&dataType=2");
        ok("/API/filterCondition/save", "templateName=" + b + "&condition={\"year\":\"2024\"}&dataType=2");
        assertThat(status("/API/filterCondition/save", "templateName=模板丙" + RUN + "&dataType=2")).isEqualTo(40);
        assertThat(ok("/API/filterCondition/getList", "dataType=2")).contains(a, b);

        String id = one("SELECT id FROM t_sta_filter_condition WHERE template_name = ?", a);
        // Saving with an id rewrites that template's condition in place.
        ok("/API/filterCondition/save", "templateName=" + a + "&condition={\"year\":\"2026\"}&dataType=2&id=" + id);
        assertThat(JsonPath.<String>read(ok("/API/filterCondition/getTemplateById", "id=" + id + "&dataType=2"), "$.data.condition"))
                .isEqualTo("{\"year\":\"2026\"}");
        // remove takes a comma-separated "ids" list.
        ok("/API/filterCondition/remove", "ids=" + id);
        assertThat(ok("/API/filterCondition/getPageList", "dataType=2&page=1&rows=1000")).contains(b).doesNotContain(a);
    }

    @Test
    void filterTemplatesAreFoundByPartOfTheirName() throws Exception {
        ok("/API/filterCondition/save", "templateName=查找模板丁" + RUN + "&condition={\"year\":\"2023\"}&dataType=2");
        ok("/API/filterCondition/save", "templateName=查找模板戊" + RUN + "&condition={\"year\":\"2022\"}&dataType=2");
        // The name filter matches part of a name, so "丁" plus the run mark finds only the first
        // template.
        assertThat(JsonPath.<List<String>>read(ok("/API/filterCondition/getList", "dataType=2&templateName=丁" + RUN),
                "$.data[*].templateName")).containsExactly("查找模板丁" + RUN);
        assertThat(JsonPath.<List<String>>read(ok("/API/filterCondition/getPageList", "dataType=2&page=1&rows=10&templateName=戊" + RUN),
                "$.data[*].templateName")).containsExactly("查找模板戊" + RUN);
    }

    @Test
    void workUnitsAreAddedListedEditedAndDeleted() throws Exception {
        String nameA = "维护甲" + RUN;
        String nameB = "维护乙" + RUN;
        ok("/API/iUnit/addIUnit", "name=" + nameA + "&sort=1");
        ok("/API/iUnit/addIUnit", "name=" + nameB + "&sort=2");
        // A duplicate name is not a success; the exact status is not fixed here.
        assertThat(status("/API/iUnit/addIUnit", "name=" + nameA)).isNotEqualTo(20);
        String a = one("SELECT id FROM t_i_unit WHERE name = ?", nameA);
        String b = one("SELECT id FROM t_i_unit WHERE name = ?", nameB);

        ok("/API/iUnit/modifyIUnit", "id=" + a + "&name=" + nameA + "改&sort=1");
        assertThat(JsonPath.<String>read(ok("/API/iUnit/getIUnitById", "id=" + a), "$.data.name")).isEqualTo(nameA + "改");
        assertThat(ok("/API/iUnit/getPageIUnit", "page=1&rows=10000")).contains(nameA + "改", nameB);
        assertThat(ok("/API/iUnit/getTreeIUnit", "")).contains(nameB);
        ok("/API/iUnit/removeIUnitById", "id=" + b);
        // A removal without an id is not a success.
        assertThat(status("/API/iUnit/removeIUnitById", "")).isNotEqualTo(20);
        assertThat(ok("/API/iUnit/getPageIUnit", "page=1&rows=10000")).contains(nameA + "改").doesNotContain(nameB);
    }

    @Test
    void workUnitsAreExportedToExcelAndAsAPackageThatRestoresADeletedUnit() throws Exception {
        String nameA = "包单位甲" + RUN;
        String nameB = "包单位乙" + RUN;
        ok("/API/iUnit/addIUnit", "name=" + nameA + "&sort=1");
        ok("/API/iUnit/addIUnit", "name=" + nameB + "&sort=2");
        String b = one("SELECT id FROM t_i_unit WHERE name = ?", nameB);
        // These export and import paths start with "IUnit", not "iUnit".
        assertThat(text(file(ok("/API/IUnit/exportIunit", "")))).contains(nameA, nameB);
        File pack = file(ok("/API/IUnit/glyexportIunit", ""));
        // The package carries b's id, which lets the import below restore the same row.
        assertThat(text(pack)).contains(nameB, b);
        byte[] content = Files.readAllBytes(pack.toPath());

        ok("/API/iUnit/removeIUnitById", "id=" + b);
        assertThat(JsonPath.<Integer>read(upload("/API/IUnit/lryImportIunit", "unit.zzb", content), "$.status")).isEqualTo(20);
        // The restored row keeps its id and has del_flag set back to "0".
        assertThat(one("SELECT CONCAT(name, ':', del_flag) FROM t_i_unit WHERE id = ?", b)).isEqualTo(nameB + ":0");
    }

    @Test
    void workUnitsAreImportedFromExcel() throws Exception {
        String nameC = "导入丙" + RUN;
        String nameD = "导入丁" + RUN;
        // The second data row leaves the second classification blank, which the query shows as "-"
        // through IFNULL; the expected order follows ORDER BY name.
        byte[] sheet = xlsx(new String[] {"序号", "工作单位名称", "职务级别", "人员类别", "人员属性", "单位一级分类", "单位二级分类"},
                new String[] {"1", nameC, "", "", "", "一类", "二类"}, new String[] {"2", nameD, "", "", "", "一类", ""});
        assertThat(JsonPath.<Integer>read(upload("/API/IUnit/ImportIunit", "units.xlsx", sheet), "$.status")).isEqualTo(20);
        assertThat(jdbc.queryForList("SELECT CONCAT(name, '/', unit_classify, '/', IFNULL(unit_second_classify, '-')) FROM t_i_unit"
                + " WHERE name IN (?, ?) ORDER BY name", String.class, nameC, nameD)).containsExactly(nameD + "/一类/-", nameC + "/一类/二类");
    }

    @Test
    void scanStoragePathsAreKept() throws Exception {
        // The paths sit under a fresh temporary directory; adding a path creates that directory,
        // as the next assertions check.
        Path root = Files.createTempDirectory("scan16");
        String p1 = root.resolve("一").toString();
        String p2 = root.resolve("二").toString();
        String id1 = JsonPath.read(ok("/API/scannedPath/addScannedPath", "scannedPath=" + p1 + "&isDefault=0"), "$.data.id");
        String id2 = JsonPath.read(ok("/API/scannedPath/addScannedPath", "scannedPath=" + p2 + "&isDefault=0"), "$.data.id");
        assertThat(new File(p1)).isDirectory();
        // A path already stored is refused, and so is an empty form.
        assertThat(status("/API/scannedPath/addScannedPath", "scannedPath=" + p1)).isNotEqualTo(20);
        assertThat(status("/API/scannedPath/addScannedPath", "")).isNotEqualTo(20);
        assertThat(ok("/API/scannedPath/getPageScannedPath", "page=1&rows=1000")).contains(id1, id2);

        ok("/API/scannedPath/modifyScannedPath", "id=" + id1 + "&scannedPath=" + root.resolve("三") + "&isDefault=1");
        // The stored path gains a trailing "/".
        assertThat(JsonPath.<String>read(ok("/API/scannedPath/getScannedPathById", "id=" + id1), "$.data.scannedPath"))
                .isEqualTo(root.resolve("三") + "/");
        String id3 = JsonPath.read(ok("/API/scannedPath/addScannedPath", "scannedPath=" + root.resolve("四") + "&isDefault=0"), "$.data.id");
        // Two paths are removed in one call through a comma list, which leaves only id1.
        ok("/API/scannedPath/removeScannedPath", "ids=" + id2 + "," + id3);
        assertThat(count("SELECT COUNT(*) FROM t_i_scanned_path WHERE id IN (?, ?, ?)", id1, id2, id3)).isOne();
    }

    /** Adds two report originals of the year for the id cards "…1" and "…2"; answers their common id-card head. */
    private String originals(int year, String extra) throws Exception {
        // The head is "32020", then the year, then RUN; e.g. year 2546 and RUN "123" give
        // "320202546123", and the two cards end in 1 and 2.
        String head = "32020" + year + RUN;
        // extra is appended to the form as it stands, so callers can add fields such as workUnit
        // and position.
        ok("/API/digitalInfo/addDigitalInfo", "idCard=" + head + "1&year=" + year + "&reportType=01&name=原件甲" + extra);
        ok("/API/digitalInfo/addDigitalInfo", "idCard=" + head + "2&year=" + year + "&reportType=01&name=原件乙" + extra);
        return head;
    }

    @Test
    void reportOriginalsAreKeptAndFoundByName() throws Exception {
        String head = originals(YEAR, RUN + "&workUnit=原件单位&position=处长");
        // A second original with the same id card, year and report type is refused.
        assertThat(status("/API/digitalInfo/addDigitalInfo", "idCard=" + head + "2&year=" + YEAR + "&reportType=01&name=重复")).isEqualTo(40);
        // The name filter matches part of a name.
        assertThat(JsonPath.<List<String>>read(ok("/API/digitalInfo/getPageIDigitalInfo", "page=1&rows=10&year=" + YEAR + "&name=件甲" + RUN),
                "$.data[*].name")).containsExactly("原件甲" + RUN);

        String a = one("SELECT id FROM t_i_digital_info WHERE id_card = ?", head + "1");
        String b = one("SELECT id FROM t_i_digital_info WHERE id_card = ?", head + "2");
        assertThat(JsonPath.<String>read(ok("/API/digitalInfo/getIDigitalInfoById", "id=" + a), "$.data.name")).isEqualTo("原件甲" + RUN);
        // Only the position is sent, and it is the field checked afterwards.
        ok("/API/digitalInfo/updateDigitalInfo", "id=" + a + "&position=副局长");
        assertThat(one("SELECT position FROM t_i_digital_info WHERE id = ?", a)).isEqualTo("副局长");
        ok("/API/digitalInfo/removeIDigitalInfoById", "id=" + b);
        // The row is gone from the table, not just flagged.
        assertThat(count("SELECT COUNT(*) FROM t_i_digital_info WHERE id = ?", b)).isZero();
    }

    @Test
    void theOriginalsListIsExportedUnderTheHeadersItsImportReads() throws Exception {
        String head = originals(YEAR + 2, "&workUnit=旧单位&position=处长");
        // The export's header row matches the column names the import below reads.
        assertThat(text(file(ok("/API/digitalInfo/exportExcel", "year=" + (YEAR + 2)))))
                .startsWith("年度|姓名|身份证号|工作单位|职务|报告类型|").contains("原件甲", head + "2");

        String year = String.valueOf(YEAR + 2);
        // The import matches the existing originals by id card and replaces their work units.
        byte[] sheet = xlsx(new String[] {"年度", "姓名", "身份证号", "工作单位", "职务", "报告类型"},
                new String[] {year, "原件甲", head + "1", "新单位甲", "主任", "01"}, new String[] {year, "原件乙", head + "2", "新单位乙", "副主任", "01"});
        assertThat(JsonPath.<Integer>read(upload("/API/digitalInfo/importExcel", "originals.xlsx", sheet), "$.status")).isEqualTo(20);
        assertThat(jdbc.queryForList("SELECT work_unit FROM t_i_digital_info WHERE id_card IN (?, ?) ORDER BY id_card", String.class,
                head + "1", head + "2")).containsExactly("新单位甲", "新单位乙");
    }

    @Test
    void originalsWithoutAScannedFileAreNotExported() throws Exception {
        String head = originals(YEAR + 4, "");
        String ids = String.join(",", jdbc.queryForList("SELECT id FROM t_i_digital_info WHERE id_card LIKE ?", String.class, head + "%"));
        // Neither original has a file path, so the export is refused with status 40 in the body.
        assertThat(call("/API/digitalInfo/exportPdf", "ids=" + ids)).contains("\"status\":40").contains("原件路径为空");
    }

    @Test
    void receivedPersonRecordsAreKept() throws Exception {
        String head = "3202042066" + RUN;
        // The head holds the year 2066 plus RUN, so these cards differ from those of earlier runs.
        ok("/API/iMergeData/addIMergeData", "name=接收甲&sex=1&idCard=" + head + "1&outUnitName=转出甲&isReceive=1&dataType=1&year=2066");
        ok("/API/iMergeData/addIMergeData", "name=接收乙&sex=2&idCard=" + head + "2&outUnitName=转出乙&isReceive=1&dataType=1&year=2066");
        assertThat(ok("/API/iMergeData/getPageIMergeData", "page=1&rows=10000&dataType=1")).contains(head + "1", head + "2");

        String a = one("SELECT id FROM t_i_merge_data WHERE id_card = ?", head + "1");
        ok("/API/iMergeData/modifyIMergeData", "id=" + a + "&outUnitName=转出丙");
        assertThat(JsonPath.<String>read(ok("/API/iMergeData/getIMergeDataById", "id=" + a), "$.data.outUnitName")).isEqualTo("转出丙");
        ok("/API/iMergeData/removeIMergeDataById", "id=" + one("SELECT id FROM t_i_merge_data WHERE id_card = ?", head + "2"));
        // Of the two cards, only the one not removed is left.
        assertThat(count("SELECT COUNT(*) FROM t_i_merge_data WHERE id_card LIKE ?", head + "%")).isOne();
        // An unknown id is refused with status 40.
        assertThat(status("/API/iMergeData/getIMergeDataById", "id=nosuch")).isEqualTo(40);
    }
}
