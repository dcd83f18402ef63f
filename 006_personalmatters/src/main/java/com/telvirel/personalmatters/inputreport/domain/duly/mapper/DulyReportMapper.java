/*
 * Counts and lists DulyReport records through MyBatis; both methods take one parameter map, so the
 * same filters can drive each.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyReport;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulyReportMapper{
	
	int getCount(Map<String, Object> params);

	List<DulyReport> getList(Map<String, Object> params);

}
