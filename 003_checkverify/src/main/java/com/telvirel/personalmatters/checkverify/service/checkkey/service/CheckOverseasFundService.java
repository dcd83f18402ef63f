package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.pojo.CheckOverseasFundPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 海外基金   服务类
 * </p>
 *
 */
public interface CheckOverseasFundService {

    /**
     * 根据条件查询集合
     * @param param 条件参数
     * @return 结果集合
     */
    List<CheckOverseasFundPojo> list(Map<String, Object> param);
}
