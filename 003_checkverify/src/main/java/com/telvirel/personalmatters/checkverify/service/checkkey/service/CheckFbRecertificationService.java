package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecertificationPojo;

import java.util.List;

/**
 * 【摘要】：继续教育信息关联表<br/>
 */
public interface CheckFbRecertificationService {
	/**
	 * 功能描述：添加<br/><br/>
	 * @param checkFbRecertification 实体类<br/>
	 * @return  受影响的记录数
	 */
	public int insert(CheckFbRecertificationPojo checkFbRecertification);
	
	/**
	 * 功能描述：批量添加<br/><br/>
	 * @param checkFbRecertifications 实体类列表<br/>
	 * @return  受影响的记录数
	 */
	public int insertBatch(List<CheckFbRecertificationPojo> checkFbRecertifications);
	
}
