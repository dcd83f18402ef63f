/*
 * Contract for DulyEmigrate records. It offers list and ForDestage queries, a save and a raw
 * insert returning int, a delete taking record id and parent basicinfoId, and a pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmigrate;

import java.util.List;
import java.util.Map;

public interface DulyEmigrateService{
	public List<DulyEmigrate> queryEmigrate(Map<String,Object> paramMap);
	public int excuteEmigrate(DulyEmigrate emigrate);
	public int deleteEmigrate(String id, String basicinfoId);
	
	public List<DulyEmigrate> queryEmigrateForDestage(Map<String,Object> param);
	
	public void deletePreData(Map<String,Object> param);
	
	public int insert(DulyEmigrate dulyEmigrate);
}
