package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResulkeyListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResulkeyPojo;

import java.util.List;
import java.util.Map;

/**
 * 名录库筛选结果 Service<br/>
 */
public interface CheckCompareResulkeyService {

	/**
	 * 功能描述：通过一个ID删除<br/>
	 * <br/>
	 * @param id
	 * @return 受影响的记录数
	 */
	public int deleteById(String id);

	/**
	 * 功能描述：更新<br/>
	 * <br/>
	 * @param checkCompareResulkey 实体类
	 * @return 受影响的记录数
	 */
	public int update(CheckCompareResulkeyPojo checkCompareResulkey);

	/**
	 * 功能描述：根据ID获取实体类<br/>
	 * <br/>
	 * @param id
	 * @return 实体类
	 */
	public CheckCompareResulkeyPojo getById(String id);

	/**
	 * 功能描述：获取实体类数量<br/>
	 * <br/>
	 * @param map
	 * @return 检索到的数量
	 */
	public int getCount(Map<String, Object> map);

	/**
	 * 功能描述：获取检索对象列表<br/>
	 * <br/>
	 * @param map
	 * @return 检索到的列表
	 */
	public List<CheckCompareResulkeyListDto> getList(Map<String, Object> map);
	
	/**
	 * 根据检查名单ID获取名录库筛选结果
	 * 
	 * @param checkNameId
	 * @return
	 */
	public CheckCompareResulkeyPojo getByCheckNameId(String checkNameId);
	
	/**
	 * 
	 * <br>
	 * Description: 根据检查名单ID获取随机抽查的筛选结果 <br>
	 * 
	 * @param checkNameId
	 * @return 
	 */
	public CheckCompareResulkeyPojo getRamdomByCheckNameId(String checkNameId);
	
	
	/**
	 * 
	 * <br>
	 * Description: 获取抽查对象中关键字重名的动态信息 
	 * 
	 * @param checkBatchSchemeId
	 * @param year
	 */
	public List<String> getKeyRemarks(String checkBatchSchemeId, String year);
}
