/*
 * Key and date are fixed at construction. Because ECB mode uses no IV, encrypt returns the same
 * text on every call for the same pair.
 */
package com.telvirel.personalmatters.checkverify.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 锁定码：用 DES 加密一个日期串（yyyyMMdd），结果为 Base64 文本
 */
public class DESLockUtil {

    private final String key;
    private final String dateStr;

    public DESLockUtil(String key, String dateStr) {
        this.key = key;
        this.dateStr = dateStr;
    }

    public String encrypt() throws Exception {
        // DESKeySpec reads only the first 8 bytes of the UTF-8 key and throws InvalidKeyException
        // when there are fewer.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // An 8-byte yyyyMMdd string gets a full 8-byte padding block, so the cipher text is 16
        // bytes and the Base64 text is 24 characters.
        return Base64.getEncoder().encodeToString(cipher.doFinal(dateStr.getBytes(StandardCharsets.UTF_8)));
    }
}
