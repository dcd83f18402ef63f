/*
 * Declares create, delete-by-id, update, single lookup, count and list operations on stock code
 * records, keyed by string ids, with counts and lists filtered by a parameter map.
 */
package com.telvirel.personalmatters.management.service.code.stock;

import com.telvirel.personalmatters.management.domain.code.stock.dto.CStockListDto;
import com.telvirel.personalmatters.management.domain.code.stock.pojo.CStockPojo;

import java.util.List;
import java.util.Map;

public interface CStockService {
    int insert(CStockPojo record);

    int deleteById(String id);

    int update(CStockPojo record);

    CStockPojo getById(String id);

    int getCount(Map<String, Object> param);

    List<CStockListDto> getList(Map<String, Object> param);
}
