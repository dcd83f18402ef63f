package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmploy;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulyEmployMapper {
	
    /**
     * 新增
     * @param dulyEmploy dulyEmploy
     * @return int
     */
    int insert(DulyEmploy dulyEmploy);
    
    /**
     * 更新
     * @param dulyEmploy dulyEmploy
     * @return int
     */
    int update(DulyEmploy dulyEmploy);
    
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
     * @return List<DulyEmploy>
     */
    List<DulyEmploy> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyEmploy>
     */
    List<DulyEmploy> getListForDestage(Map<String,Object> paramMap);
	
}
