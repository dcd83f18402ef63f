/*
 * File helpers for editor data packages, mostly thin wrappers over the common CompressUtils,
 * DomUtils, FileUtils and PathUtils. unZipUpload unpacks an uploaded package with a password and
 * always removes the upload afterwards, and writeDocument writes a dom4j document as indented
 * UTF-8 XML.
 */
package com.telvirel.personalmatters.editor.util;

import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * 电子填报（编辑器）数据包的文件操作
 *
 */
public class EditorUtil {

    /**
     * 数据包中加密字段用的 SM4 密钥（与 DomUtils 相同，为空时用默认密钥）
     */
    public static String smKey() {
        return DomUtils.smKey();
    }

    /**
     * 目录不存在时创建
     */
    public static void mk(String path) {
        PathUtils.mkdirs(path);
    }

    /**
     * 把上传的数据包解压到 unzipPath，之后删除上传文件；解压出错时连同 unzipPath 一起删除
     */
    public static void unZipUpload(String tempFile, String unzipPath, String password) {
        // Extraction goes straight into unzipPath, so a failure can leave part of the package
        // there; the catch below deletes that directory before the exception is rethrown.
        try {
            CompressUtils.unZip4j(new File(tempFile), unzipPath, password);
        } catch (Exception e) {
            FileUtils.delQuietly(unzipPath);
            throw e;
        } finally {
            // Runs on both success and failure, so the upload is gone either way and a retry needs
            // the package uploaded again.
            FileUtils.delQuietly(tempFile);
        }
    }

    /**
     * 目录存在时清空，不存在时创建
     */
    public static void mkOrClean(String path) {
        PathUtils.mkOrClean(path);
    }

    /**
     * 源文件不存在时不复制（如无签名 PDF 的报告）
     */
    public static void copyFile(File src, File dest) throws IOException {
        // A missing source returns without copying or throwing, so callers can pass files that may
        // be absent.
        if (!src.exists()) {
            return;
        }
        FileUtils.copyFile(src, dest);
    }

    public static void copyFile(String src, String dest) throws IOException {
        // Unlike the File overload, this one does not check first that the source exists.
        FileUtils.copyFile(new File(src), new File(dest));
    }

    public static void copyFileToDirectory(File src, File destDir) throws IOException {
        FileUtils.copyFileToDirectory(src, destDir);
    }

    /**
     * XML 文档按 UTF-8 写到文件
     */
    public static void writeDocument(String filePath, Document document) throws IOException {
        // Pretty-print indents the output, and the encoding set here is used both for the XML
        // declaration and for the bytes written to the stream.
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("UTF-8");
        // try-with-resources closes the stream even if writing fails; flush is called first so the
        // writer's buffered text reaches the file before it is closed.
        try (OutputStream out = new FileOutputStream(filePath)) {
            XMLWriter writer = new XMLWriter(out, format);
            writer.write(document);
            writer.flush();
        }
    }
}
