/*
 * Provides insert, update, the two deletes and the two lists for DulyStockBusiness records. The
 * declaration order does not matter because MyBatis binds each method to its statement by name.
 * Int results are affected row counts.
 */
package com.telvirel.personalmatters.inputreport.domain.duly.mapper;

import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DulyStockBusinessMapper {
    int insert(DulyStockBusiness request);

    int update(DulyStockBusiness request);

    int delete(Map<String, Object> params);

    List<DulyStockBusiness> getList(Map<String, Object> params);

    int deletePreData(Map<String, Object> params);

    List<DulyStockBusiness> getListForDestage(Map<String, Object> params);
}
