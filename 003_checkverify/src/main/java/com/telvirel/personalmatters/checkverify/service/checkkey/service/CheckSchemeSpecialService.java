/*
 * Extends BranchService with one validation method that takes a unit code, check ids and uploaded
 * string-map rows, and returns a result map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.management.service.branch.BranchService;

import java.util.List;
import java.util.Map;

/**
 * @description: 核查方案名单导入 Service
 */
public interface CheckSchemeSpecialService extends BranchService {

    Map<String, Object> validateData(String unitCode, List<String> checkIds, List<Map<String, String>> uploadDatas);

}
