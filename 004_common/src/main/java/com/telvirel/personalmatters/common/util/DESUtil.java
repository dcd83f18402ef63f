/*
 * Encrypts strings and streams with DES in ECB mode with PKCS5 padding, always under the same
 * 8-byte key, and writes the password-recovery text file. Each call gets a new Cipher from
 * cipher(), so no cipher state is shared between calls or threads. Strings come back as uppercase
 * hex. Streams are piped through CipherOutputStream or CipherInputStream into files, whose
 * permissions FileUtils.setPermissions then sets.
 */
package com.telvirel.personalmatters.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.IOUtils;

/**
 * DES 加解密：字符串（如密码）加密为十六进制，数据文件（xml）加密、解密
 *
 */
public class DESUtil {

    private static final String ALGORITHM = "DES/ECB/PKCS5Padding";

    /**
     * 本系统使用的 DES 密钥（8 字节）
     */
    private static final byte[] KEY = "pm12380k".getBytes(StandardCharsets.US_ASCII);

    /**
     * 找回密码文件的内容
     */
    public static class Record {
        /**
         * 用户名（已加密）
         */
        public String yonghum;
        /**
         * 单位名称
         */
        public String danwei;
        /**
         * 密码（已加密）
         */
        public String mima;
    }

    /**
     * 加密字符串（UTF-8），返回大写十六进制密文；同一明文的密文总是相同，可直接比较
     */
    public static String encrypt(String text) {
        try {
            // Example: a 3-byte UTF-8 text is padded to one 8-byte block, which gives 16 hex
            // characters; an 8-byte text gets a whole extra block, giving 32.
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Hex.encodeHexString(out).toUpperCase();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("DES加密失败", e);
        }
    }

    /**
     * 把输入流的内容加密后写到文件，写完后关闭输入流
     */
    public static void encrypt(InputStream in, String destFilePath) throws Exception {
        // Listing in among the resources closes the caller's stream. Closing the
        // CipherOutputStream runs the cipher's final step, which writes the last padded block, so
        // the file is complete only after this block exits.
        try (InputStream src = in;
             OutputStream out = new CipherOutputStream(new FileOutputStream(destFilePath), cipher(Cipher.ENCRYPT_MODE))) {
            IOUtils.copy(src, out);
        }
        FileUtils.setPermissions(destFilePath);
    }

    /**
     * 把加密的数据文件解密写到 destFilePath
     */
    public static void decryptXML(File encryptedFile, String destFilePath) throws Exception {
        try (InputStream in = new CipherInputStream(new FileInputStream(encryptedFile), cipher(Cipher.DECRYPT_MODE));
             OutputStream out = new FileOutputStream(destFilePath)) {
            IOUtils.copy(in, out);
        }
        FileUtils.setPermissions(destFilePath);
    }

    /**
     * 生成找回密码文件（classpath 下 static/findPwd/ 中），返回文件完整路径
     */
    public static String createFindPwdFile(Record rec) {
        // Each call writes into a new subdirectory named yyyyMMddHHmmss. Two calls within the same
        // second therefore use the same file, and the later call overwrites it.
        String dir = PathUtils.join(PathUtils.getDecodedClassPath(), "static", "findPwd", DateUtils.currentTime2());
        FileUtils.mkPermittedDirs(dir);
        String path = PathUtils.join(dir, "找回密码文件.txt");
        // A null field is written as the text null. Line separators follow the platform the
        // program runs on.
        String content = "yonghum=" + rec.yonghum + System.lineSeparator()
            + "danwei=" + rec.danwei + System.lineSeparator()
            + "mima=" + rec.mima + System.lineSeparator();
        try {
            org.apache.commons.io.FileUtils.writeStringToFile(new File(path), content, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("生成找回密码文件失败", e);
        }
        FileUtils.setPermissions(path);
        return path;
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
        return cipher;
    }
}
