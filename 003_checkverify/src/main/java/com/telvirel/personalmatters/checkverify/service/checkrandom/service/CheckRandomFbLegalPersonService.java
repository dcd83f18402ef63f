package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLegalPersonPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbLegalPersonListDto;

import java.util.List;
import java.util.Map;

/**
 * Legal-person data for the random check. insert adds one row. getFbExcel selects export rows by a
 * condition map and getFbExcel2 by a single id; both return the same row type.
 */
public interface CheckRandomFbLegalPersonService {
    /**
     * insert
     *
     * @param CheckFbLegalPersonPojo CheckFbLegalPersonPojo
     * @return int
     */
    int insert(CheckFbLegalPersonPojo CheckFbLegalPersonPojo);

    /**
     * search export fb legal person
     *
     * @param condition condition
     * @return metadata
     */
    List<CheckRandomFbLegalPersonListDto> getFbExcel(Map<String, Object> condition);

    /**
     * search export fb legal person
     *
     * @param id id
     * @return metadata
     */
    List<CheckRandomFbLegalPersonListDto> getFbExcel2(String id);
}
