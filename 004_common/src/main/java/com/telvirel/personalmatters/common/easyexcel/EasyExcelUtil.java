/*
 * Static helpers for EasyExcel output: one writes a list of rows to a file, and the others build
 * cell style strategies for an EasyExcel writer. writeExcel repeats the same data on several
 * sheets of one workbook. The style builders differ only in content borders and in whether the
 * top-left header cell gets its own larger font.
 */
package com.telvirel.personalmatters.common.easyexcel;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.alibaba.excel.write.style.HorizontalCellStyleStrategy;
import com.telvirel.personalmatters.common.util.FileUtils;

import java.util.List;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;

public class EasyExcelUtil {

    /**
     * The column layout comes from clazz, and the whole list is written once for each sheet.
     */
    public static <T> void writeExcel(String filePath, Class<T> clazz, List<T> list) {
        // 创建文件路径
        FileUtils.createFile(filePath);

        //获取到ExcelWriter
        ExcelWriter excelWriter = EasyExcel.write(filePath, clazz).build();
        // finish writes out and closes the workbook. Calling it in finally closes the file even
        // when a write throws, instead of leaving the output open and incomplete.
        try {
        //创建工作簿, 可以创建多个
        //第一个参数 第几个工作簿
        //第二个参数 工作簿名称 不传默认 Sheet+编号
        for (int i = 0; i < 5; i++) {
            // Sheets are numbered 0 to 4, and each is named "模板" followed by its number.
            WriteSheet writeSheet = EasyExcel.writerSheet(i, "模板" + i).build();
            //写出到工作簿
            excelWriter.write(list, writeSheet);
        }
        } finally {
        //最后关闭流
        excelWriter.finish();
        }
    }

    /**
     * 单元格格式设置,仅仅基本样式
     *
     * @return
     */
    public static HorizontalCellStyleStrategy cellStyleStrategy() {
        // 标题头设置 设置背景颜色白色
        WriteCellStyle headWriteCellStyle = new WriteCellStyle();
        // Every header cell gets a white fill and a 10-point bold 宋体 font.
        headWriteCellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontName("宋体");
        headWriteFont.setFontHeightInPoints((short) 10);
        //标题头字体样式  这里是否加粗
        headWriteFont.setBold(true);
        // 将字体加入单元格
        headWriteCellStyle.setWriteFont(headWriteFont);

        // 内容的策略
        WriteCellStyle contentWriteCellStyle = new WriteCellStyle();
        // 字体
        WriteFont contentWriteFont = new WriteFont();
        // Content cells get 10-point 宋体, centred both ways, wrapped, with no borders;
        // cellStyleStrategy2 is the bordered variant.
        contentWriteFont.setFontName("宋体");
        contentWriteFont.setFontHeightInPoints((short) 10);
        // 字体加入 单元格
        contentWriteCellStyle.setWriteFont(contentWriteFont);
        //设置 水平对齐的样式为居中对齐;
        contentWriteCellStyle.setHorizontalAlignment(HorizontalAlignment.CENTER);
        //设置 垂直居中;
        contentWriteCellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        // 设置 自动换行
        contentWriteCellStyle.setWrapped(true);
        // HorizontalCellStyleStrategy applies the single header style to all header cells and the
        // single content style to all content cells, with no per-cell exceptions.
        return new HorizontalCellStyleStrategy(headWriteCellStyle, contentWriteCellStyle);
    }

    /**
     * Same as cellStyleStrategy, except that content cells also get thin borders on all four
     * sides.
     */
    public static HorizontalCellStyleStrategy cellStyleStrategy2() {
        // 标题头设置 设置背景颜色白色
        WriteCellStyle headWriteCellStyle = new WriteCellStyle();
        headWriteCellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontName("宋体");
        headWriteFont.setFontHeightInPoints((short) 10);
        //标题头字体样式  这里是否加粗
        headWriteFont.setBold(true);
        // 将字体加入单元格
        headWriteCellStyle.setWriteFont(headWriteFont);

        // 内容的策略
        WriteCellStyle contentWriteCellStyle = new WriteCellStyle();
        // 字体
        WriteFont contentWriteFont = new WriteFont();
        contentWriteFont.setFontName("宋体");
        contentWriteFont.setFontHeightInPoints((short) 10);
        // 字体加入 单元格
        contentWriteCellStyle.setWriteFont(contentWriteFont);
        //设置 水平对齐的样式为居中对齐;
        contentWriteCellStyle.setHorizontalAlignment(HorizontalAlignment.CENTER);
        //设置 垂直居中;
        contentWriteCellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        // 设置 自动换行
        contentWriteCellStyle.setWrapped(true);
        // 设置 边框
        contentWriteCellStyle.setBorderTop(BorderStyle.THIN);
        contentWriteCellStyle.setBorderLeft(BorderStyle.THIN);
        contentWriteCellStyle.setBorderRight(BorderStyle.THIN);
        contentWriteCellStyle.setBorderBottom(BorderStyle.THIN);
        return new HorizontalCellStyleStrategy(headWriteCellStyle, contentWriteCellStyle);
    }

    public static CustomCellStyleStrategy customCellStyleStrategy() {
        // 设置首行单元格
        WriteCellStyle firstHeadStyle = new WriteCellStyle();
        // Gives the top-left header cell an 18-point bold font, compared with the 10-point default
        // the strategy uses for other headers.
        firstHeadStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontName("宋体");
        headWriteFont.setFontHeightInPoints((short) 18);
        headWriteFont.setBold(true);
        firstHeadStyle.setWriteFont(headWriteFont);
        // Only header cell (0, 0) is overridden. Every other header and content cell takes the
        // strategy's defaults, which include thin content borders.
        CustomCellStyleStrategy customCellStyleStrategy = new CustomCellStyleStrategy()
                .addHeadStyle(0, 0, firstHeadStyle);
        return customCellStyleStrategy;
    }
}
