/*
 * MyBatis mapper for stock code records: insert, update and delete by string id return the
 * affected row count, and getCount and getList share one filter map for counting and then listing.
 */
package com.telvirel.personalmatters.management.domain.code.stock.mapper;

import com.telvirel.personalmatters.management.domain.code.stock.dto.CStockListDto;
import com.telvirel.personalmatters.management.domain.code.stock.pojo.CStockPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CStockMapper {
    
    int insert(CStockPojo pojo);

    int deleteById(String id);

    int update(CStockPojo pojo);

    CStockPojo getById(String id);
    
    int getCount(Map<String, Object> params);
    
    List<CStockListDto> getList(Map<String, Object> params);
}
