/*
 * Issues and reads HS256 tokens. generateToken signs the caller's claims, and parseToken returns
 * claims even for expired tokens. isNullOrExpired then decides validity, so callers need both
 * calls.
 */
package com.telviRel.framework.util;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Map;

/**
 * 登录令牌（JWT，HS256）工具。签名密钥在每次启动时随机生成，
 * 因此重启后旧令牌失效（登录缓存同样随重启清空）。
 */
public class JWTUtil {

    /** 令牌有效期：12 小时 */
    private static final long EXPIRE_MILLIS = 12L * 60 * 60 * 1000;

    /**
     * 32 random bytes form a 256-bit HMAC key. Signing and parsing share it, and the static block
     * fills it before any use.
     */
    private static final byte[] SECRET = new byte[32];

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    private JWTUtil() {
    }

    /**
     * 以 claims 生成令牌，签发时间为当前时间。
     */
    public static String generateToken(Map<String, Object> claims) {
        Date now = new Date();
        // Expiry is issue time plus 12 hours, that is 43,200,000 ms. Any "iat" or "exp" value in
        // the caller's claims is overwritten.
        return Jwts.builder()
                .setClaims(claims)
                .setIssuedAt(now)
                .setExpiration(new Date(now.getTime() + EXPIRE_MILLIS))
                .signWith(SignatureAlgorithm.HS256, SECRET)
                .compact();
    }

    /**
     * 解析令牌。已过期的令牌仍返回其 claims（由 {@link #isNullOrExpired(Claims)} 判断），
     * 签名不符或格式错误时返回 null。
     */
    public static Claims parseToken(String token) {
        try {
            return Jwts.parser().setSigningKey(SECRET).parseClaimsJws(token).getBody();
        } catch (ExpiredJwtException e) {
            // jjwt checks the signature before expiry, so these claims were still signed with this
            // key.
            return e.getClaims();
        } catch (JwtException | IllegalArgumentException e) {
            // A null or empty token, a bad signature and a malformed string all end here.
            return null;
        }
    }

    /**
     * claims 为空或已过期时返回 true。
     */
    public static boolean isNullOrExpired(Claims claims) {
        return claims == null || claims.getExpiration() == null || claims.getExpiration().before(new Date());
    }
}
