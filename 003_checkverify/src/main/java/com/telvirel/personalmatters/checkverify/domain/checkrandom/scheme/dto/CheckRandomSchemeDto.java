package com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.dto;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import java.math.BigDecimal;
import lombok.Data;

/**
 * A class of the random scheme; also a row of the classes sheet (分类明细), its columns as in the key check's
 * own export of that sheet.
 */
@Data
@ExcelIgnoreUnannotated
public class CheckRandomSchemeDto {

    @ExcelProperty(value = "实际抽取比例(%)", index = 4)
    private BigDecimal checkPer;
    @ExcelProperty(value = "分类分级名称", index = 0)
    private String name;
    @ExcelProperty(value = "报告人数", index = 2)
    private Integer reportNum;
    @ExcelProperty(value = "可抽取人数", index = 3)
    private String checkTotal;
    @ExcelProperty(value = "应抽取人数", index = 5)
    private String checkNum;
    private String checkAddr;
    private String witness;
    private String operator;
    @ExcelProperty(value = "分类分级条件", index = 1)
    private String condition;
}
