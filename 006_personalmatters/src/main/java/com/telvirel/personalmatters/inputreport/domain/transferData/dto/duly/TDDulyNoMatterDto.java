package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 其他事项
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDDulyNoMatterDto {

    // 姓名
    @JsonProperty("matterInfo01")
    private String name;

    // 称谓
    @JsonProperty("matterInfo02")
    private String relation;

    // 时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo03")
    private Date changeDate;

    // 具体情况
    @JsonProperty("matterInfo04")
    private String detail;
}
