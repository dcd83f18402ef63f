/*
 * Declares statements for standalone unit records: insert, delete all, list all and update. It
 * also covers unit-code rewrites with a separate SQLite statement, department and unit-name
 * updates, name lookups across import data, reading and updating a staging table, and reading and
 * writing validation config.
 */
package com.telvirel.personalmatters.management.domain.unitinfo.mapper;

import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitAloneDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitAlonePojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SysUnitAloneMapper {
    int insert(SysUnitAlonePojo pojo);

    int deleteAll();

    List<SysUnitAloneDto> findAll();

    int update(SysUnitAlonePojo pojo);

    //sqlite
    void updatedwcode4Sqlite(Map pojo);

    /**
     * This is the counterpart of updatedwcode4Sqlite, but it is declared to return a String where
     * the SQLite variant returns nothing.
     */
    String updatedwcode(Map pojo);

    int updateDept(Map<String, Object> pojo);

    void updateUnitInfo(@Param(value = "oldId") String oldId, @Param(value = "unitName") String unitName);
    int updateValidationImportUnit(Map<String, Object> map);
    /**
     * The first argument reaches the SQL as unitId, not code, while newId keeps its own name. The
     * same binding applies to the two other name lookups below.
     */
    List<String> getNamesInImportByUnitId(@Param(value = "unitId") String code, @Param(value = "newId") String newId);
    List<String> selectStaMiddleTable();
    void updateStaMiddleTable(Map<String, Object> param);
    /**
     * staCode is bound as oldId, the same key that updateUnitInfo uses for its first argument.
     */
    void updateUnitNameForIFamily(@Param(value = "oldId") String staCode, @Param(value = "unitName") String unitName);
    List<String> getNamesInValidImportByUnitId(@Param(value = "unitId") String code, @Param(value = "newId") String newId);
    List<String> getNamesNormBusinessImportByUnitId(@Param(value = "unitId") String code, @Param(value = "newId") String newId);
    void updateValidationConfig(Map<String,Object> map);
    String selectValidationConfig(String majorNo);
}
