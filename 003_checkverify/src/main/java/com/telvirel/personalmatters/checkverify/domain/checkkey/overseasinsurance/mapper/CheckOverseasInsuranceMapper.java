/*
 * MyBatis mapper for overseas insurance rows; MyBatis implements it at runtime, and each Map key
 * can be referenced by name in the matching statement.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.pojo.CheckOverseasInsurancePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckOverseasInsuranceMapper {
    List<CheckOverseasInsurancePojo> getList(Map<String, Object> params);
    List<CheckOverseasInsurancePojo> list(Map<String, Object> params);
    /**
     * Returns the affected-row count.
     */
    int insert(CheckOverseasInsurancePojo pojo);
    int insertOverseasInsuranceByYear(Map<String, Object> params);

}
