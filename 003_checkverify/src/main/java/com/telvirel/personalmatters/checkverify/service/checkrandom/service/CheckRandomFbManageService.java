package com.telvirel.personalmatters.checkverify.service.checkrandom.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbManagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbManageListDto;

import java.util.List;
import java.util.Map;

/**
 * Manage data for the random check. insert adds one row. Export rows come either from a condition
 * map through getFbExcel or from one id through getFbExcel2, with one shared row type.
 */
public interface CheckRandomFbManageService {
    /**
     * insert
     *
     * @param CheckFbManagePojo CheckFbManagePojo
     * @return int
     */
    int insert(CheckFbManagePojo CheckFbManagePojo);

    /**
     * search export fb manage
     *
     * @param condition condition
     * @return metadata
     */
    List<CheckRandomFbManageListDto> getFbExcel(Map<String, Object> condition);

    /**
     * search export fb manage
     *
     * @param id id
     * @return metadata
     */
    List<CheckRandomFbManageListDto> getFbExcel2(String id);
}
