/*
 * Extends the input-report other-matters record with report and year fields, plus the same
 * per-year and JSON strings as CheckOtherMattersDto. Because callSuper is true, equals and
 * hashCode include the inherited fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo;

import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 其他事项（重点核查）表对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckOtherMattersPojo extends IOtherMattersPojo {

    private String reportDate;
    private String reportType;
    /**
     * year is text here, while the name-list tables hold year as an Integer.
     */
    private String year;
    private String dulyDataJson;
    private String oldDataYear1;
    private String oldDataYear2;
    private String oldDataYear3;
    private String oldDataYearJson;
}
