/*
 * Row linking a user to a business role; setters return the object, so a new row can be filled in
 * one chained expression.
 */
package com.telvirel.personalmatters.management.domain.resourceRel.pojo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 系统-用户与业务角色关系（t_sys_rel_user_role_res）；setter 可链式调用
 */
@Data
@Accessors(chain = true)
public class SysRelUserRoleResPojo {

    private String id;

    private String userId;

    private String roleResId;

}
