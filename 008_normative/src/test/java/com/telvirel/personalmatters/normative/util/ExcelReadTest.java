/*
 * Tests ExcelRead.list on small .xlsx files written into a JUnit temporary directory. Each test
 * builds rows and merged regions with the sheet helper, then reads them back with five title rows
 * skipped. It checks the values column by column: a region one column wide copies its top value
 * into every row it covers, while a region spanning several columns is left exactly as read.
 */
package com.telvirel.personalmatters.normative.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessExcelDataShanXi;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Reading the business-normalisation import sheet (5 title rows): a person's merged cells must
 * reach every row of that person, since the import groups the rows by column A.
 */
class ExcelReadTest {

    @TempDir
    Path dir;

    /**
     * Writes the rows and merges to import.xlsx in the per-test directory and returns its path.
     * Try-with-resources closes both the workbook and the stream after the write.
     */
    private String sheet(String[][] rows, CellRangeAddress... merges) throws Exception {
        String file = dir.resolve("import.xlsx").toString();
        try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Sheet sheet = wb.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // A null entry creates no cell, so that row reads back like the blank lower
                    // cells of a merged range.
                    if (rows[r][c] != null) {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            for (CellRangeAddress merge : merges) {
                sheet.addMergedRegion(merge);
            }
            wb.write(out);
        }
        return file;
    }

    @Test
    void verticallyMergedCellsBelowTheTitleFillEveryRow() throws Exception {
        // Rows 0 to 4 are titles, and the title merge over A1:A2 must not reach the data. Rows 5
        // to 7 are one person, with columns A and B merged down three rows, and row 8 is a second
        // person.
        String file = sheet(new String[][] {
                {"序号", "姓名"}, {null, null}, {"t3"}, {"t4"}, {"t5"},
                {"1", "张三", "单位甲"},
                {null, null, "单位乙"},
                {null, null, "单位丙"},
                {"2", "李四", "单位丁"}},
                new CellRangeAddress(0, 1, 0, 0),
                new CellRangeAddress(5, 7, 0, 0),
                new CellRangeAddress(5, 7, 1, 1));
        List<NormBusinessExcelDataShanXi> rows = new ExcelRead().list(file, 5);
        // Rows 6 and 7 have no A cell, so the "1" from row 5 must reach them for the import to
        // group all three rows under one person.
        assertThat(rows).extracting(NormBusinessExcelDataShanXi::getBasicinfo).containsExactly("1", "1", "1", "2");
        assertThat(rows).extracting(NormBusinessExcelDataShanXi::getB).containsExactly("张三", "张三", "张三", "李四");
        // Column C is not merged, so each row keeps its own value.
        assertThat(rows).extracting(NormBusinessExcelDataShanXi::getC).containsExactly("单位甲", "单位乙", "单位丙", "单位丁");
    }

    @Test
    void regionsSpanningColumnsAreLeftAsRead() throws Exception {
        String file = sheet(new String[][] {
                {"t1"}, {"t2"}, {"t3"}, {"t4"}, {"t5"},
                {"1", "张三", "单位甲"},
                {"1", null, null}},
                new CellRangeAddress(5, 6, 1, 2));
        List<NormBusinessExcelDataShanXi> rows = new ExcelRead().list(file, 5);
        // The region covers columns B and C, so the second data row keeps null in both columns
        // instead of taking "张三". The first data row's C stays "单位甲" even though it lies inside
        // the region.
        assertThat(rows).extracting(NormBusinessExcelDataShanXi::getB).containsExactly("张三", null);
        assertThat(rows).extracting(NormBusinessExcelDataShanXi::getC).containsExactly("单位甲", null);
    }
}
