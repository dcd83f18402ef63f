package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 本人的工资及各类奖金、津贴、补贴
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDSalaryDto {

    // 工资
    @JsonProperty("matterInfo01")
    private Double salary;

    // 各类奖金、津贴、补贴
    @JsonProperty("matterInfo02")
    private Double bonus;

    // 其他
    @JsonProperty("matterInfo03")
    private Double other;

    // 合计
    @JsonProperty("matterInfo04")
    private Double total;

    // 说明
    @JsonProperty("matterInfo05")
    private String remark;
}
