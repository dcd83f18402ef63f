/*
 * List-item link from a user id to a business role, carrying the role's name alongside its id;
 * Serializable with a fixed version number.
 */
package com.telvirel.personalmatters.management.domain.resourceRel.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统-用户与业务角色关系列表项
 */
@Data
public class SysRelUserRoleResListDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String userId;

    private String roleResId;

    private String roleResName;

}
