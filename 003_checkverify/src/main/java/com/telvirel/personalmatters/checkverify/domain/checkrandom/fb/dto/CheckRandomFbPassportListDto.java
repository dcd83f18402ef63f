/*
 * EasyExcel row model of fourteen String columns in declaration order, with header height 25 and
 * width 22; each property name matches one on CheckRandomFbPassportDto, so name-based copying
 * fills every column.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

@HeadRowHeight(25)
@ColumnWidth(22)
@Data
public class CheckRandomFbPassportListDto {

    /**
     * No index fixes any column, so reordering these fields reorders the sheet.
     */
    @ExcelProperty("编号")
    private String serialNum;
    @ExcelProperty("人员编号")
    private String personNum;
    @ExcelProperty("中文姓名")
    private String name;
    @ExcelProperty("性别")
    private String sex;
    @ExcelProperty("出生日期")
    private String born;
    @ExcelProperty("出生地")
    private String birthplace;
    @ExcelProperty("国籍")
    private String nationality;
    @ExcelProperty("身份证号码")
    private String idCard;
    @ExcelProperty("签发单位")
    private String issueUnit;
    @ExcelProperty("证件种类")
    private String cardType;
    @ExcelProperty("证件号码")
    private String cardNo;
    @ExcelProperty("签发日期")
    private String issueDate;
    @ExcelProperty("证件有效期")
    private String validityDate;
    /**
     * passportState is the last column, headed 证件状态 (document status).
     */
    @ExcelProperty("证件状态")
    private String passportState;
}
