package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis keys statements by method name within this namespace. An overload of getList or delete
 * with other parameters would therefore share the same statement rather than get its own, so a new
 * query needs a new method name.
 */
@Mapper
public interface DulyFamilyChangeMapper {
	
    /**
     * 新增
     * @param dulyFamilyChange dulyFamilyChange
     * @return int
     */
    int insert(DulyFamilyChange dulyFamilyChange);
    
    /**
     * 更新
     * @param dulyFamilyChange dulyFamilyChange
     * @return int
     */
    int update(DulyFamilyChange dulyFamilyChange);
    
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
     * @return List<DulyFamilyChange>
     */
    List<DulyFamilyChange> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyFamilyChange>
     */
    List<DulyFamilyChange> getListForDestage(Map<String,Object> paramMap);
	
}
