/*
 * Holds one shareholder record of a random check, serving both as an EasyExcel export row and as a
 * bean carrying the project's EncryptDBBean and EncryptDBColumn markers. Fields with ExcelProperty
 * become sheet columns headed by their Chinese labels, in declaration order, while ExcelIgnore
 * fields stay out of the sheet. Lombok's Data supplies the getters, setters, equals, hashCode and
 * toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.util.Date;

/**
 * The header row is 25 points high, and every column is 22 characters wide because no field sets
 * its own width.
 */
@Data
@HeadRowHeight(25)
@ColumnWidth(22)
@EncryptDBBean
public class CheckRandomFbShareholderListDto {
    @ExcelIgnore
    private String id;
    @ExcelIgnore
    private String fid;
    @ExcelProperty(value="订单号")
    private String serialNum;
    /**
     * Only request and name carry the EncryptDBColumn marker among this class's fields.
     */
    @ExcelProperty(value="查询输入条件")
    @EncryptDBColumn
    private String request;
    @ExcelProperty(value="查询结果信息")
    private String result;
    @ExcelProperty(value="查询人姓名")
    @EncryptDBColumn
    private String name;
    @ExcelProperty(value="企业(机构)名称")
    private String businessName;
    @ExcelProperty(value="注册号")
    private String registerCode;
    @ExcelProperty(value="统一社会信用代码")
    private String creditCode;
    @ExcelProperty(value="企业(机构)类型")
    private String businessType;
    /**
     * Amounts and proportions are plain Strings, so they reach the sheet as text with no numeric
     * formatting.
     */
    @ExcelProperty(value="注册资本(万元)")
    private String registerCapital;
    @ExcelProperty(value="注册资本币种")
    private String currency;
    @ExcelProperty(value="认缴出资额(万元)")
    private String personalCapital;
    @ExcelProperty(value="认缴出资币种")
    private String personalCurrency;
    @ExcelProperty(value="出资比例")
    private String proportion;
    @ExcelProperty(value="出资时间")
    private String investDate;
    @ExcelProperty(value="企业状态")
    private String registerType;
    @ExcelIgnore
    private String source;
    @ExcelIgnore
    private String checkType;
    @ExcelIgnore
    private String isThis;
    @ExcelIgnore
    private String relationNum;
    @ExcelIgnore
    private String isSystem;
    @ExcelIgnore
    private String autoCompare;
    @ExcelIgnore
    private String createBy;
    /**
     * Excluded from Excel, but fastjson writes it as a formatted string with this pattern instead
     * of epoch milliseconds.
     */
    @ExcelIgnore
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDate;
    /**
     * Ignored fields leave no empty column, so this column follows straight after the company
     * status column.
     */
    @ExcelProperty(value="成立日期")
    private String establishedDate;
    @ExcelProperty(value="经营范围")
    private String operateScope;
    @ExcelProperty(value="登记机关")
    private String registerUnit;
    @ExcelProperty(value="注销日期")
    private String cancelDate;
    @ExcelProperty(value="吊销日期")
    private String revokedDate;
    /**
     * Because of ExcelIgnore, approvalDate never reaches the sheet.
     */
    @ExcelIgnore
    private String approvalDate;
}
