/*
 * Summary row of counts and totals for one named relation, all kept as Strings, so sums need
 * parsing first.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo;

import java.math.BigDecimal;
import java.util.Map;
import lombok.Data;

/**
 * 核查结果导出（重点核查）传输对象
 */
@Data
public class SearchEighthItemsData {

    private String count;
    private String fundCount;
    private String fundTotal;
    private String insuranceCount;
    /**
     * Amounts keyed by String as BigDecimals, unlike the other totals, which are plain text.
     */
    private Map<String,BigDecimal> insuranceTotal0604;
    private String liveToge;
    private String name;
    private String relation;
    private String stockCount;
    private String stockTotal;
    private String total;
    private String type;
}
