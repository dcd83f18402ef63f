/*
 * Contract for DulyFamilyChange records. It offers map-driven list and ForDestage queries, a save
 * and a raw insert returning int, a delete that needs both the record id and its parent
 * basicinfoId, and a pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;

import java.util.List;
import java.util.Map;

public interface DulyFamilyChangeService{
	public List<DulyFamilyChange> queryFamilyChange(Map<String,Object> paramMap);
	public int excuteFamilyChange(DulyFamilyChange familyChange);
	public int deleteFamilyChange(String id, String basicinfoId);
	
	public List<DulyFamilyChange> queryFamilyChangeForDestage(Map<String,Object> param);
	
	public void deletePreData(Map<String,Object> param);
	
	public int insert(DulyFamilyChange dulyFamilyChange);
}
