/*
 * Declares operations on DulyOverdue records: lookup by parameter map, insert, an int-returning
 * execute, a check update addressed by id, table and column, and deletion by parameter map.
 */
package com.telvirel.personalmatters.inputreport.service.duly.basicinfo;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;

import java.util.List;
import java.util.Map;

public interface DulyOverdueService {

	DulyOverdue queryOverdue(Map<String, Object> param);
	
	int excuteOverdue(DulyOverdue dulyOverdue);
	
	void updateCheck(String id, String table, String column);

	void deletePreData(Map<String, Object> params);

	List<DulyOverdue> queryOverdueForDestage(Map<String, Object> params);

	int insert(DulyOverdue dulyOverdue);
}
