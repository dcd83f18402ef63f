package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbPassportPojo;

import java.util.List;
import java.util.Map;

/**
 * Passport data for the random check. getSearchDataOne and getSearchDataThree return the same DTO
 * type, so callers can handle both results alike. getFbExcel selects export rows by a parameter
 * map and getFbExcel2 by one id; both return the same row type.
 */
public interface CheckRandomFbPassportService {
    /**
     * insert
     *
     * @param CheckRandomFbPassportPojo CheckRandomFbPassportPojo
     * @return int
     */
    int insert(CheckRandomFbPassportPojo CheckRandomFbPassportPojo);

    /**
     * search not yua answer
     *
     * @param condition condition
     * @return List<CheckRandomFbPassportDto>
     */
    List<CheckRandomFbPassportDto> getSearchDataOne(Map<String, Object> condition);

    /**
     * search not yua answer
     * 该问询是没有资金属地抬头的
     *
     * @param condition condition
     * @return List<CheckRandomFbPassportDto>
     */
    List<CheckRandomFbPassportDto> getSearchDataThree(Map<String, Object> condition);

    /**
     * search export PassportDto
     *
     * @param param param
     * @return List<CheckRandomFbPassportListDto> List<CheckRandomFbPassportListDto>
     */
    List<CheckRandomFbPassportListDto> getFbExcel(Map<String, Object> param);

    /**
     * search export PassportDto
     *
     * @param id id
     * @return List<CheckRandomFbPassportListDto> List<CheckRandomFbPassportListDto>
     */
    List<CheckRandomFbPassportListDto> getFbExcel2(String id);
}
