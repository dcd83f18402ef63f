/*
 * Holds one income declaration row as strings: an id, basicinfoId, seven amount fields, a supply
 * flag, a report date, a report type and a year. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, so no methods are written by hand.
 */
package com.telvirel.personalmatters.inputreport.domain.income.dto;

import com.telvirel.personalmatters.common.serializefilter.AnnotationFomatType;
import com.telvirel.personalmatters.common.serializefilter.FieldFomatAnnotation;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class IncomeBasic {
    private String id;
    private String basicinfoId;
    /**
     * Each amount field from lectures through total carries the same STRING2NUMBER_ZERO format
     * marker; this class applies no conversion itself, so a value stays the string that was set.
     */
    @FieldFomatAnnotation(formatType = AnnotationFomatType.STRING2NUMBER_ZERO)
    private String lectures;
    @FieldFomatAnnotation(formatType = AnnotationFomatType.STRING2NUMBER_ZERO)
    private String writing;
    @FieldFomatAnnotation(formatType = AnnotationFomatType.STRING2NUMBER_ZERO)
    private String consult;
    @FieldFomatAnnotation(formatType = AnnotationFomatType.STRING2NUMBER_ZERO)
    private String review;
    @FieldFomatAnnotation(formatType = AnnotationFomatType.STRING2NUMBER_ZERO)
    private String painting;
    @FieldFomatAnnotation(formatType = AnnotationFomatType.STRING2NUMBER_ZERO)
    private String other;
    @FieldFomatAnnotation(formatType = AnnotationFomatType.STRING2NUMBER_ZERO)
    private String total;
    private String isSupply;
    private String reportDate;
    /**
     * The only field tagged with TranslateAtt, using the type flag reportType.
     */
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
}
