/*
 * Declares MyBatis access to private overseas-trip records: a filtered list read, a single-row
 * insert and a bulk insert driven entirely by a parameter map.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckAbroadMattersPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * The map-based methods take their filter and insert values from the map keys that the bound SQL
 * statements name.
 */
@Mapper
public interface CheckAbroadMattersMapper {

    /**
     * 获取出访因私事项
     * @param paramMap
     * @return
     */
    List<CheckAbroadMattersPojo> getList(Map<String, Object> paramMap);

    /**
     * 插入出访因私事项
     * @param checkAbroadMattersPojo
     * @return
     */
    int insert(CheckAbroadMattersPojo checkAbroadMattersPojo);

    /**
     * 批量插入出访因私事项
     * @param paramMap
     * @return
     */
    int insertCheckAbroadMattersByYear(Map<String, Object> paramMap);

}
