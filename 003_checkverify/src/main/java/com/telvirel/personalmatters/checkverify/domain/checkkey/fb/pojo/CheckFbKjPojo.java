/*
 * Reads and writes one row of an imported sheet through EasyExcel and maps the same row to its
 * table. Columns are matched by the Chinese header text in @ExcelProperty, so the file's headers
 * must match exactly or the field stays null. The six @ExcelIgnore fields never come from or go to
 * the sheet. name and idCard are flagged @EncryptDBColumn.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import java.util.Date;
import lombok.Data;

/**
 * 查核反馈（重点核查）表对象
 */
@Data
@EncryptDBBean
public class CheckFbKjPojo {

    @ExcelIgnore
    private String id;
    @ExcelIgnore
    private String fid;
    @ExcelProperty("编号")
    private String serialNum;
    @ExcelProperty("姓名")
    @EncryptDBColumn
    private String name;
    @ExcelProperty("身份证号码")
    @EncryptDBColumn
    private String idCard;
    @ExcelProperty("企业名称")
    private String businessName;
    @ExcelProperty("证书编号")
    private String certificateNum;
    @ExcelProperty("统一社会信用代码")
    private String creditCode;
    @ExcelProperty("是否注册会计师")
    private String isCpa;
    @ExcelIgnore
    private String checkType;
    @ExcelIgnore
    private String createBy;
    @ExcelIgnore
    private Date createDate;
    @ExcelIgnore
    private String source;
}
