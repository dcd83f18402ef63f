/*
 * MyBatis mapper for StaCriminalDto records: bulk insert of a list bound under the name "pojos",
 * plus a map-driven query and deletePreData.
 */
package com.telvirel.personalmatters.statistic.domain.criminal.mapper;

import com.telvirel.personalmatters.statistic.domain.criminal.dto.StaCriminalDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaCriminalMapper {

  /**
   * 批量新增 适用于不需要主键ID返回的情形
   */
  int insertPojos(@Param("pojos") List<?> pojos);

  /**删除数据
   * @param param
   * @return
   */
  int deletePreData(Map<String,Object> param);

  /**
   * 获取刑事处罚
   * @param param
   * @return
   */
  List<StaCriminalDto> getCriminalData(Map<String,Object> param);

  /**
   * Update and insert take the DTO itself, while delete matches on map entries; each int result is
   * an affected row count.
   */
  int update(StaCriminalDto criminal);

  int delete(Map<String, Object> param);

  int insert(StaCriminalDto criminal);
}
