/*
 * Shapes the exported sheet of suspected matches, with photos. The class-level styles set header
 * rows to 25, body rows to 60 so pictures fit, and a default column width of 12, with centered
 * text and thin borders. Each two-element head array builds a two-row header, and EasyExcel merges
 * equal adjacent header cells. For example, "国内人员信息" spans columns 0 to 4, and "相似度" covers both
 * header rows of column 13. Each picture also keeps Base64 text, an extension, raw bytes and a
 * position in @ExcelIgnore fields. Only the WriteCellData fields reach the sheet, so a photo
 * appears only if its WriteCellData is filled.
 */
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
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.fastjson.annotation.JSONField;
import com.telvirel.personalmatters.checkverify.util.excel.ExcelImage;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;

import java.util.Date;

import lombok.Data;

/**
 * <p>疑似持有国境外出入境证件人员（YM文件第三个工作表，两行表头）。
 * 列序与 SimilarReaderListener 的读取一致：0 编号、1 姓名、2 性别、3 身份证号码、4 照片、5-10 境外证件信息、
 * 11/12 境外照片、13 相似度。照片列写出时取 writeCellData1/2/3。
 */
@EncryptDBBean
// ===== EasyExcel 导出样式 =====
@HeadRowHeight(25)
@ContentRowHeight(60)
@ColumnWidth(12)
@ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,
        verticalAlignment = VerticalAlignmentEnum.CENTER,
        borderTop = BorderStyleEnum.THIN,
        borderRight = BorderStyleEnum.THIN,
        borderBottom = BorderStyleEnum.THIN,
        borderLeft = BorderStyleEnum.THIN)
@Data
public class CheckFbYmSimilar {

    /** 主键 */
    @ExcelIgnore
    private String id;
    /** 核查关键字表ID */
    @ExcelIgnore
    private String fid;
    /** 编号 */
    @ExcelProperty(value = {"国内人员信息", "编号"}, index = 0)
    @ColumnWidth(8)
    private String serialNum;
    /** 姓名 */
    @ExcelProperty(value = {"国内人员信息", "姓名"}, index = 1)
    @EncryptDBColumn
    private String name;
    /** 性别 */
    @ExcelProperty(value = {"国内人员信息", "性别"}, index = 2)
    private String sex;
    /** 身份证号码 */
    @ExcelProperty(value = {"国内人员信息", "身份证号码"}, index = 3)
    @ColumnWidth(20)
    @EncryptDBColumn
    private String idCard;
    /** 照片（写出用图片单元格） */
    @ExcelProperty(value = {"国内人员信息", "照片"}, index = 4)
    private WriteCellData<Void> writeCellData1;
    /** 境外姓名 */
    @ExcelProperty(value = {"疑似境外人员信息", "姓名"}, index = 5)
    private String jwName;
    /** 境外性别 */
    @ExcelProperty(value = {"疑似境外人员信息", "性别"}, index = 6)
    private String jwSex;
    /** 境外出生日期 */
    @ExcelProperty(value = {"疑似境外人员信息", "出生日期"}, index = 7)
    private String jwBorn;
    /** 境外国家/地区 */
    @ExcelProperty(value = {"疑似境外人员信息", "国家/地区"}, index = 8)
    private String jwRegion;
    /** 境外证件种类 */
    @ExcelProperty(value = {"疑似境外人员信息", "证件种类"}, index = 9)
    private String jwCardType;
    /** 境外证件号码 */
    @ExcelProperty(value = {"疑似境外人员信息", "证件号码"}, index = 10)
    @ColumnWidth(20)
    private String jwIdCard;
    /** 境外照片1（写出用图片单元格） */
    @ExcelProperty(value = {"疑似境外人员信息", "照片1"}, index = 11)
    private WriteCellData<Void> writeCellData2;
    /** 境外照片2（写出用图片单元格） */
    @ExcelProperty(value = {"疑似境外人员信息", "照片2"}, index = 12)
    private WriteCellData<Void> writeCellData3;
    /** 相似度 */
    @ExcelProperty(value = {"相似度", "相似度"}, index = 13)
    private String jwSimilar;

    /** 照片（Base64） */
    @ExcelIgnore
    private String photo1;
    /** 照片扩展名 */
    @ExcelIgnore
    private String photo1Ext;
    /** 照片原始字节 */
    @ExcelIgnore
    private byte[] photo1Bytes;
    /** 照片在导入表格中的位置 */
    @ExcelIgnore
    private ExcelImage photo1ExcelImage;
    /** 境外照片1（Base64） */
    @ExcelIgnore
    private String jwPhoto1;
    /**
     * The extension of the first foreign photo, kept beside its Base64 text. Like the other photo
     * fields, it is not written to the sheet.
     */
    @ExcelIgnore
    private String jwPhoto1Ext;
    /**
     * Raw bytes of the first foreign photo. Lombok's generated equals and hashCode compare this
     * array by content, and toString prints its elements, so large images make those calls slow
     * and their output long.
     */
    @ExcelIgnore
    private byte[] jwPhoto1Bytes;
    /**
     * Where the first foreign photo sat in the imported sheet, matching photo1ExcelImage for the
     * domestic photo.
     */
    @ExcelIgnore
    private ExcelImage jwPhoto1ExcelImage;
    /** 境外照片2（Base64） */
    @ExcelIgnore
    private String jwPhoto2;
    /**
     * The extension of the second foreign photo, which pairs with jwPhoto2 the same way
     * jwPhoto1Ext pairs with jwPhoto1.
     */
    @ExcelIgnore
    private String jwPhoto2Ext;
    /**
     * Raw bytes of the second foreign photo. Lombok's equals, hashCode and toString treat them as
     * they do jwPhoto1Bytes.
     */
    @ExcelIgnore
    private byte[] jwPhoto2Bytes;
    /**
     * Where the second foreign photo sat in the imported sheet. Its picture cell on export is
     * writeCellData3, index 12.
     */
    @ExcelIgnore
    private ExcelImage jwPhoto2ExcelImage;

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
