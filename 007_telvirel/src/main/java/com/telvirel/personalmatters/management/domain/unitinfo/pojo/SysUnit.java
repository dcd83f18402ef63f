/*
 * Directory entry for an institution: sort order, full and short names, category and subcategory,
 * department, office, contacts and remark, with audit Dates that fastjson writes as yyyy-MM-dd
 * HH:mm:ss; unitSort is an Integer and may be null.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

/**
 * 系统-机构信息（通讯录，t_sys_unit）
 */
@Data
public class SysUnit {

    private String id;

    private Integer unitSort;

    private String fullName;

    private String unitName;

    private String unitId;

    private String unitCategory;

    private String unitSubCategory;

    private String department;

    private String office;

    private String contact;

    private String phone;

    private String mobile;

    private String remark;

    private String createBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;

    private String updateBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDate;

}
