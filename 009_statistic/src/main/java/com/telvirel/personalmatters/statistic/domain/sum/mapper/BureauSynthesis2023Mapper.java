/*
 * MyBatis mapper with the same result shapes as BureauSynthesis2022Mapper. It drops that mapper's
 * intermarry, emigration-category and emigration-year, station-abroad, emigrate-children, PST
 * employment, income max-min, business-situation and overseas-invest-money queries, and it adds
 * two overseas-house queries. Each method runs the statement of its own name in this interface's
 * namespace. Int returns come from selects that yield one value, single Map returns come from
 * one-row selects, and list returns come from multi-row selects.
 */
package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.BureauEmigrateDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BusinessBasicDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

//市监局
@Mapper
public interface BureauSynthesis2023Mapper {

    List<MiddleBasicInfoDetail> selectBasicInfoDetailFromMiddle(Map<String, String> map);

    int countLastYear(Map<String, Object> map);
    Map<String, Object> selectBasicInfoById(Map<String, String> map);

    Map<String, Object> selectUnitByUnitId(Map<String, String> map);

    List<Map<String, Object>> getPassportCount(Map<String, Object> map);

    List<Map<String, Object>> getAbroadCount(Map<String, Object> map);
    List<Map<String, Object>> getEmploySituation(Map<String, String> map);
    int getEmploySituationForOverseas(Map<String, String> map);

    int getCriminalCount(Map<String, String> map);

    int getMarriedForeignersCount(Map<String, String> map);

    List<Map<String, Object>> getIncomeMainItems(Map<String, Object> map);

    List<Map<String, Object>> getHouseSituation(Map<String, String> map);

    Map<String, Object> getInvestAverageByYear(Map<String, Object> map);

    List<Map<String, Object>> getOverseasMoneyCount(Map<String, Object> map);

    Map<String, Object> getOverseasInvAverageByYear(Map<String, Object> map);
    Map<String, Object> getOverseasDepAverageByYear(Map<String, Object> map);

    /**
     * The business queries here take Map<String, Object>, so non-string values such as numbers can
     * be passed, unlike the same-named methods of BureauSynthesis2022Mapper.
     */
    List<BusinessBasicDto> getBusinessBasic(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessFamily(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessInvest(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessCompany(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessCapital(Map<String, Object> map);

    Map<String, Object> getCriminalCountByReason(Map<String, String> map);

    Map<String, Object> getStaBasic(Map<String, Object> map);

    List<BureauEmigrateDTO> getEmigrate61Situation(Map<String, String> map);
    List<BureauEmigrateDTO> getEmigrate62Situation(Map<String, String> map);
    List<Map<String, Object>> getSpouseCountList(Map<String, String> map);
    /**
     * Returns a primitive int, so the query must produce a non-null value or MyBatis raises a
     * binding error.
     */
    int countEmigrateByYear(Map<String, Object> map);

    /**
     * A single-row select: it gives null when nothing matches and throws an exception when more
     * than one row comes back; getOverseasHouseCountry below returns every row instead.
     */
    Map<String, Object> getOverseasHouse(Map<String, Object> map);
    List<Map<String, Object>> getOverseasHouseCountry(Map<String, Object> map);

}
