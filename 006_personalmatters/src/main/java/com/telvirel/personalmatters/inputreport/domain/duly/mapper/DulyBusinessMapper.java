package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBusiness;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * getList and getListForDestage take the same map type but run separate statements, so a filter
 * key added for one has no effect on the other. Neither returns null: no match gives an empty
 * list.
 */
@Mapper
public interface DulyBusinessMapper {
	
    /**
     * 新增
     * @param dulyBusiness dulyBusiness
     * @return int
     */
    int insert(DulyBusiness dulyBusiness);
    
    /**
     * 更新
     * @param dulyBusiness dulyBusiness
     * @return int
     */
    int update(DulyBusiness dulyBusiness);
    
	/**
     * 删除
     * @param paramMap paramMap
     * @return int
     */
    int delete(Map<String,Object> paramMap);
    
    /**
     * 发起转下派任务删除与派出无关事项
     * @param paramMap paramMap
     * @return int
     */
    int deletePreData(Map<String,Object> paramMap);
    
    /**
     * 获取列表
     * @param paramMap paramMap
     * @return List<DulyBusiness>
     */
    List<DulyBusiness> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyBusiness>
     */
    List<DulyBusiness> getListForDestage(Map<String,Object> paramMap);
	
}
