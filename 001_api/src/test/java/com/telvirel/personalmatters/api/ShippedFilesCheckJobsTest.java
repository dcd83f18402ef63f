/*
 * Exercises export and download endpoints that build spreadsheets, zip archives and PDFs from
 * files the application ships, then reads each produced file back to check what it holds. Each
 * test first seeds data, either straight into the tables through JdbcTemplate or through earlier
 * API calls. It then asks for the file through the inherited api and file helpers, naming the
 * "path" field of the answer. Finally it opens the file with Apache POI, java.util.zip or iText.
 * The rows helper flattens the first sheet into one "|"-terminated string per row, so assertions
 * match prefixes, substrings and suffixes of whole rows. Tests share one database and use the year
 * 2034 with their own names and ID numbers, which keeps each test's rows apart.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * Jobs that open a file the modules ship (templates, documents, the watermark font, folder settings) and write
 * their result from it.
 */
class ShippedFilesCheckJobsTest extends JobsTestBase {

    /** Each row of the first sheet as its cells' texts joined by "|". */
    private static List<String> rows(File workbook) throws Exception {
        // Every cell, the last one included, is followed by "|", so cells A and B give "A|B|". The
        // sheet and row iterators skip rows and cells that were never created, so a gap leaves no
        // empty field and does not shift the later columns.
        List<String> rows = new ArrayList<>();
        // DataFormatter returns the text a cell displays, so a numeric 500 reads "500" rather than
        // "500.0", and the assertions can compare plain strings.
        DataFormatter text = new DataFormatter();
        // The try-with-resources closes the workbook once its rows are copied, so only the strings
        // leave this method.
        try (Workbook wb = WorkbookFactory.create(workbook)) {
            Sheet sheet = wb.getSheetAt(0);
            for (Row row : sheet) {
                StringBuilder sb = new StringBuilder();
                for (Cell cell : row) {
                    sb.append(text.formatCellValue(cell)).append('|');
                }
                rows.add(sb.toString());
            }
        }
        return rows;
    }

    /**
     * With sign=RANDOM the endpoint hands out the name-list template. Without the parameter it
     * hands out the feedback template, which is only checked to open as a zip archive with at
     * least one entry.
     */
    @Test
    void theNameListAndFeedbackTemplatesAreHandedOut() throws Exception {
        File names = file(api("/API/checkSystemSetup/downloadTemplate").param("sign", "RANDOM"), "path");
        // The template holds exactly one row: the ID-number and name headers, each followed by
        // "|".
        assertThat(names.getName()).isEqualTo("人员名单模板.xlsx");
        assertThat(rows(names)).containsExactly("身份证号|姓名|");
        File feedback = file(api("/API/checkSystemSetup/downloadTemplate"), "path");
        try (ZipFile zip = new ZipFile(feedback)) {
            assertThat(zip.size()).isPositive();
        }
    }

    @Test
    void theTaxTemplateListsTheBatchEnterprises() throws Exception {
        // Each array holds a business name, a credit code and a person's name. Both rows share the
        // batch id fileTaxBatch that the export is asked for, and each row's id is "fileTax" plus
        // its credit code, which keeps the two keys distinct.
        for (String[] tax : new String[][] {{"文件税甲", "91110000FILE0001X", "税甲人"}, {"文件税乙", "91110000FILE0002X", "税乙人"}}) {
            jdbc.update("INSERT INTO t_check_tax(id, batch_id, check_type, business_name, credit_code, name, create_date) "
                    + "VALUES (?, 'fileTaxBatch', '1', ?, ?, ?, NOW())", "fileTax" + tax[1], tax[0], tax[1], tax[2]);
        }

        File sheet = file(api("/API/checkTax/exportCheckTaxTemplate").param("batchId", "fileTaxBatch"), "path");

        // The business name and person name must sit in adjacent cells, and the credit code must
        // be the last cell. The first row must therefore look like
        // "...|文件税甲|税甲人|...|91110000FILE0001X|".
        assertThat(rows(sheet)).anyMatch(r -> r.contains("|文件税甲|税甲人|") && r.endsWith("|91110000FILE0001X|"))
                .anyMatch(r -> r.contains("|文件税乙|税乙人|") && r.endsWith("|91110000FILE0002X|"));
    }

    @Test
    void theHandlingSummaryIsWrittenFromTheYearTemplate() throws Exception {
        // The year goes in a JSON body rather than as a request parameter. The title row must
        // begin with that year.
        File summary = file(api("/API/checkResultSum/exportCheckResulsum").contentType(MediaType.APPLICATION_JSON)
                .content("{\"year\":2034}"), "path");

        assertThat(rows(summary).get(0)).startsWith("2034年查核处理情况汇总表");
        // At least three rows must come back: the title row plus at least two more from the year
        // template.
        assertThat(rows(summary)).hasSizeGreaterThanOrEqualTo(3);
    }

    @Test
    void theOriginalsAreDownloadedWatermarkedWithTheUnitName() throws Exception {
        // Two people are added for 2034, and each gets a one-page PDF holding the word "original"
        // in a fresh temporary folder. The later download must return exactly these two files,
        // watermarked.
        File dir = Files.createTempDirectory("originals").toFile();
        List<String> ids = new ArrayList<>();
        for (String idCard : new String[] {"110101198403030411", "110101198504040422"}) {
            // idCard.substring(16) keeps the last two digits, so the names become 水印11 and 水印22.
            mockMvc.perform(api("/API/iBasicinfo/addIBasicinfo").param("a0101", "水印" + idCard.substring(16))
                    .param("a0184", idCard).param("year", "2034").param("reportType", "01").param("reportDate", "2035/01/15")
                    .param("a0104", "1").param("workUnit", "水印单位").param("a0192", "处长"))
                    .andExpect(jsonPath("$.status").value(20));
            // The new record's id is read back by ID number, because the add call's answer is only
            // checked for status 20.
            ids.add(jdbc.queryForObject("SELECT id FROM t_i_basicinfo WHERE a0184 = ?", String.class, idCard));
            Document pdf = new Document();
            // The file name joins the ID number, the year 2034 and a fixed suffix, for example
            // 110101198403030411_2034_年度集中报告.pdf.
            PdfWriter.getInstance(pdf, new FileOutputStream(new File(dir, idCard + "_2034_年度集中报告.pdf")));
            pdf.open();
            pdf.add(new Paragraph("original"));
            pdf.close();
        }
        // The folder is registered as a report path. Its stored row is then found with a prefix
        // LIKE, so a stored value that extends the folder path still matches.
        mockMvc.perform(api("/API/digitalReport/addReportPath").param("path", dir.getPath()))
                .andExpect(jsonPath("$.status").value(20));
        String pathId = jdbc.queryForObject("SELECT id FROM t_digital_report WHERE folder_path LIKE ?", String.class,
                dir.getPath() + "%");
        // The sync is asked for 2034, the year in the PDF names and in the added records. It runs
        // before the download, which asks for these persons' originals by their basic-info ids.
        mockMvc.perform(api("/API/digitalReport/syncReportToBasic").param("idList", pathId).param("year", "2034"))
                .andExpect(jsonPath("$.status").value(20));

        // The two basic-info ids are joined with commas into a single idList parameter.
        File zip = file(api("/API/digitalReport/downloadPdfByIdList").param("idList", String.join(",", ids))
                .param("type", "01"), "path");

        List<String> texts = new ArrayList<>();
        try (ZipFile z = new ZipFile(zip)) {
            // Each zip entry is parsed as a PDF, and only the text of page 1 is extracted.
            for (ZipEntry e : Collections.list(z.entries())) {
                texts.add(PdfTextExtractor.getTextFromPage(new PdfReader(z.getInputStream(e)), 1));
            }
        }
        // The expected watermark is the unit name of unit 000000001. Exactly two PDFs must come
        // back, and each must hold both that name and the original text.
        String unit = jdbc.queryForObject("SELECT unit_name FROM t_sys_unitinfo WHERE id = '000000001'", String.class);
        assertThat(texts).hasSize(2).allMatch(t -> t.contains(unit) && t.contains("original"));
    }

    @Test
    void feedbackForLowerUnitsIsZippedFromTheBackExcelFolder() throws Exception {
        // The folder is relative to the working directory. Its name alone is passed as fileNames,
        // and the endpoint must find it under run/backExcel.
        File folder = new File("run/backExcel/JY-2034-文件-分发");
        folder.mkdirs();
        for (String name : new String[] {"GA-分发.xlsx", "FC-分发.xlsx"}) {
            // The files hold a single byte, because the assertion only compares entry names and
            // never opens the spreadsheets.
            Files.write(new File(folder, name).toPath(), new byte[] {1});
        }

        File zip = file(api("/API/CheckResultsImport/lowerDataExport").param("fileNames", folder.getName())
                .param("batchList", "b"), "path");

        try (ZipFile z = new ZipFile(zip)) {
            // Entry names are cut to their last path segment, so folders inside the archive do not
            // affect the match.
            assertThat(Collections.list(z.entries())).extracting(e -> new File(e.getName()).getName())
                    .containsExactlyInAnyOrder("GA-分发.xlsx", "FC-分发.xlsx");
        }
    }

    @Test
    void theManagedPersonExportsListAndCountTheYearsPersons() throws Exception {
        // The unit is created through the API. Its generated id is then read back by name so the
        // inserted persons can point to it.
        mockMvc.perform(api("/API/editor/unit/add").param("name", "文件编辑单位").param("sort", "90"))
                .andExpect(jsonPath("$.status").value(20));
        String unit = jdbc.queryForObject("SELECT id FROM t_i_unit WHERE name = '文件编辑单位'", String.class);
        for (String[] p : new String[][] {{"文件人甲", "110101197601010511"}, {"文件人乙", "110101197702020522"}}) {
            jdbc.update("INSERT INTO t_editor_managed_person(id, a0101, a0184, a0192, year, work_unit_id, work_unit, source_from, "
                    + "create_date) VALUES (?, ?, ?, '处长', 2034, ?, '文件编辑单位', '3', NOW())", "mp" + p[1], p[0], p[1], unit);
        }

        // Each detail row must begin with unit, name, ID number and position, in that order.
        assertThat(rows(file(api("/API/editor/managedPerson/exportDetail").param("year", "2034"), "path")))
                .anyMatch(r -> r.startsWith("文件编辑单位|文件人甲|110101197601010511|处长|"))
                .anyMatch(r -> r.startsWith("文件编辑单位|文件人乙|110101197702020522|处长|"));
        // With two persons inserted for the unit, the statistics row must read unit, 2, 0, 2.
        assertThat(rows(file(api("/API/editor/managedPerson/exportStat").param("year", "2034"), "path")))
                .contains("文件编辑单位|2|0|2|");
    }

    /** A maintained normative-business person of 2034 with one business of the given name. */
    private void addNormPerson(String name, String idCard, String business) throws Exception {
        // Builds a chain of records, each linked to the one before: basic info, a spouse with
        // relation 02, a business tied to that spouse, and a handling situation tied to the
        // business. Each step reads the previous record's id back from its table, because only the
        // answers' status is checked. The last call modifies the basic info again with every field
        // plus a0501B.
        mockMvc.perform(api("/API/norm/business/addNormBusinessBasicinfo").param("a0101", name).param("a0104", "1")
                .param("a0184", idCard).param("workUnit", "规范单位").param("position", "处长").param("normalYear", "2034"))
                .andExpect(jsonPath("$.status").value(20));
        String id = jdbc.queryForObject("SELECT id FROM t_norm_business_basicinfo WHERE a0184 = ?", String.class, idCard);
        mockMvc.perform(api("/API/norm/business/addNormBusinessSpouse").param("basicinfoId", id).param("name", name + "妻")
                .param("relation", "02").param("cardType", "01").param("sex", "2")).andExpect(jsonPath("$.status").value(20));
        String spouse = jdbc.queryForObject("SELECT id FROM t_norm_business_spouse WHERE basicinfo_id = ? AND relation = '02'", String.class,
                id);
        mockMvc.perform(api("/API/norm/business/addNormBusinessInfo").param("basicinfoId", id).param("spouseId", spouse)
                .param("businessName", business).param("creditCode", "9111" + idCard.substring(6))).andExpect(jsonPath("$.status").value(20));
        String info = jdbc.queryForObject("SELECT id FROM t_norm_business_info WHERE basicinfo_id = ?", String.class, id);
        mockMvc.perform(api("/API/norm/business/addNormBusinessSituation").param("basicinfoId", id).param("spouseId", spouse)
                .param("infoId", info).param("businessName", business).param("registerCapital", "100")
                .param("identifyDate", "2034-05-01").param("identifyOpinion", "01").param("quitType", "01")).andExpect(jsonPath("$.status").value(20));
        mockMvc.perform(api("/API/norm/business/modifyNormBusinessBasicinfo").param("id", id).param("a0101", name).param("a0104", "1")
                .param("a0184", idCard).param("normalYear", "2034").param("workUnit", "规范单位").param("position", "处长")
                .param("a0501B", "6211")).andExpect(jsonPath("$.status").value(20));
    }

    @Test
    void theNormativeBusinessExportsCountAndListTheYearsPersons() throws Exception {
        addNormPerson("规范甲", "110101197803030611", "规范甲贸易公司");
        addNormPerson("规范乙", "110101197904040622", "规范乙科技公司");

        // The title row of the statistics export is a single cell.
        assertThat(rows(file(api("/API/norm/business/exportStatistics").param("normYear", "2034"), "path")).get(0))
                .isEqualTo("2034年规范经商办企业情况汇总统计表|");
        // typeNum 1 selects the list that is exported, with paging parameters for the first ten
        // rows. Each person's row must carry the name, the ID number and the business name.
        assertThat(rows(file(api("/API/norm/business/exportDetailsByType").param("year", "2034").param("typeNum", "1")
                .param("page", "1").param("startLine", "0").param("rows", "10").param("conditionField", "reporterCount"), "path")))
                .anyMatch(r -> r.contains("规范甲|110101197803030611|") && r.contains("规范甲贸易公司|"))
                .anyMatch(r -> r.contains("规范乙|110101197904040622|") && r.contains("规范乙科技公司|"));
    }

    @Test
    void theReportingUnitExportsListTheYearsUnits() throws Exception {
        // For code 7 the unit id becomes "0000000074" and the unit code "000000007". Both modules
        // get a child of unit 000000001 with the same codes but different names.
        for (String code : new String[] {"7", "8"}) {
            mockMvc.perform(api("/API/normBusinessImporunit/addNormBusinessImporunit").param("year", "2034")
                    .param("unitid", "00000000" + code + "4").param("unitcode", "00000000" + code).param("unitcodesub", "0")
                    .param("unitname", "规范下级" + code).param("parentcode", "000000001").param("parentcodesub", "0")
                    .param("version", "05")).andExpect(jsonPath("$.status").value(20));
            mockMvc.perform(api("/API/validationImporunit/addValidationImporunit").param("year", "2034")
                    .param("unitId", "00000000" + code + "4").param("unitCode", "00000000" + code).param("unitCodeSub", "0")
                    .param("unitName", "验证下级" + code).param("parentCode", "000000001").param("parentCodeSub", "0")
                    .param("version", "05")).andExpect(jsonPath("$.status").value(20));
        }

        // The normative export starts with a title row for 2034, followed by one row per unit,
        // each beginning with the unit name.
        assertThat(rows(file(api("/API/normBusinessImporunit/exportUnitDetail").param("year", "2034"), "path")))
                .contains("2034年上报单位信息明细|").anyMatch(r -> r.startsWith("规范下级7|")).anyMatch(r -> r.startsWith("规范下级8|"));
        assertThat(rows(file(api("/API/validationImporunit/exportUnitDetail").param("year", "2034"), "path")))
                .anyMatch(r -> r.startsWith("验证下级7|")).anyMatch(r -> r.startsWith("验证下级8|"));
    }

    @Test
    void theCandidateExportListsTheYearsCandidates() throws Exception {
        // Both candidates are stored with check_type 2 and the years 2034, matching the export's
        // checkType and year parameters. Each row's id and basicinfo_id are a prefix plus the ID
        // number.
        for (String[] c : new String[][] {{"候选甲", "110101196707070711"}, {"候选乙", "110101196808080722"}}) {
            jdbc.update("INSERT INTO t_validation_candidate(id, add_type, check_type, verification_year, unit_id, roll_out, "
                    + "basicinfo_id, a0101, a0184, year, data_calling, unit_position, condition_str, intact_flag, verification_date, "
                    + "check_date, create_date) VALUES (?, 1, 2, 2034, '000000001', '0', ?, ?, ?, 2034, '0', '候选单位处长', '1', 1, "
                    + "'2034-07-01', '2034-07-01', NOW())", "vc" + c[1], "ib" + c[1], c[0], c[1]);
        }

        // Each exported row must begin with the candidate's name and ID number.
        assertThat(rows(file(api("/API/candidate/export").param("year", "2034").param("checkType", "2"), "path")))
                .anyMatch(r -> r.startsWith("候选甲|110101196707070711|")).anyMatch(r -> r.startsWith("候选乙|110101196808080722|"));
    }
}
