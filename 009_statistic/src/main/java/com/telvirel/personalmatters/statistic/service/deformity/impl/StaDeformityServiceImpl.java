/*
 * Deformity-record service that passes each call to StaDeformityMapper unchanged. The one
 * exception is insertPojos, which returns 0 without calling the mapper when the batch is null or
 * empty.
 */
package com.telvirel.personalmatters.statistic.service.deformity.impl;

import com.telvirel.personalmatters.statistic.domain.deformity.dto.StaDeformityDto;
import com.telvirel.personalmatters.statistic.domain.deformity.mapper.StaDeformityMapper;
import com.telvirel.personalmatters.statistic.domain.deformity.pojo.StaDeformityPojo;
import com.telvirel.personalmatters.statistic.service.deformity.StaDeformityService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaDeformityServiceImpl implements StaDeformityService {

  @Autowired
  private StaDeformityMapper staDeformityMapper;

  @Override
  public int insertPojos(List<StaDeformityPojo> pojos) {

    // The mapper's count is returned as is, so a result of 0 can come from an empty batch as well
    // as from the mapper.
    int t_rtn = 0;
    if(CollectionUtils.isNotEmpty(pojos)) {
      t_rtn = staDeformityMapper.insertPojos(pojos);
    }

    return t_rtn;
  }

  @Override
  public int deletePreData(Map<String, Object> param) {
    return staDeformityMapper.deletePreData(param);
  }

  @Override
  public List<StaDeformityDto> getDeformityData(Map<String, Object> param) {
    return staDeformityMapper.getDeformityData(param);
  }
}
