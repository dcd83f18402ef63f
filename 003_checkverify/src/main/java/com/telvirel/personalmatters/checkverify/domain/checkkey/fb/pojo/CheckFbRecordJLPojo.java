package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * <p>JL文件中的出入境记录信息：比 YM 文件的记录表多“人员编号”一列（第2列），其余各列顺延。
 * 读入后按同名属性复制到 CheckFbRecordPojo。
 */
@Data
public class CheckFbRecordJLPojo {

    /** 编号 */
    @ExcelProperty(value = "编号", index = 0)
    private String serialNum;
    /** 人员编号 */
    @ExcelProperty(value = "人员编号", index = 1)
    private String personnelNum;
    /** 出入境类别 */
    @ExcelProperty(value = "出入境类别", index = 2)
    private String category;
    /** 中文姓名 */
    @ExcelProperty(value = "中文姓名", index = 3)
    private String name;
    /** 国籍 */
    @ExcelProperty(value = "国籍", index = 4)
    private String nationality;
    /** 性别 */
    @ExcelProperty(value = "性别", index = 5)
    private String sex;
    /** 出生日期 */
    @ExcelProperty(value = "出生日期", index = 6)
    private String born;
    /** 证件种类 */
    @ExcelProperty(value = "证件种类", index = 7)
    private String idType;
    /** 证件号码 */
    @ExcelProperty(value = "证件号码", index = 8)
    private String cardNo;
    /** 出入境日期 */
    @ExcelProperty(value = "出入境日期", index = 9)
    private String entryExitDate;
    /** 出入境时间 */
    @ExcelProperty(value = "出入境时间", index = 10)
    private String entryExitTime;
    /** 出入境口岸 */
    @ExcelProperty(value = "出入境口岸", index = 11)
    private String port;
    /** 前往地 */
    @ExcelProperty(value = "前往地", index = 12)
    private String toArea;
    /** 交通工具 */
    @ExcelProperty(value = "交通工具", index = 13)
    private String vehicle;
}
