/*
 * Describes one row of a securities-holding spreadsheet for EasyExcel, binding each field to a
 * column by its header text.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

/**
 * EasyExcel gives the head row a height of 25 and every column a width of 22.
 */
@HeadRowHeight(25)
@ColumnWidth(22)
@Data
public class CheckRandomFbStockListDto {

    @ExcelProperty("序号")
    private String serialNum;
    @ExcelProperty("身份证号")
    private String idCard;
    @ExcelProperty("数据日期")
    private String dataDate;
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("证券品种")
    private String type;
    @ExcelProperty("证券账户")
    private String account;
    @ExcelProperty("证券代码")
    private String code;
    @ExcelProperty("证券简称")
    private String simple;
    /**
     * Quantity and market value are Strings, so the cell text passes through as is and nothing
     * here checks that it is numeric.
     */
    @ExcelProperty("持有数量（股/份）")
    private String quantity;
    @ExcelProperty("持有市值（元）")
    private String marketValue;
}
