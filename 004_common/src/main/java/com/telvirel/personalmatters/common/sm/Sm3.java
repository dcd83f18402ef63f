/*
 * Hashes the string's UTF-8 bytes with Bouncy Castle's SM3 digest in a single update and returns
 * the 32-byte result as 64 lowercase hex characters; a null string throws NullPointerException.
 */
package com.telvirel.personalmatters.common.sm;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.util.encoders.Hex;

/**
 * SM3 摘要
 *
 */
public class Sm3 {

    /**
     * 字符串（UTF-8）的 SM3 摘要，十六进制
     */
    public static String getDigest(String str) {
        byte[] data = str.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return Hex.toHexString(out);
    }
}
