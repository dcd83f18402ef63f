/*
 * List-item form of a log record, holding user, IP, operation kind and type, detail and exception
 * fields; fastjson formats time as yyyy-MM-dd HH:mm:ss.
 */
package com.telvirel.personalmatters.management.domain.loginfo.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

/**
 * 系统-日志列表项
 */
@Data
public class SysLoginfoListDto {

    private String id;

    private String userId;

    private String userName;

    private String fullName;

    private String ip;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date time;

    private String operKind;

    private String operType;

    private String logDetail;

    private String expMessage;

    private String expStack;

}
