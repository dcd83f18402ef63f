/*
 * SM2 helpers on one shared curve. generateSm2Keys returns hex keys in the forms that encrypt and
 * decrypt accept. encrypt and decrypt use the same C1C3C2 layout, so a cipher text from one
 * decrypts only with that layout. createResetPassword derives a text from an id card number. All
 * methods are static and keep no state between calls.
 */
package com.telvirel.personalmatters.common.sm;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

/**
 * SM2 非对称加解密（sm2p256v1 曲线，密文 C1C3C2，密钥与密文均为十六进制）
 *
 */
public class Sm2 {

    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    /**
     * The domain is built once from the named curve and shared by key generation, encryption and
     * decryption.
     */
    private static final ECDomainParameters DOMAIN =
        new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN(), CURVE.getH());

    /**
     * 生成密钥对
     *
     * @param compressed 公钥是否用压缩格式
     */
    public static Sm2KeyPair generateSm2Keys(boolean compressed) {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(DOMAIN, new SecureRandom()));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        ECPublicKeyParameters pub = (ECPublicKeyParameters) pair.getPublic();
        ECPrivateKeyParameters pri = (ECPrivateKeyParameters) pair.getPrivate();
        // An uncompressed point is 65 bytes (130 hex characters) starting with 04, and a
        // compressed one is 33 bytes (66 hex) starting with 02 or 03. decodePoint in encrypt reads
        // either form.
        String publicKey = Hex.toHexString(pub.getQ().getEncoded(compressed));
        String privateKey = Hex.toHexString(toFixed32(pri.getD()));
        return new Sm2KeyPair(publicKey, privateKey);
    }

    /**
     * 公钥加密字符串（UTF-8），返回十六进制密文
     */
    public static String encrypt(String data, String publicKey) {
        ECPublicKeyParameters key = new ECPublicKeyParameters(CURVE.getCurve().decodePoint(Hex.decode(publicKey)), DOMAIN);
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        // A fresh random value per call makes each cipher text differ even for the same input. The
        // output is 65 + 32 + n bytes, for example 100 bytes for a 3-byte input.
        engine.init(true, new ParametersWithRandom(key, new SecureRandom()));
        byte[] in = data.getBytes(StandardCharsets.UTF_8);
        try {
            return Hex.toHexString(engine.processBlock(in, 0, in.length));
        } catch (InvalidCipherTextException e) {
            throw new IllegalArgumentException("SM2加密失败", e);
        }
    }

    /**
     * 私钥解密十六进制密文，返回字符串（UTF-8）
     */
    public static String decrypt(String cipherData, String privateKey) {
        // The hex key is read as an unsigned number, so leading zero digits make no difference. A
        // wrong key fails the C3 check and surfaces as IllegalArgumentException.
        ECPrivateKeyParameters key = new ECPrivateKeyParameters(new BigInteger(privateKey, 16), DOMAIN);
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, key);
        byte[] in = Hex.decode(cipherData);
        try {
            return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
        } catch (InvalidCipherTextException e) {
            throw new IllegalArgumentException("SM2解密失败", e);
        }
    }

    /**
     * 重置密码文件的内容：证件号码的 SM3 摘要（编辑器按同一算法核对证件号码）
     */
    public static String createResetPassword(String idCard) {
        // Trimming and upper-casing first makes " 12x " and "12X" give the same digest. null is
        // treated as an empty string.
        return Sm3.getDigest(idCard == null ? "" : idCard.trim().toUpperCase());
    }

    private static byte[] toFixed32(BigInteger d) {
        byte[] raw = d.toByteArray();
        byte[] out = new byte[32];
        int len = Math.min(raw.length, 32);
        // toByteArray may add a leading sign byte (33 bytes) or return fewer than 32 bytes.
        // Copying the lowest bytes right-aligned always gives 32 bytes; for example, 31 bytes get
        // one zero byte in front.
        System.arraycopy(raw, raw.length - len, out, 32 - len, len);
        return out;
    }
}
