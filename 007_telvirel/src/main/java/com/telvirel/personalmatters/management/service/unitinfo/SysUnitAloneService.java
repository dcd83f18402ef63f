package com.telvirel.personalmatters.management.service.unitinfo;

import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitAloneDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitAlonePojo;

import java.util.List;

/**
 * The unit record is a single row: insert replaces all rows, and findSysUnit returns an empty dto
 * unless exactly one row exists.
 */
public interface SysUnitAloneService {

    /**
     * 添加或修改系统配置信息
     *
     * @param sysUnitAlonePojo
     * @return
     */
    public boolean insert(SysUnitAlonePojo sysUnitAlonePojo);

    /**
     * 查询系统配置信息
     *
     * @return
     */
    public SysUnitAloneDto findSysUnit();

    /**
     * 修改单位代码
     *
     * @return
     */
    public String updatedwcode(String oldcode, String newcode);

    /**
     * 从数据库获取导入数据中的名称
     *
     * @param unitId
     * @param newId
     * @return
     */
    List<String> getNamesInImportByUnitId(String unitId, String newId);

    /**
     * 从数据库获取验证导入数据中的名称
     *
     * @param unitId
     * @param newId
     * @return
     */
    List<String> getNamesInValidImportByUnitId(String unitId, String newId);

    /**
     * 从数据库获取业务导入数据中的名称
     *
     * @param unitId
     * @param newId
     * @return
     */
    List<String> getNamesNormBusinessImportByUnitId(String unitId, String newId);

    /**
     * The argument is a JSON object string. Keys already stored keep their stored values, so only
     * new keys are taken from it.
     */
    void updateValidationConfig(String arguments);
}
