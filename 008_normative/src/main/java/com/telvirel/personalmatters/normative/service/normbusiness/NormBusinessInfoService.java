/*
 * Declares operations on item information records: single and batch insert and update, delete by
 * id or by a parameter map, lookup by id, and map-driven count and list queries that return the
 * stored records themselves.
 */
package com.telvirel.personalmatters.normative.service.normbusiness;

import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessInfoPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 事项信息表 服务类
 * </p>
 *
 */
public interface NormBusinessInfoService {
    int insert(NormBusinessInfoPojo pojo);

    int insertPojos(List<NormBusinessInfoPojo> list);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> param);

    int update(NormBusinessInfoPojo pojo);

    int updatePojos(List<NormBusinessInfoPojo> list);

    NormBusinessInfoPojo getById(String id);

    int getCount(Map<String, Object> queryParam);

    List<NormBusinessInfoPojo> getList(Map<String, Object> queryParam);
}
