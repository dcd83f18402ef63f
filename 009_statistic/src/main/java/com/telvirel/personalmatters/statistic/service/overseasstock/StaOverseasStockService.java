/*
 * Declares the operations on overseas stock statistic records: a query and two deletions, each
 * taking a parameter map, and update and insert, each taking one DTO and returning an int.
 */
package com.telvirel.personalmatters.statistic.service.overseasstock;

import com.telvirel.personalmatters.statistic.domain.overseasstock.dto.StaOverseasStockDto;

import java.util.List;
import java.util.Map;

public interface StaOverseasStockService {
    /**
     * 查询
     * @param param
     * @return
     */
    List<StaOverseasStockDto> getOverseasStockData(Map<String, Object> param);
    /**
     * 删除已有数据
     * @param param
     */
    void deletePreData(Map<String, Object> param);

    int update(StaOverseasStockDto newOverseasStock);

    int insert(StaOverseasStockDto staOverseasStockDto);

    /**
     * 删除
     * @param param
     * @return
     */
    int delete(Map<String, Object> param);
}
