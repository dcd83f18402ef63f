/*
 * MyBatis mapper with fewer methods than BureauSynthesis2022Mapper. It lacks the last-year count,
 * married-foreigners count, yearly averages, business detail, criminal-by-reason, StaBasic and
 * emigration-by-year queries. Each method runs the statement of its own name in this interface's
 * namespace and reads its parameters from the given map by key.
 */
package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import com.telvirel.personalmatters.statistic.domain.sum.pojo.CmSynthesisDto;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

//市监局
@Mapper
public interface BureauSynthesisMapper {

    List<MiddleBasicInfoDetail> selectBasicInfoDetailFromMiddle(Map<String, String> map);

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

    List<Map<String, Object>> getIncomeMainItems(Map<String, Object> map);

    /**
     * Returns one row as a map, so the query may match at most one row; when nothing matches, the
     * result is null.
     */
    Map<String, Object> getIncomeMaxMinCount(Map<String, Object> map);

    List<Map<String, Object>> getHouseSituation(Map<String, String> map);


    List<Map<String, Object>> getBusinessSituation(Map<String, String> map);

    /**
     * Rows are mapped onto CmSynthesisDto properties rather than returned as raw column maps.
     */
    List<CmSynthesisDto> getBusinessSituationFamily(Map<String, String> map);

    List<Map<String, Object>> getOverseasMoneyCount(Map<String, Object> map);
    List<Map<String, Object>> getOverseasInvestMoneyCount(Map<String, Object> map);
}
