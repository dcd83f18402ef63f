/*
 * MyBatis mapper for stock statistic rows; each method runs the statement with its own name in
 * this interface's namespace, taking a parameter map or a stock DTO and returning affected-row
 * counts, DTO lists or one scalar value.
 */
package com.telvirel.personalmatters.statistic.domain.stock.mapper;

import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaStockMapper {
    public int insertPojos(@Param("pojos") List<?> pojos);

    public int deletePreData(Map<String, Object> perameter);

    public List<StaStockDto> getStockData(Map<String, Object> perameter);

    public int update(StaStockDto staStockDto);

    public int delete(Map<String, Object> perameter);

    public int insert(StaStockDto pojo);

    public int getCount(Map<String, Object> perameter);

    public int subUpdate(Map<String, Object> perameter);

    public int addUpdate(Map<String, Object> perameter);
    public int getMaxSerialNum(String scdId);
    public String getStockListSum(Map<String, Object> perameter);
}
