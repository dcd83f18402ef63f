package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.business.dto.CheckRandomBusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbInsuranceListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbInsurancePojo;

import java.util.List;
import java.util.Map;

/**
 * Insurance data for the random check. getSearchDataNine returns business search rows, not
 * insurance rows, so its callers work with that type. getFbExcel selects export rows by condition,
 * while getFbExcel2 selects them by one id; both return the same list type.
 */
public interface CheckRandomFbInsuranceService {
    /**
     * insert
     *
     * @param CheckRandomFbInsurancePojo CheckRandomFbInsurancePojo
     * @return int
     */
    int insert(CheckRandomFbInsurancePojo CheckRandomFbInsurancePojo);

    /**
     * search not yua answer
     *
     * @param condition condition
     * @return  List<CheckRandomFbInsuranceDto>
     */
    List<CheckRandomFbInsuranceDto> getSearchDataEight(Map<String, Object> condition);

    /**
     * updateInsuranceById
     *
     * @param condition condition
     * @return  int
     */
    int updateInsuranceById(Map<String, Object> condition);



    /**
     * search not yua answer
     *
     * @param condition condition
     * @return  List<CheckRandomBusinessSearchDto>
     */
    List<CheckRandomBusinessSearchDto> getSearchDataNine(Map<String, Object> condition);
    /**
     * search export insurance
     *
     * @param condition condition
     * @return  metadata
     */
    List<CheckRandomFbInsuranceListDto> getFbExcel(Map<String, Object> condition);
    /**
     * search export insurance
     *
     * @param id id
     * @return  metadata
     */
    List<CheckRandomFbInsuranceListDto> getFbExcel2(String id);
}
