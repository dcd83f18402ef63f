/*
 * MyBatis mapper for overseas stock rows, with two list queries and two inserts that MyBatis
 * resolves by method name at runtime.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.pojo.CheckOverseasStockPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckOverseasStockMapper {
    List<CheckOverseasStockPojo> getList(Map<String, Object> params);
    List<CheckOverseasStockPojo> list(Map<String, Object> params);
    int insert(CheckOverseasStockPojo pojo);
    /**
     * Result is the inserted row count.
     */
    int insertOverseasStockByYear(Map<String, Object> params);

}
