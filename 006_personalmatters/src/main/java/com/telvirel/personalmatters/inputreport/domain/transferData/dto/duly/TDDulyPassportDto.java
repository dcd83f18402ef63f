package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 本人因私往来港澳台的情况
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDDulyPassportDto {

    // 出境日期
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo01")
    private Date startDate;

    // 入境日期
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo02")
    private Date endDate;

    // 所到地区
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

    // 所用证件号码
    @JsonProperty("matterInfo06")
    private String cardNo;

    // 其他需说明的问题
    @JsonProperty("matterInfo07")
    private String detail;
}
