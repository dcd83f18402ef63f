/*
 * Service for b1 media contact records. Reads go straight to DulyMediaInterviewMapper, while save
 * and delete also keep the parent basic-info record's selected items in step through
 * DulyBasicInfoServiceImpl. A save picks insert or update by whether the record already has an id,
 * and stamps the audit fields with the current user's id from AuthUtil.
 */
package com.telvirel.personalmatters.inputreport.service.duly.firsttime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyMediaInterviewMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMediaInterview;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.impl.DulyBasicInfoServiceImpl;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyMediaInterviewService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DulyMediaInterviewServiceImpl implements DulyMediaInterviewService{
	@Autowired
	private DulyMediaInterviewMapper dulyMediaInterviewMapper;
	@Autowired
	private DulyBasicInfoServiceImpl dulyBasicInfoService;

	/**
	 * 查询b1媒体接触资料
	 */
	@Override
	public List<DulyMediaInterview> queryMediaInterview(Map<String, Object> paramMap) {
		return dulyMediaInterviewMapper.getList(paramMap);
	}

	/**
	 * b1媒体接触资料增加or修改
	 */
	@SuppressWarnings("unused")
	@Transactional
	@Override
	public int excuteMediaInterview(DulyMediaInterview dulyMediaInterview) {
		int insert;
		// A null or empty id means a new record. An id made only of whitespace is not empty, so it
		// falls to the update branch.
		if(StringUtils.isEmpty(dulyMediaInterview.getId())){
			dulyMediaInterview.setId(GuidUtil.get());//设置唯一主键id
			dulyMediaInterview.setCreateBy(AuthUtil.getUser().getUserId());
			dulyMediaInterview.setCreateDate(new Date());
			insert = dulyMediaInterviewMapper.insert(dulyMediaInterview);
			// Only a new record registers section b1 on its parent, and this runs in the same
			// transaction as the insert. A runtime failure here therefore also rolls the insert
			// back.
			dulyBasicInfoService.updateSelectItems("b1", dulyMediaInterview.getBasicinfoId());
		}else{
			dulyMediaInterview.setUpdateBy(AuthUtil.getUser().getUserId());
			dulyMediaInterview.setUpdateDate(new Date());
			insert = dulyMediaInterviewMapper.update(dulyMediaInterview);
		}
		return insert;
	}

	/**
	 * b1媒体接触资料删除
	 */
	@SuppressWarnings("unused")
	@Override
	@Transactional
	public int deleteMediaInterview(String id, String basicinfoId) {
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("id", id);
		int delete = dulyMediaInterviewMapper.delete(paramMap);
		// This runs whatever the mapper's delete result is, so the parent's b1 item is removed
		// even when that result is zero.
		dulyBasicInfoService.removeSelectItems("b1", basicinfoId);
		return delete;
	}

	/**
	 * b1媒体接触资料id查询
	 */
	@Override
	public DulyMediaInterview queryById(String id) {
		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("id", id);
        List<DulyMediaInterview> list = dulyMediaInterviewMapper.getList(paramMap);
        // No match gives null rather than an exception. If several rows match, only the first is
        // returned.
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
		return list.get(0);
    }
	@Override
	public List<DulyMediaInterview> queryMediaInterviewForDestage(Map<String, Object> param) {
		return dulyMediaInterviewMapper.getListForDestage(param);
	}
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param){
		dulyMediaInterviewMapper.deletePreData(param);
	}
	@Override
	public int insert(DulyMediaInterview pojo) {
		// The object is written exactly as given, with no id generation, audit stamping or parent
		// bookkeeping, so the caller must fill those fields first.
		return dulyMediaInterviewMapper.insert(pojo);
	}
}
