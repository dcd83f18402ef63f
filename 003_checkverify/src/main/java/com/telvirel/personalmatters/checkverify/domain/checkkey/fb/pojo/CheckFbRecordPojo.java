package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.ContentStyle;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.alibaba.excel.enums.poi.BorderStyleEnum;
import com.alibaba.excel.enums.poi.HorizontalAlignmentEnum;
import com.alibaba.excel.enums.poi.VerticalAlignmentEnum;
import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.util.Date;

import lombok.Data;

/**
 * <p>出入境记录信息（YM文件第二个工作表，按列序读写；JL文件经 CheckFbRecordJLPojo 读入后复制到本类）
 */
@EncryptDBBean
// ===== EasyExcel 导出样式 =====
@HeadRowHeight(25)
@ContentRowHeight(20)
@ColumnWidth(12)
@ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,
        verticalAlignment = VerticalAlignmentEnum.CENTER,
        borderTop = BorderStyleEnum.THIN,
        borderRight = BorderStyleEnum.THIN,
        borderBottom = BorderStyleEnum.THIN,
        borderLeft = BorderStyleEnum.THIN)
@Data
public class CheckFbRecordPojo {

    /** 主键 */
    @ExcelIgnore
    private String id;
    /** 核查关键字表ID */
    @ExcelIgnore
    private String fid;
    /** 编号 */
    @ExcelProperty(value = "编号", index = 0)
    private String serialNum;
    /** 人员编号（仅JL文件有此列） */
    @ExcelIgnore
    private String personnelNum;
    /** 出入境类别 */
    @ExcelProperty(value = "出入境类别", index = 1)
    private String category;
    /** 中文姓名 */
    @ExcelProperty(value = "中文姓名", index = 2)
    @EncryptDBColumn
    private String name;
    /** 国籍 */
    @ExcelProperty(value = "国籍", index = 3)
    private String nationality;
    /** 性别 */
    @ExcelProperty(value = "性别", index = 4)
    private String sex;
    /** 出生日期 */
    @ExcelProperty(value = "出生日期", index = 5)
    private String born;
    /** 证件种类 */
    @ExcelProperty(value = "证件种类", index = 6)
    private String idType;
    /** 证件号码 */
    @ExcelProperty(value = "证件号码", index = 7)
    @ColumnWidth(20)
    private String cardNo;
    /** 出入境日期 */
    @ExcelProperty(value = "出入境日期", index = 8)
    private String entryExitDate;
    /** 出入境时间 */
    @ExcelProperty(value = "出入境时间", index = 9)
    private String entryExitTime;
    /** 出入境口岸 */
    @ExcelProperty(value = "出入境口岸", index = 10)
    private String port;
    /** 前往地 */
    @ExcelProperty(value = "前往地", index = 11)
    private String toArea;
    /** 交通工具 */
    @ExcelProperty(value = "交通工具", index = 12)
    private String vehicle;
    /** 关联的证件信息ID */
    @ExcelIgnore
    private String relationId;
    /** 来源 */
    @ExcelIgnore
    private String source;
    /** 核查类型 */
    @ExcelIgnore
    private String checkType;
    /** 是否此人 */
    @ExcelIgnore
    private String isThis;
    /** 创建人 */
    @ExcelIgnore
    private String createBy;
    /** 创建时间 */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ExcelIgnore
    private Date createDate;
}
