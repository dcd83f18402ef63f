package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;

import java.util.List;
import java.util.Map;

/**
 * Shareholder link records. deleteByParam removes a whole group matched by the map, per its doc by
 * wordId, businessId and unitId, rather than a single row.
 */
public interface CheckFbShareholderService {
	/**
	 * 功能描述：添加<br/><br/>
	 * @param checkFbShareholder 实体类<br/>
	 * @return  受影响的记录数
	 */
	public int insert(CheckFbShareholderPojo checkFbShareholder);
	
	
	/**
	 * 功能描述：根据wordId、businessId和unitId删除一组记录<br/><br/>
	 * 
	 * @param paramMap
	 * @return
	 */
	public int deleteByParam(Map<String, Object> paramMap);
	
	/**
	 * 功能描述：批量添加<br/><br/>
	 * @param checkFbShareholders 实体类列表<br/>
	 * @return  受影响的记录数
	 */
	public int insertBatch(List<CheckFbShareholderPojo> checkFbShareholders);
	
}
