/*
 * MyBatis mapper that uses CmSynthesis2022Dto as the row type for every DTO result. It repeats
 * several same-named queries of CmSynthesis2022Mapper, such as the deposit, house, emigrate,
 * marriage, criminal-detail and LuoGuan queries. It adds queries for overseas house, invest,
 * foreign honour and foreign publication.
 */
package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.CmSynthesis2022Dto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CmSynthesis2023Mapper {
    List<CmSynthesis2022Dto> getOverseasDepositSituation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getOverseasDepositRegionSituation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getOverseasDepositMaxSituation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getOverseasDepositFamliySituation(Map<String, Object> map);
    int getOverseasDepositAddSituation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getOverseasDepositAmount(Map<String, Object> map);

    /**
     * Single-DTO returns such as this one come from one-row selects: they give null when nothing
     * matches and throw an exception when more than one row does.
     */
    CmSynthesis2022Dto getOverseasHouse(Map<String, Object> map);
    List<CmSynthesis2022Dto> getOverseasHouseCountry(Map<String, Object> map);

    CmSynthesis2022Dto getOverseasInvest(Map<String, Object> map);

    CmSynthesis2022Dto getForeignHonor(Map<String, Object> map);
    List<CmSynthesis2022Dto> getForeignHonorCountry(Map<String, Object> map);

    CmSynthesis2022Dto getForeignPublication(Map<String, Object> map);
    CmSynthesis2022Dto getForeignPublicationCount(Map<String, Object> map);
    List<CmSynthesis2022Dto> getForeignPublicationCountry(Map<String, Object> map);

    List<CmSynthesis2022Dto> getHouseSituation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getHouseMaxSituation(Map<String, Object> map);
    /**
     * Unlike its neighbours, this method returns a primitive int, so a null query result raises a
     * MyBatis binding error rather than giving zero.
     */
    int getNoHouseCount(Map<String, Object> map);

    List<CmSynthesis2022Dto> getEmigrate61Situation(Map<String, Object> map);
    List<CmSynthesis2022Dto> getEmigrate62Situation(Map<String, Object> map);
    Map<String, Object> getMarriageByYear(Map<String, Object> map);
    List<Map<String, Object>> getCriminalDetail(Map<String, Object> map);
    CmSynthesis2022Dto getLuoGuan(Map<String, Object> map);
}
