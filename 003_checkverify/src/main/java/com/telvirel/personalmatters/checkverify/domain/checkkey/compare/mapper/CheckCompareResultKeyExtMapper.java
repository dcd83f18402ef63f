/*
 * MyBatis mapper for extended comparison rows. It offers list and export queries driven by filter
 * maps, plus insert and delete statements whose target table can be chosen at call time.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultExportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultKeyExtListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultKeyExtPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckCompareResultKeyExtMapper {

    /**
     * Keys in the params map must match the names the mapped SQL reads. Missing keys arrive as
     * null.
     */
    List<CheckCompareResultKeyExtListDto> getList(Map<String, Object> params);

    List<CheckCompareResultExportListDto> getExportList(Map<String, Object> params);

    List<CheckCompareResultKeyExtListDto> getListBySchemeKeyId(Map<String, Object> params);

    int commonInsert(@Param("pojo") CheckCompareResultKeyExtPojo pojo, @Param("tableName") String tableName);

    /**
     * Delete filtered only by the map, so an empty map leaves the scope up to the SQL.
     */
    int commonDeleteByParam(Map<String, Object> params);

    List<CheckCompareResultKeyExtListDto> getCommonListBySchemeKeyId(Map<String, Object> params);

    /**
     * Export query for the random-check side, returning the same row type as getExportList.
     */
    List<CheckCompareResultExportListDto> getRamdomExportList(Map<String, Object> params);
}
