package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 家庭成员连续在国（境）外工作、学习、生活一年以上的情况
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDDulyStationedAbroadDto {

    // 姓名
    @JsonProperty("matterInfo01")
    private String name;

    // 称谓
    @JsonProperty("matterInfo02")
    private String relation;

    // 所在国家（地区）
    @JsonProperty("matterInfo03")
    private String region;

    // 所在城市
    @JsonProperty("matterInfo04")
    private String city;

    // 在外类型
    @JsonProperty("matterInfo05")
    private String overseasType;

    // 起始时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo06")
    private Date emigDate;

    // 结束时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo07")
    private Date endDate;

    // 其他需说明的问题
    @JsonProperty("matterInfo08")
    private String detail;
}
