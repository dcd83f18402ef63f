/*
 * Encrypts and decrypts strings and files with SM4 using Bouncy Castle's padded buffered block
 * cipher. No chaining mode wraps the engine, so it runs as plain ECB with PKCS7 padding. The
 * string methods and the file methods both get their cipher from cipher(), which builds a fresh
 * instance per call from the key that keyBytes normalizes, so calls share no state. Strings travel
 * as hex. Files are streamed in 8 KB chunks and finished with doFinal, which adds the padding or
 * strips it.
 */
package com.telvirel.personalmatters.common.sm;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

/**
 * SM4 对称加解密（ECB 模式，PKCS7 填充，密钥与密文均为十六进制）
 *
 */
public class Sm4 {

    /**
     * This is a size in bits. generateKey divides it by 8, giving 16 bytes, which is 32 hex
     * digits: the form that keyBytes uses directly instead of hashing.
     */
    private static final int DEFAULT_KEY_SIZE = 128;

    /**
     * 生成 128 位密钥
     */
    public static String generateKey() {
        return generateKey(DEFAULT_KEY_SIZE);
    }

    /**
     * 生成密钥
     *
     * @param keySize 位数（SM4 为 128）
     */
    public static String generateKey(int keySize) {
        // Integer division truncates a size that is not a multiple of 8 (for example, 100 gives 12
        // bytes). Any result other than 32 hex digits is later hashed by keyBytes rather than used
        // as is.
        byte[] key = new byte[keySize / 8];
        new SecureRandom().nextBytes(key);
        return Hex.toHexString(key);
    }

    /**
     * 加密字符串（UTF-8），返回十六进制密文
     */
    public static String encrypt(String plainText, String keyHex) {
        // PKCS7 always adds padding, so the ciphertext is the UTF-8 length rounded up to the next
        // multiple of 16, plus a full block when the length is already a multiple. For example, 5
        // bytes become 16 bytes, which is 32 hex characters.
        byte[] out = process(true, keyHex, plainText.getBytes(StandardCharsets.UTF_8));
        return Hex.toHexString(out);
    }

    /**
     * 解密十六进制密文，返回字符串（UTF-8）
     */
    public static String decrypt(String cipherDataHex, String keyHex) {
        // Hex.decode rejects odd-length or non-hex text before any decryption starts. A wrong key
        // typically shows up as the IllegalArgumentException from process, when the padding check
        // fails.
        byte[] out = process(false, keyHex, Hex.decode(cipherDataHex));
        return new String(out, StandardCharsets.UTF_8);
    }

    /**
     * 加密文件
     */
    public static void encryptFile(String sourceFile, String encryptFile, String keyHex) {
        processFile(true, sourceFile, encryptFile, keyHex);
    }

    /**
     * 解密文件
     */
    public static void decryptFile(String encryptFile, String sourceFile, String keyHex) {
        processFile(false, encryptFile, sourceFile, keyHex);
    }

    private static BufferedBlockCipher cipher(boolean encrypt, String keyHex) {
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        cipher.init(encrypt, new KeyParameter(keyBytes(keyHex)));
        return cipher;
    }

    /**
     * 32 位十六进制的密钥直接使用；其他写法的密钥取其 SM3 摘要的前 16 字节
     */
    private static byte[] keyBytes(String key) {
        // Any other key (a different length, non-hex characters, or a passphrase) is hashed with
        // SM3, and the first 16 of the 32 digest bytes are used. So every non-null string yields a
        // 16-byte key. A 32-digit hex string is decoded literally, not hashed.
        if (key.matches("[0-9a-fA-F]{32}")) {
            return Hex.decode(key);
        }
        byte[] digest = Hex.decode(Sm3.getDigest(key));
        byte[] out = new byte[16];
        System.arraycopy(digest, 0, out, 0, 16);
        return out;
    }

    private static byte[] process(boolean encrypt, String keyHex, byte[] in) {
        BufferedBlockCipher cipher = cipher(encrypt, keyHex);
        // When encrypting, getOutputSize includes room for the padding block, so processBytes plus
        // doFinal both fit in this buffer. When decrypting it is only an upper bound, and the real
        // length is tracked in len.
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int len = cipher.processBytes(in, 0, in.length, out, 0);
        try {
            len += cipher.doFinal(out, len);
        } catch (CryptoException e) {
            throw new IllegalArgumentException("SM4" + (encrypt ? "加密" : "解密") + "失败", e);
        }
        // Copying exactly len bytes drops the unused tail of the buffer. When decrypting, that
        // tail is the space the stripped padding would have taken.
        byte[] result = new byte[len];
        System.arraycopy(out, 0, result, 0, len);
        return result;
    }

    private static void processFile(boolean encrypt, String inFile, String outFile, String keyHex) {
        BufferedBlockCipher cipher = cipher(encrypt, keyHex);
        try (InputStream in = new FileInputStream(inFile); OutputStream os = new FileOutputStream(outFile)) {
            byte[] buf = new byte[8192];
            // The buffer is sized for a full 8192-byte read plus any bytes the cipher is still
            // holding back, so every processBytes call in the loop fits.
            byte[] out = new byte[cipher.getOutputSize(buf.length)];
            int n;
            while ((n = in.read(buf)) != -1) {
                int len = cipher.processBytes(buf, 0, n, out, 0);
                os.write(out, 0, len);
            }
            // doFinal must run after the last read. When encrypting it emits the held-back
            // remainder plus the padding; when decrypting it checks the padding and strips it.
            byte[] last = new byte[cipher.getOutputSize(0)];
            int len = cipher.doFinal(last, 0);
            os.write(last, 0, len);
        } catch (IOException | CryptoException e) {
            // Padding failures caused by a wrong key or a truncated input file end up here
            // together with I/O errors. The output file may already be partly written.
            throw new IllegalStateException("SM4" + (encrypt ? "加密" : "解密") + "文件失败", e);
        }
    }
}
