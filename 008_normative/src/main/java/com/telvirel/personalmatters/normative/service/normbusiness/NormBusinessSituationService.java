/*
 * Declares operations on item situation records: single and batch insert and update, delete by id
 * or by a parameter map, lookup by id, and map-driven count and list queries.
 */
package com.telvirel.personalmatters.normative.service.normbusiness;

import com.telvirel.personalmatters.normative.domain.normbusiness.dto.NormBusinessSituationDto;
import com.telvirel.personalmatters.normative.domain.normbusiness.pojo.NormBusinessSituationPojo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 事项情况表 服务类
 * </p>
 *
 */
public interface NormBusinessSituationService {
    int insert(NormBusinessSituationPojo pojo);

    int insertPojos(List<NormBusinessSituationPojo> list);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> param);

    int update(NormBusinessSituationPojo pojo);

    int updatePojos(List<NormBusinessSituationPojo> list);

    NormBusinessSituationPojo getById(String id);

    int getCount(Map<String, Object> queryParam);

    List<NormBusinessSituationPojo> getList(Map<String, Object> queryParam);

    /**
     * Takes the same kind of map as getList but returns display DTOs instead of stored records.
     */
    List<NormBusinessSituationDto> getShowList(Map<String, Object> queryParam);
}
