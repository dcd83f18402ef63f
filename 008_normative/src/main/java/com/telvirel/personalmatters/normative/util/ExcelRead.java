/*
 * Reads the first sheet of a workbook into NormBusinessExcelDataShanXi rows, then fills each
 * vertically merged cell's value into every row the merge spans. The reader leaves only the top
 * cell of a merge filled. list runs EasyExcel with ExcelDataAnalysisEventListener and then hands
 * the collected rows and merge records to mergeNormBusinessExcelDataShanXi. That method turns
 * sheet row numbers into list indices by subtracting the header row count. It uses reflection to
 * copy the top row's field into each spanned row, matching columns through the @ExcelProperty
 * index. main runs this on a fixed local path and prints the rows that remain after filtering.
 */
package com.telvirel.personalmatters.normative.util;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.enums.CellExtraTypeEnum;
import com.alibaba.excel.metadata.CellExtra;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessExcelDataShanXi;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelRead {

    private static final Logger log = LoggerFactory.getLogger(ExcelRead.class);
    /**
     * Used only by main; list takes its header row count as a parameter.
     */
    private static final int HEAD_ROW_NUM = 5;
    private static final String FILEPATH = "D:\\Develop\\Nwt\\recv\\\u5f20\u4e09\\\u9655\u897f\u7701\u9886\u5bfc\u5e72\u90e8\u914d\u5076\u3001\u5b50\u5973\u53ca\u5176\u914d\u5076\u7ecf\u5546\u529e\u4f01\u4e1a\u60c5\u51b5\u6c47\u603b\u8868\uff0839\u4eba\uff09.xls";


    /**
     * headRow goes to both the listener and the reader, so the merge filter and the later index
     * subtraction use the same offset.
     */
    public List<NormBusinessExcelDataShanXi> list(String path, int headRow) {
        /**
         * 解析的回调处理监听器
         */
        ExcelDataAnalysisEventListener listener = new ExcelDataAnalysisEventListener(headRow);

        EasyExcel.read(path, NormBusinessExcelDataShanXi.class, listener)
                // 保留空行，使表格行号与列表索引一一对应
                .ignoreEmptyRow(false)
                // 标题行数
                .headRowNumber(headRow)
                // 开启合并单元格读取
                .extraRead(CellExtraTypeEnum.MERGE)
                .sheet()
                .doRead();

        List<NormBusinessExcelDataShanXi> dataList = listener.getList();//获取表格内容
        List<CellExtra> cellExtraList = listener.getCellExtraList();//获取合并单元格的记录
        // When the sheet has no kept merges, the rows are returned exactly as read.
        if (cellExtraList != null && cellExtraList.size() > 0) {
            mergeNormBusinessExcelDataShanXi(dataList, cellExtraList, headRow);//合并单元格
        }
        // The listener's own list is returned, after the merge step has updated its rows in place.
        return dataList;
    }


    /**
     * 合并单元格,合并行
     * @param dataList 表内容
     * @param cellExtraList 合并单元格记录
     * @param headRowNum 标题行
     */
    private void mergeNormBusinessExcelDataShanXi(List<NormBusinessExcelDataShanXi> dataList, List<CellExtra> cellExtraList, int headRowNum) {
        //只处理单列内的纵向合并
        cellExtraList.stream()
                .filter(e -> e.getFirstColumnIndex().equals(e.getLastColumnIndex()))
                .forEach(cellExtra -> {
                    // 行索引
                    int firstRowIndex = cellExtra.getFirstRowIndex() - headRowNum;
                    // Example: with headRow 5, a merge over sheet rows 7 to 9 becomes list indices
                    // 2 to 4, and the value at index 2 is copied into indices 2, 3 and 4.
                    int lastRowIndex = cellExtra.getLastRowIndex() - headRowNum;
                    // 列索引
                    int firstColumnIndex = cellExtra.getFirstColumnIndex();
                    // The filter keeps only single-column merges, so the first and last column are
                    // equal and the inner loop runs once per row.
                    int lastColumnIndex = cellExtra.getLastColumnIndex();
                    // 合并单元格的初始值,从第一行，第一列开始
                    Object initValue = getInitValueFromList(firstRowIndex, firstColumnIndex, dataList);
                    //循环行
                    for (int rowIndex = firstRowIndex; rowIndex <= lastRowIndex; rowIndex++){
                        // 循环列
                        for (int columnIndex = firstColumnIndex; columnIndex <= lastColumnIndex; columnIndex++){
                            // The first row is rewritten with its own value as well, which leaves
                            // it unchanged.
                            setInitValueToList(initValue, rowIndex, columnIndex, dataList);
                        }
                    }
                });
    }

    /**
     * 设置合并单元格的值
     * @param filedValue 取到值
     * @param rowIndex 行索引
     * @param columnIndex 列索引
     * @param data 表内容
     */
    private void setInitValueToList(Object filedValue, Integer rowIndex, Integer columnIndex, List<NormBusinessExcelDataShanXi> data){
        // 获取数据
        NormBusinessExcelDataShanXi object = data.get(rowIndex);
        //获取所有的字段信息
        for (Field field : object.getClass().getDeclaredFields()) {
            //开启权限
            field.setAccessible(true);
            //获取当前字段注解
            ExcelProperty annotation = field.getAnnotation(ExcelProperty.class);
            if (annotation != null){
                int index = annotation.index();//根据注解的index 取出字段
                // The column is matched by the annotation's index value, not by field order, so
                // only fields whose @ExcelProperty index equals the merge column receive the
                // value.
                if (index == columnIndex){
                    try {
                        field.set(object, filedValue);
                        // Returning after the first match means at most one field per column is
                        // written; if no field matches, the row is left as it was.
                        return;
                    } catch (IllegalAccessException e){
                        // On IllegalAccessException the error is logged and the loop goes on to
                        // check the remaining fields.
                        log.error("设置合并单元格的值异常：{}", e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * 获取合并单元格的值
     * @param firstRowIndex 行索引
     * @param firstColumnIndex 列索引
     * @param data 表内容
     * @return 单元格的值
     */
    private Object getInitValueFromList(Integer firstRowIndex, Integer firstColumnIndex, List<NormBusinessExcelDataShanXi> data){
        Object filedValue = null;
        NormBusinessExcelDataShanXi object = data.get(firstRowIndex);
        //获取所有字段信息
        for (Field field : object.getClass().getDeclaredFields()) {
            //开启操作权限
            field.setAccessible(true);
            //获取字段的注解
            ExcelProperty annotation = field.getAnnotation(ExcelProperty.class);
            if (annotation != null){
                int index = annotation.index();
                // Reads the value from the same column's field that setInitValueToList later
                // writes, so the copied value has that field's type.
                if (index == firstColumnIndex){
                    try {
                        filedValue = field.get(object);
                        return filedValue;
                    } catch (IllegalAccessException e){
                        log.error("设置合并单元格的初始值异常：{}", e.getMessage());
                    }
                }
            }
        }
        // Null when no annotated field carries this index; that null is then written into each
        // spanned row's matching field, if one exists.
        return filedValue;
    }


    public static void main(String[] args) {
        ExcelRead excelRead = new ExcelRead();
        List<NormBusinessExcelDataShanXi> readList = excelRead.list(FILEPATH, HEAD_ROW_NUM);
        // Drops rows whose getB value is blank, including the empty rows the reader kept to
        // preserve indexing.
        readList = readList.stream().filter(e -> StringUtils.isNotBlank(e.getB())).collect(Collectors.toList());
        System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        for (int i = 0; i < readList.size(); i++){
            // Prints each remaining row's position in the filtered list, not its original sheet
            // row.
            System.out.println(i + " >>>> " + readList.get(i));
        }
    }
}
