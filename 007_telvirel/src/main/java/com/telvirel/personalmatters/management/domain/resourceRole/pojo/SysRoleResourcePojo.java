/*
 * Row of the business role table with the same fields as its list item; Lombok setters return this
 * for chaining, and fastjson reads and writes both audit Dates as yyyy-MM-dd HH:mm:ss text.
 */
package com.telvirel.personalmatters.management.domain.resourceRole.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 系统-业务角色（t_sys_role_resource）；setter 可链式调用
 */
@Data
@Accessors(chain = true)
public class SysRoleResourcePojo {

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
