/*
 * Declares the house statistic operations: batch and single insert, update, delete, deleting
 * earlier data by parameter map, querying house records and sale-linked records, and clearing a
 * record's sale link by id.
 */
package com.telvirel.personalmatters.statistic.service.house;

import com.telvirel.personalmatters.statistic.domain.house.dto.StaHouseDto;
import com.telvirel.personalmatters.statistic.domain.house.pojo.StaHousePojo;

import java.util.List;
import java.util.Map;

public interface StaHouseService {
    int insertPojos(List<StaHousePojo> staHousePojos);

    int deletePreData(Map<String, Object> param);

    List<StaHouseDto> getHouseData(Map<String, Object> param);

    int update(StaHouseDto newHouse);

    int delete(Map<String, Object> param);

    int insert(StaHouseDto staHouseDto);

    List<StaHouseDto> getHouseListSale(Map<String, Object> param);

    int resetSaleId(String id);
}
