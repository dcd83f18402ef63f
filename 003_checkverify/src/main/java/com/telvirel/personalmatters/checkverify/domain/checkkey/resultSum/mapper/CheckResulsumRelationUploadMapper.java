/*
 * Declares MyBatis mapper methods for relation rows of uploaded check result summaries. The
 * methods cover a batch insert, a delete by map filter, lists of
 * CheckResulsumRelationUploadListDto and a count.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper;

import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto.CheckResulsumRelationUploadListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumRelationUploadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckResulsumRelationUploadMapper {

    int insertPojos(@Param("pojos") List<CheckResulsumRelationUploadPojo> checkResulsumRelations);

    int deleteByParam(Map<String, Object> params);

    List<CheckResulsumRelationUploadListDto> getList(Map<String, Object> params);

    /**
     * Unlike the single-object saveOrUpdate elsewhere, this one takes a whole list, bound as pojos
     * for the statement to iterate.
     */
    int saveOrUpdate(@Param("pojos") List<CheckResulsumRelationUploadPojo> pojos);

    int getCountFromMainInfo(Map<String, Object> params);

    List<CheckResulsumRelationUploadListDto> getListFromMainInfo(Map<String, Object> params);
}
