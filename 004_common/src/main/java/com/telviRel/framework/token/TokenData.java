/*
 * Serializable holder of the user id read from parsed token claims. With no setter,
 * buildFromClaims is the only way to fill it.
 */
package com.telviRel.framework.token;

import io.jsonwebtoken.Claims;

import java.io.Serializable;

/**
 * 令牌中携带的登录信息。
 */
public class TokenData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 令牌中用户标识的 claim 名 */
    public static final String USER_ID = "userid";

    private String userId;

    /**
     * 由令牌 claims 构造；claims 为 null 时返回 null。
     */
    public static TokenData buildFromClaims(Claims claims) {
        if (claims == null) {
            return null;
        }
        TokenData tokenData = new TokenData();
        // Yields null when the claim is absent; jjwt throws RequiredTypeException when the value
        // is not a String.
        tokenData.userId = claims.get(USER_ID, String.class);
        return tokenData;
    }

    public String getUserId() {
        return userId;
    }
}
