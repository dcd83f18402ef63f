/*
 * MyBatis mapper for uploaded basic-info records. It offers single and batch inserts and updates,
 * deletes by ID or by a parameter map, and lookup by ID. It also has map-driven count, DTO list
 * and export DTO queries.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper;

import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessBasicinfoUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessBasicinfoUploadExportDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessBasicinfoUploadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 违规违纪对象Mapper
 *
 */
@Mapper
@Repository
public interface NormBusinessBasicinfoUploadMapper {
    int insert(NormBusinessBasicinfoUploadPojo normBusinessBasicinfoPojo);

    /**
     * Binds the list under the name pojos, the name the mapped statement refers to, and returns
     * the affected-row count.
     */
    int insertPojos(@Param("pojos") List<NormBusinessBasicinfoUploadPojo> pojos);

    /**
     * Returns the number of rows deleted, which is zero when the ID is absent.
     */
    int deleteById(String basicId);

    int deleteByParam(Map<String, Object> param);

    int update(NormBusinessBasicinfoUploadPojo normBusinessBasicinfoPojo);

    int updatePojos(@Param("pojos") List<NormBusinessBasicinfoUploadPojo> pojos);

    /**
     * Returns null when no row has this ID; more than one matching row makes MyBatis throw.
     */
    NormBusinessBasicinfoUploadPojo getById(String basicId);

    int getCount(Map<String, Object> param);

    List<NormBusinessBasicinfoUploadDto> getList(Map<String, Object> param);

    List<NormBusinessBasicinfoUploadExportDto> getExportBasicinfoList(Map<String, Object> param);

    List<NormBusinessBasicinfoUploadExportDto> getExportList(Map<String, Object> param);

    /**
     * Takes a bare basic ID rather than a parameter map and returns an integer count.
     */
    int countReportByBasicId(String basicId);
}
