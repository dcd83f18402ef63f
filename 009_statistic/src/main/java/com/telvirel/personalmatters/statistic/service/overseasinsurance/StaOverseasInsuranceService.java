/*
 * Declares the operations on overseas insurance statistic records: querying and two kinds of
 * deletion through a parameter map, and updating or inserting one DTO at a time, with an int
 * result from update, insert and delete.
 */
package com.telvirel.personalmatters.statistic.service.overseasinsurance;

import com.telvirel.personalmatters.statistic.domain.overseasinsurance.dto.StaOverseasInsuranceDto;

import java.util.List;
import java.util.Map;

public interface StaOverseasInsuranceService {
    /**
     * 查询
     * @param param
     * @return
     */
    List<StaOverseasInsuranceDto> getOverseasInsuranceData(Map<String, Object> param);
    /**
     * 删除已有数据
     * @param param
     */
    void deletePreData(Map<String, Object> param);

    int update(StaOverseasInsuranceDto newOverseasInsurance);

    int insert(StaOverseasInsuranceDto staOverseasInsuranceDto);

    /**
     * 删除
     * @param param
     * @return
     */
    int delete(Map<String, Object> param);
}
