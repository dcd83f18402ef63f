/*
 * MyBatis mapper for uploaded statistics-item records, with single and batch writes, deletes by ID
 * or parameter map, lookup by ID, and map-driven count and list queries.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper;

import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessInfoUploadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 新增报送统计事项Mapper
 *
 */
@Mapper
@Repository
public interface NormBusinessInfoUploadMapper {
    int insert(NormBusinessInfoUploadPojo normBusinessInfoPojo);

    /**
     * The list is bound under the name pojos, and the result is the affected-row count.
     */
    int insertPojos(@Param("pojos") List<NormBusinessInfoUploadPojo> pojos);

    int deleteById(String infoId);

    int deleteByParam(Map<String, Object> param);

    int update(NormBusinessInfoUploadPojo normBusinessInfoPojo);

    int updatePojos(@Param("pojos") List<NormBusinessInfoUploadPojo> pojos);

    /**
     * Yields null if no row has this ID.
     */
    NormBusinessInfoUploadPojo getById(String infoId);

    int getCount(Map<String, Object> param);

    List<NormBusinessInfoUploadPojo> getList(Map<String, Object> param);
}
