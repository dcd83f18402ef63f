/*
 * MyBatis mapper for StaBodyStatusDto rows: a map-driven query and deletePreData, plus update,
 * insert and a map-driven delete, whose int results are affected row counts.
 */
package com.telvirel.personalmatters.statistic.domain.bodystatus.mapper;

import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StaBodyStatusMapper {
  List<StaBodyStatusDto> getBodyStatusData(Map<String, Object> params);

  void deletePreData(Map<String, Object> params);

  int update(StaBodyStatusDto pojo);

  int insert(StaBodyStatusDto pojo);

  int delete(Map<String, Object> param);
}
