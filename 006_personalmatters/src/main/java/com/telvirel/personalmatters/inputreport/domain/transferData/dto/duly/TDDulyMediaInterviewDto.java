package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 本人接受境外媒体采访的情况
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDDulyMediaInterviewDto {

    // 媒体名称
    @JsonProperty("matterInfo01")
    private String mediaName;

    // 国家（地区）
    @JsonProperty("matterInfo02")
    private String region;

    // 时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo03")
    private Date changeDate;

    // 其他需说明的问题
    @JsonProperty("matterInfo04")
    private String detail;
}
