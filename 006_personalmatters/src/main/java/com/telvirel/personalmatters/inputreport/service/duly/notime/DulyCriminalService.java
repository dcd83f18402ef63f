/*
 * Contract for DulyCriminal records. It offers list and ForDestage queries, a save and a raw
 * insert returning int, a delete keyed by record id and parent basicinfoId, and a pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminal;

import java.util.List;
import java.util.Map;

public interface DulyCriminalService{
	public List<DulyCriminal> queryCriminal(Map<String,Object> paramMap);
	public int excuteCriminal(DulyCriminal criminal);
	public int deleteCriminal(String id, String basicinfoId);
	
	public List<DulyCriminal> queryCriminalForDestage(Map<String,Object> param);
	public void deletePreData(Map<String,Object> param);
	
	public int insert(DulyCriminal dulyCriminal);
}
