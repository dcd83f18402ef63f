/*
 * Declares one query that returns a list of CheckFbYmProblem records, with its filter criteria
 * passed in a string-keyed map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmProblem;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 房产证明 服务类
 * </p>
 *
 */
public interface CheckFbYmProblemService{
    List<CheckFbYmProblem> getListByBasicinfoId(Map<String, Object> param);
}
