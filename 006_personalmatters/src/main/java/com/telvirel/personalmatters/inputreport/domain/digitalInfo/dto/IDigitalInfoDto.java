package com.telvirel.personalmatters.inputreport.domain.digitalInfo.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

/** A row of the exported list, headed as the import (CommonConstants.DIGITAL_INFO_EXCEL) reads it. */
@Data
public class IDigitalInfoDto {

    @ExcelProperty("年度")
    private String year;
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("身份证号")
    private String idCard;
    @ExcelProperty("工作单位")
    private String workUnit;
    @ExcelProperty("职务")
    private String position;
    @ExcelProperty("报告类型")
    private String reportType;
}
