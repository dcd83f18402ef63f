/*
 * Row model for exporting operation log records to an Excel sheet with EasyExcel. Only fields
 * marked ExcelProperty become columns, headed by the given text. Fields marked ExcelIgnore stay in
 * the object but are left out of the sheet. Lombok's Data generates the getters EasyExcel reads.
 */
package com.telvirel.personalmatters.statistic.domain.loginfo.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;

/**
 * The head row height of 25 and column width of 22 apply across the sheet, and a field-level
 * ColumnWidth overrides the width for that one column.
 */
@HeadRowHeight(25)
@ColumnWidth(22)
@Data
public class SysOperLoginfoExport {
    
    /**
     * Ids stay out of the sheet; the operating unit shows only by name.
     */
    @ExcelIgnore
    private String id;

    @ExcelIgnore
    private String userId;

    @ExcelIgnore
    private String userName;

    @ExcelIgnore
    private String operUnitId;

    @ExcelProperty(value = "操作单位")
    private String operUnitName;

    @ExcelProperty(value = "操作时间")
    private Date operTime;

    @ExcelIgnore
    private String expMessage;

    @ExcelIgnore
    private String expStack;

    /**
     * Each of these three fields carries TranslateAtt with a typeFlag that equals the field's own
     * name.
     */
    @ExcelProperty(value = "操作模块")
    @TranslateAtt(typeFlag = "operType")
    private String operType;

    @ExcelProperty(value = "操作菜单")
    @TranslateAtt(typeFlag = "operMenu")
    private String operMenu;

    @ExcelProperty(value = "操作类型")
    @TranslateAtt(typeFlag = "operKind")
    private String operKind;

    @ExcelIgnore
    private String sourceUnitId;

    @ExcelIgnore
    private String sourceUnitName;

    @ExcelProperty(value = "上报年份")
    private Integer year;

    @ExcelProperty(value = "报告人姓名")
    private String name;

    @ExcelProperty(value = "报告人身份证号")
    private String idCard;

    @ExcelIgnore
    private String oldData;

    @ExcelIgnore
    private String newData;

    /**
     * The class-level width of 22 is widened to 70 here only, for the free-text log content.
     */
    @ColumnWidth(70)
    @ExcelProperty(value = "日志内容")
    private String logDetail;

    @ExcelIgnore
    private String reportUnitId;

    @ExcelIgnore
    private String reportUnitName;

    @ExcelIgnore
    private Date reportDate;
}
