package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 家庭成员与外国人通婚的情况
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDDulyIntermarryFsDto {

    // 姓名
    @JsonProperty("matterInfo01")
    private String name;

    // 称谓
    @JsonProperty("matterInfo02")
    private String relation;

    // 配偶姓名
    @JsonProperty("matterInfo03")
    private String spouseName;

    // 通婚情况
    @JsonProperty("matterInfo04")
    private String intermarrySituation;

    // 配偶国籍
    @JsonProperty("matterInfo05")
    private String region;

    // 配偶工作单位
    @JsonProperty("matterInfo06")
    private String workUnit;

    // 配偶职务
    @JsonProperty("matterInfo07")
    private String position;

    // 登记时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo08")
    private Date registerDate;

    // 其他需说明的问题
    @JsonProperty("matterInfo09")
    private String detail;
}
