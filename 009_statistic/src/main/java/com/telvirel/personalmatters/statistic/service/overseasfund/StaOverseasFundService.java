/*
 * Declares the operations on overseas fund statistic records: a query, a bulk removal of existing
 * data and a delete, all driven by a parameter map, plus update and insert, which each take one
 * record DTO and return an int.
 */
package com.telvirel.personalmatters.statistic.service.overseasfund;

import com.telvirel.personalmatters.statistic.domain.overseasfund.dto.StaOverseasFundDto;

import java.util.List;
import java.util.Map;

public interface StaOverseasFundService {
    /**
     * 查询
     * @param param
     * @return
     */
    List<StaOverseasFundDto> getOverseasFundData(Map<String, Object> param);
    /**
     * 删除已有数据
     * @param param
     */
    void deletePreData(Map<String, Object> param);

    int update(StaOverseasFundDto newOverseasFund);

    int insert(StaOverseasFundDto staOverseasFundDto);

    /**
     * 删除
     * @param param
     * @return
     */
    int delete(Map<String, Object> param);
}
