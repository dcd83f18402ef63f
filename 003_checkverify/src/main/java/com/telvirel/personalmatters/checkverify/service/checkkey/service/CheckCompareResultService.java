package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;

import java.util.List;
import java.util.Map;

/**
 * This service has no insert or plain update. Results change only through updateCompareResult,
 * updateCompareResultKeyBatch (which takes a list of maps) and updateTotalResult, which returns no
 * count. The implementation fixes the map keys.
 */
public interface CheckCompareResultService {

	/**
	 * 功能描述：通过一个ID删除<br/>
	 * <br/>
	 * 
	 * @param id
	 * @return 受影响的记录数
	 */
	public int deleteById(String id);

	/**
	 * 功能描述：根据ID获取实体类<br/>
	 * <br/>
	 * 
	 * @param id
	 * @return 实体类
	 */
	public CheckCompareResultPojo getById(String id);

	/**
	 * 功能描述：获取实体类数量<br/>
	 * <br/>
	 * 
	 * @param map
	 * @return 检索到的数量
	 */
	public int getCount(Map<String, Object> map);

	/**
	 * 功能描述：获取检索对象列表<br/>
	 * <br/>
	 * 
	 * @param map
	 * @return 检索到的列表
	 */
	public List<CheckCompareResultListDto> getList(Map<String, Object> map);
	
	/**
	 * 
	 * <br/>
	 * Description: 核查检查名单比对结果
	 * 
	 * @param map
	 */
	public int updateCompareResult(Map<String, Object> map);
	
	/**
	 * 批量更新名录库筛选结果
	 * 
	 * @param mapList
	 * @return
	 */
	public int updateCompareResultKeyBatch(List<Map<String, Object>> mapList);
	
	
	/**
	 * 
	 * <br>
	 * Description: 核查总部筛选结果的状态
	 *
	 * @param paramMap
	 */
	public void updateTotalResult(Map<String, Object> paramMap);
}
