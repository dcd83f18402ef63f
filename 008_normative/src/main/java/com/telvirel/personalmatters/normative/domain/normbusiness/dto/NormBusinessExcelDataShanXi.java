/*
 * Receives one row of the Shaanxi import sheet, with each field bound by column index rather than
 * by header. Field names are the column letters, except basicinfo for column A. Columns E, F, K to
 * M, O, R, U, AI to AK, AN and anything after AQ are not read.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.dto;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * 陕西规范经商办企业导入表的一行：字段名为所在列（basicinfo 为第 A 列，即报告人序号），
 * 按列序号读入（合并单元格的值由 ExcelRead 填充）。
 */
@Data
public class NormBusinessExcelDataShanXi {

    /**
     * Index 0 is column A. The index decides the column, not the field order.
     */
    @ExcelProperty(index = 0)
    private String basicinfo;

    @ExcelProperty(index = 1)
    private String b;

    @ExcelProperty(index = 2)
    private String c;

    @ExcelProperty(index = 3)
    private String d;

    /**
     * Index 6 is column G; E and F are skipped.
     */
    @ExcelProperty(index = 6)
    private String g;

    @ExcelProperty(index = 7)
    private String h;

    @ExcelProperty(index = 8)
    private String i;

    @ExcelProperty(index = 9)
    private String j;

    /**
     * Index 13 is column N; K, L and M are skipped.
     */
    @ExcelProperty(index = 13)
    private String n;

    @ExcelProperty(index = 15)
    private String p;

    @ExcelProperty(index = 16)
    private String q;

    @ExcelProperty(index = 18)
    private String s;

    @ExcelProperty(index = 19)
    private String t;

    @ExcelProperty(index = 21)
    private String v;

    @ExcelProperty(index = 22)
    private String w;

    @ExcelProperty(index = 23)
    private String x;

    @ExcelProperty(index = 24)
    private String y;

    @ExcelProperty(index = 25)
    private String z;

    @ExcelProperty(index = 26)
    private String aa;

    @ExcelProperty(index = 27)
    private String ab;

    @ExcelProperty(index = 28)
    private String ac;

    @ExcelProperty(index = 29)
    private String ad;

    @ExcelProperty(index = 30)
    private String ae;

    @ExcelProperty(index = 31)
    private String af;

    @ExcelProperty(index = 32)
    private String ag;

    @ExcelProperty(index = 33)
    private String ah;

    /**
     * Index 37 is column AL; AI to AK are skipped.
     */
    @ExcelProperty(index = 37)
    private String al;

    @ExcelProperty(index = 38)
    private String am;

    /**
     * Index 40 is column AO; AN is skipped.
     */
    @ExcelProperty(index = 40)
    private String ao;

    @ExcelProperty(index = 41)
    private String ap;

    /**
     * AQ is the last column read; anything to its right is ignored.
     */
    @ExcelProperty(index = 42)
    private String aq;
}
