package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 本人因私出国（境）的情况
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDDulyAbroadDto {

    // 出国（境）日期
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo01")
    private Date startDate;

    // 回国（境）日期
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo02")
    private Date endDate;

    // 所到国家（地区）
    @JsonProperty("matterInfo03")
    private String region;

    // 事由
    @JsonProperty("matterInfo04")
    private String cause;

    // 事由为其他时填写的内容
    private String causeEntry;

    // 审批机构
    @JsonProperty("matterInfo05")
    private String approveOrg;

    // 所用护照号码
    @JsonProperty("matterInfo06")
    private String cardNo;

    // 其他需说明的问题
    @JsonProperty("matterInfo07")
    private String detail;
}
