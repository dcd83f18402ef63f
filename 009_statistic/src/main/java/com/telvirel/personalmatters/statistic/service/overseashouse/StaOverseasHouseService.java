/*
 * Declares the operations on overseas house statistic records: a query, a removal of existing data
 * and a delete, each selected by a parameter map, plus update and insert, which each take a single
 * DTO and return an int.
 */
package com.telvirel.personalmatters.statistic.service.overseashouse;

import com.telvirel.personalmatters.statistic.domain.overseashouse.dto.StaOverseasHouseDto;

import java.util.List;
import java.util.Map;

public interface StaOverseasHouseService {
    /**
     * 查询
     * @param param
     * @return
     */
    List<StaOverseasHouseDto> getOverseasHouseData(Map<String, Object> param);
    /**
     * 删除已有数据
     * @param param
     */
    void deletePreData(Map<String, Object> param);

    int update(StaOverseasHouseDto newOverseasHouse);

    int insert(StaOverseasHouseDto staOverseasHouseDto);

    /**
     * 删除
     * @param param
     * @return
     */
    int delete(Map<String, Object> param);
}
