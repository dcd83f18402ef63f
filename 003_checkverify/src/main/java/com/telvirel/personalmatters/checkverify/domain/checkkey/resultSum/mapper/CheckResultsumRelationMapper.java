/*
 * Declares the MyBatis mapper for relation rows of check result summaries. It offers batch save
 * and insert of CheckResultsumRelationPojo, deletes by id or by map filter, and list and count
 * reads.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResultsumRelationListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResultsumRelationPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckResultsumRelationMapper {

    /**
     * Both batch methods expose their list as pojos, which the statements iterate by that name.
     */
    int saveOrUpdatePojos(@Param("pojos") List<CheckResultsumRelationPojo> checkResultsumRelations);

    int insertPojos(@Param("pojos") List<CheckResultsumRelationPojo> checkResultsumRelations);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> params);

    List<CheckResultsumRelationListDto> getList(Map<String, Object> params);

    int getCountFromMainInfo(Map<String, Object> params);

    List<CheckResultsumRelationListDto> getListFromMainInfo(Map<String, Object> params);
}
