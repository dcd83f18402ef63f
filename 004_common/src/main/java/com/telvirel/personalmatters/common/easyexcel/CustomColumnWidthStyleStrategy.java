/*
 * Sets sheet column widths from per-column values counted in characters, falling back to an
 * optional default. A column with neither keeps its existing width.
 */
package com.telvirel.personalmatters.common.easyexcel;

import com.alibaba.excel.constant.OrderConstant;
import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.style.column.AbstractColumnWidthStyleStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;

public class CustomColumnWidthStyleStrategy extends AbstractColumnWidthStyleStrategy {

    // 自定义设置首行标题宽度

    private Integer defaultColumnWidth = null;

    /**
     * Maps column index to width in characters; a later setColumnWidth call for the same column
     * replaces the earlier value.
     */
    private Map<Integer, Integer> widths = new HashMap<>();

    @Override
    protected void setColumnWidth(WriteSheetHolder writeSheetHolder, List<WriteCellData<?>> cellDataList, Cell cell, Head head, Integer relativeRowIndex, Boolean isHead) {
        // Widths are applied only on header cells and on the first content row, not on every data
        // row. A null relativeRowIndex skips the cell.
        boolean needSetWidth = relativeRowIndex != null && (isHead || relativeRowIndex == 0);
        if (needSetWidth) {
            Integer width = widths.get(cell.getColumnIndex());
            if (width == null && defaultColumnWidth != null) {
                width = defaultColumnWidth;
            }
            if (width != null) {
                // POI measures width in 1/256 of a character, so a width of 20 becomes 5120.
                width *= 256;
                writeSheetHolder.getSheet().setColumnWidth(cell.getColumnIndex(), width);
            }
        }
    }

    public CustomColumnWidthStyleStrategy setColumnWidth(int columnIndex, int width) {
        widths.put(columnIndex, width);
        return this;
    }

    public CustomColumnWidthStyleStrategy setDefaultColumnWidth(int width) {
        defaultColumnWidth = width;
        return this;
    }

    @Override
    public int order() {
        return OrderConstant.DEFAULT_ORDER;
    }
}
