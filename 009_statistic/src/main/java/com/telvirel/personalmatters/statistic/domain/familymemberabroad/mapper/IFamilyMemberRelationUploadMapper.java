package com.telvirel.personalmatters.statistic.domain.familymemberabroad.mapper;

import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberRelationUploadDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberRelationUploadListDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo.IFamilyMemberRelationUploadPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * insertPojos and saveOrUpdatePojos expose their lists only as pojos. getById takes a single
 * unannotated String, which MyBatis binds whatever placeholder name the SQL uses. A primitive int
 * from getCount means the query must return a non-null value, or MyBatis throws.
 */
@Mapper
public interface IFamilyMemberRelationUploadMapper {

    /**
     * @param pojos pojos
     * @return int
     */
    int insertPojos(@Param("pojos") List<IFamilyMemberRelationUploadPojo> pojos);

    /**
     * @param pojos pojos
     * @return int
     */
    int saveOrUpdatePojos(@Param("pojos") List<IFamilyMemberRelationUploadPojo> pojos);

    /**
     * @param params params
     * @return int
     */
    int getCount(Map<String, Object> params);

    /**
     * @param params params
     * @return List<IFamilyMemberRelationUploadListDto>
     */
    List<IFamilyMemberRelationUploadListDto> getList(Map<String, Object> params);

    /**
     * @param params params
     * @return List<IFamilyMemberRelationUploadListDto>
     */
    List<IFamilyMemberRelationUploadListDto> getListFromMainInfo(Map<String, Object> params);

    /**
     * @param uploadDto uploadDto
     * @return int
     */
    int insert(IFamilyMemberRelationUploadDto uploadDto);

    /**
     * @param id id
     * @return IFamilyMemberRelationUploadDto
     */
    IFamilyMemberRelationUploadDto getById(String id);

    /**
     * @param dto dto
     * @return int
     */
    int update(IFamilyMemberRelationUploadDto dto);

    /**
     * @param params params
     * @return int
     */
    int delete(Map<String, Object> params);
}
