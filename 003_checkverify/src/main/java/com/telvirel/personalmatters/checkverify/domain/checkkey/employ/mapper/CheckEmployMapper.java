/*
 * MyBatis mapper for employer records of checked persons; callers pass filters as a
 * String-to-Object map, except the batch clear, whose id list is bound under the name idList so
 * the mapped SQL can refer to it.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.employ.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.pojo.CheckEmployPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis builds the implementation of this interface at runtime.
 */
@Mapper
public interface CheckEmployMapper {
    /**
     * 新增
     * @param employPojo
     * @return
     */
    int insert(CheckEmployPojo employPojo);
    /**
     * 根据条件删除用人单位
     */
    int deleteByParam(Map<String, Object> param);
    /**
     * 根据批次id清除用人单位
     * @param param
     */
    void clearCheckEmployData(@Param("idList") List<String> param);
    /**
     * 查询用人单位
     * @param param
     * @return
     */
    List<CheckEmployPojo> getCheckEmployList(Map<String, Object> param);
    /**
     * 归档年度人员用人单位
     * @param param
     * @return
     */
    int insertCheckEmployByYear(Map<String, Object> param);
}
