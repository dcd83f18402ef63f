/*
 * MyBatis mapper for the synthesis statistics that mixes scalar counts, single-row results and
 * typed row lists. Most row queries map onto CmSynthesis2022Dto. Business rows use
 * BusinessBasicDto, salary and income rows use SalaryBasicDto, and getBasicSituations reuses
 * IBasicinfoPojo from the input-report domain. Every method takes a Map<String, Object> whose keys
 * the statement of the same name reads as parameters.
 */
package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BusinessBasicDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.CmSynthesis2022Dto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.SalaryBasicDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CmSynthesis2022Mapper {

    /**
     * The int return is primitive, so the query must return a non-null value; a null result raises
     * a MyBatis binding error instead of giving zero.
     */
    int getBasicSituation(Map<String, Object> map);

    List<CmSynthesis2022Dto> getChildLiveToge(Map<String, Object> map);

    int basicComparedLastYear(Map<String, Object> map);

    List<CmSynthesis2022Dto> getHouseSituation(Map<String, Object> map);

    List<CmSynthesis2022Dto> getHouseMaxSituation(Map<String, Object> map);

    List<Map<String, Object>> getMarriageRegionTop6(Map<String, Object> map);

    Map<String, Object> getMarriageSelf(Map<String, Object> map);
    Map<String, Object> getMarriageByYear(Map<String, Object> map);

    List<Map<String, Object>> getInvestSituation(Map<String, Object> map);

    List<BusinessBasicDto> getBusinessBasic(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessFamily(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessInvest(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessCompany(Map<String, Object> map);
    List<BusinessBasicDto> getBusinessCapital(Map<String, Object> map);
    /**
     * getBusinessLastCapital has no counterpart in the business query groups of the bureau and
     * city mappers.
     */
    List<BusinessBasicDto> getBusinessLastCapital(Map<String, Object> map);

    List<SalaryBasicDto> getSalaryBasic(Map<String, Object> map);
    List<SalaryBasicDto> getIncomeBasic(Map<String, Object> map);

    List<CmSynthesis2022Dto> getOverseasDepositSituation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getOverseasDepositRegionSituation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getOverseasDepositMaxSituation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getOverseasDepositFamliySituation(Map<String, Object> map);
    int getOverseasDepositAddSituation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getOverseasDepositAmount(Map<String, Object> map);

    List<CmSynthesis2022Dto> getEmigrate61Situation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getEmigrate62Situation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getEmigrate7Situation(Map<String, Object> map);
    /**
     * getContinent and getLuoGuan each return one DTO, so their queries may match at most one row;
     * no match gives null.
     */
    CmSynthesis2022Dto getContinent(Map<String, Object> map);
    CmSynthesis2022Dto getLuoGuan(Map<String, Object> map);

    /**
     * Each row yields one string, taken from the row's first column.
     */
    List<String> getIntermarryByYear(Map<String, Object> map);

    int getCriminalCount(Map<String, Object> map);

    /**
     * Returns one row as a map keyed by column label, or null when no row matches.
     */
    Map<String, Object> getCriminalCountCompare(Map<String, Object> map);

    List<Map<String, Object>> getCriminalDetail(Map<String, Object> map);

    List<IBasicinfoPojo> getBasicSituations(Map<String, Object> map);

}
