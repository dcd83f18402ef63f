package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * The statements read the map by key, and the compiler checks no keys. A missing key reaches the
 * SQL as null rather than failing. insert, update, delete and deletePreData return the number of
 * rows affected.
 */
@Mapper
public interface DulyAbroadNoMapper {
	
    /**
     * 新增
     * @param dulyAbroadNo dulyAbroadNo
     * @return int
     */
    int insert(DulyAbroadNo dulyAbroadNo);
    
    /**
     * 更新
     * @param dulyAbroadNo dulyAbroadNo
     * @return int
     */
    int update(DulyAbroadNo dulyAbroadNo);
    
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
     * @return List<DulyAbroadNo>
     */
    List<DulyAbroadNo> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyAbroadNo>
     */
    List<DulyAbroadNo> getListForDestage(Map<String,Object> paramMap);
	
}
