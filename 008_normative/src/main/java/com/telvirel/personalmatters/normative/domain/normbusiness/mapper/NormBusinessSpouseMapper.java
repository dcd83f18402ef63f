/*
 * MyBatis mapper for spouse records. It uses the standard insert, batch, delete, update and query
 * set, with list results as NormBusinessSpouseDto and single-row reads as NormBusinessSpousePojo.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.mapper;

import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSpouseDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSpousePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface NormBusinessSpouseMapper {

	int insert(NormBusinessSpousePojo pojo);

	int insertPojos(@Param("pojos") List<NormBusinessSpousePojo> pojos);

	int deleteById(String id);

	int deleteByParam(Map<String, Object> search);

	int update(NormBusinessSpousePojo pojo);

	int updatePojos(@Param("pojos") List<NormBusinessSpousePojo> pojos);

	NormBusinessSpousePojo getById(String id);

	int getCount(Map<String, Object> search);

	List<NormBusinessSpouseDto> getList(Map<String, Object> search);

	/**
	 * Unlike getList, this takes a bare basicId String rather than a search map, so the mapped
	 * statement reads that single parameter directly.
	 */
	List<NormBusinessSpousePojo> getReportList(String basicId);

}
