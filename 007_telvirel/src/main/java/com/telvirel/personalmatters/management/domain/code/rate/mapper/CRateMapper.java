/*
 * MyBatis mapper for rate code records. Besides single-record create, read, update and delete and
 * the count and list pair, it inserts and updates whole lists of rates in one call, runs
 * year-keyed queries, and offers several currency updates that each take a parameter map and
 * return the number of rows changed.
 */
package com.telvirel.personalmatters.management.domain.code.rate.mapper;

import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateDto;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateListDto;
import com.telvirel.personalmatters.management.domain.code.rate.pojo.CRatePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CRateMapper {
    
    int insert(CRatePojo pojo);

    int insertPojos(@Param("pojos") List<CRatePojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> params);

    int update(CRatePojo pojo);

    int updatePojos(@Param("pojos") List<CRatePojo> pojos);

    CRatePojo getById(String id);
    
    int getCount(Map<String, Object> params);
    
    List<CRateListDto> getList(Map<String, Object> params);

    List<CRateListDto> getExchangeRateList(Map<String, Object> params);

    /**
     * Takes a bare year string rather than a map, so the statement sees it as its only parameter.
     * checkRateForYear binds its year the same way.
     */
    String getNearYear(String year);
    
    int initExchangeRate(Map<String, Object> params);
    
    int updateExchangeRate(CRateDto pojo);

    int updateInvestCurrency(Map<String, Object> params);

    int updateDepositCurrency(Map<String, Object> params);

    List<String> getExchangeRateByYearAndCode(Map<String, Object> params);

	/**
	 * Takes a raw Map, so neither its keys nor its values are type-checked at compile time.
	 */
	List<String> hasZoreRateDeposit(Map params);

	List<String> hasZoreRateInvest(Map params);

	int getRateCountByYear(Map<String, Object> params);

	List<Map<String, Object>> getRateInOverseas(Map<String, Object> params);

	List<Map<String, Object>> getReportDate(Map<String, Object> params);

	int checkRateForYear(String year);

	List<CRateListDto> queryRateList(Map<String, Object> params);

	List<Map<String, Object>> getDepositOrInvestCurrency(Map<String, Object> params);

	int updateHouseCurrency(Map<String, Object> params);

	int updateStockCurrency(Map<String, Object> params);

	int updateFundCurrency(Map<String, Object> params);

	int updateInsuranceCurrency(Map<String, Object> params);
}
