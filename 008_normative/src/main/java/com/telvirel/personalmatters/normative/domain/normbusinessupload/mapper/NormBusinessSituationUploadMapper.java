/*
 * MyBatis mapper for uploaded matter records. It has basic writes and deletes, several map-driven
 * queries that return either raw pojos or display DTOs, and single-value lookups keyed by a
 * situation ID.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper;

import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessSituationUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessSituationUploadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 事项对象Mapper
 *
 */
@Mapper
@Repository
public interface NormBusinessSituationUploadMapper {
    int insert(NormBusinessSituationUploadPojo normBusinessSituationPojo);

    /**
     * Binds the list as pojos for the batch statement.
     */
    int insertPojos(@Param("pojos") List<NormBusinessSituationUploadPojo> pojos);

    int deleteById(String situationId);

    int deleteByParam(Map<String, Object> param);

    int update(NormBusinessSituationUploadPojo normBusinessSituationPojo);

    int updatePojos(@Param("pojos") List<NormBusinessSituationUploadPojo> pojos);

    NormBusinessSituationUploadPojo getById(String situationId);

    int getCount(Map<String, Object> param);

    List<NormBusinessSituationUploadPojo> getList(Map<String, Object> param);

    List<NormBusinessSituationUploadDto> getShowList(Map<String, Object> param);

    List<NormBusinessSituationUploadDto> getReportBusinessList(Map<String, Object> param);

    List<NormBusinessSituationUploadDto> getSearchBusinessList(Map<String, Object> param);

    /**
     * Each result row comes back as a map of column names to string values.
     */
    List<Map<String, String>> getCheckBasicListByBasicId(Map<String, Object> param);

    /**
     * Returns one string, or null if nothing matches; more than one row makes MyBatis throw.
     */
    String getCheckKeyBatchId(String situationId);

    /**
     * Has the same single-value contract as getCheckKeyBatchId.
     */
    String getCheckRandomBatchId(String situationId);

    /**
     * Returns raw pojos rather than DTOs.
     */
    List<NormBusinessSituationUploadPojo> getLastList(Map<String, Object> param);
}
