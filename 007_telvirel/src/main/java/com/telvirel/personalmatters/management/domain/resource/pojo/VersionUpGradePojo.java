/*
 * Version upgrade note with its content, an upgrade time written as yyyy-MM-dd HH:mm:ss in JSON,
 * and a String view flag.
 */
package com.telvirel.personalmatters.management.domain.resource.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

/**
 * 版本升级说明及查看状态
 */
@Data
public class VersionUpGradePojo {

    private String id;

    private String version;

    private String content;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date upgradeTime;

    private String viewFlag;

}
