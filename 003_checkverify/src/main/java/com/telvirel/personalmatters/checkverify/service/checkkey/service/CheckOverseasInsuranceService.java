package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.pojo.CheckOverseasInsurancePojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 海外保险	 服务类
 * </p>
 *
 */
public interface CheckOverseasInsuranceService {

    /**
     * 根据条件查询集合
     * @param param 条件参数
     * @return 结果集合
     */
    List<CheckOverseasInsurancePojo> list(Map<String, Object> param);
}
