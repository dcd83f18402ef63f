/*
 * EasyExcel row model of eleven String columns in declaration order, with header height 25 and
 * column width 22. Every property name also exists on CheckRandomFbInsuranceDto, so copying by
 * name fills all eleven.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

@HeadRowHeight(25)
@ColumnWidth(22)
@Data
public class CheckRandomFbInsuranceListDto {

    @ExcelProperty("序号")
    private String serialNum;
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("性别")
    private String sex;
    @ExcelProperty("身份证号")
    private String idCard;
    @ExcelProperty("数据日期")
    private String dataDate;
    @ExcelProperty("保险产品全称")
    private String insuranceName;
    @ExcelProperty("保单号")
    private String insuranceCode;
    @ExcelProperty("保险公司名称")
    private String insuranceCo;
    /**
     * The header gives the unit as yuan, and the String is written unchanged, so no conversion
     * happens here.
     */
    @ExcelProperty("累计缴纳保费、投资金（元）")
    private String premium;
    @ExcelProperty("币种")
    private String currency;
    @ExcelProperty("备注")
    private String remark;
}
