/*
 * Answers statistics queries on personal-matter reports by passing each request to one of two
 * injected mappers and returning the result unchanged. The listing side (count, list and unit
 * name) goes to staDulyReportMapper, while each section of a single report is read through
 * dulyReportExportMapper with one getter per section type. Apart from the two mappers, the class
 * keeps no state. Every method except getUnitName hands the caller's parameter map to the mapper
 * exactly as given, so the caller supplies the filter keys.
 */
package com.telvirel.personalmatters.statistic.service.duly.impl;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminal;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminalResult;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmigrate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmploy;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFirstMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyHonor;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryFs;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryHmt;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInvitation;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyLoseTrust;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMediaInterview;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyNoMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyReport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;
import com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportExportMapper;
import com.telvirel.personalmatters.statistic.domain.duly.mapper.StaDulyReportMapper;
import com.telvirel.personalmatters.statistic.service.duly.IStaDulyReportService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 
 * @ClassName: StaDulyReportService  
 * @Package: com.telvirel.personalmatters.statistic.service.duly.impl  
 * @Description: 因私报备信息 service
 */
@Service
public class StaDulyReportService implements IStaDulyReportService {
	
	/**
	 * Backs only the listing queries: getCount, getList and getUnitName.
	 */
	@Resource
	private StaDulyReportMapper staDulyReportMapper;
	/**
	 * Backs the per-section detail reads; basic info, overdue and marriage come back as one object
	 * each, and every other section comes back as a list.
	 */
	@Resource
	private DulyReportExportMapper dulyReportExportMapper;
	
	@Override
	public int getCount(Map<String, Object> param) {
		
		// No defaults or extra keys are added here, so the count depends only on the keys the
		// caller put in the map.
		return staDulyReportMapper.getCount(param);
	}

	@Override
	public List<DulyReport> getList(Map<String, Object> param) {
		
		// The same map is passed through untouched, so any filter keys accepted by getCount apply
		// here in the same form.
		return staDulyReportMapper.getList(param);
	}
	
	@Override
	public String getUnitName(String unitId, String unitYear) {
		
		// A fresh map is built so the caller never has to know the mapper's key names, which are
		// "unitId" and "year".
		Map<String, Object> param = new HashMap<>();
		// unitId is stored even when null or blank; only the year is checked.
		param.put("unitId", unitId);
		// The year key is added only when unitYear has visible text, so null, "" or "   " leave
		// the map holding unitId alone.
		if(StringUtils.isNotBlank(unitYear)) {
			param.put("year", unitYear);
		}
		
		return staDulyReportMapper.getUnitName(param);
	}
	
	@Override
	public DulyBasicInfo getBasicInfo(Map<String, Object> param) {
		// Returns a single record, not a list, for the keys given.
		return dulyReportExportMapper.getBasicInfo(param);
	}

	@Override
	public DulyOverdue getOverdue(Map<String, Object> param) {
		// Like getBasicInfo, this reads one record rather than a list.
		return dulyReportExportMapper.getOverdue(param);
	}

	@Override
	public DulyMarriage getMarriage(Map<String, Object> param) {
		// This is the last of the three single-object reads; every getter below returns a list.
		return dulyReportExportMapper.getMarriage(param);
	}

	@Override
	public List<DulyAbroad> getAbroads(Map<String, Object> param) {
		// This and getAbroadNos are separate mapper calls, and neither result is merged with or
		// filtered by the other.
		return dulyReportExportMapper.getAbroads(param);
	}

	@Override
	public List<DulyAbroadNo> getAbroadNos(Map<String, Object> param) {
		return dulyReportExportMapper.getAbroadNos(param);
	}

	@Override
	public List<DulyBusiness> getBusinesses(Map<String, Object> param) {
		// The three business getters (this one, agency and stock) each query on their own with the
		// same map.
		return dulyReportExportMapper.getBusinesses(param);
	}

	@Override
	public List<DulyAgencyBusiness> getAgencyBusinesses(Map<String, Object> param) {
		return dulyReportExportMapper.getAgencyBusinesses(param);
	}

	@Override
	public List<DulyStockBusiness> getStockBusinesses(Map<String, Object> param) {
		return dulyReportExportMapper.getStockBusinesses(param);
	}

	@Override
	public List<DulyCriminal> getCriminals(Map<String, Object> param) {
		// Criminal records and criminal results are fetched independently, so a caller that needs
		// both must make both calls.
		return dulyReportExportMapper.getCriminals(param);
	}

	@Override
	public List<DulyCriminalResult> getCriminalResults(Map<String, Object> param) {
		return dulyReportExportMapper.getCriminalResults(param);
	}

	@Override
	public List<DulyEmigrate> getEmigrates(Map<String, Object> param) {
		return dulyReportExportMapper.getEmigrates(param);
	}

	@Override
	public List<DulyEmploy> getEmploys(Map<String, Object> param) {
		return dulyReportExportMapper.getEmploys(param);
	}

	@Override
	public List<DulyFamilyChange> getFamilyChanges(Map<String, Object> param) {
		// The list getters add nothing to the map, so one map can be reused for every section of
		// the same report.
		return dulyReportExportMapper.getFamilyChanges(param);
	}

	@Override
	public List<DulyFirstMatter> getFirstMatters(Map<String, Object> param) {
		return dulyReportExportMapper.getFirstMatters(param);
	}

	@Override
	public List<DulyHonor> getHonors(Map<String, Object> param) {
		return dulyReportExportMapper.getHonors(param);
	}

	@Override
	public List<DulyInstigate> getInstigates(Map<String, Object> param) {
		return dulyReportExportMapper.getInstigates(param);
	}

	@Override
	public List<DulyIntermarryFs> getIntermarryFss(Map<String, Object> param) {
		// The two intermarry sections have their own record types and their own mapper calls.
		return dulyReportExportMapper.getIntermarryFss(param);
	}

	@Override
	public List<DulyIntermarryHmt> getIntermarryHmts(Map<String, Object> param) {
		return dulyReportExportMapper.getIntermarryHmts(param);
	}

	@Override
	public List<DulyInvitation> getInvitations(Map<String, Object> param) {
		return dulyReportExportMapper.getInvitations(param);
	}

	@Override
	public List<DulyLoseTrust> getLoseTrusts(Map<String, Object> param) {
		return dulyReportExportMapper.getLoseTrusts(param);
	}

	@Override
	public List<DulyMediaInterview> getMediaInterviews(Map<String, Object> param) {
		return dulyReportExportMapper.getMediaInterviews(param);
	}

	@Override
	public List<DulyNoMatter> getNoMatters(Map<String, Object> param) {
		return dulyReportExportMapper.getNoMatters(param);
	}

	@Override
	public List<DulyPassport> getPassports(Map<String, Object> param) {
		// Passports and passport "No" records, read by getPassportNos, are two independent
		// queries.
		return dulyReportExportMapper.getPassports(param);
	}

	@Override
	public List<DulyPassportNo> getPassportNos(Map<String, Object> param) {
		return dulyReportExportMapper.getPassportNos(param);
	}

	@Override
	public List<DulySeriousIllness> getSeriousIllnesses(Map<String, Object> param) {
		return dulyReportExportMapper.getSeriousIllnesses(param);
	}

	@Override
	public List<DulySocialAccount> getSocialAccounts(Map<String, Object> param) {
		// The result is whatever the mapper returns, with no post-processing.
		return dulyReportExportMapper.getSocialAccounts(param);
	}

	@Override
	public List<DulySpouse> getSpouses(Map<String, Object> param) {
		return dulyReportExportMapper.getSpouses(param);
	}

	@Override
	public List<DulyStationedAbroad> getStationedAbroads(Map<String, Object> param) {
		return dulyReportExportMapper.getStationedAbroads(param);
	}

	@Override
	public List<DulyWorkAvoid> getWorkAvoids(Map<String, Object> param) {
		// This is the last section getter, and it follows the same pass-through pattern as the
		// others.
		return dulyReportExportMapper.getWorkAvoids(param);
	}

}
