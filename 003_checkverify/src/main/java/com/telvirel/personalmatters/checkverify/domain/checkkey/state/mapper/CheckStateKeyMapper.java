/*
 * MyBatis mapper for key-person check-state rows: single and batch inserts, update, delete and
 * listing by a parameter map; the write methods return the affected-row count MyBatis reports.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.state.dto.CheckStateKeyListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStateKeyPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckStateKeyMapper {

    int insert(CheckStateKeyPojo pojo);

    /**
     * Bound as pojos so the mapped statement can iterate the list.
     */
    int insertOlds(@Param("pojos") List<CheckStateKeyPojo> pojos);

    int deleteByParam(Map<String, Object> params);

    int update(CheckStateKeyPojo pojo);

    List<CheckStateKeyListDto> getList(Map<String, Object> params);
}
