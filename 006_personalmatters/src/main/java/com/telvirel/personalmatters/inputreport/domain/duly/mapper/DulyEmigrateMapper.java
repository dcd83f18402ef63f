package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmigrate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * insert and update take the entity itself, so the statement reads its values through
 * DulyEmploy-style property names on DulyEmigrate. Renaming a property leaves the statement
 * pointing at a name that no longer exists, and the call fails.
 */
@Mapper
public interface DulyEmigrateMapper {
	
    /**
     * 新增
     * @param dulyEmigrate dulyEmigrate
     * @return int
     */
    int insert(DulyEmigrate dulyEmigrate);
    
    /**
     * 更新
     * @param dulyEmigrate dulyEmigrate
     * @return int
     */
    int update(DulyEmigrate dulyEmigrate);
    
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
     * @return List<DulyEmigrate>
     */
    List<DulyEmigrate> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyEmigrate>
     */
    List<DulyEmigrate> getListForDestage(Map<String,Object> paramMap);
	
}
