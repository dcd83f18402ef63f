/*
 * Collects every row EasyExcel parses into an in-memory list and keeps a record of merged-cell
 * regions that start at or below the header. A caller reads both lists once the read has finished.
 * Neither list is ever cleared, so each read needs a fresh listener.
 */
package com.telvirel.personalmatters.normative.util;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.enums.CellExtraTypeEnum;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.metadata.CellExtra;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessExcelDataShanXi;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelDataAnalysisEventListener extends AnalysisEventListener<NormBusinessExcelDataShanXi> {

    private static final Logger log = LoggerFactory.getLogger(ExcelDataAnalysisEventListener.class);

    /**
     * 标题行数
     */
    private int headRowNum;

    /**
     * extra keeps only merges whose row index is at least this value.
     */
    public ExcelDataAnalysisEventListener(int headRowNum) {
        this.headRowNum = headRowNum;
    }

    /**
     * invoke appends rows in the order it is called, and nothing removes them afterwards.
     */
    private List<NormBusinessExcelDataShanXi> list = new ArrayList<>();

    /**
     * 储存合并单元格的列表
     */
    private List<CellExtra> cellExtraList = new ArrayList<>();

    /**
     * 读表结构行，每一行都会触发
     * @param excelData 表结构对象
     */
    @Override
    public void invoke(NormBusinessExcelDataShanXi excelData, AnalysisContext analysisContext) {
        // Rows are added without any checks, so rows whose fields are all empty are kept too.
        list.add(excelData);
    }

    /**
     * 合并操作
     */
    @Override
    public void extra(CellExtra extra, AnalysisContext context) {
        CellExtraTypeEnum type = extra.getType();
        switch (type){
            case MERGE:
                // Merges that start inside the header rows are dropped, so subtracting the header
                // row count from a kept merge's first row never gives a negative list index.
                if (extra.getRowIndex() >= headRowNum){
                    cellExtraList.add(extra);
                }
                break;
            case HYPERLINK:
                break;
            case COMMENT:
                break;
            default:
                break;
        }
    }

    /**
     * 读表完后的其他操作
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
    }

    /**
     * Both getters return the lists themselves, not copies.
     */
    public List<NormBusinessExcelDataShanXi> getList() {
        return list;
    }


    public List<CellExtra> getCellExtraList() {
        return cellExtraList;
    }
}
