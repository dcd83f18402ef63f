package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFirstMatter;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulyFirstMatterMapper {
	
    /**
     * 新增
     * @param dulyFirstMatter dulyFirstMatter
     * @return int
     */
    int insert(DulyFirstMatter dulyFirstMatter);
    
    /**
     * 更新
     * @param dulyFirstMatter dulyFirstMatter
     * @return int
     */
    int update(DulyFirstMatter dulyFirstMatter);
    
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
     * @return List<DulyFirstMatter>
     */
    List<DulyFirstMatter> getList(Map<String,Object> paramMap);
    
    /**
     * 转下派时用
     * @param paramMap paramMap
     * @return List<DulyFirstMatter>
     */
    List<DulyFirstMatter> getListForDestage(Map<String,Object> paramMap);
	
}
