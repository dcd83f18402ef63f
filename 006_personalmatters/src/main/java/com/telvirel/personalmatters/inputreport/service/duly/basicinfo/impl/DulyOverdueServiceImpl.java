/*
 * Reads and saves the single overdue record tied to a basic-info record through DulyOverdueMapper.
 * excuteOverdue works as an upsert: with no id it first looks for an existing row by basicinfoId
 * and updates that row, otherwise it inserts under a new GUID. Both paths stamp audit fields with
 * the current user from AuthUtil. The other methods pass their arguments straight to the mapper.
 */
package com.telvirel.personalmatters.inputreport.service.duly.basicinfo.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyOverdueMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyOverdueService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DulyOverdueServiceImpl implements DulyOverdueService {
	
	@Autowired
	private DulyOverdueMapper dulyOverdueMapper;

	@Override
	public DulyOverdue queryOverdue(Map<String, Object> paramMap) {
		return dulyOverdueMapper.get(paramMap);
	}

	@Override
	public int excuteOverdue(DulyOverdue entity) {
		String id = entity.getId();
		if(StringUtils.isEmpty(id)){
			// A fresh GUID is assigned first and is replaced below when a row already exists for
			// the same basicinfoId, so a second save without an id updates that row instead of
			// adding a duplicate.
			entity.setId(GuidUtil.get());
			entity.setUpdateDate(new Date());
			entity.setUpdateBy(AuthUtil.getUser().getUserId());
			String overdueId = dulyOverdueMapper.getIdByBasicinfoId(entity.getBasicinfoId());
			if(StringUtils.isNotEmpty(overdueId)){
				entity.setId(overdueId);
				return dulyOverdueMapper.update(entity);
			}else {
				entity.setCreateDate(new Date());
				entity.setCreateBy(AuthUtil.getUser().getUserId());
				return dulyOverdueMapper.insert(entity);
			}
		}else{
			// A caller-supplied id skips the lookup and always updates; create fields are left
			// untouched on this path.
			entity.setUpdateDate(new Date());
			entity.setUpdateBy(AuthUtil.getUser().getUserId());
			return dulyOverdueMapper.update(entity);
		}
	}
	
	@Override
	public void updateCheck(String basicinfoId,String isCheck,String checkInfo) {
		dulyOverdueMapper.updateCheck(basicinfoId,isCheck,checkInfo);
	}

	@Override
    public List<DulyOverdue> queryOverdueForDestage(Map<String, Object> param) {
        return dulyOverdueMapper.getListForDestage(param);
    }
	
	/**
	 * The delete runs inside a Spring transaction, so a failing mapper call rolls it back.
	 */
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		dulyOverdueMapper.deletePreData(param);
	}

	@Override
	public int insert(DulyOverdue pojo) {
		return dulyOverdueMapper.insert(pojo);
	}
}
