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

/**
 * @Description: 人员婚姻及配偶情况汇总信息
 */
@Data
@HeadRowHeight(40)
@EncryptDBBean
public class SynthesisMarriageInfoDto {
    //唯一主键
    @ExcelIgnore
    private String id;
    //年度
    @ExcelIgnore
    private String year;

    /************ 本人基础信息 ************/
    //姓名
    @ExcelProperty(value = "姓名", index = 0)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, fillBackgroundColor = 9)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(12)
    @EncryptDBColumn
    private String a0101;
    //身份证号码
    @ExcelProperty(value = "身份证号", index = 1)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(22)
    @EncryptDBColumn
    private String a0184;
    //工作单位
    @ExcelProperty(value = "工作单位", index = 2)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(25)
    private String workUnit;
    //职务
    @ExcelProperty(value = "职务", index = 3)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(25)
    private String a0192;
    //人员类别
    @ExcelProperty(value = "人员类别", index = 4)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(18)
    private String unitType;
    //职务层次
    @ExcelProperty(value = "职务层次", index = 5)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(18)
    private String a0501B;
    //归口单位
    @ExcelProperty(value = "归口单位", index = 6)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(18)
    private String attributionUnit;
    //是否现职
    @ExcelProperty(value = "是否现职", index = 7)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(12)
    private String onJob;
    //婚姻状况
    @ExcelProperty(value = "婚姻现状", index = 8)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(12)
    private String presentState;
    /************ 本人基础信息 ************/

    //婚姻变化情况
    @ExcelProperty(value = "婚姻变化情况", index = 13)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(50)
    private String changeSituationText;
    //婚姻变化情况代码
    @ExcelIgnore
    private String changeSituation;
    //婚姻变化时间
    @ExcelIgnore
    private String changeDate;
    //备注信息
    @ExcelIgnore
    private String remark;

    /************ 配偶的信息 ************/
    //配偶的姓名
    @ExcelProperty(value = "配偶姓名", index = 9)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @EncryptDBColumn
    @ColumnWidth(12)
    private String spouseName;
    //配偶的身份证信息
    @ExcelProperty(value = "配偶身份证号", index = 10)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @EncryptDBColumn
    @ColumnWidth(22)
    private String spouseIdCard;
    //配偶工作单位
    @ExcelProperty(value = "配偶工作单位", index = 11)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(25)
    private String spouseWorkUnit;
    //配偶职务
    @ExcelProperty(value = "配偶职务", index = 12)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(25)
    private String spousePosition;
    /************ 配偶的信息 ************/

    //单位排序
    @ExcelIgnore
    private String unitSort;

    /************ 查核反馈信息 ************/
    //查核反馈婚姻情况
    @ExcelProperty(value = "查核反馈婚姻情况", index = 14)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(30)
    private String feedbackText;

    //查核反馈婚姻变化次数
    @ExcelProperty(value = "反馈婚姻变化次数", index = 15)
    @HeadFontStyle(fontName = "宋体", fontHeightInPoints = 12, bold = BooleanEnum.TRUE)
    @ContentFontStyle(fontName = "宋体", fontHeightInPoints = 11)
    @HeadStyle(horizontalAlignment = HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE)
    @ContentStyle(horizontalAlignment=HorizontalAlignmentEnum.CENTER, verticalAlignment = VerticalAlignmentEnum.CENTER, wrapped = BooleanEnum.TRUE, borderBottom = BorderStyleEnum.THIN, borderTop = BorderStyleEnum.THIN, borderLeft = BorderStyleEnum.THIN, borderRight = BorderStyleEnum.THIN)
    @ColumnWidth(20)
    private String feedbackCount;
    /************ 查核反馈信息 ************/
}
