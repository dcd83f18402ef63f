package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.pojo.CheckMatterRemarkPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 实况记录	 服务类
 * </p>
 *
 */
public interface CheckMatterRemarkService {

    /**
     * 根据条件查询集合
     * @param param 条件参数
     * @return 结果集合
     */
    List<CheckMatterRemarkPojo> list(Map<String, Object> param);
}
