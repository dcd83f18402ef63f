/*
 * EasyExcel row model of sixteen String columns in declaration order, with header height 25 and
 * width 22, running from 订单号 (order number) to 核准日期 (approval date).
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

@HeadRowHeight(25)
@ColumnWidth(22)
@Data
public class CheckRandomFbLegalPersonListDto {

    @ExcelProperty("订单号")
    private String serialNum;
    @ExcelProperty("查询输入条件")
    private String request;
    @ExcelProperty("查询结果信息")
    private String result;
    @ExcelProperty("查询人姓名")
    private String name;
    @ExcelProperty("企业(机构)名称")
    private String businessName;
    @ExcelProperty("注册号")
    private String registerCode;
    @ExcelProperty("统一社会信用代码")
    private String creditCode;
    @ExcelProperty("企业(机构)类型")
    private String businessType;
    /**
     * The header states ten-thousand-yuan units and the value is written as it stands, so a stored
     * 50 reads as 500,000 yuan.
     */
    @ExcelProperty("注册资本(万元)")
    private String registerCapital;
    @ExcelProperty("注册资本币种")
    private String currency;
    /**
     * The 企业状态 (enterprise status) column takes registerType, while the 企业(机构)类型 (type) column
     * takes businessType.
     */
    @ExcelProperty("企业状态")
    private String registerType;
    @ExcelProperty("成立日期")
    private String establishedDate;
    @ExcelProperty("注销日期")
    private String cancelDate;
    @ExcelProperty("吊销日期")
    private String revokedDate;
    @ExcelProperty("登记机关")
    private String registerUnit;
    @ExcelProperty("核准日期")
    private String approvalDate;
}
