/*
 * Cell write handler that easyexcel calls after each cell is written. For the configured columns
 * below the boundary row, it compares the cell with the one above and merges the two when their
 * values match. It grows an existing vertical merge rather than adding an overlapping one, and
 * relies on rows being written top to bottom, since only the row above is examined.
 */
package com.telvirel.personalmatters.common.easyexcel;

import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.handler.CellWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteTableHolder;

import java.util.List;
import java.util.Objects;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * easyexcel 写入时合并单元格：从 mergeRowIndex 行之后，指定列中与上一行值相同的单元格向上合并
 *
 */
public class ExcelMergeUtil implements CellWriteHandler {

    /**
     * 从哪一行之后开始合并
     */
    private int mergeRowIndex;

    /**
     * 需要合并的列
     */
    private int[] mergeColumnIndex;

    public ExcelMergeUtil(int mergeRowIndex, int[] mergeColumnIndex) {
        this.mergeRowIndex = mergeRowIndex;
        this.mergeColumnIndex = mergeColumnIndex;
    }

    @Override
    public void afterCellDispose(WriteSheetHolder writeSheetHolder, WriteTableHolder writeTableHolder,
                                 List<WriteCellData<?>> cellDataList, Cell cell, Head head, Integer relativeRowIndex,
                                 Boolean isHead) {
        int curRowIndex = cell.getRowIndex();
        int curColIndex = cell.getColumnIndex();
        // Rows up to and including mergeRowIndex are never merged. With 0, row 1 is the first that
        // can join the row above.
        if (curRowIndex <= mergeRowIndex) {
            return;
        }
        for (int col : mergeColumnIndex) {
            if (curColIndex == col) {
                mergeWithPrevRow(writeSheetHolder.getSheet(), cell, curRowIndex, curColIndex);
                break;
            }
        }
    }

    /**
     * 当前单元格与上一行同列单元格值相同时合并
     */
    private void mergeWithPrevRow(Sheet sheet, Cell cell, int curRowIndex, int curColIndex) {
        Row prevRow = sheet.getRow(curRowIndex - 1);
        if (prevRow == null) {
            return;
        }
        Cell preCell = prevRow.getCell(curColIndex);
        // Only string and numeric cells compare. Blank, boolean and formula cells give null and
        // never merge, and the string "1" never equals the number 1.0.
        if (preCell == null || value(cell) == null || !Objects.equals(value(cell), value(preCell))) {
            return;
        }
        List<CellRangeAddress> mergedRegions = sheet.getMergedRegions();
        for (int i = 0; i < mergedRegions.size(); i++) {
            CellRangeAddress range = mergedRegions.get(i);
            // 上一行已在合并区内时，去掉旧区域再连同本行重新合并
            if (range.isInRange(curRowIndex - 1, curColIndex)) {
                sheet.removeMergedRegion(i);
                // Example: column 0 holds A in rows 1 to 3. Row 2 adds the region 1–2, then row 3
                // finds it, removes it and re-adds it as 1–3.
                range.setLastRow(curRowIndex);
                sheet.addMergedRegion(range);
                return;
            }
        }
        // No region covers the row above yet, so a new two-row region starts there.
        sheet.addMergedRegion(new CellRangeAddress(curRowIndex - 1, curRowIndex, curColIndex, curColIndex));
    }

    private Object value(Cell cell) {
        if (cell.getCellType() == CellType.STRING) {
            return cell.getStringCellValue();
        }
        if (cell.getCellType() == CellType.NUMERIC) {
            return cell.getNumericCellValue();
        }
        return null;
    }
}
