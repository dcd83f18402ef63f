/*
 * Contract for three related record kinds: DulyBusiness, DulyAgencyBusiness and DulyStockBusiness.
 * Each kind has a list query, a ForDestage query, a save and a raw insert returning int, and a
 * delete keyed by the record id plus the parent basicinfoId. Pre-data is purged separately for
 * each kind.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;

import java.util.List;
import java.util.Map;

import org.springframework.transaction.annotation.Transactional;

public interface DulyBusinessService{
	public List<DulyBusiness> queryBusiness(Map<String,Object> paramMap);
	public int excuteBusiness(DulyBusiness business);
	public int deleteBusiness(String id, String basicinfoId);

	public List<DulyBusiness> queryBusinessForDestage(Map<String,Object> param);
	
	/**
	 * Only the stock and agency purges carry Transactional at the interface level. The other
	 * methods leave transaction handling to the implementation.
	 */
	@Transactional
	void deletePreDataForStockBusiness(Map<String,Object> param);
	public List<DulyStockBusiness> queryStockBusinessForDestage(Map<String,Object> param);
	@Transactional
	void deletePreDataForAgencyBusiness(Map<String, Object> param);
	public List<DulyAgencyBusiness> queryAgencyBusinessForDestage(Map<String,Object> param);
	
	/**
	 * This purge has no suffix and is declared without Transactional, unlike the two suffixed
	 * purges above.
	 */
	void deletePreData(Map<String,Object> param);
	
	public List<DulyAgencyBusiness> queryAgencyBusiness(Map<String,Object> paramMap);
	public int excuteAgencyBusiness(DulyAgencyBusiness agencyBusiness);
	public int deleteAgencyBusiness(String id, String basicinfoId);
	
	public List<DulyStockBusiness> queryStockBusiness(Map<String,Object> paramMap);
	public int excuteStockBusiness(DulyStockBusiness stockBusiness);
	public int deleteStockBusiness(String id, String basicinfoId);
	
	public int insertBusiness(DulyBusiness business);
	
	public int insertAgencyBusiness(DulyAgencyBusiness dulyAgencyBusiness);
	
	public int insertStockBusiness(DulyStockBusiness dulyStockBusiness);

}
