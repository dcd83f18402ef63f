/*
 * System user record with identity, unit, security level and account-state fields, plus theme and
 * font choices; failedLogin, locked and first are primitives defaulting to 0 and false, and the
 * three Dates are exchanged with fastjson as yyyy-MM-dd HH:mm:ss.
 */
package com.telvirel.personalmatters.management.domain.user.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 系统-用户
 */
@Data
public class SysUserDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String username;

    private String password;

    private String nickname;

    private String unitId;

    private String unitName;

    private String securityLevel;

    private String rmsNo;

    private int failedLogin;

    private boolean locked;

    private boolean first;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date pwdModifyDate;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date lastlogintime;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date registerTime;

    private String delFlag;

    private String theme;

    private String font;

    private String refUser;

}
