package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordPojo;

import java.util.List;
import java.util.Map;

/**
 * 【摘要】：从业登记关联表<br/>
 */
public interface CheckFbRecordService {
	/**
	 * 功能描述：添加<br/><br/>
	 * @param checkFbRecord 实体类<br/>
	 * @return  受影响的记录数
	 */
	public int insert(CheckFbRecordPojo checkFbRecord);
	
	
	/**
	 * 功能描述：根据basicinfoId、businessId和unitId删除一组记录<br/><br/>
	 * 
	 * @param paramMap
	 * @return
	 */
	public int deleteByParam(Map<String, Object> paramMap);
	
	/**
	 * 功能描述：批量添加<br/><br/>
	 * @param checkFbRecords 实体类列表<br/>
	 * @return  受影响的记录数
	 */
	public int insertBatch(List<CheckFbRecordPojo> checkFbRecords);
	
	/**
	 * 根据人员登记表ID获取信息
	 *
	 * @param paramMap
	 * @return
	 */
	public List<CheckFbRecordPojo> getListByBasicinfoId(Map<String,Object> paramMap);
	
}
