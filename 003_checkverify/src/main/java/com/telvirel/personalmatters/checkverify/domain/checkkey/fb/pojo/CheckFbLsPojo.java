/*
 * Maps a sheet of only serial number, name and id card columns, matched by header text, to its
 * table. The @ExcelIgnore fields stay out of the sheet on both read and write. name and idCard are
 * flagged @EncryptDBColumn.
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
public class CheckFbLsPojo {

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
    @ExcelIgnore
    private String checkType;
    @ExcelIgnore
    private String createBy;
    @ExcelIgnore
    private Date createDate;
    @ExcelIgnore
    private String source;
}
