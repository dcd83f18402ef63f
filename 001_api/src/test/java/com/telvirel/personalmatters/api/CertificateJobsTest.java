/*
 * Drives the certificate endpoints through MockMvc and checks both the JSON answers and the rows
 * left in the database. Tests build data through three helpers that chain together. person saves a
 * person and reads the new row id back by id card. certificate takes that id, saves a certificate
 * under it and reads its id back by card number. lend builds a lending request without sending it,
 * so a test can add an id or file parameter first. Each test uses its own id cards and card
 * numbers, so these single-row lookups find only the row that test made.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.telvirel.personalmatters.common.util.PathUtils;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** The jobs of 002: persons, certificates, their lendings with attachments, exports and the sync from yearly reports. */
class CertificateJobsTest extends JobsTestBase {

    /** A person with the given name and id card, answered with the row's id. */
    private String person(String name, String idCard) throws Exception {
        // The save answers only a status, so the new id is read back by id card; this relies on
        // one row per id card, which personsAreKeptWithOneRowAnIdCard checks.
        ok(api("/API/certificate/basicinfo/save").param("a0101", name).param("a0184", idCard).param("workUnit", "证件单位")
                .param("a0192", "处长").param("onJob", "1"), "$.status");
        return one("SELECT id FROM t_certificate_basicinfo WHERE a0184 = ?", idCard);
    }

    /**
     * Dates go in slash form. The otherEntry text is what the register list and export are later
     * expected to show among the statuses.
     */
    private String certificate(String person, String type, String cardNo, String status) throws Exception {
        ok(api("/API/certificate/save").param("basicinfoId", person).param("type", type).param("cardNo", cardNo)
                .param("issueDate", "2020/01/02").param("validityDate", "2030/01/01").param("status", status)
                .param("otherEntry", "本人保管"), "$.status");
        return one("SELECT id FROM t_certificate WHERE card_no = ?", cardNo);
    }

    /**
     * Returned unsent, so callers can add id (turning the save into an update) or file before
     * performing it; the lend date is fixed and only the status varies.
     */
    private MockHttpServletRequestBuilder lend(String certificate, String status) {
        return api("/API/certificate/lending/save").param("certificateId", certificate).param("lendDate", "2024/05/01")
                .param("lendingStatus", status);
    }

    @Test
    void personsAreKeptWithOneRowAnIdCard() throws Exception {
        String first = person("证人甲", "110101199101011111");
        person("证人乙", "110101199101012222");
        // A second save with an id card already kept is refused with status 40 rather than adding
        // a row.
        mockMvc.perform(api("/API/certificate/basicinfo/save").param("a0101", "证人重").param("a0184", "110101199101012222"))
                .andExpect(jsonPath("$.status").value(40));

        // Passing id updates that row; its own id card is sent again and is not treated as a
        // duplicate.
        ok(api("/API/certificate/basicinfo/save").param("id", first).param("a0101", "证人甲改").param("a0184", "110101199101011111")
                .param("workUnit", "证件单位二"), "$.status");
        assertThat(this.<String>ok(api("/API/certificate/basicinfo/getById").param("id", first), "$.data.workUnit")).isEqualTo("证件单位二");
        ok(api("/API/certificate/basicinfo/remove").param("id", first), "$.status");

        // The prefix matches both test id cards. After the update and removal only the second
        // person's name is left, so the update added no row and the removal deleted one.
        assertThat(one("SELECT GROUP_CONCAT(a0101) FROM t_certificate_basicinfo WHERE a0184 LIKE '1101011991010%'")).isEqualTo("证人乙");
    }

    @Test
    void certificatesAreKeptListedAndTransferred() throws Exception {
        String person = person("证人丙", "110101199202021111");
        String passport = certificate(person, "01", "E2000001", "00");
        certificate(person, "04", "C2000002", "04");
        // The same type and card number as an existing certificate is refused with status 40.
        mockMvc.perform(api("/API/certificate/save").param("basicinfoId", person).param("type", "01").param("cardNo", "E2000001")
                .param("issueDate", "2020/01/02").param("validityDate", "2030/01/01")).andExpect(jsonPath("$.status").value(40));

        // The update changes the card number and sets status 02; the transfer then sets
        // transfer_status 1, which is why the final query expects "021".
        ok(api("/API/certificate/save").param("id", passport).param("basicinfoId", person).param("type", "01").param("cardNo", "E2000003")
                .param("issueDate", "2020/01/02").param("validityDate", "2030/01/01").param("status", "02"), "$.status");
        ok(api("/API/certificate/transfer").param("id", passport).param("transferStatus", "1"), "$.status");

        // The keyword matches the person's name, and both certificates are counted. The
        // certificate saved with status 04 is expected to show its otherEntry text in the status
        // column.
        mockMvc.perform(api("/API/certificate/getList").param("page", "1").param("rows", "10").param("keyword", "证人丙"))
                .andExpect(jsonPath("$.count").value(2)).andExpect(jsonPath("$.data[*].status", Matchers.hasItem("本人保管")));
        assertThat(this.<List<String>>ok(api("/API/certificate/getListByBasicinfoId").param("basicinfoId", person), "$.data[*].cardNo"))
                .containsExactlyInAnyOrder("E2000003", "C2000002");
        assertThat(one("SELECT CONCAT(status, transfer_status) FROM t_certificate WHERE id = ?", passport)).isEqualTo("021");
    }

    @Test
    void anIdCardAndACertificateAreCheckedAgainstTheRegister() throws Exception {
        String person = person("证人丁", "110101199303031111");
        certificate(person, "01", "E3000001", "00");

        assertThat(this.<String>ok(api("/API/certificate/checkA0184").param("a0184", "110101199303031111"), "$.data")).isEqualTo(person);
        // The check is sent with type "1" although the certificate was saved as "01". A card
        // number other than the kept one answers a message containing the mismatch text, and the
        // kept number answers the success text.
        MockHttpServletRequestBuilder check = api("/API/certificate/checkInput").param("a0184", "110101199303031111").param("type", "1")
                .param("issueDate", "2020/01/02").param("validityDate", "2030/01/01");
        assertThat(this.<String>ok(check.param("cardNo", "E3000009"), "$.msg")).contains("不一致");
        assertThat(this.<String>ok(api("/API/certificate/checkInput").param("a0184", "110101199303031111").param("type", "1")
                .param("cardNo", "E3000001").param("issueDate", "2020/01/02").param("validityDate", "2030/01/01"), "$.msg")).isEqualTo("成功");
    }

    @Test
    void lendingsKeepOneOpenLoanACertificate() throws Exception {
        String person = person("证人戊", "110101199404041111");
        String first = certificate(person, "01", "E4000001", "00");
        String second = certificate(person, "02", "G4000002", "00");
        // An upload without an id stages the file and answers a reference. Passed as file to the
        // lending save, it is stored so that getById later shows the uploaded file name.
        String staged = ok(apiMultipart("/API/certificate/lending/file/upload",
                new MockMultipartFile("file", "借用扫描.txt", null, "scan".getBytes())), "$.data");

        ok(lend(first, "0").param("file", staged), "$.status");
        ok(lend(second, "1").param("file", ""), "$.status");
        // The first certificate already has a loan with status 0, so a second one is refused. The
        // second certificate's status 1 loan does not block anything.
        mockMvc.perform(lend(first, "0").param("file", "")).andExpect(jsonPath("$.msg").value("已存在借出未归还的记录"));
        // A certificate id with no row is refused with its own message before any lending is kept.
        mockMvc.perform(lend("noSuchCertificate", "0")).andExpect(jsonPath("$.msg").value("证件不存在"));

        String loan = one("SELECT id FROM t_certificate_lending WHERE certificate_id = ?", first);
        assertThat(this.<String>ok(api("/API/certificate/lending/getById").param("id", loan), "$.data.file")).isEqualTo("借用扫描.txt");
        mockMvc.perform(api("/API/certificate/lending/getList").param("page", "1").param("rows", "10").param("keyword", "证人戊")
                .param("lendingStatus", "0")).andExpect(jsonPath("$.count").value(1)).andExpect(jsonPath("$.data[0].cardNo").value("E4000001"));
        // The isLending filter counts only the certificate with a status 0 loan; the returned loan
        // of the second certificate is not counted.
        mockMvc.perform(api("/API/certificate/getList").param("page", "1").param("rows", "10").param("keyword", "证人戊")
                .param("isLending", "1")).andExpect(jsonPath("$.count").value(1)).andExpect(jsonPath("$.data[0].isLending").value("已借出"));

        // Saving again with the loan id updates it to status 1, so the certificate still lists one
        // lending, now returned.
        ok(lend(first, "1").param("id", loan).param("file", "借用扫描.txt"), "$.status");
        mockMvc.perform(api("/API/certificate/lending/getListByCertificateId").param("certificateId", first).param("page", "1")
                .param("rows", "10")).andExpect(jsonPath("$.count").value(1)).andExpect(jsonPath("$.data[0].lendingStatus").value("1"));
    }

    @Test
    void aLendingNoLongerThereIsAnsweredAsNotFound() throws Exception {
        // Both the read and the removal of an unknown lending answer status 40.
        assertThat(status("/API/certificate/lending/getById", "id=noSuchLending")).isEqualTo(40);
        assertThat(status("/API/certificate/lending/remove", "id=noSuchLending")).isEqualTo(40);
    }

    @Test
    void aLendingIsSavedWithoutAnAttachment() throws Exception {
        String person = person("证人己", "110101199505051111");
        String first = certificate(person, "01", "E5000001", "00");
        String second = certificate(person, "02", "G5000002", "00");

        // No file parameter is sent at all, and both saves still each keep one row.
        ok(lend(first, "0"), "$.status");
        ok(lend(second, "0"), "$.status");

        assertThat(one("SELECT COUNT(*) FROM t_certificate_lending WHERE certificate_id IN (?, ?)", first, second)).isEqualTo("2");
    }

    @Test
    void aLendingsAttachmentIsReplacedDownloadedAndRemoved() throws Exception {
        String certificate = certificate(person("证人庚", "110101199606061111"), "01", "E6000001", "00");
        ok(lend(certificate, "0"), "$.status");
        String loan = one("SELECT id FROM t_certificate_lending WHERE certificate_id = ?", certificate);
        // Two uploads to the same loan, each file holding its own name as UTF-8 bytes. Each
        // answers its name; the later one replaces the earlier.
        for (String name : new String[] {"附件一.txt", "附件二.txt"}) {
            assertThat(this.<String>ok(apiMultipart("/API/certificate/lending/file/upload", new MockMultipartFile("file", name, null,
                    name.getBytes(StandardCharsets.UTF_8))).param("id", loan), "$.data")).isEqualTo(name);
        }

        String path = ok(api("/API/certificate/lending/file/download").param("id", loan), "$.data.path");
        // The answered path is relative to the decoded class path, and the file there holds the
        // second upload's content.
        assertThat(new File(PathUtils.getDecodedClassPath(), path)).hasContent("附件二.txt");
        ok(api("/API/certificate/lending/file/remove").param("id", loan), "$.status");
        // After the attachment is removed, the download answers the no-attachment message.
        mockMvc.perform(api("/API/certificate/lending/file/download").param("id", loan)).andExpect(jsonPath("$.msg").value("附件不存在"));
        // An id starting with "../" is answered with status 40.
        mockMvc.perform(api("/API/certificate/lending/file/download").param("id", "../" + loan)).andExpect(jsonPath("$.status").value(40));
    }

    @Test
    void theLendingListIsExported() throws Exception {
        String person = person("证人辛", "110101199707071111");
        ok(lend(certificate(person, "01", "E7000001", "00"), "0"), "$.status");
        ok(lend(certificate(person, "02", "G7000002", "00"), "1"), "$.status");

        // The export is filtered by the person's name and must hold both card numbers and the
        // name.
        CheckJobFiles.assertHas(ok(api("/API/certificate/lending/export").param("keyword", "证人辛"), "$.data.path"),
                "E7000001", "G7000002", "证人辛");
    }

    @Test
    void theCertificateRegisterIsExported() throws Exception {
        String person = person("证人壬", "110101199808081111");
        certificate(person, "01", "E8000001", "00");
        certificate(person, "04", "C8000002", "04");

        // The text checked here is the otherEntry of the certificate saved with status 04.
        CheckJobFiles.assertHas(ok(api("/API/certificate/export").param("keyword", "证人壬"), "$.data.path"),
                "E8000001", "C8000002", "本人保管");
    }

    @Test
    void personsAndCertificatesAreSyncedAndCopiedFromTheYearlyReports() throws Exception {
        // This person shares an id card with the first yearly-report row, so the sync updates them
        // rather than adding them.
        person("同步甲", "110101198001014111");
        // cs1 matches the person above, cs2 is new, and cs3 has no certificate rows. The sync
        // answer counts cs2 as the only added person, so cs3 is not brought in.
        jdbc.update("INSERT INTO t_i_basicinfo(id, report_date, a0184, a0101, year, work_unit, a0192, on_job) VALUES "
                + "('cs1', '2041-03-01', '110101198001014111', '同步甲', '2041', '同步单位', '处长', '1'), "
                + "('cs2', '2041-03-02', '110101198002024222', '同步乙', '2041', '同步单位', '主任', '1'), "
                + "('cs3', '2041-03-03', '110101198003034333', '同步丙', '2041', '同步单位', '主任', '1')");
        jdbc.update("INSERT INTO t_i_abroad_no(id, basicinfo_id, card_no, issue_date, validity_date, safekeep) VALUES "
                + "('csa1', 'cs2', 'E9100001', '2022-01-01', '2032-01-01', '00')");
        jdbc.update("INSERT INTO t_i_passport_no(id, basicinfo_id, pass_type, card_no, issue_date, validity_date, safekeep) VALUES "
                + "('csp1', 'cs2', '01', 'C9100002', '2023-01-01', '2033-01-01', '00'), "
                + "('csp2', 'cs1', '02', 'T9100003', '2023-02-01', '2033-02-01', '02')");

        assertThat(this.<String>ok(api("/API/certificate/sync").param("year", "2041"), "$.msg"))
                .contains("新增证件信息3条").contains("新增人员基础信息1条").contains("更新人员基础信息1条");
        assertThat(one("SELECT GROUP_CONCAT(c.card_no ORDER BY c.card_no) FROM t_certificate c JOIN t_certificate_basicinfo b "
                + "ON b.id = c.basicinfo_id WHERE b.a0184 IN ('110101198001014111', '110101198002024222')")).isEqualTo("C9100002,E9100001,T9100003");

        // cs3, left out by the sync, is found by name in the copy list. Copying it brings its work
        // unit into the certificate register.
        assertThat(this.<List<String>>ok(api("/API/certificate/getCopyList").param("a0101", "同步丙"), "$.data[*].id")).containsExactly("cs3");
        ok(api("/API/certificate/copy").param("id", "cs3"), "$.status");
        assertThat(one("SELECT work_unit FROM t_certificate_basicinfo WHERE a0184 = '110101198003034333'")).isEqualTo("同步单位");
    }

    @Test
    void certificatesPersonsAndAllAreRemoved() throws Exception {
        String alone = person("删除甲", "110101199909091111");
        String last = certificate(alone, "01", "E9900001", "00");
        String other = person("删除乙", "110101199909092222");

        // Removing a person's only certificate removes that person too.
        ok(api("/API/certificate/remove").param("id", last), "$.status");
        assertThat(one("SELECT COUNT(*) FROM t_certificate_basicinfo WHERE id = ?", alone)).isEqualTo("0");
        // Removing by basicinfoId removes a person who holds no certificates.
        ok(api("/API/certificate/remove").param("basicinfoId", other), "$.status");
        assertThat(one("SELECT COUNT(*) FROM t_certificate_basicinfo WHERE id = ?", other)).isEqualTo("0");

        person("删除丙", "110101199909093333");
        // removeAll empties both the certificate table and the person table.
        ok(api("/API/certificate/removeAll"), "$.status");
        assertThat(one("SELECT (SELECT COUNT(*) FROM t_certificate) + (SELECT COUNT(*) FROM t_certificate_basicinfo)")).isEqualTo("0");
    }
}
