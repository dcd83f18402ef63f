/*
 * MyBatis mapper for collection units (NormBusinessImportUnitPojo), inheriting generic
 * single-table operations from MyMapper and adding custom statements for counting, listing,
 * updating and deleting unit rows by year, parent, version or category. Some methods bind
 * individual arguments by @Param name; others take a Map or a NormParamResultUploadDto whose keys
 * or properties the mapped SQL reads. getImmediateChild takes a NormUnitInfoDto and returns a list
 * of the same type, so a caller can pass each child back in to walk down the unit tree one level
 * at a time.
 */
package com.telvirel.personalmatters.normative.domain.importunit.mapper;

import com.telvirel.personalmatters.management.util.upmbaties.MyMapper;
import com.telvirel.personalmatters.normative.domain.importunit.dto.NormBusinessImportUnitListDto;
import com.telvirel.personalmatters.normative.domain.importunit.dto.NormUnitInfoDto;
import com.telvirel.personalmatters.normative.domain.importunit.pojo.NormBusinessImportUnitPojo;
import com.telvirel.personalmatters.normative.domain.normbusinessupload.dto.NormParamResultUploadDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/***
 * 采集单位维护
 */
@Mapper
@Repository
public interface NormBusinessImportUnitPojoMapper  extends MyMapper<NormBusinessImportUnitPojo> {


    /**
     * 获取采集单位,根据是否删除,年
     * @return
     */
    public int countByUnitId(@Param("unitId") String unitId, @Param("year") int year);


    /**
     * 机关领导考核采集单位管理维护填报--根据父信息查询下级单位列表数据
     * @param params
     * @return 下级单位列表
     */
    List<NormBusinessImportUnitListDto> findUnitsByParentCode(Map<String, Object> params);

    List<NormBusinessImportUnitListDto> findUnitsByParentCodeAndNameNew(@Param("year") String year,
                                                                        @Param("parentCode") String parentCode,
                                                                        @Param("parentCodeSub") String parentCodeSub,
                                                                        @Param("version") String version,
                                                                        @Param("keyWord")String keyWord);

    /***
     * @discription 查询采集单位信息
     * @param year 年份
     * @param unitId 单位ID
     * @return
     */
    public NormBusinessImportUnitListDto showUnitInformation(@Param("year") String year
            , @Param("unitId") String unitId);


    /**
     * The statement reads its inputs from the map's keys, so callers must use the key names that
     * statement expects; returning void means the caller gets no count of updated rows.
     */
    public void updateUnitParentAll(Map<String, Object> map);

    /**
     * Year is passed here as a String, while countByUnitId takes an int year, so callers must
     * convert the value to match each method's signature.
     */
    public int findUnitsCountByYear(@Param("year") String year);

    /**
     * Takes the year as a boxed Integer and returns void, so the number of rows changed is not
     * reported to the caller.
     */
    public void updateValVersion(@Param("year") Integer year);

    //删除历史数据
    public void deleteHistory(NormParamResultUploadDto normParamResultUploadDto);


    /**
     * 查询本年度中 层级为2和3的单位列表
     *
     * @param map
     * @return
     */
    public List<Map<String, Object>> getUnitListByYear(Map<String, Object> map);


    /**
     * 根据单位titleId,查询下面的所有子单位
     *
     * @param normParamResultUploadDto
     * @return
     */
    public List<String> getChildUnitIdList(NormParamResultUploadDto normParamResultUploadDto);

    /**
     * 查询本年度参与计算的二级单位列表,json中含省公安厅的二级单位
     *
     * @param normParamResultUploadDto
     * @return
     */
    public List<String> getSecondUnitIds(NormParamResultUploadDto normParamResultUploadDto);

    /**
     * 根据用户id, 查询全部的勾选的省级单位
     *
     * @param normParamResultUploadDto
     * @return
     */
    public List<NormUnitInfoDto> getProvinceListByVersion(NormParamResultUploadDto normParamResultUploadDto);

    /**
     * 根据titleId ,查询省公安厅下属的单位
     * @param normParamResultUploadDto
     * @return
     */
    public List<NormUnitInfoDto> getSecondUnitIdsByTitle(NormParamResultUploadDto normParamResultUploadDto);

    /**
     * 获取单位的下级单位信息
     * @param parentUnitInfo
     * @return
     */
    public List<NormUnitInfoDto> getImmediateChild(NormUnitInfoDto parentUnitInfo);

    /**
     * 根据单位类别查询采集单位
     * @param paramsMap
     * @return
     */
    public List<NormBusinessImportUnitPojo> getImportUnitByUnitCategory(Map<String, Object> paramsMap);
}
