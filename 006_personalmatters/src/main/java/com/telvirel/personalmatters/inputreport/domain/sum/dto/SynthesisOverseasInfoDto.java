/*
 * Holds one row of a summary of overseas holdings and overseas residence. Its EasyExcel
 * annotations write ten styled spreadsheet columns, in the order set by index 0 to 9. The fields
 * marked @ExcelIgnore are never written as columns: ids, year, sort and lookup keys, the
 * BigDecimal totals and a list of SpouseOverseasInfoDto entries. Column 3 is not stored on its own
 * terms but rebuilt from workUnit and a0192 in its getter and setter, and the unitType getter
 * trims its value. Lombok supplies every other accessor.
 */
package com.telvirel.personalmatters.inputreport.domain.sum.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentFontStyle;
import com.alibaba.excel.annotation.write.style.ContentStyle;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.BooleanEnum;
import com.alibaba.excel.enums.poi.BorderStyleEnum;
import com.alibaba.excel.enums.poi.HorizontalAlignmentEnum;
import com.alibaba.excel.enums.poi.VerticalAlignmentEnum;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Data
@HeadRowHeight(40)
@EncryptDBBean
public class SynthesisOverseasInfoDto {
    /** 密级 **/
    @ExcelProperty(value = "密级",index = 0)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12 , bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle( horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,fillBackgroundColor = 9)
    @ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,
            borderBottom = BorderStyleEnum.THIN,
            borderTop = BorderStyleEnum.THIN,
            borderLeft = BorderStyleEnum.THIN,
            borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(12)
    private String securityClass;
    /** 主键id **/
    @ExcelIgnore
    private String id;
    /** 年度 **/
    @ExcelIgnore
    private String year;
    /** 上报人 **/
    @ExcelIgnore
    private String userId;
    /** 单位排序 **/
    @ExcelIgnore
    private Integer unitSort;
    /** 人员排序 **/
    @ExcelProperty(value = "序号",index = 1)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle( horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,
            borderBottom = BorderStyleEnum.THIN,
            borderTop = BorderStyleEnum.THIN,
            borderLeft = BorderStyleEnum.THIN,
            borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(10)
    private Integer sort;
    /** 人员姓名 **/
    @ExcelProperty(value = "姓名",index = 2)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12 , bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle( horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,
            borderBottom = BorderStyleEnum.THIN,
            borderTop = BorderStyleEnum.THIN,
            borderLeft = BorderStyleEnum.THIN,
            borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(18)
    @EncryptDBColumn
    private String a0101;
    /** 性别 **/
    @ExcelIgnore
    private String a0104;
    /** 民族 **/
    @ExcelIgnore
    private String a0117;
    /** 政治面貌 **/
    @ExcelIgnore
    private String a0141;
    /** 单位 **/
    @ExcelIgnore
    private String workUnit;
    /** 职务 **/
    @ExcelIgnore
    private String a0192;
    /** 单位及职务 **/
    @ExcelProperty(value = "单位及职务",index = 3)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12 , bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle( horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,
            borderBottom = BorderStyleEnum.THIN,
            borderTop = BorderStyleEnum.THIN,
            borderLeft = BorderStyleEnum.THIN,
            borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(25)
    private String workUnitAndPosition;
    /** 境外资产 **/
    @ExcelProperty(value = "国（境）外存款、投资情况",index = 4)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12 , bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle( horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.LEFT,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,
            borderBottom = BorderStyleEnum.THIN,
            borderTop = BorderStyleEnum.THIN,
            borderLeft = BorderStyleEnum.THIN,
            borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(65)
    private String overseasAssets;
    /** 居住国外 **/
    @ExcelProperty(value = "移居国（境）外或在国（境）外长期工作、学习、生活情况",index = 5)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12 , bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle( horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.LEFT,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,
            borderBottom = BorderStyleEnum.THIN,
            borderTop = BorderStyleEnum.THIN,
            borderLeft = BorderStyleEnum.THIN,
            borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(65)
    private String overseasLive;
    /** 身份证号 **/
    @ExcelProperty(value = "身份证号",index = 6)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12 , bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle( horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,
            borderBottom = BorderStyleEnum.THIN,
            borderTop = BorderStyleEnum.THIN,
            borderLeft = BorderStyleEnum.THIN,
            borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(25)
    @EncryptDBColumn
    private String a0184;
    /** 领导职务层次 **/
    @ExcelProperty(value = "职务层次",index = 7)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12 , bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle( horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,
            borderBottom = BorderStyleEnum.THIN,
            borderTop = BorderStyleEnum.THIN,
            borderLeft = BorderStyleEnum.THIN,
            borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(40)
    private String a0501B;
    /** 单位类型 **/
    @ExcelProperty(value = "人员类别",index = 8)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12 , bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle( horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,
            borderBottom = BorderStyleEnum.THIN,
            borderTop = BorderStyleEnum.THIN,
            borderLeft = BorderStyleEnum.THIN,
            borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(25)
    private String unitType;
    /**
     * Returns a trimmed copy without changing the stored field, so " 行政 " is read as "行政" while
     * unitType itself keeps its spaces. Lombok's equals, hashCode and toString call getters where
     * one exists, so they also see the trimmed form.
     */
    public String getUnitType() {
        // A null check comes first because calling trim on null would throw a
        // NullPointerException. A missing unit type therefore stays null rather than becoming an
        // empty string.
        return unitType == null ? null : unitType.trim();
    }
    /** 职务排序字段 **/
    @ExcelIgnore
    private String rank;
    /** 单位id **/
    @ExcelIgnore
    private String workUnitId;
    /** 单位类别 **/
    @ExcelIgnore
    private String a0111A;
    /** 是否在职 **/
    @ExcelIgnore
    private String onJob;
    /** 归口映射值key **/
    @ExcelIgnore
    private String attirtubeCode;
    /** 归口单位 **/
    @ExcelProperty(value = "归口单位",index = 9)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12 , bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle( horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER,verticalAlignment = VerticalAlignmentEnum.CENTER,wrapped = BooleanEnum.TRUE,
            borderBottom = BorderStyleEnum.THIN,
            borderTop = BorderStyleEnum.THIN,
            borderLeft = BorderStyleEnum.THIN,
            borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(30)
    private String attirtubeValue;
    /** 个人境外资产总额 **/
    @ExcelIgnore
    private BigDecimal totalAssets;
    /** 个人境外投资总额 **/
    @ExcelIgnore
    private BigDecimal totalInvest;
    /** 个人境外存款总额 **/
    @ExcelIgnore
    private BigDecimal totalDeposit;
    /** 家庭境外工商企业总额 **/
    @ExcelIgnore
    private BigDecimal totalBusiness;
    /** 配偶子女 **/
    @ExcelIgnore
    private List<SpouseOverseasInfoDto> spouseList;

    /**
     * Each call writes the field as a side effect before returning it. The value therefore always
     * reflects the current workUnit and a0192, even if they were changed after a value was set.
     * Because Lombok's toString, equals and hashCode read this property through the getter, they
     * also trigger the rebuild and never see a stale combination.
     */
    public String getWorkUnitAndPosition() {
        // The two parts are joined with no separator. For example, "财政局" and "副局长" give "财政局副局长".
        // A null part counts as empty, so a null workUnit with "科长" gives "科长", and both
        // null give an empty string. This value is never null.
        this.workUnitAndPosition = StringUtils.defaultString(this.workUnit) + StringUtils.defaultString(this.a0192);
        // The value returned is the one just assigned, so the field and the getter's result match
        // at the moment of return.
        return workUnitAndPosition;
    }

    // The passed value is ignored; the column is always derived from unit and position
    public void setWorkUnitAndPosition(String workUnitAndPosition) {
        // The parameter is overwritten before it is read, so the argument has no effect on the
        // outcome. For example, setWorkUnitAndPosition("anything") with workUnit "财政局" and a null
        // a0192 stores "财政局".
        workUnitAndPosition = StringUtils.defaultString(this.workUnit) + StringUtils.defaultString(this.a0192);
        // The stored field equals what the getter would compute at this moment. If workUnit or
        // a0192 is set later, the field lags behind until the next call to the getter or this
        // setter recomputes it.
        this.workUnitAndPosition = workUnitAndPosition;
    }
}
