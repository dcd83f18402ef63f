/*
 * Wraps the SM2, SM3 and SM4 classes behind static methods: SM4 text and file encryption either
 * with a caller-given hex key or with the class-wide key field, SM3 digests, and SM2 key pairs and
 * encryption. The file methods check their arguments, empty or create the output file, then hand
 * the real work to Sm4.
 */
package com.telvirel.personalmatters.common.util;

import cn.hutool.core.io.FileUtil;

import com.telvirel.personalmatters.common.sm.Sm2;
import com.telvirel.personalmatters.common.sm.Sm2KeyPair;
import com.telvirel.personalmatters.common.sm.Sm3;
import com.telvirel.personalmatters.common.sm.Sm4;

import org.apache.commons.lang3.StringUtils;

/**
 * 国密算法（SM2/SM3/SM4）工具类
 *
 */
public class SmGroupUtil {

    public static String generateKeyBySmFour(Integer length) {

        // A null length uses the no-argument Sm4.generateKey instead of a sized one.
        if(length == null) {
            return Sm4.generateKey();
        }
        return Sm4.generateKey(length);
    }

    /**
     * Shared by the overloads that take no key: the one-argument text methods and the two-argument
     * file methods.
     */
    private static String key = "REPLACE_WITH_SM4_KEY_HEX"; // 密钥必须为16个字节 128位

    /**
     * 加密
     * @param planText
     * @return
     */
    public static String encryptBySmFour(String planText) {
        return Sm4.encrypt(planText, key);
    }

    /**
     * 解密
     * @param cipherDataHex
     * @return
     */
    public static String decryptBySmFour(String cipherDataHex) {
        return Sm4.decrypt(cipherDataHex, key);
    }

    /**
     * 加密
     * @param planText
     * @param keyHex
     * @return
     */
    public static String encryptBySmFour(String planText, String keyHex) {
        return Sm4.encrypt(planText, keyHex);
    }

    /**
     * 解密
     * @param cipherDataHex
     * @param keyHex
     * @return
     */
    public static String decryptBySmFour(String cipherDataHex, String keyHex) {
        return Sm4.decrypt(cipherDataHex, keyHex);
    }

    /**
     * 加密文件
     *
     * @param sourceFile
     * @param encryptFile
     */
    public static void encryptFile(String sourceFile, String encryptFile) {
        encryptFile(sourceFile, encryptFile, key);
    }

    /**
     * 密文文件还原为原始文件
     * @param encryptFile
     * @param sourceFile
     */
    public static void decryptFile(String encryptFile, String sourceFile) {
        decryptFile(encryptFile, sourceFile, key);
    }

    /**
     * 加密文件
     *
     * @param sourceFile
     * @param encryptFile
     * @param key
     */
    public static void encryptFile(String sourceFile, String encryptFile, String key) {
        // Fails fast with IllegalArgumentException on any blank path or key, or when the source is
        // not an existing regular file, before the output is touched.
        validFileParams(StringUtils.isAnyBlank(sourceFile, encryptFile, key), "params error");
        validFileParams(!FileUtil.isFile(sourceFile), "file not exist");

        // An existing output file is emptied and a missing one created, so Sm4 writes into an
        // empty file at that path.
        if(FileUtil.isFile(encryptFile)) {
            FileUtil.clean(encryptFile);
        }else {
            FileUtil.touch(encryptFile);
        }
        Sm4.encryptFile(sourceFile, encryptFile, key);
    }

    /**
     * 校验，条件成立时抛出异常
     * @param condition
     * @param message
     */
    private static void validFileParams(boolean condition, String message) {
        // Throws when the condition is true, so each call names the failing case.
        if (condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * 密文文件还原为原始文件
     * @param encryptFile
     * @param sourceFile
     * @param key
     */
    public static void decryptFile(String encryptFile, String sourceFile, String key) {
        // Same checks as encryptFile, but the file that must exist is the encrypted input, given
        // here as the first argument.
        validFileParams(StringUtils.isAnyBlank(sourceFile, encryptFile, key), "params error");
        validFileParams(!FileUtil.isFile(encryptFile), "源文件不存在");

        if(FileUtil.isFile(sourceFile)) {
            FileUtil.clean(sourceFile);
        }else {
            FileUtil.touch(sourceFile);
        }

        Sm4.decryptFile(encryptFile, sourceFile, key);
    }

    /**
     * 摘要
     * @param str
     * @return
     */
    public static String getDigestBySmThree(String str) {
        return Sm3.getDigest(str);
    }

    public static Sm2KeyPair getKeyPairBySmTwo() {
        return Sm2.generateSm2Keys(false);
    }

    public static String encryptBySmTwo(String data, String publicKey) {
        return Sm2.encrypt(data, publicKey);
    }

    public static String decryptBySmTwo(String cipherData, String privateKey) {
        return Sm2.decrypt(cipherData, privateKey);
    }

    public static void main(String[] args) {
        // Manual check only: generates a key with length 128 and prints a round trip of one
        // character.
        String key = Sm4.generateKey(128);
        System.out.println("SM4-生成密钥：" + key);

        String data = "人";
        String encrypted = SmGroupUtil.encryptBySmFour(data, key);
        System.out.println(encrypted);
        String decrypted =SmGroupUtil.decryptBySmFour(encrypted, key);
        System.out.println(decrypted);
    }
}
