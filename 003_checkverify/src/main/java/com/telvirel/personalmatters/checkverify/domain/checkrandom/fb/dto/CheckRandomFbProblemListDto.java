/*
 * Holds one row of an identity-card problem list, with name, sex, birth date, 15- and 18-digit
 * card numbers and the results of sex-digit and length checks. EasyExcel annotations decide which
 * fields become sheet columns and their headers. Name and both card numbers carry EncryptDBColumn
 * marks for the project's database encryption handling.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

import java.util.Date;

@HeadRowHeight(25)
@ColumnWidth(22)
@EncryptDBBean
@Data
public class CheckRandomFbProblemListDto {

    /**
     * ExcelIgnore fields stay on the object for storage and JSON but are left out of the sheet.
     */
    @ExcelIgnore
    private String id;
    /* 文件编号 */
    @ExcelProperty("文件编号")
    private String fileNum;
    @ExcelIgnore
    private String fid;
    /* 序号 */
    @ExcelProperty("序号")
    private String serialNum;

    /* 姓名*/
    @ExcelProperty("姓名")
    @EncryptDBColumn
    private String name;
    /* 性别*/
    @ExcelProperty("性别")
    @TranslateAtt(typeFlag = "sex")
    private String sex;
    /* 出生日期*/
    @ExcelProperty("出生日期")
    private String born;
    /* 18位身份证号码*/
    @ExcelProperty("18位身份证号码")
    @EncryptDBColumn
    private String idCard18;
    /* 15位身份证号码*/
    @ExcelProperty("15位身份证号码")
    @EncryptDBColumn
    private String idCard15;
    /* 性别位*/
    @ExcelProperty("性别位")
    private String sexSign;
    /* 身份证号码位数*/
    @ExcelProperty("身份证号码位数")
    private String numDigits;
    /* 性别位校验*/
    @ExcelProperty("性别位校验")
    private String sexCheck;
    /* 身份证号码位校验*/
    @ExcelProperty("身份证号码位校验")
    private String digitsCheck;
    @ExcelIgnore
    private String source;
    @ExcelIgnore
    private String checkType;
    @ExcelIgnore
    private String isThis;
    @ExcelIgnore
    private String createBy;
    /**
     * fastjson writes createDate as text in this pattern.
     */
    @ExcelIgnore
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDate;

}
