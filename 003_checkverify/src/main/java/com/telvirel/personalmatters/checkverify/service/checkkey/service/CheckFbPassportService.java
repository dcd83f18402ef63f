package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbPassportPojo;

import java.util.List;
import java.util.Map;

/**
 * 【摘要】：自然人护照信息表<br/>
 */
public interface CheckFbPassportService {
	/**
     * 功能描述：添加<br/><br/>
     * 
     * @param checkFbPassport 实体类
     * @return  受影响的记录数
	 */
	public int insert(CheckFbPassportPojo checkFbPassport);
	
	/**
	 * 功能描述：根据basicinfoId、wordId、businessId和unitId删除一组记录<br/><br/>
	 * 
	 * @param paramMap
	 * @return
	 */
	public int deleteByParam(Map<String, Object> paramMap);
	
	/**
	 * 功能描述：批量添加<br/><br/>
	 * @param checkFbPassports 实体类列表<br/>
	 * @return  受影响的记录数
	 */
	public int insertBatch(List<CheckFbPassportPojo> checkFbPassports);
	
	/**
	 * 根据人员登记表ID获取信息
	 *
	 * @param paramMap
	 * @return
	 */
	public List<CheckFbPassportPojo> getListByBasicinfoId(Map<String,Object> paramMap);
}
