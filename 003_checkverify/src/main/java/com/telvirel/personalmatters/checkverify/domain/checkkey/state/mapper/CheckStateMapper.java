/*
 * MyBatis mapper for non-key check-state rows; two methods take the target table name from the
 * caller, so the same CheckStatePojo shape can be written to different tables.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStatePojo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckStateMapper {

    /**
     * 增加
     */
    int insert(CheckStatePojo pojo);

    /**
     * Bound as pojos so the mapped statement can iterate the list.
     */
    int insertOlds(@Param("pojos") List<CheckStatePojo> pojos);

    /**
     * 向指定表新增一条记录
     */
    int addCheckState(@Param("pojo") CheckStatePojo pojo,@Param("tableName") String tableName);

    int deleteAnnotationData(@Param("idCard") String idCard, @Param("tableName") String tableName);
}
