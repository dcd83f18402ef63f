/*
 * Declares insertion of problem records and two getFbExcel queries that return export rows.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbProblemPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbProblemListDto;

import java.util.List;
import java.util.Map;

public interface CheckRandomFbProblemService {
    /**
     * insert
     *
     * @param CheckFbProblemPojo CheckFbProblemPojo
     * @return int
     */
    int insert(CheckFbProblemPojo CheckFbProblemPojo);

    /**
     * Export rows selected by a condition map.
     */
    List<CheckRandomFbProblemListDto> getFbExcel(Map<String, Object> condition);

    /**
     * Export rows looked up by a single id.
     */
    List<CheckRandomFbProblemListDto> getFbExcel2(String id);
}
