/*
 * Declares the MyBatis statements for overseas insurance statistics: list reads into
 * StaOverseasInsuranceDto, removal of earlier results, update, insert and delete, and a lookup of
 * a report's source insurance records.
 */
package com.telvirel.personalmatters.statistic.domain.overseasinsurance.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.statistic.domain.overseasinsurance.dto.StaOverseasInsuranceDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StaOverseasInsuranceMapper {

    List<StaOverseasInsuranceDto> getOverseasInsuranceData(Map<String, Object> paramMap);

    void deletePreData(Map<String, Object> paramMap);

    int update(StaOverseasInsuranceDto staOverseasInsuranceDto);

    int insert(StaOverseasInsuranceDto staOverseasInsuranceDto);

    int delete(Map<String, Object> paramMap);

    /**
     * Takes a bare String, so the mapped statement refers to it as its sole parameter rather than
     * by a map key.
     */
    List<IOverseasInsurancePojo> getByBasicinfoId(String reportId);
}
