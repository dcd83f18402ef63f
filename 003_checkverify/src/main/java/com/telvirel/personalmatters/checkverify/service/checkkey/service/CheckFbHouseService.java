package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;

import java.util.List;

/**
 * 【摘要】：房产关联表<br/>
 */
public interface CheckFbHouseService {

	/**
	 * 功能描述：添加<br/><br/>
	 * @param checkFbHouse 实体类<br/>
	 * @return  受影响的记录数
	 */
	public int insert(CheckFbHousePojo checkFbHouse);

	/**
	 * 功能描述：通过一个ID删除<br/><br/>
	 * @param ids
	 * @return  受影响的记录数
	 */
	public int deleteById(String ids);
	
	/**
	 * 功能描述：批量添加<br/><br/>
	 * @param checkFbHouses 实体类列表<br/>
	 * @return  受影响的记录数
	 */
	public int insertBatch(List<CheckFbHousePojo> checkFbHouses);
}
