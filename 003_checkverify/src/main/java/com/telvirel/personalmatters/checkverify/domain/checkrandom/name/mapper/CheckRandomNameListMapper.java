/*
 * Declares the MyBatis queries over the name list: single-row lookups by id, id lists by batch or
 * basic id, filtered lists and counts, export row lists, and one call that changes contrast state.
 * MyBatis generates the implementation and binds each method to the statement of the same name.
 * Map-based methods read only the keys their statement refers to, so callers must fill those keys,
 * and an absent key evaluates to null. The two ids-list queries bind their list under the name ids
 * through @Param, and their statements refer to it by that name.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.name.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.PeopleCheckDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.pojo.CheckRandomNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.dto.CheckRandomExport;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportAllIdcardDto;
import com.telvirel.personalmatters.checkverify.domain.easyexcel.ExportPersonByYearDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckRandomNameListMapper {
    CheckRandomNameListPojo getById(String id);

    /**
     * Returns a primitive int, so if no row matches, MyBatis throws a binding exception rather
     * than returning null, unlike the Integer-returning getYearById of
     * CheckRandomNameLiskeyMapper.
     */
    int getYearById( String id);

    List<String> getIdListOfBatch(String fid);

    List<CheckRandomExport> selDataByYear(Map<String, Object> params);

    List<CheckRandomExport> selExportWorkData(Map<String, Object> params);

    /**
     * Returns Integer, so a statement that yields no row gives null here, and callers unboxing it
     * into an int would fail.
     */
    Integer getCheckObjectCount(Map<String, Object> params);

    List<CheckRandomNameListDto> getIdCheckList(Map<String, Object> params);

    /**
     * 查询全部校验数据
     */
    List<CheckRandomNameListDto> getAllCheckList(Map<String, Object> params);

    /**
     * 校验数据导出
     */
    List<ExportAllIdcardDto> getAllCheckListForExport(Map<String, Object> params);

    int getSumCheckList(Map<String, Object> params);

    /**
     * Returns the int MyBatis reports for the bound statement, which is the number of affected
     * rows when that statement is an update.
     */
    int updateIsContrast(Map<String,Object> params);

    List<String> getIdListByBasicId(String basicId);

    /**
     * 根据ID查询核查数据
     */
    CheckRandomNameDto getExportCheckName(String id);

    /**
     * 根据ids查询核查名单
     */
    List<PeopleCheckDto> getCheckNameListByIds(@Param("ids") List<String> ids);

    /**
     * 根据ids查询身份证核查名单
     */
    List<PeopleCheckDto> getIdCardCheckListByIds(@Param("ids") List<String> ids);

    List<CheckRandomNameListDto> getpersonListByBatchId(Map<String, Object> reqMap);

    /**
     * Returns a primitive int like getCheckNameListCount, so each of the two counts must come from
     * a statement that always returns a row.
     */
    int getCheckNameListTempCount(Map<String, Object> checkMap);

    int getCheckNameListCount(Map<String, Object> checkMap);

    /**
     * 按年度导出人员名单
     */
    List<ExportPersonByYearDto> exportPersonByYear(Map<String, Object> reqMap);
}
