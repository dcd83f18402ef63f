/*
 * Declares the MyBatis statements for overseas house statistics: list reads into
 * StaOverseasHouseDto, removal of earlier results, update, insert and delete, and a lookup of a
 * report's source house records.
 */
package com.telvirel.personalmatters.statistic.domain.overseashouse.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.statistic.domain.overseashouse.dto.StaOverseasHouseDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StaOverseasHouseMapper {

    List<StaOverseasHouseDto> getOverseasHouseData(Map<String, Object> paramMap);

    /**
     * Returns void, so the number of earlier rows removed is not reported back to the caller.
     */
    void deletePreData(Map<String, Object> paramMap);

    int update(StaOverseasHouseDto staOverseasHouseDto);

    int insert(StaOverseasHouseDto staOverseasHouseDto);

    int delete(Map<String, Object> paramMap);

    List<IOverseasHousePojo> getByBasicinfoId(String reportId);
}
