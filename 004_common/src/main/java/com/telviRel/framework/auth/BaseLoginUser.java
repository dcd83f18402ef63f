/*
 * Serializable login user bean whose Lombok chained setters return this, so a single expression
 * can fill it. unique and userDir both return userId, so both are null until it is set.
 */
package com.telviRel.framework.auth;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 登录用户基本信息，setter 返回自身。
 */
@Data
@Accessors(chain = true)
public class BaseLoginUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户 id */
    private String userId;

    /** 登录名 */
    private String username;

    /** 显示名 */
    private String showname;

    /** 所属机构 id */
    private String orgId;

    /** 所属机构名称 */
    private String orgName;

    /** 密码（摘要） */
    private String password;

    /** 当前有效令牌 */
    private String token;

    /**
     * 登录缓存中的键，与令牌中的用户标识一致。
     */
    public String unique() {
        return userId;
    }

    /**
     * 该用户专用的临时目录名。
     */
    public String userDir() {
        return userId;
    }
}
