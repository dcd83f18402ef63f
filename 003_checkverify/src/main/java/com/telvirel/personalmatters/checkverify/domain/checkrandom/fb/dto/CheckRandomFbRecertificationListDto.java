/*
 * Holds one row of a recertification list that EasyExcel writes to a spreadsheet and fastjson
 * writes to JSON, with Lombok @Data generating accessors, equals, hashCode and toString. Fields
 * with @ExcelProperty become columns in declaration order, and @ExcelIgnore fields stay out of the
 * sheet.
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

/**
 * These class-level styles give the header row height 25 and every column width 22.
 */
@Data
@HeadRowHeight(25)
@ColumnWidth(22)
@EncryptDBBean
public class CheckRandomFbRecertificationListDto {

    @ExcelIgnore
    private String id;
    @ExcelIgnore
    private String fid;
    @ExcelProperty(value = "序号")
    private String serialNum;
    @ExcelProperty(value = "姓名")
    @EncryptDBColumn
    private String name;
    /**
     * Tagged for translation with the sex type flag; engSex below uses the same header text, so
     * two columns share one title.
     */
    @ExcelProperty(value = "性别")
    @TranslateAtt(typeFlag = "sex")
    private String sex;
    @ExcelProperty(value = "身份证号")
    @EncryptDBColumn
    private String idCard;
    @ExcelProperty(value = "姓名拼音")
    private String pinyin;
    @ExcelProperty(value = "性别")
    private String engSex;
    @ExcelProperty(value = "出生日期")
    private String born;
    @ExcelProperty(value = "出生地")
    private String homeplace;
    @ExcelProperty(value = "新证件号码")
    private String newIdNum;
    @ExcelProperty(value = "原护照号")
    private String orgIdNum;
    @ExcelProperty(value = "办理日期")
    private String handleDate;
    @ExcelProperty(value = "制证日期")
    private String certificationDate;
    @ExcelProperty(value = "签发机关")
    private String issuedOrgan;
    @ExcelProperty(value = "备注")
    private String remark;
    @ExcelIgnore
    private String source;
    @ExcelIgnore
    private String checkType;
    @ExcelIgnore
    private String isThis;
    @ExcelIgnore
    private String createBy;


    /**
     * Left out of the sheet, but written to JSON as a 24-hour timestamp down to seconds.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ExcelIgnore
    private Date createDate;

}
