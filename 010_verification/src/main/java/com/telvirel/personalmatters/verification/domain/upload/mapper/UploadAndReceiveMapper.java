/*
 * Declares the MyBatis statements for uploaded verification data. They look up import units and
 * their sub-units, count and page uploaded result rows, and resolve unit ids by year, version,
 * title or parent. They also delete history or unit data and update the version and the parent of
 * units. Most statements take a ParamResultUploadDto, and the mapped SQL reads that object's
 * properties by name. The rest take named scalars, a TempUnitInfoDto or a raw map.
 */
package com.telvirel.personalmatters.verification.domain.upload.mapper;

import com.telvirel.personalmatters.verification.domain.upload.dto.ParamResultUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.TempUnitInfoDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationResultUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.pojo.ValidationImportUnitPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface UploadAndReceiveMapper {
    List<ValidationImportUnitPojo> getTheUnitListSys();

    List<ValidationImportUnitPojo> getSubUnitList(ParamResultUploadDto paramResultUploadDto);

    List<ValidationImportUnitPojo> getSubUnitForVerify(ParamResultUploadDto paramResultUploadDto);

    int getResultCount(ParamResultUploadDto paramResultUploadDto);

    List<ValidationResultUploadDto> getTheList(ParamResultUploadDto paramResultUploadDto);

    List<ValidationResultUploadDto> getSubList(ParamResultUploadDto paramResultUploadDto);

    void updateValVersion(@Param("year") Integer year);

    void deleteHistory(ParamResultUploadDto paramResultUploadDto);

    void deleteUnitAndData(ParamResultUploadDto paramResultUploadDto);

    List<String> getChildUnitIdList(ParamResultUploadDto paramResultUploadDto);

    List<String> getUnitIdsByVersionAndPid(@Param("year") Integer year, @Param("versionId") String versionId, @Param("unitId") String unitId);

    List<String> getSecondUnitIds(ParamResultUploadDto paramResultUploadDto);

    List<TempUnitInfoDto> getSecondUnitIdsByTitle(ParamResultUploadDto paramResultUploadDto);

    List<TempUnitInfoDto> getProvinceListByVersion(ParamResultUploadDto paramResultUploadDto);

    List<TempUnitInfoDto> getImmediateChild(TempUnitInfoDto tempUnitInfoDto);

    /**
     * A single unannotated String, so the statement receives it as its only parameter.
     */
    int autoCompleteUnitId(String unitId);

    /**
     * Takes a plain map, so its keys must match the names the mapped SQL reads; the result rows
     * come back as column-to-value maps.
     */
    List<Map<String, Object>> getUnitListByYear(Map<String, Object> params);

    void updateUnitParentAll(Map<String, Object> params);
}
