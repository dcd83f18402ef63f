package com.telvirel.personalmatters.statistic.service.criminal;

import com.telvirel.personalmatters.statistic.domain.criminal.dto.StaCriminalDto;
import com.telvirel.personalmatters.statistic.domain.criminal.pojo.StaCriminalPojo;

import java.util.List;
import java.util.Map;

/**
 * Operations on imported criminal-penalty statistic records. Queries and deletes take their
 * filters as a loose key/value map rather than as typed parameters.
 */
public interface StaCriminalService {

/**
 * 批量插入刑事处罚数据
 * @param pojos
 * @return
 */
int insertPojos(List<StaCriminalPojo> pojos);

/**
 * 清理以前的入库错误数据
 * @param param
 * @return
 */
int deletePreData(Map<String, Object> param);

/**
 * 获取刑事处罚导入数据
 * @param param
 * @return
 */
List<StaCriminalDto> getCriminalData(Map<String, Object> param);

/**
 * 修改刑事情况
 * @param newCriminal
 * @return
 */
int update(StaCriminalDto newCriminal);

/**
 * 删除刑事情况
 * @param param
 * @return
 */
int delete(Map<String, Object> param);

//新增一条刑事处罚信息
int insert(StaCriminalDto staCriminalDto);
}
