/*
 * Declares house statistics queries, each taking a map of named parameters and returning result
 * rows as column-to-value maps, or a single such row, so callers read values by column key.
 */
package com.telvirel.personalmatters.statistic.domain.sum.mapper;

import java.util.List;
import java.util.Map;

/**
 * @Description: 房产综合查询mapper
 */
public interface SynthesisHouseMapper {

    List<Map<String, Object>> getHouseSituation(Map<String, Object> map);

    List<Map<String, Object>> getHouseCount(Map<String, Object> map);

    Map<String, Object> getBasicinfoByHouse(Map<String, Object> map);

    List<Map<String, Object>> getCouncilHousesStatCountMoreThanOne(Map<String, Object> map);

    Map<String, Object> getCouncilHousesCountMoreThanOne(Map<String, Object> map);

    List<Map<String, Object>> getHouseSituationNoHouse(Map<String, Object> map);

    /**
     * This and the other No6 methods take the same map and return the same shape as their
     * unsuffixed counterparts.
     */
    List<Map<String, Object>> getHouseSituationNo6(Map<String, Object> map);

    List<Map<String, Object>> getHouseCountNo6(Map<String, Object> map);

    List<Map<String, Object>> getHouseSituationNo6NoHouse(Map<String, Object> map);

    Map<String, Object> getBasicinfoByHouseNo6(Map<String, Object> map);
}
