/*
 * Declares the MyBatis queries behind the summary statistics, and MyBatis supplies the
 * implementation. Methods returning List<Map<String, Object>> or typed pojos give one element per
 * row. Those returning a single Map or DTO expect at most one row and give null when none matches.
 * Filters arrive as maps whose keys the statements reference. Some take Map<String, String>, so
 * their values must be strings, and the final four take no argument at all. No state is held
 * between calls, so calls may come in any order.
 */
package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisMarriageCheckFbMzDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisMarriageInfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisOverseasInfoDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessWordDto;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTableForAgencyBussiness;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTableForBussiness;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTableForStockBussiness;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.EmployShortInfo;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfo;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatHouseWithBasicInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SumCpsMapper {

    /**
     * Each row comes back as a map from column name to value, so callers read results by the
     * aliases the statement chooses. No matching rows gives an empty list.
     */
    List<Map<String, Object>> getBasicSituation(Map<String, Object> param);

	List<Map<String, Object>> getPassportCount(Map<String, Object> param);

	List<Map<String, Object>> getAbroadCount(Map<String, Object> param);

	List<Map<String, Object>> getIntermarryHtmCount(Map<String, Object> param);

	List<Map<String, Object>> getIntermarryCount(Map<String, Object> param);

	List<Map<String, Object>> getEmigrateCount(Map<String, Object> param);

	List<Map<String, Object>> getEmployCount(Map<String, Object> param);

	List<Map<String, Object>> getInvestSituation(Map<String, Object> param);

	/**
	 * A single Map return makes MyBatis use selectOne. No row yields null, and more than one row
	 * throws TooManyResultsException, so the filter must narrow the result to one row.
	 */
	Map<String, Object> getBasicinfoByInvest(Map<String, Object> param);

	List<Map<String, Object>> getBusinessSituation(Map<String, Object> param);

	List<Map<String, Object>> getAgencyBusinessSituation(Map<String, Object> param);

	List<Map<String, Object>> getStockBusinessSituation(Map<String, Object> param);

	/**
	 * Columns map onto StaBusinessWordDto properties by name, under the same one-row rule as
	 * single Map returns.
	 */
	StaBusinessWordDto getBusinessCount(Map<String, Object> param);

	StaBusinessWordDto getAgencyBusinessCount(Map<String, Object> param);

    StaBusinessWordDto getStockBusinessCount(Map<String, Object> param);


	Map<String, Object> getBasicinfoByBusiness(Map<String, Object> param);

	Map<String, Object> getBasicinfoByAgencyBusiness(Map<String, Object> param);

	Map<String, Object> getBasicinfoByStockBusiness(Map<String, Object> param);

	Map<String, Object> getBasicinfoByWorkBusiness(Map<String, Object> param);

	List<Map<String, Object>> getOverseasMoneySituation(Map<String, Object> param);

	List<Map<String, Object>> getOverseasMoneyCount(Map<String, Object> param);

	Map<String, Object> getBasicinfoByOverseasMoney(Map<String, Object> param);

	Map<String, Object> getNotSpouseCount(Map<String, Object> param);

	/**
	 * This query and the ones after it, up to selectCriminalSummaryData, take a Map<String,
	 * String> rather than Object values, so every filter value has to be passed as text.
	 */
	List<StatHouseWithBasicInfo> selectAllStatHouseListByReportYear(Map<String, String> queryParamMap);

	/**
	 * The result is typed String-valued, but generics are erased. A non-string column value
	 * therefore fails with a ClassCastException only when a caller reads it as a String.
	 */
	Map<String, String> selectBasicInfoFromMiddleById(Map<String, String> middleParamMap);

	Map<String,Object> selectBasicStaHouseData(Map<String, String> middleParamMap);

	Map<String,Object> selectBasicStaHouseData2023(Map<String, String> middleParamMap);

	List<MiddleBasicInfo> selectBasicInfoFromMiddle(Map<String, String> middleParamMap);

	List<MiddleBasicInfoDetail> selectBasicInfoDetailFromMiddle(Map<String, String> middleParamMap);

	Map<String, Object> selectBodyStatusSummaryData(Map<String, String> middleParamMap);

	Map<String, Object> selectPassportSummaryData(Map<String, String> middleParamMap);

	Map<String, Object> selectAbroadSummaryData(Map<String, String> middleParamMap);

	Map<String,Object> selectGATPassportSummaryData(Map<String, String> middleParamMap);

	Map<String,Object> selectGoGATSummaryData(Map<String, String> middleParamMap);

	Map<String,Object> selectInterMarriageSummaryData(Map<String, String> middleParamMap);

	Map<String,Object> selectGATMarriageSummaryData(Map<String, String> middleParamMap);

	Map<String,Object> selectFamilyEmigrateSummaryData(Map<String, String> middleParamMap);

	Map<String,Object> selectCriminalSummaryData(Map<String, String> middleParamMap);

	List<EmployShortInfo> getEmployShortInfoList(Map<String, Object> param);

	List<MiddleBasicInfoDetail> selectBasicInfoDetailFromMiddleForStatistic(Map<String, String> middleParamMap);

	List<StaMiddleTableForBussiness> selectBussinessListForMiddle(Map<String, Object> param);

	List<StaMiddleTableForAgencyBussiness> selectAgencyBussinessListForMiddle(Map<String, Object> param);

	List<StaMiddleTableForStockBussiness> selectStockBussinessListForMiddle(Map<String, Object> param);

	/**
	 * 股票个数
	 */
	int countStock(Map<String, Object> param);

	/**
	 * 海外投资个数
	 */
	int countOverseasInvest(Map<String, Object> param);

	/**
	 * The count is a primitive int, so it cannot be null. If the statement yields no value,
	 * MyBatis throws a BindingException instead of returning zero.
	 */
	int countOverseasStock(Map<String, Object> param);

	List<Map<String, Object>> countryOverseasStock(Map<String, Object> param);

	List<Map<String, Object>> countryOverseasHouse(Map<String, Object> param);

	List<Map<String, Object>> getStockSituation(Map<String, Object> param);

	List<Map<String, Object>> getOverseasInvestSituation(Map<String, Object> param);

	Map<String, Object> maxStock(Map<String, Object> param);



	Map<String, Object> countOverseasHouse(Map<String, Object> param);

	List<Map<String, Object>> childOverseasHouse(Map<String, Object> param);


	/**
	 * The four countStandardAffirm queries share one parameter type and return shape: each gives a
	 * single row keyed by column alias, or null when nothing matches.
	 */
	Map<String, Object> countStandardAffirm131(Map<String, Object> param);

	Map<String, Object> countStandardAffirm132(Map<String, Object> param);


	Map<String, Object> countStandardAffirm133(Map<String, Object> param);

	Map<String, Object> countStandardAffirm134(Map<String, Object> param);

	List<Map<String, Object>> countryOverseasInvest(Map<String, Object> param);


	Map<String, Object> maxOverseasInvest(Map<String, Object> param);

	/**
	 * 人员结婚
	 */
	List<SynthesisMarriageInfoDto> getListForMarriage();

	List<SynthesisMarriageCheckFbMzDto> getListForFbMz();

	/**
	 * This query takes no filter, so its result depends only on the stored data. It returns an
	 * empty list when no rows match.
	 */
	List<IBasicinfoListDto> getTempPersonList();

	/**
	 * 人员国（境）外情况
	 */
	List<SynthesisOverseasInfoDto> getListForOverseas();



    
}
