package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo.CheckOverseasHousePojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 海外房产	 服务类
 * </p>
 *
 */
public interface CheckOverseasHouseService {

    /**
     * 根据条件查询集合
     * @param param 条件参数
     * @return 结果集合
     */
    List<CheckOverseasHousePojo> list(Map<String, Object> param);
}
