package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 国（境）外持有基金的情况，按持有人、国家和币种合并
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDOverseasFundDto {

    // 持有人
    @JsonProperty("matterInfo01")
    private String name;

    // 称谓
    @JsonProperty("matterInfo02")
    private String relation;

    // 国家（地区）
    @JsonProperty("matterInfo03")
    private String country;

    // 币种
    @JsonProperty("matterInfo04")
    private String currency;

    // 市值合计
    @JsonProperty("matterInfo05")
    private Double marketValue;

    // 折合人民币合计（万元）
    @JsonProperty("matterInfo06")
    private String rmb;

    // 合并的条数
    private Integer count;
}
