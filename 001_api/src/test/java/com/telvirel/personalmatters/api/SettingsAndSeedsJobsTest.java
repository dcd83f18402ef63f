/*
 * Integration tests that drive the application's HTTP endpoints through MockMvc and check the
 * outcome in the database, on disk or in the JSON reply. Most tests set up rows with JdbcTemplate,
 * call one or more endpoints in order, then read the tables back. Settings the tests change are
 * set back at the end so later tests see the seeded values. A reply status of 20 marks success,
 * and 40 is the refusal status the licence check returns. Request building and reply reading go
 * through the api and answer helpers from the base class.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.util.FileSystemUtils;

import com.jayway.jsonpath.JsonPath;

/**
 * Jobs that rest on the shipped seeds and settings: switch rows, versions, the own unit, paths, backup commands,
 * form dates and the operation log.
 */
class SettingsAndSeedsJobsTest extends JobsTestBase {

    /**
     * Folder the licence upload writes into, read from the same property the application uses, so
     * the test can clear it and look at the saved file.
     */
    @Value("${sysconfig.license.lincensePath}")
    private String licensePath;

    @Test
    void aFormDateBindsAsTheServicePrintsItAndWithSlashes() throws Exception {
        // Person row the two certificates hang off; its id is the basicinfoId sent with both
        // saves.
        jdbc.update("INSERT INTO t_certificate_basicinfo (id, a0101, a0184) VALUES ('seed-cert-p', '日期甲', '110101198001010013')");
        mockMvc.perform(api("/API/certificate/save").param("basicinfoId", "seed-cert-p").param("type", "01")
                .param("cardNo", "SEED0001").param("issueDate", "2021-05-06").param("validityDate", "2031-05-05")
                .param("status", "00")).andExpect(jsonPath("$.status").value(20));
        // Second save sends the dates with slashes instead of dashes; both forms must bind to the
        // same date type.
        mockMvc.perform(api("/API/certificate/save").param("basicinfoId", "seed-cert-p").param("type", "04")
                .param("cardNo", "SEED0002").param("issueDate", "2021/05/07").param("validityDate", "2031/05/06")
                .param("status", "00")).andExpect(jsonPath("$.status").value(20));
        // DATE_FORMAT turns both stored dates into one text form, and ORDER BY card_no puts
        // SEED0001 (dashes) before SEED0002 (slashes), so the expected order is fixed.
        assertThat(jdbc.queryForList("SELECT DATE_FORMAT(issue_date, '%Y-%m-%d') FROM t_certificate"
                + " WHERE basicinfo_id = 'seed-cert-p' ORDER BY card_no", String.class))
                .containsExactly("2021-05-06", "2021-05-07");
    }

    @Test
    void anExportIsDownloadableByItsPath() throws Exception {
        // The export answers with a relative path under the static folder rather than the file
        // itself.
        String path = JsonPath.read(answer(api("/API/staImporunit/exportOperLog").param("year", "2025")
                .param("unitId", "seedUnit").param("unitName", "导出单位").param("operMenu", "1")), "$.data.path");
        assertThat(path).startsWith("static/");
        // substring(7) strips the seven characters of "static/", since the download endpoint takes
        // the path below that folder; for example "static/x/log.xlsx" becomes "x/log.xlsx".
        byte[] file = mockMvc.perform(get("/sys/file/downloadByFilePath").param("filePath", path.substring(7)))
                .andReturn().getResponse().getContentAsByteArray();
        // ZIP-based files begin with the bytes "PK", so this checks that a real archive came back
        // and not an error text.
        assertThat(new String(file, 0, 2)).isEqualTo("PK");
    }

    @Test
    void aBackupMakesAFileThatARestoreReads() throws Exception {
        // Marker row whose value is changed after the backup, so the restore can be seen undoing
        // that change.
        jdbc.update("INSERT INTO t_sys_config (id, conf_type, conf_value) VALUES ('seed-bk', 'SEED_BACKUP_MARK', 'before')");
        mockMvc.perform(api("/API/dataBase/getFileList")); // the data-management screen opens first
        mockMvc.perform(api("/API/dataBase/backupSql").param("token", "seed-backup").param("type", "1")
                .param("backupType", "sdbf")).andExpect(jsonPath("$.status").value(20));
        // The backup is tracked by the token sent with the request; polling with that same token
        // returns the final message and the path of the written SQL file.
        String state = answer(api("/API/dataBase/pollState").param("token", "seed-backup"));
        assertThat((String) JsonPath.read(state, "$.msg")).isEqualTo("数据库备份成功");
        String sql = JsonPath.read(state, "$.data.path");
        // The data file sits next to the SQL file with the same base name, so the extension after
        // the last dot is swapped for ".data".
        File backup = new File(sql.substring(0, sql.lastIndexOf('.')) + ".data");
        assertThat(backup).exists();

        jdbc.update("UPDATE t_sys_config SET conf_value = 'after' WHERE id = 'seed-bk'");
        mockMvc.perform(api("/API/dataBase/reductionSql").param("realPath", backup.getPath()))
                .andExpect(jsonPath("$.status").value(20));
        // Only a restore from the backup file can bring back "before" after the update above.
        assertThat(jdbc.queryForObject("SELECT conf_value FROM t_sys_config WHERE id = 'seed-bk'", String.class))
                .isEqualTo("before");
        jdbc.update("DELETE FROM t_sys_config WHERE id = 'seed-bk'");
    }

    @Test
    void theLoginAnswersWithoutAVersionWarning() throws Exception {
        // The stored password value is sent as it is, so the test needs no plain-text password.
        String password = jdbc.queryForObject("SELECT password FROM t_sys_user WHERE username = 'admin'", String.class);
        mockMvc.perform(post("/login").param("username", "admin").param("password", password))
                .andExpect(jsonPath("$.status").value(20))
                .andExpect(jsonPath("$.msg").value("登录成功"));
        mockMvc.perform(api("/API/getLoginUser")).andExpect(jsonPath("$.data.username").value("admin"));
    }

    @Test
    void theRandomSchemeSwitchIsSavedAndReadBack() throws Exception {
        mockMvc.perform(api("/API/checkSystemSetup/modifyRandomScheme").param("randomScheme", "1"))
                .andExpect(jsonPath("$.status").value(20));
        assertThat(jdbc.queryForObject("SELECT conf_value FROM t_sys_config WHERE conf_type = 'RANDOM_SCHEME'", String.class))
                .isEqualTo("1");
        // Sets the switch back to 0 and checks that too, so both values are shown to round-trip
        // and the seed is left as it was.
        mockMvc.perform(api("/API/checkSystemSetup/modifyRandomScheme").param("randomScheme", "0"));
        assertThat(jdbc.queryForObject("SELECT conf_value FROM t_sys_config WHERE conf_type = 'RANDOM_SCHEME'", String.class))
                .isEqualTo("0");
    }

    @Test
    void theSecuritySettingsAreListedSavedAndReadBack() throws Exception {
        mockMvc.perform(api("/API/sysconfig/update").contentType(MediaType.APPLICATION_JSON)
                .content("{\"FB_FAILED_LOGIN_LIMIT\":\"6\",\"FB_UNLOCK_INTERVAL\":\"45\"}"))
                .andExpect(jsonPath("$.status").value(20));
        List<Map<String, String>> settings = JsonPath.read(answer(api("/API/sysconfig/editables")), "$.data");
        // The list must come back in exactly this order, not just contain these types.
        assertThat(settings).extracting(s -> s.get("type")).containsExactly("FB_FAILED_LOGIN_LIMIT", "FB_SESSION_TIMEOUT",
                "FB_UNLOCK_TYPE", "FB_UNLOCK_INTERVAL", "FB_DISK_LIMIT", "SERVER_LOG_MAX");
        // Only the first four values are checked: the two just saved (6 and 45) and the seeded 10
        // and 0 between them.
        assertThat(settings).extracting(s -> s.get("value")).startsWith("6", "10", "0", "45");
        // Restores the two saved limits to 5 and 30 so other tests see the seeded values.
        mockMvc.perform(api("/API/sysconfig/update").contentType(MediaType.APPLICATION_JSON)
                .content("{\"FB_FAILED_LOGIN_LIMIT\":\"5\",\"FB_UNLOCK_INTERVAL\":\"30\"}"));
        mockMvc.perform(api("/API/sysconfig/getUsableSpace")).andExpect(jsonPath("$.status").value(20));
        mockMvc.perform(api("/API/sysLoginfo/alarms")).andExpect(jsonPath("$.status").value(20));
    }

    @Test
    void theConfirmationHeadingNamesTheLoginUnit() throws Exception {
        String orgId = JsonPath.read(answer(api("/API/getLoginUser")), "$.data.orgId");
        // INSERT IGNORE leaves an existing unit row alone, so the name is read back afterwards
        // instead of assuming the one inserted here.
        jdbc.update("INSERT IGNORE INTO t_sys_unitinfo (id, unit_code, unit_code_sub, unit_name, version) VALUES (?, ?, '0', '确认单位', '05')",
                orgId, orgId);
        String name = jdbc.queryForObject("SELECT unit_name FROM t_sys_unitinfo WHERE id = ?", String.class, orgId);
        mockMvc.perform(api("/API/confirmation/parentUnitList"))
                .andExpect(jsonPath("$.status").value(20))
                .andExpect(jsonPath("$.data[0].id").value(orgId))
                .andExpect(jsonPath("$.data[0].title").value(name));
    }

    @Test
    void theFilterSettingsAreSeeded() throws Exception {
        mockMvc.perform(api("/API/config/selectValidationConfigInfo").param("id", "2"))
                .andExpect(jsonPath("$.data.id").value("2"))
                .andExpect(jsonPath("$.data.dataCalling").value("0"));
        MockHttpServletRequestBuilder save = api("/API/config/updateValidationConfigInfo").param("id", "2")
                .param("dataCalling", "0").param("condition1_1", "{\"6242\":\"130\"}");
        // Each listed amount is sent as condition plus its number, for example condition74, all
        // with value 0.
        for (String decimal : new String[]{"4", "5", "6", "8", "9", "74", "75", "76", "77", "78"}) {
            save.param("condition" + decimal, "0"); // the screen sends every amount
        }
        mockMvc.perform(save).andExpect(jsonPath("$.msg").value("保存成功"));
        // The filter is read back from the stored condition1_1 text, not from the reply.
        assertThat(jdbc.queryForObject("SELECT condition1_1 FROM t_validation_config WHERE id = '2'", String.class))
                .contains("\"6241\":\"130\"");
    }

    @Test
    void aControllerWithInnerClassesWritesItsOperationLog() throws Exception {
        // Puts the transfer setting back to its seed value so the call below meets the same access
        // rule in every run.
        jdbc.update("UPDATE t_sys_config SET conf_value = '0,30,0,0' WHERE conf_type = 'JDPT_TRANSFER_DATA'"); // the seeded value
        // Log rows are counted before and after, so rows already in the table do not affect the
        // check; exactly one new row must appear.
        int before = jdbc.queryForObject("SELECT COUNT(*) FROM t_sys_loginfo WHERE log_detail = '【监督平台调用数据】：操作失败，无权限访问。'", Integer.class);
        // The post-processor switches the built request to GET before it is sent.
        String answer = answer(api("/API/transferData/getBasicinfo").with(request -> {
            request.setMethod("GET");
            return request;
        }).param("sysFlag", "JDPT").param("dataType", "1").param("type", "jzReport").param("year", "2025"));
        assertThat(answer).isEqualTo("操作失败，无权限访问。");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_sys_loginfo WHERE log_detail = '【监督平台调用数据】：操作失败，无权限访问。'", Integer.class))
                .isEqualTo(before + 1);
    }

    @Test
    void aLicenceFileIsUploadedButTheLicenceCheckStillRefuses() throws Exception {
        // Deleting the licence folder first means the file checked below can only come from this
        // upload.
        FileSystemUtils.deleteRecursively(new File(licensePath));
        mockMvc.perform(multipart("/API/license/saveLicense")
                        .file(new MockMultipartFile("multiFile", "licence.dat", null, "not a licence".getBytes())))
                .andExpect(jsonPath("$.status").value(20));
        // The upload was named licence.dat but is read back as license.dat under the configured
        // path.
        assertThat(new File(licensePath, "license.dat")).hasContent("not a licence");
        // The upload only stores the bytes; the check reads them and refuses, with status 40.
        mockMvc.perform(post("/API/license/checkLicense")).andExpect(jsonPath("$.status").value(40));
    }
}
