/*
 * Contract for DulySocialAccount records. It offers map-driven list and ForDestage queries, a save
 * and a raw insert returning int, a delete that needs both the record id and its parent
 * basicinfoId, and a pre-data purge.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;

import java.util.List;
import java.util.Map;

public interface DulySocialAccountService{
	public List<DulySocialAccount> querySocialAccount(Map<String,Object> paramMap);
	public int excuteSocialAccount(DulySocialAccount socialAccount);
	public int deleteSocialAccount(String id, String basicinfoId);
	
	public List<DulySocialAccount> querySocialAccountForDestage(Map<String,Object> param);
	public void deletePreData(Map<String,Object> param);
	public int insert(DulySocialAccount dulySocialAccount);
}
