/*
 * Extends the commons-io FileUtils with helpers that create, delete, grant permissions on and list
 * files, taking either path strings or File objects. createFile and the methods built on it create
 * a missing immediate parent through mkPermittedDirs, create the file, and then call
 * setPermissions, which makes the entry owner-readable and writable, and also owner-executable
 * when it is a directory. Deletion helpers either report whether a plain file was removed or
 * delegate to the inherited deleteQuietly, so no exception escapes. An IOException during creation
 * is logged, not thrown, so callers still get a File back even when nothing was created.
 */
package com.telvirel.personalmatters.common.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件处理工具类（在 commons-io 的 FileUtils 之上补充项目常用的建、删、授权方法）
 *
 */
public class FileUtils extends org.apache.commons.io.FileUtils {

    private static final Logger log = LoggerFactory.getLogger(FileUtils.class);

    /**
     * 创建文件（含上级目录），已存在时不动，并设置读写权限
     */
    public static File createFile(String filePath) {
        File file = new File(filePath);
        try {
            // Only the immediate parent gets setPermissions; grandparents that mkdirs also creates
            // keep their default permissions.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                mkPermittedDirs(file.getParentFile().getPath());
            }
            if (!file.exists()) {
                // The boolean result is ignored; if this throws, for example because the parent
                // could not be made, the catch below logs it and the File is still returned.
                file.createNewFile();
            }
            setPermissions(file);
        } catch (IOException e) {
            log.error("创建文件失败：" + filePath, e);
        }
        return file;
    }

    /**
     * 新建文件（含上级目录）：已存在时先删除再新建
     */
    public static File createNewFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            // If the delete fails, for example on a non-empty directory, createFile finds the
            // entry still there and only resets its permissions.
            file.delete();
        }
        return createFile(filePath);
    }

    /**
     * 新建文件（含上级目录）并设置读写权限，已存在时先删除
     */
    public static File createNewPermittedFile(String filePath) {
        // Same as createNewFile, which already applies the permissions through createFile.
        return createNewFile(filePath);
    }

    /**
     * 创建目录（含上级目录），返回目录是否存在
     */
    public static boolean createDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Returns false when the path already exists as a regular file, because mkdirs is skipped
        // and isDirectory is false.
        return dir.isDirectory();
    }

    /**
     * 创建目录（含上级目录）并设置读写权限
     */
    public static void mkPermittedDirs(String dirPath) {
        mkPermittedDirs(new File(dirPath));
    }

    public static void mkPermittedDirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Permissions are applied even when the directory already existed.
        setPermissions(dir);
    }

    /**
     * 给文件或目录设置属主可读、可写（目录另加可进入）
     */
    public static void setPermissions(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // The second argument true limits each grant to the owner; the boolean results are not
        // checked.
        file.setReadable(true, true);
        file.setWritable(true, true);
        if (file.isDirectory()) {
            file.setExecutable(true, true);
        }
    }

    public static void setPermissions(String filePath) {
        setPermissions(new File(filePath));
    }

    /**
     * 删除单个文件
     */
    public static boolean delFile(String filePath) {
        return delFile(new File(filePath));
    }

    public static boolean delFile(File file) {
        // A missing path or a directory gives false without deleting anything, because && skips
        // delete once isFile is false.
        return file.isFile() && file.delete();
    }

    /**
     * 删除目录及其下所有内容，出错不抛出
     */
    public static void delDirectory(File dir) {
        // Uses the inherited commons-io deleteQuietly, which removes a directory together with its
        // contents and swallows any error.
        deleteQuietly(dir);
    }

    public static void delDirectory(String dirPath) {
        delDirectory(new File(dirPath));
    }

    /**
     * 删除文件或目录，出错不抛出
     */
    public static boolean delQuietly(File file) {
        return deleteQuietly(file);
    }

    public static boolean delQuietly(String filePath) {
        // A null path gives false instead of a NullPointerException from new File.
        return filePath != null && deleteQuietly(new File(filePath));
    }

    /**
     * 复制文件（含建上级目录）
     */
    public static void copyFile(String srcPath, String destPath) throws IOException {
        // Delegates to the inherited commons-io copyFile(File, File).
        copyFile(new File(srcPath), new File(destPath));
    }

    /**
     * 目录下（含子目录）所有文件的绝对路径，按路径排序
     */
    public static List<String> listFiles(String dirPath) {
        List<String> list = new ArrayList<>();
        File dir = new File(dirPath);
        if (dir.isDirectory()) {
            // A null extension array matches every file, and true recurses into subdirectories;
            // directories themselves are not added.
            for (File f : listFiles(dir, null, true)) {
                list.add(f.getAbsolutePath());
            }
        }
        // A null comparator sorts by natural String order, so upper case sorts before lower case,
        // e.g. /a/B comes before /a/a.
        list.sort(null);
        return list;
    }
}
