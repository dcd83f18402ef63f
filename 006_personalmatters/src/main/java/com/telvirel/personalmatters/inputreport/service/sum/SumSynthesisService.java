/*
 * Declares the aggregation queries behind the summary report: most take a SynthesisQueryDTO and
 * return either a list of SumRow lines or a single SumData result, depending on the category. The
 * two house variants at the end instead take a parameter Map with separate start and end time
 * strings.
 */
package com.telvirel.personalmatters.inputreport.service.sum;

import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumData;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;

import java.util.List;
import java.util.Map;

public interface SumSynthesisService {

	List<SumRow> getMarriageSum(SynthesisQueryDTO synthesisQueryDTO);

	/**
	 * One of four methods returning a single SumData rather than rows, along with getAbroadSum,
	 * getPassport and getStationedAbroad, so callers must handle both result shapes.
	 */
	SumData getAboradNoSum(SynthesisQueryDTO synthesisQueryDTO);

	SumData getAbroadSum(SynthesisQueryDTO synthesisQueryDTO);
	
	List<SumRow> getPassportNoSum(SynthesisQueryDTO synthesisQueryDTO);

	SumData getPassport(SynthesisQueryDTO synthesisQueryDTO);
	
	List<SumRow> getIntermarryFsSum(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getIntermarryHtmSum(SynthesisQueryDTO synthesisQueryDTO);
	
	List<SumRow> getEmigrateSum(SynthesisQueryDTO synthesisQueryDTO);

	SumData getStationedAbroad(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getEmploySum(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getCriminal(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getSalary(SynthesisQueryDTO synthesisQueryDTO);
	
	List<SumRow> getIncome(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getBusiness(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getAgencyBusiness(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getStockBusiness(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getOverseas(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getOverseasInvest(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getInvestment(SynthesisQueryDTO synthesisQueryDTO);

	List<SumRow> getHouse(SynthesisQueryDTO synthesisQueryDTO);
	
	List<SumRow> getHouseSpecial(SynthesisQueryDTO synthesisQueryDTO);
	
	List<SumRow> getReportAll(SynthesisQueryDTO synthesisQueryDTO);

	/**
	 * The time bounds are passed as strings beside the Map, so the compiler does not check their
	 * format.
	 */
	List<SumRow> getHouse_No(Map<String, Object> map, String startTime, String endTime);

	List<SumRow> getHouse_Have(Map<String, Object> map, String startTime, String endTime);
	
}
