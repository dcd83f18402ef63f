/*
 * Groups a batch year, three date strings and type, year and report-type values, with accessors
 * generated by @Data.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

@Data
public class CheckResultsumUploadDto {
    private Integer ibatchyear;
    private String dtcheckYear;//核查年份
    private String dtcheckStart;//核查开始时间
    private String dtcheckEnd;//核查结束时间

    /**
     * As a primitive int, typeNum reads 0 rather than null when never set.
     */
    private int typeNum;
    private String year;
    private String reportType;


}
