package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 本人婚姻变化的情况
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDDulyMarriageDto {

    // 配偶姓名
    @JsonProperty("matterInfo01")
    private String name;

    // 配偶证件类型
    @JsonProperty("matterInfo02")
    private String cardType;

    // 配偶证件号码
    @JsonProperty("matterInfo03")
    private String idCard;

    // 变化情况
    @JsonProperty("matterInfo04")
    private String changeSituation;

    // 变化时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo05")
    private Date changeDate;

    // 配偶是否涉外
    @JsonProperty("matterInfo06")
    private String foreignState;

    // 配偶涉外情况
    @JsonProperty("matterInfo07")
    private String foreignSituation;

    // 配偶涉外国家（地区）
    @JsonProperty("matterInfo08")
    private String region;

    // 配偶工作单位
    @JsonProperty("matterInfo09")
    private String workUnit;

    // 配偶职务
    @JsonProperty("matterInfo10")
    private String position;

    // 其他需说明的问题
    @JsonProperty("matterInfo11")
    private String detail;
}
