/*
 * Models one spreadsheet row read or written through EasyExcel. Each field is bound to a column by
 * its zero-based index and carries that column's header text. Lombok's @Data adds the accessors,
 * equals, hashCode and toString. Every field, dates included, is held as raw cell text.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.excel.annotation.ExcelProperty;
import lombok.Data;

@Data
public class CheckFbPassportZJPojo {
    /**
     * Binding is by index, so the order of columns in the sheet matters more than the header
     * wording.
     */
    @ExcelProperty(value = "编号",index = 0)
    private String serialNum;
    @ExcelProperty(value = "人员编号",index = 1)
    private String personNum;
    @ExcelProperty(value = "中文姓名",index = 2)
    private String name;
    @ExcelProperty(value = "性别",index = 3)
    private String sex;
    @ExcelProperty(value = "出生日期",index = 4)
    private String born;
    @ExcelProperty(value = "出生地",index = 5)
    private String birthplace;
    @ExcelProperty(value = "国籍",index = 6)
    private String nationality;
    @ExcelProperty(value = "身份证号码",index = 7)
    private String idCard;
    @ExcelProperty(value = "签发单位",index = 8)
    private String issueUnit;
    @ExcelProperty(value = "证件种类",index = 9)
    private String cardType;
    @ExcelProperty(value = "证件号码",index = 10)
    private String cardNo;
    @ExcelProperty(value = "签发日期",index = 11)
    private String issueDate;
    @ExcelProperty(value = "证件有效期",index = 12)
    private String validityDate;
}
