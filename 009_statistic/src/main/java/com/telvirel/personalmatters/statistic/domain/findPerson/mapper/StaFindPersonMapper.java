/*
 * MyBatis mapper for find-person statistic pojos: map-driven selects, count and delete, plus
 * single and batch insert and update.
 */
package com.telvirel.personalmatters.statistic.domain.findPerson.mapper;

import com.telvirel.personalmatters.statistic.domain.findPerson.pojo.StaFindPersonPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaFindPersonMapper {

	List<StaFindPersonPojo> selectByParam(Map<String, Object> search);

	List<StaFindPersonPojo> selectAllByParam(Map<String, Object> search);

	/**
	 * Returns a boxed Integer, so a statement that yields no row gives null instead of zero.
	 */
	Integer getCount(Map<String, Object> search);

	List<StaFindPersonPojo> getList(Map<String, Object> search);

	int insert(StaFindPersonPojo pojo);

	int insertPojos(@Param("pojos") List<StaFindPersonPojo> pojos);

	int updateByPrimaryKey(StaFindPersonPojo one);

	/**
	 * The pojo list is bound as pojos, the name the mapped statement iterates over.
	 */
	int updateByPojos(@Param("pojos") List<StaFindPersonPojo> pojos);

	/**
	 * 根据历史表名以及现在表名删除
	 */
	int deleteByParam(Map<String, Object> search);



}
