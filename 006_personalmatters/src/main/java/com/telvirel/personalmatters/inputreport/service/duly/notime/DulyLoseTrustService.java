/*
 * Contract for DulyLoseTrust records. It offers list and ForDestage queries, a save and a raw
 * insert returning int, a delete keyed by record id and parent basicinfoId, and a pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyLoseTrust;

import java.util.List;
import java.util.Map;

public interface DulyLoseTrustService{
	public List<DulyLoseTrust> queryLoseTrust(Map<String,Object> paramMap);
	public int excuteLoseTrust(DulyLoseTrust loseTrust);
	public int deleteLoseTrust(String id, String basicinfoId);
	
	public List<DulyLoseTrust> queryLoseTrustForDestage(Map<String,Object> param);
	public void deletePreData(Map<String,Object> param);
	public int insert(DulyLoseTrust dulyLoseTrust);
}
