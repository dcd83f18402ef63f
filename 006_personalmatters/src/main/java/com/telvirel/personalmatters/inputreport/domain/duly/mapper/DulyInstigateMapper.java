package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * A map that lacks a key the statement needs is not rejected; the key reads as null. An equality
 * filter on that key then matches no rows in SQL, so a delete removes nothing and a list comes
 * back empty.
 */
@Mapper
public interface DulyInstigateMapper {
	
    /**
     * 新增
     * @param dulyInstigate dulyInstigate
     * @return int
     */
    int insert(DulyInstigate dulyInstigate);
    
    /**
     * 更新
     * @param dulyInstigate dulyInstigate
     * @return int
     */
    int update(DulyInstigate dulyInstigate);
    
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
     * @return List<DulyInstigate>
     */
    List<DulyInstigate> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyInstigate>
     */
    List<DulyInstigate> getListForDestage(Map<String,Object> paramMap);
	
}
