/*
 * MyBatis mapper for business-info rows. It offers the same insert, batch, delete, update and
 * query methods as its sibling mappers, but returns list results as NormBusinessInfoPojo rather
 * than as DTOs.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.mapper;

import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessInfoPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface NormBusinessInfoMapper {

	int insert(NormBusinessInfoPojo pojo);

	int insertPojos(@Param("pojos") List<NormBusinessInfoPojo> pojos);

	int deleteById(String id);

	int deleteByParam(Map<String, Object> search);

	int update(NormBusinessInfoPojo pojo);

	int updatePojos(@Param("pojos") List<NormBusinessInfoPojo> pojos);

	NormBusinessInfoPojo getById(String id);

	/**
	 * Returns a primitive int, so the bound statement must always yield one row. A null result
	 * cannot be unboxed and makes MyBatis throw.
	 */
	int getCount(Map<String, Object> search);

	List<NormBusinessInfoPojo> getList(Map<String, Object> search);
}
