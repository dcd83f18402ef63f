/*
 * Declares data operations on abroad statistic records: batch and single writes, map-filtered
 * queries and deletions, plus an update of card numbers driven by a parameter map.
 */
package com.telvirel.personalmatters.statistic.service.abroad;

import com.telvirel.personalmatters.statistic.domain.abroad.dto.StaAbroadDto;
import com.telvirel.personalmatters.statistic.domain.abroad.pojo.StaAbroadPojo;

import java.util.List;
import java.util.Map;

public interface StaAbroadService {
    int insertPojos(List<StaAbroadPojo> staAbroadPList);

    int deletePreData(Map<String, Object> foreignCallMap);

    List<StaAbroadDto> getAbroadData(Map<String, Object> map);

    int update(StaAbroadDto newAbroad);

    int delete(Map<String, Object> map);

    int insert(StaAbroadDto staAbroadDto);

    int updateCardNo(Map<String, Object> abroad);
}
