/*
 * Row linking a business role to a resource; Lombok setters return this, so
 * setRoleResId(a).setResId(b) chains.
 */
package com.telvirel.personalmatters.management.domain.resourceRel.pojo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 系统-业务角色与资源关系（t_sys_rel_role_res）；setter 可链式调用
 */
@Data
@Accessors(chain = true)
public class SysRelRoleResPojo {

    private String id;

    private String roleResId;

    private String resId;

}
