package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * When MyBatis runs with the BATCH executor, these int results are a fixed placeholder rather than
 * row counts. Any logic that compares them to zero therefore depends on the executor setting.
 */
@Mapper
public interface DulyPassportMapper {
	
    /**
     * 新增
     * @param dulyPassport dulyPassport
     * @return int
     */
    int insert(DulyPassport dulyPassport);
    
    /**
     * 更新
     * @param dulyPassport dulyPassport
     * @return int
     */
    int update(DulyPassport dulyPassport);
    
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
     * @return List<DulyPassport>
     */
    List<DulyPassport> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyPassport>
     */
    List<DulyPassport> getListForDestage(Map<String,Object> paramMap);
	
}
