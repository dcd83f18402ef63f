/*
 * Declares batch insert, cleanup of earlier imported data and a query of imported data for
 * deformity records.
 */
package com.telvirel.personalmatters.statistic.service.deformity;

import com.telvirel.personalmatters.statistic.domain.deformity.dto.StaDeformityDto;
import com.telvirel.personalmatters.statistic.domain.deformity.pojo.StaDeformityPojo;

import java.util.List;
import java.util.Map;

public interface StaDeformityService {

   int insertPojos(List<StaDeformityPojo> pojos);

  int deletePreData(Map<String, Object> param);

   List<StaDeformityDto> getDeformityData(Map<String, Object> param);
}
