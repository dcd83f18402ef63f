package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyLoseTrust;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * delete and deletePreData report the number of rows removed. Zero is a normal result when nothing
 * matched, not an exception, so code that needs a removal to have happened has to compare the
 * count itself.
 */
@Mapper
public interface DulyLoseTrustMapper {
	
    /**
     * 新增
     * @param dulyLoseTrust dulyLoseTrust
     * @return int
     */
    int insert(DulyLoseTrust dulyLoseTrust);
    
    /**
     * 更新
     * @param dulyLoseTrust dulyLoseTrust
     * @return int
     */
    int update(DulyLoseTrust dulyLoseTrust);
    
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
     * @return List<DulyLoseTrust>
     */
    List<DulyLoseTrust> getList(Map<String,Object> paramMap);
	
    /**
     * 获取转下派列表
     * @param paramMap paramMap
     * @return List<DulyLoseTrust>
     */
    List<DulyLoseTrust> getListForDestage(Map<String,Object> paramMap);
	
}
