package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 本人、配偶、共同生活的子女持有投资型保险的情况，按投保人合并
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDInsuranceDto {

    // 投保人
    @JsonProperty("matterInfo01")
    private String name;

    // 称谓
    @JsonProperty("matterInfo02")
    private String relation;

    // 累计缴纳保费合计（万元）
    @JsonProperty("matterInfo03")
    private Double premium;

    // 合并的条数
    private Integer count;
}
