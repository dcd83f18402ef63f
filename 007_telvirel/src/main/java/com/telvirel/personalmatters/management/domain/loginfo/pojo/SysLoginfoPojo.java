/*
 * Row of the system log table, holding the user, IP, operation kind and type, detail and exception
 * text; setters chain, and time is written as yyyy-MM-dd HH:mm:ss.
 */
package com.telvirel.personalmatters.management.domain.loginfo.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 系统-日志（t_sys_loginfo）；setter 可链式调用
 */
@Data
@Accessors(chain = true)
public class SysLoginfoPojo {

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
