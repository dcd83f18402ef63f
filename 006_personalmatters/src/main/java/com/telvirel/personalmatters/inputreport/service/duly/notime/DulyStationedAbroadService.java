/*
 * Contract for DulyStationedAbroad records. It offers list and ForDestage queries driven by
 * parameter maps, a save and a raw insert returning int, a delete keyed by record id plus parent
 * basicinfoId, and a pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;

import java.util.List;
import java.util.Map;

public interface DulyStationedAbroadService{
	public List<DulyStationedAbroad> queryStationedAbroad(Map<String,Object> paramMap);
	public int excuteStationedAbroad(DulyStationedAbroad stationedAbroad);
	public int deleteStationedAbroad(String id, String basicinfoId);
	
	public List<DulyStationedAbroad> queryStationedAbroadForDestage(Map<String,Object> param);
	public void deletePreData(Map<String,Object> param);
	public int insert(DulyStationedAbroad dulyoStationedAbroad);
}
