/*
 * Declares the service for yearly reporting-unit records. It covers create, delete, update and
 * lookup by id, and lookup by unit id and year. It also has count and list queries driven by a
 * parameter map, an Excel export of a unit list, and several searches by year, parent codes and
 * version.
 */
package com.telvirel.personalmatters.normative.service.importunit;

import com.telvirel.personalmatters.normative.domain.importunit.dto.NormBusinessImportUnitListDto;
import com.telvirel.personalmatters.normative.domain.importunit.pojo.NormBusinessImportUnitPojo;

import java.util.List;
import java.util.Map;

/**
 * 年度报告单位信息表 服务类
 */
public interface NormBusinessImportUnitService {
    int insert(NormBusinessImportUnitPojo pojo);

    int deleteById(String id);

    int update(NormBusinessImportUnitPojo pojo);

    NormBusinessImportUnitPojo getById(String id);

    /**
     * The unit id and year go to the data layer unchanged. The year is an Integer here, while the
     * other year-based lookups take it as a String.
     */
    NormBusinessImportUnitPojo getByCodeYear(String unitId, Integer year);

    /**
     * getCount and getList both take the caller's map as is; the keys it must hold are decided by
     * the data layer, not by this service.
     */
    int getCount(Map<String, Object> queryParam);

    List<NormBusinessImportUnitListDto> getList(Map<String, Object> queryParam);

    /**
     * Writes the given units to an .xlsx file under the current user's organisation folder and
     * returns a map with path, filename and success; year is used in both the file name and the
     * template data.
     */
    Map<String, Object> erxportUnitDetail(List<NormBusinessImportUnitListDto> maplist,String year,String secret) throws Exception;

    /**
     * 根据 单位类型 ecaasCode 父ecaasCode subParentCode 查找
     *
     * @param year,parentCode,parentCodeSub,version
     * @return
     */
    List<NormBusinessImportUnitListDto> findUnitsByParentCode(String year, String parentCode, String parentCodeSub, String version);

    /**
     * Same search as the four-argument form, narrowed by unitCategory; the value 其他 is sent as a
     * noUnitCategory list instead of a unitCategory value.
     */
    List<NormBusinessImportUnitListDto> findUnitsByParentCode(String year, String parentCode, String parentCodeSub, String version,String unitCategory);

    /**
     * 根据单位名称模糊匹配 单位类型 ecaasCode 父ecaasCode subParentCode 查找
     *
     * @param year,parentCode,parentCodeSub,version，keyWord
     * @return
     */
    List<NormBusinessImportUnitListDto> findUnitsByParentCodeAndNameNew(String year, String parentCode, String parentCodeSub, String version,String keyWord);

    /**
     * 根据年份和ecaasCode查找单位信息
     *
     * @param year,unitId
     * @return
     */
    NormBusinessImportUnitListDto showUnitInformation(String year, String unitId);

    /**
     * 根据年份查找条数
     *
     * @return
     */
    int findUnitsCountByYear(String year);

}
