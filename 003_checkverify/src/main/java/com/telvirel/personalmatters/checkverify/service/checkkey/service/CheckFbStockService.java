/*
 * Declares write operations on CheckFbStockPojo records: a single insert, a batch insert, and a
 * delete whose rows are chosen by a string-keyed parameter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbStockPojo;

import java.util.List;
import java.util.Map;

public interface CheckFbStockService {
    int insert(CheckFbStockPojo param);

    int deleteByParam(Map<String, Object> param);

    int insertBatch(List<CheckFbStockPojo> list);
}
