/*
 * MyBatis mapper with a single delete of check-state key rows, matched by ID card and year.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.state.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckStateKeyRandomMapper {
    int deleteByIdCard(@Param("idCard") String idCard, @Param("year") String year);
}
