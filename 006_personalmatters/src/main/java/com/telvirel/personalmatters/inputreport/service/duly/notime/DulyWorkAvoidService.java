/*
 * Contract for DulyWorkAvoid records. It offers list and ForDestage queries, a save and a raw
 * insert returning int, a delete that takes record id and parent basicinfoId, and a map-driven
 * pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;

import java.util.List;
import java.util.Map;

public interface DulyWorkAvoidService{
	public List<DulyWorkAvoid> queryWorkAvoid(Map<String,Object> paramMap);
	public int excuteWorkAvoid(DulyWorkAvoid workAvoid);
	public int deleteWorkAvoid(String id, String basicinfoId);
	
	public List<DulyWorkAvoid> queryWorkAvoidForDestage(Map<String,Object> param);

	public void deletePreData(Map<String,Object> param);

	public int insert(DulyWorkAvoid dulyWorkAvoid);
}
