package com.telvirel.personalmatters.inputreport.domain.transferData.dto.year;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 本人、配偶、共同生活的子女持有股票的情况，按持有人合并
 * Serialized with the form item keys matterInfoNN instead of the field names; the *Entry
 * fields and count are written under their own names.
 */
@Data
public class TDStockDto {

    // 持有人
    @JsonProperty("matterInfo01")
    private String name;

    // 称谓
    @JsonProperty("matterInfo02")
    private String relation;

    // 市值合计（万元）
    @JsonProperty("matterInfo03")
    private Double marketValue;

    // 合并的条数
    private Integer count;
}
