/*
 * Manages passport and Hong Kong/Macau pass records for statistics, handing every operation to one
 * mapper. Batch import skips the mapper when there is nothing to insert. A single insert stamps a
 * new id, the creation time and the logged-in user before it saves.
 */
package com.telvirel.personalmatters.statistic.service.emigrate.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.statistic.domain.emigrate.dto.StaEmigrateDto;
import com.telvirel.personalmatters.statistic.domain.emigrate.mapper.StaEmigrateMapper;
import com.telvirel.personalmatters.statistic.domain.emigrate.pojo.StaEmigratePojo;
import com.telvirel.personalmatters.statistic.service.emigrate.StaEmigrateService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 护照、港澳通行证 业务类
 */
@Service
public class StaEmigrateServiceImpl implements StaEmigrateService {
	
	@Autowired
	private StaEmigrateMapper staEmigrateMapper;
	
	/**
	 * 
	 * @Title: insertPojos  
	 * @Description: 批量添加（护照、港澳通行证数据） 
	 */
	@Override
	public int insertPojos(List<StaEmigratePojo> pojos){
    	// The result stays 0 when the list is null or empty, and the mapper is not called in that
    	// case.
    	int t_rtn = 0;
    	if(CollectionUtils.isNotEmpty(pojos)) {
    		t_rtn = staEmigrateMapper.insertPojos(pojos);
    	}

		return t_rtn;
	}

	/**
	 * 
	 * @Title: deletePreData  
	 * @Description: 删除之前导入的护照、港澳通行证 
	 */
	@Override
	public int deletePreData(Map<String, Object> param) {
		
		return staEmigrateMapper.deletePreData(param);
	}

	/**
	 * 
	 * @Title: getEmigrateData  
	 * @Description: 查询 
	 */
	@Override
	public List<StaEmigrateDto> getEmigrateData(Map<String, Object> param) {
		
		return staEmigrateMapper.getEmigrateData(param);
	}

	/**
	 * 
	 * @Title: update  
	 * @Description: 护照、港澳通行证信息修改
	 */
	@Override
	public int update(StaEmigrateDto newEmigrate) {
		
		return staEmigrateMapper.update(newEmigrate);
	}

	/**
	 * 
	 * @Title: delete  
	 * @Description: 护照、港澳通行证信息删除
	 */
	@Override
	public int delete(Map<String, Object> param) {
		
		return staEmigrateMapper.delete(param);
	}

	/**
	 * 护照 新增
	 * @param staEmigrateDto
	 * @return
	 */
	@Override
	public int insert(StaEmigrateDto staEmigrateDto) {
		// 获取登陆用户
		LoginUser user = AuthUtil.getUser();
		// Any id the caller already set is replaced with a fresh one from GuidUtil.
		staEmigrateDto.setId(GuidUtil.get());
		staEmigrateDto.setCreateDate(new Date());
		// A logged-in user is required, because user.getUserId() throws NullPointerException if
		// AuthUtil.getUser() returned null.
		staEmigrateDto.setCreateBy(user.getUserId());

		// Returns whatever count the mapper reports for the insert.
		return staEmigrateMapper.insert(staEmigrateDto);
	}
}
