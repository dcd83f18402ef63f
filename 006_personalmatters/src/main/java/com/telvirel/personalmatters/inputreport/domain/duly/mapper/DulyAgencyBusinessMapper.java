package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAgencyBusiness;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * This has the same method set as the other matter mappers, in a different order. MyBatis binds by
 * method name, so declaration order has no effect. An int of zero from update or delete means no
 * row matched the parameters.
 */
@Mapper
public interface DulyAgencyBusinessMapper {
	
    /**
     * 新增
     * @param dulyAgencyBusiness dulyAgencyBusiness
     * @return int
     */
    int insert(DulyAgencyBusiness dulyAgencyBusiness);
    
    /**
     * 更新
     * @param dulyAgencyBusiness dulyAgencyBusiness
     * @return int
     */
    int update(DulyAgencyBusiness dulyAgencyBusiness);
    
	/**
     * 删除
     * @param paramMap paramMap
     * @return int
     */
    int delete(Map<String,Object> paramMap);
    
    /**
     * 获取列表
     * @param paramMap paramMap
     * @return List<DulyAgencyBusiness>
     */
    List<DulyAgencyBusiness> getList(Map<String,Object> paramMap);
	
    /**
     * 发起转下派任务删除与派出无关事项
     * @param paramMap paramMap
     * @return int
     */
    int deletePreData(Map<String,Object> paramMap);
    
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyAgencyBusiness>
     */
    List<DulyAgencyBusiness> getListForDestage(Map<String,Object> paramMap);
	
}
