/*
 * Declares data operations on abroad-number statistic records. Writes take a batch of pojos or
 * single dtos, while filtered queries and deletions take loosely typed parameter maps whose keys
 * the implementation defines.
 */
package com.telvirel.personalmatters.statistic.service.aborad;

import com.telvirel.personalmatters.statistic.domain.aborad.dto.StaAboradNoDto;
import com.telvirel.personalmatters.statistic.domain.aborad.pojo.StaAboradNoPojo;

import java.util.List;
import java.util.Map;

public interface StaAboradNoService {
    int insertPojos(List<StaAboradNoPojo> staAboradNoPList);

    int deletePreData(Map<String,Object> map);

    List<StaAboradNoDto> getAbroadNoData(Map<String,Object> map);

    int update(StaAboradNoDto staAboradNoDto);

    int delete(Map<String, Object> map);

    int insert(StaAboradNoDto staAboradNoDto);
}
