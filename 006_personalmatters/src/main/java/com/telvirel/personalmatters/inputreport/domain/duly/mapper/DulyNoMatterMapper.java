package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyNoMatter;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulyNoMatterMapper {
	
    /**
     * 新增
     * @param dulyNoMatter dulyNoMatter
     * @return int
     */
    int insert(DulyNoMatter dulyNoMatter);
    
    /**
     * 更新
     * @param dulyNoMatter dulyNoMatter
     * @return int
     */
    int update(DulyNoMatter dulyNoMatter);
    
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
     * @return List<DulyNoMatter>
     */
    List<DulyNoMatter> getList(Map<String,Object> paramMap);
	
    /**
     * 转下派时用
     * @param paramMap paramMap
     * @return List<DulyNoMatter>
     */
    List<DulyNoMatter> getListForDestage(Map<String,Object> paramMap);
	
}
