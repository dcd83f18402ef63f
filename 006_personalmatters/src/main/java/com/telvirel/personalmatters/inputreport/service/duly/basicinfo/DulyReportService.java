/*
 * Declares a count and a list query over DulyReport, each taking a parameter map, plus a delete by
 * id that returns a boolean.
 */
package com.telvirel.personalmatters.inputreport.service.duly.basicinfo;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyReport;

import java.util.List;
import java.util.Map;

public interface DulyReportService {

	int getCount(Map<String, Object> paramMap);

	List<DulyReport> getList(Map<String, Object> paramMap);

	boolean deleteDulyReport(String dulyReportId);
}
