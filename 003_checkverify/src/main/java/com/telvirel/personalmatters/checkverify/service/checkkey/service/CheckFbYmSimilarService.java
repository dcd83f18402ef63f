/*
 * Declares one query that returns a list of CheckFbYmSimilar records, with its filter criteria
 * passed in a string-keyed map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmSimilar;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 房产证明完全/相似匹配 服务类
 * </p>
 *
 */
public interface CheckFbYmSimilarService{
    List<CheckFbYmSimilar> getListByBasicinfoId(Map<String, Object> param);
}
