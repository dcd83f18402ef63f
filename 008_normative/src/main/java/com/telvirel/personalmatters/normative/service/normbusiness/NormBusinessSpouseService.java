/*
 * Declares operations on spouse records: single and batch insert and update, delete by id or by a
 * parameter map, lookup by id, and map-driven count and list queries.
 */
package com.telvirel.personalmatters.normative.service.normbusiness;

import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSpouseDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSpousePojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 事项配偶表 服务类
 * </p>
 *
 */
public interface NormBusinessSpouseService {
    int insert(NormBusinessSpousePojo pojo);

    int insertPojos(List<NormBusinessSpousePojo> list);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> param);

    int update(NormBusinessSpousePojo pojo);

    int updatePojos(List<NormBusinessSpousePojo> list);

    NormBusinessSpousePojo getById(String id);

    int getCount(Map<String, Object> queryParam);

    /**
     * The list query returns DTOs, while getById returns the stored record type.
     */
    List<NormBusinessSpouseDto> getList(Map<String, Object> queryParam);

}
