/*
 * EasyExcel row model of seventeen String columns. No index is set, so the columns follow field
 * declaration order and moving a field moves its column. The class-level annotations give a header
 * row 25 points high and columns 22 characters wide.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

@HeadRowHeight(25)
@ColumnWidth(22)
@Data
public class CheckRandomFbHouseListDto {

    @ExcelProperty("序号")
    private String serialNum;
    @ExcelProperty("权利人姓名")
    private String name;
    @ExcelProperty("权利人证件号")
    private String idCard;
    @ExcelProperty("省")
    private String province;
    @ExcelProperty("市")
    private String city;
    @ExcelProperty("县")
    private String county;
    @ExcelProperty("不动产单元号")
    private String houseNo;
    @ExcelProperty("坐落")
    private String address;
    /**
     * This is written as text, so Excel receives the area as a string cell rather than a number.
     */
    @ExcelProperty("建筑面积")
    private String area;
    @ExcelProperty("交易价格")
    private String tradePrice;
    @ExcelProperty("规划用途")
    private String nature;
    @ExcelProperty("房屋性质")
    private String zrNature;
    @ExcelProperty("登记机构")
    private String registerOrg;
    @ExcelProperty("登记类型")
    private String registerType;
    /**
     * Filled from tradeTime but headed 登记时间 (registration time).
     */
    @ExcelProperty("登记时间")
    private String tradeTime;
    @ExcelProperty("共有权姓名")
    private String owner;
    @ExcelProperty("备注")
    private String remark;
}
