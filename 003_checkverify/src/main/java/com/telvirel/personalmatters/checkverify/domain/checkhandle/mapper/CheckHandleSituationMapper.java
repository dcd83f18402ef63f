/*
 * MyBatis mapper for check-handle situation records, with the same write and lookup shape as the
 * file mapper plus export and key queries. Reads return different types: getById and
 * getListForExport yield CheckHandleSituationPojo rows, getList yields CheckHandleSituationDto and
 * getExportList yields CheckHandleSituationExportDto, so each statement's mapped result must match
 * its declared type.
 */
package com.telvirel.personalmatters.checkverify.domain.checkhandle.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleSituationDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.dto.CheckHandleSituationExportDto;
import com.telvirel.personalmatters.checkverify.domain.checkhandle.pojo.CheckHandleSituationPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface CheckHandleSituationMapper {

    int insert(CheckHandleSituationPojo pojo);

    int insertPojos(@Param("pojos") List<CheckHandleSituationPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String,Object> map);

    int update(CheckHandleSituationPojo pojo);

    int updatePojos(@Param("pojos") List<CheckHandleSituationPojo> pojos);

    CheckHandleSituationPojo getById(String id);

    int getCount(Map<String,Object> map);

    List<CheckHandleSituationDto> getList(Map<String,Object> map);

    String getIdByBasicId(String id);

    List<CheckHandleSituationPojo> getListForExport(Map<String, Object> paramMap);

    /**
     * Returns an int count, not a boolean.
     */
    int existsZG(Map<String, Object> map);

    String getAssistNumForKey(String s);

    String getAssistNumForRandom(String s);

    List<CheckHandleSituationExportDto> getExportList(Map<String, Object> paramMap);
}
