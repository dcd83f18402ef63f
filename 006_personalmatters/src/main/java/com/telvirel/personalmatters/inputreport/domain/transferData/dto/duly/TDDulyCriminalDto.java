package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 家庭成员被追究刑事责任的情况
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDDulyCriminalDto {

    // 姓名
    @JsonProperty("matterInfo01")
    private String name;

    // 称谓
    @JsonProperty("matterInfo02")
    private String relation;

    // 被立案调查时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo03")
    private Date investigateDate;

    // 原因
    @JsonProperty("matterInfo04")
    private String reason;

    // 处理阶段
    @JsonProperty("matterInfo05")
    private String processStage;

    // 处理阶段为其他时填写的内容
    private String processStageEntry;

    // 其他需说明的问题
    @JsonProperty("matterInfo06")
    private String detail;
}
