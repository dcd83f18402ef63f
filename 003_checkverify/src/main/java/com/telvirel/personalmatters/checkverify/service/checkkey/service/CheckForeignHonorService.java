package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.pojo.CheckForeignHonorPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 国外居留	 服务类
 * </p>
 *
 */
public interface CheckForeignHonorService {

    /**
     * 根据条件查询集合
     * @param param 条件参数
     * @return 结果集合
     */
    List<CheckForeignHonorPojo> list(Map<String, Object> param);
}
