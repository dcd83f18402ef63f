/*
 * Declares stock record operations. It has the same insert, update, delete and query set as the
 * stationed-abroad service. It adds a count, two map-driven updates, a maximum serial number per
 * basicinfoId, and a sum returned as a String.
 */
package com.telvirel.personalmatters.statistic.service.stock;

import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockDto;
import com.telvirel.personalmatters.statistic.domain.stock.pojo.StaStockPojo;

import java.util.List;
import java.util.Map;

public interface StaStockService {
    int insertPojos(List<StaStockPojo> pojos);

    int deletePreData(Map<String, Object> param);

    List<StaStockDto> getStockData(Map<String, Object> param);

    int update(StaStockDto newStock);

    int delete(Map<String, Object> param);

    int insert(StaStockDto staStockDto);

    int getCount(Map<String, Object> param);

    int subUpdate(Map<String, Object> param);

    int addUpdate(Map<String, Object> param);

    int getMaxSerialNum(String basicinfoId);

    String getStockListSum(Map<String, Object> param);
}
