/*
 * Maps a sheet of manager name, product name and project columns, matched by header text, to its
 * table. Unlike the other sheet classes, it has no name or id card column and no @EncryptDBBean,
 * so nothing here is flagged for encryption.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import java.util.Date;
import lombok.Data;

/**
 * 查核反馈（重点核查）表对象
 */
@Data
public class CheckFbSbPojo {

    @ExcelIgnore
    private String id;
    @ExcelIgnore
    private String fid;
    @ExcelProperty("编号")
    private String serialNum;
    @ExcelProperty("管理人名称")
    private String managerName;
    @ExcelProperty("产品名称")
    private String productName;
    @ExcelProperty("项目")
    private String project;
    @ExcelIgnore
    private String checkType;
    @ExcelIgnore
    private String createBy;
    @ExcelIgnore
    private Date createDate;
    @ExcelIgnore
    private String source;
}
