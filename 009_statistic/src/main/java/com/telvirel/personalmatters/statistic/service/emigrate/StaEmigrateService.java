package com.telvirel.personalmatters.statistic.service.emigrate;

import com.telvirel.personalmatters.statistic.domain.emigrate.dto.StaEmigrateDto;
import com.telvirel.personalmatters.statistic.domain.emigrate.pojo.StaEmigratePojo;

import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: StaEmigrateService  
 * @Package: com.telvirel.personalmatters.statistic.service.emigrate  
 * @Description: 护照、港澳通行证 Service
 */
public interface StaEmigrateService {

	/**
	 * 
	 * @Title: insertPojos  
	 * @Description: 批量添加（护照、港澳通行证数据）
	 */
	public int insertPojos(List<StaEmigratePojo> pojos);
	
	/**
	 * 
	 * @Title: deletePreData  
	 * @Description: 删除之前导入的护照、港澳通行证
	 */
	public int deletePreData(Map<String, Object> param);
	
	/**
	 * 
	 * @Title: getEmigrateData  
	 * @Description: 查询 
	 */
	public List<StaEmigrateDto> getEmigrateData(Map<String, Object> param);
	
	/**
	 * 
	 * @Title: update  
	 * @Description: 护照、港澳通行证信息修改
	 */
	public int update(StaEmigrateDto newEmigrate);
	
	/**
	 * 
	 * @Title: delete  
	 * @Description: 护照、港澳通行证信息删除
	 */
	public int delete(Map<String, Object> param);

	/**
	 * 护照 新增
	 * @param staEmigrateDto
	 * @return
	 */
	public int insert(StaEmigrateDto staEmigrateDto);
}
