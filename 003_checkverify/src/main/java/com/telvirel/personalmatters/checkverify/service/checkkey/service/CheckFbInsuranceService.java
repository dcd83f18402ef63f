package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbInsurancePojo;

import java.util.List;
import java.util.Map;

/**
 * 【摘要】：投保信息关联表<br/>
 */
public interface CheckFbInsuranceService {
	/**
	 * 功能描述：添加<br/><br/>
	 * @param checkFbInsurance 实体类<br/>
	 * @return  受影响的记录数
	 */
	public int insert(CheckFbInsurancePojo checkFbInsurance);

	/**
	 * 功能描述：通过一个ID删除<br/><br/>
	 * @param ids
	 * @return  受影响的记录数
	 */
	public int deleteById(String ids);
	
	/**
	 * 功能描述：根据batchId、businessId和unitId删除一组记录<br/><br/>
	 * 
	 * @param paramMap
	 * @return
	 */
	public int deleteByParam(Map<String, Object> paramMap);
	
	/**
	 * 功能描述：批量添加<br/><br/>
	 * @param checkFbInsurances 实体类列表<br/>
	 * @return  受影响的记录数
	 */
	public int insertBatch(List<CheckFbInsurancePojo> checkFbInsurances);
}
