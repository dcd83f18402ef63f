/*
 * Sets row heights in points. A header row uses the height registered for its row number, or 25
 * when none is registered, and every content row gets 22.
 */
package com.telvirel.personalmatters.common.easyexcel;

import com.alibaba.excel.constant.OrderConstant;
import com.alibaba.excel.write.style.row.AbstractRowHeightStyleStrategy;

import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;

public class CustomRowHeightStyleStrategy extends AbstractRowHeightStyleStrategy {

    // 自定义设置首行标题高度

    private short defaultHeadRowHeight = 25;
    private short defaultContentRowHeight = 22;

    /**
     * Keyed by the row's absolute number from getRowNum, not by the relative index passed in.
     * setHeadRowHeight narrows the int to short before storing it.
     */
    private Map<Integer, Short> headRowHeights = new HashMap<>();

    @Override
    protected void setHeadColumnHeight(Row row, int relativeRowIndex) {
        if (headRowHeights.get(row.getRowNum())!=null){
            row.setHeightInPoints(headRowHeights.get(row.getRowNum()));
        } else {
            row.setHeightInPoints(defaultHeadRowHeight);
        }
    }

    protected void setContentColumnHeight(Row row, int relativeRowIndex) {
        row.setHeightInPoints(defaultContentRowHeight);
    }

    public CustomRowHeightStyleStrategy setHeadRowHeight(int rowIndex, int height) {
        headRowHeights.put(rowIndex, (short) height);
        return this;
    }

    @Override
    public int order() {
        return OrderConstant.DEFAULT_ORDER;
    }
}
