/*
 * Read-only contract that returns CheckBodyStatusPojo records filtered by a criteria map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo.CheckBodyStatusPojo;

import java.util.List;
import java.util.Map;

/**
 * The implementation the container injects decides how the map's keys are read.
 */
public interface CheckBodyStatusService {
	 
    /**
     * 功能描述：获取所有检索条件的列表<br/><br/>
     * 
     * @param map
     * @return  检索到的列表
	 */ 
    public List<CheckBodyStatusPojo> list(Map<String,Object> map);
}
