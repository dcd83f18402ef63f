/*
 * System resource record linked to a parent through parentId, with code, name, type, URL, sort
 * number, delete and disable flags, and audit Dates that fastjson writes as yyyy-MM-dd HH:mm:ss.
 */
package com.telvirel.personalmatters.management.domain.resource.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

/**
 * 系统-资源
 */
@Data
public class SysResourceDto {

    private String resId;

    private String resCode;

    private String resName;

    private String resType;

    private String parentId;

    private String resUrl;

    private Integer resSort;

    private String delFlag;

    private String disableFlag;

    private String createBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    private String updateBy;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

}
