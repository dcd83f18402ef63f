package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryHmt;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * Each method name is the id of its mapped statement. Renaming either side alone still compiles
 * and starts, but calling the method then fails with an invalid bound statement error.
 */
@Mapper
public interface DulyIntermarryHmtMapper {
	
    /**
     * 新增
     * @param dulyIntermarryHmt dulyIntermarryHmt
     * @return int
     */
    int insert(DulyIntermarryHmt dulyIntermarryHmt);
    
    /**
     * 更新
     * @param dulyIntermarryHmt dulyIntermarryHmt
     * @return int
     */
    int update(DulyIntermarryHmt dulyIntermarryHmt);
    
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
     * @return List<DulyIntermarryHmt>
     */
    List<DulyIntermarryHmt> getList(Map<String,Object> paramMap);
    
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyIntermarryHmt>
     */
    List<DulyIntermarryHmt> getListForDestage(Map<String,Object> paramMap);
	
}
