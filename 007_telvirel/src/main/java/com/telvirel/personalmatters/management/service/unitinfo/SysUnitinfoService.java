package com.telvirel.personalmatters.management.service.unitinfo;

import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoDto;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;

import java.util.List;
import java.util.Map;

/**
 * Organizations linked by parent code or parent id. List queries return SysUnitinfoListDto, single
 * lookups SysUnitinfoDto or SysUnitinfoPojo, and deleteByIds removes several records in one call.
 */
public interface SysUnitinfoService {

    /**
     * 新增机构
     *
     * @param sysUnitinfoPojo
     * @return
     */
    public int insert(SysUnitinfoPojo sysUnitinfoPojo);

    /**
     * 修改机构
     *
     * @param sysUnitinfoPojo
     * @return
     */
    public int update(SysUnitinfoPojo sysUnitinfoPojo);

    /**
     * 根据ID查询机构
     *
     * @param id
     * @return
     */
    public SysUnitinfoPojo getById(String id);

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
    public List<SysUnitinfoListDto> getList(Map<String, Object> param);

    /**
     * 根据参数查询列表
     *
     * @param param
     * @return
     */
    public List<SysUnitinfoListDto> getListByNo(Map<String, Object> param);

    /**
     * 根据上级代码查询机构
     *
     * @param unitType
     * @return
     */
    public List<SysUnitinfoListDto> findUnitsByParentCode(String parentCode, String unitCode, String unitType);

    /**
     * 根据参数查询当前机构
     *
     * @param unitType
     * @return
     */
    public SysUnitinfoListDto findUnitsByCode(String unitCode, String unitType);

    /**
     * 查找最大单位信息
     *
     * @param unitId
     * @return
     */
    public SysUnitinfoDto getMaxUnitInfo(String unitId);

    /**
     * 批量根据ID删除
     *
     * @param ids
     * @return
     */
    public int deleteByIds(List<String> ids);

    /**
     * 获取父级机构
     *
     * @param param
     * @return
     */
    public List<SysUnitinfoListDto> getParentUnitList(Map<String, Object> param);

    /**
     * 根据ID查询机构
     *
     * @param unitId
     * @return
     */
    public SysUnitinfoDto getUnitInfo(String unitId);

    /**
     * 根据ID查询父级机构
     *
     * @param parentId
     * @return
     */
    public SysUnitinfoDto getParentUnitInfo(String parentId);

    /**
     * 获取机构列表
     *
     * @param param
     * @return
     */
    public List<SysUnitinfoListDto> getUnitList(Map<String, Object> param);

}
