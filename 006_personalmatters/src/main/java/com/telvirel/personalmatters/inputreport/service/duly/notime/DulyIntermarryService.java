/*
 * Contract for two parallel record kinds, DulyIntermarryFs and DulyIntermarryHmt. Each kind has a
 * map-driven list query, a ForDestage query, a save and a raw insert returning int, and a delete
 * keyed by the record id plus its parent basicinfoId.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryFs;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryHmt;

import java.util.List;
import java.util.Map;

public interface DulyIntermarryService{
	public List<DulyIntermarryFs> queryIntermarryFs(Map<String,Object> paramMap);
	public int excuteIntermarryFs(DulyIntermarryFs intermarryFs);
	public int deleteIntermarryFs(String id, String basicinfoId);
	
	public List<DulyIntermarryHmt> queryIntermarryHmt(Map<String,Object> paramMap);
	public int excuteIntermarryHmt(DulyIntermarryHmt intermarryHmt);
	public int deleteIntermarryHmt(String id, String basicinfoId);
	
	public List<DulyIntermarryFs> queryIntermarryFsForDestage(Map<String, Object> param);
	public List<DulyIntermarryHmt> queryIntermarryHmtForDestage(Map<String, Object> param);
	
	/**
	 * Pre-data is purged per kind, with Fs and Hmt records handled by separate calls, each taking
	 * a parameter map.
	 */
	public void deleteFsPreData(Map<String,Object> param);
	public void deleteHmtPreData(Map<String,Object> param);
	
	public int insertIntermarryFs(DulyIntermarryFs dulyIntermarryFs);

	public int insertIntermarryHmt(DulyIntermarryHmt dulyIntermarryHmt);
}
