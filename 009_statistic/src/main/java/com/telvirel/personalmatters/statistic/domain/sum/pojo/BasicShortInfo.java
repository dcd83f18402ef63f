/*
 * Holds a short set of per-person attributes as Strings. Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import lombok.Data;

@Data
public class BasicShortInfo {
    String basicInfoId;
    String rank;
    String unitType;
    private String a0501B;
    private String politic;
    private String unitVersion;
    private String onJob;
    private String classLabel;
}
