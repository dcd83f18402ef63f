package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * This mapper adds getCountByCardNo to the shared method set. It returns primitive int, so its
 * statement must always produce a number. A query that yields no row or null makes the call throw
 * a binding exception instead of returning zero.
 */
@Mapper
public interface DulyPassportNoMapper {
	
    /**
     * 新增
     * @param dulyPassportNo dulyPassportNo
     * @return int
     */
    int insert(DulyPassportNo dulyPassportNo);
    
    /**
     * 更新
     * @param dulyPassportNo dulyPassportNo
     * @return int
     */
    int update(DulyPassportNo dulyPassportNo);
    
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
     * @return List<DulyPassportNo>
     */
    List<DulyPassportNo> getList(Map<String,Object> paramMap);
	
    /**
     * 获取列表, 转下派时用
     * @param paramMap paramMap
     * @return List<DulyPassportNo>
     */
    List<DulyPassportNo> getListForDestage(Map<String,Object> paramMap);
	
    /**
     * 根据证件号查询数量
     * @param paramMap paramMap
     * @return int
     */
    int getCountByCardNo(Map<String, Object> paramMap);
}
