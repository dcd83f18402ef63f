/*
 * Describes one row of a spreadsheet export that lists ID-card numbers whose check came out
 * abnormal. Each row pairs a person (name, sex, unit, duty) with a relative (name, relation, sex,
 * document type, number), followed by the check result, the review note and the year. The
 * EasyExcel annotations set the header text, column widths and row heights. The other annotations
 * mark which fields go through dictionary translation and which through database encryption.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBBean;
import com.telvirel.personalmatters.common.encryptDB.EncryptDBColumn;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@ContentRowHeight(25)
@HeadRowHeight(25)
@EncryptDBBean
@Data
public class CheckRandomCardIdAbnormalDto {

    @ExcelProperty(value = "密级")
    @ColumnWidth(7)
    @TranslateAtt(typeFlag = "securityClass")
    private String securityClass;

    @EncryptDBColumn()
    @ExcelProperty(value = "姓名")
    @ColumnWidth(11)
    private String name1;

    @ExcelProperty(value = "性别")
    @ColumnWidth(7)
    @TranslateAtt(typeFlag = "sex")
    private String sex1;

    @ExcelProperty(value = "单位")
    @ColumnWidth(20)
    private String workUnit;

    @ExcelProperty(value = "现任职务")
    @ColumnWidth(15)
    private String duty;

    /**
     * Shares its header text with name1, and sex2 shares its header with sex1. Without explicit
     * indexes, EasyExcel orders columns by field declaration, so reordering these fields changes
     * which person each column shows.
     */
    @EncryptDBColumn()
    @ExcelProperty(value = "姓名")
    @ColumnWidth(11)
    private String name2;

    /**
     * 取字典(relation)中的code_name
     */
    @ExcelProperty(value = "称谓")
    @ColumnWidth(11)
    @TranslateAtt(typeFlag = "relation", columName = "code_name")
    private String relationName;


    @ExcelProperty(value = "性别")
    @ColumnWidth(7)
    @TranslateAtt(typeFlag = "sex")
    private String sex2;

    /**
     * 取字典(cardType)中的code_name
     */
    @ExcelProperty(value = "证件名称")
    @ColumnWidth(15)
    @TranslateAtt(typeFlag = "cardType", columName = "code_name")
    private String cardName;


    @ExcelProperty(value = "身份证号")
    @ColumnWidth(22)
    @EncryptDBColumn
    private String idCard;

    /**
     * Left out of the sheet, so it can travel with the query result without adding a column.
     */
    @ExcelIgnore
    private String isLegal;

    @ExcelProperty(value = "身份证校验情况")
    @ColumnWidth(30)
    private String checkResult;

    @ExcelProperty(value = "复核说明")
    @ColumnWidth(18)
    private String checkInfo;

    @ExcelProperty(value = "年度")
    @ColumnWidth(7)
    private Integer year;

}
