package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.util.Date;

import lombok.Data;

/**
 * <p>存在问题的数据（YM文件第四个工作表），按表头名称读取“编号”“身份证号码”两列。
 */
@EncryptDBBean
@Data
public class CheckFbYmProblem {

    /** 主键 */
    @ExcelIgnore
    private String id;
    /** 核查关键字表ID */
    @ExcelIgnore
    private String fid;
    /** 编号 */
    @ExcelProperty("编号")
    @ColumnWidth(8)
    private String serialNum;
    /** 身份证号码 */
    @ExcelProperty("身份证号码")
    @ColumnWidth(20)
    @EncryptDBColumn
    private String idCard;
    /** 来源 */
    @ExcelIgnore
    private String source;
    /** 核查类型 */
    @ExcelIgnore
    private String checkType;
    /** 创建人 */
    @ExcelIgnore
    private String createBy;
    /** 创建时间 */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ExcelIgnore
    private Date createDate;
}
