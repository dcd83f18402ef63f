/*
 * Declares the body-status statistics operations: a query by parameter map, removal of earlier
 * data, and single-record update, insert and delete that return integer results.
 */
package com.telvirel.personalmatters.statistic.service.bodystatus;

import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;

import java.util.List;
import java.util.Map;

public interface StaBodyStatusService {
    List<StaBodyStatusDto> getBodyStatusData(Map<String,Object> param);
    void deletePreData(Map<String,Object> param);
    int update(StaBodyStatusDto newBodyStatus);
	int insert(StaBodyStatusDto staBodyStatusDto);
	int delete(Map<String,Object> param);
}
