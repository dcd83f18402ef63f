/*
 * MyBatis mapper that reads one duly report back in pieces: a count and a list of basic-info rows,
 * one basic info, overdue and marriage record, and a list for each other record type. Every query
 * takes a plain parameter map, so a caller can pass the same map to each one. The mapper also
 * updates a StaDulyBasicInfo row and returns a single security-class string for the map's scope.
 */
package com.telvirel.personalmatters.statistic.domain.duly.mapper;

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
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;
import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyBasicInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulyReportExportMapper {
    /**
     * Counts rows for the keys in the map. The count is returned as a primitive int.
     */
    int getCount(Map<String, Object> map);

    List<DulyBasicInfo> getDulyBasicInfos(Map<String, Object> map);
    /**
     * Single-object queries return null when no row matches, and MyBatis throws
     * TooManyResultsException when more than one row matches. The map must therefore narrow each
     * query to at most one row.
     */
    DulyBasicInfo getBasicInfo(Map<String, Object> map);
    DulyOverdue getOverdue(Map<String, Object> map);
    DulyMarriage getMarriage(Map<String, Object> map);
    /**
     * List queries return an empty list, not null, when nothing matches. Each list holds one po
     * class from the duly package.
     */
    List<DulyAbroad> getAbroads(Map<String, Object> map);
    List<DulyAbroadNo> getAbroadNos(Map<String, Object> map);
    List<DulyBusiness> getBusinesses(Map<String, Object> map);
    List<DulyAgencyBusiness> getAgencyBusinesses(Map<String, Object> map);
    List<DulyStockBusiness> getStockBusinesses(Map<String, Object> map);
    List<DulyCriminal> getCriminals(Map<String, Object> map);
    List<DulyCriminalResult> getCriminalResults(Map<String, Object> map);
    List<DulyEmigrate> getEmigrates(Map<String, Object> map);
    List<DulyEmploy> getEmploys(Map<String, Object> map);
    List<DulyFamilyChange> getFamilyChanges(Map<String, Object> map);
    List<DulyFirstMatter> getFirstMatters(Map<String, Object> map);
    List<DulyHonor> getHonors(Map<String, Object> map);
    List<DulyInstigate> getInstigates(Map<String, Object> map);
    List<DulyIntermarryFs> getIntermarryFss(Map<String, Object> map);
    List<DulyIntermarryHmt> getIntermarryHmts(Map<String, Object> map);
    List<DulyInvitation> getInvitations(Map<String, Object> map);
    List<DulyLoseTrust> getLoseTrusts(Map<String, Object> map);
    List<DulyMediaInterview> getMediaInterviews(Map<String, Object> map);
    List<DulyNoMatter> getNoMatters(Map<String, Object> map);
    List<DulyPassport> getPassports(Map<String, Object> map);
    List<DulyPassportNo> getPassportNos(Map<String, Object> map);
    List<DulySeriousIllness> getSeriousIllnesses(Map<String, Object> map);
    List<DulySocialAccount> getSocialAccounts(Map<String, Object> map);
    List<DulySpouse> getSpouses(Map<String, Object> map);
    List<DulyStationedAbroad> getStationedAbroads(Map<String, Object> map);
    List<DulyWorkAvoid> getWorkAvoids(Map<String, Object> map);

    /**
     * Returns the number of rows updated. Zero means no row matched the keys that the statement
     * reads from dulyBasicInfo.
     */
    int update(StaDulyBasicInfo dulyBasicInfo);

    /**
     * Returns null when the query yields no row, so callers must allow for a missing security
     * class.
     */
    String getMaxSecurityClass(Map<String, Object> map);
}
