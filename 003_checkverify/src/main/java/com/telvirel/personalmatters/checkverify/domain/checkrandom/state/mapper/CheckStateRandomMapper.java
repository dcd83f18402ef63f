/*
 * MyBatis mapper for check-state rows: one insert and two deletes, with the ID card and year as
 * match values; each int result is MyBatis's affected-row count.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.state.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.state.pojo.CheckStateRandomPojo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckStateRandomMapper {
    /**
     * The table name comes from the caller on each call, so the same pojo can be inserted into
     * different tables.
     */
    int addCheckState(@Param("pojo") CheckStateRandomPojo pojo, @Param("tableName") String tableName);

    int deleteByIdCard(@Param("idCard") String idCard, @Param("year") String year);

    int deleteAnnotationData(@Param("idCard") String idCard, @Param("tableName") String tableName, @Param("year") String year);
}
