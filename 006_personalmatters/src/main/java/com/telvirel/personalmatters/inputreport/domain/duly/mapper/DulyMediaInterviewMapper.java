package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMediaInterview;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * insert returns the number of rows inserted, not a generated id. Any key the statement generates
 * would be written back onto the passed DulyMediaInterview instead, and the caller reads it from
 * there.
 */
@Mapper
public interface DulyMediaInterviewMapper {
	
    /**
     * 新增
     * @param dulyMediaInterview dulyMediaInterview
     * @return int
     */
    int insert(DulyMediaInterview dulyMediaInterview);
    
    /**
     * 更新
     * @param dulyMediaInterview dulyMediaInterview
     * @return int
     */
    int update(DulyMediaInterview dulyMediaInterview);
    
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
     * @return List<DulyMediaInterview>
     */
    List<DulyMediaInterview> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyMediaInterview>
     */
    List<DulyMediaInterview> getListForDestage(Map<String,Object> paramMap);
	
}
