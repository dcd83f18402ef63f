package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSignPojo;

import java.util.List;

/**
 * 【摘要】：签名<br/>
 */
public interface CheckFbSignService {

	/**
	 * 功能描述：添加<br/><br/>
	 * @param checkFbSign 实体类<br/>
	 * @return  受影响的记录数
	 */
	public int insert(CheckFbSignPojo checkFbSign);
	
	/**
	 * 功能描述：批量添加<br/><br/>
	 * @param checkFbSigns 实体类列表<br/>
	 * @return  受影响的记录数
	 */
	public int insertBatch(List<CheckFbSignPojo> checkFbSigns);
}
