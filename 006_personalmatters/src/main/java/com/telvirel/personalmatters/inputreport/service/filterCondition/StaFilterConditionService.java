/*
 * Declares the operations on statistics filter conditions: parameter-map queries, a count and a
 * list, single and batch inserts, updates by primary key or in batch, and deletion by parameter
 * map, each write returning an int.
 */
package com.telvirel.personalmatters.inputreport.service.filterCondition;

import com.telvirel.personalmatters.inputreport.domain.filterCondition.pojo.StaFilterConditionPojo;

import java.util.List;
import java.util.Map;

/**
 * 统计筛选条件
 */
public interface StaFilterConditionService {

    List<StaFilterConditionPojo> selectByParam(Map<String, Object> param);

    List<StaFilterConditionPojo> selectAllByParam(Map<String, Object> param);

    Integer getCount(Map<String, Object> param);

    List<StaFilterConditionPojo> getList(Map<String, Object> param);

    int insert(StaFilterConditionPojo pojo);

    int insertPojos(List<StaFilterConditionPojo> pojos);

    int updateByPrimaryKey(StaFilterConditionPojo pojo);

    int updateByPojos(List<StaFilterConditionPojo> pojos);

    int deleteByParam(Map<String, Object> param);
}
