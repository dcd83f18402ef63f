/*
 * Contract for DulyEmploy records. It offers list and ForDestage queries, a save and a raw insert
 * returning int, a delete taking record id and parent basicinfoId, and a pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmploy;

import java.util.List;
import java.util.Map;

public interface DulyEmployService{
	public List<DulyEmploy> queryEmploy(Map<String,Object> paramMap);
	public int excuteEmploy(DulyEmploy employ);
	public List<DulyEmploy> queryEmployForDestage(Map<String,Object> param);
	public int deleteEmploy(String id, String basicinfoId);
	
	public void deletePreData(Map<String,Object> param);
	
	public int insert(DulyEmploy dulyEmploy);
}
