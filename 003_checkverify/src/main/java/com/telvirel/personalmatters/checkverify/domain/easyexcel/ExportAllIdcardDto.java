package com.telvirel.personalmatters.checkverify.domain.easyexcel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * A row of the id-card check list (身份证号校验明细列表), its columns as in the key persons' own
 * export of that list.
 */
@Data
public class ExportAllIdcardDto {

    @ExcelProperty("对象")
    @TranslateAtt(typeFlag = "relation")
    private String target;
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("性别")
    @TranslateAtt(typeFlag = "sex")
    private String sex;
    @ExcelProperty("身份证号")
    private String idCard;
    @ExcelProperty("身份证校验情况")
    private String checkResult;
    @ExcelProperty("复核说明")
    private String checkInfo;
    @ExcelProperty("工作单位")
    private String workUnit;
    @ExcelProperty("现任职务")
    private String position;
    @ExcelProperty("填报日期")
    private String reportDate;
    @ExcelProperty("密级")
    private String securityClass;
}
