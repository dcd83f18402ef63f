package com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 家庭成员移居国（境）外的情况
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDDulyEmigrateDto {

    // 姓名
    @JsonProperty("matterInfo01")
    private String name;

    // 称谓
    @JsonProperty("matterInfo02")
    private String relation;

    // 移居国家（地区）
    @JsonProperty("matterInfo03")
    private String region;

    // 现居住城市
    @JsonProperty("matterInfo04")
    private String city;

    // 移居证件号码
    @JsonProperty("matterInfo05")
    private String cardNo;

    // 移居类别
    @JsonProperty("matterInfo06")
    private String emigCtg;

    // 移居时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo07")
    private Date emigDate;

    // 其他需说明的问题
    @JsonProperty("matterInfo08")
    private String detail;
}
