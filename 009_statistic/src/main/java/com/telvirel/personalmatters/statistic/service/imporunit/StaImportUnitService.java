/*
 * Declares the service for report-filing units of a yearly import. It loads the system unit and
 * its sub-units, validates and de-duplicates uploaded units, and reuses or replaces their ids. It
 * also saves units, deletes them with their family, check and report data, and counts uploaded
 * units and yearly records.
 */
package com.telvirel.personalmatters.statistic.service.imporunit;

import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;

import java.util.List;
import java.util.Map;

/**
 * Many methods take a year plus a second int, named version, fileIdx or type depending on the
 * method. Units are addressed both by their own id and by a parent id, dParentId.
 */
public interface StaImportUnitService {
    //获取系统的配置信息，一个系统一般只有一个
    StaImportUnit getSysUnit();

    /**
     * Returns the units under parentId for the given year and version as full StaImportUnit
     * objects; getUnitsByDParentAll returns only ids.
     */
    List<StaImportUnit> getSubUnits(String parentId, int year, int version);

    /**
     * Takes a system unit, such as the one getSysUnit returns, together with the uploaded units of
     * one year and file index, and reports the outcome as a StaValidateUnitDto.
     */
    StaValidateUnitDto validate(StaImportUnit sysUnit, List<StaImportUnit> units, int year, int fileIdx);

    //填报单位是否已存在
    boolean exist(StaImportUnit u, int year, int fileIdx);

    //保存
    void saveOrUpdate(StaImportUnit u, int year, int fileIdx);

    // 通过填报单位的通讯编码获取数据记录
    StaImportUnit getByUnitId(String unitId, int year, int type);

    // 获取所有子单位
    List<String> getUnitsByDParentAll(String dParentId, int year, int version);

    // 获取所有需要删除的填报单位的所有id
    List<String> getUnitsThatNeedDelete(String unitId, int year, int version);

    // 删除所有历史
    void deleteHistory(List<String> ids, int year, int fileIdx);

    // 保存
    void save(StaImportUnit unit, List<StaImportUnit> staImportUnits, int year, int version);

    /**
     *
     * @param unit 系统单位信息
     * @param subDtos 填报单位列表信息
     * @param validateUnits 去重后的填报单位列表信息
     */
    void replaceNewUnitId(StaImportUnit unit, List<StaImportUnit> subDtos, List<StaValidateUnitSubDto> validateUnits,
                          Map<String, String> ns);

    //获取指定年度，指定版本的 单位数量
    int getUploadedUnitCount(int year, int version);

    // 检查数据上报单位是否有子单位
    boolean hasChildren(String dParentId, String unitId, int year, int version, String area);

    // 检查是否是需要删除的单位是否有子单位
    boolean hasChildren(String dParentId, String unitId, int year, int version, String area, String ids);

    // 获取数据上报单位的子单位
    List<StaImportUnit> getChildren(String dParentId, String unitId, int year, int version, String area);
    // 获取子单位列表
    List<StaImportUnit> getChildren(String dParentId, String unitId, int year, int version, String area, String ids);

    //获取填报单位列表信息
    List<StaImportUnit> getList(Map<String, Object> map);

    //获取填报单位列表信息
    List<StaImportUnit> getListForCategory(Map<String, Object> param);

    int update(StaImportUnit importUnit);

    // 删除家庭成员信息
    void deleteFamilyInfo(Map<String, Object> param);
    // 删除查验信息
    void deleteCheckInfo(Map<String, Object> param);
    // 删除报告书信息
    void deleteReportInfo(Map<String, Object> param);

    /**
     * processYearCount returns nothing, while the two getYearCount overloads and getLastYearCount
     * return counts. The String overload is documented to leave the given year out, and this one
     * takes the whole unit object.
     */
    void processYearCount(StaImportUnit u, int year);

    int getYearCount(StaImportUnit su, int year);

    /**
     * 获取往年的数据量
     * @param unit 填报单位信息
     * @param year 年度
     * @return 往年数据量
     */
    int getLastYearCount(StaImportUnit unit, int year);

    /***
     * 递归删除填报单位和其下的数据
     * @param id id
     * @param year 年份
     * @return true: 提交事务  false: 回滚事务
     */
    Boolean deleteStaImporunit(String id, String dParentId, int year, List<String> ids);


    /*
     *@discription 获取单位的年度数量排除指定年份
     */
    int getYearCount(String unitId, int year);

    /**
     * 是否允许编辑单位通讯编码
     */
    boolean openStatisticsunitidModify();

    /**
     * 复用历史填报单位id
     * @param origin 当前需要去重的填报单位列表信息
     * @param dParentId 系统单位id
     * @param year 年度
     * @param imports 填报单位列表中不需要修改的填报单位信息
     */
    List<StaValidateUnitSubDto> checkNewUnitId(List<StaValidateUnitSubDto> origin, String dParentId, int year,
                                               List<StaValidateUnitSubDto> imports);

    // 获取填报单位的原始单位id
    String getSouceUnitId(String unitId, String dParentId, Integer year);
}
