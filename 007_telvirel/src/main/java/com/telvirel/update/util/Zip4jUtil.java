package com.telvirel.update.util;

import com.telvirel.personalmatters.common.util.FileUtils;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import org.apache.commons.lang3.StringUtils;

import java.io.File;

/**
 * Zip helpers of the online upgrade (archives as a whole: com.telvirel.personalmatters.common.util.Zip4jUtil).
 */
public class Zip4jUtil {

    /**
     * Extracts the one entry fileName of zipFile into descDir.
     *
     * @throws ZipException when the archive holds no such entry
     */
    public static void unzip(String fileName, File zipFile, String descDir, String password) throws ZipException {
        FileUtils.mkPermittedDirs(descDir);
        ZipFile zip = new ZipFile(zipFile);
        if (zip.isEncrypted() && StringUtils.isNotBlank(password)) {
            zip.setPassword(password.toCharArray());
        }
        FileHeader header = zip.getFileHeader(fileName);
        if (header == null) {
            throw new ZipException("升级包中没有文件：" + fileName);
        }
        zip.extractFile(header, descDir);
    }
}
