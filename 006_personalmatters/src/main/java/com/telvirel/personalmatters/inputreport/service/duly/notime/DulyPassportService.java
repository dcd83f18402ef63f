/*
 * Contract for two parallel record kinds, DulyPassportNo and DulyPassport. Each kind has a list
 * query, a ForDestage query, a save, a raw insert, a delete keyed by the record id plus its parent
 * basicinfoId, and its own pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;

import java.util.List;
import java.util.Map;

public interface DulyPassportService{
	public List<DulyPassportNo> queryPassportNo(Map<String,Object> param);
	/**
	 * This save returns a ReturnMsg rather than an int, unlike excutePassport, so callers read its
	 * outcome from that object.
	 */
	public ReturnMsg excutePassportNo(DulyPassportNo passportNo);
	public int deletePassportNo(String id, String basicinfoId);
	
	public List<DulyPassport> queryPassport(Map<String,Object> param);
	public int excutePassport(DulyPassport passport);
	public List<DulyPassport> queryPassportForDestage(Map<String,Object> param);
	public List<DulyPassportNo> queryPassportNoForDestage(Map<String,Object> param);
	public int deletePassport(String id, String basicinfoId);
	
	public void deletePreData(Map<String,Object> param);
	public void deleteNoPreData(Map<String,Object> param);
	
	public int insertPassportNo(DulyPassportNo dulyPassportNo);
	public int insertPassport(DulyPassport dulyPassport);
}
