/*
 * Declares MyBatis lookups, list queries and counts for Liskey records. Rows are keyed by id or
 * basic id, or filtered through a caller-filled parameter map, and come back as
 * CheckRandomNameLiskeyPojo rows or CheckRandomNameKeyDto lists.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.name.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.pojo.CheckRandomNameLiskeyPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckRandomNameLiskeyMapper {
    CheckRandomNameLiskeyPojo getById(String id);
    List<CheckRandomNameKeyDto> getCheckNameKeyList(Map<String,Object> params);
    int getQueryCount(Map<String,Object> params);
    List<CheckRandomNameKeyDto> getByEntrustId(Map<String,Object> params);

    /**
     * Returns Integer rather than int, so a query that finds no row yields null instead of a
     * MyBatis binding exception.
     */
    Integer getYearById(String id);

    List<String> getIdListByBasicId(String basicId);

    List<CheckRandomNameKeyDto> getpersonList(Map<String,Object> params);

    int getPersonNum(Map<String, Object> params);

    CheckRandomNameLiskeyPojo getBasicinfoIdById(String id);

    List<String> getIdListSjByBasicId(String basicId);
}
