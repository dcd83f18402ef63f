package com.telvirel.personalmatters.inputreport.service.specialExport;

import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Builds .xls sheets through HSSF, so each sheet holds at most 65536 rows and 256 columns.
 */
public interface SpecialExportService {
    /**
     * 设置导出标题表头公共方法
     * @param hssfWorkbook 工作簿
     * @param _sheet1 工作表
     * @param models 模块
     * @param param 参数
     * @return 行号
     */
    public int setCommonHeaderBySingleCell(HSSFWorkbook hssfWorkbook, HSSFSheet _sheet1, String models ,Map<String,Object> param);
    /**
     * 设置自定义表头
     * @param hssfWorkbook 工作簿
     * @param sheet 工作表
     * @param rowNum 行号
     * @param zdrytitle 内容
     * @param mark 标记
     */
    public void setCustomHeaderBySingleCell(HSSFWorkbook hssfWorkbook, HSSFSheet sheet, int rowNum, JSONArray zdrytitle, String mark) ;
    
    /**
     * 设置单元格数据
     * @param hssfWorkbook 工作簿
     * @param sheet 工作表
     * @param params 参数
     * @param object 数据
     */
    public void setCellBySingleCell(HSSFWorkbook hssfWorkbook, HSSFSheet sheet, Map<String, Object> params, List<?> object) ;
}
