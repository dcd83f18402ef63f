/*
 * List-item form of a data role with the same fields as the data role DTO; fastjson formats
 * createTime and updateTime with the yyyy-MM-dd HH:mm:ss pattern, to the second and with no time
 * zone.
 */
package com.telvirel.personalmatters.management.domain.dataRole.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

/**
 * 系统-数据角色列表项
 */
@Data
public class SysRoleDataListDto {

    private String roleDataId;

    private String roleDataName;

    private String roleType;

    private String remark;

    private String delFlag;

    private String disableFlag;

    private String createBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String updateBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

}
