package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 国（境）外的存款情况
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDOverseasDepositDto {

    // 存款人
    @JsonProperty("matterInfo01")
    private String name;

    // 称谓
    @JsonProperty("matterInfo02")
    private String relation;

    // 国家（地区）
    @JsonProperty("matterInfo03")
    private String country;

    // 城市
    @JsonProperty("matterInfo04")
    private String city;

    // 开户银行
    @JsonProperty("matterInfo05")
    private String bank;

    // 币种
    @JsonProperty("matterInfo06")
    private String currency;

    // 存款金额
    @JsonProperty("matterInfo07")
    private Double sumMoney;

    // 折合人民币（万元）
    @JsonProperty("matterInfo08")
    private Double rmb;
}
