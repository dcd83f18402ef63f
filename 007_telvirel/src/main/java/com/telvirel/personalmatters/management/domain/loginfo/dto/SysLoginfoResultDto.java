/*
 * Log list item whose time is a ready-made String instead of a Date, so no date format is applied
 * when it is serialized.
 */
package com.telvirel.personalmatters.management.domain.loginfo.dto;


import lombok.Data;

/**
 * 系统-日志列表项（时间已格式化）
 */
@Data
public class SysLoginfoResultDto {

    private String id;

    private String userId;

    private String userName;

    private String fullName;

    private String ip;

    private String time;

    private String operKind;

    private String operType;

    private String logDetail;

    private String expMessage;

    private String expStack;

}
