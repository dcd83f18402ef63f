/*
 * Contract for DulyCriminalResult records. It offers list and ForDestage queries, a save and a raw
 * insert that both return int, a delete needing the record id and its parent basicinfoId, and a
 * pre-data purge driven by a map.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminalResult;

import java.util.List;
import java.util.Map;

public interface DulyCriminalResultService{
	public List<DulyCriminalResult> queryCriminalResult(Map<String,Object> paramMap);
	public int excuteCriminalResult(DulyCriminalResult criminalResult);
	public int deleteCriminalResult(String id, String basicinfoId);

	public List<DulyCriminalResult> queryCriminalResultForDestage(Map<String,Object> param);
	void deletePreData(Map<String,Object> param);
	
	public int insert(DulyCriminalResult dulyCriminalResult);
}
