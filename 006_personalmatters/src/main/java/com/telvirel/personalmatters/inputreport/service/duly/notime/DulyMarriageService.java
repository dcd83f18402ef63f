/*
 * Contract for DulyMarriage records. Here the plain query returns a single object rather than a
 * list, while the ForDestage query still returns a list; there are also an int save, a raw insert,
 * a delete and a pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;

import java.util.List;
import java.util.Map;

public interface DulyMarriageService{
	public DulyMarriage queryMarriage(Map<String,Object> param);
	public int excuteMarriage(DulyMarriage marriage);
	public int deleteMarriage(String id, String basicinfoId);
	
	public List<DulyMarriage> queryMarriageForDestage(Map<String,Object> param);

	public void deletePreData(Map<String,Object> param);

	public int insert(DulyMarriage dulyMarriage);
}
