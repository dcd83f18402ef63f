/*
 * Declares the spouse record operations: batch insert, a list query, removal of earlier data,
 * lookup by a parameter map, insert, update and delete. It also declares getNameByIds, which turns
 * a comma-separated id string into one string of joined names.
 */
package com.telvirel.personalmatters.statistic.service.spouse;

import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseDto;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseListDto;
import com.telvirel.personalmatters.statistic.domain.spouse.pojo.StaSpousePojo;

import java.util.List;
import java.util.Map;

public interface StaSpouseService {
    int insertPojos(List<StaSpousePojo> pojos);

    List<StaSpouseListDto> getList(Map<String, Object> queryParam);

    int deletePreData(Map<String, Object> param);

    List<StaSpouseDto> getSpouseData(Map<String, Object> param);

    int delete(Map<String, Object> param);

    int insert(StaSpouseDto staSpouseDto);

    int update(StaSpouseDto newSpouse);

    String getNameByIds(String param);
}
