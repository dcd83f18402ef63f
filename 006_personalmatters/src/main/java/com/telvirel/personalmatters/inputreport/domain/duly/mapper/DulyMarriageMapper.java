package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * Unlike the other matter mappers, this one has get instead of getList. get returns null when no
 * row matches and throws TooManyResultsException when more than one does. getMrgPstCount returns
 * primitive int, so its statement must yield a number and never null. updateSpouse returns void,
 * so callers get no row count from it.
 */
@Mapper
public interface DulyMarriageMapper {
	
    /**
     * 新增
     * @param dulyMarriage dulyMarriage
     * @return int
     */
    int insert(DulyMarriage dulyMarriage);
    
    /**
     * 更新
     * @param dulyMarriage dulyMarriage
     * @return int
     */
    int update(DulyMarriage dulyMarriage);
    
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
     * 获取单例
     * @param paramMap paramMap
     * @return DulyMarriage
     */
    DulyMarriage get(Map<String,Object> paramMap);
    
    /**
     * 获取重复的结婚事项数量
     * @param paramMap paramMap
     * @return int
     */
    int getMrgPstCount(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyMarriage>
     */
    List<DulyMarriage> getListForDestage(Map<String,Object> paramMap);
    
    /**
     * 更新夫妻事项的配偶信息
     * @param paramMap paramMap
     */
    void updateSpouse(Map<String, Object> paramMap);
	
}
