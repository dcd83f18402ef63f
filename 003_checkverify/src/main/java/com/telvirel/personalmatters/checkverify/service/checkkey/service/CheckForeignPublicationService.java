package com.telvirel.personalmatters.checkverify.service.checkkey.service;

import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.pojo.CheckForeignPublicationPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 国外出版物	 服务类
 * </p>
 *
 */
public interface CheckForeignPublicationService {

    /**
     * 根据条件查询集合
     * @param param 条件参数
     * @return 结果集合
     */
    List<CheckForeignPublicationPojo> list(Map<String, Object> param);
}
