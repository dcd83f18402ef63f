package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbManagePojo;

import java.util.List;
import java.util.Map;

/**
 * 【摘要】：管理人员关联表<br/>
 */
public interface CheckFbManageService {
	/**
	 * 功能描述：添加<br/><br/>
	 * @param checkFbManage 实体类<br/>
	 * @return  受影响的记录数
	 */
	public int insert(CheckFbManagePojo checkFbManage);

	/**
	 * 功能描述：根据wordId、businessId和unitId删除一组记录<br/><br/>
	 * 
	 * @param paramMap
	 * @return
	 */
	public int deleteByParam(Map<String, Object> paramMap);
	
	/**
	 * 功能描述：批量添加<br/><br/>
	 * @param checkFbManages 实体类列表<br/>
	 * @return  受影响的记录数
	 */
	public int insertBatch(List<CheckFbManagePojo> checkFbManages);
}
