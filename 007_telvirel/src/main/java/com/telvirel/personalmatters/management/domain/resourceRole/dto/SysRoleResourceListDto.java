/*
 * List-item form of a business role with name, remark, delete and disable flags and audit fields;
 * fastjson formats createTime and updateTime as yyyy-MM-dd HH:mm:ss.
 */
package com.telvirel.personalmatters.management.domain.resourceRole.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

/**
 * 系统-业务角色列表项
 */
@Data
public class SysRoleResourceListDto {

    private String roleResId;

    private String roleResName;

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
