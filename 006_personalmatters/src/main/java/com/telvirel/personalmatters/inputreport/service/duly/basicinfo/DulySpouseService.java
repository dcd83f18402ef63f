/*
 * Declares operations on DulySpouse records: list queries by parameter map, insert, delete by id
 * with basicinfo id and selected items, and a check step.
 */
package com.telvirel.personalmatters.inputreport.service.duly.basicinfo;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;

import java.util.List;
import java.util.Map;

public interface DulySpouseService {

	List<DulySpouse> querySpouse(Map<String, Object> param);

	void deletePreData(Map<String, Object> params);
	
	/**
	 * Returns the framework's ReturnMsg, while insert returns an int.
	 */
	ReturnMsg excuteSpouse(DulySpouse dulySpouse);
	
	List<DulySpouse> querySpouseForDestage(Map<String, Object> params);

	List<DulySpouse> getList(Map<String, Object> params);

	/**
	 * Returns a list of strings for one spouse record.
	 */
	List<String> spouseCheck(DulySpouse dulySpouse);

	int deleteSpouse(String id, String basicinfoId, String selectItems);

	int insert(DulySpouse dulySpouse);
}
