/*
 * EasyExcel row model of eighteen String columns in declaration order, with header height 25 and
 * width 22; here nationality comes before handleDate, unlike the field order of
 * CheckRandomFbSignDto.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

@HeadRowHeight(25)
@ColumnWidth(22)
@Data
public class CheckRandomFbSignListDto {

    @ExcelProperty("序号")
    private String serialNum;
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("性别")
    private String sex;
    @ExcelProperty("身份证号")
    private String idCard;
    @ExcelProperty("英文姓名")
    private String engName;
    /**
     * The sixth column repeats the 性别 (sex) header of the third, so when the sheet is read back
     * only position tells sex and engSex apart.
     */
    @ExcelProperty("性别")
    private String engSex;
    @ExcelProperty("出生日期")
    private String born;
    @ExcelProperty("护照号")
    private String cardNo;
    @ExcelProperty("国籍")
    private String nationality;
    @ExcelProperty("办理日期")
    private String handleDate;
    @ExcelProperty("发证日期")
    private String issueDate;
    @ExcelProperty("签证种类")
    private String visaType;
    @ExcelProperty("有效期")
    private String validity;
    @ExcelProperty("停留期")
    private String stay;
    @ExcelProperty("次数")
    private String times;
    @ExcelProperty("签证纸号")
    private String visaPaperNo;
    @ExcelProperty("签发机关")
    private String issuedOrgan;
    @ExcelProperty("备注")
    private String remark;
}
