/*
 * Drives the tool endpoints end to end through MockMvc and checks what they leave in the database
 * and on disk: system settings, server and operation logs, upgrade packages, repair scripts and
 * the ad hoc SQL tool, stored files, database backups and the yearly cadre export. Tests that seed
 * rows give them ids or names starting with tst or g6 and remove them again, often in a finally
 * block, because the database is shared with other test classes. Two local helpers build zip
 * archives in memory and list the entries of zip files the server writes, so packaged output is
 * checked without unpacking it.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.webtool.model.ResultBean;
import com.telvirel.webtool.service.WebToolService;
import com.zaxxer.hikari.HikariDataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.sql.DataSource;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.FileSystemUtils;

/**
 * Jobs of 007 on settings, operation logs, upgrade packages, the web tool, stored files, backups and the yearly
 * cadre data package.
 */
class TelvirelToolsJobsTest extends JobsTestBase {

    /**
     * Used directly, not over HTTP, so one test can hand the service a connection of its own.
     */
    @Autowired
    private WebToolService webToolService;

    /**
     * Cast to HikariDataSource in one test to read the pool's URL and credentials.
     */
    @Autowired
    private DataSource dataSource;

    /** A zip of name/content pairs. */
    private static byte[] zip(String... entries) throws Exception {
        // Arguments alternate entry name and entry content, so an odd count fails with
        // ArrayIndexOutOfBoundsException on the last name.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources writes the zip's central directory, which must
        // happen before toByteArray or the archive is unreadable.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                // UTF-8 keeps Chinese contents byte-exact, so later hasContent checks on unpacked
                // files compare equal.
                zip.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }

    private static List<String> entries(File file) throws Exception {
        List<String> names = new ArrayList<>();
        // This ZipFile's getFileHeaders returns an untyped list, hence the cast of each element to
        // FileHeader.
        for (Object header : new ZipFile(file).getFileHeaders()) {
            names.add(((FileHeader) header).getFileName());
        }
        return names;
    }

    @Test
    void theDiskSpaceAndTheLogSpaceAgainstItsLimitAreShown() throws Exception {
        // The expected answer is "used,limit" with two decimals each; the limit is taken from the
        // table, so a stored 500 must appear as 500.00.
        String limit = one("SELECT conf_value FROM t_sys_config WHERE conf_type = 'SERVER_LOG_MAX'");
        assertThat((String) JsonPath.read(ok(api("/API/sysconfig/getLogUsableSpace")), "$.data"))
                .matches("\\d*\\.\\d\\d," + limit + "\\.00");
        assertThat((String) JsonPath.read(ok(api("/API/sysconfig/getUsableSpace")), "$.data")).matches("\\d*\\.\\d\\d,\\d*\\.\\d\\d");
    }

    @Test
    void savedSwitchesReplaceTheirRowsAndUnknownOnesAreSkipped() throws Exception {
        // Both values are saved first so the finally block can put them back whatever the save
        // did.
        String check = one("SELECT conf_value FROM t_sys_config WHERE conf_type = 'VALIDATION_FOR_CHECK'");
        String input = one("SELECT conf_value FROM t_sys_config WHERE conf_type = 'VALIDATION_FOR_INPUT'");
        try {
            ok(api("/API/sysconfig/save").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"VALIDATION_FOR_CHECK\":\"tstc\",\"VALIDATION_FOR_INPUT\":\"tsti\",\"TST_NOSUCH\":\"1\"}"));
            // Three types are asked for but only two values are expected: the unknown TST_NOSUCH
            // key got no row. ORDER BY conf_type puts CHECK before INPUT.
            assertThat(jdbc.queryForList("SELECT conf_value FROM t_sys_config WHERE conf_type IN ('VALIDATION_FOR_CHECK', 'VALIDATION_FOR_INPUT',"
                    + " 'TST_NOSUCH') ORDER BY conf_type", String.class)).containsExactly("tstc", "tsti");
        } finally {
            jdbc.update("UPDATE t_sys_config SET conf_value = ? WHERE conf_type = 'VALIDATION_FOR_CHECK'", check);
            jdbc.update("UPDATE t_sys_config SET conf_value = ? WHERE conf_type = 'VALIDATION_FOR_INPUT'", input);
            // Runs after the direct table updates, so the endpoint's save path sees the restored
            // values.
            ok(api("/API/sysconfig/save").contentType(MediaType.APPLICATION_JSON).content("{}"));
        }
    }

    @Test
    void theDataCallConfigurationIsReadAndUpdatedOnlyWhole() throws Exception {
        // The value holds four comma-separated fields; the endpoint reads the second as period and
        // the third as frequency.
        jdbc.update("INSERT INTO t_sys_config (id, conf_type, conf_name, conf_value) VALUES ('tst-t', 'tsttransfer', 'tst', '1,30,5,0')");
        try {
            String config = ok(api("/API/sysconfig/getTransferDataConfig").param("confType", "tsttransfer"));
            // With '1,30,5,0' the period 30 and frequency 5 concatenate to "305".
            assertThat((String) JsonPath.read(config, "$.data.period") + JsonPath.read(config, "$.data.frequency")).isEqualTo("305");
            ok(api("/API/sysconfig/updateTransferDataConfig").param("confType", "tsttransfer").param("switchValue", "0")
                    .param("period", "60").param("frequency", "9"));
            // Switch 0, period 60 and frequency 9 rewrite the first three fields, giving
            // '0,60,9,0'.
            assertThat(one("SELECT conf_value FROM t_sys_config WHERE id = 'tst-t'")).isEqualTo("0,60,9,0");
            // Leaving out period and frequency is refused with the incomplete-parameters message
            // and no write.
            assertThat(msg(api("/API/sysconfig/updateTransferDataConfig").param("confType", "tsttransfer").param("switchValue", "0")))
                    .isEqualTo("参数不全，操作失败。");
        } finally {
            jdbc.update("DELETE FROM t_sys_config WHERE id = 'tst-t'");
        }
    }

    @Test
    void theServerLogsAreZipped() throws Exception {
        // The returned path is relative to the decoded class path, so the file is resolved against
        // it before its entries are read.
        String path = JsonPath.read(ok(get("/API/syslog/down").header("token", token())), "$.data");
        assertThat(entries(new File(PathUtils.getDecodedClassPath(), path))).isNotEmpty();
    }

    @Test
    void theOperationLogListsTheLoginsOfAKind() throws Exception {
        String logins = ok(api("/API/sysLoginfo/getPageSysLoginfo").param("page", "1").param("rows", "50").param("operKind", "8"));
        assertThat((Integer) JsonPath.read(logins, "$.count")).isPositive();
        // Every listed row carries the requested kind 8, and the admin user must be among them.
        assertThat((List<String>) JsonPath.read(logins, "$.data[*].operKind")).containsOnly("8");
        assertThat((List<String>) JsonPath.read(logins, "$.data[*].userName")).contains("admin");
    }

    @Test
    void logRecordsWithoutATimeAreStampedListedEditedAndRemoved() throws Exception {
        // No time parameter is sent; the check on the listed time below shows the server fills it
        // in.
        ok(api("/API/sysLoginfo/addSysLoginfo").param("userId", "u1").param("userName", "tstlogA").param("ip", "1.2.3.4").param("operKind", "1")
                .param("operType", "4").param("logDetail", "tst日志A"));
        ok(api("/API/sysLoginfo/addSysLoginfo").param("userId", "u2").param("userName", "tstlogB").param("ip", "1.2.3.5").param("operKind", "3")
                .param("operType", "4").param("logDetail", "tst日志B"));
        // The new id is looked up by the unique test user name.
        String a = one("SELECT id FROM t_sys_loginfo WHERE user_name = 'tstlogA'");
        ok(api("/API/sysLoginfo/modifySysLoginfo").param("id", a).param("logDetail", "tst日志A改"));
        assertThat((String) JsonPath.read(ok(api("/API/sysLoginfo/getSysLoginfoById").param("id", a)), "$.data.logDetail")).isEqualTo("tst日志A改");
        String page = ok(api("/API/sysLoginfo/getPageSysLoginfo").param("page", "1").param("rows", "5").param("userName", "tstlogB"));
        assertThat((Integer) JsonPath.read(page, "$.count")).isEqualTo(1);
        // The record was added without a time, yet the listing shows one.
        assertThat((String) JsonPath.read(page, "$.data[0].time")).isNotBlank();
        // Removal goes through the endpoint one id at a time; the LIKE also catches tstlog rows
        // left by earlier runs.
        for (String id : jdbc.queryForList("SELECT id FROM t_sys_loginfo WHERE user_name LIKE 'tstlog%'", String.class)) {
            ok(api("/API/sysLoginfo/removeSysLoginfoById").param("id", id));
        }
        // An empty id answers status 40 instead of success.
        assertThat((Integer) JsonPath.read(answer(api("/API/sysLoginfo/removeSysLoginfoById").param("id", "")), "$.status")).isEqualTo(40);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_sys_loginfo WHERE user_name LIKE 'tstlog%'", Integer.class)).isZero();
    }

    @Test
    void theLogExportWithoutAPasswordIsZippedWithTheSwitchOne() throws Exception {
        // Both rows share the IP the export filters on, and the time is set directly with NOW().
        jdbc.update("INSERT INTO t_sys_loginfo (id, user_name, ip, `time`, oper_kind) VALUES ('tst-exA', 'tstexpA', '1.5.1.5', NOW(), '3'),"
                + " ('tst-exB', 'tstexpB', '1.5.1.5', NOW(), '3')");
        try {
            String path = JsonPath.read(ok(api("/API/sysLoginfo/exportSysLogExcel").param("ip", "1.5.1.5")), "$.data");
            ZipFile zip = new ZipFile(new File(PathUtils.getDecodedClassPath(), path));
            // The archive is opened with the password stored under EXPORT_SYS_LOG_PWD.
            zip.setPassword(one("SELECT conf_value FROM t_sys_config WHERE conf_type = 'EXPORT_SYS_LOG_PWD'"));
            // The spreadsheet is expected as the first entry of the archive.
            FileHeader xls = (FileHeader) zip.getFileHeaders().get(0);
            assertThat(xls.getFileName()).endsWith(".xls");
            try (Workbook wb = WorkbookFactory.create(zip.getInputStream(xls))) {
                List<String> users = new ArrayList<>();
                // Column 0 of each row is collected; String.valueOf turns a missing cell into
                // "null" rather than failing, and contains tolerates the header row.
                wb.getSheetAt(0).forEach(r -> users.add(String.valueOf(r.getCell(0))));
                assertThat(users).contains("tstexpA", "tstexpB");
            }
        } finally {
            jdbc.update("DELETE FROM t_sys_loginfo WHERE id LIKE 'tst-ex%'");
        }
    }

    @Test
    void anUpgradePackageIsCheckedAndUnpackedIntoItsTarget() throws Exception {
        // The package holds upgrade.properties naming a version and a target directory, plus a
        // nested file that must land under that target.
        byte[] pkg = zip("upgrade.properties", "version=V9.9.15\ntarget=tstupg\n", "tst/readme.txt", "tst升级");
        File target = new File(PathUtils.getAppInstallDir(), "tstupg");
        try {
            // A checksum that does not match the package bytes is refused before anything is
            // unpacked.
            assertThat(msg(apiMultipart("/API/systemUpdate/upload", new MockMultipartFile("file", "pkg.zip", null, pkg)).param("md5", "deadbeef")))
                    .isEqualTo("升级包校验失败");
            // A zip without upgrade.properties is refused as not an upgrade package.
            assertThat(msg(apiMultipart("/API/systemUpdate/upload", new MockMultipartFile("file", "bad.zip", null, zip("readme.txt", "x")))))
                    .isEqualTo("不是有效的升级包");
            // The MD5 of the exact bytes is accepted and the version from upgrade.properties comes
            // back as data.
            assertThat((String) JsonPath.read(ok(apiMultipart("/API/systemUpdate/upload", new MockMultipartFile("file", "pkg.zip", null, pkg))
                    .param("md5", DigestUtils.md5Hex(pkg))), "$.data")).isEqualTo("V9.9.15");
            // The nested path is kept under the install directory's tstupg folder.
            assertThat(new File(target, "tst/readme.txt")).hasContent("tst升级");
        } finally {
            FileSystemUtils.deleteRecursively(target);
        }
    }

    @Test
    void anUpdatePackageIsHandedOnToTheUpgrade() throws Exception {
        File target = new File(PathUtils.getAppInstallDir(), "tstupd");
        try {
            // Called before the upload in this order; the upload below sends no checksum.
            ok(api("/API/update/online"));
            byte[] pkg = zip("upgrade.properties", "version=V9.9.16\ntarget=tstupd\n", "a.txt", "a");
            assertThat((String) JsonPath.read(ok(apiMultipart("/API/update/upload", new MockMultipartFile("file", "pkg.zip", null, pkg))), "$.data"))
                    .isEqualTo("V9.9.16");
            // The entry lands under the target named in the package, as with the systemUpdate
            // upload.
            assertThat(new File(target, "a.txt")).exists();
        } finally {
            FileSystemUtils.deleteRecursively(target);
        }
    }

    @Test
    void repairScriptsAreUploadedListedRunWithTheirParametersAndDeleted() throws Exception {
        // The row the repair script renames; it is removed at the end of the test.
        jdbc.update("INSERT INTO t_c_fund (id, code, name) VALUES ('tst-wt', '915901', 'tst基金')");
        // A .rep file is a zip holding a .sql script; #name and #commonTxt are placeholders filled
        // from the run request.
        ok(apiMultipart("/webTool/uploadRepairFile", new MockMultipartFile("file", "tstfix.rep", null, zip("tstfix.sql",
                "-- fix\nUPDATE t_c_fund SET name = '#name' WHERE code = '#commonTxt';\nSELECT code, name FROM t_c_fund WHERE code = '#commonTxt';\n"))));
        ok(apiMultipart("/webTool/uploadRepairFile2", new MockMultipartFile("file", "tsttwo.rep", null,
                zip("tsttwo.sql", "SELECT COUNT(*) AS c FROM t_c_fund WHERE code = '915901';\n"))));
        // Any name not ending in .rep is refused regardless of content.
        assertThat(msg(apiMultipart("/webTool/uploadRepairFile", new MockMultipartFile("file", "x.zip", null, zip("a", "b")))))
                .isEqualTo("只能上传.rep文件");
        assertThat((List<String>) JsonPath.read(ok(api("/webTool/getRepairFileList")), "$.data")).contains("tstfix");
        // Each placeholder is listed once in order of first appearance, although #commonTxt occurs
        // twice.
        assertThat((List<String>) JsonPath.read(ok(api("/webTool/getRepairFileParam").param("name", "tstfix")), "$.data[*].code"))
                .containsExactly("name", "commonTxt");
        String run = ok(api("/webTool/executeSql").contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"tstfix\",\"params\":{\"name\":\"tst基金改\",\"commonTxt\":\"915901\"}}"));
        // One result per statement: index 0 is the UPDATE, index 1 the SELECT, whose first row's
        // second column is the new name.
        assertThat((String) JsonPath.read(run, "$.data[1].data[0][1]")).isEqualTo("tst基金改");
        assertThat(one("SELECT name FROM t_c_fund WHERE id = 'tst-wt'")).isEqualTo("tst基金改");
        // The second script store runs its own script; the count comes back as the string "1".
        assertThat((String) JsonPath.read(ok(api("/webTool/executeSql2").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"tsttwo\"}")),
                "$.data[0].data[0][0]")).isEqualTo("1");
        // Running a script name that was never uploaded answers status 40.
        assertThat((Integer) JsonPath.read(answer(api("/webTool/executeSql").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"tstnosuch\"}")),
                "$.status")).isEqualTo(40);
        ok(api("/webTool/deleteRepairFile").param("name", "tstfix"));
        ok(api("/webTool/deleteRepairFile2").param("name", "tsttwo"));
        assertThat((List<String>) JsonPath.read(ok(api("/webTool/getRepairFileList2")), "$.data")).doesNotContain("tsttwo");
        jdbc.update("DELETE FROM t_c_fund WHERE id = 'tst-wt'");
    }

    @Test
    void aRepairScriptWithAnUpperCaseExtensionRunsByTheNameItIsListedUnder() throws Exception {
        // An upper-case .REP extension is accepted as well.
        ok(apiMultipart("/webTool/uploadRepairFile", new MockMultipartFile("file", "g6upper.REP", null,
                zip("g6upper.sql", "SELECT 'g6' AS c;\n"))));
        // The script is listed under its name without the extension and is run by that name.
        assertThat((List<String>) JsonPath.read(ok(api("/webTool/getRepairFileList")), "$.data")).contains("g6upper");
        assertThat((String) JsonPath.read(ok(api("/webTool/executeSql").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"g6upper\"}")),
                "$.data[0].data[0][0]")).isEqualTo("g6");
        ok(api("/webTool/deleteRepairFile").param("name", "g6upper"));
    }

    @Test
    void theSqlToolQueriesWithParametersAndRunsTextButNoChangeAsAQuery() throws Exception {
        jdbc.update("INSERT INTO t_c_stock (id, code, name) VALUES ('tst-sq1', '915801', 'tst股甲'), ('tst-sq2', '915802', 'tst股乙')");
        // #{c} is bound by name from paramList, so the LIKE pattern 91580% matches both seeded
        // codes, returned as rows of strings.
        String query = answer(api("/webTool/query").contentType(MediaType.APPLICATION_JSON).content("{\"sql\":\"SELECT code, name FROM t_c_stock"
                + " WHERE code LIKE #{c} ORDER BY code\",\"paramList\":[{\"paramName\":\"c\",\"paramValue\":\"91580%\"}]}"));
        assertThat((List<List<String>>) JsonPath.read(query, "$.data")).containsExactly(List.of("915801", "tst股甲"), List.of("915802", "tst股乙"));
        String json = answer(api("/webTool/queryToJson").contentType(MediaType.APPLICATION_JSON)
                .content("{\"sql\":\"SELECT code FROM t_c_stock WHERE code = '915802'\",\"paramList\":[]}"));
        // queryToJson answers under $.source with one column-name to value map per row.
        assertThat((List<Map<String, Object>>) JsonPath.read(json, "$.source")).containsExactly(Map.of("code", "915802"));
        // A data change sent as a query gets an empty body; the seeded rows are still there for
        // the text run below.
        assertThat(answer(api("/webTool/query").contentType(MediaType.APPLICATION_JSON).content("{\"sql\":\"DELETE FROM t_c_stock\",\"paramList\":[]}")))
                .isEmpty();
        // Text is split on semicolons and each statement run in turn, so the SELECT at index 1
        // already sees the UPDATE at index 0.
        String text = ok(api("/webTool/executeSqlContent").param("content",
                "UPDATE t_c_stock SET name = 'tst股改' WHERE code = '915801';\nSELECT name FROM t_c_stock WHERE code LIKE '91580%' ORDER BY code;"));
        assertThat((List<List<String>>) JsonPath.read(text, "$.data[1].data")).containsExactly(List.of("tst股改"), List.of("tst股乙"));
        // Empty content is refused with the content-empty message.
        assertThat(msg(api("/webTool/executeSqlContent").param("content", ""))).isEqualTo("内容不能为空");
        jdbc.update("DELETE FROM t_c_stock WHERE id LIKE 'tst-sq%'");
    }

    @Test
    void everyStatementOfATextRunsOnTheConnectionItIsGiven() throws Exception {
        HikariDataSource pool = (HikariDataSource) dataSource;
        // A second connection made with the pool's settings, outside the pool.
        Connection other = DriverManager.getConnection(pool.getJdbcUrl(), pool.getUsername(), pool.getPassword());
        // Switching the catalog makes DATABASE() reveal which connection ran each statement.
        other.setCatalog("information_schema");
        List<ResultBean> results = webToolService.executeContent("SELECT DATABASE();\nSELECT DATABASE();", other);
        // Both statements report information_schema, so each ran on the given connection and
        // neither on the pool.
        assertThat(results).extracting(result -> result.getData()[0][0]).containsExactly("information_schema", "information_schema");
    }

    @Test
    void theSqlToolKeepsTwoColumnsOfTheSameLabelApart() throws Exception {
        jdbc.update("INSERT INTO t_c_stock (id, code, name) VALUES ('g6-sq1', '906801', 'g6股甲')");
        try {
            // Both columns carry the label code.
            String query = answer(api("/webTool/query").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"sql\":\"SELECT code, name AS code FROM t_c_stock WHERE id = 'g6-sq1'\",\"paramList\":[]}"));
            // Both values are kept in column order, so rows are built by position, not by label.
            assertThat((List<List<String>>) JsonPath.read(query, "$.data")).containsExactly(List.of("906801", "g6股甲"));
        } finally {
            jdbc.update("DELETE FROM t_c_stock WHERE id = 'g6-sq1'");
        }
    }

    /**
     * Uploads under /tstdocs; without filePath the upload is refused, as checked below.
     */
    private String upload(String name, String content) throws Exception {
        return ok(apiMultipart("/API/sys/file/upload", new MockMultipartFile("file", name, null, content.getBytes(StandardCharsets.UTF_8)))
                .param("filePath", "/tstdocs"));
    }

    @Test
    void filesAreUploadedNamedAndServedById() throws Exception {
        // The original name, Chinese characters included, comes back as showName.
        assertThat((String) JsonPath.read(upload("tst甲文件.txt", "tst file one"), "$.data.showName")).isEqualTo("tst甲文件.txt");
        upload("tstb.txt", "tst file two");
        assertThat(msg(apiMultipart("/API/sys/file/upload", new MockMultipartFile("file", "x.txt", null, new byte[] {1}))))
                .isEqualTo("参数错误, 文件保存路径为空");
        // Newest by create_time, because reruns leave earlier rows with the same name.
        String a = one("SELECT id FROM t_sys_file WHERE show_name = 'tst甲文件.txt' ORDER BY create_time DESC LIMIT 1");
        String b = one("SELECT id FROM t_sys_file WHERE show_name = 'tstb.txt' ORDER BY create_time DESC LIMIT 1");
        assertThat((String) JsonPath.read(ok(api("/API/sys/file/getShowName").param("id", a)), "$.data.showName")).isEqualTo("tst甲文件.txt");
        // Downloaded with a plain GET and no token; the body starts with the uploaded content.
        assertThat(answer(get("/sys/file/download").param("id", a))).startsWith("tst file one");
        assertThat((String) JsonPath.read(ok(api("/sys/file/sqliteDownload").param("id", b)), "$.data.showName")).isEqualTo("tstb.txt");
    }

    @Test
    void aDeletedFileIsNoLongerServedNorDeletedAgain() throws Exception {
        upload("tstgone.txt", "tst file gone");
        String id = one("SELECT id FROM t_sys_file WHERE show_name = 'tstgone.txt' ORDER BY create_time DESC LIMIT 1");
        // Deleting is a soft delete: the row stays with del_flag set to 1.
        ok(api("/API/sys/file/delete").param("id", id));
        assertThat(one("SELECT del_flag FROM t_sys_file WHERE id = ?", id)).isEqualTo("1");
        // The flagged file is no longer served.
        assertThat(answer(get("/sys/file/download").param("id", id))).doesNotContain("tst file gone");
        // A second delete of the same id fails with the file-not-found message.
        assertThat(msg(api("/API/sys/file/delete").param("id", id))).isEqualTo("文件删除失败, 未找到文件");
    }

    @Test
    void backupFilesAreListedAndABackupIsCheckedBeforeARestore() throws Exception {
        ok(api("/API/dataBase/getFileList"));
        ok(api("/API/dataBase/backedUp"));
        // branchBackUp answers 0 here, and the backup info carries a unit code.
        assertThat((Integer) JsonPath.read(ok(api("/API/dataBase/branchBackUp")), "$.data")).isZero();
        assertThat((String) JsonPath.read(ok(api("/API/dataBase/getBackUpInfo")), "$.data.unitCode")).isNotBlank();
        assertThat((String) JsonPath.read(ok(api("/API/dataBase/hasReductionBtn")), "$.data.flag")).isEqualTo("1");
        ok(api("/API/dataBase/remindBackUpInfo"));
        // createTempFile puts random digits between prefix and suffix, so the name still begins
        // with the backup naming pattern.
        File backup = File.createTempFile("DatabaseBackup_V1_(2031-12-01-10-00-00)_sdbf", ".data");
        try {
            java.nio.file.Files.write(backup.toPath(), zip("DatabaseBackup_V1_(2031-12-01-10-00-00)_sdbf.sql", "SELECT 1;\n", "other.sql", "SELECT 2;\n"));
            // An archive with an extra entry besides the backup script answers 1.
            assertThat((Integer) JsonPath.read(ok(api("/API/dataBase/getNewOldFile").param("realPath", backup.getPath())), "$.data")).isEqualTo(1);
            java.nio.file.Files.write(backup.toPath(), zip("DatabaseBackup_V1_(2031-12-01-10-00-00)_sdbf.sql", "SELECT 1;\n"));
            // An archive holding only the backup script answers 0.
            assertThat((Integer) JsonPath.read(ok(api("/API/dataBase/getNewOldFile").param("realPath", backup.getPath())), "$.data")).isZero();
            ok(api("/API/dataBase/reductionSqlValidate").param("realPath", backup.getPath()));
        } finally {
            backup.delete();
        }
        assertThat(msg(api("/API/dataBase/reductionSqlValidate").param("realPath", ""))).isEqualTo("请选择文件");
        // The temp file was deleted in the finally block, so the same path now fails validation
        // with the restore-failed message.
        assertThat(msg(api("/API/dataBase/reductionSqlValidate").param("realPath", backup.getPath()))).isEqualTo("还原失败，请确认文件后重试！");
    }

    @Test
    void openingTheDataManagementIsRecordedInTheOperationLog() throws Exception {
        String count = "SELECT COUNT(*) FROM t_sys_loginfo WHERE log_detail LIKE '%打开数据管理%'";
        // Counted before and after, so log rows from other tests do not matter.
        int before = jdbc.queryForObject(count, Integer.class);
        ok(api("/API/dataBase/getFileList"));
        // Opening the backup file list writes exactly one matching log entry.
        assertThat(jdbc.queryForObject(count, Integer.class)).isEqualTo(before + 1);
    }

    @Test
    void theCadreDataPackageHoldsThePersonsOfTheYearAsked() throws Exception {
        // Two persons in different years; only the 2161 one is asked for below.
        jdbc.update("INSERT INTO t_i_basicinfo (id, a0184, a0101, `year`, a0104, work_unit, work_unit_id, a0192) VALUES"
                + " ('tst-cd-1', '110101197001013311', 'tst张甲', '2161', '1', 'tst单位甲', 'U1', '处长'),"
                + " ('tst-cd-2', '110101197002023322', 'tst李乙', '2162', '2', 'tst单位乙', 'U2', '科长')");
        try {
            // An empty year is refused with the export-failed message.
            assertThat(msg(api("/API/exportReportData/exprotCadreInfoData").param("year", ""))).isEqualTo("导出干部信息数据失败！");
            // other test classes may have persons of the same year: the package holds them too, and a year after all has none
            String answer = ok(api("/API/exportReportData/exprotCadreInfoData").param("year", "2161"));
            // The message embeds the live count for 2161, so rows from other classes are counted
            // too.
            assertThat((String) JsonPath.read(answer, "$.msg"))
                    .isEqualTo("成功导出2161年度干部信息数据" + count("SELECT COUNT(*) FROM t_i_basicinfo WHERE `year` = 2161") + "人");
            // Each exported person yields an xml entry; at least one ends in person1.xml.
            assertThat(entries(new File(PathUtils.getDecodedClassPath(), (String) JsonPath.read(answer, "$.data.path"))))
                    .anyMatch(name -> name.endsWith("person1.xml"));
            // One past the highest stored year, so no person can match it.
            String none = one("SELECT MAX(`year`) + 1 FROM t_i_basicinfo");
            assertThat(msg(api("/API/exportReportData/exprotCadreInfoData").param("year", none))).isEqualTo("汇总统计模块暂无数据，无法导出！");
        } finally {
            jdbc.update("DELETE FROM t_i_basicinfo WHERE id LIKE 'tst-cd-%'");
        }
    }
}
