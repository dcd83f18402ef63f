/*
 * Exercises CheckVerifyUtils.includeFileType on files made in a JUnit temporary directory. The
 * cases are a bare file matched by its suffix, zips whose entries sit in a subfolder, and a zip
 * whose name holds an extra dot.
 */
package com.telvirel.personalmatters.checkverify.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Checking an uploaded entrust package for the file type it must hold (includeFileType). */
class CheckVerifyUtilsTest {

    @TempDir
    Path dir;

    /**
     * Writes a zip at dir/name with one entry per member, each holding the single byte 'x'.
     * try-with-resources closes the stream, so the central directory is complete before the path
     * is returned.
     */
    private String zip(String name, String... members) throws Exception {
        Path zip = dir.resolve(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip.toFile()))) {
            for (String member : members) {
                out.putNextEntry(new ZipEntry(member));
                out.write('x');
            }
        }
        return zip.toString();
    }

    @Test
    void aPackageIsAcceptedWhenItIsOrHoldsAFileOfTheWantedType() throws Exception {
        Path cc = Files.write(dir.resolve("data.cc"), new byte[] {1});
        assertThat(CheckVerifyUtils.includeFileType(cc.toString(), ".cc", "GBK")).isTrue();
        // The wanted entry sits under "pk/", and it is still found, so entry names below folders
        // are checked.
        assertThat(CheckVerifyUtils.includeFileType(zip("with.zip", "pk/a.xls", "pk/data.cc"), ".cc", "GBK")).isTrue();
    }

    @Test
    void aPackageWithoutTheWantedTypeIsRefused() throws Exception {
        assertThat(CheckVerifyUtils.includeFileType(zip("without.zip", "pk/readme.txt", "pk/a.xls"), ".cc", "GBK")).isFalse();
        Path xls = Files.write(dir.resolve("list.xls"), new byte[] {1});
        // A plain file with another suffix is refused just as a zip without the wanted entry is.
        assertThat(CheckVerifyUtils.includeFileType(xls.toString(), ".cc", "GBK")).isFalse();
    }

    @Test
    void aPackageWhoseNameHoldsADotIsOpenedByItsLastSuffix() throws Exception {
        assertThat(CheckVerifyUtils.includeFileType(zip("batch.2024.zip", "pk/data.cc"), ".cc", "GBK")).isTrue();
    }
}
