/*
 * Declares the MyBatis data-access operations for body-status records: single and batch writes of
 * IBodyStatusPojo, reads by id and by basic-information id, and special health queries. Most reads
 * take a Map of named values that the bound statement reads. The special health queries come as
 * count and list pairs, with a ZZB form of each.
 */
package com.telvirel.personalmatters.inputreport.domain.bodyStatus.mapper;

import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.BodyStatusBasic;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.IBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.SpecialBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.pojo.IBodyStatusPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis generates the implementation, and Spring exposes it as an injectable data-access bean.
 */
@Mapper
@Repository
public interface IBodyStatusMapper {
	/**
	 * 保存数据
	 */
    int insert(IBodyStatusPojo bodyinfo);
    /**
     * 批量保存数据
     */
    int insertPojos(@Param("pojos") List<IBodyStatusPojo> pojos); 
    /**
     * 根据sequence id删除一条数据
     */
    int deleteById(String id);
    /**
     * 根据条件删除数据
     */
    int deleteByParam(Map<String, Object> params);

    /**
     * 更新数据
     */
    int update(IBodyStatusPojo bodyinfo);
    /**
     * 批量更新数据
     */
    int updatePojos(@Param("pojos") List<IBodyStatusPojo> pojos); 
    /**
     * 根据sequence id获取一条数据
     */
    IBodyStatusPojo getById(String id);
    /**
     * 根据条件获取数据总数
     */
    int getCount(Map<String, Object> params);
    /**
     * 根据参数获取列表
     */
    List<IBodyStatusDto> getList(Map<String, Object> params); 
    
    /***
     * 特殊查询--健康状况添加--查询总数
     */
    int getSpecialqueryHealthListCount(Map<String, Object> params); 
    
    /***
     * 特殊查询--健康状况添加--查询
     */
    List<SpecialBodyStatusDto> getSpecialqueryHealthList(Map<String, Object> param);
    
    /***
     * 特殊查询--健康状况添加--查询总数
     */
    int getSpecialqueryHealthListCountZZB(Map<String, Object> params); 
    
    
    /**
     * 特殊查询--健康状况--添加ZZB role 用户 
     */
    List<SpecialBodyStatusDto> getSpecialqueryHealthListZZB(Map<String, Object> param);
    
    
    /**
     * Void delete, so no removed-row count comes back.
     */
    void deletePreData(Map<String, Object> datasource);
    
    /**
     * Both lists take a parameter map; the second returns BodyStatusBasic history rows.
     */
    List<IBodyStatusDto> getBodyStatusList(Map<String, Object> param);
    /**
     *  历史信息
     */
    
    List<BodyStatusBasic>  getBodyStatusListChg(Map<String, Object> param);
    
    /**
     * Unlike deletePreData, it returns the number of deleted rows.
     */
    int deleteBodyStatusByBid(Map<String, Object> datasource);
    
    /**
     * Returns every pojo matched for the given basic-information id; an empty list when none
     * match.
     */
    List<IBodyStatusPojo> getByBasicinfoId(String string);
    
    List<IBodyStatusDto> getBodyStatusData(Map<String, Object> param);

	/**
	 * Same argument and return types as getByBasicinfoId, but it is bound to a different
	 * statement.
	 */
	List<IBodyStatusPojo> getBasicinfoId(String id);

}
