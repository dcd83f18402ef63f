/*
 * MyBatis mapper for stock remark rows; insert reads its column values from a StaStockRemarkPojo,
 * while update reads them from StaStockRemarkDto, the same type that getStockRemarkData returns.
 */
package com.telvirel.personalmatters.statistic.domain.stock.mapper;

import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockRemarkDto;
import com.telvirel.personalmatters.statistic.domain.stock.pojo.StaStockRemarkPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StaStockRemarkMapper {
    public int insert(StaStockRemarkPojo pojo);

    public int deletePreData(Map<String, Object> perameter);

    public List<StaStockRemarkDto> getStockRemarkData(Map<String, Object> perameter);

    public int update(StaStockRemarkDto pojo);
}
