package com.telvirel.personalmatters.inputreport.service.verify;

import java.util.Map;

/**
 * Contract for reading a diagnostic report and importing Excel data, both keyed by table name.
 */
public interface AnnuadataReportService {

	/**
	 * 获取诊断报告
	 * @param basicinfoId 基本信息id
	 * @param tableName 表名
	 * @throws IllegalAccessException
	 */
	Map<String, Object> getDiagnosticReport(String basicinfoId, String tableName) throws IllegalAccessException;

	/**
	 * 导入数据
	 * @param excelPath
	 * @param tableName
	 */
	void dataTurnIn(String excelPath, String tableName, String yearReportBasicInfoId);
}
