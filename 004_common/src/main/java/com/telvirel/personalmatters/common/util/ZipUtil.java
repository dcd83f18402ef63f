/*
 * Writes a list of files into a zip stream as flat entries, each named by its file's own name, and
 * copies each file's bytes with commons-io.
 */
package com.telvirel.personalmatters.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

/**
 * 用 JDK 自带的 zip 写出压缩包
 *
 */
public class ZipUtil {

    /**
     * 把文件列表（不含目录层级）压缩写到输出流，写完关闭输出流
     */
    public static void toZip(List<File> srcFiles, OutputStream out) {
        // Closing the ZipOutputStream also closes the caller's out stream.
        try (ZipOutputStream zos = new ZipOutputStream(out)) {
            for (File file : srcFiles) {
                // Entries use only the file name, so two files with the same name from different
                // directories raise a duplicate-entry ZipException, which comes out as
                // UncheckedIOException.
                zos.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    IOUtils.copy(in, zos);
                }
                zos.closeEntry();
            }
        } catch (IOException e) {
            // IOExceptions are wrapped as unchecked, so callers need no throws clause.
            throw new UncheckedIOException("压缩文件失败", e);
        }
    }
}
