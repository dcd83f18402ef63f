/*
 * MyBatis mapper for uploaded spouse records. It has single and batch writes, deletes, lookup by
 * ID, and a map-driven count and DTO list, plus a pojo list keyed by a basic ID.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper;

import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessSpouseUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessSpouseUploadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 配偶情况对象Mapper
 *
 */
@Mapper
@Repository
public interface NormBusinessSpouseUploadMapper {
    int insert(NormBusinessSpouseUploadPojo normBusinessSpousePojo);

    /**
     * Batch insert in which the list is visible to the statement as pojos; it returns the
     * affected-row count.
     */
    int insertPojos(@Param("pojos") List<NormBusinessSpouseUploadPojo> pojos);

    int deleteById(String spouseId);

    int deleteByParam(Map<String, Object> param);

    int update(NormBusinessSpouseUploadPojo normBusinessSpousePojo);

    int updatePojos(@Param("pojos") List<NormBusinessSpouseUploadPojo> pojos);

    NormBusinessSpouseUploadPojo getById(String spouseId);

    int getCount(Map<String, Object> param);

    List<NormBusinessSpouseUploadDto> getList(Map<String, Object> param);

    /**
     * Takes a bare basic ID rather than a parameter map and returns pojos.
     */
    List<NormBusinessSpouseUploadPojo> getReportList(String basicId);
}
