/*
 * Exercises data migration end to end: persons are written straight into t_i_basicinfo under ids
 * starting tst-dm-, a package is exported, the rows are deleted, and importing the package must
 * restore them with their creation time kept to the minute. A second round trip checks that a file
 * in the EditorManagement folder beside the backup path comes back from the package. Two shorter
 * tests search one table by a column value and export the MZ package. Every test that writes rows
 * or files removes them in finally so reruns start clean.
 */
package com.telvirel.personalmatters.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.JsonPath;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.service.datamigration.DataMigrationService;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Data migration (007): a package of every standard table is exported through Spring Batch and read back in,
 * and the MZ package of its one table is exported.
 */
class DataMigrationJobsTest extends JobsTestBase {

    @Autowired
    private DbBackUpService dbBackUpService;

    @Autowired
    private DataMigrationService dataMigrationService;

    /**
     * Renders name and creation time to the minute, ordered by id, so a restore that drops rows or
     * alters their timestamps shows up as a changed list.
     */
    private static final String PERSONS = "SELECT CONCAT(a0101, '/', DATE_FORMAT(create_date, '%Y-%m-%d %H:%i')) FROM t_i_basicinfo"
            + " WHERE id LIKE 'tst-dm-%' ORDER BY id";

    @Test
    void aPackageExportedWithTwoPersonsBringsThemBack() throws Exception {
        // Rows get fixed creation times so the import can be checked against known values instead
        // of whatever NOW() would give.
        jdbc.update("INSERT INTO t_i_basicinfo (id, a0101, a0184, `year`, create_date) VALUES"
                + " ('tst-dm-1', '迁移甲', '110101198001012211', '2063', '2031-02-03 04:05:06'),"
                + " ('tst-dm-2', '迁移乙', '110101198001012222', '2063', '2031-02-04 05:06:07')");
        try {
            assertThat((String) JsonPath.read(ok(api("/API/dataMigration/exportCheck")), "$.msg")).isEqualTo("成功");
            File zzb = file(ok(api("/API/dataMigration/export")));
            assertThat(zzb).isFile();
            // The rows are deleted between export and import, so finding them afterwards can only
            // come from the package.
            jdbc.update("DELETE FROM t_i_basicinfo WHERE id LIKE 'tst-dm-%'");

            assertThat((String) JsonPath.read(ok(apiMultipart("/API/dataMigration/import",
                    new MockMultipartFile("file", zzb.getName(), null, Files.readAllBytes(zzb.toPath())))), "$.msg")).isEqualTo("导入成功。");
            assertThat(jdbc.queryForList(PERSONS, String.class)).containsExactly("迁移甲/2031-02-03 04:05", "迁移乙/2031-02-04 05:06");
        } finally {
            // Repeated in finally so a failed assertion leaves no tst-dm- rows behind for the next
            // run.
            jdbc.update("DELETE FROM t_i_basicinfo WHERE id LIKE 'tst-dm-%'");
        }
    }

    @Test
    void aPackageBringsTheEditorFilesBack() throws Exception {
        // The editor folder sits in the parent of the backup data path; mkdirs answers false when
        // it already existed, and only a folder made here is deleted afterwards.
        File editor = new File(new File(dbBackUpService.getBackDataPath()).getParentFile(), "EditorManagement");
        boolean made = editor.mkdirs();
        File marker = new File(editor, "g4-editor-mark.txt");
        Files.write(marker.toPath(), "g4".getBytes());
        try {
            File zzb = file(ok(api("/API/dataMigration/export")));
            // The marker is removed before import, so its content afterwards proves the package
            // carried it.
            Files.delete(marker.toPath());
            ok(apiMultipart("/API/dataMigration/import", new MockMultipartFile("file", zzb.getName(), null, Files.readAllBytes(zzb.toPath()))));
            assertThat(marker).hasContent("g4");
        } finally {
            Files.deleteIfExists(marker.toPath());
            if (made) {
                editor.delete();
            }
        }
    }

    @Test
    void aTableIsSearchedByOneOfItsColumnsAndAValue() {
        jdbc.update("INSERT INTO t_i_basicinfo (id, a0101, a0184, `year`, create_date) VALUES"
                + " ('tst-dm-q', '迁移丙', '110101198001012233', '2063', '2031-02-05 06:07:08')");
        try {
            assertThat(dataMigrationService.simpleQueryDataBySingle("T_I_BASICINFO", "A0101", "迁移丙")).hasSize(1);
        } finally {
            jdbc.update("DELETE FROM t_i_basicinfo WHERE id LIKE 'tst-dm-%'");
        }
    }

    @Test
    void theMzPackageHoldsItsTableAndItsCount() throws Exception {
        String answer = ok(api("/API/dataMigration/exportMZ"));
        assertThat(file(answer)).isFile();
        // dataCountText is itself a JSON string inside the answer, so the table name is matched as
        // text including its quotes.
        assertThat((String) JsonPath.read(answer, "$.data.dataCountText")).contains("\"tableName\":\"t_check_fb_mz\"");
    }
}
