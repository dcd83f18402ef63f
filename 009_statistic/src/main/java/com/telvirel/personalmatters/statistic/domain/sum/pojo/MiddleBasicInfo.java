/*
 * Extends BasicShortInfo with five nullable Double totals whose accessors Lombok @Data generates.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import lombok.Data;

@Data
public class MiddleBasicInfo extends BasicShortInfo {
    Double totalSalary;
    Double totalIncome;
    private Double stockTotal;
    private Double fundTotal;
    private Double insuranceTotal;
}
