/*
 * Declares MyBatis data-access operations for salary check records. Most methods take a loose Map
 * of parameters whose keys must match the names used by the bound SQL.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.salary.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.pojo.CheckSalaryPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckSalaryMapper {

    /**
     * Returns the affected row count, as MyBatis does for insert statements.
     */
    int insert(CheckSalaryPojo clearCheckSalaryPojo);

    /**
     * Returns the number of rows deleted; the bound SQL decides which map keys are read.
     */
    int deleteByParam(Map<String, Object> params);

  /**
   * 清空薪酬核查数据
   * @param params 要清空的记录id列表
   */
  void clearCheckSalaryData(@Param("idList") List<String> params);

    List<CheckSalaryPojo> getCheckSalaryList(Map<String, Object> params);

    int insertCheckSalaryByYear(Map<String, Object> params);
}
