/*
 * List-item link between one user id and one data role id.
 */
package com.telvirel.personalmatters.management.domain.dataRel.dto;


import lombok.Data;

/**
 * 系统-用户与数据角色关系列表项
 */
@Data
public class SysRelUserRoleDataListDto {

    private String id;

    private String userId;

    private String roleDataId;

}
