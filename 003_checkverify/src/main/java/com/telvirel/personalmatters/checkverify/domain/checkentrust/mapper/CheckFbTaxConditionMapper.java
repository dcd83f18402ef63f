/*
 * Declares MyBatis access to CheckFbTaxConditionDto rows. It covers lookup by fbTaxId, a
 * map-filtered list, get and remove by id, and single or batch insert.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxConditionDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckFbTaxConditionMapper {
    List<CheckFbTaxConditionDto> getCheckFbTaxConditionByTaxId(String fbTaxId);

    int insert(CheckFbTaxConditionDto checkFbTaxConditionDto);

    List<CheckFbTaxConditionDto> list(Map<String, Object> map);

    int remove(String id);

    CheckFbTaxConditionDto get(String id);

    /**
     * The list is bound as pojos so one statement writes all of it, and the returned int counts
     * the affected rows.
     */
    int insertBatch(@Param("pojos") List<CheckFbTaxConditionDto> listByTaxId);
}
