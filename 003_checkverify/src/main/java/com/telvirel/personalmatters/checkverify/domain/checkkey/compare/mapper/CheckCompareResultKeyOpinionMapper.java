/*
 * MyBatis mapper that lists, deletes and bulk-inserts opinion rows for key-person comparisons.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultKeyOpinionListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultKeyOpinionPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckCompareResultKeyOpinionMapper {

    List<CheckCompareResultKeyOpinionListDto> getList(Map<String, Object> params);

    int commonDeleteByParam(Map<String, Object> params);

    /**
     * The SQL sees the list as "pojos" and the table as "tableName", so the whole list goes into a
     * table chosen by the caller.
     */
    int commonInsertPojos(@Param("pojos") List<CheckCompareResultKeyOpinionPojo> pojos, @Param("tableName") String tableName);
}
