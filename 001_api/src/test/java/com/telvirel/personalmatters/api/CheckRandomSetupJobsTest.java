/*
 * Exercises the check settings, the feedback files, the scanned originals and the C/S and V5
 * imports through the API, and builds every input itself. Excel sheets come from POI, a minimal
 * PDF is written by hand, and XML packages are zipped with a password through CompressUtils. When
 * an answer names a written file, the test follows it with written and checks it with zipHolds or
 * by reading the file. Settings a test changes are read first and written back afterwards.
 */
package com.telvirel.personalmatters.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.util.CompressUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 003's settings and files around the checks: unit check settings, feedback files split, uploaded and handed
 * down, scanned originals, and the C/S and V5 packages.
 */
class CheckRandomSetupJobsTest extends CheckRandomJobsTestBase {

    /**
     * Two 18-character cards: eleven fixed characters and the last seven digits of TAG; their
     * prefixes keep them apart from CheckRandomKeyJobsTest's cards.
     */
    static final String[] CARDS = {"11010519840" + TAG.substring(1), "11010619850" + TAG.substring(1)};

    String upload(String path, MockMultipartFile... files) throws Exception {
        // The builder from apiMultipart goes through call with no extra parameters, so the answer
        // comes back as text.
        return call(apiMultipart(path, files));
    }

    static MockMultipartFile sheet(String name, int heads, String[]... rows) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            var sheet = book.createSheet("Sheet1");
            // The first heads rows are headers h0, h1 and so on, as wide as the first data row, so
            // rows must not be empty. Data rows follow, and null cells are written as empty
            // strings.
            for (int r = 0; r < heads + rows.length; r++) {
                XSSFRow row = sheet.createRow(r);
                String[] values = r < heads ? new String[rows[0].length] : rows[r - heads];
                for (int c = 0; c < values.length; c++) {
                    row.createCell(c).setCellValue(r < heads ? "h" + c : values[c] == null ? "" : values[c]);
                }
            }
            book.write(out);
            // Every sheet is sent as the part named file, with no content type.
            return new MockMultipartFile("file", name, null, out.toByteArray());
        }
    }

    /** A one-page PDF. */
    static byte[] pdf() {
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>"};
        // Every character is ASCII and written as ISO-8859-1, one byte each, so StringBuilder
        // lengths are byte offsets.
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            // Each object's offset is taken before it is written; the first is 9, the length of
            // the header line.
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        // The cross-reference table lists object 0 as free and then the three objects in order,
        // each entry exactly 20 bytes; Size 4 in the trailer counts object 0 too.
        out.append("xref\n0 4\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        // startxref gives the offset at which the xref keyword begins.
        out.append("trailer\n<</Size 4/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    void theUnitsCheckSettingsAreEdited() throws Exception {
        String id = JsonPath.read(call("/API/checkSystemSetup/getCheckBasicinfoId"), "$.data.id");
        // The whole settings row is saved before the edit, so the finally block can write it back.
        Map<String, Object> was = jdbc.queryForMap("SELECT * FROM t_check_system_setup WHERE id = ?", id);
        try {
            assertEquals(20, status(call("/API/checkSystemSetup/modifyCheckSystemSetup", "id", id, "percentage", "50",
                    "letterNumber", "7", "dataCalling", "0", "defaultAddr", "地址" + TAG)));
            String answer = call("/API/checkSystemSetup/getCheckBasicinfoId");
            assertEquals("50|地址" + TAG, JsonPath.read(answer, "$.data.percentage") + "|" + JsonPath.read(answer, "$.data.defaultAddr"));
            // letterNumberEdit must answer the letter number just set, 7, as a number.
            assertEquals(7, (int) JsonPath.read(call("/API/checkSystemSetup/letterNumberEdit"), "$.data"));
            // Without an id the edit is rejected with 40.
            assertEquals(40, status(call("/API/checkSystemSetup/modifyCheckSystemSetup", "percentage", "9")));
        } finally {
            // The edit writes every field it is sent and empties the rest: the unit's settings are put back.
            List<Object> values = new ArrayList<>(was.values());
            values.add(id);
            // keySet and values of the same map are walked in the same order, so each placeholder
            // gets its own column's old value; the id comes last, for the WHERE.
            jdbc.update("UPDATE t_check_system_setup SET `" + String.join("` = ?, `", was.keySet()) + "` = ? WHERE id = ?", values.toArray());
        }
    }

    @Test
    void anExitEntryFeedbackFileIsSplit() throws Exception {
        // 24 columns under three header rows; only the columns set below carry values, and the
        // rest are written empty.
        String[][] rows = new String[2][24];
        for (int i = 0; i < 2; i++) {
            String[] r = rows[i];
            r[0] = "" + (i + 1); r[3] = "出境" + i; r[4] = "男"; r[8] = "身份证"; r[10] = CARDS[i]; r[11] = "E" + TAG + i;
            r[13] = "2030-01-01"; r[17] = "中国"; r[18] = "出境"; r[19] = "2024-05-0" + (i + 1); r[20] = "10:00"; r[21] = "首都机场";
            r[23] = "日本";
        }
        String answer = upload("/API/checkSystemSetup/handleGA", sheet("ga.xlsx", 3, rows));
        // Both document numbers and the port of exit must appear in the split output.
        assertTrue(zipHolds(written(JsonPath.read(answer, "$.data.path")), "E" + TAG + "0", "E" + TAG + "1", "首都机场"), answer);
    }

    @Test
    void aRealEstateFeedbackFileIsSplit() throws Exception {
        // 15 columns under one header row; column 10 repeats the name in column 1.
        String[][] rows = new String[2][15];
        for (int i = 0; i < 2; i++) {
            String[] r = rows[i];
            r[0] = "" + (i + 1); r[1] = "房" + i; r[2] = "男"; r[3] = CARDS[i]; r[5] = "京房" + TAG + i; r[6] = "海淀区" + i + "号";
            r[7] = "88." + i; r[8] = "商品房"; r[9] = "2020-01-0" + (i + 1); r[10] = r[1];
        }
        String answer = upload("/API/checkSystemSetup/handleFC", sheet("fc.xlsx", 1, rows));
        assertTrue(zipHolds(written(JsonPath.read(answer, "$.data.path")), "京房" + TAG + "0", "京房" + TAG + "1"), answer);
    }

    @Test
    void theRandomSchemeModeIsSwitched() throws Exception {
        // The current mode is read first and put back once both values have been set and read.
        String was = one("SELECT conf_value FROM t_sys_config WHERE conf_type = 'RANDOM_SCHEME'");
        call("/API/checkSystemSetup/modifyRandomScheme", "randomScheme", "1");
        assertEquals("1", JsonPath.read(call("/API/checkSystemSetup/getCheckBasicinfoId"), "$.data.randomScheme"));
        call("/API/checkSystemSetup/modifyRandomScheme", "randomScheme", "0");
        assertEquals("0", JsonPath.read(call("/API/checkSystemSetup/getCheckBasicinfoId"), "$.data.randomScheme"));
        call("/API/checkSystemSetup/modifyRandomScheme", "randomScheme", was);
    }

    @Test
    void theTemplatesAreThere() throws Exception {
        // Both the template for sign RANDOM and the one for an empty sign are asked for.
        for (String sign : new String[] {"RANDOM", ""}) {
            String path = JsonPath.read(call("/API/checkSystemSetup/downloadTemplate", "sign", sign), "$.data.path");
            // The path may name a written file or a classpath resource; backslashes become slashes
            // for the resource lookup.
            assertTrue(written(path).isFile() || getClass().getClassLoader().getResource(path.replace('\\', '/')) != null, path);
        }
    }

    @Test
    void feedbackFilesAreUploaded() throws Exception {
        for (String handler : new String[] {"checkRandomImport", "zdcheckimport"}) {
            // The contents are dummy bytes: only the names returned and the stored file are
            // checked.
            MockMultipartFile book = new MockMultipartFile("file", "fb" + TAG + ".xlsx", null, "x".getBytes());
            MockMultipartFile zip = new MockMultipartFile("file", "fz" + TAG + ".zip", null, "y".getBytes());
            String answer = upload("/API/" + handler + "/importFile", book, zip);
            assertEquals(List.of("fb" + TAG + ".xlsx", "fz" + TAG + ".zip"), JsonPath.read(answer, "$.data[*].fileName"));
            assertTrue(written("static/importData/fb" + TAG + ".xlsx").isFile());
            // A file name without an extension is rejected with 40.
            assertEquals(40, status(upload("/API/" + handler + "/importFile", new MockMultipartFile("file", "noext", null, "z".getBytes()))));
        }
    }

    @Test
    void scannedOriginalsAreKeptSyncedAndDownloadedWithAWatermark() throws Exception {
        File base = Files.createTempDirectory("scans").toFile();
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = addReporter("原件" + i + TAG, CARDS[i], "1", "原件单位" + TAG);
            File dir = new File(base, "rp" + i);
            dir.mkdirs();
            Files.write(new File(dir, CARDS[i] + "_" + RY + "_年度集中报告.pdf").toPath(), pdf());
            // The second folder is first registered as rp9, which holds nothing, so that the
            // update below can point it at rp1.
            assertEquals(20, status(call("/API/digitalReport/addReportPath", "path", base + "/" + (i == 0 ? "rp0" : "rp9"))));
        }
        // An empty path is rejected with 40.
        assertEquals(40, status(call("/API/digitalReport/addReportPath", "path", "")));
        String p9 = one("SELECT id FROM t_digital_report WHERE folder_path LIKE ?", base + "/rp9%");
        assertEquals(20, status(call("/API/digitalReport/updateReportPath", "id", p9, "path", base + "/rp1")));
        List<String> listed = JsonPath.read(call("/API/digitalReport/getAllPath", "pageNum", "1", "pageSize", "1000"), "$.data[*].folderPath");
        // Only paths under this run's temporary base are counted, so other rows do not matter;
        // after the update they are rp0 and rp1.
        assertTrue(listed.stream().filter(p -> p.startsWith(base.getPath())).count() == 2, listed.toString());

        MockHttpServletRequestBuilder sync = api("/API/digitalReport/syncReportToBasic").param("year", "" + RY);
        // Every registered path under base is added as its own idList parameter.
        jdbc.queryForList("SELECT id FROM t_digital_report WHERE folder_path LIKE ?", String.class, base + "%")
                .forEach(id -> sync.param("idList", id));
        assertEquals(20, status(call(sync)));
        String pdfFile = JsonPath.read(call("/API/digitalReport/getPdfReport", "basicInfoId", ids[0], "type", "01"), "$.data.pdfFile");
        assertTrue(written(pdfFile).isFile(), pdfFile);

        String answer = call("/API/digitalReport/downloadPdfByIdList", "idList", ids[0] + "," + ids[1], "type", "01",
                "textMark", "内部资料", "sealMark", "", "topMark", "");
        int marked = 0;
        try (ZipFile zip = new ZipFile(written(JsonPath.read(answer, "$.data.path")))) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                // pdf() writes no font, so an entry containing /Font had the text mark drawn into
                // it; both reporters' files must show one.
                marked += new String(zip.getInputStream(e.nextElement()).readAllBytes(), StandardCharsets.ISO_8859_1).contains("/Font") ? 1 : 0;
            }
        }
        assertEquals(2, marked, answer);

        // Deleting by idList removes the updated path row.
        assertEquals(20, status(call("/API/digitalReport/deleteReportPath", "idList", p9)));
        assertEquals("0", one("SELECT COUNT(*) FROM t_digital_report WHERE id = ?", p9));
    }

    @Test
    void theAttachmentsItemOfThe2023ReportHoldsTheAttachments() throws Exception {
        String answer = call("/API/digitalReport/getDigitalItems", "year", "2023", "reportType", "01", "reportDate", "2024-01-15");
        // The filter yields the first typeFlag of each item coded MAT00FJ, and that list must be
        // just Annex.
        assertEquals(List.of("Annex"), read(answer, "$.data[?(@.code == 'MAT00FJ')].typeFlag[0]"));
    }

    @Test
    void aPdfFromCameraImagesEndsWhereTheCameraServicesImagesAreMissing() throws Exception {
        // The picture names a TAG file under static/uploadImage that nothing here creates, so the
        // report cannot be built.
        String answer = call("/API/digitalReport/createPdfByImage", "basicInfoId", "x" + TAG, "cardNum", CARDS[0], "year", "" + RY,
                "type", "01", "relation", "[{\"PICTURE\":\"static/uploadImage/none" + TAG + ".jpg\",\"MATTERS\":\"1\",\"CAPTION\":\"页\"}]",
                "deviceNum", "", "resolution", "300");
        // The failure comes back as data false with this message, not as an error status.
        assertEquals(Boolean.FALSE, JsonPath.read(answer, "$.data"));
        assertEquals("生成报告文件失败。", JsonPath.read(answer, "$.msg"));
    }

    @Test
    void feedbackIsHandedDownToALowerUnit() throws Exception {
        // The folder's name is what fileNames sends, and the bytes of its one file, feedback, must
        // turn up in the zip the export writes.
        File folder = new File(CheckImportHandler.getJGFFExcelPath(), "JY" + TAG);
        folder.mkdirs();
        Files.write(new File(folder, "结果" + TAG + ".xls").toPath(), "feedback".getBytes());
        String answer = call("/API/CheckResultsImport/lowerDataExport", "fileNames", "JY" + TAG, "batchList", "b");
        assertTrue(zipHolds(written(JsonPath.read(answer, "$.data.path")), "feedback"), answer);
    }

    /** A C/S package: one XML file of two reports, zipped with the product's own password. */
    File csPackage(String first, String second, String area, String type) throws Exception {
        // The cards start with the area, so each package's reporters differ from the others'; area
        // 1201 with TAG 00123456 gives 120101198600123456.
        String[] cards = {area + "0119860" + TAG.substring(1), area + "0119870" + TAG.substring(1)};
        File dir = Files.createTempDirectory("cs").toFile();
        File xml = new File(dir, "1.xml");
        try (FileOutputStream out = new FileOutputStream(xml)) {
            // Two report_info elements for RY with the given type; reporterid also joins the area
            // and TAG.
            out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>"
                    + "<report_info reporterid=\"a" + area + TAG + "\" report_date=\"" + RY + "-12-01\" report_type=\"" + type + "\" reporter=\"" + first
                    + "\" id_no=\"" + cards[0] + "\" yearno=\"" + RY + "\" unit1=\"导入单位\" present_post1=\"科长\"/>"
                    + "<report_info reporterid=\"b" + area + TAG + "\" report_date=\"" + RY + "-12-02\" report_type=\"" + type + "\" reporter=\"" + second
                    + "\" id_no=\"" + cards[1] + "\" yearno=\"" + RY + "\" unit1=\"导入单位\" present_post1=\"副科长\"/></root>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        File zip = new File(dir, "cs" + TAG + ".zip");
        CompressUtils.zipFile(List.of(xml), zip.getPath(), "<ZIP_PASSWORD>");
        return zip;
    }

    @Test
    void aCsReportPackageIsImported() throws Exception {
        File zip = csPackage("王" + TAG, "赵" + TAG, "1201", "年度集中");
        assertEquals(20, status(upload("/API/importForCS/importData", new MockMultipartFile("file", zip.getName(), null, Files.readAllBytes(zip.toPath())))));
        // check must list the unpacked 1.xml before conti is called.
        assertEquals(List.of("1.xml"), JsonPath.read(call("/API/importForCS/check"), "$.data[*].name"));
        String answer = call("/API/importForCS/conti");
        assertEquals(20, status(answer), answer);
        // Ordered by card, 王's card with 19860 sorts before 赵's with 19870, and 年度集中 is stored as
        // report type 01.
        assertEquals("王" + TAG + RY + "01,赵" + TAG + RY + "01", one("SELECT GROUP_CONCAT(CONCAT(a0101, year, report_type) ORDER BY a0184)"
                + " FROM t_i_basicinfo WHERE a0101 IN (?, ?)", "王" + TAG, "赵" + TAG));
    }

    @Test
    void aCsPackageWithAReportThatFailsIsRolledBack() throws Exception {
        // An empty report type makes the import fail; area 1204 keeps these cards apart from those
        // of the other packages.
        File zip = csPackage("坏" + TAG, "损" + TAG, "1204", "");
        upload("/API/importForCS/importData", new MockMultipartFile("file", zip.getName(), null, Files.readAllBytes(zip.toPath())));
        String answer = call("/API/importForCS/conti");
        assertEquals("导入失败，已回滚", JsonPath.read(answer, "$.msg"), answer);
        // Neither reporter remains, so nothing of the package was kept.
        assertEquals("0", one("SELECT COUNT(*) FROM t_i_basicinfo WHERE a0101 IN (?, ?)", "坏" + TAG, "损" + TAG));
    }

    @Test
    void aCsStatisticsPackageIsUploaded() throws Exception {
        File zip = csPackage("统" + TAG, "计" + TAG, "1202", "年度集中");
        // The same package goes to both upload kinds; each answers with the paths it unpacked,
        // compared by file name only.
        for (String kind : new String[] {"importUnit", "importData"}) {
            String answer = upload("/API/staDataMigration/" + kind, new MockMultipartFile("file", zip.getName(), null, Files.readAllBytes(zip.toPath())));
            assertEquals(List.of("1.xml"), JsonPath.<List<String>>read(answer, "$.data[*]").stream().map(p -> new File(p).getName()).toList(), answer);
        }
    }

    @Test
    void aV5DataFileIsImported() throws Exception {
        File dir = Files.createTempDirectory("v5").toFile();
        // The 1.xml of a C/S package is reused as the report data, and each kind of data gets its
        // own .xv5 zip under the fixed name below.
        File xml = new File(csPackage("孙" + TAG, "周" + TAG, "1203", "年度集中").getParentFile(), "1.xml");
        CompressUtils.zipFile(List.of(xml), new File(dir, "录入上报数据.xv5").getPath(), "12380User");
        File naked = new File(xml.getParentFile(), "2.xml");
        Files.write(naked.toPath(), ("<root><Naked_official reporterid=\"n" + TAG + "\" yearno=\"" + RY + "\" reporter=\"裸" + TAG
                + "\" post=\"处长\" adjust_post=\"1\"/></root>").getBytes(StandardCharsets.UTF_8));
        CompressUtils.zipFile(List.of(naked), new File(dir, "配偶子女移居国境外人员汇总数据.xv5").getPath(), "12380User");
        File random = new File(xml.getParentFile(), "3.xml");
        Files.write(random.toPath(), ("<root><random_check check_id=\"r" + TAG + "\" year=\"2017\" remove_encase=\"0\" supervisor=\"监" + TAG
                + "\" Opera_date=\"2017-05-06 00:00:00\"/></root>").getBytes(StandardCharsets.UTF_8));
        CompressUtils.zipFile(List.of(random), new File(dir, "随机抽查数据.xv5").getPath(), "12380User");
        call("/API/importSelectData/getDataDir");
        // The folder must list exactly the three .xv5 files.
        assertEquals(3, JsonPath.<List<String>>read(call("/API/importSelectData/fileList", "userFilePath", dir.getPath()), "$.data[*].name").size());
        // All three names go in one comma list with the folder, so one call imports them all.
        String answer = call("/API/importSelectData/start", "fileNames", "录入上报数据.xv5,配偶子女移居国境外人员汇总数据.xv5,随机抽查数据.xv5", "userFilePath", dir.getPath());
        assertEquals(20, status(answer), answer);
        // synchronousData runs after the import and before the tables are read.
        call("/API/importSelectData/synchronousData");
        assertEquals("2", one("SELECT COUNT(*) FROM t_i_basicinfo WHERE a0101 IN (?, ?)", "孙" + TAG, "周" + TAG));
        // a received nak-off record keeps the official's post and adjusted-post code, which the received summaries count
        assertEquals("处长1", one("SELECT CONCAT(post, is_adjust_post_code) FROM t_i_family_member_upload WHERE reporter_name = ?", "裸" + TAG));
        // a received random-check batch keeps its operator and check date, which the tax checks date it by
        assertEquals("监" + TAG + "2017-05-06", one("SELECT CONCAT(operator, DATE(opera_date)) FROM t_check_batch WHERE id = ?", "r" + TAG));
    }
}
