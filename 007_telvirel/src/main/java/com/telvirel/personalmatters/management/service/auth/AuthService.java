/*
 * Contract for building a permissioned LoginUser from a SysUserPojo and for copying identity
 * fields onto a BaseLoginUser.
 */
package com.telvirel.personalmatters.management.service.auth;

import com.telviRel.framework.auth.BaseLoginUser;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;

public interface AuthService {

    LoginUser initPermission(SysUserPojo user);

    void copyUser(SysUserPojo source, BaseLoginUser target);
}
