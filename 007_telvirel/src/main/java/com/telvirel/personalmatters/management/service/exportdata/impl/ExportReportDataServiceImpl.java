/*
 * Serves the cadre roster query by passing the caller's parameter map to ExportReportDataMapper
 * and returning its Person list. The method carries the @Translate annotation.
 */
package com.telvirel.personalmatters.management.service.exportdata.impl;

import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.management.domain.exportdata.dto.Person;
import com.telvirel.personalmatters.management.domain.exportdata.mapper.ExportReportDataMapper;
import com.telvirel.personalmatters.management.service.exportdata.ExportReportDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 导出数据
 *
 */
@Service
public class ExportReportDataServiceImpl implements ExportReportDataService {

	@Autowired
	private ExportReportDataMapper exportReportDataMapper;

	/**
	 * 干部花名册信息
	 */
	@Override
	@Translate
	public List<Person> getCadreInfoList(Map<String, Object> map) {
		// No filtering or paging happens here, so the map's keys must match what the mapper query
		// expects.
		return exportReportDataMapper.getCadreInfoList(map);
	}
}
