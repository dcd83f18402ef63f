/*
 * Writes query results to one Excel workbook through a single EasyExcel writer, which the
 * constructor opens on the given path. Each doWrite call asks the subclass for a multi-level
 * header and for rows keyed by column index. Both are built from the same isSta flag and written
 * as one sheet, with shared column-width, row-height and cell-style handlers. The workbook is
 * produced by finish, so callers write every sheet first and then call finish once.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.telvirel.personalmatters.common.easyexcel.CustomCellStyleStrategy;
import com.telvirel.personalmatters.common.easyexcel.CustomColumnWidthStyleStrategy;
import com.telvirel.personalmatters.common.easyexcel.CustomRowHeightStyleStrategy;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.IndexedColors;

public abstract class AbstractSumSearchExport {
    /**
     * Shared by every doWrite call and by finish, so all sheets of one instance land in the same
     * file.
     */
    ExcelWriter excelWriter = null;

    public AbstractSumSearchExport(String file) {
        excelWriter = EasyExcel.write(new File(file)).build();
    }

    /**
     * Passes false as isSta to both withHead and transData, so any column that subclasses drop
     * only when isSta is true stays in.
     */
    public void doWrite(String sheetName, List<?> data) {
		/*
        表头
		*/
        WriteSheet writeSheet = EasyExcel.writerSheet(sheetName)
                .head(withHead(false))
                .registerWriteHandler(customColumnWidthStyleStrategy())
                .registerWriteHandler(customRowHeightStyleStrategy())
                .registerWriteHandler(customCellStyleStrategy())
                .build();

		/*
        数据
		*/
        this.excelWriter.write(transData(data, false), writeSheet);
    }

    /**
     * The same normalized isSta goes to both withHead and transData, which keeps header columns
     * and row indexes aligned.
     */
    public void doWrite(String sheetName, List<?> data, Boolean isSta) {
        // Null becomes false here because subclasses test !isSta, and unboxing null there would
        // throw NullPointerException.
        isSta = isSta == null ? false : isSta;
		/*
        表头
		*/
        WriteSheet writeSheet = EasyExcel.writerSheet(sheetName)
                .head(withHead(isSta))
                .registerWriteHandler(customColumnWidthStyleStrategy())
                .registerWriteHandler(customRowHeightStyleStrategy())
                .registerWriteHandler(customCellStyleStrategy())
                .build();

		/*
        数据
		*/
        this.excelWriter.write(transData(data, isSta), writeSheet);
    }

    /**
     * 刷新硬盘，生成文件
     */
    public void finish() {
        this.excelWriter.finish();
    }

    /**
     * Returns one list per column, holding that column's header texts from top level to bottom.
     * Column order must match the integer keys from transData.
     */
    abstract List<List<String>> withHead(Boolean isSta);

    abstract List<Map<Integer, Object>> transData(List<?> data, Boolean isSta);

    protected CustomColumnWidthStyleStrategy customColumnWidthStyleStrategy() {
        // 设置单元格字宽
        return new CustomColumnWidthStyleStrategy().setDefaultColumnWidth(20);
    }

    protected CustomRowHeightStyleStrategy customRowHeightStyleStrategy() {
        // 设置标题行行高
        return new CustomRowHeightStyleStrategy().setHeadRowHeight(0, 50);
    }

    protected CustomCellStyleStrategy customCellStyleStrategy() {
        // 设置标题行样式
        WriteCellStyle firstHeadStyle = new WriteCellStyle();
        // 设置头背景白色
        firstHeadStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
        // 设置头字体18
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontName("宋体");
        headWriteFont.setFontHeightInPoints((short) 18);
        headWriteFont.setBold(true);
        firstHeadStyle.setWriteFont(headWriteFont);
        // 设置单元格自定义单元格样式
        return new CustomCellStyleStrategy().addHeadStyle(0, 0, firstHeadStyle);
    }

    /**
     * 处理浮点数的小数点
     */
    protected String digitalFormat(Double digital, int d) {
        if (digital == null) return "";
        // BigDecimal.valueOf goes through the double's decimal text, so 1.005 with d=2 rounds
        // half-up to 1.01. stripTrailingZeros turns 2.50 into 2.5, and toPlainString keeps 100.0
        // with d=0 from printing as 1E+2.
        return BigDecimal.valueOf(digital).setScale(d, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 处理浮点数的小数点
     */
    protected String digitalFormat(String digital, int d) {
        // Null or empty text yields an empty cell. Any other text must parse as a BigDecimal or
        // NumberFormatException is thrown; for example, "3.14159" with d=3 gives 3.142.
        if (StringUtils.isEmpty(digital)) return "";
        return new BigDecimal(digital).setScale(d, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
