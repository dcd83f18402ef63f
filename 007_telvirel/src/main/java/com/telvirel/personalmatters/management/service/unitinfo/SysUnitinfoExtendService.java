package com.telvirel.personalmatters.management.service.unitinfo;

import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoExtendListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoExtendPojo;

import java.util.List;
import java.util.Map;

/**
 * Extension records for units. getCount and getList take the same parameter map; insert, update
 * and deleteById return int results.
 */
public interface SysUnitinfoExtendService {

    /**
     * 新增信息
     *
     * @param sysUnitinfoExtendPojo
     * @return
     */
    public int insert(SysUnitinfoExtendPojo sysUnitinfoExtendPojo);

    /**
     * 删除信息
     *
     * @param id
     * @return
     */
    public int deleteById(String id);

    /**
     * 修改信息
     *
     * @param sysUnitinfoExtendPojo
     * @return
     */
    public int update(SysUnitinfoExtendPojo sysUnitinfoExtendPojo);

    /**
     * 根据id, 获取 扩展信息
     *
     * @param id
     * @return
     */
    public SysUnitinfoExtendPojo getById(String id);

    /**
     * 根据参数,获取扩展信息个数
     *
     * @param param
     * @return
     */
    public int getCount(Map<String, Object> param);

    /**
     * 根据参数,获取扩展信息列表
     *
     * @param param
     * @return
     */
    public List<SysUnitinfoExtendListDto> getList(Map<String, Object> param);

}
