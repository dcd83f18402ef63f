/*
 * Contract for two parallel record kinds, DulyAbroadNo and DulyAbroad. Each kind has a list query,
 * a ForDestage query, a save and a raw insert returning int, and a delete keyed by the record id
 * plus its parent basicinfoId.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;

import java.util.List;
import java.util.Map;

public interface DulyAbroadService{
	public List<DulyAbroadNo> queryAbroadNo(Map<String,Object> paramMap);
	public List<DulyAbroadNo> queryAbroadNoForDestage(Map<String,Object> param);
	public int excuteAbroadNo(DulyAbroadNo abroadNo);
	public int deleteAbroadNo(String id, String basicinfoId);
	
	public List<DulyAbroad> queryAbroad(Map<String,Object> paramMap);
	public List<DulyAbroad> queryAbroadForDestage(Map<String,Object> param);
	public int excuteAbroad(DulyAbroad abroad);
	public int deleteAbroad(String id, String basicinfoId);
	
	

	/**
	 * Each record kind has its own pre-data purge, and each purge takes a free-form parameter map.
	 */
	public void deletePreData(Map<String,Object> param);
	public void deleteNoPreData(Map<String,Object> param);

	
	public int insertAbroadNo(DulyAbroadNo dulyAbroadNo);

	public int insertAbroad(DulyAbroad dulyAbroad);
}
