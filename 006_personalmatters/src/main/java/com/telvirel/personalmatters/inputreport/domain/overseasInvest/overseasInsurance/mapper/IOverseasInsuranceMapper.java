/*
 * Declares the data-access operations for overseas insurance records, which MyBatis binds to
 * mapped SQL statements by method name: single and batch writes of the pojo, reads by id or by
 * parent basicinfoId, and map-driven queries that return counts, sums or lists in several DTO
 * shapes.
 */
package com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper;

import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.OverseasInsuranceBasic;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.SpecialOverseasInsurance;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface IOverseasInsuranceMapper {

    int insert(IOverseasInsurancePojo record);

    int insertPojos(@Param("pojos") List<IOverseasInsurancePojo> records);

    int deleteById(String id);

    /**
     * Filter values travel as a String-keyed map whose keys must match the names the statement
     * reads.
     */
    int deleteByParam(Map<String, Object> params);

    int update(IOverseasInsurancePojo record);

    int updatePojos(@Param("pojos") List<IOverseasInsurancePojo> records);

    IOverseasInsurancePojo getById(String id);

    int getCount(Map<String, Object> params);

    List<IOverseasInsuranceDto> getList(Map<String, Object> params);


    int getOverseasInsuranceCount(Map<String, Object> params);

    List<SpecialOverseasInsurance> getOverseasInsuranceList(Map<String, Object> params);

    void deletePreData(Map<String, Object> params);

    List<OverseasInsuranceBasic> getOverseasInsuranceListChg(Map<String, Object> params);

    List<IOverseasInsurancePojo> getByBasicinfoId(String basicinfoId);

    List<IOverseasInsuranceDto> getOverseasInsuranceData(Map<String, Object> params);

    double getOverseasInsurance(Map<String, Object> params);

    String getFidById(String id);

    List<String> getOverseasInsuranceMap(Map<String, Object> params);

    int getOverseasInsuranceCountZZB(Map<String, Object> params);

    List<SpecialOverseasInsurance> getOverseasInsuranceListZZB(Map<String, Object> params);

}
