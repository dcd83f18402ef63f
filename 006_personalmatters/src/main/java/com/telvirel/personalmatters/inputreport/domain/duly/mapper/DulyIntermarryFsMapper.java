package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryFs;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * insert and update take a DulyIntermarryFs, and the statements read its values by property name.
 * Renaming a property of that class without editing the statement makes the call fail with a
 * reflection error about a missing getter.
 */
@Mapper
public interface DulyIntermarryFsMapper {
	
    /**
     * 新增
     * @param dulyIntermarryFs dulyIntermarryFs
     * @return int
     */
    int insert(DulyIntermarryFs dulyIntermarryFs);
    
    /**
     * 更新
     * @param dulyIntermarryFs dulyIntermarryFs
     * @return int
     */
    int update(DulyIntermarryFs dulyIntermarryFs);
    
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
     * @return List<DulyIntermarryFs>
     */
    List<DulyIntermarryFs> getList(Map<String,Object> paramMap);
    
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyIntermarryFs>
     */
    List<DulyIntermarryFs> getListForDestage(Map<String,Object> paramMap);
	
}
