/*
 * MyBatis mapper whose methods each run the statement of the same name in this interface's
 * namespace and return counts, single result rows or lists of rows. Parameters arrive as maps
 * whose keys the statements read by name. Some methods take Map<String, String> and others
 * Map<String, Object>, so a caller building one map for several methods has to keep to string
 * values for the narrower ones. Result maps are keyed by column label, and the typed lists come
 * back as DTOs.
 */
package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.BureauEmigrateDTO;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.BusinessBasicDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.CmSynthesisDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

//市监局
@Mapper
public interface BureauSynthesis2022Mapper {

    List<MiddleBasicInfoDetail> selectBasicInfoDetailFromMiddle(Map<String, String> map);

    /**
     * The int return is primitive, so the query must yield one non-null value; a null result
     * raises a MyBatis binding error instead of giving zero.
     */
    int countLastYear(Map<String, Object> map);
    /**
     * Runs as a single-row select: no matching row gives null, and more than one row raises an
     * exception.
     */
    Map<String, Object> selectBasicInfoById(Map<String, String> map);

    Map<String, Object> selectUnitByUnitId(Map<String, String> map);

    List<Map<String, Object>> getPassportCount(Map<String, Object> map);

    List<Map<String, Object>> getAbroadCount(Map<String, Object> map);
    // 配偶持有外籍护照统计
    List<Map<String, Object>> getIntermarryCount(Map<String, Object> map);

    List<Map<String, Object>> getEmigrateCtgCount(Map<String, Object> map);
    List<Map<String, Object>> getEmigrateYearCount(Map<String, Object> map);
    List<Map<String, Object>> getStationAbroadYearCount(Map<String, Object> map);

    List<Map<String, Object>> getEmigrateChildrenCount(Map<String, Object> map);

    List<Map<String, Object>> getEmploySituation(Map<String, String> map);

    int getEmploySituationForPst(Map<String, String> map);
    int getEmploySituationForOverseas(Map<String, String> map);

    int getCriminalCount(Map<String, String> map);

    int getMarriedForeignersCount(Map<String, String> map);

    List<Map<String, Object>> getIncomeMainItems(Map<String, Object> map);

    Map<String, Object> getIncomeMaxMinCount(Map<String, Object> map);

    List<Map<String, Object>> getHouseSituation(Map<String, String> map);

    Map<String, Object> getInvestAverageByYear(Map<String, Object> map);

    List<Map<String, Object>> getBusinessSituation(Map<String, String> map);

    /**
     * Unlike the neighbouring methods that return raw column maps, this one maps each row onto
     * CmSynthesisDto properties.
     */
    List<CmSynthesisDto> getBusinessSituationFamily(Map<String, String> map);

    List<Map<String, Object>> getOverseasMoneyCount(Map<String, Object> map);
    List<Map<String, Object>> getOverseasInvestMoneyCount(Map<String, Object> map);

    Map<String, Object> getOverseasInvAverageByYear(Map<String, Object> map);
    Map<String, Object> getOverseasDepAverageByYear(Map<String, Object> map);

    /**
     * These five business queries take Map<String, String>, whereas the same-named methods of
     * BureauSynthesis2023Mapper take Map<String, Object>.
     */
    List<BusinessBasicDto> getBusinessBasic(Map<String, String> map);
    List<BusinessBasicDto> getBusinessFamily(Map<String, String> map);
    List<BusinessBasicDto> getBusinessInvest(Map<String, String> map);
    List<BusinessBasicDto> getBusinessCompany(Map<String, String> map);
    List<BusinessBasicDto> getBusinessCapital(Map<String, String> map);

    Map<String, Object> getCriminalCountByReason(Map<String, String> map);

    Map<String, Object> getStaBasic(Map<String, Object> map);

    List<BureauEmigrateDTO> getEmigrate61Situation(Map<String, String> map);
    List<BureauEmigrateDTO> getEmigrate62Situation(Map<String, String> map);
    List<Map<String, Object>> getSpouseCountList(Map<String, String> map);
    int countEmigrateByYear(Map<String, Object> map);
}
