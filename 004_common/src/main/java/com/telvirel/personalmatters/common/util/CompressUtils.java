/*
 * Creates zip files with zip4j, optionally protected with standard zip password encryption.
 * Extracts zip files either with zip4j (password-aware) or with java.util.zip (file-name charset
 * fallback from UTF-8 to GBK), and extracts rar files with junrar. Every zip-creating overload
 * ends in zipFile(List, String, String), which uses parameters(). The zip4j extraction overloads
 * end in extract(), which first asks fileNameCharset which charset to use for entry names.
 * Directories and output files are created and finished through FileUtils.mkPermittedDirs and
 * setPermissions. Depending on the overload, a failure surfaces as a ZipException, a wrapped
 * runtime exception, or a false return.
 */
package com.telvirel.personalmatters.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import com.github.junrar.Junrar;
import com.github.junrar.exception.RarException;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 压缩、解压工具类（zip 用 zip4j，可加密；rar 用 junrar）
 *
 */
public class CompressUtils {

    private static final Logger log = LoggerFactory.getLogger(CompressUtils.class);

    /**
     * 导出文件按密码压缩：map 中 path 为相对 classpath 的文件路径、filename 为文件名；
     * 密码为空时原样返回，否则把文件压成同目录下同名的加密 zip，并把 path、filename 换成 zip 的
     */
    public static Map<String, Object> compress(Map<String, Object> map, String pwd) throws ZipException {
        // A null map, a map without path, or a blank password returns the map unchanged. Otherwise
        // the map is modified in place and also returned.
        if (StringUtils.isBlank(pwd) || map == null || map.get("path") == null) {
            return map;
        }
        String path = map.get("path").toString();
        String classPath = PathUtils.getDecodedClassPath();
        File src = new File(PathUtils.join(classPath, path));
        // Example: the path export/a.xlsx becomes export/a.zip, written next to the source under
        // the classpath directory.
        String zipRelPath = FilenameUtils.removeExtension(path) + ".zip";
        String zipAbsPath = PathUtils.join(classPath, zipRelPath);
        // Removes any zip left by an earlier call, so that zip4j starts a new archive instead of
        // adding this file to the old one.
        new File(zipAbsPath).delete();
        zipFile(new ArrayList<>(Arrays.asList(src)), zipAbsPath, pwd);
        map.put("path", zipRelPath);
        map.put("filename", new File(zipAbsPath).getName());
        return map;
    }

    /**
     * 把文件（或目录）压缩成 zip，不加密
     */
    public static void zipFile(List<File> files, String zipPath) throws ZipException {
        zipFile(files, zipPath, null);
    }

    /**
     * 把文件（或目录）压缩成 zip，密码不为空时加密
     */
    public static void zipFile(List<File> files, String zipPath, String password) throws ZipException {
        File zip = new File(zipPath);
        // A bare file name has no parent directory, so no directory is created for it.
        if (zip.getParentFile() != null) {
            FileUtils.mkPermittedDirs(zip.getParent());
        }
        ZipFile zipFile = new ZipFile(zipPath);
        ZipParameters parameters = parameters(password);
        for (File file : files) {
            // Null or missing files are skipped without error. If none remain, nothing is added,
            // and setPermissions still runs on the zip path.
            if (file == null || !file.exists()) {
                continue;
            }
            if (file.isDirectory()) {
                zipFile.addFolder(file, parameters);
            } else {
                zipFile.addFile(file, parameters);
            }
        }
        FileUtils.setPermissions(zipPath);
    }

    /**
     * 把文件或目录（按路径）压缩成 zip，密码不为空时加密
     */
    public static void zipFile(String srcPath, String zipPath, String password) throws ZipException {
        zipFile(new ArrayList<>(Arrays.asList(new File(srcPath))), zipPath, password);
    }

    /**
     * 把文件数组压缩成 zip
     */
    public static void zip(File[] files, String zipPath, String password) throws ZipException {
        // A null array, as listFiles returns for an unreadable directory, becomes an empty list
        // instead of causing a NullPointerException.
        zipFile(files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files)), zipPath, password);
    }

    /**
     * 把文件或目录压缩成 zip
     */
    public static void zip(String srcPath, String zipPath, String password) throws ZipException {
        zip(srcPath, zipPath, true, password);
    }

    /**
     * 把文件或目录压缩成 zip
     *
     * @param keepRootDir 源为目录时：true 压缩包内保留该目录本身，false 只放其下内容
     */
    public static void zip(String srcPath, String zipPath, boolean keepRootDir, String password) {
        File src = new File(srcPath);
        try {
            // For a directory without its root, each child is added at the top level of the zip.
            // For a plain file, keepRootDir has no effect.
            if (src.isDirectory() && !keepRootDir) {
                zip(src.listFiles(), zipPath, password);
            } else {
                zipFile(new ArrayList<>(Arrays.asList(src)), zipPath, password);
            }
        } catch (ZipException e) {
            throw new IllegalStateException("压缩失败：" + srcPath, e);
        }
    }

    /**
     * 解压 zip（可带密码）到目录，成功返回true
     */
    public static boolean unZip4j(File zip, String destDir, String password) {
        try {
            extract(zip, destDir, password);
            return true;
        } catch (ZipException e) {
            // The error is logged and the method returns false. Files extracted before the failure
            // may remain in destDir.
            log.error("解压失败：" + zip, e);
            return false;
        }
    }

    /**
     * 解压不加密的 zip 到目录，返回解出的文件路径
     */
    public static List<String> unZip4j(File zip, String destDir) {
        try {
            return extract(zip, destDir, null);
        } catch (ZipException e) {
            throw new IllegalStateException("解压失败：" + zip, e);
        }
    }

    /**
     * 解压 zip（可带密码）到目录
     */
    public static void unzip(String zipPath, String destDir, String password) throws ZipException {
        extract(new File(zipPath), destDir, password);
    }

    /**
     * 解压 zip 到目录
     */
    public static void unZip(File zip, String destDir) {
        unZip(zip, destDir, new ArrayList<>());
    }

    /**
     * 解压 zip 到目录，解出的文件路径加入 fileList
     */
    public static void unZip(File zip, String destDir, List<String> fileList) {
        // Unlike the zip4j-based methods, this path ignores passwords. It reads through the JDK's
        // ZipFile, using the entry-name charset that openZip chooses.
        FileUtils.mkPermittedDirs(destDir);
        try (java.util.zip.ZipFile zipFile = openZip(zip)) {
            Enumeration<? extends java.util.zip.ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                java.util.zip.ZipEntry entry = entries.nextElement();
                File out = new File(destDir, entry.getName());
                // An entry whose canonical path falls outside destDir, such as a name containing
                // ../, is skipped and not written. Comparing Path objects compares whole name
                // components, so a sibling like dest2 does not count as inside dest.
                if (!out.getCanonicalFile().toPath().startsWith(new File(destDir).getCanonicalFile().toPath())) {
                    continue;
                }
                // Directory entries only create the directory; they are not added to fileList.
                if (entry.isDirectory()) {
                    FileUtils.mkPermittedDirs(out.getPath());
                    continue;
                }
                FileUtils.mkPermittedDirs(out.getParent());
                // An existing file with the same name is overwritten.
                try (InputStream in = zipFile.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    IOUtils.copy(in, os);
                }
                FileUtils.setPermissions(out);
                fileList.add(out.getPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException("解压失败：" + zip, e);
        }
    }

    /**
     * 解压 rar 到目录
     */
    public static void unRar(File rar, String destDir) {
        FileUtils.mkPermittedDirs(destDir);
        try {
            Junrar.extract(rar, new File(destDir));
        } catch (IOException | RarException e) {
            throw new IllegalStateException("解压失败：" + rar, e);
        }
    }

    private static java.util.zip.ZipFile openZip(File zip) throws IOException {
        java.util.zip.ZipFile z = null;
        try {
            z = new java.util.zip.ZipFile(zip, Charset.forName("UTF-8"));
            // 读一遍条目名，GBK 编码的文件名按 UTF-8 读时会出错
            for (Enumeration<? extends java.util.zip.ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                e.nextElement();
            }
            return z;
        } catch (IllegalArgumentException e) {
            // The UTF-8 handle is closed before the archive is reopened, so the failed attempt
            // does not leave the file open.
            if (z != null) {
                z.close();
            }
            // The GBK handle is returned without a validation pass, so any decoding problem with
            // it surfaces during the caller's iteration.
            return new java.util.zip.ZipFile(zip, Charset.forName("GBK"));
        }
    }

    private static List<String> extract(File zip, String destDir, String password) throws ZipException {
        FileUtils.mkPermittedDirs(destDir);
        ZipFile zipFile = new ZipFile(zip);
        // fileNameCharset opens the archive a second, separate time only to choose the charset for
        // this instance.
        zipFile.setFileNameCharset(fileNameCharset(zip));
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法：" + zip);
        }
        // A password is applied only to an encrypted archive, and one given for a plain archive is
        // ignored. An encrypted archive with a blank password still reaches extractAll, where
        // zip4j reports the error.
        if (zipFile.isEncrypted() && StringUtils.isNotBlank(password)) {
            zipFile.setPassword(password.toCharArray());
        }
        zipFile.extractAll(destDir);
        List<String> files = new ArrayList<>();
        // Paths are rebuilt from the header names after extraction, not taken from zip4j's output,
        // and directory headers are left out of the list.
        for (Object o : zipFile.getFileHeaders()) {
            FileHeader header = (FileHeader) o;
            File f = new File(destDir, header.getFileName());
            if (!header.isDirectory()) {
                FileUtils.setPermissions(f);
                files.add(f.getPath());
            }
        }
        return files;
    }

    /**
     * 压缩包内文件名的编码：按 UTF-8 读出乱码时用 GBK
     */
    private static String fileNameCharset(File zip) throws ZipException {
        ZipFile zipFile = new ZipFile(zip);
        zipFile.setFileNameCharset("UTF-8");
        for (Object o : zipFile.getFileHeaders()) {
            // U+FFFD is the replacement character a decoder inserts for bytes that are invalid in
            // the charset. A single such name switches the whole archive to GBK.
            if (((FileHeader) o).getFileName().contains("\uFFFD")) {
                return "GBK";
            }
        }
        return "UTF-8";
    }

    private static ZipParameters parameters(String password) {
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        // A blank or null password leaves encryption off. ENC_METHOD_STANDARD is the traditional
        // zip password scheme, not AES.
        if (StringUtils.isNotBlank(password)) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            parameters.setPassword(password);
        }
        return parameters;
    }
}
