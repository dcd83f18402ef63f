/*
 * Fills a spreadsheet template with log rows and saves the result as a new file. Calls must come
 * in order: setFileLoaclPath, then init to open the template into the shared wb field, then export
 * to add rows, then generate to save. export and generate use wb without checking it, so they fail
 * if init was not run first. generate closes the workbook and the template stream, so another
 * export needs a fresh init.
 */
package com.telvirel.personalmatters.management.api.util;

import com.telvirel.personalmatters.common.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Fills the log book template (.xls or .xlsx) with log rows and writes it out.
 */
public class ExcelReporter {

    /**
     * Template columns, left to right, as the keys of the log rows.
     */
    private static final String[] LOG_COLUMNS = {"userName", "fullName", "ip", "time", "operKind", "operType", "logDetail", "expMessage"};

    /**
     * Row 0 holds the title, row 1 the column heads; data starts below them.
     */
    private static final int FIRST_DATA_ROW = 2;

    private String fileLoaclPath = null;

    /**
     * Template stream opened by init; it stays open until generate closes it, or is closed at once
     * when init fails.
     */
    private InputStream inputStream = null;
    private Workbook wb = null;

    public void setFileLoaclPath(String fileLoaclPath) {
        this.fileLoaclPath = fileLoaclPath;
    }

    // 开启POI工作簿
    public Workbook init() throws IOException {
        inputStream = new FileInputStream(new File(fileLoaclPath));
        try {
        // The suffix check is case-sensitive: .xlsx gets XSSFWorkbook and .xls gets HSSFWorkbook,
        // while names like report.XLSX or report.csv throw.
        if (fileLoaclPath.endsWith(".xlsx")) {
            wb = new XSSFWorkbook(inputStream);
        } else if (fileLoaclPath.endsWith(".xls")) {
            wb = new HSSFWorkbook(inputStream);
        } else {
            throw new RuntimeException("model file format is not valid , this : " + fileLoaclPath + " , eg:.xlsx or xls");
        }
        } catch (IOException | RuntimeException e) {
            close(inputStream);
            throw e;
        }
        return wb;
    }

    /**
     * Writes the log rows into the first sheet and appends the date text to the title.
     */
    public Workbook export(List<Map<String, String>> dataList, String dateText) {
        // Only the first sheet is filled; dateText is appended to the title cell at row 0, column
        // 0 only when that cell exists.
        Sheet sheet = wb.getSheetAt(0);
        Row titleRow = sheet.getRow(0);
        if (titleRow != null && titleRow.getCell(0) != null) {
            Cell titleCell = titleRow.getCell(0);
            titleCell.setCellValue(titleCell.getStringCellValue() + dateText);
        }
        // One style is created and shared by every data cell rather than one per cell, so each
        // export adds a single style to the workbook.
        CellStyle cellStyle = getCellStyle(wb);
        int rowIndex = FIRST_DATA_ROW;
        // Each map becomes one row from row 2 down, with one cell per LOG_COLUMNS key; a missing
        // or null value becomes empty text. For example, 3 maps fill rows 2 to 4 with 8 cells
        // each, and an empty list writes no rows.
        for (Map<String, String> data : dataList) {
            Row row = sheet.createRow(rowIndex++);
            for (int i = 0; i < LOG_COLUMNS.length; i++) {
                Cell cell = row.createCell(i);
                Object value = data.get(LOG_COLUMNS[i]);
                cell.setCellValue(value == null ? "" : String.valueOf(value));
                cell.setCellStyle(cellStyle);
            }
        }
        return wb;
    }

    // 生成Excel并返回
    public boolean generate(String outDocPath) throws IOException {
        OutputStream outputStream = null;
        // A write failure is rethrown unchecked; the finally block closes the workbook and both
        // streams either way, so this object is spent after one call.
        try {
            outputStream = new FileOutputStream(new File(outDocPath));
            wb.write(outputStream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            close(wb);
            close(inputStream);
            close(outputStream);
        }
        // Reached only after a successful write, so true is the only value returned; every failure
        // ends in an exception instead.
        FileUtils.setPermissions(outDocPath);
        return true;
    }

    /**
     * Accepts null, and prints and swallows a close failure so the remaining closes in generate
     * still run.
     */
    private void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Thin borders on all four sides, centered both ways, no wrapping, 10-point font.
     */
    private CellStyle getCellStyle(Workbook wb) {
        CellStyle cellStyle = wb.createCellStyle();
        cellStyle.setBorderBottom(BorderStyle.THIN);
        cellStyle.setBorderLeft(BorderStyle.THIN);
        cellStyle.setBorderRight(BorderStyle.THIN);
        cellStyle.setBorderTop(BorderStyle.THIN);
        cellStyle.setWrapText(false);
        cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        cellStyle.setAlignment(HorizontalAlignment.CENTER);
        Font font = wb.createFont();
        font.setFontHeightInPoints((short) 10);
        font.setFontName("宋体");
        cellStyle.setFont(font);
        return cellStyle;
    }
}
