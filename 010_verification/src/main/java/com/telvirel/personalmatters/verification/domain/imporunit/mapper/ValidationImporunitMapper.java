/*
 * Declares MyBatis CRUD and query operations on import-unit records, each bound to a mapped
 * statement of the same name. Paged listing calls getCount and getList with the same condition
 * map.
 */
package com.telvirel.personalmatters.verification.domain.imporunit.mapper;

import com.telvirel.personalmatters.verification.domain.imporunit.dto.ValidationImporunitListDto;
import com.telvirel.personalmatters.verification.domain.imporunit.pojo.ValidationImporunitPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ValidationImporunitMapper {
	/**
	 * 新增
	 */
	public int insert(ValidationImporunitPojo pojo);
	/**
	 * 单个删除
	 */
	public int deleteById(String id);
	/**
	 * 更新
	 */
	public int update(ValidationImporunitPojo pojo);
	/**
	 * 单个查询
	 */
	public ValidationImporunitPojo getById(String id);
	/**
	 * 分页查询总记录数
	 */
	public int getCount(Map<String, Object> mapCondition);
	/**
	 * 数据分页查询
	 */
	public List<ValidationImporunitListDto> getList(Map<String, Object> mapCondition);

	public List<ValidationImporunitListDto> findUnitsByParentCode(Map<String, Object> mapCondition);

	List<ValidationImporunitListDto> findUnitsByParentCodeAndNameNew(@Param("year")String year, @Param("parentCode")String parentCode,@Param("parentCodeSub")String parentCodeSub,@Param("version")String version, @Param("keyWord") String keyWord);

	/**
	 * The argument id is exposed to the statement as unitId, not id.
	 */
	ValidationImporunitListDto showUnitInformation(@Param("year") String year, @Param("unitId") String id);

	int findUnitsCountByYear(@Param("year") String year);
}
