/*
 * Declares the salary record operations of the statistic module: batch insert, removal of earlier
 * data, lookup by a parameter map, and single insert, update and delete.
 */
package com.telvirel.personalmatters.statistic.service.salary;

import com.telvirel.personalmatters.statistic.domain.salary.dto.StaSalaryDto;
import com.telvirel.personalmatters.statistic.domain.salary.pojo.StaSalaryPojo;

import java.util.List;
import java.util.Map;

public interface StaSalaryService {
    int insertPojos(List<StaSalaryPojo> pojos);

    int deletePreData(Map<String, Object> param);

    List<StaSalaryDto> getSalaryData(Map<String, Object> param);

    int update(StaSalaryDto newSalary);

    int delete(Map<String, Object> param);

    int insert(StaSalaryDto staSalaryDto);
}
