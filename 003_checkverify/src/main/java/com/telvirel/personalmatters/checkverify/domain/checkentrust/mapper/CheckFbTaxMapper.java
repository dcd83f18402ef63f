/*
 * Declares MyBatis access to CheckFbTaxDto rows. It covers lookup by batch id, a map-filtered
 * list, a single insert, and get and remove by id, with each write returning its affected-row
 * count.
 */
package com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckFbTaxMapper {
    List<CheckFbTaxDto> getCheckFbTaxByBatchId(String batchId);

    int insert(CheckFbTaxDto checkFbTaxDto);

    List<CheckFbTaxDto> list(Map<String, Object> mapper);

    int remove(String id);

    CheckFbTaxDto get(String id);
}
