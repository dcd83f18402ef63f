/*
 * Row of the data role table; Lombok makes each setter return this so calls chain, and fastjson
 * renders createTime and updateTime as yyyy-MM-dd HH:mm:ss, a 24-hour clock with no zone or
 * milliseconds.
 */
package com.telvirel.personalmatters.management.domain.dataRole.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 系统-数据角色（t_sys_role_data）；setter 可链式调用
 */
@Data
@Accessors(chain = true)
public class SysRoleDataPojo {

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
