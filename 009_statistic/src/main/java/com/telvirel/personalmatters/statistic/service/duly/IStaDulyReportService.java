/*
 * Declares read operations over duly reports: a count and a list of DulyReport, a unit-name lookup
 * and one getter per report section. Every section getter takes a parameter map. getBasicInfo,
 * getOverdue and getMarriage return a single object, while every other section getter returns a
 * list.
 */
package com.telvirel.personalmatters.statistic.service.duly;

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

import java.util.List;
import java.util.Map;

/**
 * 报备service
 */
public interface IStaDulyReportService {
  /**
   * Returns an int total for a filter map, the same parameter type that getList takes.
   */
  int getCount(Map<String, Object> param);

  List<DulyReport> getList(Map<String, Object> param);

  /**
   * Unlike the other lookups, takes a unit id and an org level id as two strings rather than a
   * map.
   */
  String getUnitName(String unitId, String orgLevelId);

  /**
   * One of only three section getters that return a single object instead of a list.
   */
  DulyBasicInfo getBasicInfo(Map<String, Object> params);

  DulyOverdue getOverdue(Map<String, Object> params);

  DulyMarriage getMarriage(Map<String, Object> params);

  /**
   * getAbroads and getAbroadNos return different element types, DulyAbroad and DulyAbroadNo, so
   * their results are not interchangeable.
   */
  List<DulyAbroad> getAbroads(Map<String, Object> params);

  List<DulyAbroadNo> getAbroadNos(Map<String, Object> params);

  List<DulyBusiness> getBusinesses(Map<String, Object> params);

  List<DulyAgencyBusiness> getAgencyBusinesses(Map<String, Object> params);

  List<DulyStockBusiness> getStockBusinesses(Map<String, Object> params);

  /**
   * getCriminals and getCriminalResults likewise return separate types, DulyCriminal and
   * DulyCriminalResult.
   */
  List<DulyCriminal> getCriminals(Map<String, Object> params);

  List<DulyCriminalResult> getCriminalResults(Map<String, Object> params);

  List<DulyEmigrate> getEmigrates(Map<String, Object> params);

  List<DulyEmploy> getEmploys(Map<String, Object> params);

  List<DulyFamilyChange> getFamilyChanges(Map<String, Object> params);

  List<DulyFirstMatter> getFirstMatters(Map<String, Object> params);

  List<DulyHonor> getHonors(Map<String, Object> params);

  List<DulyInstigate> getInstigates(Map<String, Object> params);

  List<DulyIntermarryFs> getIntermarryFss(Map<String, Object> params);

  List<DulyIntermarryHmt> getIntermarryHmts(Map<String, Object> params);

  List<DulyInvitation> getInvitations(Map<String, Object> params);

  List<DulyLoseTrust> getLoseTrusts(Map<String, Object> params);

  List<DulyMediaInterview> getMediaInterviews(Map<String, Object> params);

  List<DulyNoMatter> getNoMatters(Map<String, Object> params);

  /**
   * getPassports and getPassportNos return separate types, DulyPassport and DulyPassportNo.
   */
  List<DulyPassport> getPassports(Map<String, Object> params);

  List<DulyPassportNo> getPassportNos(Map<String, Object> params);

  List<DulySeriousIllness> getSeriousIllnesses(Map<String, Object> params);

  List<DulySocialAccount> getSocialAccounts(Map<String, Object> params);

  List<DulySpouse> getSpouses(Map<String, Object> params);

  List<DulyStationedAbroad> getStationedAbroads(Map<String, Object> params);

  List<DulyWorkAvoid> getWorkAvoids(Map<String, Object> params);

}
