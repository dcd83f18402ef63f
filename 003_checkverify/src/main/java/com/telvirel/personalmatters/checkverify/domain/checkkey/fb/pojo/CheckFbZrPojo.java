/*
 * Adds key-check bookkeeping fields to the random-check house-list feedback row. With
 * @ExcelIgnoreUnannotated, only fields annotated with @ExcelProperty take part in a sheet, so the
 * seven fields declared here never reach Excel. Because callSuper is true, equals and hashCode
 * still compare the inherited fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseListDto;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查核反馈（重点核查）表对象：自然资源部房产表格的一行，列同反馈房产导出
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ExcelIgnoreUnannotated
public class CheckFbZrPojo extends CheckRandomFbHouseListDto {

    private String id;
    private String fid;
    private String checkType;
    private String createBy;
    private Date createDate;
    private String number;
    private String source;
}
