/*
 * Declares the MyBatis data-access operations on check name list records: inserting, updating and
 * deleting rows, counting and listing driven by parameter maps, lookups by batch, basic-info,
 * scheme and entrust ids, and queries that feed exports. @Mapper lets MyBatis generate the
 * implementation, with each method bound to a statement of the same id in this namespace.
 * @Repository registers it as a Spring bean.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNameListEntrustMapDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckName;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListForRandom;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.UpdatePersonSchemeDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportAllIdcardDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description 核实名单Mapper
 */
@Mapper
@Repository
public interface CheckNameListMapper{

    /**
     * The returned int is the number of rows the statement affected, as for the other
     * int-returning write methods.
     */
    int insert(CheckNameListPojo pojo);

    /**
     * The list is bound under the name pojos so the statement can iterate it, and the result is
     * the row count the driver reports.
     */
    int saveOrUpdatePojos(@Param("pojos")List<CheckNameListPojo> pojos);

    int deleteById(String id);

    int update(CheckNameListPojo pojo);

    int updateCheckName(@Param("pojo") CheckNameListPojo pojo,
                        @Param("tableName")String tableName);

    CheckNameListPojo getById(String id);

    /**
     * Map-based methods read their filters by key name inside the statement, so callers must
     * supply the keys it expects. A missing key arrives as null.
     */
    int getCount(Map<String, Object> map);

    List<CheckNameListListDto> getList(Map<String, Object> map);

    /**
     * Returns a primitive int, so a query that yields no row or a null value cannot be mapped, and
     * MyBatis throws instead of returning zero.
     */
    int getYearById(String id);

    int addCheckName(CheckName checkName);

    List<String> getIdListOfBatch(String batchId);

    /**
     * The list is named idList so the statement can iterate over it.
     */
    List<CheckNameListPojo> getDialogCheckNameDtoTempList(@Param("idList") List<String> idList);

    List<CheckNameListPojo> getDialogCheckNameDtoList(@Param("idList") List<String> idList);

    List<CheckNameListPojo> getCheckNameDtoTempList(Map<String, Object> map);

    List<CheckNameListForRandom> getCheckNameDtoTempListForBasic(Map<String, Object> map);

    List<CheckNameListForRandom> getCheckNameDtoListForBasic(Map<String, Object> map);

    List<CheckNameListPojo> getCheckNameDtoList(Map<String, Object> map);

    List<CheckExport> selDataByYear(Map<String, Object> map);

    List<CheckExport> selExportWorkData(Map<String, Object> map);

    List<CheckNameListDto> getIdCheckList(Map<String, Object> map);

    List<ExportAllIdcardDto> getIdCheckListForExport(Map<String, Object> map);


    int updateIsContrast(Map<String, Object> map);

    List<String> getIdListByBasicId(String basicId);

    List<CheckNameListDto> getPersonList(String basicId);

    List<CheckNameListDto> getPersonListForRandomScheme(String basicId);

    int insertEntrustId(CheckNameListEntrustMapDto checkNameListEntrustMapDto);

    int resetEntrustId(String idList);

    List<CheckNameListPojo> getByCheckNameId(CheckNameListPojo pojo);

    CheckNameDto selectOldRegion(CheckName checkName);

    List<CheckNameListDto> getListByAffectEndAndIdcard(Map<String, Object> map);

    List<CheckNameListDto> getBasicIdListByNumber(String number);

    /**
     * Void deletes discard the affected-row count, so callers cannot tell whether any row matched.
     */
    void deleteByEntrustId(Map<String, Object> map);

    List<CheckNameListDto> getNameListBySchemeId(@Param("id") String id);

    int insertNameList(CheckNameListPojo checkNameListPojo);

    void deleteByTableName(Map<String, Object> map);

    List<UpdatePersonSchemeDTO> getIdCardListByBasicinfoId(String basicinfoId);

    void resetContrast(String id);

}
