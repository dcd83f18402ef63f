package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis implements this interface and binds each method to the statement with the same id, so
 * renaming only one side fails with a binding exception at call time. The int results are affected
 * row counts.
 */
@Mapper
public interface DulyAbroadMapper {
	
    /**
     * 新增
     * @param dulyAbroad dulyAbroad
     * @return int
     */
    int insert(DulyAbroad dulyAbroad);
    
    /**
     * 更新
     * @param dulyAbroad dulyAbroad
     * @return int
     */
    int update(DulyAbroad dulyAbroad);
    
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
     * @return List<DulyAbroad>
     */
    List<DulyAbroad> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyAbroad>
     */
    List<DulyAbroad> getListForDestage(Map<String,Object> paramMap);
	
}
