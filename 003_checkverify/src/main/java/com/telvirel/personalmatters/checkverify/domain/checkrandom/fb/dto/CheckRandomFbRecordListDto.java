/*
 * EasyExcel row model of fourteen String columns in declaration order, with header height 25 and
 * width 22; the entry or exit date and the time are separate columns, so each needs its own value.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

@HeadRowHeight(25)
@ColumnWidth(22)
@Data
public class CheckRandomFbRecordListDto {

    @ExcelProperty("序号")
    private String serialNum;
    /**
     * The property is named personnelNum, not personNum as on the passport classes, so copying by
     * name from those leaves it null.
     */
    @ExcelProperty("人员编号")
    private String personnelNum;
    @ExcelProperty("出入境类别")
    private String category;
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("国籍")
    private String nationality;
    @ExcelProperty("性别")
    private String sex;
    @ExcelProperty("出生日期")
    private String born;
    @ExcelProperty("证件种类")
    private String idType;
    @ExcelProperty("证件号码")
    private String cardNo;
    @ExcelProperty("出入境日期")
    private String entryExitDate;
    @ExcelProperty("出入境时间")
    private String entryExitTime;
    @ExcelProperty("出入境口岸")
    private String port;
    @ExcelProperty("前往国（境）")
    private String toArea;
    @ExcelProperty("交通工具")
    private String vehicle;
}
