/*
 * Row linking a user to a data role; chained setters return this, e.g. new
 * SysRelUserRoleDataPojo().setUserId(u).setRoleDataId(r).
 */
package com.telvirel.personalmatters.management.domain.dataRel.pojo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 系统-用户与数据角色关系（t_sys_rel_user_role_data）；setter 可链式调用
 */
@Data
@Accessors(chain = true)
public class SysRelUserRoleDataPojo {

    private String id;

    private String userId;

    private String roleDataId;

}
