/*
 * Joins a user's account fields with its extra record's fields in one bean; the Lombok setters
 * return this, so a dto can be filled in one expression.
 */
package com.telvirel.personalmatters.management.domain.userextra.dto;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 用户及其扩展信息（身份证、锁类型、锁编码）；setter 可链式调用
 */
@Data
@Accessors(chain = true)
public class SysUserAndExtraDto {

    private String id;

    private String userId;

    private String username;

    private String password;

    private String nickname;

    private String unitId;

    private String idcard;

    private String keyType;

    private String keycode;

    private String delFlag;

}
