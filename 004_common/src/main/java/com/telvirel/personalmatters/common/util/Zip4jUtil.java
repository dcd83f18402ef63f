/*
 * Creates and extracts zip archives through zip4j: zip sorts the given paths into files and
 * folders, applies deflate compression and optional password protection, then passes the output
 * path to FileUtils.setPermissions. unzip empties or creates the output folder, guesses the
 * file-name charset by trying UTF-8 then GBK, applies an optional password and extracts
 * everything. Overloads without a password or charset pass null, which skips those settings.
 */
package com.telvirel.personalmatters.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 压缩文件工具类（基于zip4j）
 *
 *
 */
@Component
public class Zip4jUtil {

    private static Logger log = LoggerFactory.getLogger(Zip4jUtil.class);


    /**
     * 文件压缩
     *
     * @param srcPath  源文件/文件夹的绝对路径
     * @param descFile zip输出文件的绝对路径
     * @param password 压缩密码
     * @throws ZipException
     */
    public static void zip(String srcPath, String descFile, String password) throws ZipException {
        List<File> srcFiles = new ArrayList<>();
        // The path may be a file or a folder; the list overload handles both.
        srcFiles.add(new File(srcPath));
        zip(srcFiles, descFile, password, null);
    }

    public static void zip(List<File> srcFiles, String descFile) throws ZipException {
        zip(srcFiles, descFile, null);
    }

    public static void zip(List<File> srcFiles, String descFile, String password) throws ZipException {
        zip(srcFiles, descFile, password, null);
    }

    /**
     * 文件压缩
     *
     * @param srcFiles        源文件列表绝对路径列表
     * @param descFile        zip输出文件路径
     * @param password        压缩密码
     * @param fileNameCharset 文件名编码
     * @throws ZipException
     */
    public static void zip(List<File> srcFiles, String descFile, String password, String fileNameCharset) throws ZipException {

        ZipFile zipFile = new ZipFile(descFile);
        // A blank charset leaves zip4j's own file-name encoding in place.
        if (StringUtils.isNotBlank(fileNameCharset)) {
            zipFile.setFileNameCharset(fileNameCharset);
        }

        //待压缩的文件
        ArrayList<File> filesToAdd = new ArrayList<>();
        ArrayList<File> foldersToAdd = new ArrayList<>();

        // Entries that are neither files nor folders, such as missing paths, are skipped without
        // error.
        for (File file : srcFiles) {

            if (file.isFile()) {
                filesToAdd.add(file);
            } else if (file.isDirectory()) {
                foldersToAdd.add(file);
            }

        }

        //创建ZIP参数
        ZipParameters parameters = new ZipParameters();
        // 压缩方式，默认Zip4jConstants.COMP_DEFLATE
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        // 压缩级别，默认Zip4jConstants.DEFLATE_LEVEL_NORMAL
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        // 是否加密
        if (StringUtils.isNotBlank(password)) {
            // A blank password leaves the archive unencrypted; otherwise the standard zip scheme,
            // not AES, protects the entries.
            parameters.setEncryptFiles(true);
            //加密方式Zip4jConstants.ENC_METHOD_STANDARD  Zip4jConstants.ENC_METHOD_AES
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            //设置压缩文件密码
            parameters.setPassword(password);
        }

        //加入文件压缩
        if (filesToAdd.size() > 0) {
            // All loose files go in with one call, and each folder is then added with its
            // contents.
            zipFile.addFiles(filesToAdd, parameters);
        }

        //加入目录压缩
        for (File folder : foldersToAdd) {
            zipFile.addFolder(folder, parameters);
        }

        FileUtils.setPermissions(descFile);
    }


    /**
     * 文件解压
     *
     * @param zipFile 待解压的zip
     * @param descDir 输出目录
     * @throws ZipException
     */
    public static void unzip(File zipFile, String descDir) throws ZipException {
        unzip(zipFile, descDir, null);
    }

    /**
     * 文件解压
     *
     * @param zipFile  待解压的zip文件
     * @param descDir  输出目录
     * @param password 解压密码
     * @throws ZipException
     */
    public static void unzip(File zipFile, String descDir, String password) throws ZipException {

        File path = new File(descDir);
        // An existing output folder is emptied first, so anything already in it is lost; a
        // cleaning failure is only logged and extraction continues.
        if (path.exists() && path.isDirectory()) {
            try {
                FileUtils.cleanDirectory(path);
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
        } else {
            FileUtils.mkPermittedDirs(descDir);
        }

        //压缩文件中的文件名编码方式
        String fileNameCharset = Zip4jUtil.getFileNameCharset(zipFile);
        log.info("压缩文件中，文件名字符编码为" + fileNameCharset);

        ZipFile zip = new ZipFile(zipFile);
        if (StringUtils.isNotBlank(fileNameCharset)) {
            zip.setFileNameCharset(fileNameCharset);
        }

        // A password is applied only to encrypted archives, so a plain archive ignores any
        // password given.
        if (zip.isEncrypted() && StringUtils.isNotBlank(password)) {
            zip.setPassword(password.toCharArray());
        }

        // extractAll writes the entries under descDir using the paths stored in the archive.
        zip.extractAll(descDir);
    }

    /**
     * 根据zip压缩文件名判断zip文件的编码
     *
     * @param zipFile 压缩文件
     * @return
     * @throws ZipException
     */
    private static String getFileNameCharset(File zipFile) throws ZipException {
        //默认UTF-8
        String fileNameCharset = "UTF-8";
        //开始判断文件名和文件夹目录名的编码, 先UTF-8,再GBK。
        ZipFile zFile = new ZipFile(zipFile);
        //设置文件名编码，必须在getFileHeaders()之前设置
        zFile.setFileNameCharset(fileNameCharset);
        //如果不是乱码
        if (!isRandomCode(zFile.getFileHeaders())) {
            // UTF-8 is kept when every entry name read that way can be encoded in GBK.
            return fileNameCharset;
        } else {//是乱码
            // Retries with a fresh ZipFile so the GBK charset is set before any header is read.
            fileNameCharset = "GBK";
            zFile = null;
            zFile = new ZipFile(zipFile);
            zFile.setFileNameCharset(fileNameCharset);
            //如果GBK还是乱码返回UTF-8
            if (!isRandomCode(zFile.getFileHeaders())) {
                return fileNameCharset;
            } else {
                //统一返回UTF-8
                return "UTF-8";
            }
        }
    }

    /**
     * 根据指定编码方式判断是否存在文件乱码
     *
     * @param fileHeaderList 文件列表
     * @return
     */
    private static boolean isRandomCode(List<FileHeader> fileHeaderList) {
        //检查文件名能否用GBK编码
        for (FileHeader fileHeader : fileHeaderList) {
            // A name counts as garbled when the GBK encoder rejects any of its characters; the
            // first such name ends the scan, and an archive with no entries counts as clean.
            boolean canEncode = Charset.forName("GBK").newEncoder().canEncode(fileHeader.getFileName());
            System.out.println("canEncode : " + canEncode + " (" + fileHeader.getFileName() + ")");
            if (!canEncode) {
                return true;
            }
        }
        return false;
    }
}
