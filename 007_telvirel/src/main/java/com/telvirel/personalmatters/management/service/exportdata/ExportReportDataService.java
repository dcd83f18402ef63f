package com.telvirel.personalmatters.management.service.exportdata;

import com.telvirel.personalmatters.management.domain.exportdata.dto.Person;

import java.util.List;
import java.util.Map;

/**
 * 导出数据
 *
 */
public interface ExportReportDataService {

	/**
	 * 干部花名册信息
	 * @param map
	 * @return
	 */
	List<Person> getCadreInfoList(Map<String, Object> map);
}
