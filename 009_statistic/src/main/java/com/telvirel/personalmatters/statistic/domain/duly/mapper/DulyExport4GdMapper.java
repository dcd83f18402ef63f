/*
 * MyBatis mapper with a DulyExport4Gd list query and two void statements, genTemp and removeTemp.
 */
package com.telvirel.personalmatters.statistic.domain.duly.mapper;

import com.telvirel.personalmatters.statistic.domain.duly.po.DulyExport4Gd;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DulyExport4GdMapper {
    List<DulyExport4Gd> getList();

    /**
     * The SQL sees the two dates as startDate and endDate.
     */
    void genTemp(@Param("startDate") Date start, @Param("endDate") Date end);
    void removeTemp();
}
