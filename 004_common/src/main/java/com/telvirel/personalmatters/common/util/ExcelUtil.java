/*
 * Reads and writes Excel workbooks with Apache POI. It opens files through WorkbookFactory, writes
 * workbooks to disk using FileUtils for directories and permissions, builds header styles and
 * header rows, and turns sheets into lists of maps keyed by mapped header names. Every cell read
 * goes through getCellValue: strings and booleans as text, dates as yyyy-MM-dd, numbers without
 * trailing zeros or exponent via plain, and formulas by their cached result. The emptiness checks
 * build on getCellValue too, so a cell holding only spaces counts as empty. Each method that opens
 * a workbook also closes it, except getExcelFile, whose caller owns the result.
 */
package com.telvirel.personalmatters.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Excel（POI）读写工具类
 *
 */
public class ExcelUtil {

    /**
     * 打开 Excel 文件（xls 或 xlsx）
     */
    public static Workbook getExcelFile(String filePath) throws IOException {
        // The input stream is closed on return; WorkbookFactory has already read it into memory.
        // The caller must close the returned workbook.
        try (InputStream in = new FileInputStream(filePath)) {
            return WorkbookFactory.create(in);
        }
    }

    /**
     * 把工作簿写成 dirPath/fileName.xls（xlsx 工作簿为 .xlsx），返回文件完整路径
     */
    public static String writeExcel(Workbook wb, String fileName, String dirPath) {
        // Any workbook that is not HSSF, such as XSSF or SXSSF, is written with the .xlsx
        // extension.
        String ext = wb instanceof HSSFWorkbook ? ".xls" : ".xlsx";
        return write(wb, dirPath, fileName + ext);
    }

    /**
     * 把工作簿写成 dirPath/fileName.zzb（系统自用的导出格式），返回文件完整路径
     */
    public static String writeExcel1(Workbook wb, String fileName, String dirPath) {
        return write(wb, dirPath, fileName + ".zzb");
    }

    private static String write(Workbook wb, String dirPath, String name) {
        FileUtils.mkPermittedDirs(dirPath);
        String path = PathUtils.join(dirPath, name);
        // An existing file is overwritten. The workbook stays open for the caller.
        try (OutputStream out = new FileOutputStream(path)) {
            wb.write(out);
        } catch (IOException e) {
            throw new UncheckedIOException("写出Excel失败：" + path, e);
        }
        FileUtils.setPermissions(path);
        return path;
    }

    /**
     * 在 Excel 文件每个工作表的最上面加一行密级（密级为空时不动）
     */
    public static void addTop(Object secret, String filePath) {
        if (secret == null || StringUtils.isBlank(secret.toString())) {
            return;
        }
        try (Workbook wb = getExcelFile(filePath)) {
            Font font = wb.createFont();
            font.setFontName("黑体");
            font.setFontHeightInPoints((short) 12);
            font.setBold(true);
            CellStyle style = wb.createCellStyle();
            style.setFont(font);
            style.setAlignment(HorizontalAlignment.LEFT);
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            for (int i = 0; i < wb.getNumberOfSheets(); i++) {
                Sheet sheet = wb.getSheetAt(i);
                // Existing rows move down by one, keeping their heights, so that row 0 is free. An
                // empty sheet only receives the new row.
                if (sheet.getPhysicalNumberOfRows() > 0) {
                    sheet.shiftRows(sheet.getFirstRowNum(), sheet.getLastRowNum(), 1, true, false);
                }
                Row row = sheet.createRow(0);
                row.setHeightInPoints(20);
                Cell cell = row.createCell(0);
                cell.setCellStyle(style);
                cell.setCellValue(secret.toString());
            }
            // The same file is rewritten only after every sheet has its new top row.
            try (OutputStream out = new FileOutputStream(filePath)) {
                wb.write(out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Excel添加密级失败：" + filePath, e);
        }
    }

    /**
     * 生成单元格样式
     *
     * @param fontSize  字号
     * @param fontName  字体
     * @param bold      是否加粗
     * @param align     水平对齐：left/center/right
     * @param vAlign    垂直对齐：top/center/bottom
     * @param border    边框：thin 细边框，none 无边框，noRight 无右边框，headStyleL/headStyleR 左/右外边框加粗
     */
    public static HSSFCellStyle generateHeadStyle(HSSFWorkbook wb, short fontSize, String fontName, boolean bold,
                                                  String align, String vAlign, String border) {
        // Each call creates a new style and a new font. An .xls workbook allows only about 4000
        // cell styles, so calling this once per cell can run out.
        HSSFCellStyle style = wb.createCellStyle();
        HSSFFont font = wb.createFont();
        font.setFontName(fontName);
        font.setFontHeightInPoints(fontSize);
        font.setBold(bold);
        style.setFont(font);
        style.setWrapText(true);
        // Any value other than left or right, including null, centers the text; vAlign defaults to
        // center the same way.
        if ("left".equals(align)) {
            style.setAlignment(HorizontalAlignment.LEFT);
        } else if ("right".equals(align)) {
            style.setAlignment(HorizontalAlignment.RIGHT);
        } else {
            style.setAlignment(HorizontalAlignment.CENTER);
        }
        if ("top".equals(vAlign)) {
            style.setVerticalAlignment(VerticalAlignment.TOP);
        } else if ("bottom".equals(vAlign)) {
            style.setVerticalAlignment(VerticalAlignment.BOTTOM);
        } else {
            style.setVerticalAlignment(VerticalAlignment.CENTER);
        }
        // Only "none" turns borders off, so null also gets thin borders. Example: headStyleR gives
        // thin top, bottom and left borders with a medium right edge.
        if (!"none".equals(border)) {
            style.setBorderTop(BorderStyle.THIN);
            style.setBorderBottom(BorderStyle.THIN);
            style.setBorderLeft("headStyleL".equals(border) ? BorderStyle.MEDIUM : BorderStyle.THIN);
            style.setBorderRight("noRight".equals(border) ? BorderStyle.NONE
                : "headStyleR".equals(border) ? BorderStyle.MEDIUM : BorderStyle.THIN);
        }
        return style;
    }

    /**
     * 生成表头：表头放在 dataStartRow 的上一行，并设置列宽
     *
     * @param headWidth    列宽
     * @param headTitle    表头文字
     * @param height       表头行高
     * @param dataStartRow 数据起始行（表头在它的上一行）
     */
    public static void generateHead(Sheet sheet, int[] headWidth, String[] headTitle, short height,
                                    CellStyle style, int dataStartRow) {
        // dataStartRow must be at least 1. For example, 3 puts the headers in row index 2.
        Row row = sheet.createRow(dataStartRow - 1);
        row.setHeight(height);
        for (int i = 0; i < headTitle.length; i++) {
            // Widths are in units of 1/256 of a character. Titles beyond the end of headWidth keep
            // their current column width.
            if (headWidth != null && i < headWidth.length) {
                sheet.setColumnWidth(i, headWidth[i]);
            }
            Cell cell = row.createCell(i);
            cell.setCellStyle(style);
            cell.setCellValue(headTitle[i]);
        }
    }

    /**
     * 打印设置：A4 横向
     */
    public static void setSimpleLandscape(Sheet sheet) {
        PrintSetup ps = sheet.getPrintSetup();
        ps.setLandscape(true);
        ps.setPaperSize(PrintSetup.A4_PAPERSIZE);
        sheet.setHorizontallyCenter(true);
    }

    /**
     * 读取 Excel 为行列表：titleRow 行的表头文字按 column（表头文字 → 字段名）转为键（不在 column 中的表头保留原文字），
     * 从 startRow 行、startCol 列起读数据，值去掉首尾空白，整行为空的为空 Map（列表下标与行号一一对应）
     */
    public static List<Map<String, Object>> readExcel(String filePath, int titleRow, int startRow, int startCol,
                                                      int sheetNum, Map<?, ?> column) throws IOException {
        return read(filePath, titleRow, startRow, startCol, sheetNum, column, true);
    }

    /**
     * 同 readExcel，但值不去首尾空白
     */
    public static List<Map<String, Object>> readExcelNoTrim(String filePath, int titleRow, int startRow, int startCol,
                                                            int sheetNum, Map<?, ?> column) throws IOException {
        return read(filePath, titleRow, startRow, startCol, sheetNum, column, false);
    }

    private static List<Map<String, Object>> read(String filePath, int titleRow, int startRow, int startCol,
                                                  int sheetNum, Map<?, ?> column, boolean trim) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        try (Workbook wb = getExcelFile(filePath)) {
            // A sheetNum out of range throws. A missing title row gives an empty list.
            Sheet sheet = wb.getSheetAt(sheetNum);
            Row head = sheet.getRow(titleRow);
            if (head == null) {
                return list;
            }
            List<String> keys = new ArrayList<>();
            // Columns run from startCol up to the header row's last cell, so data to the right of
            // the last header is never read. keys.get(i) belongs to column startCol + i.
            for (int c = startCol; c < head.getLastCellNum(); c++) {
                String title = StringUtils.trimToEmpty(getCellValue(head.getCell(c)));
                // 模板中有的列取字段名，没有的列保留表头文字，供调用方判断模板是否匹配
                Object key = column == null ? null : column.get(title);
                // Blank headers become null keys, and those columns are skipped below. If two
                // headers map to the same key, the later column's value wins.
                keys.add(key != null ? key.toString() : (title.isEmpty() ? null : title));
            }
            for (int r = startRow; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                Map<String, Object> map = new LinkedHashMap<>();
                // The map is added before the emptiness check, so list index r - startRow always
                // matches the sheet row, even for blank or missing rows.
                list.add(map);
                if (row == null || isEmptyRow(row)) {
                    continue;
                }
                for (int i = 0; i < keys.size(); i++) {
                    if (keys.get(i) == null) {
                        continue;
                    }
                    String value = getCellValue(row.getCell(startCol + i));
                    // Cells missing from the row read as empty strings.
                    map.put(keys.get(i), trim ? StringUtils.trim(value) : value);
                }
            }
        }
        return list;
    }

    /**
     * 读取某个工作表某一行的各单元格文字
     */
    public static List<String> readExcelHead(String filePath, int sheetNum, int rowNum) {
        try (Workbook wb = getExcelFile(filePath)) {
            Row row = wb.getSheetAt(sheetNum).getRow(rowNum);
            return row == null ? new ArrayList<>() : getCellValueList(row);
        } catch (IOException e) {
            throw new UncheckedIOException("读取Excel失败：" + filePath, e);
        }
    }

    /**
     * 一行各单元格的文字（到最后一个单元格）
     */
    public static List<String> getCellValueList(Row row) {
        List<String> list = new ArrayList<>();
        // getLastCellNum is one past the last cell, and -1 for a row with no cells, which then
        // yields an empty list. Missing cells in between become empty strings.
        for (int c = 0; c < row.getLastCellNum(); c++) {
            list.add(getCellValue(row.getCell(c)));
        }
        return list;
    }

    /**
     * 单元格文字：日期为 yyyy-MM-dd，数字不带多余的小数零，公式取计算结果，空单元格为空串
     */
    public static String getCellValue(Cell cell) {
        if (cell == null) {
            return "";
        }
        CellType type = cell.getCellType();
        if (type == CellType.FORMULA) {
            // Only the value stored when the file was saved is read; formulas are not recomputed.
            // Error results and blank cells fall to the default case.
            type = cell.getCachedFormulaResultType();
        }
        switch (type) {
            case STRING:
                return cell.getStringCellValue();
            case NUMERIC:
                // A date is detected from the cell's number format, and it is formatted in the
                // default time zone.
                if (DateUtil.isCellDateFormatted(cell)) {
                    return DateUtils.format(cell.getDateCellValue(), "yyyy-MM-dd");
                }
                return plain(cell.getNumericCellValue());
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                return "";
        }
    }

    /**
     * 单元格文字，去掉其中所有空白（含全角空格、不换行空格）
     */
    public static String getCellValueTrimAll(Cell cell) {
        return getCellValue(cell).replaceAll("[\\s\\u00A0\\u3000]+", "");
    }

    /**
     * 导出表读回时的单元格文字，去掉首尾空白
     */
    public static String getExportCellValue(Cell cell) {
        // Besides ASCII whitespace, this strips non-breaking spaces (U+00A0) and ideographic
        // spaces (U+3000) at both ends, which String.trim would keep.
        return StringUtils.strip(getCellValue(cell), " \t\r\n\u00A0\u3000");
    }

    /**
     * 数字单元格按完整小数写出（不用科学计数法），其他单元格同 getCellValue，去掉首尾空白
     */
    public static String getCellDoubleValue(Cell cell) {
        // For non-date numbers, including formula cells with a cached numeric result, this gives
        // the same text as getCellValue. The only difference is that other values are trimmed.
        if (cell != null && (cell.getCellType() == CellType.NUMERIC
            || (cell.getCellType() == CellType.FORMULA && cell.getCachedFormulaResultType() == CellType.NUMERIC))
            && !DateUtil.isCellDateFormatted(cell)) {
            return plain(cell.getNumericCellValue());
        }
        return StringUtils.trimToEmpty(getCellValue(cell));
    }

    /**
     * 单元格是否为空（null、空白单元格或只有空白文字）
     */
    public static boolean isEmptyCell(Cell cell) {
        // The BLANK test short-circuits. A string cell holding only spaces also counts as empty
        // through isBlank.
        return cell == null || cell.getCellType() == CellType.BLANK || StringUtils.isBlank(getCellValue(cell));
    }

    /**
     * 行是否全为空单元格
     */
    public static boolean isEmptyRow(Row row) {
        if (row == null) {
            return true;
        }
        // getFirstCellNum is -1 for a row with no cells. Clamping it to 0 then leaves the loop
        // empty, because getLastCellNum is also -1.
        for (int c = Math.max(row.getFirstCellNum(), 0); c < row.getLastCellNum(); c++) {
            if (!isEmptyCell(row.getCell(c))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 工作表实际用到的列数：各行最后一个非空单元格位置的最大值
     */
    public static int getSheetColumnNum(Sheet sheet) {
        int max = 0;
        for (int r = sheet.getFirstRowNum(); r <= sheet.getLastRowNum(); r++) {
            // Missing rows between the first and the last count as 0.
            max = Math.max(max, getSheetColumnNum(sheet, r));
        }
        return max;
    }

    /**
     * 某一行实际用到的列数：最后一个非空单元格位置 + 1（合并单元格按合并后的末列计）
     */
    public static int getSheetColumnNum(Sheet sheet, int rowIndex) {
        Row row = sheet.getRow(rowIndex);
        if (row == null) {
            return 0;
        }
        // The scan runs from the right, so the first non-empty cell found is the last one in the
        // row. Example: text in C with C:E merged returns 5, not 3.
        for (int c = row.getLastCellNum() - 1; c >= 0; c--) {
            if (!isEmptyCell(row.getCell(c))) {
                for (CellRangeAddress range : sheet.getMergedRegions()) {
                    if (range.isInRange(rowIndex, c)) {
                        return range.getLastColumn() + 1;
                    }
                }
                return c + 1;
            }
        }
        return 0;
    }

    private static String plain(double value) {
        // Going through String.valueOf avoids exact binary expansion, so 0.1 stays 0.1. 1200.0
        // strips to 1.2E+3 with scale -2, and setScale(0) restores 1200. 1.0E10 prints as
        // 10000000000.
        BigDecimal bd = new BigDecimal(String.valueOf(value)).stripTrailingZeros();
        return bd.scale() < 0 ? bd.setScale(0).toPlainString() : bd.toPlainString();
    }
}
