/*
 * Runs a restore whose command prints a large file and checks that it ends within 30 seconds and
 * reports success.
 */
package com.telvirel.personalmatters.management.service.backUp.command;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The backup and restore tools run as commands of the shell.
 */
class DefaultBackupAndRestoreCommandTest {

    @Test
    void aRestoreToolThatPrintsMuchOutputIsWaitedForToTheEnd(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("DatabaseBackup_1.sql");
        // 50,000 lines of 10 bytes give 500,000 bytes of output, far more than a pipe buffer holds
        // unread.
        Files.write(file, "SELECT 1;\n".repeat(50000).getBytes());
        BackupAndRestoreConfigCommand.CMD_PATH = dir.toString();
        // The restore command becomes cat of the file, so the test needs cat on the path.
        BackupAndRestoreConfigCommand.CMD_IMP = "cat @cFile";

        // A preemptive timeout fails a hung restore instead of blocking the test run.
        boolean restored = assertTimeoutPreemptively(Duration.ofSeconds(30),
                () -> new DefaultBackupAndRestoreCommand().imp(file.toString()));

        assertThat(restored).isTrue();
    }
}
