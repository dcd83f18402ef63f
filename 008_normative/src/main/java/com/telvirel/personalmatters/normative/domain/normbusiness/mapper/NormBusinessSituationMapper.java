/*
 * MyBatis mapper for situation records. Besides the usual CRUD methods, it provides several
 * read-only queries that feed display, report and search views, a basic-id check that returns raw
 * maps, and two lookups keyed by a batch id.
 */
package com.telvirel.personalmatters.normative.domain.normbusiness.mapper;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSituationDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface NormBusinessSituationMapper {

	int insert(NormBusinessSituationPojo pojo);

	int insertPojos(@Param("pojos") List<NormBusinessSituationPojo> pojos);

	int deleteById(String id);

	int deleteByParam(Map<String, Object> search);

	int update(NormBusinessSituationPojo pojo);

	int updatePojos(@Param("pojos") List<NormBusinessSituationPojo> pojos);

	NormBusinessSituationPojo getById(String id);

	int getCount(Map<String, Object> search);

	List<NormBusinessSituationPojo> getList(Map<String, Object> search);

	List<NormBusinessSituationDto> getShowList(Map<String, Object> search);

	/**
	 * Returns IBasicinfoDto from the inputreport domain rather than a type from this package, so
	 * the statement's columns must match that DTO's properties.
	 */
	List<IBasicinfoDto> getReportList(Map<String, Object> search);

	List<NormBusinessSituationDto> getReportBusinessList(Map<String, Object> search);

	List<NormBusinessSituationDto> getSearchBusinessList(Map<String, Object> search);

	/**
	 * Each row arrives as a Map from String to String keyed by result column, not as a typed
	 * object. Callers must use the statement's column names as keys.
	 */
	List<Map<String, String>> getCheckBasicListByBasicId(Map<String, Object> search);

	/**
	 * Takes the batch id as a single plain String and returns one value, or null when no row
	 * matches.
	 */
	String getCheckKeyBatchId(String batchId);

	String getCheckRandomBatchId(String batchId);

}
