package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.pojo.CheckOverseasStockPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 海外股票	 服务类
 * </p>
 *
 */
public interface CheckOverseasStockService {

    /**
     * 根据条件查询集合
     * @param param 条件参数
     * @return 结果集合
     */
    List<CheckOverseasStockPojo> list(Map<String, Object> param);
}
