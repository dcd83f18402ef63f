package com.telvirel.personalmatters.statistic.service.employ;

import com.telvirel.personalmatters.statistic.domain.employ.dto.StaEmployDto;
import com.telvirel.personalmatters.statistic.domain.employ.pojo.StaEmployPojo;

import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: StaEmployService  
 * @Package: com.telvirel.personalmatters.statistic.service.employ  
 * @Description: 兼职情况 Service
 */
public interface StaEmployService {

	/**
	 * 
	 * @Title: insertPojos  
	 * @Description: 批量添加（兼职情况）
	 */
	public int insertPojos(List<StaEmployPojo> pojos);
	
	/**
	 * 
	 * @Title: deletePreData  
	 * @Description: 删除之前导入的兼职信息
	 */
	public int deletePreData(Map<String, Object> param);
	
	/**
	 * 
	 * @Title: getEmployData  
	 * @Description: 查询 
	 */
	public List<StaEmployDto> getEmployData(Map<String, Object> param);

	/**
	 * 
	 * @Title: update  
	 * @Description: 兼职信息修改
	 */
	public int update(StaEmployDto newEmploy);
	
}
