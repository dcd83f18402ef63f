/*
 * Declares the per-category queries that fetch declaration records for the summary statistics,
 * each returning a list of a category-specific DTO. Most categories take a SumSearch criteria
 * object plus a type string. The house, investment, business and overseas holding lookups take a
 * raw Map of parameters instead, with sumSearchHouse as the SumSearch-based exception. Several
 * queries share a result type: the stock, fund, insurance and investment lookups all return
 * BasicInvestmentDto, and three house lookups return BasicHouseDto.
 */
package com.telvirel.personalmatters.inputreport.service.sum;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicHouseDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicInvestmentDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicSalaryDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicCriminalDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmployDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarrDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageFsDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageHmtDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportNoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumSearch;

import java.util.List;
import java.util.Map;

public interface SumSearchService {
	
	/**
	 * Returns the general IBasicinfoDto type rather than a category DTO, so callers see only what
	 * that interface exposes, whichever type is selected.
	 */
	List<IBasicinfoDto> getReportByType(SumSearch search, String type);
	
	List<BasicMarrDto> getMarriageSum(SumSearch search, String type);

	/**
	 * Paired with getAbroad: one returns BasicAbroadNoDto and the other BasicAbroadDto, and the
	 * passport pair below is split the same way.
	 */
	List<BasicAbroadNoDto> getAboradNo(SumSearch search, String type);

	List<BasicAbroadDto> getAbroad(SumSearch search, String type);

	List<BasicPassportNoDto> getPassportNo(SumSearch search, String type);

	List<BasicPassportDto> getPassport(SumSearch search, String type);

	List<BasicMarriageFsDto> getIntermarryFs(SumSearch search, String type);

	List<BasicMarriageHmtDto> getIntermarryHtm(SumSearch search, String type);

	List<BasicEmigrateDto> getEmigrate(SumSearch search, String type);

	List<BasicStationedAbroadDto> getStationedAbroad(SumSearch search, String type);

	List<BasicEmployDto> getEmploy(SumSearch search, String type);

	List<BasicCriminalDto> getCriminal(SumSearch search, String type);

	List<BasicSalaryDto> getSalary(SumSearch search, String type);
	
	List<BasicIncomeDto> getIncome(SumSearch search, String type);

	/**
	 * From here the asset queries receive their criteria as an untyped Map. Key names and value
	 * types must match what the implementation reads, and since the compiler checks neither, a
	 * missing or misspelled key is not caught at the call site.
	 */
	List<BasicHouseDto> getHouse(Map<String, Object> map);
	
	/**
	 * Returns the same BasicHouseDto as getHouse, so code that renders one list can render the
	 * other.
	 */
	List<BasicHouseDto> getHouse2023(Map<String, Object> map);

	List<BasicInvestmentDto> getInvestment(Map<String, Object> map);
	
	List<BasicBusinessDto> getBusiness(Map<String, Object> map);
	
	List<BasicAgencyBusinessDto> getAgencyBusiness(Map<String, Object> map);
	
	List<BasicStockBusinessDto> getStockBusiness(Map<String, Object> map);

	List<BasicOverseasDepositDto> getOverseasDeposit(Map<String, Object> map);
	
	List<BasicOverseasInvestDto> getOverseasInvest(Map<String, Object> map);

	/**
	 * Takes SumSearch and type like the personal-matter queries above, yet yields the
	 * BasicHouseDto of the Map-based house lookups.
	 */
	List<BasicHouseDto> sumSearchHouse(SumSearch search, String type);
	
	//境外居住情况申报表统计
	List<BasicEmigrateDto> getEmigrate2023(SumSearch search, String type);

	//境外房地产统计
	List<BasicOverseasHouseDto> getOverseasHouse(Map<String, Object> map);

	//股票信息统计
	List<BasicInvestmentDto> getStock(Map<String, Object> map);

	//境外股票信息统计
	List<BasicInvestmentDto> getOverseasStock(Map<String, Object> map);

	//基金信息统计
	List<BasicInvestmentDto> getFund(Map<String, Object> map);

	//境外基金信息统计
	List<BasicInvestmentDto> getOverseasFund(Map<String, Object> map);

	//投资保险信息统计
	List<BasicInvestmentDto> getInsurance(Map<String, Object> map);

	//境外投资保险信息统计
	List<BasicInvestmentDto> getOverseasInsurance(Map<String, Object> map);

	//境内投资信息统计
	List<BasicInvestmentDto> getDomesticInvest(Map<String, Object> map);

	//境外投资信息统计
	List<BasicInvestmentDto> getOverseasInvest2023(Map<String, Object> map);

	/**
	 * Follows the SumSearch-plus-type shape, unlike the Map-based asset queries just before it.
	 */
	List<BasicBodyStatusDto> getBodyStatusSum(SumSearch search, String type);

	//境外获奖情况统计
	List<BasicForeignHonorDto> getForeignHonor(SumSearch search, String type);

	//境外发表文章统计
	List<BasicForeignPublicationDto> getForeignPublication(SumSearch search, String type);
}
