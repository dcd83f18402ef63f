/*
 * Declares the queries that read each duly report category as a list of DTOs, plus two counts.
 * MyBatis generates a proxy for this interface and binds each method to the mapped statement whose
 * id equals the method name in this interface's namespace, so renaming a method breaks that link.
 * Every method takes the same loosely typed parameter map, so a caller can build one set of
 * filters and pass it to a count and to any list query. Nothing is stored between calls; each call
 * runs one query on the session MyBatis supplies.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyCriminalDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyCriminalResultDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyEmployDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyFamilyChangeDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyFirstMatterDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyHonorDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyInstigateDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyInvitationDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyLoseTrustDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyMediaInterviewDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyNoMatterDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyOverdueDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyPassportDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyPassportNoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulySeriousIllnessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulySocialAccountDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyWorkAvoidDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper scanning uses this annotation to register the proxy; if neither it nor an
 * equivalent scan is in place, injecting the interface fails.
 */
@Mapper
public interface DulyQueryMapper {

	/**
	 * The return type is a primitive int, so the bound statement must yield one non-null value; a
	 * null result makes MyBatis throw instead of returning zero.
	 */
	int getDulyOverdueCount(Map<String, Object> params);
	/**
	 * Takes the same map type as the list queries, so the map built for a list can be passed here
	 * unchanged.
	 */
	int getDulyCommonCount(Map<String, Object> params);

	/**
	 * MyBatis builds one DTO per returned row and returns an empty list, not null, when nothing
	 * matches; any key the statement references but the map lacks resolves to null.
	 */
	List<DulyOverdueDto> getDulyOverdueList(Map<String, Object> params);

	List<DulyMarriageDto> getDulyMarriageList(Map<String, Object> params);

	List<DulyFamilyChangeDto> getDulyFamilyChangeList(Map<String, Object> params);

	List<DulyIntermarryFsDto> getDulyIntermarryFsList(Map<String, Object> params);

	List<DulyIntermarryHmtDto> getDulyIntermarryHmtList(Map<String, Object> params);

	List<DulyAbroadNoDto> getDulyAbroadNoList(Map<String, Object> params);

	List<DulyAbroadDto> getDulyAbroadList(Map<String, Object> params);

	List<DulyPassportNoDto> getDulyPassportNoList(Map<String, Object> params);

	List<DulyPassportDto> getDulyPassportList(Map<String, Object> params);

	List<DulyEmigrateDto> getDulyEmigrateList(Map<String, Object> params);

	List<DulyStationedAbroadDto> getDulyStationedAbroadList(Map<String, Object> params);

	List<DulyEmployDto> getDulyEmployList(Map<String, Object> params);

	List<DulyBusinessDto> getDulyBusinessList(Map<String, Object> params);

	List<DulyAgencyBusinessDto> getDulyAgencyBusinessList(Map<String, Object> params);

	List<DulyStockBusinessDto> getDulyStockBusinessList(Map<String, Object> params);

	List<DulyWorkAvoidDto> getDulyWorkAvoidList(Map<String, Object> params);

	List<DulySeriousIllnessDto> getDulySeriousIllnessList(Map<String, Object> params);

	List<DulyCriminalDto> getDulyCriminalList(Map<String, Object> params);

	/**
	 * Returns a different DTO than the criminal list above, so each of the two statements maps its
	 * rows onto its own type.
	 */
	List<DulyCriminalResultDto> getDulyCriminalResultList(Map<String, Object> params);

	List<DulyLoseTrustDto> getDulyLoseTrustList(Map<String, Object> params);

	List<DulySocialAccountDto> getDulySocialAccountList(Map<String, Object> params);

	List<DulyNoMatterDto> getDulyNoMatterList(Map<String, Object> params);

	List<DulyMediaInterviewDto> getDulyMediaInterviewList(Map<String, Object> params);

	List<DulyHonorDto> getDulyHonorList(Map<String, Object> params);

	List<DulyInvitationDto> getDulyInvitationList(Map<String, Object> params);

	List<DulyInstigateDto> getDulyInstigateList(Map<String, Object> params);

	/**
	 * Statements are looked up by method name alone, so none of these list methods can be
	 * overloaded with other parameters.
	 */
	List<DulyFirstMatterDto> getDulyFirstMatterList(Map<String, Object> params);
}
