/*
 * MyBatis mapper for insurance statistics. It has the same insert, read, update and delete set,
 * plus a count, two map-driven updates, a maximum-serial lookup and a list sum returned as a
 * String.
 */
package com.telvirel.personalmatters.statistic.domain.insurance.mapper;

import com.telvirel.personalmatters.statistic.domain.insurance.dto.StaInsuranceDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StaInsuranceMapper {

    int insertPojos(@Param("pojos") List<?> pojosList);

    int deletePreData(Map<String, Object> params);

    List<StaInsuranceDto> getInsuranceData(Map<String, Object> params);


    int update(StaInsuranceDto staInsuranceDTO);

    int delete(Map<String, Object> params);

    int insert(StaInsuranceDto staInsuranceDTO);

    int getCount(Map<String, Object> params);

    int subUpdate(Map<String, Object> params);

    int addUpdate(Map<String, Object> params);

    /**
     * The single unannotated String argument binds to the statement's only parameter, whatever
     * name that statement gives it.
     */
    int getMaxSerialNum(String insuredSchoolId);

    String getInsuranceListSum(Map<String, Object> params);
}
