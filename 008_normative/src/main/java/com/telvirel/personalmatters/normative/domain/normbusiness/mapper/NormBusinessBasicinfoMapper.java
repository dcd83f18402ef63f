/*
 * MyBatis mapper for basic-info records in the normative business domain. Each method is bound by
 * name to a mapped statement. Single rows travel as NormBusinessBasicinfoPojo, and query results
 * come back as pojos, list DTOs or export DTOs.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.mapper;

import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessBasicinfoExportDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessBasicinfoPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface NormBusinessBasicinfoMapper {

	int insert(NormBusinessBasicinfoPojo pojo);

	int insertPojos(@Param("pojos") List<NormBusinessBasicinfoPojo> pojos);

	int deleteById(String id);

	int deleteByParam(Map<String, Object> search);

	int update(NormBusinessBasicinfoPojo pojo);

	/**
	 * Unlike update, both the values to change and the rows to match come from map keys, so
	 * callers must supply the keys the statement reads.
	 */
	int updateByParam(Map<String, Object> search);

	int updatePojos(@Param("pojos") List<NormBusinessBasicinfoPojo> pojos);

	NormBusinessBasicinfoPojo getById(String id);

	int getCount(Map<String, Object> search);

	List<NormBusinessBasicinfoDto> getList(Map<String, Object> search);

	List<NormBusinessBasicinfoExportDto> getExportList(Map<String, Object> search);
	
	int countReportByBasicId(Map<String, Object> paraMap );
	
	/**
	 * Returns a single String. When the query finds no row, MyBatis returns null, so callers must
	 * handle null.
	 */
	String getYear(Map<String, Object> paraMap);
}
