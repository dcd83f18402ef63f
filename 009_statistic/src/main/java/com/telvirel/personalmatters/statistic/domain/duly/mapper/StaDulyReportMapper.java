/*
 * MyBatis mapper returning a DulyReport count, a list of reports and a unit name, each chosen by a
 * parameter map.
 */
package com.telvirel.personalmatters.statistic.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyReport;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StaDulyReportMapper {
	int getCount(Map<String, Object> parameterMap);

	List<DulyReport> getList(Map<String, Object> parameterMap);

	String getUnitName(Map<String, Object> parameterMap);
}
