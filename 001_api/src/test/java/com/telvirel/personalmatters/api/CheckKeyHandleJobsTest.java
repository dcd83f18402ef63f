/*
 * Exercises the handling-situation and handling-attachment endpoints through MockMvc, seeding with
 * JDBC the rows that no endpoint is used to make. addSituation posts a situation whose
 * checkBasicinfoId is kh plus the id card, situation finds its id again by name, and resultSum
 * inserts the result-sum row that attachments are uploaded against. upload builds a multipart
 * request from alternating parameter names and values. Export answers are checked with
 * CheckJobFiles, and one test feeds the exported package back through mergeCheckData and then
 * mergeData.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItems;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/** How the checks were handled and the attachments of the handling (CheckHandleSituationController, CheckHandleFileController). */
class CheckKeyHandleJobsTest extends LoggedInTestBase {

    /**
     * The check date falls in month 11 of the given year on the given day, so the two situations
     * of a test lie on consecutive days that the exportByYear window later spans.
     */
    void addSituation(String name, String idCard, String year, String day) throws Exception {
        mockMvc.perform(api("/API/checkHandleSituation/addCheckHandleSituation").param("a0101", name).param("a0184", idCard)
                .param("checkDate", year + "/11/" + day).param("year", year).param("dataStateVal", "1").param("workUnit", "处理单位")
                .param("position", "局长").param("checkType", "1").param("condition1", "1").param("checkBasicinfoId", "kh" + idCard))
                .andExpect(jsonPath("$.status").value(20));
    }

    /**
     * Each test uses its own names, so one row comes back; a repeated name would make
     * queryForObject throw.
     */
    String situation(String name) {
        return jdbc.queryForObject("SELECT id FROM t_check_handle_situation WHERE a0101 = ?", String.class, name);
    }

    /** A check result sum of 2042 that attachments belong to. */
    void resultSum(String id, String name, String idCard) {
        // create_by takes the id of the user named admin, and the query throws if no such user
        // exists.
        String admin = jdbc.queryForObject("SELECT id FROM t_sys_user WHERE username = 'admin'", String.class);
        // Reporter and basicinfo ids are derived from the row id, so khs1 gives rkhs1 and bkhs1,
        // and the year is 2042, the year the bulk import is run with.
        jdbc.update("INSERT INTO t_check_result_sum (id, creporterid, basicinfo_id, cyear, creporteridcardno, creportername, "
                + "creporterunitname, creporterzw, create_by) VALUES (?, ?, ?, '2042', ?, ?, '附件单位', '局长', ?)",
                id, "r" + id, "b" + id, idCard, name, admin);
    }

    /**
     * params must alternate name and value; an odd count reads past the end of the array on the
     * last name and throws.
     */
    ResultActions upload(String path, MockMultipartFile file, String... params) throws Exception {
        MockMultipartHttpServletRequestBuilder request = apiMultipart(path, file);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mockMvc.perform(request);
    }

    @Test
    void situationsAreKeptListedAndSearchedByName() throws Exception {
        addSituation("处甲", "110101196001016101", "2041", "01");
        addSituation("处乙", "110101196502026102", "2041", "02");

        mockMvc.perform(api("/API/checkHandleSituation/getCheckHandleSituationById").param("id", situation("处甲")))
                .andExpect(jsonPath("$.data.a0184").value("110101196001016101"));
        // Each test uses a year of its own, so a count by cyear sees only the two situations added
        // here.
        mockMvc.perform(api("/API/checkHandleSituation/getCheckHandleSituationList").param("cyear", "2041").param("page", "1")
                .param("rows", "10")).andExpect(jsonPath("$.count").value(2));
        mockMvc.perform(api("/API/checkHandleSituation/getCheckHandleSituationList").param("a0101", "处乙").param("page", "1")
                .param("rows", "10")).andExpect(jsonPath("$.count").value(1));
        // The id-card filter matches part of a number: the last ten digits of 处乙's card select
        // him.
        mockMvc.perform(api("/API/checkHandleSituation/getCheckHandleSituationList").param("a0184", "6502026102")
                .param("page", "1").param("rows", "10")).andExpect(jsonPath("$.data[0].a0101").value("处乙"));
        // The answer is not checked; the expected 正局长2 shows the new position and that
        // dataStateVal is stored as data_state.
        mockMvc.perform(api("/API/checkHandleSituation/modifyCheckHandleSituation").param("id", situation("处乙"))
                .param("a0101", "处乙").param("a0184", "110101196502026102").param("position", "正局长").param("dataStateVal", "2")
                .param("checkDate", "2041/11/03").param("year", "2041"));
        assertThat(jdbc.queryForObject("SELECT CONCAT(position, data_state) FROM t_check_handle_situation WHERE a0101 = '处乙'",
                String.class)).isEqualTo("正局长2");
        // An empty id answers status 40 instead of 20.
        mockMvc.perform(api("/API/checkHandleSituation/getCheckHandleSituationById").param("id", ""))
                .andExpect(jsonPath("$.status").value(40));
    }

    /** synchronousData of 2024: a key check of a 2024 report keeps the thresholds of the 2024 situations that it is read by. */
    @Test
    void aSyncedCheckOfA2024ReportKeepsThe2024Thresholds() throws Exception {
        // The scheme, basicinfo and name-list rows of 2024 are inserted directly, linked by khk1
        // and khb1, for synchronousData to pick up.
        jdbc.update("INSERT INTO t_check_scheme_key (id, number, key_check_date, create_by, year) VALUES ('khk1', 'KH1', '2024-11-10', "
                + "'000000001', 2024)");
        jdbc.update("INSERT INTO t_check_basicinfo (id, name, id_card, sex, year, unit_id, report_type, report_date) VALUES "
                + "('khb1', '同甲', '110101196001016601', '1', 2024, '000000001', '01', '2024-06-15')");
        jdbc.update("INSERT INTO t_check_name_list_key (scheme_key_id, id, basicinfo_id, name, id_card, sex, target, year) VALUES "
                + "('khk1', 'khn1', 'khb1', '同甲', '110101196001016601', '1', '01', 2024)");
        mockMvc.perform(api("/API/checkHandleSituation/synchronousData").param("year", "2024")).andExpect(jsonPath("$.status").value(20));
        // one threshold for each of the 15 situations of 2024 (conditionMap2024), in their order
        assertThat(jdbc.queryForObject("SELECT condition_list FROM t_check_handle_situation WHERE check_basicinfo_id = 'khb1'",
                String.class).split(",")).hasSize(15);
    }

    @Test
    void situationDetailsAreExportedToExcel() throws Exception {
        addSituation("处丙", "110101196001016201", "2043", "01");
        addSituation("处丁", "110101196502026202", "2043", "02");
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkHandleSituation/exportCheckHandleSituationDetail")
                .param("cyear", "2043")), "$.data.path"), "处丙", "处丁");
    }

    @Test
    void theDataPackageOfTheDaysIsExportedAndMergedBack() throws Exception {
        // Both situations fall inside the export window, and the package bytes are read into
        // memory before one of them is removed.
        addSituation("处戊", "110101196001016301", "2044", "01");
        addSituation("处己", "110101196502026302", "2044", "02");
        String kept = situation("处己");
        String path = CheckJobFiles.read(mockMvc.perform(api("/API/checkHandleSituation/exportByYear")
                .param("dtcheckStart", "2044-11-01").param("dtcheckEnd", "2044-11-02").param("year", "2044")), "$.data.path");
        byte[] pkg = Files.readAllBytes(Paths.get(PathUtils.getDecodedClassPath(), path));
        mockMvc.perform(api("/API/checkHandleSituation/removeCheckHandleSituationById").param("id", situation("处戊")));
        // A count of 1 shows that only 处己 is left before the merge.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_check_handle_situation WHERE a0101 IN ('处戊', '处己')",
                Integer.class)).isEqualTo(1);

        // The saved package is uploaded as hs.zzb, and the first entry of the answer's urlList
        // goes to mergeData, with the kept situation's id as coverList; afterwards both names must
        // exist again.
        List<String> urls = CheckJobFiles.read(upload("/API/checkHandleSituation/mergeCheckData",
                new MockMultipartFile("file", "hs.zzb", null, pkg)), "$.data.urlList");
        mockMvc.perform(api("/API/checkHandleSituation/mergeData").param("urlList", urls.get(0)).param("coverList", kept));
        assertThat(jdbc.queryForList("SELECT a0101 FROM t_check_handle_situation WHERE a0101 IN ('处戊', '处己')", String.class))
                .containsExactlyInAnyOrder("处戊", "处己");
    }

    @Test
    void attachmentsAreCheckedUploadedListedDownloadedAndDeleted() throws Exception {
        resultSum("khs1", "附甲", "110101196001016401");
        // The check answers true for this name before anything has been uploaded for khs1.
        mockMvc.perform(api("/API/checkHandleFile/uploadFileCheck").param("situationId", "khs1").param("fileName", "说明1.txt"))
                .andExpect(jsonPath("$.data").value(true));
        // One text attachment in UTF-8 and one whose bytes start with %PDF, so each download below
        // can be told apart by its content.
        upload("/API/checkHandleFile/addCheckHandleFile", new MockMultipartFile("file", "说明1.txt", null,
                "附件内容一".getBytes(StandardCharsets.UTF_8)), "situationId", "khs1");
        upload("/API/checkHandleFile/addCheckHandleFile", new MockMultipartFile("file", "report2.pdf", null,
                "%PDF-1.4 t".getBytes(StandardCharsets.UTF_8)), "situationId", "khs1");
        String pdf = jdbc.queryForObject("SELECT id FROM t_check_handle_file WHERE situation_id = 'khs1' AND file_name = 'report2.pdf'",
                String.class);

        mockMvc.perform(api("/API/checkHandleFile/getCheckHandleFileList").param("situationId", "khs1"))
                .andExpect(jsonPath("$.data[*].fileName", hasItems("说明1.txt", "report2.pdf")));
        // assertHas looks for the text in the file itself or inside the members of a zip.
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkHandleFile/getCheckHandleFileBySituationId")
                .param("situationId", "khs1")), "$.data.path"), "附件内容一");
        CheckJobFiles.assertHas(CheckJobFiles.read(mockMvc.perform(api("/API/checkHandleFile/getCheckHandleFileById")
                .param("id", pdf)), "$.data.path"), "%PDF");
        mockMvc.perform(api("/API/checkHandleFile/removeCheckHandleFileById").param("id", pdf));
        // After removing the PDF by its id, only the text file is left for khs1.
        assertThat(jdbc.queryForList("SELECT file_name FROM t_check_handle_file WHERE situation_id = 'khs1'", String.class))
                .containsExactly("说明1.txt");
    }

    @Test
    void attachmentsNamedByIdCardAreImportedInBulk() throws Exception {
        resultSum("khs2", "附乙", "110101196001016501");
        resultSum("khs3", "附丙", "110101196502026502");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        String run = String.valueOf(System.currentTimeMillis()); // a file already in the annex folder is not added again
        try (ZipOutputStream out = new ZipOutputStream(zip, StandardCharsets.UTF_8)) {
            // Each name carries the person's id card between 【 and 】, and the two files must end
            // up under the result sums with those cards, khs2 and khs3.
            for (String name : new String[] {"附乙" + run + "【110101196001016501】.pdf", "附丙" + run + "【110101196502026502】.pdf"}) {
                out.putNextEntry(new ZipEntry("bulk/" + name));
                out.write("a".getBytes());
            }
        }
        // The year 2042 is the cyear resultSum gives both rows.
        upload("/API/checkHandleFile/addCheckHandleFiles", new MockMultipartFile("file", "bulk.zip", null, zip.toByteArray()),
                "year", "2042");
        assertThat(jdbc.queryForList("SELECT situation_id FROM t_check_handle_file WHERE situation_id IN ('khs2', 'khs3') "
                + "AND file_name LIKE '%】.pdf'", String.class)).containsExactlyInAnyOrder("khs2", "khs3");
    }

    /** The list shows the 情形 of a row's checked flags, each with its threshold from conditionList. */
    @Test
    void theListShowsTheConditionsOfTheCheckedFlags() throws Exception {
        addSituation("处庚", "110101196001016701", "2045", "01");
        // condition_list holds 15 comma-separated thresholds, and addSituation set condition1 to
        // 1, so 情形1 is shown with the first threshold, 2, in its text.
        jdbc.update("UPDATE t_check_handle_situation SET condition_list = '2,3,1,200,5,10,20,100,1,1,20,5,10,20,100' WHERE a0101 = '处庚'");
        mockMvc.perform(api("/API/checkHandleSituation/getCheckHandleSituationList").param("cyear", "2045").param("page", "1")
                .param("rows", "10")).andExpect(jsonPath("$.data[0].condition", containsString("情形1（政策性住房情形）：2套以上且总面积超标")));
    }
}
