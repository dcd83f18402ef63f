/*
 * MyBatis mapper for uploaded statistics data that also serves unit queries. It writes and deletes
 * statistic rows and lists and counts them from a parameter map. It also returns import-unit pojos
 * and a totals DTO for a unit.
 */
package com.telvirel.personalmatters.normative.domain.normbusinessupload.mapper;

import com.telvirel.personalmatters.normative.domain.importunit.dto.NormUnitInfoDto;
import com.telvirel.personalmatters.normative.domain.importunit.pojo.NormBusinessImportUnitPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormBusinessStatisticsUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormParamResultUploadDto;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.pojo.NormBusinessStatisticsUploadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 报送统计数据对象Mapper
 *
 */
@Mapper
@Repository
public interface NormBusinessStatisticsUploadMapper {
    int insert(NormBusinessStatisticsUploadPojo normBusinessStatisticsUploadPojo);

    /**
     * The parameter is named lstStatistics in Java but is bound as pojos for the statement.
     */
    int insertPojos(@Param("pojos") List<NormBusinessStatisticsUploadPojo> lstStatistics);

    int deleteByParam(Map<String, Object> param);

    List<NormBusinessStatisticsUploadDto> getStaListByUnit(Map<String, Object> param);

    int getCount(Map<String, Object> param);

    /**
     * Returns a plain list of strings, one per result row.
     */
    List<String> getDetailListByParam(Map<String, Object> param);

    /**
     * Takes no parameters, so its result depends only on stored data.
     */
    List<NormBusinessImportUnitPojo> getTheUnitListSys();

    List<NormBusinessImportUnitPojo> getSubUnitList(NormParamResultUploadDto param);

    List<NormBusinessImportUnitPojo> getSubUnitForVerify(NormParamResultUploadDto uploadDto);

    /**
     * Returns a single totals DTO, or null when no row comes back.
     */
    NormBusinessStatisticsUploadDto countTotal(NormUnitInfoDto unitInfoDto);

    /**
     * Declared void, so callers get no affected-row count.
     */
    void deleteUnitAndData(Map<String, Object> param);


}
