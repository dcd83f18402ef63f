/*
 * Holds one user extra record; the Lombok setters return this, so values chain, e.g. new
 * SysUserExtraPojo().setUserid(id).setIdcard(no).
 */
package com.telvirel.personalmatters.management.domain.userextra.pojo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 系统-用户扩展信息（t_sys_user_extra：身份证、锁编码）；setter 可链式调用
 */
@Data
@Accessors(chain = true)
public class SysUserExtraPojo {

    private String id;

    private String userid;

    private String idcard;

    private String keycode;

    private String delFlag;

}
