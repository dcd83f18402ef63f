/*
 * Runs endpoints whose output is a file under the class-path folder, then opens that file to check
 * it. shipped takes a class-path-relative path from the JSON answer and resolves it under the
 * decoded class path. cells turns a row into its displayed texts, and fill writes string cells
 * from column 0. Templates are downloaded, filled and uploaded again; exports are opened with
 * Apache POI; the log export is opened as a password-protected zip with zip4j; the preview PDF is
 * read with the com.lowagie PdfReader.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.jayway.jsonpath.JsonPath;
import com.lowagie.text.pdf.PdfReader;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * Jobs that run on the files the parts ship under the class path folder: templates of 006, 007 and
 * 009, and the Aspose stand-in's plain PDF.
 */
class ShippedFilesJobsTest extends JobsTestBase {

    @Test
    void fundTemplateFilledWithTwoRowsImportsTwoFunds() throws Exception {
        String person = person("基金甲", "110101199001014411", 2026);
        // The family member is the holder named in the second template row, so both rows belong to
        // this report.
        member(person, "03", "基金夫");
        File template = shipped(ok(api("/API/iFund/downTemplate")), "$.data.path");
        ByteArrayOutputStream filled = new ByteArrayOutputStream();
        try (Workbook wb = WorkbookFactory.create(template)) {
            Sheet sheet = wb.getSheetAt(0);
            // The header row is compared exactly before any rows are written, so a changed
            // template fails here rather than at import.
            assertThat(cells(sheet.getRow(0))).containsExactly("持有人姓名", "称谓", "基金代码", "基金名称", "基金份额", "填报前一交易日净值（万元）");
            fill(sheet.createRow(1), "基金甲", "本人", "110011", "稳健甲", "500", "0.8");
            fill(sheet.createRow(2), "基金夫", "丈夫", "161725", "白酒乙", "800", "1.2");
            wb.write(filled);
        }
        MockMultipartHttpServletRequestBuilder upload = multipart("/API/iFund/import")
                .file(new MockMultipartFile("file", "funds.xls", "application/vnd.ms-excel", filled.toByteArray()));
        // merge copies the settings of the api builder into the multipart builder, so the upload
        // carries whatever api adds to a request.
        upload.merge(api("/API/iFund/import"));
        ok(upload.param("basicinfoId", person));
        // Two rows filled in give two funds. Ordering by fund_name in the database makes the
        // comparison independent of insert order.
        assertThat(jdbc.queryForList("SELECT fund_name FROM t_i_fund WHERE basicinfo_id = ? ORDER BY fund_name", String.class, person))
                .containsExactly("白酒乙", "稳健甲");
    }

    @Test
    void familyStatisticsExportHoldsTheFigures() throws Exception {
        String admin = jdbc.queryForObject("SELECT id FROM t_sys_user WHERE username = 'admin'", String.class);
        for (String[] p : new String[][] {{"shp-fm-1", "统计甲", "110101197001015511"}, {"shp-fm-2", "统计乙", "110101197002025522"}}) {
            // INSERT IGNORE with fixed ids lets repeated runs keep the same two rows without
            // failing on the key. Both rows have naked_now '1' and the year 2031.
            jdbc.update("INSERT IGNORE INTO t_i_family_member (id, reporter_name, reporter_idcard_no, fyear, `year`, naked_now, create_by) "
                    + "VALUES (?, ?, ?, '2031', '2031', '1', ?)", p[0], p[1], p[2], admin);
        }
        File file = shipped(ok(api("/API/iFamilyMember/exportStatSummary").param("fyear", "2031").param("type", "1")), "$.data.path");
        try (Workbook wb = WorkbookFactory.create(file)) {
            Sheet sheet = wb.getSheetAt(0);
            assertThat(cells(sheet.getRow(0)).get(0)).startsWith("2031年");
            // containsExactly is not used here: only the first cell and the last cell of each
            // figure row are checked. With two records, the last cell of row 2 and of row 20 must
            // both be "2".
            assertThat(cells(sheet.getRow(2))).startsWith("总人数").endsWith("2");
            assertThat(cells(sheet.getRow(20))).startsWith("裸官人数").endsWith("2");
        }
    }

    @Test
    void addressBookExportListsTheUnits() throws Exception {
        ok(api("/API/sysunit/save").param("fullName", "通讯录甲单位").param("unitName", "通讯甲").param("unitId", "TX0001").param("unitSort", "91"));
        ok(api("/API/sysunit/save").param("fullName", "通讯录乙单位").param("unitName", "通讯乙").param("unitId", "TX0002").param("unitSort", "92"));
        File file = shipped(ok(api("/API/sysunit/export")), "$.data.path");
        try (Workbook wb = WorkbookFactory.create(file)) {
            List<String> all = new ArrayList<>();
            // The units may sit in any cell of the first sheet, so all cells are pooled before the
            // check.
            wb.getSheetAt(0).forEach(r -> all.addAll(cells(r)));
            assertThat(all).contains("通讯录甲单位", "通讯录乙单位");
        }
        assertThat(shipped(ok(api("/API/sysunit/downTemplate")), "$.data.path")).isFile();
        // The saved units are removed by their unit_id prefix, so later tests do not see them in
        // the unit list.
        jdbc.update("DELETE FROM t_sys_unit WHERE unit_id LIKE 'TX000%'");
    }

    @Test
    void logExportIsTheLogBookFilledIn() throws Exception {
        // Here the path is $.data itself. The same password given to the export opens the zip with
        // zip4j, and the first entry is read as a workbook.
        ZipFile zip = new ZipFile(shipped(ok(api("/API/sysLoginfo/exportSysLogExcel").param("pwd", "shplog")), "$.data"));
        zip.setPassword("shplog");
        try (Workbook wb = WorkbookFactory.create(zip.getInputStream((FileHeader) zip.getFileHeaders().get(0)))) {
            Sheet sheet = wb.getSheetAt(0);
            assertThat(cells(sheet.getRow(0)).get(0)).startsWith("系统日志(");
            assertThat(cells(sheet.getRow(1))).startsWith("用户名", "姓名");
            // The sheet must have a title row, a header row and at least one log line after them.
            assertThat(sheet.getLastRowNum()).isGreaterThan(1);
        }
    }

    @Test
    void manualAndFindPersonTemplateAreHandedOut() throws Exception {
        assertThat(shipped(ok(api("/API/sysUser/help")), "$.data.path")).isFile();
        try (Workbook wb = WorkbookFactory.create(shipped(ok(api("/API/staFindPerson/downTemplate")), "$.data.path"))) {
            assertThat(cells(wb.getSheetAt(0).getRow(0))).containsExactly("姓名", "身份证号");
        }
    }

    @Test
    void previewOfAnEnteredReportIsAPdfWithTheName() throws Exception {
        String person = person("预览甲", "110101198505057711", 2026);
        String text = pdfText(JsonPath.read(ok(api("/API/previewReport/getPreviewReport")
                .param("basicInfoId", person).param("typeFlag", "0").param("type", "1")), "$.data.filePath"));
        assertThat(text).contains(utf16("预览甲"));
    }

    /** The file at the class-path-relative path the answer names. */
    private static File shipped(String answer, String jsonPath) {
        // Anything from "?" on is cut away, so "a/b.xlsx?t=1" resolves as "a/b.xlsx".
        String path = JsonPath.read(answer, jsonPath);
        return new File(PathUtils.getDecodedClassPath(), path.replaceAll("\\?.*", ""));
    }

    /** The content of all pages of the PDF at a class-path-relative path, as bytes in a string. */
    private static String pdfText(String path) throws Exception {
        // getPageContent returns the page's raw content stream, not extracted text. Decoding it as
        // ISO-8859-1 maps each byte to exactly one char, so byte sequences can be searched with
        // contains.
        PdfReader reader = new PdfReader(new File(PathUtils.getAbsoluteClassPath(), path).getPath());
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            text.append(new String(reader.getPageContent(i), StandardCharsets.ISO_8859_1));
        }
        return text.toString();
    }

    /** Text as the plain PDF writes it (UCS-2 in the CJK font). */
    private static String utf16(String s) {
        // Each character becomes two chars, its high and low byte. This matches how the name
        // appears in the raw page bytes read by pdfText.
        return new String(s.getBytes(StandardCharsets.UTF_16BE), StandardCharsets.ISO_8859_1);
    }

    private static List<String> cells(Row row) {
        List<String> list = new ArrayList<>();
        DataFormatter f = new DataFormatter();
        // Cells that were never created are skipped, so a row's list holds only the written cells.
        row.forEach(c -> list.add(f.formatCellValue(c)));
        return list;
    }

    private static void fill(Row row, String... values) {
        for (int i = 0; i < values.length; i++) {
            row.createCell(i).setCellValue(values[i]);
        }
    }
}
