/*
 * MyBatis mapper for overseas house rows; each call runs the statement named like the method, with
 * the Map keys available as its parameters.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo.CheckOverseasHousePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckOverseasHouseMapper {
    List<CheckOverseasHousePojo> getList(Map<String, Object> params);
    List<CheckOverseasHousePojo> list(Map<String, Object> params);
    int insert(CheckOverseasHousePojo pojo);
    /**
     * Returns the number of rows inserted.
     */
    int insertOverseasHouseByYear(Map<String, Object> params);

}
