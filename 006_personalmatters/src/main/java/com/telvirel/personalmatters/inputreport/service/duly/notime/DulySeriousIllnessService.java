/*
 * Contract for DulySeriousIllness records. It offers map-driven list and ForDestage queries, a
 * save and a raw insert returning int, a delete that needs both the record id and its parent
 * basicinfoId, and a pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;

import java.util.List;
import java.util.Map;

public interface DulySeriousIllnessService{
	public List<DulySeriousIllness> querySeriousIllness(Map<String,Object> paramMap);
	public int excuteSeriousIllness(DulySeriousIllness seriousIllness);
	public int deleteSeriousIllness(String id, String basicinfoId);
	
	public List<DulySeriousIllness> querySeriousIllnessForDestage(Map<String,Object> param);
	public void deletePreData(Map<String,Object> param);
	public int insert(DulySeriousIllness dulySeriousIllness);
}
