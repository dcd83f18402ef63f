package com.telvirel.personalmatters.statistic.domain.overseasstock.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.statistic.domain.overseasstock.dto.StaOverseasStockDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * This has the same shape as the other overseas statistic mappers. deletePreData clears earlier
 * results and returns nothing, getByBasicinfoId loads source pojos by report id, and the rest work
 * on StaOverseasStockDto.
 */
@Mapper
public interface StaOverseasStockMapper {
    /**
     * 获取海外股票统计列表相关数据
     * @param paramMap
     * @return
     */
    List<StaOverseasStockDto> getOverseasStockData(Map<String, Object> paramMap);

    /**
     * 删除原有的统计结果数据
     * @param paramMap
     */
    void deletePreData(Map<String, Object> paramMap);

    /**
     * 更新海外股票统计信息
     * @param staOverseasStackDto
     * @return
     */
    int update(StaOverseasStockDto staOverseasStackDto);

    /**
     * 新增海外股票统计信息
     * @param staOverseasStackDto
     * @return
     */
    int insert(StaOverseasStockDto staOverseasStackDto);

    /**
     * 删除海外股票统计信息
     * @param paramMap
     * @return
     */
    int delete(Map<String, Object> paramMap);

    /**
     * 根据reportId 获取 IOverseasStockPojo 列表
     * @param reportId
     * @return
     */
    List<IOverseasStockPojo> getByBasicinfoId(String reportId);
}
