package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 国（境）外持有投资型保险的情况，按投保人、国家和币种合并
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDOverseasInsuranceDto {

    // 投保人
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

    // 累计缴纳保费合计
    @JsonProperty("matterInfo05")
    private Double investment;

    // 折合人民币合计（万元）
    @JsonProperty("matterInfo06")
    private String rmb;

    // 合并的条数
    private Integer count;
}
