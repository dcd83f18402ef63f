/*
 * Declares the income statistic operations: batch and single insert, update, delete, deleting
 * earlier data by parameter map, and querying income records. These are the house service's
 * operations without its sale methods.
 */
package com.telvirel.personalmatters.statistic.service.income;

import com.telvirel.personalmatters.statistic.domain.income.dto.StaIncomeDto;
import com.telvirel.personalmatters.statistic.domain.income.pojo.StaIncomePojo;

import java.util.List;
import java.util.Map;

public interface StaIncomeService {
    int insertPojos(List<StaIncomePojo> staIncomePojos);

    int deletePreData(Map<String, Object> param);

    List<StaIncomeDto> getIncomeData(Map<String, Object> param);

    int update(StaIncomeDto staIncomeDto);

    int delete(Map<String, Object> param);

    int insert(StaIncomeDto staIncomeDto);
}
