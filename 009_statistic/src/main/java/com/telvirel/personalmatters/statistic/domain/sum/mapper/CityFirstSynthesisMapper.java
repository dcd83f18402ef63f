/*
 * MyBatis mapper with the same method set and parameter types as BureauSynthesis2023Mapper, except
 * that the emigrate queries map rows onto CityFirstEmigrateDTO. It adds four passport and abroad
 * queries that return CityFirstPassportCountDTO lists. Each method runs the statement of its own
 * name in this interface's namespace.
 */
package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.BusinessBasicDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.CityFirstEmigrateDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.CityFirstPassportCountDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CityFirstSynthesisMapper {

    /**
     * Maps typed Map<String, String> accept only string values, so any number these statements
     * need must be passed as text.
     */
    List<MiddleBasicInfoDetail> selectBasicInfoDetailFromMiddle(Map<String, String> map);

    int countLastYear(Map<String, Object> map);
    Map<String, Object> selectBasicInfoById(Map<String, String> map);

    Map<String, Object> selectUnitByUnitId(Map<String, String> map);

    /**
     * getPassportCount and getAbroadCount return raw column maps; getPassportCount2 and
     * getAbroadCount2 below are separate statements whose rows map onto CityFirstPassportCountDTO
     * instead.
     */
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

    List<BusinessBasicDto> getBusinessBasic(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessFamily(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessInvest(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessCompany(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessCapital(Map<String, Object> map);

    Map<String, Object> getCriminalCountByReason(Map<String, String> map);

    /**
     * A single-row select that returns a map keyed by column label: no match gives null, and
     * several matching rows raise an exception.
     */
    Map<String, Object> getStaBasic(Map<String, Object> map);

    List<CityFirstEmigrateDTO> getEmigrate61Situation(Map<String, String> map);
    List<CityFirstEmigrateDTO> getEmigrate62Situation(Map<String, String> map);
    List<Map<String, Object>> getSpouseCountList(Map<String, String> map);
    int countEmigrateByYear(Map<String, Object> map);

    Map<String, Object> getOverseasHouse(Map<String, Object> map);
    List<Map<String, Object>> getOverseasHouseCountry(Map<String, Object> map);

    /**
     * Each of these four runs its own statement and maps every row onto CityFirstPassportCountDTO
     * properties; when there are no rows, the result is an empty list.
     */
    List<CityFirstPassportCountDTO> getAbroadNoCount(Map<String, Object> map);
    List<CityFirstPassportCountDTO> getPassportNoCount(Map<String, Object> map);
    List<CityFirstPassportCountDTO> getAbroadCount2(Map<String, Object> map);
    List<CityFirstPassportCountDTO> getPassportCount2(Map<String, Object> map);

}
