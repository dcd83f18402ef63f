package com.telvirel.personalmatters.management.service.unitinfo;

import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;

import java.util.List;
import java.util.Map;

/**
 * Unit records. getCount and getList take the same parameter map, and each isDuplicated check
 * takes a unit id next to the value being tested.
 */
public interface SysUnitService {
    /**
     * 添加
     *
     * @param sysUnit
     * @return
     */
    public int insert(SysUnit sysUnit);

    /**
     * 修改
     *
     * @param sysUnit
     * @return
     */
    public int update(SysUnit sysUnit);

    /**
     * 根据ID删除
     *
     * @param id
     * @return
     */
    public int deleteById(String id);

    /**
     * 根据ID查询
     *
     * @param id
     * @return
     */
    public SysUnit getById(String id);

    /**
     * 根据参数查询总数
     *
     * @param param
     * @return
     */
    public int getCount(Map<String, Object> param);

    /**
     * 根据参数查询列表
     *
     * @param param
     * @return
     */
    public List<SysUnit> getList(Map<String, Object> param);

    /**
     * 导入数据
     *
     * @param data
     * @return
     */
    public String importSysUnits(String data);

    /**
     * 是否重复单位全称
     * @param unitId
     * @param fullName
     * @return
     */
    boolean isDuplicatedFullName(String unitId, String fullName);

    /**
     * 单位名称，唯一
     *
     * @param unitId
     * @param unitName
     * @return
     */
    boolean isDuplicatedUnitName(String unitId, String unitName);

    /**
     * 验证单位编号的唯一性
     *
     * @param oldId
     * @param newId
     */
    boolean isDuplicatedUnitId(String oldId, String newId);

    /**
     * Looks up the name stored for the given unit id.
     */
    String getUnitName(String unitid);

    /**
     * Highest sort value currently stored among units.
     */
    int getMaxSort();
}
