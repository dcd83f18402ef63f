package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 国（境）外的房产等不动产情况
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDOverseasHouseDto {

    // 产权人
    @JsonProperty("matterInfo01")
    private String name;

    // 称谓
    @JsonProperty("matterInfo02")
    private String relation;

    // 房产来源
    @JsonProperty("matterInfo03")
    private String source;

    // 房产来源为其他时填写的内容
    private String sourceEntry;

    // 国家（地区）
    @JsonProperty("matterInfo04")
    private String country;

    // 地址
    @JsonProperty("matterInfo05")
    private String address;

    // 建筑面积（平方米）
    @JsonProperty("matterInfo06")
    private Double area;

    // 交易时间
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    @JsonProperty("matterInfo07")
    private Date tradeTime;

    // 币种
    @JsonProperty("matterInfo08")
    private String currency;

    // 交易总价
    @JsonProperty("matterInfo09")
    private Double totalPrice;

    // 折合人民币（万元）
    @JsonProperty("matterInfo10")
    private Double rmb;
}
