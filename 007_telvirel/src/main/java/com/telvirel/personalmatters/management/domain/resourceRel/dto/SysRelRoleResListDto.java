/*
 * List-item link between one business role id and one resource id.
 */
package com.telvirel.personalmatters.management.domain.resourceRel.dto;


import lombok.Data;

/**
 * 系统-业务角色与资源关系列表项
 */
@Data
public class SysRelRoleResListDto {

    private String id;

    private String roleResId;

    private String resId;

}
