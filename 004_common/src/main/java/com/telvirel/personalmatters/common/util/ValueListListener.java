/*
 * Collects every row of an EasyExcel read as a list of cell strings, in the order each row map was
 * filled, so the caller takes all rows from getData once the read has finished.
 */
package com.telvirel.personalmatters.common.util;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class ValueListListener extends AnalysisEventListener<LinkedHashMap<Integer, String>> {
    //存放Excel中读取的数据
    private final List<List<String>> data = new ArrayList<>();

    //每次读取完一行后会进入此方法
    @Override
    public void invoke(LinkedHashMap<Integer, String> cellDataMap, AnalysisContext analysisContext) {
        List<String> rowdata = new ArrayList<>();
        for (String cell : cellDataMap.values()){
            rowdata.add(cell);
        }
        // getData returns this same list, not a copy.
        data.add(rowdata);
    }

    //读取完成后会进入此方法
    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        System.out.println("读取Excel文件完成，总行数：" + data.size());
    }

    //返回读取的行数据
    public List<List<String>> getData() {
        return data;
    }
}
