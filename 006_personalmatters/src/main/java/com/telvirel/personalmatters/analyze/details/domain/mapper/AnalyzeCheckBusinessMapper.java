/*
 * Declares MyBatis queries that take an untyped parameter map and return search rows, one method
 * per business-category DTO, plus a single string lookup. Map keys are not checked at compile
 * time, so a misspelled key goes unnoticed until the query runs.
 */
package com.telvirel.personalmatters.analyze.details.domain.mapper;

import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessKJSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessLSSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSGSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSWSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSXSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessSearchDto;
import com.telvirel.personalmatters.analyze.details.domain.dto.BusinessZCSearchDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AnalyzeCheckBusinessMapper {

    /**
     * MyBatis returns an empty list rather than null when no rows match.
     */
    List<BusinessSearchDto> getSearchData9New(Map<String, Object> params);

    /**
     * Same parameter-map convention; each category method maps rows into its own DTO type.
     */
    List<BusinessKJSearchDto> getSearchDataForKJ(Map<String, Object> params);

    List<BusinessZCSearchDto> getSearchDataForZC(Map<String, Object> params);

    List<BusinessLSSearchDto> getSearchDataForLS(Map<String, Object> params);

    List<BusinessSWSearchDto> getSearchDataForSW(Map<String, Object> params);

    List<BusinessSGSearchDto> getSearchDataForSG(Map<String, Object> params);

    List<BusinessSXSearchDto> getSearchDataForSX(Map<String, Object> params);

    /**
     * Single-value result: MyBatis yields null for no row and throws if the query returns several
     * rows.
     */
    String getMaxCheckInfo(Map<String, Object> params);

}
