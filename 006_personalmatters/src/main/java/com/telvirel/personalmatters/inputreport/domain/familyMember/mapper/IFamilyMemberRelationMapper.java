/*
 * Declares the MyBatis operations for family member relation records, with each method bound to
 * the mapped statement of the same name. Reads take a parameter map and mostly come as count and
 * list pairs over the same source: plain, FromMainInfo, Upload or FromSta.
 */
package com.telvirel.personalmatters.inputreport.domain.familyMember.mapper;

import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberRelationPojo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IFamilyMemberRelationMapper {
    int insertPojos(@Param("pojos") List<IFamilyMemberRelationPojo> pojos);

    int deleteById(String id);

    int deleteByParam(Map<String, Object> params);

    IFamilyMemberRelationPojo getById(String id);

    int getCount(Map<String, Object> params);

    List<IFamilyMemberRelationPojo> getList(Map<String, Object> params);

    int getCountFromMainInfo(Map<String, Object> params);

    List<IFamilyMemberRelationPojo> getListFromMainInfo(Map<String, Object> params);

    int getUploadCount(Map<String, Object> params);

    List<IFamilyMemberRelationPojo> getUploadList(Map<String, Object> params);

    /**
     * Returns nothing, so unlike insertPojos the affected row count is not available to callers.
     * The list is bound under the name pojos.
     */
    void insertHistoryPojos(@Param("pojos") List<IFamilyMemberRelationPojo> pojos);

    List<IFamilyMemberRelationPojo> findListByBasicInfoId(Map<String, Object> params);

    List<IFamilyMemberRelationPojo> findListByBasicInfoIdFromSta(Map<String, Object> params);

    int findListByBasicInfoIdCount(Map<String, Object> params);

    int findListByBasicInfoIdCountFromSta(Map<String, Object> params);
}
