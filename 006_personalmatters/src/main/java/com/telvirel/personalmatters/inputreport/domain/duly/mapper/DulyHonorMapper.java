package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyHonor;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * update returns the number of rows changed. A return of zero means nothing matched, and nothing
 * here turns that into an exception, so only a caller that checks the count notices it.
 */
@Mapper
public interface DulyHonorMapper {
	
    /**
     * 新增
     * @param dulyHonor dulyHonor
     * @return int
     */
    int insert(DulyHonor dulyHonor);
    
    /**
     * 更新
     * @param dulyHonor dulyHonor
     * @return int
     */
    int update(DulyHonor dulyHonor);
    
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
     * @return List<DulyHonor>
     */
    List<DulyHonor> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyHonor>
     */
    List<DulyHonor> getListForDestage(Map<String,Object> paramMap);
	
}
