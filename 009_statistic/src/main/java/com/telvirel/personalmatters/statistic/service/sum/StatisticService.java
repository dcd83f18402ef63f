/*
 * Declares the statistics queries of this module. Every query takes a HashMap of string keys to
 * string values. All but one return a list of SumRow; getReportList instead returns
 * MiddleBasicInfoDetail entries. Queries with 2023 in their names sit beside older queries on
 * similar topics.
 */
package com.telvirel.personalmatters.statistic.service.sum;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.HashMap;
import java.util.List;

public interface StatisticService {
	/**
	 * Parameters are typed as HashMap rather than Map. Callers holding another Map implementation
	 * must copy it into a HashMap first.
	 */
	List<SumRow> getHouseStatisticData(HashMap<String,String>  map);

	List<SumRow> getEmployStatisticData(HashMap<String,String>  map);

	@Deprecated
	List<SumRow> getBusinessStatisticData(HashMap<String,String>  map);

	List<SumRow> getMarriageStatisticData(HashMap<String,String>  map);

	List<SumRow> getInvestmentStatisticData(HashMap<String,String>  map);

	List<SumRow> getOverseasInvestStatisticData(HashMap<String,String>  map);

	List<SumRow> getReportAll(HashMap<String, String> map);
	/***
	 * 国(境)外长居居住情况
	 * 12
	 * @param map
	 * @return
	 */
	List<SumRow> getIntermarryFsSum(HashMap<String, String> map);
	/**
	 * 因私配偶婚姻情况
	 * 13
	 */
	List<SumRow> getIntermarryHmtSum(HashMap<String, String> map);
	/**
	 * 统计配偶、子女移居国(境)外情况
	 * 14
	 */
	List<SumRow> getEmigrateSum(HashMap<String, String> map);
	/**
	 * 配偶、子女 因私 出国 (境)登记
	 * 15
	 */
	List<SumRow> getGoGatSum(HashMap<String, String> map);
	/**
	 * 配偶、子女及其配偶持有护照或港澳通行证情况
	 * 16
	 */
	List<SumRow> getGATPassportSum(HashMap<String, String> map);
	/***
	 * 工资外收入情况
	 * 17
	 * @param map
	 * @return
	 */
	List<SumRow> getIncome(HashMap<String, String> map);

	List<SumRow> getSalary(HashMap<String, String> map);

	List<SumRow> getOverseasDeposit(HashMap<String, String> map);

	List<SumRow> getStationedAbroad(HashMap<String, String> map);

	List<SumRow> getCriminal(HashMap<String, String> map);

	List<SumRow> getAbroad(HashMap<String, String> map);

	/***
	 * 配偶、子女及其配偶持有护照或港澳通行证情况
	 * @param map
	 * @return
	 */
	List<SumRow> getAbroadPassportSum(HashMap<String, String> map);

	//处级干部申报情况-10,企业汇总
	List<SumRow> getCompanyBusinessSum(HashMap<String,String>  map);
	//处级干部申报情况-11（代持企业汇总）
	List<SumRow> getAgencyBusinessSum(HashMap<String,String>  map);
	//处级干部申报情况-12（配偶子女经营证券类企业汇总）
	List<SumRow> getStockBusinessSum(HashMap<String,String>  map);

	/**
	 * The 2023 queries are declared public explicitly. In an interface this changes nothing,
	 * because every member is public anyway.
	 */
	public List<SumRow> getBodyStatus2023(final HashMap<String, String> map);

	public List<SumRow> getEmigrateHmt2023(final HashMap<String, String> map);

	public List<SumRow> getStockBusiness2023(final HashMap<String, String> map);

	public List<SumRow> getAgencyBusiness2023(final HashMap<String, String> map);

	public List<SumRow> getBusiness2023(final HashMap<String, String> map);

	public List<SumRow> getOverseasInvest2023(final HashMap<String, String> map);

	public List<SumRow> getDomesticInvest2023(final HashMap<String, String> map);

	public List<SumRow> getOverseasInsurance2023(final HashMap<String, String> map);

	public List<SumRow> getInsurance2023(final HashMap<String, String> map);

	public List<SumRow> getOverseasFund2023(final HashMap<String, String> map);

	public List<SumRow> getFund2023(final HashMap<String, String> map);

	public List<SumRow> getOverseasStock2023(final HashMap<String, String> map);

	public List<SumRow> getStock2023(final HashMap<String, String> map);

	public List<SumRow> getOverseasHouse2023(final HashMap<String, String> map);

	public List<SumRow> getHouse2023(HashMap<String, String> map);

	public List<SumRow> getPassport2023(HashMap<String, String> map);

	public List<SumRow> getAbroad2023(HashMap<String, String> map);

	/**
	 * This is the one query whose rows are MiddleBasicInfoDetail objects instead of SumRow, so its
	 * results cannot be added to a SumRow list directly.
	 */
	public List<MiddleBasicInfoDetail> getReportList(HashMap<String, String> map);
}
