/*
 * Declares the persistence operations for stationed-abroad records: batch and single insert,
 * update, two map-driven deletes and a map-driven query returning DTOs. Each write reports its
 * outcome as an int.
 */
package com.telvirel.personalmatters.statistic.service.stationed;

import com.telvirel.personalmatters.statistic.domain.stationed.dto.StaStationedAbroadDto;
import com.telvirel.personalmatters.statistic.domain.stationed.pojo.StaStationedAbroadPojo;

import java.util.List;
import java.util.Map;

public interface StaStationedAbroadService {
    int insertPojos(List<StaStationedAbroadPojo> pojos);

    int deletePreData(Map<String, Object> param);

    List<StaStationedAbroadDto> getStationedAbroadData(Map<String, Object> param);

    int update(StaStationedAbroadDto newStationedAbroad);

    int delete(Map<String, Object> param);

    int insert(StaStationedAbroadDto staStationedAbroadDto);
}
