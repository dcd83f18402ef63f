/*
 * Drives the accepted-entrust endpoints through MockMvc as the logged-in admin and checks the
 * results in the database or in the exported files. Entrusts are added through the API and found
 * again by batch. importList writes an xlsx in memory, uploads it to importFile, and passes the
 * answered zipPath, fileId and fileName as a one-element JSON array to importData. importedEntrust
 * then finds the entrust that the import made by joining its entrust map with
 * t_check_name_list_key on a person's name. The tests share the database, so every test uses its
 * own batches, names and id cards.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Accepted entrusts: keeping them, their ledger and letter numbers, importing an entrusted query list and checking
 * an uploaded package, an entrust's persons and its query packages (CheckEntrustController,
 * AcceptEntrustCheckImportController, the accepted-entrust exports of CheckExportMajorController).
 */
class CheckEntrustJobsTest extends LoggedInTestBase {

    /**
     * Read once from the clock; dates, letter numbers and function numbers are built from it.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** The unit the admin is logged in for. */
    String unit() throws Exception {
        return CheckJobFiles.read(mockMvc.perform(api("/API/getLoginUser")), "$.data.orgId");
    }

    /**
     * The day fills the import date YEAR/12/<day>, the function number and the entrust unit id
     * "u"<day>; unit() is asked again for createBy on each call.
     */
    void addEntrust(String batch, String day, String unit) throws Exception {
        mockMvc.perform(api("/API/checkEntrust/addCheckEntrust").param("importDate", YEAR + "/12/" + day)
                .param("checkType", "1").param("batch", batch).param("functionNum", "查函〔" + YEAR + "〕" + day + "号")
                .param("entrustUnitId", "u" + day).param("entrustUnit", unit).param("contact", "张联系")
                .param("createBy", unit())).andExpect(jsonPath("$.status").value(20));
    }

    /**
     * queryForObject needs exactly one row, so each batch may be added only once.
     */
    String entrust(String batch) {
        return jdbc.queryForObject("SELECT id FROM t_check_entrust WHERE batch = ?", String.class, batch);
    }

    /** An upload of the given name and bytes to a handler, with the admin's token. */
    ResultActions upload(String path, String name, byte[] content) throws Exception {
        return mockMvc.perform(apiMultipart(path, new MockMultipartFile("file", name, null, content)));
    }

    /** Imports a house-query list of the given persons ("name|sex|idCard|place") and answers the import message. */
    ResultActions importList(String... persons) throws Exception {
        // Sheet layout: a title in row 0, headers in row 1, persons from row 2, each with a
        // running number and the fill date YEAR0110.
        XSSFWorkbook wb = new XSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        sheet.createRow(0).createCell(0).setCellValue("房产查询名单");
        String[] head = {"序号", "姓名", "性别", "身份证号", "房产查询地", "填报时间"};
        Row headRow = sheet.createRow(1);
        for (int i = 0; i < head.length; i++) {
            headRow.createCell(i).setCellValue(head[i]);
        }
        for (int r = 0; r < persons.length; r++) {
            // Fields are name|sex|idCard|place; an empty id card as in "蒋委|女||天津市" still yields
            // four fields, since split drops only trailing empties.
            String[] p = persons[r].split("\\|");
            Row row = sheet.createRow(r + 2);
            String[] cells = {String.valueOf(r + 1), p[0], p[1], p[2], p[3], YEAR + "0110"};
            for (int i = 0; i < cells.length; i++) {
                row.createCell(i).setCellValue(cells[i]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        // The upload answers a map whose zipPath, fileId and fileName are passed back to
        // importData.
        Map<String, Object> file = CheckJobFiles.read(upload("/API/aecheckimport/importFile", "entrust.xlsx", out.toByteArray()),
                "$.data");
        String filePaths = "[{\"zipPath\":\"" + file.get("zipPath") + "\",\"fileId\":\"" + file.get("fileId")
                + "\",\"fileName\":\"" + file.get("fileName") + "\"}]";
        return mockMvc.perform(api("/API/aecheckimport/importData").param("filePaths", filePaths));
    }

    String importedEntrust(String name) {
        // The name must belong to exactly one list entry, so each test imports names of its own.
        return jdbc.queryForObject("SELECT m.entrust_id FROM t_check_name_list_entrust_map m JOIN t_check_name_list_key k "
                + "ON k.id = m.name_list_id WHERE k.name = ?", String.class, name);
    }

    @Test
    void entrustsAreKeptListedAndDeleted() throws Exception {
        addEntrust("WTJ" + YEAR + "01", "01", "甲委托单位");
        addEntrust("WTJ" + YEAR + "02", "02", "乙委托单位");
        String first = entrust("WTJ" + YEAR + "01");
        String second = entrust("WTJ" + YEAR + "02");

        mockMvc.perform(api("/API/checkEntrust/getCheckEntrustById").param("id", first))
                .andExpect(jsonPath("$.data.entrustUnit").value("甲委托单位"));
        // Only the contact is sent, and the test checks that it alone lands in the row.
        mockMvc.perform(api("/API/checkEntrust/modifyCheckEntrust").param("id", second).param("contact", "王联系"));
        assertThat(jdbc.queryForObject("SELECT contact FROM t_check_entrust WHERE id = ?", String.class, second))
                .isEqualTo("王联系");
        // The days 12-01 to 12-02 cover both entrusts added above.
        mockMvc.perform(api("/API/checkEntrust/getCheckEntrustList").param("page", "1").param("rows", "50")
                .param("dateStart", YEAR + "-12-01").param("dateEnd", YEAR + "-12-02"))
                .andExpect(jsonPath("$.data[*].batch", hasItems("WTJ" + YEAR + "01", "WTJ" + YEAR + "02")));
        mockMvc.perform(api("/API/checkEntrust/getBatchList"))
                .andExpect(jsonPath("$.data", hasItems("WTJ" + YEAR + "01", "WTJ" + YEAR + "02")));
        mockMvc.perform(api("/API/checkEntrust/deleteCheckEntrust").param("id", second));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_entrust WHERE id = ?", Integer.class, second)).isZero();
        // An empty id is refused with status 40.
        mockMvc.perform(api("/API/checkEntrust/getCheckEntrustById").param("id", "")).andExpect(jsonPath("$.status").value(40));
    }

    @Test
    void theLedgerListsTheEntrustsOfTheDaysAndALetterNumberIsCounted() throws Exception {
        addEntrust("WTJ" + YEAR + "03", "03", "丙委托单位");
        addEntrust("WTJ" + YEAR + "04", "04", "丁委托单位");

        mockMvc.perform(api("/API/checkEntrust/getLedgerList").param("dateStart", YEAR + "-12-03")
                .param("dateEnd", YEAR + "-12-04")).andExpect(jsonPath("$.data[*].batch", hasItems("WTJ" + YEAR + "03",
                "WTJ" + YEAR + "04")));
        // Making letter number 31 answers 【YEAR】31号 and stores 32 as the unit's next number for
        // the year.
        mockMvc.perform(api("/API/checkEntrust/creatLetterNumber").param("letterNumber", "31"))
                .andExpect(jsonPath("$.data").value("【" + YEAR + "】31号"));
        assertThat(jdbc.queryForObject("SELECT letter_number FROM t_check_system_setup WHERE unit_id = ? AND year = ?",
                String.class, unit(), YEAR)).isEqualTo("32");
    }

    @Test
    void anImportedListMakesAnEntrustWhoseDetailCountsItsPersons() throws Exception {
        // Any message of the import that starts with 导入成功 counts as success.
        importList("吴委|男|110101197803031901|北京市", "郑委|女|110101198104041902|天津市")
                .andExpect(jsonPath("$.data.importMsg.*", hasItem(startsWith("导入成功"))));
        String id = importedEntrust("吴委");
        // Both persons of one list go to the same entrust.
        assertThat(importedEntrust("郑委")).isEqualTo(id);

        // Both imported persons are counted, and the summary text names 2 reporters.
        mockMvc.perform(api("/API/checkEntrust/getPagePersonList").param("id", id).param("checkType", "1")
                .param("page", "1").param("rows", "10")).andExpect(jsonPath("$.count").value(2));
        assertThat(CheckJobFiles.<String>read(mockMvc.perform(api("/API/checkEntrust/getStatisticalInfo").param("id", id)
                .param("checkType", "1")), "$.data.statisticalInfo")).contains("报告人2名");
    }

    @Test
    void aListWithABlankIdCardIsRefusedWhole() throws Exception {
        // The blank id card sits in sheet row index 3, which is the fourth row, hence 第4行; the
        // valid first person is not stored either.
        importList("卫委|男|110101197803031921|北京市", "蒋委|女||天津市")
                .andExpect(jsonPath("$.data.importMsg.*", hasItem(startsWith("第4行"))));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_name_list_key WHERE name = '卫委'", Integer.class)).isZero();
    }

    @Test
    void theQueryAndAssistPackagesOfAnImportedEntrustAreExported() throws Exception {
        importList("冯委|男|110101197803031911|北京市", "陈委|女|110101198104041912|天津市");
        String id = importedEntrust("冯委");
        String batch = jdbc.queryForObject("SELECT batch FROM t_check_entrust WHERE id = ?", String.class, id);

        // Query letters start at 5 and the 6 of startLetterNumXZ starts the second series;
        // liveToge is set to 1.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkExportMajor/exprotSJEntrustmentQuery")
                .param("idListStr", id).param("feedbackDate", YEAR + "-12-30").param("startLetterNum", "5")
                .param("batchListStr", batch).param("startLetterNumXZ", "6").param("liveToge", "1")), "$.data.path"));
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkExportMajor/exprotSJAssistQuery")
                .param("idListStr", id).param("batchListStr", batch).param("startLetterNum", "20")), "$.data.path"));
    }

    /** exprotSJEntrustmentQuery: an entrust's query letters carry the year of its function number, written with its prefix. */
    @Test
    void theQueryLettersCarryTheYearOfAPrefixedFunctionNumber() throws Exception {
        importList("韩委|男|110101197803031931|北京市");
        String id = importedEntrust("韩委");
        // The function number is set to 查函〔YEAR〕7号 so that its year and the 7 can be traced into
        // the letter files.
        jdbc.update("UPDATE t_check_entrust SET function_num = ? WHERE id = ?", "查函〔" + YEAR + "〕7号", id);
        String batch = jdbc.queryForObject("SELECT batch FROM t_check_entrust WHERE id = ?", String.class, id);
        String path = CheckJobFiles.read(mockMvc.perform(api("/API/checkExportMajor/exprotSJEntrustmentQuery").param("idListStr", id)
                .param("feedbackDate", YEAR + "-12-30").param("startLetterNum", "5").param("batchListStr", batch)), "$.data.path");
        List<String> letters = new ArrayList<>();
        // Each entry of the outer zip is read whole and opened as an inner zip.
        try (ZipInputStream outer = new ZipInputStream(Files.newInputStream(Paths.get(PathUtils.getDecodedClassPath(), path)))) {
            for (ZipEntry e = outer.getNextEntry(); e != null; e = outer.getNextEntry()) {
                ZipInputStream inner = new ZipInputStream(new ByteArrayInputStream(outer.readAllBytes()));
                for (ZipEntry f = inner.getNextEntry(); f != null; f = inner.getNextEntry()) {
                    // Only .doc files whose name starts with the batch followed by -7 are taken,
                    // decoded as UTF-8.
                    if (f.getName().startsWith(batch + "-7") && f.getName().endsWith(".doc")) {
                        letters.add(new String(inner.readAllBytes(), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        // isNotEmpty ensures that at least one letter matched, and each one must show YEAR〔7〕.
        assertThat(letters).isNotEmpty().allSatisfy(t -> assertThat(t).contains(YEAR + "〔7〕"));
    }

    @Test
    void anUploadedPackageIsCheckedForItsCcFile() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // A zip with only pk/readme.txt and no .cc entry has to fail the check.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("pk/readme.txt"));
            out.write("x".getBytes());
        }
        upload("/API/aecheckimport/verificationFile", "nocc.zip", zip.toByteArray())
                .andExpect(jsonPath("$.data.resultFlag").value(false)).andExpect(jsonPath("$.data.result").value("校验失败"));
        // A file named .cc passes although its bytes are a single x and no zip.
        upload("/API/aecheckimport/verificationFile", "pkg.cc", "x".getBytes())
                .andExpect(jsonPath("$.data.result").value("校验成功"));
    }
}
