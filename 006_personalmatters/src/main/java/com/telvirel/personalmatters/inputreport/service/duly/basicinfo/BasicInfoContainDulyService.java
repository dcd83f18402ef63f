/*
 * Declares a single query that turns a parameter map into a list of BasicInfoExport rows.
 */
package com.telvirel.personalmatters.inputreport.service.duly.basicinfo;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;

import java.util.List;
import java.util.Map;

public interface BasicInfoContainDulyService {

	List<BasicInfoExport> getNotRepeatList(Map<String, Object> param);
}
