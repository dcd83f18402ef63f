package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbProblemPojo;

/**
 * 【摘要】：问题单<br/>
 */
public interface CheckFbProblemService {
	/**
	 * 功能描述：添加<br/><br/>
	 * @param checkFbProblem 实体类<br/>
	 * @return  受影响的记录数
	 */
	public int insert(CheckFbProblemPojo checkFbProblem);
	
	
}
