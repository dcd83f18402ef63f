/*
 * Styles header and content cells as EasyExcel writes a sheet. For each cell it looks for a style
 * registered for that exact row and column, falls back to a default when there is none, and merges
 * the result into the cell's own style. Header and content overrides are kept in two separate
 * lists, so the same coordinates can carry a different style in each. Overrides take effect only
 * for cells written after they are added through addHeadStyle or addContentStyle.
 */
package com.telvirel.personalmatters.common.easyexcel;

import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.handler.context.CellWriteHandlerContext;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.alibaba.excel.write.style.AbstractCellStyleStrategy;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;

public class CustomCellStyleStrategy extends AbstractCellStyleStrategy {

    /**
     * These fallback styles are built once in the constructor and shared by every cell that has no
     * override; merge copies their settings into each cell's own style.
     */
    private WriteCellStyle defaultHeadStyle;
    private WriteCellStyle defaultContentStyle;


    /**
     * Holds per-cell overrides as row, column and style entries, scanned in insertion order. Each
     * list holds at most one entry per coordinate pair.
     */
    private List<_CellStyle> headStyles = new ArrayList<>();
    private List<_CellStyle> contentStyles = new ArrayList<>();


    public CustomCellStyleStrategy() {
        initDefaultHeadStyle();
        initDefaultContentStyle();
    }

    /**
     * 设置head的样式
     *
     * @param context
     */
    @Override
    protected void setHeadCellStyle(CellWriteHandlerContext context) {
        // When the cell has no write data, this strategy leaves the cell untouched.
        if (stopProcessing(context)) {
            return;
        }
        WriteCellData<?> cellData = context.getFirstCellData();
        // The row index is the sheet's absolute row, so (0, 0) is the top-left header cell.
        // getOrCreateStyle gives the cell a style object to receive the merged settings.
        WriteCellStyle.merge(getStyle(context.getRowIndex(), context.getColumnIndex(), headStyles, defaultHeadStyle),
                cellData.getOrCreateStyle());
    }

    /**
     * 设置内容的样式
     *
     * @param context
     */
    @Override
    protected void setContentCellStyle(CellWriteHandlerContext context) {
        if (stopProcessing(context)) {
            return;
        }
        WriteCellData<?> cellData = context.getFirstCellData();
        // Works like the header lookup but uses the content overrides and default. Content rows
        // are also absolute, so with one header row the first data row is row 1.
        WriteCellStyle.merge(getStyle(context.getRowIndex(), context.getColumnIndex(), contentStyles, defaultContentStyle),
                cellData.getOrCreateStyle());
    }

    /**
     * Determines whether to intervene, false intervene
     */
    protected boolean stopProcessing(CellWriteHandlerContext context) {
        return context.getFirstCellData() == null;
    }

    /**
     * default head style
     */
    private void initDefaultHeadStyle() {
        // Header cells without an override get a white fill and a 10-point bold 宋体 font.
        defaultHeadStyle = new WriteCellStyle();
        defaultHeadStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());

        WriteFont headWriteFont = new WriteFont();
        headWriteFont.setFontName("宋体");
        headWriteFont.setFontHeightInPoints((short) 10);
        headWriteFont.setBold(true);

        defaultHeadStyle.setWriteFont(headWriteFont);
    }

    /**
     * default content style
     */
    private void initDefaultContentStyle() {
        defaultContentStyle = new WriteCellStyle();
        WriteFont contentWriteFont = new WriteFont();
        contentWriteFont.setFontName("宋体");
        contentWriteFont.setFontHeightInPoints((short) 10);
        defaultContentStyle.setWriteFont(contentWriteFont);
        defaultContentStyle.setHorizontalAlignment(HorizontalAlignment.CENTER);
        defaultContentStyle.setVerticalAlignment(VerticalAlignment.CENTER);

        // 设置 自动换行
        defaultContentStyle.setWrapped(true);
        // 设置 边框
        defaultContentStyle.setBorderTop(BorderStyle.THIN);
        defaultContentStyle.setBorderBottom(BorderStyle.THIN);
        defaultContentStyle.setBorderLeft(BorderStyle.THIN);
        defaultContentStyle.setBorderRight(BorderStyle.THIN);

        //设置 水平对齐的样式为居中对齐;
        defaultContentStyle.setHorizontalAlignment(HorizontalAlignment.CENTER);
        //设置 垂直居中;
        defaultContentStyle.setVerticalAlignment(VerticalAlignment.CENTER);
    }

    /**
     * Scans the list and returns the first entry whose row and column both match, otherwise the
     * given default. For example, with an override at (0, 0), the cell at (0, 1) still gets the
     * default.
     */
    public WriteCellStyle getStyle(int rowIndex, int columnIndex, List<_CellStyle> cellStyles, WriteCellStyle defaultStyle) {
        for (_CellStyle c : cellStyles) {
            if (rowIndex == c.getRowIndex() && columnIndex == c.getColumnIndex()) {
                return c.getCellStyle();
            }
        }
        return defaultStyle;
    }

    /**
     * Returns this for chaining. If the cell already has a header override, the new style is
     * dropped, so the first style registered for a cell wins.
     */
    public CustomCellStyleStrategy addHeadStyle(int rowIndex, int columnIndex, WriteCellStyle cellStyle) {
        //if exist,skip
        if (existStyle(rowIndex, columnIndex, headStyles)) {
            return this;
        }

        _CellStyle _cellStyle = new _CellStyle();
        _cellStyle.setRowIndex(rowIndex);
        _cellStyle.setColumnIndex(columnIndex);
        _cellStyle.setCellStyle(cellStyle);
        headStyles.add(_cellStyle);
        return this;
    }

    /**
     * Follows the same first-wins rule as addHeadStyle, but stores into the content list.
     */
    public CustomCellStyleStrategy addContentStyle(int rowIndex, int columnIndex, WriteCellStyle cellStyle) {
        //if exist,skip
        if (existStyle(rowIndex, columnIndex, contentStyles)) {
            return this;
        }
        _CellStyle _cellStyle = new _CellStyle();
        _cellStyle.setRowIndex(rowIndex);
        _cellStyle.setColumnIndex(columnIndex);
        _cellStyle.setCellStyle(cellStyle);
        contentStyles.add(_cellStyle);
        return this;
    }

    private boolean existStyle(int rowIndex, int columnIndex, List<_CellStyle> cellStyles) {
        for (_CellStyle c : cellStyles) {
            if (rowIndex == c.getRowIndex() && columnIndex == c.getColumnIndex()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds one override: the coordinates plus the style merged into that cell.
     */
    class _CellStyle {
        int rowIndex;
        int columnIndex;
        WriteCellStyle cellStyle;

        public int getRowIndex() {
            return rowIndex;
        }

        public void setRowIndex(int rowIndex) {
            this.rowIndex = rowIndex;
        }

        public int getColumnIndex() {
            return columnIndex;
        }

        public void setColumnIndex(int columnIndex) {
            this.columnIndex = columnIndex;
        }

        public WriteCellStyle getCellStyle() {
            return cellStyle;
        }

        public void setCellStyle(WriteCellStyle cellStyle) {
            this.cellStyle = cellStyle;
        }
    }
}
