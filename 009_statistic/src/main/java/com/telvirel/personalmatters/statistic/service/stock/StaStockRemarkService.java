/*
 * Declares the stock-remark operations: single insert of a pojo, a map-driven delete, a map-driven
 * query returning DTOs, and update from a DTO. The writes return an int.
 */
package com.telvirel.personalmatters.statistic.service.stock;

import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockRemarkDto;
import com.telvirel.personalmatters.statistic.domain.stock.pojo.StaStockRemarkPojo;

import java.util.List;
import java.util.Map;

public interface StaStockRemarkService {
    int insert(StaStockRemarkPojo pojo);

    int deletePreData(Map<String, Object> param);

    List<StaStockRemarkDto> getStockRemarkData(Map<String, Object> params);

    int update(StaStockRemarkDto newStockRemark);
}
